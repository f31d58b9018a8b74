package screens;

import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceAvailabilityPolicy;
import kotlin.coroutines.Continuation;

/**
 * LaunchedEffect of WorkspaceComposables.TerminalWorkspace keyed on (shell screen held, selected shell, reloadFlag,
 * available): while the workspace is available and a shell is selected but its screen is not held (after a
 * reconnect, or before the first snapshot), the shells are listed again, which resumes the selected one
 * (ShellPaneAction kind 1 / ShellSnapshotHandler). Nothing is listed while no shell is selected: the shell panel's
 * ShellCapabilityEffect starts the first one.
 */
public final class ShellListLoadEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WorkspaceAvailabilityPolicy policy;
    public final UiState uiState;
    public final SessionState session;
    public final RelaySessionViewModel actions;
    public final androidx.compose.runtime.MutableState reloadFlag;

    public ShellListLoadEffect(WorkspaceAvailabilityPolicy policy, UiState uiState, SessionState session, RelaySessionViewModel actions,
            androidx.compose.runtime.MutableState reloadFlag, Continuation continuation) {
        super(2, continuation);
        this.policy = policy;
        this.uiState = uiState;
        this.session = session;
        this.actions = actions;
        this.reloadFlag = reloadFlag;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShellListLoadEffect) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShellListLoadEffect(this.policy, this.uiState, this.session, this.actions, this.reloadFlag, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (this.policy.isAvailable() && this.session.selectedShellId.getValue() != null && this.uiState.workspaceTerminalState == null) {
            new app.workspace.ShellPaneAction(1, this.actions, this.session).invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
