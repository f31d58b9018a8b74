package m

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.relay2.TerminalSelectableRow
import app.relay2.TerminalSelection
import kotlinx.coroutines.CoroutineScope

/**
 * The selection menu's copy (kind 4): the text of the selected cells (rows joined by "\n", trailing
 * blanks of each row dropped, wrapped rows joined without a break) goes to the clipboard, and the
 * selection closes.
 */
class g0_2(
    private val rows: List<*>,
    private val scope: CoroutineScope,
    private val selection: MutableState<TerminalSelection?>,
    private val clipboard: ClipboardManager,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val current = selection.value ?: return
        val (start, end) = if (current.anchor.row < current.focus.row ||
            (current.anchor.row == current.focus.row && current.anchor.col <= current.focus.col)
        ) Pair(current.anchor, current.focus) else Pair(current.focus, current.anchor)
        val text = StringBuilder()
        for (index in start.row..end.row) {
            val row = rows.getOrNull(index) as? TerminalSelectableRow ?: continue
            val line = StringBuilder()
            var column = 0
            for (cell in row.cells) {
                val from = if (index == start.row) start.col else 0
                val to = if (index == end.row) end.col else Int.MAX_VALUE
                if (column in from..to) line.append(cell.text)
                column += maxOf(cell.width, 1)
            }
            text.append(line.toString().trimEnd())
            if (index != end.row && !row.wrapped) text.append('\n')
        }
        clipboard.setText(AnnotatedString(text.toString()))
        selection.value = null
    }
}
