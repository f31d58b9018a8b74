/*
 * Loads the Git history once, as a coroutine body, using the captured session, view model, focus
 * manager, keyboard controller, language and two state holders. It follows the SuspendLambda
 * pattern: create copies the captured values into a new instance bound to a continuation, and
 * invokeSuspend does the work. The body has no suspension point, so it completes in a single call
 * and returns Unit.
 */
package app.workspace;

import app.relay2.Language;
import app.workspace2.SessionState;


public final class InitialLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SessionState host;
    public final app.relay.RelaySessionViewModel repository;
    public final androidx.compose.ui.focus.FocusManager scope;
    public final androidx.compose.ui.platform.SoftwareKeyboardController hostState;
    public final Language strings;
    public final androidx.compose.runtime.MutableState tabState;
    public final androidx.compose.runtime.MutableState resultState;

    /**
     * The sixth argument becomes tabState and the seventh resultState, and create passes them back
     * in the same order.
     */
    public InitialLoadCoroutine(SessionState sessionState, app.relay.RelaySessionViewModel repository, androidx.compose.ui.focus.FocusManager scope, androidx.compose.ui.platform.SoftwareKeyboardController hostState, Language language, androidx.compose.runtime.MutableState initialResult, androidx.compose.runtime.MutableState flagState2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.host = sessionState;
        this.repository = repository;
        this.scope = scope;
        this.hostState = hostState;
        this.strings = language;
        this.tabState = initialResult;
        this.resultState = flagState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        // invoke does not run this instance. It builds a copy bound to the new continuation through
        // create and runs that copy with unit.
        InitialLoadCoroutine coroutine = (InitialLoadCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InitialLoadCoroutine(this.host, this.repository, this.scope, this.hostState, this.strings, this.tabState, this.resultState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any work, so gitHistory runs only on a
        // successful start.
        kotlin.ResultKt.throwOnFailure(obj);
        // Every load started from here passes true as the last argument.
        ChatComposables.gitHistory(this.host, this.repository, this.scope, this.hostState, this.strings, this.tabState, this.resultState, true);
        return kotlin.Unit.INSTANCE;
    }
}
