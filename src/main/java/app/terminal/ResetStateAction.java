/*
 * Clears a MutableState by writing null and then calls FormComposablesKt.afterReset with the
 * stored Context, returning Unit; kinds 0, 1 and any other value run identical steps.
 */
package app.terminal;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import v0.MutableState;
import kotlin.Unit;

public final class ResetStateAction implements Function0 {
    public final int kind;
    public final Context context;
    public final MutableState state;

    public ResetStateAction(Context context, MutableState state, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            default: {
                // The state is already null when afterReset runs, because the write happens first
                // in every branch.
                this.state.setValue(null);
                FormComposablesKt.afterReset(this.context);
                return Unit.INSTANCE;
            }
            case 1: {
                this.state.setValue(null);
                FormComposablesKt.afterReset(this.context);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        this.state.setValue(null);
        FormComposablesKt.afterReset(this.context);
        return Unit.INSTANCE;
    }
}
