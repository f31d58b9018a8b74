/*
 * Holds the state of RelaySessionViewModel.runConnection between its suspensions: a Channel in
 * job, a Job in channel, the resumed value and a label. On resumption it records the value, sets
 * the label's sign bit and calls runConnection again with only this object as continuation,
 * passing null and zero for the other arguments.
 */
package app.relay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.Channel;

public final class ChannelJobContinuation extends ContinuationImpl {
    public Channel job;
    public Job channel;
    public Object payload;
    public int continuationLabel;
    public final RelaySessionViewModel owner;

    public ChannelJobContinuation(RelaySessionViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        this.payload = payload;
        this.continuationLabel |= Integer.MIN_VALUE;
        return RelaySessionViewModel.runConnection(this.owner, null, null, 0L, this);
    }
}
