package app.terminal;

import h2.ClickListener;
import h2.FormState;
import kotlin.jvm.functions.Function0;
import m1.ActionsHandler;
import kotlin.Unit;

/**
 * Calls ActionsHandler.a on controller first, then calls a on the listener if one is present. The
 * listener is declared as FormState but must be a ClickListener, or the cast throws. A null
 * listener is skipped.
 */
public final class DisposeCallback implements Function0 {
    public final int variant;
    public final ActionsHandler controller;
    public final FormState listener;

    public DisposeCallback(ActionsHandler controller, FormState listener, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object a() {
        switch (this.variant) {
            case 0:
                ActionsHandler.a(this.controller);
                FormState currentListener = this.listener;
                if (currentListener != null) {
                    ((ClickListener) currentListener).a();
                }
                return Unit.INSTANCE;
            default:
                ActionsHandler.a(this.controller);
                FormState otherListener = this.listener;
                if (otherListener != null) {
                    ((ClickListener) otherListener).a();
                }
                return Unit.INSTANCE;
        }
    }
}
