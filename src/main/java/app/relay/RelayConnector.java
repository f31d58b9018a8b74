/*
 * Runs connectRelay once for the captured view model, session and generation, as a suspendable
 * state machine. invoke builds a fresh copy through create and starts invokeSuspend with Unit. At
 * label 0 it calls connectRelay and, if that suspends, hands COROUTINE_SUSPENDED back to its
 * caller. On resumption at label 1 it rethrows any failure and otherwise completes with Unit.
 */
package app.relay;

import app.relay2.RelayCatSession;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine block that starts a voice capture (ActionFunctionReference kind 9 launches it):
 * runs connectRelay (RelayConnector.kt) for the session and the capture's generation.
 */
public final class RelayConnector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RelaySessionViewModel owner;
    public final RelayCatSession session;
    public final long generation;
    /**
     * State-machine position: 0 before the call, 1 after it; any other value throws.
     */
    public int label;

    public RelayConnector(RelaySessionViewModel owner, RelayCatSession session, long generation, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.session = session;
        this.generation = generation;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch runs on a new instance, so its label starts at 0.
        return new RelayConnector(this.owner, this.session, this.generation, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RelayConnector) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // Set before the call so a suspended run resumes in case 1 instead of calling
                // connectRelay again.
                this.label = 1;
                Object done = RelayConnectorKt.connectRelay(this.owner, this.session, this.generation, this);
                if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return done;
                }
                break;
            }
            case 1:
                // The resumed result is connectRelay's outcome; a failure is rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
