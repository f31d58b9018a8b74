/*
 * Composable content that draws a TextButton. Its click runs an ActionTask built from the
 * sourceKey callback and two of the captured states. Its label is a SheetContentLambda2 given the
 * strings and the other states. The click task sits in a remembered slot and is rebuilt only when
 * sourceKey changes or the slot is empty.
 */
package app.terminal;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.actions.ActionTask;
import app.relay2.Language;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ToggleButtonsContent implements Function2 {
    public final Function1 sourceKey;
    public final MutableState enabledState;
    public final MutableState checkedState;
    public final MutableState sourceState;
    public final MutableState selectedState;
    public final Language strings;
    public final MutableState valueState;

    public ToggleButtonsContent(Function1 sourceKey, Language strings, MutableState enabledState, MutableState checkedState, MutableState sourceState, MutableState selectedState, MutableState valueState) {
        this.sourceKey = sourceKey;
        this.enabledState = enabledState;
        this.checkedState = checkedState;
        this.sourceState = sourceState;
        this.selectedState = selectedState;
        this.strings = strings;
        this.valueState = valueState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changed).intValue();
        // The group is skipped only when the flags masked with 3 equal 2 and the composer is
        // skipping.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            // The button is enabled only while enabledState and checkedState are both false;
            // either one being true disables it.
            boolean enabled = !((Boolean) this.enabledState.getValue()).booleanValue() && !((Boolean) this.checkedState.getValue()).booleanValue();
            Function1 function1 = this.sourceKey;
            boolean changedKey = composer.changed(function1);
            Object rememberedValue = composer.rememberedValue();
            MutableState flagState = this.sourceState;
            if (changedKey || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionTask(function1, flagState, this.selectedState, 6);
                composer.updateRememberedValue(rememberedValue);
            }
            // The label lambda is remembered under a fixed key. sourceState reaches both the click
            // task and the label, while valueState reaches only the label.
            ButtonKt.TextButton((Function0) rememberedValue, null, enabled, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-424867555, true, new SheetContentLambda2(this.strings, this.enabledState, this.checkedState, flagState, this.valueState), composer, 54), composer, 805306368, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
