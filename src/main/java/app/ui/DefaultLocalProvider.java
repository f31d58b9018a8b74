package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 by kind. 22: does nothing (the drag end and drag cancel callbacks of the terminal's
 * selection gesture, app.terminal.SelectionPointerHandler).
 */
public final class DefaultLocalProvider implements Function0 {
    public final int kind;

    public DefaultLocalProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
