/*
 * Clears focus without forcing it and then hides the software keyboard, as a no-argument callback
 * built from a FocusManager and an optional keyboard controller. Both variant branches run the
 * same steps and return Unit.
 */
package app.terminal;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.platform.CompositionLocalsKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;

public final class DisposeCallback implements Function0 {
    public final int variant;
    public final FocusManager controller;
    /**
     * May be null, in which case invoke only clears focus. controller has no null check, so it
     * must be non-null.
     */
    public final SoftwareKeyboardController listener;

    public DisposeCallback(FocusManager controller, SoftwareKeyboardController listener, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.controller.clearFocus(false);
                SoftwareKeyboardController currentListener = this.listener;
                if (currentListener != null) {
                    currentListener.hide();
                }
                return Unit.INSTANCE;
            default:
                this.controller.clearFocus(false);
                SoftwareKeyboardController otherListener = this.listener;
                if (otherListener != null) {
                    otherListener.hide();
                }
                return Unit.INSTANCE;
        }
    }
}
