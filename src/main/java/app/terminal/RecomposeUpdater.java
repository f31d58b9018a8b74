/*
 * Replays a FormComposablesKt.OptionsItem call with a stored UiState, RelaySessionViewModel, width
 * and value callback when invoked with a Composer and a changed int, then returns Unit. Both
 * switch branches make the identical call, so variant does not change the output.
 */
package app.terminal;

import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class RecomposeUpdater implements Function2 {
    public final int variant;
    public final UiState model;
    public final RelaySessionViewModel options;
    public final int width;
    public final Function1 onValue;
    public final int flags;

    public RecomposeUpdater(UiState uiState, RelaySessionViewModel itemOptions, int width, Function1 onValue, int flags, int variant) {
        this.variant = variant;
        this.model = uiState;
        this.options = itemOptions;
        this.width = width;
        this.onValue = onValue;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // flags | 1 sets the lowest bit before updateChangedFlags, so flags 6 gives 7 and
                // flags 7 stays 7. The changed int passed to invoke is only unboxed, so a null or
                // non-Number argument throws.
                FormComposablesKt.OptionsItem(this.model, this.options, this.width, this.onValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                FormComposablesKt.OptionsItem(this.model, this.options, this.width, this.onValue, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
