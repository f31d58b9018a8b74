package app.terminal;

import app.input.TextHolder;
import app.relay.ItemOptions;
import app.relay.UiState;
import app.relay2.Language;
import app.ui.FlagStateAction;
import app.ui.actions.ActionTask;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose content with five variants chosen by kind. The two typed constructors set kinds 1 and 0.
 * The six-argument constructor stores any kind as given, and the Object fields change meaning per
 * kind.
 */
public final class DialogLambda implements Function2 {
    public final int kind;
    public final Object strings;
    public final Object viewModel;
    public final Object sessionId;
    public final Object state;

    public DialogLambda(Object strings, Object viewModel, Object sessionId, Object state, int mask, int kind) {
        this.kind = kind;
        this.strings = strings;
        this.viewModel = viewModel;
        this.sessionId = sessionId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Language strings = (Language) this.strings;
                ItemOptions controller = (ItemOptions) this.viewModel;
                UUID sessionId = (UUID) this.sessionId;
                v0.w0_2 state = (v0.w0_2) this.state;
                v0.r_2 composer = (v0.r_2) composerArg;
                int changed = (Integer) changedArg;
                // Drawing is skipped only when (changed & 3) equals 2. For example, 2 skips while
                // 3 draws.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    String title = strings.localize("Delete session?", "删除会话？");
                    String message = strings.localize("This removes the saved pairing from this device.", "这会从本设备删除已保存的配对。");
                    String confirmLabel = strings.localize("Delete", "删除");
                    String cancelLabel = strings.localize("Cancel", "取消");
                    // The confirm action is rebuilt when controller or sessionId change. The
                    // dismiss action is built only once, on the first pass, so it keeps the first
                    // state it saw.
                    boolean invalid = composer.h(controller) | composer.h(sessionId);
                    Object remembered = composer.O();
                    v0.s0_2 empty = v0.n_2.a;
                    if (invalid || remembered == empty) {
                        remembered = new ActionTask(controller, sessionId, state, 4);
                        composer.j0(remembered);
                    }
                    Function0 onConfirm = (Function0) remembered;
                    Object rememberedDismiss = composer.O();
                    if (rememberedDismiss == empty) {
                        rememberedDismiss = new FlagStateAction(state, 23);
                        composer.j0(rememberedDismiss);
                    }
                    DialogComposables.AlertDialog(title, message, confirmLabel, onConfirm, (Function0) rememberedDismiss, cancelLabel, true, composer, 1597440);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 onSubmit = (Function1) this.viewModel;
                TextHolder textHolder = (TextHolder) this.sessionId;
                v0.w0_2 state = (v0.w0_2) this.state;
                Language strings = (Language) this.strings;
                v0.r_2 composer = (v0.r_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // The submit action is rebuilt when onSubmit or textHolder change. A new state
                    // alone does not rebuild it.
                    boolean invalid = composer.f(onSubmit) | composer.h(textHolder);
                    Object remembered = composer.O();
                    if (invalid || remembered == v0.n_2.a) {
                        remembered = new ActionTask(onSubmit, textHolder, state, 5);
                        composer.j0(remembered);
                    }
                    r0.o2_2.h((Function0) remembered, null, false, null, null, null, d1.l_2.d(1314254144, new LanguageContentLambda(strings, 4), composer),
                            composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String title = (String) this.strings;
                String subtitle = (String) this.viewModel;
                Function0 primaryAction = (Function0) this.sessionId;
                Function0 secondaryAction = (Function0) this.state;
                v0.r_2 composer = (v0.r_2) composerArg;
                ((Integer) changedArg).getClass();
                FormComposablesKt.CardContent(title, subtitle, primaryAction, secondaryAction, composer, v0.b_2.B(1));
                break;
            }
            case 3: {
                UiState uiState = (UiState) this.strings;
                ItemOptions controller = (ItemOptions) this.viewModel;
                Function0 firstAction = (Function0) this.sessionId;
                Function0 secondAction = (Function0) this.state;
                v0.r_2 composer = (v0.r_2) composerArg;
                ((Integer) changedArg).getClass();
                FormComposablesKt.SettingsBody(uiState, controller, firstAction, secondAction, composer, v0.b_2.B(3073));
                break;
            }
            // Every kind from 4 upward lands here.
            default: {
                Function0 onClick = (Function0) this.strings;
                h1.q_2 modifier = (h1.q_2) this.viewModel;
                w.a0_2 buttonState = (w.a0_2) this.sessionId;
                v.k_2 interaction = (v.k_2) this.state;
                v0.r_2 composer = (v0.r_2) composerArg;
                ((Integer) changedArg).getClass();
                w.u_2.a(onClick, modifier, buttonState, interaction, composer, v0.b_2.B(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public DialogLambda(Function1 onSubmit, TextHolder textHolder, v0.w0_2 state, Language strings) {
        this.kind = 1;
        this.viewModel = onSubmit;
        this.sessionId = textHolder;
        this.state = state;
        this.strings = strings;
    }

    public DialogLambda(Language strings, ItemOptions controller, UUID sessionId, v0.w0_2 state) {
        this.kind = 0;
        this.strings = strings;
        this.viewModel = controller;
        this.sessionId = sessionId;
        this.state = state;
    }
}
