/*
 * Function2 serving two roles chosen by the constructor used. As a composable restart lambda it
 * draws AppScreensKt.FrameOverlay. As a drag callback it receives a pointer change and a float
 * delta and adjusts a stored size. The scale field means the overlay's first argument in one role
 * and a drag divisor in the other.
 */
package app.terminal;

import app.workspace2.SessionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class holds two behaviours, chosen by mode. Mode 0 renders FrameOverlay and mode 1 resizes
 * sessionState.previewHeight (the store's name for the preview pane's size). target holds a modifier in mode 0 and a SessionState in mode 1.
 */
public final class LambdaAction implements Function2 {
    public final int mode;
    public final float scale;
    public final Object target;

    public LambdaAction(float f, androidx.compose.ui.Modifier modifier, int i) {
        this.mode = 0;
        this.scale = f;
        this.target = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.target;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                AppScreensKt.FrameOverlay(this.scale, modifier, composer, flags);
                break;
            }
            default: {
                SessionState sessionState = (SessionState) this.target;
                androidx.compose.ui.input.pointer.PointerInputChange change = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
                float delta = (Float) obj2;
                Intrinsics.checkNotNullParameter(change, "change");
                // The change is consumed before the size update, marking the drag event as
                // handled.
                change.consume();
                androidx.compose.runtime.MutableState sidebarWidth = sessionState.previewHeight;
                float current = ((Number) sidebarWidth.getValue()).floatValue();
                float scale = this.scale;
                // The delta is divided by scale, with any scale below 1 treated as 1, then
                // subtracted and clamped to 120..520. Current 300, delta 40 and scale 2 give 300 -
                // 20 = 280. A delta of -1000 gives 800, which clamps to 520.
                sidebarWidth.setValue(kotlin.ranges.RangesKt.coerceIn(current - delta / (scale < 1.0F ? 1.0F : scale), 120.0F, 520.0F));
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
