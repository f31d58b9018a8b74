/*
 * Recomposition callback that redraws the connection status badge for a captured LinkQuality.
 * Whatever value mode holds, invoke does the same thing. It casts the first argument to the
 * Composer, reads and discards the incoming changed count, and calls ConnectionStatusBadge with
 * the captured state and the captured flags after updateChangedFlags.
 */
package app.terminal;

import app.relay2.LinkQuality;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChangedFlagsLambda implements Function2 {
    public final int mode;
    public final LinkQuality state;
    public final int changedFlags;

    public ChangedFlagsLambda(LinkQuality connectionState, int changedFlags, int mode) {
        this.mode = mode;
        this.state = connectionState;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changed).intValue();
                // The flags passed on are the ones captured at construction with the lowest bit
                // ORed in, not the ones handed to invoke.
                int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FormComposablesKt.ConnectionStatusBadge(this.state, composer, changedInstance);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changed).intValue();
                int changedInstance2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FormComposablesKt.ConnectionStatusBadge(this.state, composer2, changedInstance2);
                return Unit.INSTANCE;
        }
    }
}
