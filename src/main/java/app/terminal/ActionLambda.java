/*
 * Lets a composition call one of three option composables again later, through a two-argument
 * function that holds the same UI state, view model and callback. The variant fixed at
 * construction picks the composable: OptionsSection for 0, OptionsActions for 1, and OptionsHeader
 * for any other value. invoke takes the composer as its first argument and ignores the second.
 */
package app.terminal;

import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Only 0 and 1 get their own case; every other value falls through to OptionsHeader.
     */
    public final int variant;
    public final UiState uiState;
    public final RelaySessionViewModel itemOptions;
    public final Function0 callback;
    /**
     * These are the change flags from the first call, passed again on each call.
     */
    public final int changed;

    public ActionLambda(UiState uiState, RelaySessionViewModel itemOptions, Function0 callback, int changed, int variant) {
        this.variant = variant;
        this.uiState = uiState;
        this.itemOptions = itemOptions;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0: {
                // Bit 0 is set before the flags are adjusted. For example, stored flags of 4
                // become 5, so the called composable gets its force bit each time.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                FormComposablesKt.OptionsSection(uiState, itemOptions, callback, composer, flags);
                break;
            }
            case 1: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                FormComposablesKt.OptionsActions(uiState, itemOptions, callback, composer, flags);
                break;
            }
            default: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                FormComposablesKt.OptionsHeader(uiState, itemOptions, callback, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
