/*
 * Holds the state of owner.handleMessage between suspensions: a session UUID, a
 * WorkspaceTerminalSession, a start time, the resumed value and a label. invokeSuspend stores the
 * value, sets the label's sign bit and calls handleMessage again with this object as its
 * continuation, passing null and zero for the other arguments.
 */
package app.relay;

import app.workspace2.WorkspaceTerminalSession;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;
import java.util.UUID;

public final class StartSessionContinuation extends ContinuationImpl {
    public UUID sessionId;
    public WorkspaceTerminalSession frame;
    public long startTime;
    public Object payload;
    public int continuationLabel;
    public final RelaySessionViewModel owner;

    public StartSessionContinuation(RelaySessionViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.payload = result;
        this.continuationLabel |= Integer.MIN_VALUE;
        List list = RelaySessionViewModel.features;
        return this.owner.handleMessage(null, null, 0L, this);
    }
}
