/*
 * Runs a zero-argument action whose behavior is fixed by the constructor used: the boolean-first
 * constructor sets kind 0, the function-first one sets kind 1. invoke dispatches on kind and
 * always returns Unit. Neither path caches anything, so each call repeats the work.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Kind 0 signals the state's channel when enabled; kind 1 passes the inverted flag to a callback.
public final class ThunkAction implements Function0<Object> {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public ThunkAction(Function1<? super Boolean, ?> target, boolean enabled) {
        kind = 1;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    j0.b_2 state = (j0.b_2) this.target;
                    boolean enabled = this.enabled;
                    Unit instance = Unit.INSTANCE;
                    // When disabled, kind 0 does nothing and only returns Unit.
                    if (enabled) {
                        y6.m_2 channel = state.i();
                        // A null result from i() is skipped instead of causing an error.
                        if (channel != null) {
                            ((y6.r_2) channel).q(instance);
                        }
                    }
                    return instance;
                }
            default:
                {
                    ((Function1<? super Boolean, ?>) this.target).invoke(!this.enabled);
                    return Unit.INSTANCE;
                }
        }
    }

    public ThunkAction(boolean enabled, j0.b_2 target) {
        kind = 0;
        this.enabled = enabled;
        this.target = target;
    }
}
