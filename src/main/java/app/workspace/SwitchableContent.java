/*
 * Draws a stored list with an expanded flag through one of two ChatComposables renderers: kind 0
 * uses renderCompactRow, and any other kind uses renderLines.
 */
package app.workspace;

import java.util.List;

public final class SwitchableContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final List items;
    public final boolean expanded;

    /**
     * kind comes from the fourth argument; the third is accepted but not stored.
     */
    public SwitchableContent(List list, boolean z, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.expanded = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The Int argument is only unboxed, so a null throws, and both branches pass the fixed
        // flag 49 through updateChangedFlags.
        switch (this.kind) {
            case 0:
                int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                ChatComposables.renderCompactRow(this.items, this.expanded, composer, iUpdateChangedFlags);
                break;
            default:
                int iUpdateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                ChatComposables.renderLines(this.items, this.expanded, composer, iUpdateChangedFlags2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
