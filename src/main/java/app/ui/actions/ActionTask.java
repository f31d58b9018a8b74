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
 * Kind 6: the update button (app.terminal.ToggleButtonsContent): with a newer release known it
 * installs it (first = onUpdate), else it asks for an update check (third = check request flag).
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
            default: {
                // Kind 6.
                Function1 onUpdate = (Function1) this.first;
                MutableState latest = (MutableState) this.second;
                MutableState checkRequested = (MutableState) this.third;
                // The button reads "New Version (v)" while a newer release is known: a tap
                // installs it. Otherwise it reads "Check" or "Check Failed": a tap checks.
                Object release = latest.getValue();
                if (release != null) {
                    onUpdate.invoke(release);
                } else {
                    checkRequested.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
