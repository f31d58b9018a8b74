/*
 * Acts as a one-argument callback that ignores its tagged value after a null check and runs
 * WorkspaceComposables.refreshWorkspace. It passes the captured session, view model, focus
 * manager, keyboard controller, language and three state holders, unchanged, on every call.
 */
package app.workspace;

import app.relay2.Language;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceTaggedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RefreshLaunchAction implements Function1 {
    public final SessionState session;
    public final app.relay.RelaySessionViewModel itemOptions;
    public final androidx.compose.ui.focus.FocusManager actionsHandler;
    public final androidx.compose.ui.platform.SoftwareKeyboardController formState;
    public final Language language;
    public final androidx.compose.runtime.MutableState primaryState;
    public final androidx.compose.runtime.MutableState secondaryState;
    public final androidx.compose.runtime.MutableState tertiaryState;

    public RefreshLaunchAction(SessionState session, app.relay.RelaySessionViewModel itemOptions, androidx.compose.ui.focus.FocusManager actionsHandler, androidx.compose.ui.platform.SoftwareKeyboardController formState, Language language, androidx.compose.runtime.MutableState primaryState, androidx.compose.runtime.MutableState secondaryState, androidx.compose.runtime.MutableState tertiaryState) {
        this.session = session;
        this.itemOptions = itemOptions;
        this.actionsHandler = actionsHandler;
        this.formState = formState;
        this.language = language;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null WorkspaceTaggedValue. A null argument or one of another
        // type throws before any refresh starts.
        Intrinsics.checkNotNullParameter((WorkspaceTaggedValue) obj, "it");
        // Each invocation starts a fresh refresh with the same captured objects, so repeated calls
        // all act on the same shared states.
        screens.WorkspaceComposables.refreshWorkspace(session, itemOptions, actionsHandler, formState, language, primaryState, secondaryState, tertiaryState);
        return Unit.INSTANCE;
    }
}
