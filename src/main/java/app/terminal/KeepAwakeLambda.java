/*
 * Provides three composable bodies chosen by selector over one UiState and one
 * RelaySessionViewModel. Selectors 0 and 1 pass both on to the row and section content functions;
 * every other value draws a material3 Switch checked by keepScreenAwake, whose change callback is
 * a remembered setter reference on the model.
 */
package app.terminal;

import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.ComposeInterop;
import app.relay.RelaySessionViewModel;
import app.relay.UiState;

public final class KeepAwakeLambda implements kotlin.jvm.functions.Function2 {
    public final int selector;
    public final UiState state;
    public final RelaySessionViewModel model;

    /**
     * This constructor fixes selector 2, so its instances always draw the switch.
     */
    public KeepAwakeLambda(UiState uiState, RelaySessionViewModel itemOptions) {
        this.selector = 2;
        this.state = uiState;
        this.model = itemOptions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The incoming flags are only unboxed; the forwarded flags are always derived
                    // from the constant 1.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    FormComposablesKt.rowContent(this.state, this.model, composer, changedFlags);
                    break;
                }
            case 1:
                {
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                    FormComposablesKt.sectionContent(this.state, this.model, composer2, changedFlags2);
                    break;
                }
            default:
                {
                    Composer composer3 = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The switch is kept without redrawing only when the two low flag bits equal 2
                    // on a skipping composer; 0, 1 or 3 always draw.
                    if ((intValue & 3) != 2 || !composer3.getSkipping()) {
                        boolean keepScreenAwake = this.state.keepScreenAwake;
                        RelaySessionViewModel itemOptions = this.model;
                        boolean changed = composer3.changedInstance(itemOptions);
                        Object objO = composer3.rememberedValue();
                        // The setter is rebuilt when a different model instance arrives or nothing
                        // is remembered yet, so toggles never reach an earlier model.
                        if (changed || objO == Composer.Companion.getEmpty()) {
                            // The first commit builds this reference as app.ui.BridgeFunction kind 6 (a merged
                            // class not in the build); the Kotlin reference is the same FunctionReferenceImpl.
                            kotlin.jvm.internal.FunctionReferenceImpl bridgeFunction = ComposeInterop.keepScreenAwakeSetter(itemOptions);
                            composer3.updateRememberedValue(bridgeFunction);
                            objO = bridgeFunction;
                        }
                        // The first commit calls a shrunk form of material3 Switch (checked, onCheckedChange,
                        // null, false, null); here the full form with its defaults (mask 116: modifier,
                        // enabled, colors, interaction source), so the switch is enabled.
                        SwitchKt.Switch(keepScreenAwake, (kotlin.jvm.functions.Function1) (kotlin.jvm.internal.FunctionReferenceImpl) objO, null, null, false, null, null, composer3, 0, 116);
                    } else {
                        composer3.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
        // Cases 0 and 1 break out of the switch and return here; the default case returns on its
        // own.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * i is never read; only i2 sets the selector, so 0 and 1 reach the forwarding cases.
     */
    public KeepAwakeLambda(UiState uiState, RelaySessionViewModel itemOptions, int i, int i2) {
        this.selector = i2;
        this.state = uiState;
        this.model = itemOptions;
    }
}
