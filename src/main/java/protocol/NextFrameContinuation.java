/*
 * Suspension frame for RelayCatWebSocket.nextFrame. It keeps the owner, a label and the resume
 * result, and on resumption it calls nextFrame again with itself.
 */
package protocol;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NextFrameContinuation extends ContinuationImpl {
	public RelayCatWebSocket L$0;
	public int label;
	public Object result;
	public final RelayCatWebSocket owner;

	public NextFrameContinuation(RelayCatWebSocket owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Only the sign bit of label is set here; its lower bits are kept as they were.
		this.label |= Integer.MIN_VALUE;
		return this.owner.nextFrame(this);
	}
}
