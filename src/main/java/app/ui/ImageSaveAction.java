package app.ui;

import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import app.workspace2.SessionState;
import kotlin.coroutines.Continuation;

/**
 * LaunchedEffect of WorkspaceComposables.TerminalWorkspace keyed on the workspace terminal's exit (kind 2, the only
 * kind anything builds): when the shell's terminal ended while a shell is still selected (the app's own close and
 * clear drop the selection first), the "Shell closed" dialog is raised through shellClosed.
 */
public final class ImageSaveAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UiState uiState;
    public final SessionState session;
    public final RelaySessionViewModel actions;
    public final androidx.compose.runtime.MutableState shellClosed;
    public final int kind;

    public ImageSaveAction(UiState uiState, SessionState session, RelaySessionViewModel actions, androidx.compose.runtime.MutableState shellClosed,
            Continuation continuation, int kind) {
        super(2, continuation);
        this.uiState = uiState;
        this.session = session;
        this.actions = actions;
        this.shellClosed = shellClosed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ImageSaveAction) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ImageSaveAction(this.uiState, this.session, this.actions, this.shellClosed, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (this.uiState.workspaceTerminalExited && this.session.selectedShellId.getValue() != null) {
            this.shellClosed.setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
