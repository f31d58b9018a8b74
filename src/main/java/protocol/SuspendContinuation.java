/*
 * Continuation for a suspending awaitAcquire call on a TaggedHolder: it stores the resume result
 * and a state label, and on resumption calls back into awaitAcquire with itself.
 */
package protocol;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.scan.TaggedHolder;

public final class SuspendContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final TaggedHolder owner;

    public SuspendContinuation(TaggedHolder taggedHolder, ContinuationImpl completion) {
        super(completion);
        this.owner = taggedHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags that the call is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitAcquire(this);
    }
}
