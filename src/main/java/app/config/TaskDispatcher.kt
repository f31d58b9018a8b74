package app.config

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.relay2.Language
import app.workspace.IndexedGetAction
import app.workspace.ShellItemContent
import app.workspace2.RepoStatus
import app.workspace2.SessionState
import app.workspace2.WorkspaceArchivePreview
import app.workspace2.WorkspaceTaggedValue
import java.util.concurrent.CancellationException

/**
 * Which branch runs depends on type; first, second and input must have the types that branch casts
 * them to, or invoke throws ClassCastException. The app's kinds 1-4 are kept (1 copy a commit hash, 2
 * an archive's entry list, 3 a failed image save, 4 a workspace response), and of the bundled library
 * kinds 9 (the Recomposer's write observer: ControlledComposition.recordWriteOf, then the modified
 * set); the other library kinds (0, 5-8, 10-14 and the rest: drawing, layout placement, insets,
 * fonts, saveable state, handler posts) use private library classes or members (kind 0 is not
 * identified) and are left out.
 */
class TaskDispatcher(
    val type: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * The function-type casts in branches 4 and 11 cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (type) {
        1 -> {
            val context = first as Context
            val language = second as Language
            val oid = input as String
            (context.getSystemService("clipboard") as ClipboardManager).setPrimaryClip(ClipData.newPlainText("commit", oid))
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, language.pick("Commit hash copied", "\u5df2\u590d\u5236\u63d0\u4ea4\u54c8\u5e0c"), 0).show()
        }
        2 -> {
            val listState = first as WorkspaceArchivePreview
            val language = second as Language
            val listScope = input as LazyListScope
            val header = a3.ArchiveHeaderItem(6, listState, language)
            listScope.item { header.invoke(this, currentComposer, 0) }
            val projectFiles = listState.entries
            val itemType = IndexedGetAction(2, projectFiles)
            val itemContent = ShellItemContent(0, projectFiles)
            // The row count and both item lambdas read the same projectFiles list, so they always
            // agree on its size.
            listScope.items(projectFiles.size, null, { index -> itemType.invoke(index) }) { index -> itemContent.invoke(this, index, currentComposer, 0) }
            if (listState.hasMore) {
                val footer = app.terminal.RepoContentLambda(language, 17)
                listScope.item { footer.invoke(this, currentComposer, 0) }
            }
            Unit
        }
        3 -> {
            val screenState = first as SessionState
            val language = second as Language
            val error = input as Throwable
            // A cancelled save is not a failure, so no message is shown for CancellationException.
            if (error !is CancellationException) {
                screenState.setPendingRevision(language.pick("The image could not be saved.", "\u56fe\u7247\u4fdd\u5b58\u5931\u8d25\u3002"))
            }
            Unit
        }
        4 -> {
            val onResult = first as (Any?) -> Unit
            val screenState = second as SessionState
            onResult(input as WorkspaceTaggedValue)
            // Status becomes READY only after onResult returns; if onResult throws, status stays
            // as it was.
            screenState.repoStatus.value = RepoStatus.READY
            Unit
        }
        9 -> {
            val composition = first as androidx.compose.runtime.ControlledComposition
            val modifiedValues = second as androidx.collection.MutableScatterSet<Any>?
            composition.recordWriteOf(input as Any)
            // When modifiedValues is null, only the composition receives the value.
            modifiedValues?.add(input)
            Unit
        }
        else -> throw IllegalArgumentException("TaskDispatcher type $type")
    }
}
