/*
 * Composes ChatComposables.renderShellPanel again whenever Compose calls it with a composer. It
 * uses the UI state, session, view model, availability policy and close callback captured at
 * construction.
 */
package app.workspace;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart of ChatComposables.renderShellPanel (the first commit's r0.y_2 kind 1). */
public final class ShellPanelRestart implements Function2 {
    public final app.relay.UiState uiState;
    public final app.workspace2.SessionState session;
    public final app.relay.RelaySessionViewModel options;
    public final app.workspace2.WorkspaceAvailabilityPolicy policy;
    public final Function0 onClose;
    /**
     * The changed flags of the original call, reused unchanged on every restart.
     */
    public final int changed;

    public ShellPanelRestart(app.relay.UiState uiState, app.workspace2.SessionState session, app.relay.RelaySessionViewModel options,
            app.workspace2.WorkspaceAvailabilityPolicy policy, Function0 onClose, int changed, int kind) {
        this.uiState = uiState;
        this.session = session;
        this.options = options;
        this.policy = policy;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ChatComposables.renderShellPanel(uiState, session, options, policy, onClose, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
