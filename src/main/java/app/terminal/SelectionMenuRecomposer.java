/*
 * Holds the arguments of one TerminalViewKt.SelectionMenu call so that Compose can run that call
 * again when its recompose scope restarts: the constructor captures them, and invoke feeds the
 * same values back with the composer it is given.
 */
package app.terminal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.geometry.Offset;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda of TerminalViewKt.SelectionMenu (variants 0 and 1 replay the same call). */
public final class SelectionMenuRecomposer implements Function2 {
    public final Offset anchor;
    public final Pair containerSize;
    public final String copyLabel;
    public final String clearLabel;
    public final Function0 onCopy;
    public final Function0 onClear;
    /**
     * The changed bitmask of the captured call; invoke sets bit 1 on it and passes it through
     * updateChangedFlags, instead of using the flags Compose hands to invoke.
     */
    public final int changed;
    public final int variant;

    public SelectionMenuRecomposer(Offset anchor, Pair containerSize, String copyLabel, String clearLabel,
            Function0 onCopy, Function0 onClear, int changed, int variant) {
        this.anchor = anchor;
        this.containerSize = containerSize;
        this.copyLabel = copyLabel;
        this.clearLabel = clearLabel;
        this.onCopy = onCopy;
        this.onClear = onClear;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        TerminalViewKt.SelectionMenu(this.anchor, this.containerSize, this.copyLabel, this.clearLabel, this.onCopy,
                this.onClear, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
