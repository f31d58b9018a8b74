/*
 * A no-argument action that asks ChatComposables.trackPendingPath to run a git stage or unstage
 * for one change row's path. Mode 0 sends "git_unstage" and any other mode sends "git_stage",
 * passing along the captured policy, view model, staged state, session and language.
 */
package app.workspace;

import app.workspace2.WorkspaceGitChange;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.workspace2.SessionState;
import app.relay2.Language;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class GitStageActionRunner implements Function0 {

    /**
     * 0 selects unstaging; every other value selects staging.
     */
    public final int mode;

    public final WorkspaceGitChange row;
    public final WorkspaceAvailabilityPolicy actions;
    public final app.relay.RelaySessionViewModel palette;
    public final androidx.compose.runtime.MutableState stagedState;
    public final SessionState uiState;
    public final Language labels;

    public GitStageActionRunner(WorkspaceGitChange row, WorkspaceAvailabilityPolicy actions, app.relay.RelaySessionViewModel palette, androidx.compose.runtime.MutableState stagedState, SessionState uiState, Language labels, int mode) {
        this.mode = mode;
        this.row = row;
        this.actions = actions;
        this.palette = palette;
        this.stagedState = stagedState;
        this.uiState = uiState;
        this.labels = labels;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The same arguments as the default branch except the action name.
                ChatComposables.trackPendingPath(actions, palette, stagedState, uiState, labels, "git_unstage", row.path);
                return Unit.INSTANCE;

            default:
                ChatComposables.trackPendingPath(actions, palette, stagedState, uiState, labels, "git_stage", row.path);
                return Unit.INSTANCE;
        }
    }
}
