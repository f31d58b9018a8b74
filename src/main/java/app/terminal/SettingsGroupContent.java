package app.terminal;

import app.relay.ItemOptions;
import app.relay.UiState;
import app.relay.WorkspaceUtils;
import app.relay2.FontFamily;
import app.relay2.Language;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Body of a settings group inside a modal sheet. Kind 0 lists the language options. Any other kind
 * lists the font choices, font size, keep-awake and connection timeout rows.
 */
public final class SettingsGroupContent implements Function3 {
    public final int kind;
    public final Language localizer;
    public final UiState settings;
    public final ItemOptions viewModel;

    public SettingsGroupContent(Language language, UiState uiState, ItemOptions relaySessionViewModel, int kind) {
        this.kind = kind;
        this.settings = uiState;
        this.viewModel = relaySessionViewModel;
        this.localizer = language;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        int kind = this.kind;
        t.r_2 modalSheetScope = (t.r_2)scope;
        v0.r_2 composer = (v0.r_2)composerArg;
        int changed = (Integer)changedArg;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(modalSheetScope, "$this$SettingsGroup");
                // When R returns false, the whole body is skipped and only U runs.
                if (!composer.R(changed & 1, (changed & 0x11) != 16)) {
                    composer.U();
                    return Unit.INSTANCE;
                }
                String followSystemLabel = this.localizer.localize("Follow System", "\u8ddf\u968f\u7cfb\u7edf");
                Language language = Language.SYSTEM;
                FormComposablesKt.LanguageOption(followSystemLabel, language, this.settings, this.viewModel, composer, 48);
                r0.o2_2.d(null, 0.0f, 0L, composer, 0, 7);
                FormComposablesKt.LanguageOption("English", Language.EN, this.settings, this.viewModel, composer, 54);
                r0.o2_2.d(null, 0.0f, 0L, composer, 0, 7);
                FormComposablesKt.LanguageOption("\u7b80\u4f53\u4e2d\u6587", Language.ZH_HANS, this.settings, this.viewModel, composer, 54);
                return Unit.INSTANCE;
            }
            default: 
        }
        Intrinsics.checkNotNullParameter(modalSheetScope, "$this$SettingsGroup");
        if (!composer.R(changed & 1, (changed & 0x11) != 16)) {
            composer.U();
            return Unit.INSTANCE;
        }
        composer.Z(-1967052776);
        FontFamily.utils.getClass();
        int position = 0;
        // Same wrap guard as other index loops: position is negative only after int overflow.
        for (Object choice : FontFamily.FONT_CHOICES) {
            int next = position + 1;
            if (position < 0) {
                WorkspaceUtils.throwIndexOverflow();
                throw null;
            }
            FontFamily fontFamily = (FontFamily)choice;
            FormComposablesKt.FontOption(fontFamily, this.settings, this.viewModel, composer, 0);
            FontFamily.utils.getClass();
            // Divider between entries, none after the last one
            if (position != WorkspaceUtils.lastIndex(FontFamily.FONT_CHOICES)) {
                // Each branch calls Z with its own key, and both are followed by the single
                // p(false) below. A new branch must keep that pairing.
                composer.Z(-1790790593);
                r0.o2_2.d(null, 0.0f, 0L, composer, 0, 7);
            } else {
                composer.Z(-1796463934);
            }
            composer.p(false);
            position = next;
        }
        composer.p(false);
        r0.o2_2.d(null, 0.0f, 0L, composer, 0, 7);
        Language localizer = this.localizer;
        String fontSizeLabel = localizer.localize("Font Size", "\u5b57\u4f53\u5927\u5c0f");
        UiState uiState = this.settings;
        String fontSizeValue = n6.a_2.G(uiState.terminalFontSize) + " pt";
        ItemOptions relaySessionViewModel = this.viewModel;
        boolean inputsChanged = composer.h(relaySessionViewModel) | composer.h(uiState);
        Object remembered = composer.O();
        v0.s0_2 empty = v0.n_2.a;
        // The action is rebuilt only when the view model or settings instance changed, or when the
        // slot is still empty. Otherwise the stored instance is reused.
        if (inputsChanged || remembered == empty) {
            remembered = new AdjustSettingAction(relaySessionViewModel, uiState, 0);
            composer.j0(remembered);
        }
        Function0 fontSizeAction = (Function0)remembered;
        // Each stepper takes two actions: kinds 0 and 1 for font size, and 2 and 3 for timeout.
        // Each action has its own slot read in this order, so the O/j0 pairs must not be reordered
        // or made conditional.
        inputsChanged = composer.h(relaySessionViewModel) | composer.h(uiState);
        remembered = composer.O();
        if (inputsChanged || remembered == empty) {
            remembered = new AdjustSettingAction(relaySessionViewModel, uiState, 1);
            composer.j0(remembered);
        }
        FormComposablesKt.StepperRow(fontSizeLabel, fontSizeValue, fontSizeAction, (Function0)remembered, composer, 0);
        r0.o2_2.d(null, 0.0f, 0L, composer, 0, 7);
        // The keep-awake row reads the same uiState and view model as the steppers.
        FormComposablesKt.SettingsItem(localizer.localize("Keep Screen Awake", "\u4fdd\u6301\u5c4f\u5e55\u5e38\u4eae"), null,
                d1.l_2.d(-1046579555, new KeepAwakeLambda(uiState, relaySessionViewModel), composer), composer, 384, 2);
        r0.o2_2.d(null, 0.0f, 0L, composer, 0, 7);
        String timeoutLabel = this.localizer.localize("Connection Timeout", "\u8fde\u63a5\u8d85\u65f6");
        String timeoutValue = n6.a_2.G(uiState.connectionTimeoutSeconds) + " s";
        inputsChanged = composer.h(relaySessionViewModel) | composer.h(uiState);
        Object timeoutRemembered = composer.O();
        if (inputsChanged || timeoutRemembered == empty) {
            timeoutRemembered = new AdjustSettingAction(relaySessionViewModel, uiState, 2);
            composer.j0(timeoutRemembered);
        }
        Function0 timeoutAction = (Function0)timeoutRemembered;
        inputsChanged = composer.h(relaySessionViewModel) | composer.h(uiState);
        timeoutRemembered = composer.O();
        if (inputsChanged || timeoutRemembered == empty) {
            timeoutRemembered = new AdjustSettingAction(relaySessionViewModel, uiState, 3);
            composer.j0(timeoutRemembered);
        }
        FormComposablesKt.StepperRow(timeoutLabel, timeoutValue, timeoutAction, (Function0)timeoutRemembered, composer, 0);
        return Unit.INSTANCE;
    }
}
