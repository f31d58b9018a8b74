package app.terminal;

import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Body for ItemOptionsSheet. The names do not match the types: sheetState is a Function0 and
 * onDismiss is a MutableState.
 */
public final class ModalBottomSheetContent implements Function3 {
    public final UiState stateHolder;
    public final RelaySessionViewModel dataSource;
    public final Function0 sheetState;
    public final androidx.compose.runtime.MutableState onDismiss;

    public ModalBottomSheetContent(UiState uiState, RelaySessionViewModel itemOptions, Function0 function0, androidx.compose.runtime.MutableState onDismiss) {
        this.stateHolder = uiState;
        this.dataSource = itemOptions;
        this.sheetState = function0;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope modalSheetScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int changed = (Integer) obj3;
        Intrinsics.checkNotNullParameter(modalSheetScope, "$this$ModalBottomSheet");
        // This check compares bits 17 against 16, not 3 against 2 as the two-argument lambdas here
        // do.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            Object remembered = composer.rememberedValue();
            if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // onHide wraps onDismiss with code 6 and is created only when O() yields Composer.Empty.
                // Otherwise the object O() returned is used.
                remembered = new ValueUpdater(this.onDismiss, 6);
                composer.updateRememberedValue(remembered);
            }
            Function0 onHide = (Function0) remembered;
            AppScreensKt.ItemOptionsSheet(this.stateHolder, this.dataSource, this.sheetState, onHide, composer, 3072);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
