/*
 * Keeps the four arguments of one panel call plus its changed flags so the composition can run
 * that panel again. kind picks which of the two composables invoke calls, and both take the same
 * argument list in the same order.
 */
package app.workspace;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.relay.RelaySessionViewModel;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceAvailabilityPolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart of a workspace panel with the arguments of its last call: kind 0 FilePreview (also
 * written ComposableRestarter), kind 1 SourceControlPanel.
 */
public final class PanelRestart implements Function2 {
    public final SessionState state;
    public final RelaySessionViewModel options;
    public final WorkspaceAvailabilityPolicy policy;
    public final Function0 onClose;
    public final int changed;
    public final int kind;

    public PanelRestart(SessionState state, RelaySessionViewModel options, WorkspaceAvailabilityPolicy policy, Function0 onClose,
            int changed, int kind) {
        this.state = state;
        this.options = options;
        this.policy = policy;
        this.onClose = onClose;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The flags are computed once for either branch: the stored changed value with its lowest
        // bit set, so the restarted panel runs instead of skipping.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Only 0 selects FilePreview; every other kind value goes to SourceControlPanel.
        if (this.kind == 0) {
            ChatComposables.FilePreview(this.state, this.options, this.policy, this.onClose, (Composer) composer, flags);
        } else {
            SourceControlPanelKt.SourceControlPanel(this.state, this.options, this.policy, this.onClose, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
