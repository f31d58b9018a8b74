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
 * selection closes. Kinds 5 and 6 are the Files panel's: 5 opens the find bar on the source
 * text or closes it and clears the find; 6 clears the search query and its results.
 */
class FourValueAction private constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : () -> Unit {
    constructor(rows: List<*>, scope: CoroutineScope, selection: MutableState<TerminalSelection?>, clipboard: ClipboardManager, kind: Int) :
        this(rows as Any?, scope as Any?, selection as Any?, clipboard as Any?, kind)

    constructor(findBarOpen: MutableState<Any?>, previewMode: MutableState<Any?>, findQuery: MutableState<Any?>, findState: MutableState<Any?>, kind: Int) :
        this(findBarOpen as Any?, previewMode as Any?, findQuery as Any?, findState as Any?, kind)

    constructor(session: app.workspace2.SessionState, query: MutableState<Any?>, result: MutableState<Any?>, loading: MutableState<Any?>, kind: Int) :
        this(session as Any?, query as Any?, result as Any?, loading as Any?, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 5) {
            val findBarOpen = first as MutableState<Any?>
            val open = findBarOpen.value != true
            findBarOpen.value = open
            if (open) {
                // Matches are highlighted in the source text.
                (second as MutableState<Any?>).value = app.workspace.PreviewSource.SOURCE
            } else {
                (third as MutableState<Any?>).value = ""
                (fourth as MutableState<Any?>).value = util.AppUtils.findMatches("", "")
            }
            return
        }
        if (kind == 6) {
            (second as MutableState<Any?>).value = ""
            (third as MutableState<Any?>).value = emptyList<Any>()
            (fourth as MutableState<Any?>).value = false
            (first as app.workspace2.SessionState).cancelRequest("files.search")
            return
        }
        val rows = first as List<*>
        val selection = third as MutableState<TerminalSelection?>
        val clipboard = fourth as ClipboardManager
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
                if (column in from until to) line.append(cell.text)
                column += maxOf(cell.width, 1)
            }
            text.append(line.toString().trimEnd())
            if (index != end.row && !row.wrapped) text.append('\n')
        }
        clipboard.setText(AnnotatedString(text.toString()))
        selection.value = null
    }
}
