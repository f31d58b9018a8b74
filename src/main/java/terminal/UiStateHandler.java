/*
 * Re-runs the terminal workspace composable when Compose calls it with a composer, passing on the
 * UI state and view model captured at construction; the second argument is ignored.
 */
package terminal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

/** Restart of WorkspaceComposables.TerminalWorkspace (kinds 6, 7, 8: its three return points). */
public final class UiStateHandler implements Function2 {
    public final app.relay.UiState uiState;
    public final app.relay.RelaySessionViewModel actions;
    /**
     * Change flags captured from the call being restarted; invoke sets their lowest bit and passes
     * them through updateChangedFlags before calling the composable again.
     */
    public final int changed;
    public final int kind;

    public UiStateHandler(app.relay.UiState uiState, app.relay.RelaySessionViewModel actions, int changed, int kind) {
        this.uiState = uiState;
        this.actions = actions;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        screens.WorkspaceComposables.TerminalWorkspace(uiState, actions, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
