/*
 * Body of a settings group that shows a single settings item: a version label chosen through the
 * captured Language, with a ToggleButtonsContent button as trailing content. It only forwards the
 * callback, strings and five states to ToggleButtonsContent, where expandedState arrives as
 * sourceState.
 */
package app.terminal;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.relay2.Language;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class VersionSettingsContent implements Function3 {
    public final Language strings;
    public final Function1 callback;
    public final MutableState enabledState;
    public final MutableState checkedState;
    public final MutableState expandedState;
    public final MutableState selectedState;
    public final MutableState valueState;

    public VersionSettingsContent(Function1 callback, Language strings, MutableState enabledState, MutableState checkedState, MutableState expandedState, MutableState selectedState, MutableState valueState) {
        this.strings = strings;
        this.callback = callback;
        this.enabledState = enabledState;
        this.checkedState = checkedState;
        this.expandedState = expandedState;
        this.selectedState = selectedState;
        this.valueState = valueState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        ColumnScope modalSheetScope = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(modalSheetScope, "$this$SettingsGroup");
        // The whole group is skipped only when the flags masked with 0x11 equal 16 and the
        // composer is skipping.
        if ((changedFlags & 0x11) != 16 || !composer.getSkipping()) {
            Language strings = this.strings;
            // pick chooses between the two given label texts, so a change to the shown label has
            // to be made in both literals.
            String versionText = strings.pick("Current Version 0.1.8", "\u5f53\u524d\u7248\u672c 0.1.8");
            // The button lambda is remembered under a fixed key, so one composable lambda instance
            // is kept across recompositions while its captured arguments are updated.
            FormComposablesKt.SettingsItem(versionText, null, (Function2) ComposableLambdaKt.rememberComposableLambda(203090272, true, new ToggleButtonsContent(this.callback, strings, this.enabledState, this.checkedState, this.expandedState, this.selectedState, this.valueState), composer, 54), composer, 384, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
