/*
 * Runs when a commit request is answered. It resets the commit input, drops focus and the
 * on-screen keyboard, then starts a workspace refresh with the same states the panel holds. The
 * reply argument is never read.
 */
package app.workspace;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import app.relay.RelaySessionViewModel;
import app.relay2.Language;
import app.workspace2.SessionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The reply of git_commit (gitCommit's callback): the message is cleared, the commit bar closes
 * with the keyboard, and the git panel refreshes (summary and the changes list).
 */
public final class GitCommitCallback implements Function1 {
    public final SoftwareKeyboardController keyboard;
    public final FocusManager focusManager;
    public final RelaySessionViewModel options;
    public final Language language;
    public final MutableState message;
    public final MutableState commitBarOpen;
    public final MutableState diffFile;
    public final MutableState activeTab;
    public final SessionState session;

    public GitCommitCallback(SoftwareKeyboardController keyboard, FocusManager focusManager, RelaySessionViewModel options,
            Language language, MutableState message, MutableState commitBarOpen, MutableState diffFile, MutableState activeTab,
            SessionState session) {
        this.keyboard = keyboard;
        this.focusManager = focusManager;
        this.options = options;
        this.language = language;
        this.message = message;
        this.commitBarOpen = commitBarOpen;
        this.diffFile = diffFile;
        this.activeTab = activeTab;
        this.session = session;
    }

    @Override
    public Object invoke(Object reply) {
        this.message.setValue("");
        // The commit bar is closed before refreshWorkspace is called, so the refresh receives it
        // already closed.
        this.commitBarOpen.setValue(Boolean.FALSE);
        // clearFocus(false) asks focus to clear without forcing it. The keyboard controller may be
        // null, hence the check before hide.
        this.focusManager.clearFocus(false);
        if (this.keyboard != null) {
            this.keyboard.hide();
        }
        // The keyboard is passed on even when it is null, so refreshWorkspace must accept a
        // missing controller.
        screens.WorkspaceComposables.refreshWorkspace(this.session, this.options, this.focusManager, this.keyboard, this.language,
                this.diffFile, this.commitBarOpen, this.activeTab);
        return Unit.INSTANCE;
    }
}
