package app.terminal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.relay2.Language;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** dlg: content of the New Shortcut sheet's text-to-send section (ComposeContentLambda kind 1; kind 1 = text field + Append Enter). */
public final class SendTextLambda implements Function2 {
    public final Language strings;
    public final MutableState text;
    public final MutableState appendEnter;
    public final int kind;

    public SendTextLambda(Language strings, MutableState text, MutableState appendEnter, int kind) {
        this.strings = strings;
        this.text = text;
        this.appendEnter = appendEnter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (((Integer) changedArg & 3) != 2 || !composer.getSkipping()) {
            FormComposablesKt.ShortcutTextField(this.strings, this.text, this.appendEnter, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
