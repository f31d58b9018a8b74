/*
 * Holds the suspended state of owner.processIncomingMessage: a session UUID, the incoming socket
 * event, a view model, a three-argument listener, a deadline, the resumed value and a label.
 * invokeSuspend stores the value, sets the label's sign bit and re-enters processIncomingMessage
 * with this object, passing null and zero for the other arguments.
 */
package app.relay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;
import java.util.UUID;
import protocol.RelayCatWebSocket;

public final class EventDispatchContinuation extends ContinuationImpl {
    public UUID sessionId;
    public RelayCatWebSocket event;
    public RelaySessionViewModel session;
    public kotlin.jvm.functions.Function3 listener;
    public long deadline;
    public Object payload;
    public int continuationLabel;
    public final RelaySessionViewModel owner;

    public EventDispatchContinuation(RelaySessionViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        this.payload = payload;
        this.continuationLabel |= Integer.MIN_VALUE;
        List list = RelaySessionViewModel.features;
        return this.owner.processIncomingMessage(null, null, 0L, null, this);
    }
}
