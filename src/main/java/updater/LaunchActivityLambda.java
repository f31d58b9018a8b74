package updater;

import android.content.Context;
import android.content.Intent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that starts an activity; the update install (RelayUpdateSuspendLambda kind 10)
 * runs it on the main thread through withContext. Kind 0 opens the unknown-sources settings
 * screen, kind 1 the package installer; both start the intent they are given.
 */
public final class LaunchActivityLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Context context;
    public final Intent intent;

    public LaunchActivityLambda(Context context, Intent intent, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchActivityLambda) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LaunchActivityLambda(this.context, this.intent, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        this.context.startActivity(this.intent);
        return Unit.INSTANCE;
    }
}
