package app.workspace;

import androidx.compose.runtime.MutableState;
import app.workspace2.SessionState;
import kotlin.coroutines.Continuation;

/**
 * LaunchedEffect body that ends a pull-to-refresh once its work is done: kind 0 the Files list (no
 * directory page or search in flight), kind 1 the git panel (no git_* request in flight).
 */
public final class RefreshEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SessionState session;
    public final MutableState refreshing;
    public final int kind;

    public RefreshEffect(SessionState session, MutableState refreshing, Continuation continuation, int kind) {
        super(2, continuation);
        this.session = session;
        this.refreshing = refreshing;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshEffect) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshEffect(this.session, this.refreshing, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        boolean working = this.kind == 0
                ? this.session.isLoading() || this.session.getBusyChannels().contains("files.search")
                : this.session.isBusy();
        if ((Boolean) this.refreshing.getValue() && !working) {
            this.refreshing.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
