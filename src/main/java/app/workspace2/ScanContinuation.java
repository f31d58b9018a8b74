/*
 * Holds the suspended state of WorkspaceTerminalSession.resync, with fields for a matcher, the
 * resume label and the last result. invokeSuspend stores the result and calls resync again,
 * passing this object as its continuation.
 */
package app.workspace2;

import app.relay.SessionMatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {
    public SessionMatcher matcher;
    public Object result;
    public int label;
    public final WorkspaceTerminalSession session;

    public ScanContinuation(WorkspaceTerminalSession session, ContinuationImpl completion) {
        super(completion);
        this.session = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as resuming from this continuation
        this.label |= 0x80000000;
        return this.session.resync(null, null, this);
    }
}
