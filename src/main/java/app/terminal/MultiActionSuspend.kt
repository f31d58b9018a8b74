/*
 * One entry point, handleWorkspaceAction, serves four callbacks, chosen by an integer variant,
 * with arguments passed untyped and cast back per branch. Variant 0 turns a new view size into
 * terminal columns and rows, and variant 1 saves an image preview to the device. Variant 2 handles
 * the reply to a git stage, unstage or discard request: it patches the cached working tree, clears
 * the pending path, then asks for a fresh git_status. Any other variant places measured children
 * in a box layout. MultiActionSuspend is a function object that forwards a reply into variant 2
 * with the values it captured.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.terminal

import android.content.Context
import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.placeInBox
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import util.AppUtils.getBytesValue as responseBytes
import app.preview.saveImageToDevice
import app.relay2.Language as Localizer
import app.workspace2.ArrayValue
import app.workspace2.MapValue
import app.workspace2.Removed
import app.workspace2.StagedChanges
import app.workspace2.StringValue
import app.workspace2.UnstagedChanges
import app.workspace2.WorkspaceGitChange
import app.workspace2.WorkspaceGitState
import app.workspace2.WorkspaceOperation
import app.workspace2.WorkspaceTaggedValue
import app.workspace2.WorkspaceTaggedValue as WorkspaceResponse
import app.workspace2.SessionState
import app.relay.RelaySessionViewModel
import app.relay2.Language
import app.workspace2.WorkspaceWireError
import app.workspace2.FileDisplay.fileName as fileNameOf
import java.io.Serializable
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each branch assumes a fixed type for every slot, so a caller that mixes up variant and arguments
 * fails with a ClassCastException, at the cast or at the first use of a generic element.
 */
@Suppress("UNCHECKED_CAST")
fun handleWorkspaceAction(
    variant: Int,
    first: Serializable,
    second: Any?,
    third: Any?,
    fourth: Any?,
    fifth: Any?,
    sixth: Any?,
    input: Any?,
) {
        when (variant) {
            0 -> {
                val cellSize = first as Pair<Float, Float>
                val onGridChanged = second as (Int, Int) -> Unit
                val viewSize = third as MutableState<Pair<Int, Int>>
                val gridSize = fourth as MutableState<Pair<Int, Int>?>
                val suppressCount = fifth as State<Boolean>
                val resizeCount = sixth as MutableState<Int>
                val size = input as IntSize
                // The raw view size is stored on every call, even when no grid can be computed or
                // the grid is unchanged.
                viewSize.value = Pair(size.width, size.height)
                // A null grid leaves gridSize untouched and sends no callback.
                val grid = app.relay2.TerminalUtilsKt.computeGridSize(size.width, size.height, cellSize.first, cellSize.second, 0, 0) as Pair<Int, Int>?
                if (grid != null) {
                    val columns = grid.first
                    val rows = grid.second
                    val newGrid = Pair(columns, rows)
                    // Only a change in columns or rows counts: a resize that still yields, say,
                    // 80x24 notifies nobody.
                    if (newGrid != gridSize.value) {
                        // resizeCount is bumped unless suppressCount holds true, while the grid
                        // and callback update either way.
                        if (!suppressCount.value) {
                            resizeCount.value = resizeCount.value + 1
                        }
                        // The new grid is stored before onGridChanged runs, so the callback
                        // already sees it in gridSize.
                        gridSize.value = newGrid
                        onGridChanged(columns, rows)
                    }
                }
            }
            1 -> {
                val path = first as String
                val scope = second as CoroutineScope
                val saving = third as MutableState<Boolean>
                val context = fourth as Context
                val localizer = fifth as Localizer
                val workspace = sixth as SessionState
                val previewFile = input as WorkspaceResponse
                // The reply must be a map whose kind field is "image", otherwise an
                // IllegalStateException is thrown before any bytes are read.
                val imagePath = previewFile.value as? MapValue
                    ?: throw IllegalStateException("Invalid image response")
                check((imagePath.findField("kind") as? StringValue)?.value == "image")
                val imageBytes = responseBytes(previewFile)
                val mime = (imagePath.findField("mime") as? StringValue)?.value ?: "image/jpeg"
                var name = fileNameOf(path)
                if (name.isEmpty()) name = "image"
                // A missing extension is taken from the mime type: a name of "photo" with mime
                // "image/png" becomes "photo.png", and an unknown or absent mime gives ".jpg".
                if (name.substringAfterLast('.', "").isEmpty()) {
                    val ext = when (mime) {
                        "image/png" -> "png"
                        "image/webp" -> "webp"
                        "image/gif" -> "gif"
                        else -> "jpg"
                    }
                    name = "$name.$ext"
                }
                // The busy flag is raised synchronously, before the coroutine starts, and saving
                // is handed on to saveImageToDevice.
                saving.value = true
                scope.launch {
                    saveImageToDevice(context, imageBytes, name, mime, localizer, workspace, saving)
                }
            }
            2 -> {
                val path = first as String
                val fileRequests = second as RelaySessionViewModel
                val pendingPaths = third as MutableState<Set<String>>
                val workspace = fourth as SessionState
                val action = fifth as String
                val localizer = sixth as Language
                val result = input as Result<WorkspaceTaggedValue>
                result.onSuccess { response ->
                    val summary = runCatching { util.AppUtils.toGitSummary(response) }
                    // A summary that fails to parse is ignored, and the fingerprint falls back to the
                    // cached status's, then to "".
                    summary.getOrNull()?.let { workspace.branchInfo.value = it }
                    val fingerprint = summary.getOrNull()?.fingerprint ?: workspace.workingTree()?.fingerprint ?: ""
                    val paths = listOf(path)
                    // Any action other than git_stage and git_discard, git_unstage included, is
                    // treated as an unstage.
                    val operation = when (action) {
                        "git_stage" -> StagedChanges(paths, fingerprint)
                        "git_discard" -> Removed(paths, fingerprint)
                        else -> UnstagedChanges(paths, fingerprint)
                    }
                    // With no cached working tree, the list is empty and the local update writes
                    // an empty state.
                    val changes = workspace.workingTree()?.rows.orEmpty()
                    val affected = (operation.paths as List<String>).toSet()
                    // Update the cached status locally before the refreshed status arrives.
                    val updated = when (operation) {
                        is StagedChanges -> changes.map { if (it.path in affected) WorkspaceGitChange.withStaged(it, true) else it }
                        is UnstagedChanges -> changes.map { if (it.path in affected) WorkspaceGitChange.withStaged(it, false) else it }
                        else -> changes.filter { it.path !in affected }
                    }
                    workspace.listing.value = WorkspaceGitState(fingerprint, updated)
                    // The path leaves the pending set only after the local state is written, so it
                    // is never shown as settled with stale rows.
                    pendingPaths.value = pendingPaths.value - path
                    // A follow-up git_status replaces the optimistic listing with the server's
                    // view once it replies.
                    app.workspace.ChatComposables.sendToolRequest(
                        fileRequests,
                        workspace,
                        WorkspaceOperation("git_status", null),
                        null,
                        null,
                        "git_status",
                        { tagged: Any? -> workspace.listing.value = util.AppUtils.toGitState(tagged as WorkspaceTaggedValue) },
                        24,
                    )
                }
                // On a failed Result, onSuccess above does nothing and only this branch runs.
                val contentException = result.exceptionOrNull()
                if (contentException != null) {
                    // The pending path is cleared on every failure, cancellation included, so it
                    // never stays marked as busy.
                    pendingPaths.value = pendingPaths.value - path
                    // A cancellation shows no message.
                    if (contentException !is CancellationException) {
                        val text = if (contentException is WorkspaceWireError) {
                            // The request is rebuilt with the single path as a one-element paths
                            // array, so the error text can name what was attempted.
                            val request = WorkspaceOperation(
                                action,
                                MapValue(listOf("paths" to ArrayValue(listOf(StringValue(path))))),
                            )
                            app.relay.WorkspaceUtils.gitErrorMessage(request, errors.WireErrors.toWorkspaceError(contentException), localizer)
                        } else {
                            // Any other exception gets a generic message, with the language chosen
                            // by localizer.pick.
                            localizer.pick(
                                "The workspace request failed.",
                                "\u5de5\u4f5c\u533a\u8bf7\u6c42\u5931\u8d25\u3002",
                            )
                        }
                        workspace.setPendingRevision(text)
                    }
                }
            }
            else -> {
                // Every entry in placeables must already be filled, since a null element fails the
                // cast inside the loop.
                val placeables = first as Array<Placeable?>
                val measurables = second as List<Measurable>
                val measureScope = third as MeasureScope
                val boxWidth = fourth as Ref.IntRef
                val boxHeight = fifth as Ref.IntRef
                val policy = sixth as BoxMeasurePolicy
                val placementScope = input as Placeable.PlacementScope
                // Placeables and measurables share indices, and each child is aligned within the
                // box width and height read from the refs.
                placeables.forEachIndexed { index, placeable ->
                    placementScope.placeInBox(
                        placeable as Placeable,
                        measurables[index],
                        measureScope.layoutDirection,
                        boxWidth.element,
                        boxHeight.element,
                        policy.alignment,
                    )
                }
            }
    }
}

/**
 * The reply handler of git_stage / git_unstage / git_discard (ChatComposables.trackPendingPath):
 * handleWorkspaceAction variant 2 with the request's path, the view model, the pending paths and
 * the store.
 */
class MultiActionSuspend(
    private val path: String,
    private val options: RelaySessionViewModel,
    private val session: SessionState,
    private val operation: String,
    private val pendingPaths: MutableState<*>,
    private val language: Language,
) : (Any?) -> Unit {
    /**
     * Fields are passed to variant 2 in its slot order, with session fourth and operation fifth,
     * and pendingPaths must hold a Set<String>.
     */
    override fun invoke(result: Any?) = handleWorkspaceAction(2, path, options, pendingPaths, session, operation, language, result)
}
