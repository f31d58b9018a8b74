/*
 * Holds the state of RelaySessionViewModel.awaitConnection between suspensions, namely a session
 * UUID, two offsets, a retry count, the resumed value and a label. invokeSuspend stores the value,
 * sets the label's sign bit and re-enters awaitConnection with this object, passing null and zero
 * for the other arguments.
 */
package app.relay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.UUID;

public final class ChunkFetchContinuation extends ContinuationImpl {
    public UUID sessionId;
    public long endOffset;
    public long startOffset;
    public int retryCount;
    public Object payload;
    public int continuationLabel;
    public final RelaySessionViewModel owner;

    public ChunkFetchContinuation(RelaySessionViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        this.payload = payload;
        this.continuationLabel |= Integer.MIN_VALUE;
        return RelaySessionViewModel.awaitConnection(this.owner, null, 0L, this);
    }
}
