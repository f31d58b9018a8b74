/*
 * A coroutine continuation for TranscriptionSession.connect. Each resumption stores the incoming
 * result, ORs the sign bit into label while keeping its other bits, and then calls session.connect
 * again with this same object.
 */
package speech.transcription;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import session.TranscriptionSession;

public final class TranscriptionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TranscriptionSession session;

    public TranscriptionContinuation(TranscriptionSession session, Continuation completion) {
        super(completion);
        this.session = session;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.session.connect(this);
    }
}
