/*
 * Holds every argument of one TerminalViewKt.SelectionOverlay call and replays that call when
 * invoked with a Composer and a changed int, so Compose can run the overlay again during
 * recomposition. The constructor only copies its sixteen arguments into final fields, so a new set
 * of arguments needs a new instance. invoke reads the fields unchanged and always returns Unit.
 */
package app.terminal;

import java.util.List;

import app.relay2.TerminalSelection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Pair;
import kotlin.Unit;

public final class ButtonContentUpdater implements Function2 {
    /**
     * Selects a branch in invoke, but all three branches (0, 1 and any other value) make the same
     * call, so the value does not change what is drawn.
     */
    public final int variant;
    public final TerminalSelection selection;
    public final List items;
    public final int limit;
    public final androidx.compose.foundation.lazy.LazyListLayoutInfo modifier;
    public final float startWeight;
    public final float endWeight;
    public final Pair item;
    public final String title;
    public final String subtitle;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final androidx.compose.ui.Modifier shape;
    /**
     * Changed bits captured from the outer SelectionOverlay call. Every invoke reuses them instead
     * of the bits that invoke itself receives.
     */
    public final int changedFlags;

    /**
     * Arguments come in SelectionOverlay's order with variant last. Field order in the class
     * differs, but each field takes the parameter of the same name.
     */
    public ButtonContentUpdater(TerminalSelection selection, List items, int limit, androidx.compose.foundation.lazy.LazyListLayoutInfo modifier, float startWeight, float endWeight, Pair item, String title, String subtitle, Function1 onSelect, Function1 onChange, Function0 onOpen, Function0 onClose, androidx.compose.ui.Modifier shape, int changedFlags, int variant) {
        this.variant = variant;
        this.selection = selection;
        this.items = items;
        this.limit = limit;
        this.modifier = modifier;
        this.startWeight = startWeight;
        this.endWeight = endWeight;
        this.item = item;
        this.title = title;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts throw ClassCastException if composerArg is not a Composer or changedArg is not
        // a Number, and unboxing a null changedArg throws NullPointerException.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // changedFlags is ORed with 1 before updateChangedFlags, so the lowest bit is always set. For
                // example, 4 becomes 5, and 5 stays 5. The int read from changedArg is not used.
                TerminalViewKt.SelectionOverlay(this.selection, this.items, this.limit, this.modifier, this.startWeight, this.endWeight, this.item, this.title, this.subtitle, this.onSelect, this.onChange, this.onOpen, this.onClose, this.shape, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                TerminalViewKt.SelectionOverlay(this.selection, this.items, this.limit, this.modifier, this.startWeight, this.endWeight, this.item, this.title, this.subtitle, this.onSelect, this.onChange, this.onOpen, this.onClose, this.shape, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                TerminalViewKt.SelectionOverlay(this.selection, this.items, this.limit, this.modifier, this.startWeight, this.endWeight, this.item, this.title, this.subtitle, this.onSelect, this.onChange, this.onOpen, this.onClose, this.shape, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
