package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument action that writes into one state, chosen by kind. Only kind 23 has a caller: the
 * dismiss button of the "Delete session?" dialog (app.terminal.DialogLambda kind 0), which clears
 * the pending session id so the dialog closes.
 */
public final class FlagStateAction implements Function0 {
    public final MutableState state;
    public final int kind;

    public FlagStateAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 23:
                this.state.setValue(null);
                return Unit.INSTANCE;
            default:
                // No other kind is built anywhere in the code.
                throw new IllegalStateException("FlagStateAction kind " + this.kind);
        }
    }
}
