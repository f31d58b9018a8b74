/*
 * Placement blocks that MeasureScope.layout calls to place one measured Placeable at the origin.
 * Kinds 0, 4, 5, 7 and 8 use placeRelative, and kinds 1–3, 9 and any other value use place. Kind 6
 * computes a mirrored x itself for right-to-left layouts. Every kind returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.layout.Placeable;
import app.layout.PlacementScope;
import app.unit.IntOffset;
import app.unit.LayoutDirection;

public final class LayoutInvoker implements Function1 {
    public final int kind;
    /**
     * Measured by the code that built this block. For example, InvokeDispatcher sizes it first and
     * then passes it here for placement.
     */
    public final Placeable layout;

    public LayoutInvoker(Placeable placeable, int kind) {
        this.kind = kind;
        this.layout = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlacementScope.placeRelative((PlacementScope) obj, this.layout, 0, 0);
                break;
            case 1:
                PlacementScope.place((PlacementScope) obj, this.layout, 0, 0);
                break;
            case 2:
                PlacementScope.place((PlacementScope) obj, this.layout, 0, 0);
                break;
            case 3:
                PlacementScope.place((PlacementScope) obj, this.layout, 0, 0);
                break;
            case 4:
                PlacementScope.placeRelative((PlacementScope) obj, this.layout, 0, 0);
                break;
            case 5:
                PlacementScope.placeRelative((PlacementScope) obj, this.layout, 0, 0);
                break;
            case 6:
                PlacementScope placementScope = (PlacementScope) obj;
                Placeable placeable = this.layout;
                // right-to-left: mirror the x position inside the parent width
                if (placementScope.layoutDirection() != LayoutDirection.Ltr && placementScope.parentWidth() != 0) {
                    int x = placementScope.parentWidth() - placeable.width;
                    // On both paths, notifyPlacement runs before placeAt.
                    PlacementScope.notifyPlacement(placementScope, placeable);
                    // The x value goes into the high 32 bits and y = 0 into the low 32 bits, and
                    // the Placeable's offsetCorrection is added before placing.
                    placeable.placeAt(IntOffset.plus(0 & 4294967295L | ((long) (x - 0) << 32), placeable.offsetCorrection), 0.0f, null);
                    break;
                } else {
                    PlacementScope.notifyPlacement(placementScope, placeable);
                    // The left-to-right path places the child at offset 0 plus the correction
                    // only.
                    placeable.placeAt(IntOffset.plus(0L, placeable.offsetCorrection), 0.0f, null);
                    break;
                }
            case 7:
                PlacementScope.placeRelative((PlacementScope) obj, this.layout, 0, 0);
                break;
            case 8:
                PlacementScope.placeRelative((PlacementScope) obj, this.layout, 0, 0);
                break;
            case 9:
                PlacementScope.place((PlacementScope) obj, this.layout, 0, 0);
                break;
            default:
                PlacementScope.place((PlacementScope) obj, this.layout, 0, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
