/*
 * Composable content for a settings group, run as a ColumnScope lambda with a Composer and a
 * changed-flags argument. Kind 0 lists three language options separated by dividers. Every other
 * kind lists each font choice, then a font-size stepper, a keep-screen-awake item and a
 * connection-timeout stepper, with dividers in between. Selections and steps go through the shared
 * UiState and RelaySessionViewModel. The four stepper actions are remembered AdjustSizeAction
 * instances, rebuilt whenever either of those two instances changes.
 */
package app.terminal;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.compose.ComposeInterop;
import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import kotlin.collections.CollectionsKt;
import app.relay2.FontFamily;
import app.relay2.Language;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SettingsGroupContent implements Function3 {
    /**
     * Selects the content: 0 for the language list, any other value for the font, size, keep-awake
     * and timeout rows.
     */
    public final int kind;
    public final Language localizer;
    public final UiState settings;
    public final RelaySessionViewModel viewModel;

    public SettingsGroupContent(Language language, UiState uiState, RelaySessionViewModel relaySessionViewModel, int kind) {
        this.kind = kind;
        this.settings = uiState;
        this.viewModel = relaySessionViewModel;
        this.localizer = language;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        int kind = this.kind;
        ColumnScope modalSheetScope = (ColumnScope)scope;
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(modalSheetScope, "$this$SettingsGroup");
                // When the body may be skipped, the whole body is skipped and only U runs.
                if (!((changed & 0x11) != 16 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // pick chooses between its two strings based on the localizer; the option values
                // passed alongside (SYSTEM, EN, ZH_HANS) are fixed.
                String followSystemLabel = this.localizer.pick("Follow System", "\u8ddf\u968f\u7cfb\u7edf");
                Language language = Language.SYSTEM;
                FormComposablesKt.LanguageOption(followSystemLabel, language, this.settings, this.viewModel, composer, 48);
                ComposeInterop.divider(composer, 0);
                // The English and Chinese option labels are literals, shown the same whatever the
                // localizer picks; only the follow-system label goes through pick.
                FormComposablesKt.LanguageOption("English", Language.EN, this.settings, this.viewModel, composer, 54);
                ComposeInterop.divider(composer, 0);
                FormComposablesKt.LanguageOption("\u7b80\u4f53\u4e2d\u6587", Language.ZH_HANS, this.settings, this.viewModel, composer, 54);
                return Unit.INSTANCE;
            }
            default: 
        }
        // Same receiver check and skip test as kind 0; the rows below are composed only when the
        // body is not skipped.
        Intrinsics.checkNotNullParameter(modalSheetScope, "$this$SettingsGroup");
        if (!((changed & 0x11) != 16 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Outer replace group around the whole font loop, closed by the endReplaceGroup after the
        // loop.
        composer.startReplaceGroup(-1967052776);
        FontFamily.utils.getClass();
        int position = 0;
        for (Object choice : FontFamily.FONT_CHOICES) {
            int next = position + 1;
            // position only turns negative if the int counter wraps past Integer.MAX_VALUE; the
            // loop then throws through throwIndexOverflow instead of continuing with a bad index.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            FontFamily fontFamily = (FontFamily)choice;
            FormComposablesKt.FontOption(fontFamily, this.settings, this.viewModel, composer, 0);
            FontFamily.utils.getClass();
            // Divider between entries, none after the last one
            if (position != CollectionsKt.getLastIndex(FontFamily.FONT_CHOICES)) {
                // Each branch starts a replace group with its own key, and both are followed by the
                // single endReplaceGroup below. A new branch must keep that pairing.
                composer.startReplaceGroup(-1790790593);
                ComposeInterop.divider(composer, 0);
            } else {
                // Example: with three font choices getLastIndex is 2, so positions 0 and 1 get a
                // divider and only position 2 lands here.
                composer.startReplaceGroup(-1796463934);
            }
            composer.endReplaceGroup();
            position = next;
        }
        composer.endReplaceGroup();
        // A single divider after the loop separates the last font from the font-size row.
        ComposeInterop.divider(composer, 0);
        Language localizer = this.localizer;
        String fontSizeLabel = localizer.pick("Font Size", "\u5b57\u4f53\u5927\u5c0f");
        UiState uiState = this.settings;
        String fontSizeValue = FormComposablesKt.formatNumber(uiState.terminalFontSize) + " pt";
        RelaySessionViewModel relaySessionViewModel = this.viewModel;
        // The non-short-circuit | makes both changedInstance calls run every time, so the
        // composer's comparison slots are consumed in the same order on each recomposition.
        boolean inputsChanged = composer.changedInstance(relaySessionViewModel) | composer.changedInstance(uiState);
        Object remembered = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // A new action is built on first composition, when the slot is still empty, or when the
        // view model or UiState instance differs; otherwise the stored instance is reused, so
        // StepperRow gets the same object across recompositions.
        if (inputsChanged || remembered == empty) {
            remembered = new AdjustSizeAction(relaySessionViewModel, uiState, 0);
            composer.updateRememberedValue(remembered);
        }
        Function0 fontSizeAction = (Function0)remembered;
        // Each stepper takes two actions: kinds 0 and 1 for font size, and 2 and 3 for timeout.
        // Each action has its own slot read in this order, so the rememberedValue/updateRememberedValue pairs must not be reordered
        // or made conditional.
        inputsChanged = composer.changedInstance(relaySessionViewModel) | composer.changedInstance(uiState);
        remembered = composer.rememberedValue();
        if (inputsChanged || remembered == empty) {
            remembered = new AdjustSizeAction(relaySessionViewModel, uiState, 1);
            composer.updateRememberedValue(remembered);
        }
        FormComposablesKt.StepperRow(fontSizeLabel, fontSizeValue, fontSizeAction, (Function0)remembered, composer, 0);
        ComposeInterop.divider(composer, 0);
        // The keep-awake content is a remembered composable lambda wrapping KeepAwakeLambda over
        // the same UiState and view model.
        FormComposablesKt.SettingsItem(localizer.pick("Keep Screen Awake", "\u4fdd\u6301\u5c4f\u5e55\u5e38\u4eae"), null,
                (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1046579555, true, new KeepAwakeLambda(uiState, relaySessionViewModel), composer, 54), composer, 384, 2);
        ComposeInterop.divider(composer, 0);
        String timeoutLabel = this.localizer.pick("Connection Timeout", "\u8fde\u63a5\u8d85\u65f6");
        // Same remember pattern as the font-size stepper, reading connectionTimeoutSeconds and
        // adding an " s" suffix.
        String timeoutValue = FormComposablesKt.formatNumber(uiState.connectionTimeoutSeconds) + " s";
        inputsChanged = composer.changedInstance(relaySessionViewModel) | composer.changedInstance(uiState);
        Object timeoutRemembered = composer.rememberedValue();
        if (inputsChanged || timeoutRemembered == empty) {
            timeoutRemembered = new AdjustSizeAction(relaySessionViewModel, uiState, 2);
            composer.updateRememberedValue(timeoutRemembered);
        }
        Function0 timeoutAction = (Function0)timeoutRemembered;
        inputsChanged = composer.changedInstance(relaySessionViewModel) | composer.changedInstance(uiState);
        timeoutRemembered = composer.rememberedValue();
        if (inputsChanged || timeoutRemembered == empty) {
            timeoutRemembered = new AdjustSizeAction(relaySessionViewModel, uiState, 3);
            composer.updateRememberedValue(timeoutRemembered);
        }
        FormComposablesKt.StepperRow(timeoutLabel, timeoutValue, timeoutAction, (Function0)timeoutRemembered, composer, 0);
        return Unit.INSTANCE;
    }
}
