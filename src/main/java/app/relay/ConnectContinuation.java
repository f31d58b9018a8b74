/*
 * Holds the suspended state of owner.applyPatch: the session and user UUIDs, a Readable, the
 * TerminalPatch, the TerminalSemanticState, a retry flag, a deadline, the resumed value and a
 * label. invokeSuspend records the value, sets the label's sign bit and calls applyPatch again
 * with this object as its continuation, passing null and zero for the other arguments.
 */
package app.relay;

import app.relay2.Readable;
import app.relay2.TerminalSemanticState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;
import java.util.UUID;
import protocol.TerminalPatch;

public final class ConnectContinuation extends ContinuationImpl {
    public UUID sessionId;
    public Readable config;
    public TerminalPatch request;
    public TerminalSemanticState settings;
    public boolean retry;
    public long deadline;
    public UUID userId;
    public Object payload;
    public int continuationLabel;
    public final RelaySessionViewModel owner;

    public ConnectContinuation(RelaySessionViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.payload = result;
        this.continuationLabel |= Integer.MIN_VALUE;
        List list = RelaySessionViewModel.features;
        return this.owner.applyPatch(null, null, 0L, this);
    }
}
