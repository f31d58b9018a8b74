package h3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** TerminalContent's effect (kind 2): a new screen generation, scrollback, transcript or scroll request drops the selection. */
class SelectionResetEffect(
    private val selection: MutableState<*>,
    unused: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (selection as MutableState<Any?>).value = null
    }
}
