/*
 * Jumps without animation to the last list item when trigger is nonzero, then clears flagState and
 * reports false; with zero items, the target is index 0.
 */
package app.terminal

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.jumpToLatest(
    trigger: Int,
    itemCount: Int,
    listState: LazyListState,
    onFlagChanged: (Boolean) -> Unit,
    flagState: MutableState<Boolean>,
) {
        if (trigger == 0) return
        val next = (itemCount - 1).coerceAtLeast(0)
        listState.scrollToItem(next)
        flagState.value = false
        onFlagChanged(false)
}
