package app.ui.actions;

import androidx.compose.runtime.MutableState;
import app.relay.RelaySessionViewModel;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click action whose behaviour is selected by kind; first, second and third are read per kind.
 * Kind 4: confirm of the "Delete session?" dialog (app.terminal.DialogLambda kind 0).
 * Kind 5: submit button of a text dialog (app.terminal.DialogLambda kind 1).
 * Kind 6: the update toggle (app.terminal.ToggleButtonsContent), written with the update work.
 */
public final class ActionTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4: {
                RelaySessionViewModel controller = (RelaySessionViewModel) this.first;
                UUID sessionId = (UUID) this.second;
                MutableState pendingDelete = (MutableState) this.third;
                // The saved pairing is removed, then the dialog closes (pending id cleared).
                controller.deleteSession(sessionId);
                pendingDelete.setValue(null);
                return Unit.INSTANCE;
            }
            case 5: {
                Function1 onSubmit = (Function1) this.first;
                MutableState textHolder = (MutableState) this.second;
                MutableState dialogVisible = (MutableState) this.third;
                // The held text is submitted, then the dialog closes.
                onSubmit.invoke(textHolder.getValue());
                dialogVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default:
                // Kind 6 (update toggle, ToggleButtonsContent) belongs to the update work and is
                // not written yet.
                throw new UnsupportedOperationException("ActionTask kind " + this.kind + " is not written yet");
        }
    }
}
