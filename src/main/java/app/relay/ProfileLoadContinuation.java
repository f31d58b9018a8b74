/*
 * Holds the state of RelaySessionViewModel.handleSecureFrame across suspensions: a session UUID,
 * an EncryptedChannel, a RelayMessage, a timeout, the resumed value and a label. invokeSuspend
 * records the value, sets the label's sign bit and calls handleSecureFrame again with this object,
 * passing null and zero for the other arguments.
 */
package app.relay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.UUID;
import protocol.EncryptedChannel;
import protocol.RelayMessage;

public final class ProfileLoadContinuation extends ContinuationImpl {
    public UUID sessionId;
    public EncryptedChannel device;
    public RelayMessage profile;
    public long timeout;
    public Object payload;
    public int continuationLabel;
    public final RelaySessionViewModel owner;

    public ProfileLoadContinuation(RelaySessionViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.payload = result;
        this.continuationLabel |= Integer.MIN_VALUE;
        return RelaySessionViewModel.handleSecureFrame(this.owner, null, null, 0L, this);
    }
}
