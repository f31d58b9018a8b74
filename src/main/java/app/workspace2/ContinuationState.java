package app.workspace2;

import java.util.concurrent.CancellationException;

/**
 * Holds the state of a RequestRegistry.request call. invokeSuspend stores the resumed value and calls request
 * again with this object.
 */
public final class ContinuationState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CancellationException cancellation;
    public String firstString;
    public Object result;
    public int label;
    public final RequestRegistry outer;
    public kotlinx.coroutines.CompletableDeferred deferred;
    public String secondString;

    public ContinuationState(RequestRegistry outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the call as resumed before re-entering the suspending request
        this.label |= Integer.MIN_VALUE;
        return this.outer.request(null, null, null, this);
    }
}
