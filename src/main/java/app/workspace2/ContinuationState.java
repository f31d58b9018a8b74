package app.workspace2;

import java.util.concurrent.CancellationException;

/**
 * Holds the state of a RequestRegistry.request call. q stores the resumed value and calls request
 * again with this object.
 */
public final class ContinuationState extends d6.c_2 {
    public CancellationException cancellation;
    public String firstString;
    public Object result;
    public int label;
    public final RequestRegistry outer;
    public v6.m_2 deferred;
    public String secondString;

    public ContinuationState(RequestRegistry outer, d6.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Mark the call as resumed before re-entering the suspending request
        this.label |= Integer.MIN_VALUE;
        return this.outer.request(null, null, null, this);
    }
}
