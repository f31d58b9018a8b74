package app.workspace;

import app.relay.RelaySessionViewModel;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceAvailabilityPolicy;
import kotlin.coroutines.Continuation;

/**
 * LaunchedEffect(sessionId, shellSupported) of the shell panel: once the CLI is connected and has
 * terminal streams, and no shell is selected yet, the shells are listed (the first is resumed, or a
 * new one created: ShellPaneAction kind 1 / ShellSnapshotHandler kind 2).
 */
public final class ShellCapabilityEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WorkspaceAvailabilityPolicy policy;
    public final RelaySessionViewModel options;
    public final SessionState store;

    public ShellCapabilityEffect(WorkspaceAvailabilityPolicy policy, RelaySessionViewModel options, SessionState store,
            Continuation continuation) {
        super(2, continuation);
        this.policy = policy;
        this.options = options;
        this.store = store;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShellCapabilityEffect) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShellCapabilityEffect(this.policy, this.options, this.store, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (this.policy.isAvailable() && this.store.selectedShellId.getValue() == null) {
            new ShellPaneAction(1, this.options, this.store).invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
