package app.config;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Placement of StepperButtonContent variants 3 / 4 (material3's semantics-bounds layouts): places the
 * child shifted back by the inset on the widened axis (axis 1 horizontal, 0 vertical).
 */
public final class StepperLayout implements Function1 {
    public final int inset;
    public final int axis;
    public final Placeable placeable;

    public StepperLayout(int inset, int axis, Placeable placeable) {
        this.inset = inset;
        this.axis = axis;
        this.placeable = placeable;
    }

    @Override
    public Object invoke(Object scope) {
        Placeable.PlacementScope placement = (Placeable.PlacementScope) scope;
        if (axis == 1) {
            placement.place(placeable, -inset, 0, 0.0F);
        } else {
            placement.place(placeable, 0, -inset, 0.0F);
        }
        return Unit.INSTANCE;
    }
}
