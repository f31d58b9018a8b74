package app.terminal;

import app.relay2.Language;
import app.scan.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import runtime.Composer;
import runtime.FlagState;
import scope.ModalSheetScope;

/**
 * Settings-group body that shows the version heading and nests the toggle controls under it.
 */
public final class VersionSettingsContent implements Function3 {
    public final Language strings;
    public final Function1 callback;
    public final FlagState enabledState;
    public final FlagState checkedState;
    public final FlagState expandedState;
    public final FlagState selectedState;
    public final FlagState valueState;

    public VersionSettingsContent(Function1 callback, Language strings, FlagState enabledState, FlagState checkedState, FlagState expandedState, FlagState selectedState, FlagState valueState) {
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
        ModalSheetScope modalSheetScope = (ModalSheetScope) scope;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(modalSheetScope, "$this$SettingsGroup");
        // Runs the body unless the changed flags show nothing changed (bits 0x11 equal to 16) and
        // the composer allows skipping. Otherwise the group is skipped as a whole.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
            Language strings = this.strings;
            // The version number is written into both language strings. They have to be kept in
            // step.
            String versionText = strings.localize("Current Version 0.1.8", "\u5f53\u524d\u7248\u672c 0.1.8");
            FormComposablesKt.SettingsSection(versionText, null, ComposableLambdaKt.composableLambda(203090272, new ToggleButtonsContent(this.callback, strings, this.enabledState, this.checkedState, this.expandedState, this.selectedState, this.valueState), composer), composer, 384, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
