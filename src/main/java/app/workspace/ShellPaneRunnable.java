/*
 * Zero-argument callback with four modes that share one set of fields. Modes 0 and 1 both call
 * ChatComposables.gitCommit with the captured focus manager, keyboard controller, states, store,
 * view model and language, and differ only in the final boolean. Mode 2 sets confirmed to true and
 * calls WorkspaceComposables.refreshWorkspace. Mode 3 also sets confirmed to true, then either
 * searches files or reloads the store's current path, depending on two boolean states. The shell,
 * owner and callback fields hold different types in different modes, so each constructor must set
 * a matching mode.
 */
package app.workspace;

import app.workspace2.SessionState;
import app.workspace2.WorkspaceAvailabilityPolicy;


import kotlin.jvm.functions.Function0;



import app.relay2.Language;


public final class ShellPaneRunnable implements Function0 {
    public final int mode;
    public final androidx.compose.runtime.MutableState confirmed;
    /**
     * Typed Object because modes 0-2 keep a FocusManager here and mode 3 keeps a
     * WorkspaceAvailabilityPolicy; owner and callback likewise hold either a keyboard controller
     * and a Language, or two MutableStates.
     */
    public final Object shell;
    public final Object owner;
    public final androidx.compose.runtime.MutableState busy;
    public final SessionState store;
    public final app.relay.RelaySessionViewModel actions;
    public final Object callback;
    public final androidx.compose.runtime.MutableState flagged;
    public final androidx.compose.runtime.MutableState dismissed;

    /**
     * Always builds mode 2, the refresh action.
     */
    public ShellPaneRunnable(androidx.compose.ui.platform.SoftwareKeyboardController owner, androidx.compose.ui.focus.FocusManager shell, app.relay.RelaySessionViewModel actions, Language callback, androidx.compose.runtime.MutableState confirmed,
            androidx.compose.runtime.MutableState busy, androidx.compose.runtime.MutableState flagged, androidx.compose.runtime.MutableState dismissed, SessionState store) {
        mode = 2;
        this.confirmed = confirmed;
        this.store = store;
        this.actions = actions;
        this.shell = shell;
        this.owner = owner;
        this.callback = callback;
        this.busy = busy;
        this.flagged = flagged;
        this.dismissed = dismissed;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    androidx.compose.ui.focus.FocusManager shell = (androidx.compose.ui.focus.FocusManager) this.shell;
                    androidx.compose.ui.platform.SoftwareKeyboardController owner = (androidx.compose.ui.platform.SoftwareKeyboardController) this.owner;
                    Language callback = (Language) this.callback;
                    // The final false is the only difference from mode 1.
                    ChatComposables.gitCommit(confirmed, shell, owner, busy, store, actions, callback, flagged, dismissed, false);
                    break;
                }
            case 1:
                {
                    androidx.compose.ui.focus.FocusManager shell = (androidx.compose.ui.focus.FocusManager) this.shell;
                    androidx.compose.ui.platform.SoftwareKeyboardController owner = (androidx.compose.ui.platform.SoftwareKeyboardController) this.owner;
                    Language callback = (Language) this.callback;
                    ChatComposables.gitCommit(confirmed, shell, owner, busy, store, actions, callback, flagged, dismissed, true);
                    break;
                }
            case 2:
                {
                    androidx.compose.ui.focus.FocusManager shell = (androidx.compose.ui.focus.FocusManager) this.shell;
                    androidx.compose.ui.platform.SoftwareKeyboardController owner = (androidx.compose.ui.platform.SoftwareKeyboardController) this.owner;
                    Language callback = (Language) this.callback;
                    Boolean yes = Boolean.TRUE;
                    confirmed.setValue(yes);
                    screens.WorkspaceComposables.refreshWorkspace(store, actions, shell, owner, callback, busy, flagged, dismissed);
                    break;
                }
            default:
                {
                    WorkspaceAvailabilityPolicy shell = (WorkspaceAvailabilityPolicy) this.shell;
                    androidx.compose.runtime.MutableState owner = (androidx.compose.runtime.MutableState) this.owner;
                    androidx.compose.runtime.MutableState callback = (androidx.compose.runtime.MutableState) this.callback;
                    Boolean yes = Boolean.TRUE;
                    confirmed.setValue(yes);
                    // busy must hold a non-null Boolean here, because unboxing null would throw.
                    boolean booleanValue = (Boolean) busy.getValue();
                    androidx.compose.runtime.MutableState flagged;
                    // Search only when both flags are set; otherwise reload the current directory.
                    if (booleanValue && (Boolean) (flagged = this.flagged).getValue()) {
                        ChatComposables.searchFiles(shell, this.actions, store, dismissed, owner, callback, flagged);
                    } else {
                        // The reload uses store.currentPath(), so the listing stays on the
                        // directory already shown.
                        ChatComposables.loadDirectory(shell, store, this.actions, store.currentPath(), false);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
        // Modes 0-2 break out of the switch and return here; mode 3 returns inside its own branch.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The mode passed must be 0 or 1. Only those modes cast fields to the FocusManager, keyboard
     * controller and Language stored by this constructor.
     */
    public ShellPaneRunnable(androidx.compose.runtime.MutableState confirmed, androidx.compose.ui.focus.FocusManager shell, androidx.compose.ui.platform.SoftwareKeyboardController owner, androidx.compose.runtime.MutableState busy, SessionState store,
            app.relay.RelaySessionViewModel actions, Language callback, androidx.compose.runtime.MutableState flagged, androidx.compose.runtime.MutableState dismissed, int mode) {
        this.mode = mode;
        this.confirmed = confirmed;
        this.shell = shell;
        this.owner = owner;
        this.busy = busy;
        this.store = store;
        this.actions = actions;
        this.callback = callback;
        this.flagged = flagged;
        this.dismissed = dismissed;
    }

    /**
     * Always builds mode 3; here owner and callback are the two MutableStates that searchFiles
     * receives.
     */
    public ShellPaneRunnable(SessionState store, androidx.compose.runtime.MutableState confirmed, androidx.compose.runtime.MutableState busy, androidx.compose.runtime.MutableState flagged,
            WorkspaceAvailabilityPolicy shell, app.relay.RelaySessionViewModel actions, androidx.compose.runtime.MutableState dismissed, androidx.compose.runtime.MutableState owner, androidx.compose.runtime.MutableState callback) {
        mode = 3;
        this.store = store;
        this.confirmed = confirmed;
        this.busy = busy;
        this.flagged = flagged;
        this.shell = shell;
        this.actions = actions;
        this.dismissed = dismissed;
        this.owner = owner;
        this.callback = callback;
    }
}
