package g0

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * TerminalContent's effect keyed on the first visible item: scrolledAway = the last row is not in
 * view; on a change onScrollRequest(scrolledAway) is told.
 */
class f(
    private val listState: LazyListState,
    private val rowCount: Int,
    private val onScrollRequest: (Boolean) -> Unit,
    private val scrolledAway: MutableState<Boolean>,
    unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return
        val away = rowCount > 0 && lastVisible < rowCount - 1
        if (away != scrolledAway.value) {
            scrolledAway.value = away
            onScrollRequest(away)
        }
    }
}
