package errors;

import app.relay.WorkspaceReplicator;
import app.workspace2.FailedState;
import app.workspace2.GitNotInstalledState;
import app.workspace2.NotGitRepositoryState;
import app.workspace2.PathOutsideProjectState;
import app.workspace2.TimeoutState;
import app.workspace2.TooLargeState;
import app.workspace2.UnsupportedState;
import app.workspace2.WorkspaceWireError;

/**
 * Maps a workspace failure's wire code to its detail (README "Wire choices": not_git_repository,
 * git_not_installed, path_outside_project, timeout, too_large, unsupported; any other code is a
 * generic failure).
 */
public final class WireErrors {
    private WireErrors() {
    }

    public static WorkspaceReplicator toWorkspaceError(WorkspaceWireError error) {
        switch (error.code) {
            case "not_git_repository":
                return NotGitRepositoryState.INSTANCE;
            case "git_not_installed":
                return GitNotInstalledState.INSTANCE;
            case "path_outside_project":
                return PathOutsideProjectState.INSTANCE;
            case "timeout":
                return TimeoutState.INSTANCE;
            case "too_large":
                return TooLargeState.INSTANCE;
            case "unsupported":
                return UnsupportedState.INSTANCE;
            default:
                return FailedState.INSTANCE;
        }
    }
}
