/*
 * Settles a drag. invoke receives a scope, a velocity and a continuation, builds a new job that
 * carries the captured Animatable, offset, scope, state and AnimationSpec along with that
 * velocity, and then runs its invokeSuspend. invokeSuspend calls FormComposablesKt.settleDrag with
 * those values as an ordinary call and returns Unit once it returns, so this path never suspends.
 */
package app.terminal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class SuspendActionJob extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int variant;
    public final Animatable config;
    public final float offset;
    public final CoroutineScope scope;
    public final MutableState state;
    public final AnimationSpec scopeHolder;
    /**
     * Not final. It is set on each new job after construction and before invokeSuspend reads it;
     * if left unset it would stay 0f.
     */
    public float velocity;

    public SuspendActionJob(Animatable config, float offset, CoroutineScope coroutineScope, MutableState state, AnimationSpec scopeHolder, Continuation continuation, int variant) {
        // The arity 3 matches the three arguments of invoke.
        super(3, continuation);
        this.variant = variant;
        this.config = config;
        this.offset = offset;
        this.scope = coroutineScope;
        this.state = state;
        this.scopeHolder = scopeHolder;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object velocityArg, Object continuationArg) {
        int variant = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        // velocityArg must be a Number; a Double of 1.5 becomes 1.5f.
        float velocityValue = ((Number) velocityArg).floatValue();
        Continuation continuation = (Continuation) continuationArg;
        switch (variant) {
            case 0: {
                AnimationSpec scopeHolder = this.scopeHolder;
                // Variant 0 builds a variant 0 job and any other value builds a variant 1 job.
                // Both invokeSuspend branches run the same code.
                SuspendActionJob suspendActionJob = new SuspendActionJob(this.config, this.offset, this.scope, this.state, scopeHolder, continuation, 0);
                suspendActionJob.velocity = velocityValue;
                Unit unit = Unit.INSTANCE;
                // invokeSuspend is called directly with Unit, so the settle happens inside this call and f
                // returns Unit afterwards.
                suspendActionJob.invokeSuspend(unit);
                return unit;
            }
            default: {
                AnimationSpec scopeHolder = this.scopeHolder;
                SuspendActionJob suspendActionJob = new SuspendActionJob(this.config, this.offset, this.scope, this.state, scopeHolder, continuation, 1);
                suspendActionJob.velocity = velocityValue;
                Unit unit = Unit.INSTANCE;
                suspendActionJob.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                // velocity is read before throwOnFailure but is used only after that check passes.
                float velocity = this.velocity;
                // throwOnFailure runs before settleDrag, so anything it throws for result skips the
                // settle. settleDrag uses the scope captured at construction, not the one passed
                // to f.
                kotlin.ResultKt.throwOnFailure(result);
                AnimationSpec scopeHolder = this.scopeHolder;
                FormComposablesKt.settleDrag(this.config, this.offset, this.scope, this.state, scopeHolder, velocity);
                return unit;
            }
            default: {
                float velocity = this.velocity;
                kotlin.ResultKt.throwOnFailure(result);
                AnimationSpec scopeHolder = this.scopeHolder;
                FormComposablesKt.settleDrag(this.config, this.offset, this.scope, this.state, scopeHolder, velocity);
                return unit;
            }
        }
    }
}
