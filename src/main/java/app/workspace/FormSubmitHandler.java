/*
 * Reloads the workspace on callback, ignoring the tagged result it receives. It calls
 * screens.WorkspaceComposables.refreshWorkspace with the session, view model, focus manager,
 * keyboard controller, language and three state holders it was built with. GitActionLauncher
 * passes it to sendRequest as the follow-up after a checkout.
 */
package app.workspace;

import app.relay2.Language;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceTaggedValue;


public final class FormSubmitHandler implements kotlin.jvm.functions.Function1 {
    public final SessionState host;
    public final app.relay.RelaySessionViewModel repository;
    public final Language strings;
    public final androidx.compose.runtime.MutableState tabState;
    public final androidx.compose.ui.platform.SoftwareKeyboardController hostState;
    public final androidx.compose.runtime.MutableState busyState;
    public final androidx.compose.runtime.MutableState resultState;
    public final androidx.compose.ui.focus.FocusManager scope;

    /**
     * The sixth argument is stored as tabState and the seventh as busyState, whatever the
     * parameter names say. refreshWorkspace then receives them in the order tabState, busyState,
     * resultState.
     */
    public FormSubmitHandler(SessionState sessionState, app.relay.RelaySessionViewModel itemOptions, androidx.compose.ui.focus.FocusManager scope, androidx.compose.ui.platform.SoftwareKeyboardController hostState, Language language, androidx.compose.runtime.MutableState flagState, androidx.compose.runtime.MutableState tabState, androidx.compose.runtime.MutableState resultState) {
        this.host = sessionState;
        this.repository = itemOptions;
        this.scope = scope;
        this.hostState = hostState;
        this.strings = language;
        this.tabState = flagState;
        this.busyState = tabState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The value must be non-null, or checkNotNullParameter throws, but its content is never
        // read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((WorkspaceTaggedValue) obj, "it");
        screens.WorkspaceComposables.refreshWorkspace(this.host, this.repository, this.scope, this.hostState, this.strings, this.tabState, this.busyState, this.resultState);
        return kotlin.Unit.INSTANCE;
    }
}
