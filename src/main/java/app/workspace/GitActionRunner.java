/*
 * A no-argument action that calls ChatComposables.gitDiff with the captured states, view model,
 * session state, focus manager, keyboard controller, language and the change row. The mode field
 * selects a branch, but both branches make the same call. Instances only hold references; nothing
 * runs until invoke.
 */
package app.workspace;

import app.workspace2.WorkspaceGitChange;
import app.workspace2.SessionState;
import app.relay2.Language;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class GitActionRunner implements Function0 {

    /**
     * Read only by invoke, where every value leads to the same gitDiff call.
     */
    public final int mode;

    public final WorkspaceGitChange row;
    public final androidx.compose.runtime.MutableState stagedState;
    public final app.relay.RelaySessionViewModel palette;
    public final SessionState uiState;
    public final androidx.compose.ui.focus.FocusManager navigator;
    public final androidx.compose.ui.platform.SoftwareKeyboardController dialogs;
    public final Language labels;
    public final androidx.compose.runtime.MutableState commitState;

    public GitActionRunner(WorkspaceGitChange row, androidx.compose.runtime.MutableState stagedState,
                           app.relay.RelaySessionViewModel palette, SessionState uiState, androidx.compose.ui.focus.FocusManager navigator, androidx.compose.ui.platform.SoftwareKeyboardController dialogs,
                           Language labels, androidx.compose.runtime.MutableState commitState, int mode) {
        this.mode = mode;
        this.row = row;
        this.stagedState = stagedState;
        this.palette = palette;
        this.uiState = uiState;
        this.navigator = navigator;
        this.dialogs = dialogs;
        this.labels = labels;
        this.commitState = commitState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The row is passed last, after the captured states and controllers.
                ChatComposables.gitDiff(stagedState, palette, uiState, navigator, dialogs, labels, commitState, row);
                return Unit.INSTANCE;

            default:
                ChatComposables.gitDiff(stagedState, palette, uiState, navigator, dialogs, labels, commitState, row);
                return Unit.INSTANCE;
        }
    }
}
