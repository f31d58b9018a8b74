/*
 * Routes one event to one of four handlers on a ScreenState, chosen by the kind given at
 * construction. Kind 0 stores a Boolean in enabledState, kind 1 applies a w_2 text event, and
 * every higher kind passes the j_2 request's a to owner.undoManager.b.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui.compose.g_2;
import app.ui.compose.n0;
import v0.e1_2;
import v0.p1_2;
import v0.x_2;
import w2.j_2;
import w2.w_2;
import kotlin.Unit;

public final class ProfileActionCallback implements c_2 {

    public final int kind;
    public final ScreenState owner;

    public ProfileActionCallback(ScreenState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object k(Object event) {
        // kind picks the handler: 0 and 1 return Unit.INSTANCE, 2 drops the undo result and returns Unit.INSTANCE,
        // any other kind returns that result.
        switch (kind) {
            case 0: {
                Boolean value = (Boolean) event;
                // Unboxing throws NullPointerException on a null event before enabledState
                // changes.
                value.booleanValue();
                owner.enabledState.setValue(value);
                return Unit.INSTANCE;
            }
            case 1: {
                ScreenState owner = this.owner;
                e1_2 pressState = owner.pressState;
                w_2 event2 = (w_2) event;
                String text = event2.a.e;
                g_2 annotatedText = owner.annotatedText;
                // A null annotatedText compares as null, so any non-null text counts as changed.
                boolean textChanged = !Intrinsics.areEqual(text, annotatedText != null ? annotatedText.e : null);
                if (textChanged) {
                    ScreenState owner2 = this.owner;
                    SelectionMode none = SelectionMode.None;
                    owner2.handleState.setValue(none);
                    // Clears pressState if it was set, otherwise touchState, so only one of them
                    // changes per event.
                    if (((Boolean) pressState.getValue()).booleanValue()) {
                        pressState.setValue(Boolean.FALSE);
                    } else {
                        this.owner.touchState.setValue(Boolean.FALSE);
                    }
                }
                // Both offsets collapse to the same n0.b value on every text event, changed or
                // not.
                long j = n0.b;
                this.owner.setStartOffset(j);
                this.owner.setEndOffset(j);
                this.owner.onTextChanged.k(event2);
                p1_2 scopeUpdate = this.owner.composition;
                x_2 observer = scopeUpdate.a;
                // The composition is notified through s only when its observer a exists.
                if (observer != null) {
                    observer.s(scopeUpdate, null);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                j_2 request = (j_2) event;
                owner.undoManager.b(request.a);
                return Unit.INSTANCE;
            }
            default: {
                j_2 request = (j_2) event;
                return owner.undoManager.b(request.a);
            }
        }
    }
}
