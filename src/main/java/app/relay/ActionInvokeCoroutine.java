/*
 * Applies a stored TerminalPatch to a stored TerminalSemanticState as a two-argument suspend block
 * and returns whatever apply returns. invoke builds a copy bound to the caller's continuation and
 * runs it at once, while create builds the copy without running it. Both variant values take
 * identical paths.
 */
package app.relay;

import app.relay2.TerminalSemanticState;
import app.util.CoreUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import protocol.TerminalPatch;
import kotlin.Unit;

public final class ActionInvokeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the branch in invoke, create and invokeSuspend. Every branch does the same work and
     * passes the same value on to each copy, so 0 and any other value behave alike.
     */
    public final int variant;
    public final TerminalSemanticState state;
    public final TerminalPatch patch;

    public ActionInvokeCoroutine(TerminalSemanticState terminalSemanticState, TerminalPatch terminalPatchV22, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.state = terminalSemanticState;
        this.patch = terminalPatchV22;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.variant) {
            case 0:
                return new ActionInvokeCoroutine(this.state, this.patch, (Continuation) completion, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new ActionInvokeCoroutine(this.state, this.patch, (Continuation) completion, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new ActionInvokeCoroutine(this.state, this.patch, continuation, 0);
            default:
                return new ActionInvokeCoroutine(this.state, this.patch, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                // A failed resumption result is rethrown here, before the state is touched.
                CoreUtils.throwIfFailed(result);
                TerminalSemanticState terminalSemanticState = this.state;
                TerminalPatch patch = this.patch;
                return terminalSemanticState.apply(patch);
            default:
                CoreUtils.throwIfFailed(result);
                TerminalSemanticState terminalSemanticState2 = this.state;
                TerminalPatch patch2 = this.patch;
                return terminalSemanticState2.apply(patch2);
        }
    }
}
