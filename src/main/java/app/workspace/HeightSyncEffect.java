/*
 * Coroutine body that copies a height into a panel's state when it runs. It never suspends, so
 * each run finishes in one step. variant is only carried into the copy that create makes, and
 * invokeSuspend does the same for every variant.
 */
package app.workspace;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;

/**
 * LaunchedEffect body of the resizable git panels (FileGroupHeader variant 0, showDiffPreview
 * variant 1, written there as FloatStateEffect): the panel's own height state takes the height
 * passed in.
 */
public final class HeightSyncEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final float height;
    public final MutableState state;
    public final int variant;

    public HeightSyncEffect(float height, MutableState state, Continuation continuation, int variant) {
        super(2, continuation);
        this.height = height;
        this.state = state;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HeightSyncEffect) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HeightSyncEffect(this.height, this.state, continuation, this.variant);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The float is boxed to a Float before setValue, so the state holds a Float. Writing the
        // same height again leaves the value equal.
        this.state.setValue(this.height);
        return kotlin.Unit.INSTANCE;
    }
}
