/*
 * Runs three steps on the owner as a one-argument suspend block, in this order: resumeSession with
 * the stored offset, replayTerminalStreams for the stored session UUID, then flushMessages. invoke
 * builds a copy bound to the caller's continuation, runs it at once and always returns Unit,
 * whatever invokeSuspend returns.
 */
package app.relay;

import app.util.CoreUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.List;
import java.util.UUID;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StartRecordingCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final long offset;
    public final RelaySessionViewModel owner;
    public final UUID sessionId;

    public StartRecordingCoroutine(long offset, Continuation continuation, UUID sessionId, RelaySessionViewModel relaySessionViewModel) {
        super(1, continuation);
        this.owner = relaySessionViewModel;
        this.offset = offset;
        this.sessionId = sessionId;
    }

    @Override
    public final Object invoke(Object completion) {
        Unit unit = Unit.INSTANCE;
        StartRecordingCoroutine startRecordingCoroutine = new StartRecordingCoroutine(this.offset, (Continuation) completion, this.sessionId, this.owner);
        startRecordingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption result is rethrown before any owner method is called.
        CoreUtils.throwIfFailed(result);
        List list = RelaySessionViewModel.features;
        RelaySessionViewModel relaySessionViewModel = this.owner;
        relaySessionViewModel.resumeSession(this.offset);
        relaySessionViewModel.replayTerminalStreams(this.sessionId);
        relaySessionViewModel.flushMessages();
        return Unit.INSTANCE;
    }
}
