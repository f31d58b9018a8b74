package app.workspace

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.InsertDriveFile
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.relay.RelaySessionViewModel
import app.relay.UiState
import app.relay2.Language
import app.search.SearchResult
import app.terminal.RepoContentLambda
import app.util.CoreUtils
import app.workspace2.FilePreviews
import app.workspace2.ListingSource
import app.workspace2.MapValue
import app.workspace2.PreparedPreview
import app.workspace2.SessionState
import app.workspace2.StringValue
import app.workspace2.WorkspaceAvailabilityPolicy
import app.workspace2.WorkspaceDirectoryEntry
import app.workspace2.WorkspaceOperation
import app.workspace2.WorkspaceTaggedValue
import app.workspace2.WorkspaceTextMatch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.AppUtils

// The Files panel's effects, loaders, actions and list content that ChatComposables.FilePreview
// and renderPreview build (their classes are missing from the first commit).

/** Approximate line height and character width (dp) of the source preview's monospace text. */
private const val LINE_DP = 18f
private const val CHAR_DP = 8f

/**
 * Scrolls the source preview to the current find match: the single document's vertical and
 * horizontal scroll states, or the chunked list (128 lines per item) and its horizontal scroll.
 */
class LaunchedSizeEffect private constructor(
    private val match: WorkspaceTextMatch?,
    private val vertical: ScrollState?,
    private val list: LazyListState?,
    private val horizontal: ScrollState,
    private val density: Float,
) : SuspendBlock<CoroutineScope>() {
    constructor(match: WorkspaceTextMatch?, vertical: ScrollState, density: Float, horizontal: ScrollState, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(match, vertical, null, horizontal, density)

    constructor(match: WorkspaceTextMatch?, list: LazyListState, horizontal: ScrollState, density: Float, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(match, null, list, horizontal, density)

    override suspend fun CoroutineScope.body() {
        val match = match ?: return
        val line = match.lineNumber - 1
        if (vertical != null) {
            vertical.animateScrollTo((line * LINE_DP * density).toInt())
        } else if (list != null) {
            list.animateScrollToItem(line / 128, ((line % 128) * LINE_DP * density).toInt())
        }
        horizontal.animateScrollTo(((match.column - 1).coerceAtLeast(0) * CHAR_DP * density).toInt())
    }
}

/** LaunchedEffect(session id, availability) of the Files panel: loads the shown folder when the workspace is available. */
class SessionSyncEffect(
    private val session: SessionState,
    private val policy: WorkspaceAvailabilityPolicy,
    private val options: RelaySessionViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : SuspendBlock<CoroutineScope>() {
    override suspend fun CoroutineScope.body() {
        if (policy.isAvailable) {
            ChatComposables.loadDirectory(policy, session, options, session.currentPath(), false)
        }
    }
}

/**
 * produceState of the previewed markdown: parsed off the main thread when the file is markdown
 * within the render limit (the body of the first commit's SnapshotMergeCoroutine variant 1).
 */
class MarkdownLoader(
    private val isMarkdown: Boolean,
    private val text: String?,
    private val withinLimit: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : SuspendBlock<ProduceStateScope<PreparedPreview>>() {
    override suspend fun ProduceStateScope<PreparedPreview>.body() {
        if (!isMarkdown || text == null || !withinLimit) {
            value = PreparedPreview(null, true)
            return
        }
        value = PreparedPreview(null, false)
        value = withContext(Dispatchers.Default) { PreparedPreview(runCatching { CoreUtils.parseMarkdown(text) }.getOrNull(), true) }
    }
}

/**
 * Keeps the preview mode consistent with what can be rendered: the rendered view when markdown or
 * structured content is ready, the source when nothing renders once both loaders are done.
 */
class PreviewSyncEffect(
    private val isMarkdown: Boolean,
    private val text: String?,
    private val withinLimit: Boolean,
    private val markdownDoc: Any?,
    private val format: Any?,
    private val content: Any?,
    private val previewMode: MutableState<Any?>,
    private val markdownResult: androidx.compose.runtime.State<PreparedPreview>,
    private val contentResult: androidx.compose.runtime.State<PreparedPreview>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : SuspendBlock<CoroutineScope>() {
    override suspend fun CoroutineScope.body() {
        if (text == null) return
        if (markdownDoc != null || content != null) {
            previewMode.value = PreviewSource.PREVIEW
        } else if (markdownResult.value.complete && contentResult.value.complete) {
            previewMode.value = PreviewSource.SOURCE
        }
    }
}

/** Selects a workspace tool in the overlay (the selected one again closes it). */
class NavigateAction(
    private val options: RelaySessionViewModel,
    private val tool: ListingSource?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() = options.selectWorkspaceTool(tool)
}

/** The overlay's panel surface: the selected tool's panel (Files, Git, Shell); its close button deselects the tool. */
class PanelSurfaceContent(
    private val options: RelaySessionViewModel,
    private val uiState: UiState,
    @Suppress("UNUSED_PARAMETER") language: Language,
    private val policy: WorkspaceAvailabilityPolicy,
    private val session: SessionState,
    private val selected: ListingSource,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val onClose = NavigateAction(options, selected, 3)
        when (selected) {
            ListingSource.FILES -> ChatComposables.FilePreview(session, options, policy, onClose, composer, 0)
            ListingSource.GIT -> SourceControlPanelKt.SourceControlPanel(session, options, policy, onClose, composer, 0)
            ListingSource.SHELL -> ChatComposables.renderShellPanel(uiState, session, options, policy, onClose, composer, 0)
        }
    }
}

/**
 * Opens a file's preview: forgets the previous one and its find, then asks the CLI for the file
 * (read_file on the "files.preview" channel; the reply is the preview content).
 */
fun openPreview(
    session: SessionState,
    options: RelaySessionViewModel,
    path: String,
    findBarOpen: MutableState<Any?>,
    findQuery: MutableState<Any?>,
    findState: MutableState<Any?>,
    previewMode: MutableState<Any?>,
) {
    session.previewPath.value = path
    session.previewContent.value = null
    findBarOpen.value = false
    findQuery.value = ""
    findState.value = AppUtils.findMatches("", "")
    previewMode.value = PreviewSource.PREVIEW
    val operation = WorkspaceOperation("read_file", MapValue(listOf(Pair("path", StringValue(path)))))
    val onResponse: (Any?) -> Unit = { session.previewContent.value = it as WorkspaceTaggedValue }
    ChatComposables.sendToolRequest(options, session, operation, null, null, "files.preview", onResponse, 24)
}

/**
 * The Files panel's list (the first commit's 13-argument list content of PullRefreshContent kind
 * 0): the search results while a search is shown, else the folder's entries; a folder opens on a
 * tap, a file's preview opens; the last entry asks for the next page.
 */
class WorkspaceContent(
    private val session: SessionState,
    private val searchOpen: MutableState<Any?>,
    private val searchShown: MutableState<Any?>,
    private val searchResult: MutableState<Any?>,
    private val policy: WorkspaceAvailabilityPolicy,
    private val options: RelaySessionViewModel,
    @Suppress("UNUSED_PARAMETER") private val searchQuery: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") private val searchActive: MutableState<Any?>,
    private val findBarOpen: MutableState<Any?>,
    private val findQuery: MutableState<Any?>,
    private val findState: MutableState<Any?>,
    private val previewMode: MutableState<Any?>,
    private val language: Language,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val searching = searchOpen.value == true && searchShown.value == true
        @Suppress("UNCHECKED_CAST")
        val entries = if (searching) searchResult.value as List<WorkspaceDirectoryEntry>
        else session.directoryEntries.value as List<WorkspaceDirectoryEntry>
        if (entries.isEmpty()) {
            val busy = if (searching) session.getBusyChannels().contains("files.search") else session.isLoading()
            if (searching && !busy) {
                notice(scope, "empty", 13)
            } else if (!busy) {
                scope.item(key = "empty") {
                    Text(
                        language.pick("This folder is empty", "此文件夹为空"),
                        Modifier.padding(16.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            return
        }
        scope.items(entries, key = { it.path }) { entry ->
            EntryRow(entry, Modifier.clickable { open(entry) })
            if (!searching && entry === entries.last() && session.directoryNextOffset.value != null) {
                LaunchedEffect(entry.path, entries.size) {
                    ChatComposables.loadDirectory(policy, session, options, session.currentPath(), true)
                }
            }
        }
        if (searching && (searchResult.value as? SearchResult)?.truncated == true) notice(scope, "truncated", 14)
        if (!searching && session.directoryCapped.value == true) notice(scope, "capped", 15)
    }

    /** A notice item of the list: RepoContentLambda kind 13 (no match), 14 (search truncated) or 15 (listing capped). */
    private fun notice(scope: LazyListScope, key: String, kind: Int) {
        val content = RepoContentLambda(language, kind)
        scope.item(key = key) { content.invoke(this, currentComposer, 0) }
    }

    private fun open(entry: WorkspaceDirectoryEntry) {
        if (entry.isDirectory) {
            searchOpen.value = false
            ChatComposables.loadDirectory(policy, session, options, entry.path, false)
        } else {
            openPreview(session, options, entry.path, findBarOpen, findQuery, findState, previewMode)
        }
    }
}

@androidx.compose.runtime.Composable
private fun EntryRow(entry: WorkspaceDirectoryEntry, modifier: Modifier) {
    Row(
        modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Icon(
            if (entry.isDirectory) Icons.Outlined.Folder else Icons.AutoMirrored.Outlined.InsertDriveFile,
            null,
            Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Column(Modifier.weight(1f)) {
            Text(entry.name, style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (entry.path != entry.name) {
                Text(entry.path, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        if (!entry.isDirectory) {
            Text(FilePreviews.formatSize(entry.size), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
