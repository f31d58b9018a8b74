/*
 * Turns each Float it receives into a coroutine launched in the stored scope. Under kind 0 only
 * positive values launch a ScrollStepSuspend in mode 0. Every other kind launches one in mode 1
 * for any value. Each step carries the stored Animatable and the fixed value.
 */
package app.terminal;

import androidx.compose.animation.core.Animatable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes a Float, and a null throws on unboxing. Each accepted value builds a new ScrollStepSuspend
 * and launches it in the scope.
 */
public final class AnimatedValueLambda implements Function1 {
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Animatable callback;
    public final float value;

    public AnimatedValueLambda(kotlinx.coroutines.CoroutineScope scope, Animatable callback, float value, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        float floatValue = (Float) obj;
        switch (kind) {
            case 0:
                // For example, under kind 0 a value of 0.0F or -3.5F launches nothing and returns
                // Unit at once, while 2.0F launches one step.
                if (floatValue > 0.0F) {
                    ScrollStepSuspend step = new ScrollStepSuspend(this.callback, floatValue, this.value, null, 0);
                    // The Job that launch returns is not kept, so the step can only be stopped by
                    // cancelling the scope.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, step);
                }
                return Unit.INSTANCE;
            default: {
                // Here there is no sign check: zero and negative values are launched too, with
                // mode 1.
                ScrollStepSuspend step = new ScrollStepSuspend(this.callback, floatValue, this.value, null, 1);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, step);
                return Unit.INSTANCE;
            }
        }
    }
}
