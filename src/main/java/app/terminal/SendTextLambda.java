package app.terminal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.relay2.Language;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * dlg: content of the New Shortcut sheet's text-to-send section (ComposeContentLambda kind 1): the first
 * commit's SheetContentLambda kind 1 (same constructor), which stays out until its other kinds compile
 * (OptionsSheetContent, ReadyAction 15, the refresh badge's icons); point the caller there then.
 */
public final class SendTextLambda implements Function3 {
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
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (((Integer) changedArg & 0x11) != 16 || !composer.getSkipping()) {
            FormComposablesKt.ShortcutTextField(this.strings, this.text, this.appendEnter, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
