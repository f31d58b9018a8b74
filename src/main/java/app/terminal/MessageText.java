/*
 * Text content lambdas for dialogs and forms. Kinds 0 and 1 both draw $text semi-bold through
 * dlgText with an unspecified colour, and any other kind hands the text to LabelText. The byte
 * parameter of the second constructor only sets its signature apart from the first.
 */
package app.terminal;

import app.compose.ComposeInterop;

public final class MessageText implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final String $text;

    public MessageText(int i, String str) {
        this.kind = 2;
        this.$text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
                int $changed = (Integer) obj2;
                // Skips only when the low two flag bits read 2, meaning unchanged and not forced,
                // and the composer allows skipping.
                if (!(($changed & 3) != 2 || !$composer.getSkipping())) {
                    $composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                // Only the text, colour and weight are set; the other arguments are left null or
                // 0.
                ComposeInterop.dlgText(this.$text, null, ComposeInterop.unspecifiedColor(), fontWeight, 0, null, null, $composer, 0);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer $composer_2 = (androidx.compose.runtime.Composer) obj;
                int $changed_2 = (Integer) obj2;
                if (!(($changed_2 & 3) != 2 || !$composer_2.getSkipping())) {
                    $composer_2.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                androidx.compose.ui.text.font.FontWeight fontWeight_2 = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                ComposeInterop.dlgText(this.$text, null, ComposeInterop.unspecifiedColor(), fontWeight_2, 0, null, null, $composer_2, 0);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Flags of 1 force LabelText to recompose; the incoming int is read and ignored.
                FormComposablesKt.LabelText(this.$text, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public MessageText(String str, int i, byte b) {
        this.kind = i;
        this.$text = str;
    }
}
