/*
 * Wraps an action and a MutableState as a one-argument function in two variants. Variant 0 treats
 * the state as a nullable selection and runs the action only when nothing is selected. Any other
 * variant runs the action only when both the argument and the state are true, then resets the
 * state to false.
 */
package app.terminal;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ResetCallback implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final Function0 action;
    public final MutableState state;

    public ResetCallback(Function0 action, MutableState state, int variant) {
        this.variant = variant;
        this.action = action;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        Function0 action = this.action;
        switch (variant) {
            case 0: {
                float spacing = TextComposables.spacing;
                // An open selection is cleared first; only then does the action run
                if (state.getValue() != null) {
                    state.setValue(null);
                } else {
                    action.invoke();
                }
                return unit;
            }
            default:
                // For example, argument true with state true runs the action, while argument false
                // or state false skips it.
                if ((Boolean) obj && (Boolean) state.getValue()) {
                    action.invoke();
                }
                // This runs in every case of this variant, so a second call does nothing until
                // something sets the state back to true.
                state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
