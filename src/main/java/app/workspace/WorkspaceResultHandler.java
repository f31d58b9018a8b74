package app.workspace;

import app.workspace2.SessionState;
import app.workspace2.WorkspaceWireError;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Failure handler of a shell request (kind 2: shell_close): the close is over, so the store is no
 * longer dirty, and the failure is shown as the workspace error (a cancellation is not shown).
 */
public final class WorkspaceResultHandler implements Function1 {
    public final SessionState store;
    public final int kind;

    public WorkspaceResultHandler(SessionState store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        Throwable error = (Throwable) value;
        this.store.dirty = false;
        if (!(error instanceof CancellationException)) {
            this.store.setPendingRevision(error instanceof WorkspaceWireError
                    ? errors.WireErrors.toWorkspaceError((WorkspaceWireError) error).describeError(this.store.language)
                    : this.store.language.pick("The workspace request failed.", "\u5de5\u4f5c\u533a\u8bf7\u6c42\u5931\u8d25\u3002"));
        }
        return Unit.INSTANCE;
    }
}
