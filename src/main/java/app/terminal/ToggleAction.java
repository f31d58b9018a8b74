/*
 * Click callbacks that hand a toggle update to updateToggle, together with the captured scope,
 * checked state, animatable, padding and animation spec. Kind 0 passes the negation of the current
 * checked value, so each call flips it; any other kind always passes false. The five-argument
 * constructor always builds kind 0, while the six-argument one takes kind as its last argument.
 */
package app.terminal;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.MutableState;

public final class ToggleAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final MutableState $checkedState;

    public final kotlinx.coroutines.CoroutineScope $scope;

    public final Animatable $colors;

    public final float $padding;

    public final AnimationSpec $shape;

    public ToggleAction(MutableState flagState, kotlinx.coroutines.CoroutineScope coroutineScope, Animatable configVar, float f, AnimationSpec scopeHolder) {
        this.kind = 0;
        this.$checkedState = flagState;
        this.$scope = coroutineScope;
        this.$colors = configVar;
        this.$padding = f;
        this.$shape = scopeHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The value is read when the click happens, so a true state sends false and a
                // false one sends true.
                FormComposablesKt.updateToggle(this.$scope, this.$checkedState, this.$colors, this.$padding, this.$shape, !((Boolean) this.$checkedState.getValue()).booleanValue());
                break;
            case 1:
                FormComposablesKt.updateToggle(this.$scope, this.$checkedState, this.$colors, this.$padding, this.$shape, false);
                break;
            default:
                FormComposablesKt.updateToggle(this.$scope, this.$checkedState, this.$colors, this.$padding, this.$shape, false);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    public ToggleAction(kotlinx.coroutines.CoroutineScope coroutineScope, MutableState flagState, Animatable configVar, float f, AnimationSpec scopeHolder, int i) {
        this.kind = i;
        this.$scope = coroutineScope;
        this.$checkedState = flagState;
        this.$colors = configVar;
        this.$padding = f;
        this.$shape = scopeHolder;
    }
}
