package app.terminal;

import app.relay.ItemOptions;
import app.relay.UiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Body for ItemOptionsSheet. The names do not match the types: sheetState is a Function0 and
 * onDismiss is a v0.w0_2.
 */
public final class ModalBottomSheetContent implements Function3 {
    public final UiState stateHolder;
    public final ItemOptions dataSource;
    public final Function0 sheetState;
    public final v0.w0_2 onDismiss;

    public ModalBottomSheetContent(UiState uiState, ItemOptions itemOptions, Function0 function0, v0.w0_2 onDismiss) {
        this.stateHolder = uiState;
        this.dataSource = itemOptions;
        this.sheetState = function0;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        t.r_2 modalSheetScope = (t.r_2) obj;
        v0.r_2 composer = (v0.r_2) obj2;
        int changed = (Integer) obj3;
        Intrinsics.checkNotNullParameter(modalSheetScope, "$this$ModalBottomSheet");
        // This check compares bits 17 against 16, not 3 against 2 as the two-argument lambdas here
        // do.
        if (composer.R(changed & 1, (changed & 17) != 16)) {
            Object remembered = composer.O();
            if (remembered == v0.n_2.a) {
                // onHide wraps onDismiss with code 6 and is created only when O() yields v0.n_2.a.
                // Otherwise the object O() returned is used.
                remembered = new ValueUpdater(this.onDismiss, 6);
                composer.j0(remembered);
            }
            Function0 onHide = (Function0) remembered;
            AppScreensKt.ItemOptionsSheet(this.stateHolder, this.dataSource, this.sheetState, onHide, composer, 3072);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
