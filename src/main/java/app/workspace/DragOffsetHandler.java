/*
 * Per-event vertical drag callback. It consumes the pointer change, moves an offset held in
 * Compose state against the drag delta, clamps it, and passes the stored value to a listener. Both
 * modes run the same steps.
 */
package app.workspace;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;



public final class DragOffsetHandler implements Function2 {
    public final int mode;
    /**
     * Divisor for raw drag deltas. Values below 1 are treated as 1, so a small or zero scale never
     * enlarges a drag and never divides by zero.
     */
    public final float dragScale;
    public final Function1 onChange;
    public final androidx.compose.runtime.MutableState offsetState;

    public DragOffsetHandler(float dragScale, Function1 onChange, androidx.compose.runtime.MutableState offsetState, int mode) {
        this.mode = mode;
        this.dragScale = dragScale;
        this.onChange = onChange;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object changeObj, Object deltaObj) {
        int mode = this.mode;
        androidx.compose.ui.input.pointer.PointerInputChange change = (androidx.compose.ui.input.pointer.PointerInputChange) changeObj;
        float delta = (Float) deltaObj;
        switch (mode) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(change, "change");
                    // Consuming the change keeps other pointer handlers from also acting on this
                    // movement.
                    change.consume();
                    androidx.compose.runtime.MutableState offsetState = this.offsetState;
                    float currentOffset = ((Number) offsetState.getValue()).floatValue();
                    float scale = this.dragScale;
                    // Move against the drag, divided by the scale (at least 1), kept within 120..520.
                    offsetState.setValue(kotlin.ranges.RangesKt.coerceIn(currentOffset - delta / (scale < 1.0F ? 1.0F : scale), 120.0F, 520.0F));
                    Float newOffset = ((Number) offsetState.getValue()).floatValue();
                    // The listener gets the value read back from state after clamping, not the raw
                    // sum. Example: offset 500, delta -60 and scale 2 give 500 + 30 = 530, which
                    // is stored and reported as 520.
                    this.onChange.invoke(newOffset);
                    break;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(change, "change");
                    change.consume();
                    androidx.compose.runtime.MutableState offsetState = this.offsetState;
                    float currentOffset = ((Number) offsetState.getValue()).floatValue();
                    float scale = this.dragScale;
                    // Same arithmetic as mode 0. With scale 0.5 the divisor becomes 1, so offset
                    // 200 and delta 40 give 160, which is inside the range and kept.
                    offsetState.setValue(kotlin.ranges.RangesKt.coerceIn(currentOffset - delta / (scale < 1.0F ? 1.0F : scale), 120.0F, 520.0F));
                    Float newOffset = ((Number) offsetState.getValue()).floatValue();
                    this.onChange.invoke(newOffset);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
