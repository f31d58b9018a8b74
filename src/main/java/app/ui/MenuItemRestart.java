/*
 * Restart lambda that re-runs MenuItem with its captured label, click handler and modifier
 * whenever Compose restarts that scope, passing the original changed bits with the lowest bit set.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda of app.terminal.TerminalViewKt.MenuItem (kind 9). */
public final class MenuItemRestart implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * The changed-flag bits of the first MenuItem call, reused unchanged on every restart.
     */
    public final int changed;
    /**
     * Stored as passed; invoke never reads it.
     */
    public final int kind;

    public MenuItemRestart(String label, Function0 onClick, Modifier modifier, int changed, int kind) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The restart's own changedArg is ignored; only the stored flags are forwarded.
        app.terminal.TerminalViewKt.MenuItem(this.label, this.onClick, this.modifier, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
