package app.terminal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.relay2.Language;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** dlg: content of the New Shortcut sheet's label section (ComposeContentLambda kind 1); kind 0 = the label field. */
public final class FormFieldLambda implements Function2 {
    public final int kind;
    public final Language strings;
    public final MutableState state;

    public FormFieldLambda(int kind, Language strings, MutableState state) {
        this.kind = kind;
        this.strings = strings;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (((Integer) changedArg & 3) != 2 || !composer.getSkipping()) {
            FormComposablesKt.ShortcutLabelField(this.strings, this.state, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
