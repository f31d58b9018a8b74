package app.workspace;

import app.workspace2.WorkspaceStore;
import util.AppUtils;

/**
 * Closes the file preview: cancels the outstanding "files.preview" request, then resets the store
 * fields and the four preview states to their closed values.
 */
public final class ClosePreviewAction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0
{
    public final WorkspaceStore store;
    public final v0.w0_2 previewMode;
    public final v0.w0_2 previewOpen;
    public final v0.w0_2 previewPath;
    public final v0.w0_2 previewState;

    public ClosePreviewAction(WorkspaceStore store, v0.w0_2 previewMode, v0.w0_2 previewOpen, v0.w0_2 previewPath, v0.w0_2 previewState)
    {
        super(0, l6.j_2.class, "closePreview",
                "WorkspaceFilesPane$closePreview(Ldev/sytevio/relaycat/workspace/WorkspaceStore;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V",
                0);
        this.store = store;
        this.previewMode = previewMode;
        this.previewOpen = previewOpen;
        this.previewPath = previewPath;
        this.previewState = previewState;
    }

    @Override public Object invoke()
    {
        WorkspaceStore store = this.store;
        // Cancelling comes before any state is cleared, so the cleared values below are the last
        // ones this action writes.
        store.cancelRequest("files.preview");
        store.pendingOperation.setValue(null);
        store.branchName.setValue("");
        previewMode.setValue(PreviewSource.PREVIEW);
        Boolean bool = Boolean.FALSE;
        previewOpen.setValue(bool);
        previewPath.setValue("");
        // The state is reset with the same findMatches call that FileHighlightLoader variant 0
        // returns, applied to an empty text and an empty path.
        previewState.setValue(AppUtils.findMatches("", ""));
        return kotlin.Unit.INSTANCE;
    }
}
