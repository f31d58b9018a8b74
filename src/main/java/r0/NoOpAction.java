package r0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A callback that does nothing. 8: the main frame's side-panel action in the wide layout
 * (app.terminal.SettingsRowLambda kind 0); 9: the terminal's default paste callback
 * (app.terminal.TerminalViewKt). The kinds differ only in who uses them.
 */
public final class NoOpAction implements Function0 {
    public final int kind;

    public NoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
