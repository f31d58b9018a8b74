package app.terminal;

import app.workspace2.SessionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class holds two behaviours, chosen by mode. Mode 0 renders FrameOverlay and mode 1 resizes
 * sessionState.sidebarWidth. target holds a modifier in mode 0 and a SessionState in mode 1.
 */
public final class LambdaAction implements Function2 {
    public final int mode;
    public final float scale;
    public final Object target;

    /**
     * The int argument is not stored, and this constructor always selects mode 0.
     */
    public LambdaAction(float f, h1.q_2 modifier, int i) {
        this.mode = 0;
        this.scale = f;
        this.target = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                h1.q_2 modifier = (h1.q_2) this.target;
                v0.r_2 composer = (v0.r_2) obj;
                ((Integer) obj2).getClass();
                int flags = v0.b_2.B(49);
                AppScreensKt.FrameOverlay(this.scale, modifier, composer, flags);
                break;
            }
            default: {
                SessionState sessionState = (SessionState) this.target;
                a2.x_2 change = (a2.x_2) obj;
                float delta = (Float) obj2;
                Intrinsics.checkNotNullParameter(change, "change");
                change.a();
                v0.e1_2 sidebarWidth = sessionState.sidebarWidth;
                float current = ((Number) sidebarWidth.getValue()).floatValue();
                float scale = this.scale;
                // The width moves against delta, divided by scale floored at 1, so a scale below 1
                // never enlarges the step. Current 300, delta 50 and scale 2 give 275, which goes
                // to p.d_2.i with 120 and 520.
                sidebarWidth.setValue(p.d_2.i(current - delta / (scale < 1.0F ? 1.0F : scale), 120.0F, 520.0F));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public LambdaAction(SessionState sessionState, float f) {
        this.mode = 1;
        this.target = sessionState;
        this.scale = f;
    }
}
