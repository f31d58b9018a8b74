/*
 * Sends a "git_remote" workspace operation to the relay session when invoked, then hands off to a
 * refresh step. It first marks the submitting state true, then wraps the stored kind string as the
 * single map field "kind" and passes the operation to ChatComposables.sendRequest with a fresh
 * random request id. A RefreshLaunchAction, built from the same session, focus, keyboard, language
 * and state holders, is passed as the follow-up callback.
 */
package app.workspace;

import app.relay2.Language;
import app.workspace2.MapValue;
import app.workspace2.SessionState;
import app.workspace2.StringValue;
import app.workspace2.WorkspaceOperation;


import java.util.List;
import java.util.UUID;

public final class AddRemoteAction implements kotlin.jvm.functions.Function0 {
    public final String kind;
    public final SessionState host;
    public final androidx.compose.ui.focus.FocusManager scope;
    public final Language strings;
    public final app.relay.RelaySessionViewModel repository;
    public final androidx.compose.ui.platform.SoftwareKeyboardController hostState;
    public final androidx.compose.runtime.MutableState submitting;
    public final androidx.compose.runtime.MutableState busyState;
    public final androidx.compose.runtime.MutableState resultState;
    public final androidx.compose.runtime.MutableState errorState;

    /**
     * Fields are filled by position, not by parameter name: the eighth argument becomes busyState,
     * the ninth errorState and the tenth resultState.
     */
    public AddRemoteAction(String str, androidx.compose.runtime.MutableState flagState, SessionState sessionState, app.relay.RelaySessionViewModel repository, androidx.compose.ui.focus.FocusManager scope, androidx.compose.ui.platform.SoftwareKeyboardController hostState, Language language, androidx.compose.runtime.MutableState initialResult, androidx.compose.runtime.MutableState flagState2, androidx.compose.runtime.MutableState errorResult) {
        this.kind = str;
        this.submitting = flagState;
        this.host = sessionState;
        this.repository = repository;
        this.scope = scope;
        this.hostState = hostState;
        this.strings = language;
        this.busyState = initialResult;
        this.errorState = flagState2;
        this.resultState = errorResult;
    }

    @Override
    public final Object invoke() {
        // This is set before the request is built, so the submitting flag is already true when
        // sendRequest runs.
        this.submitting.setValue(Boolean.TRUE);
        kotlin.Pair[] fieldArr = new kotlin.Pair[1];
        String str = this.kind;
        fieldArr[0] = new kotlin.Pair("kind", new StringValue(str));
        List list = kotlin.collections.ArraysKt.toList(fieldArr);
        WorkspaceOperation workspaceOperation = new WorkspaceOperation("git_remote", new MapValue(list));
        // Each invocation gets a new UUID, so two taps send two requests with different ids.
        String uuid = UUID.randomUUID().toString();
        ChatComposables.sendRequest(this.repository, this.host, this.scope, this.hostState, this.strings, this.busyState, this.errorState, workspaceOperation, uuid, new RefreshLaunchAction(this.host, this.repository, this.scope, this.hostState, this.strings, this.busyState, this.errorState, this.resultState));
        return kotlin.Unit.INSTANCE;
    }
}
