@file:JvmName("WorkspaceSlots")

package app.workspace

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.workspace2.DelimitedTable
import app.workspace2.WorkspaceJsonNode

// The content slots of the Files preview whose bodies the first commit kept in shrunk lambdas
// (app.ui.ContentSlot 15/16, app.ui.ReadyAction 17).

/** CSV / TSV preview (ContentSlot 15): header row in bold, then the rows; cells one width, scrolled sideways. */
@Composable
fun FilesTableGrid(modifier: Modifier, table: DelimitedTable) {
    Column(modifier.horizontalScroll(rememberScrollState()).padding(10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        (listOf(table.headers) + table.rows).forEachIndexed { index, row ->
            Row {
                row.forEach { cell ->
                    Text(
                        cell, Modifier.width(140.dp).padding(end = 8.dp), fontFamily = FontFamily.Monospace,
                        fontWeight = if (index == 0) FontWeight.Bold else null, maxLines = 1, overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

/** JSON preview (ContentSlot 16): the flattened tree, one row each (ChatComposables.showTreeRow). */
@Composable
fun FilesJsonTree(modifier: Modifier, node: WorkspaceJsonNode) {
    val rows = remember(node) { ChatComposables.flattenJsonTree(node, 0) }
    LazyColumn(modifier) {
        items(rows) { row -> ChatComposables.showTreeRow(row as JsonDisplayRow, currentComposer, 0) }
    }
}

/** Diff preview text (ReadyAction 17): the coloured diff in monospace. */
@Composable
fun FilesDiffText(text: AnnotatedString) {
    Text(text, Modifier.padding(10.dp), fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
}

/**
 * The horizontal scroll bar under a wide preview (WorkspaceComposables.Separator), in the first
 * commit's InvokeDispatcher kind 9, which stays out with the rest of that class: a thumb as long as
 * the viewport's share of the content (at least 28 dp, or the viewport when smaller), at the
 * scroll fraction of the free track, in the outline colour at 48 % alpha.
 */
fun scrollThumb(state: androidx.compose.foundation.ScrollState): @Composable androidx.compose.foundation.layout.BoxWithConstraintsScope.() -> Unit = {
    val density = androidx.compose.ui.platform.LocalDensity.current
    val viewport = with(density) { state.viewportSize.toDp().value }.coerceAtLeast(1f)
    val maxScroll = with(density) { state.maxValue.toDp().value }
    val content = maxOf(viewport, maxScroll + viewport)
    val trackWidth = maxWidth.value
    val thumb = if (content <= viewport) viewport else (viewport * viewport / content).coerceIn(minOf(28f, viewport), viewport)
    val offset = if (state.maxValue <= 0) 0f else (state.value.toFloat() / state.maxValue).coerceIn(0f, 1f) * (trackWidth - thumb).coerceAtLeast(0f)
    androidx.compose.foundation.layout.Box(
        Modifier.align(androidx.compose.ui.Alignment.CenterStart)
            .padding(start = offset.dp).width(thumb.dp).fillMaxHeight()
            .background(MaterialTheme.colorScheme.outline.copy(alpha = 0.48f), androidx.compose.foundation.shape.RoundedCornerShape(2.dp)),
    )
}

/** The archive preview's header (a3.ArchiveHeaderItem): the format and the number of entries. */
@Composable
fun ArchiveHeader(archive: app.workspace2.WorkspaceArchivePreview, language: app.relay2.Language) = Text(
    "${archive.format.uppercase()} \u00b7 " + language.pick("${archive.entries.size} entries", "${archive.entries.size} \u4e2a\u6761\u76ee"),
    Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
    style = MaterialTheme.typography.labelMedium,
    color = MaterialTheme.colorScheme.onSurfaceVariant,
)
