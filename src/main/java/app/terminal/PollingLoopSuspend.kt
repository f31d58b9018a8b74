/*
 * Two list-scroll routines that pick a branch by variant, both ending on the last item. Variant 0
 * follows new output and skips when following is on and a flag is set or a scroll is under way.
 * The other variant reacts to a nonzero counter, waits a frame, and always clears the flag.
 */
package app.terminal

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.scrollToLatest(
    variant: Int,
    itemCount: Int,
    listState: LazyListState,
    onFlagChanged: (Boolean) -> Unit,
    primaryState: MutableState<*>,
    flagState: MutableState<Boolean>,
) {
        when (variant) {
            0 -> {
                val followState = primaryState as MutableState<Boolean>
                // When not following, variant 0 scrolls regardless of the flag or an ongoing
                // scroll.
                if (followState.value) {
                    val flag = flagState.value
                    val scrolling = listState.isScrollInProgress
                    if (flag || scrolling) return
                }
                if (itemCount <= 0) return
                // For 5 items the target index is 4.
                val next = (itemCount - 1).coerceAtLeast(0)
                listState.animateScrollToItem(next)
                // Following is switched on after each successful jump, and the flag is cleared and
                // reported only if it was set.
                followState.value = true
                if (flagState.value) {
                    flagState.value = false
                    onFlagChanged(false)
                }
            }
            else -> {
                val counterState = primaryState as MutableState<Int>
                if (counterState.value == 0) return
                // Wait one frame so the list has laid out the new items.
                withFrameNanos { }
                // With zero items the target is index 0.
                val next = (itemCount - 1).coerceAtLeast(0)
                listState.animateScrollToItem(next)
                flagState.value = false
                onFlagChanged(false)
            }
    }
}
