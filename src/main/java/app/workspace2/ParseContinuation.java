/*
 * Holds the suspended state of WorkspaceTerminalSession.connect, with fields for a patch, a
 * matcher, the resume label and the last result. invokeSuspend stores the incoming result and
 * re-enters connect, passing this object as its continuation.
 */
package app.workspace2;

import app.relay.SessionMatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import protocol.TerminalPatch;

public final class ParseContinuation extends ContinuationImpl {
    public TerminalPatch patch;
    public SessionMatcher matcher;
    public Object result;
    public int label;
    public final WorkspaceTerminalSession session;

    public ParseContinuation(WorkspaceTerminalSession session, ContinuationImpl completion) {
        super(completion);
        this.session = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as resuming from this continuation
        this.label |= 0x80000000;
        return this.session.connect(null, null, this);
    }
}
