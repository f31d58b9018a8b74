package a0;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Writes one value into a state, chosen by kind. 10 shows a dialog (TRUE), 11 dismisses it and 12
 * confirms it (both FALSE); the three share the dialog flag of the main frame
 * (app.terminal.SettingsRowLambda kind 0). 13 clears the terminal selection (null,
 * app.terminal.TerminalViewKt).
 */
public final class StateWriteAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateWriteAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 10:
                this.state.setValue(Boolean.TRUE);
                break;
            case 11:
            case 12:
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                this.state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
