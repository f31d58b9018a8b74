/*
 * Suspension frame for RelayCatWebSocket.parseFrame. On resumption it records the result, sets the
 * sign bit of label and calls parseFrame again with a null first argument and itself.
 */
package protocol;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamContinuation extends ContinuationImpl {
	public okio.ByteString chunk;
	public int label;
	public Object result;
	public final RelayCatWebSocket owner;

	public StreamContinuation(RelayCatWebSocket owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.parseFrame(null, this);
	}
}
