package app.terminal;

import app.relay.ItemOptions;
import app.relay.UiState;
import app.ui.BridgeFunction;

/**
 * Holds one of three two-argument bodies, picked by selector. The two-argument constructor always
 * sets 2, the keep-screen-awake switch. The four-argument constructor takes the selector from i2
 * and ignores i.
 */
public final class KeepAwakeLambda implements kotlin.jvm.functions.Function2 {
    public final int selector;
    public final UiState state;
    public final ItemOptions model;

    public KeepAwakeLambda(UiState uiState, ItemOptions itemOptions) {
        this.selector = 2;
        this.state = uiState;
        this.model = itemOptions;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                {
                    v0.r_2 composer = (v0.r_2) obj;
                    ((Integer) obj2).getClass();
                    int changedFlags = v0.b_2.B(1);
                    FormComposablesKt.rowContent(this.state, this.model, composer, changedFlags);
                    break;
                }
            case 1:
                {
                    v0.r_2 composer2 = (v0.r_2) obj;
                    ((Integer) obj2).getClass();
                    int changedFlags2 = v0.b_2.B(1);
                    FormComposablesKt.sectionContent(this.state, this.model, composer2, changedFlags2);
                    break;
                }
            default:
                {
                    v0.r_2 composer3 = (v0.r_2) obj;
                    int intValue = (Integer) obj2;
                    // The second argument is false only when the low two bits equal 2. For
                    // example, 2 gives false, while 3 and 0 give true.
                    if (composer3.R(intValue & 1, (intValue & 3) != 2)) {
                        boolean keepScreenAwake = this.state.keepScreenAwake;
                        ItemOptions itemOptions = this.model;
                        // The setKeepScreenAwake binding is rebuilt on the first pass and whenever
                        // itemOptions changes. This keeps the switch from calling into an earlier
                        // model.
                        boolean changed = composer3.h(itemOptions);
                        Object objO = composer3.O();
                        if (changed || objO == v0.n_2.a) {
                            BridgeFunction bridgeFunction = new BridgeFunction(1, itemOptions, ItemOptions.class, "setKeepScreenAwake",
                                    "setKeepScreenAwake(Z)V", 0, 0, 6);
                            composer3.j0(bridgeFunction);
                            objO = bridgeFunction;
                        }
                        androidx.compose.material3.a_2.a(keepScreenAwake, (kotlin.jvm.functions.Function1) (kotlin.jvm.internal.FunctionReferenceImpl) objO, null, false, null, composer3, 0);
                    } else {
                        composer3.U();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
        // Cases 0 and 1 break out to here; the default branch returns directly.
        return kotlin.Unit.INSTANCE;
    }

    public KeepAwakeLambda(UiState uiState, ItemOptions itemOptions, int i, int i2) {
        this.selector = i2;
        this.state = uiState;
        this.model = itemOptions;
    }
}
