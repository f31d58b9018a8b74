package app.components

import androidx.compose.runtime.ProduceStateScope
import app.workspace.SuspendBlock
import app.workspace2.DelimitedTable
import app.workspace2.DiffView
import app.workspace2.DocumentFormat
import app.workspace2.JsonDocument
import app.workspace2.JsonLinesDocument
import app.workspace2.JsonNodeKind
import app.workspace2.PreparedPreview
import app.workspace2.SessionState
import app.workspace2.SvgImage
import app.workspace2.TableView
import app.workspace2.WorkspaceContent
import app.workspace2.WorkspaceJsonLine
import app.workspace2.WorkspaceJsonNode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import util.AppUtils

/**
 * produceState of the previewed file's structured view (the first commit's
 * ConnectStatusJob.loadPreview, whose class stays out with the connection check): nothing for markdown, an unknown
 * format or no text; otherwise the content built off the main thread (prepareContent), nothing
 * for text that does not parse.
 */
class TableLoader(
    private val isMarkdown: Boolean,
    private val format: DocumentFormat?,
    private val text: String?,
    @Suppress("UNUSED_PARAMETER") session: SessionState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : SuspendBlock<ProduceStateScope<PreparedPreview>>() {
    override suspend fun ProduceStateScope<PreparedPreview>.body() {
        if (isMarkdown || format == null || text == null) {
            value = PreparedPreview(null, true)
            return
        }
        value = PreparedPreview(null, false)
        value = withContext(Dispatchers.Default) { PreparedPreview(runCatching { prepareContent(format, text) }.getOrNull(), true) }
    }
}

/** At most this many rows, JSON children or JSON lines are kept; the rest is marked truncated. */
private const val MAX_ITEMS = 500

/** The structured view of a text file by its format (CSV / TSV table, JSON tree, JSON lines, SVG, diff). */
fun prepareContent(format: DocumentFormat, text: String): WorkspaceContent = when (format) {
    DocumentFormat.CSV -> TableView(delimitedTable(text, ','))
    DocumentFormat.TSV -> TableView(delimitedTable(text, '\t'))
    DocumentFormat.JSON -> JsonDocument(jsonNode(null, JSONTokener(text).nextValue()))
    DocumentFormat.JSON_LINES -> JsonLinesDocument(
        text.lines().withIndex().filter { it.value.isNotBlank() }.take(MAX_ITEMS).map { (index, line) ->
            runCatching { WorkspaceJsonLine(index + 1, jsonNode(null, JSONTokener(line).nextValue())) }
                .getOrElse { WorkspaceJsonLine(index + 1) }
        },
    )
    DocumentFormat.SVG -> SvgImage(text)
    DocumentFormat.DIFF -> DiffView(AppUtils.parseDiff(text))
}

private fun jsonNode(key: String?, value: Any?): WorkspaceJsonNode = when (value) {
    is JSONObject -> {
        val keys = value.keys().asSequence().toList()
        WorkspaceJsonNode(key, JsonNodeKind.OBJECT, null, keys.take(MAX_ITEMS).map { jsonNode(it, value.opt(it)) }, keys.size > MAX_ITEMS)
    }
    is JSONArray -> WorkspaceJsonNode(
        key, JsonNodeKind.ARRAY, null,
        (0 until minOf(value.length(), MAX_ITEMS)).map { jsonNode(null, value.opt(it)) }, value.length() > MAX_ITEMS,
    )
    is String -> WorkspaceJsonNode(key, JsonNodeKind.VALUE, JSONObject.quote(value), emptyList(), false)
    null, JSONObject.NULL -> WorkspaceJsonNode(key, JsonNodeKind.VALUE, "null", emptyList(), false)
    else -> WorkspaceJsonNode(key, JsonNodeKind.VALUE, value.toString(), emptyList(), false)
}

/** A CSV (RFC 4180 quoting) or TSV table: the first row is the header. */
private fun delimitedTable(text: String, separator: Char): DelimitedTable {
    val rows = ArrayList<List<String>>()
    var row = ArrayList<String>()
    val cell = StringBuilder()
    var quoted = false
    var i = 0
    while (i < text.length && rows.size <= MAX_ITEMS) {
        val c = text[i]
        when {
            quoted && c == '"' && i + 1 < text.length && text[i + 1] == '"' -> { cell.append('"'); i++ }
            c == '"' && separator == ',' && (quoted || cell.isEmpty()) -> quoted = !quoted
            quoted -> cell.append(c)
            c == separator -> { row.add(cell.toString()); cell.setLength(0) }
            c == '\n' || c == '\r' -> {
                if (c == '\r' && i + 1 < text.length && text[i + 1] == '\n') i++
                row.add(cell.toString()); cell.setLength(0)
                rows.add(row); row = ArrayList()
            }
            else -> cell.append(c)
        }
        i++
    }
    if (cell.isNotEmpty() || row.isNotEmpty()) {
        row.add(cell.toString())
        rows.add(row)
    }
    return DelimitedTable(rows.firstOrNull() ?: emptyList(), rows.drop(1))
}
