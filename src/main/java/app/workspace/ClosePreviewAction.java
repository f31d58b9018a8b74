/*
 * Closes the file preview as a zero-argument callback. invoke cancels the pending "files.preview"
 * request on the captured SessionState and empties the store's preview content and path. It then
 * puts the four captured UI state holders back to their closed defaults: preview source, not open,
 * empty path and an empty match result. It reads no arguments, so each call has the same effect.
 */
package app.workspace;

import app.workspace2.SessionState;
import util.AppUtils;

public final class ClosePreviewAction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0
{
    public final SessionState store;
    public final androidx.compose.runtime.MutableState previewMode;
    public final androidx.compose.runtime.MutableState previewOpen;
    public final androidx.compose.runtime.MutableState previewPath;
    public final androidx.compose.runtime.MutableState previewState;

    public ClosePreviewAction(SessionState store, androidx.compose.runtime.MutableState previewMode, androidx.compose.runtime.MutableState previewOpen, androidx.compose.runtime.MutableState previewPath, androidx.compose.runtime.MutableState previewState)
    {
        // The name and signature passed to the super constructor are reflective metadata only;
        // invoke below does not read them.
        super(0, kotlin.jvm.internal.Intrinsics.Kotlin.class, "closePreview",
                "WorkspaceFilesPane$closePreview(Ldev/sytevio/relaycat/workspace/SessionState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V",
                0);
        this.store = store;
        this.previewMode = previewMode;
        this.previewOpen = previewOpen;
        this.previewPath = previewPath;
        this.previewState = previewState;
    }

    @Override public Object invoke()
    {
        SessionState store = this.store;
        store.cancelRequest("files.preview");
        store.previewContent.setValue(null);
        store.previewPath.setValue("");
        previewMode.setValue(PreviewSource.PREVIEW);
        Boolean bool = Boolean.FALSE;
        previewOpen.setValue(bool);
        previewPath.setValue("");
        // The preview state is reset to what findMatches returns for an empty text and an empty
        // path, the same call the preview loader makes with real content.
        previewState.setValue(AppUtils.findMatches("", ""));
        return kotlin.Unit.INSTANCE;
    }
}
