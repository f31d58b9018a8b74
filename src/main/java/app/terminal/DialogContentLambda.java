/*
 * Content lambdas for two text buttons, chosen by mode. Each remembers a ValueUpdater over
 * stateHolder as its click handler: code 3 for mode 0 and 4 for any other mode. Each also supplies
 * a remembered RepoContentLambda over uiState, variant 2 or 3, as the button's content.
 */
package app.terminal;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.relay2.Language;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    /**
     * 0 selects the first button; every other value falls to the default branch.
     */
    public final int mode;
    public final MutableState stateHolder;
    public final Language uiState;

    /**
     * The constructor takes uiState before stateHolder, which is the reverse of the field order.
     */
    public DialogContentLambda(int mode, Language uiState, MutableState stateHolder) {
        this.mode = mode;
        this.stateHolder = stateHolder;
        this.uiState = uiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Skips only when the low two bits equal 2 and the composer allows skipping.
                // Changed 2 with skipping on skips; changed 0 or 3 always renders.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // A ValueUpdater is built only when rememberedValue() yields the empty marker,
                    // and it is then remembered. Any other remembered object is used as the click
                    // handler, so it must be a Function0.
                    Object onClick = composer.rememberedValue();
                    if (onClick == Composer.Companion.getEmpty()) {
                        onClick = new ValueUpdater(this.stateHolder, 3);
                        composer.updateRememberedValue(onClick);
                    }
                    // The handler is remembered without keys, so the ValueUpdater built in the
                    // first composition, with the stateHolder captured then, is reused on every
                    // later recomposition.
                    ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(1255033407, true, new RepoContentLambda(this.uiState, 2), composer, 54),
                            composer, 805306374, 510);
                } else {
                    // When the group is skipped, nothing is emitted.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same structure as mode 0, with its own composable key 769381570, handler code 4 and
            // content variant 3.
            default: {
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                    Object onClick2 = composer2.rememberedValue();
                    if (onClick2 == Composer.Companion.getEmpty()) {
                        onClick2 = new ValueUpdater(this.stateHolder, 4);
                        composer2.updateRememberedValue(onClick2);
                    }
                    ButtonKt.TextButton((Function0) onClick2, null, false, null, null, null, null, null, null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(769381570, true, new RepoContentLambda(this.uiState, 3), composer2, 54),
                            composer2, 805306374, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
