package r2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback that does nothing. 2: the terminal's default onScrollRequest
 * (app.terminal.TerminalViewKt.TerminalContent).
 */
public final class NoOpCallback implements Function1 {
    public final int kind;

    public NoOpCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
