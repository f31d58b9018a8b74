/*
 * Holds four captured values in untyped fields and, when invoked with a Composer and changed
 * flags, draws one of five bodies chosen by kind. These are a delete-session confirmation card, a
 * submitting text button, restarts of CardContent and SettingsBody, and a restart of LazyLayout.
 * Kinds 0 and 1 compose their own content and may skip. The other kinds call their target
 * composable with fixed changed flags. The two typed constructors fix kinds 0 and 1, and the
 * general constructor takes the kind from its caller.
 */
package app.terminal;

import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import app.relay2.Language;
import app.ui.FlagStateAction;
import app.ui.actions.ActionTask;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogLambda implements Function2 {
    /**
     * 0 and 1 draw bodies here, 2 and 3 restart named composables, and any other value restarts
     * LazyLayout.
     */
    public final int kind;
    /**
     * All four fields change meaning with kind; the casts in each invoke branch show which type
     * each one must hold.
     */
    public final Object strings;
    public final Object viewModel;
    public final Object sessionId;
    public final Object state;

    /**
     * Used for kind 2 and upward, so the caller must pass objects that match that kind's casts.
     * For example, kind 3 needs a UiState, a RelaySessionViewModel and two Function0 values, in
     * field order.
     */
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
                RelaySessionViewModel controller = (RelaySessionViewModel) this.viewModel;
                UUID sessionId = (UUID) this.sessionId;
                MutableState state = (MutableState) this.state;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The body runs unless the flags masked with 3 equal 2 and the composer may skip.
                // Changed 2 while skipping keeps the previous card, while changed 0 or 3 redraws
                // it.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Language.pick chooses between an English and a Chinese variant for each of
                    // the four texts.
                    String title = strings.pick("Delete session?", "删除会话？");
                    String message = strings.pick("This removes the saved pairing from this device.", "这会从本设备删除已保存的配对。");
                    String confirmLabel = strings.pick("Delete", "删除");
                    String cancelLabel = strings.pick("Cancel", "取消");
                    // The confirm action is rebuilt on first composition or when the controller or
                    // sessionId instance changes, so a new session id gets a fresh ActionTask in
                    // mode 4.
                    boolean invalid = composer.changedInstance(controller) | composer.changedInstance(sessionId);
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (invalid || remembered == empty) {
                        remembered = new ActionTask(controller, sessionId, state, 4);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onConfirm = (Function0) remembered;
                    // The dismiss action has no keys: it is built once on first composition and
                    // kept afterwards, together with the state holder it captured.
                    Object rememberedDismiss = composer.rememberedValue();
                    if (rememberedDismiss == empty) {
                        rememberedDismiss = new FlagStateAction(state, 23);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    // The card is dismissable and uses the cancel text as its dismiss label.
                    DialogComposables.ConfirmCard(title, message, confirmLabel, onConfirm, (Function0) rememberedDismiss, cancelLabel, true, composer, 1597440);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 onSubmit = (Function1) this.viewModel;
                MutableState textHolder = (MutableState) this.sessionId;
                MutableState state = (MutableState) this.state;
                Language strings = (Language) this.strings;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // onSubmit is compared by equality and textHolder by instance; a change in
                    // either, or the first composition, rebuilds the ActionTask in mode 5.
                    boolean invalid = composer.changed(onSubmit) | composer.changedInstance(textHolder);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ActionTask(onSubmit, textHolder, state, 5);
                        composer.updateRememberedValue(remembered);
                    }
                    // The button is always enabled, and its label comes from RepoContentLambda
                    // kind 4.
                    ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null,
                            (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1314254144, true, new RepoContentLambda(strings, 4), composer, 54),
                            composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String title = (String) this.strings;
                String subtitle = (String) this.viewModel;
                Function0 primaryAction = (Function0) this.sessionId;
                Function0 secondaryAction = (Function0) this.state;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Kind 2 restarts CardContent with flags built from 1 alone; the incoming changed
                // value is only unboxed, which throws on null.
                FormComposablesKt.CardContent(title, subtitle, primaryAction, secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 3: {
                UiState uiState = (UiState) this.strings;
                RelaySessionViewModel controller = (RelaySessionViewModel) this.viewModel;
                Function0 firstAction = (Function0) this.sessionId;
                Function0 secondAction = (Function0) this.state;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Kind 3 restarts SettingsBody, passing the fixed 3073 through updateChangedFlags
                // like the other restarts.
                FormComposablesKt.SettingsBody(uiState, controller, firstAction, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
            }
            // Every kind from 4 upward lands here: the restart of foundation's LazyLayout.
            default: {
                // The fields are read, in field order, as item provider, modifier, prefetch state
                // and measure policy.
                Function0 itemProvider = (Function0) this.strings;
                Modifier modifier = (Modifier) this.viewModel;
                LazyLayoutPrefetchState prefetchState = (LazyLayoutPrefetchState) this.sessionId;
                Function2 measurePolicy = (Function2) this.state;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                LazyLayoutKt.LazyLayout(itemProvider, modifier, prefetchState, measurePolicy, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds kind 1: onSubmit goes into viewModel and textHolder into sessionId, and the kind 1
     * branch of invoke reads them back in that pairing.
     */
    public DialogLambda(Function1 onSubmit, MutableState textHolder, MutableState state, Language strings) {
        this.kind = 1;
        this.viewModel = onSubmit;
        this.sessionId = textHolder;
        this.state = state;
        this.strings = strings;
    }

    /**
     * Builds kind 0: each field keeps its own name's value, and sessionId must be a UUID because
     * the remembered delete action is keyed on it.
     */
    public DialogLambda(Language strings, RelaySessionViewModel controller, UUID sessionId, MutableState state) {
        this.kind = 0;
        this.strings = strings;
        this.viewModel = controller;
        this.sessionId = sessionId;
        this.state = state;
    }
}
