/*
 * Clears a boolean MutableState by writing false and then invokes the stored Function0, returning
 * Unit; kind 0 and every other kind value take exactly the same steps.
 */
package app.terminal;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class DismissAndInvokeAction implements Function0 {
    public final int kind;
    public final Function0 onConfirm;
    public final MutableState state;

    public DismissAndInvokeAction(Function0 function0, MutableState mutableState, int kind) {
        this.kind = kind;
        this.onConfirm = function0;
        this.state = mutableState;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            default: {
                // The state is set to false before onConfirm runs, so the wrapped action already
                // sees it cleared.
                this.state.setValue(Boolean.FALSE);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            }
            case 0: 
        }
        this.state.setValue(Boolean.FALSE);
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
