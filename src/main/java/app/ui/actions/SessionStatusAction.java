package app.ui.actions;

import androidx.compose.runtime.MutableState;
import app.relay2.RelayCatSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The delete button of a session row (app.terminal.LazyDeviceItem): it stores the session's id in
 * the pending-delete state, which opens the "Delete session?" dialog (app.terminal.DialogLambda
 * kind 0). Nothing is deleted here.
 */
public final class SessionStatusAction implements Function0 {
    public final RelayCatSession session;
    public final MutableState pendingDelete;

    public SessionStatusAction(RelayCatSession session, MutableState pendingDelete) {
        this.session = session;
        this.pendingDelete = pendingDelete;
    }

    @Override
    public final Object invoke() {
        this.pendingDelete.setValue(this.session.id);
        return Unit.INSTANCE;
    }
}
