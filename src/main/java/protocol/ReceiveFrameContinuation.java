/*
 * Suspension frame for RelayCatWebSocket.receiveFrame. On resumption it stores the result, sets
 * the sign bit of label and calls receiveFrame again with 0L and itself, returning what that call
 * returns.
 */
package protocol;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiveFrameContinuation extends ContinuationImpl {
	public long J$0;
	public Object result;
	public int label;
	public final RelayCatWebSocket owner;

	public ReceiveFrameContinuation(RelayCatWebSocket owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.receiveFrame(0L, this);
	}
}
