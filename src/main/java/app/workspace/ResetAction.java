/*
 * A no-argument callback that clears the pending revision on the SessionState it was given.
 */
package app.workspace;

import app.workspace2.SessionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final int kind;
    public final SessionState callback;



    public ResetAction(SessionState viewModel, int i) {
        this.kind = i;
        this.callback = viewModel;
    }

    @Override
    public final Object invoke() {

        // Both kinds make the same call, so kind does not change the effect.
        switch (this.kind) {
            case 0:
                this.callback.setPendingRevision(null);
                break;
            default:
                this.callback.setPendingRevision(null);
                break;
        }
        return Unit.INSTANCE;

    }
}
