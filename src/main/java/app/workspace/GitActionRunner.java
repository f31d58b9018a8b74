package app.workspace;

import app.workspace2.WorkspaceGitChange;
import app.workspace2.SessionState;
import app.relay.ItemOptions;
import app.relay2.Language;
import app.compat.FormState;
import app.navigation.ActionsHandler;
import app.runtime.FlagState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Opens the diff for row. Both branches make the identical call, so mode does not change
 * behaviour.
 */
public final class GitActionRunner implements Function0 {

    public final int mode;

    public final WorkspaceGitChange row;
    public final FlagState stagedState;
    public final ItemOptions palette;
    public final SessionState uiState;
    public final ActionsHandler navigator;
    public final FormState dialogs;
    public final Language labels;
    public final FlagState commitState;

    public GitActionRunner(WorkspaceGitChange row, FlagState stagedState,
                           ItemOptions palette, SessionState uiState, ActionsHandler navigator, FormState dialogs,
                           Language labels, FlagState commitState, int mode) {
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
                ChatComposables.gitDiff(stagedState, palette, uiState, navigator, dialogs, labels, commitState, row);
                return Unit.INSTANCE;

            default:
                ChatComposables.gitDiff(stagedState, palette, uiState, navigator, dialogs, labels, commitState, row);
                return Unit.INSTANCE;
        }
    }
}
