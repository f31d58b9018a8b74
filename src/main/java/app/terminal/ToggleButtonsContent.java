package app.terminal;

import app.ui.actions.ActionTask;
import app.relay2.Language;
import app.scan.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import material.HorizontalDivider;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.FlagState;

/**
 * Content of the toggle row: builds the click action and the toggle's inner content.
 */
public final class ToggleButtonsContent implements Function2 {
    public final Function1 sourceKey;
    public final FlagState enabledState;
    public final FlagState checkedState;
    public final FlagState sourceState;
    public final FlagState selectedState;
    public final Language strings;
    public final FlagState valueState;

    public ToggleButtonsContent(Function1 sourceKey, Language strings, FlagState enabledState, FlagState checkedState, FlagState sourceState, FlagState selectedState, FlagState valueState) {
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
        // Skips when the low two bits of the changed flags equal 2 and the composer permits
        // skipping.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            // The toggle is enabled only while both enabledState and checkedState read false.
            boolean enabled = !((Boolean) this.enabledState.getValue()).booleanValue() && !((Boolean) this.checkedState.getValue()).booleanValue();
            Function1 function1 = this.sourceKey;
            boolean changedKey = composer.changed(function1);
            Object rememberedValue = composer.rememberedValue();
            FlagState flagState = this.sourceState;
            // The ActionTask is rebuilt on first composition or when sourceKey changes. Otherwise
            // the remembered instance is reused, so the toggle keeps the same callback across
            // recompositions.
            if (changedKey || rememberedValue == ComposerEmpty.instance) {
                rememberedValue = new ActionTask(function1, flagState, this.selectedState, 6);
                composer.updateRememberedValue(rememberedValue);
            }
            HorizontalDivider.SettingsToggle((Function0) rememberedValue, null, enabled, null, null, null, ComposableLambdaKt.composableLambda(-424867555, new SheetContentLambda2(this.strings, this.enabledState, this.checkedState, flagState, this.valueState), composer), composer, 805306368, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
