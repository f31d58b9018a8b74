/*
 * Recomposition callback for TerminalViewKt.TerminalContent. The constructor captures every
 * argument of one call, and invoke replays them in the same order with the Composer it receives.
 * Only changedFlags is adjusted before the call; defaultFlags is forwarded untouched as the final
 * argument.
 */
package app.terminal;

import app.relay2.FontFamily;
import app.relay2.TerminalSemanticState;
import app.relay2.TerminalTranscriptState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposer implements Function2 {
    public final TerminalSemanticState title;
    public final TerminalTranscriptState textStyle;
    public final double footer;
    public final FontFamily style;
    public final Function2 content;
    public final Function1 header;
    public final int message;
    public final Function1 onEvent;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final boolean dismissible;
    public final String text;
    public final String hint;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Parameters follow TerminalContent's parameter order, so each one is stored once and
     * forwarded by position. The field names do not describe the types they hold; title is the
     * TerminalSemanticState and footer is the double. i2 and i3 end up in changedFlags and
     * defaultFlags.
     */
    public ContentRecomposer(TerminalSemanticState terminalSemanticState, TerminalTranscriptState terminalTranscriptState, double d, FontFamily fontFamily, Function2 function2, Function1 function1, int i, Function1 function12, Function0 function0, Function0 function02, boolean z, String str, String str2, androidx.compose.ui.Modifier modifier, int i2, int i3) {
        this.title = terminalSemanticState;
        this.textStyle = terminalTranscriptState;
        this.footer = d;
        this.style = fontFamily;
        this.content = function2;
        this.header = function1;
        this.message = i;
        this.onEvent = function12;
        this.onDismiss = function0;
        this.onConfirm = function02;
        this.dismissible = z;
        this.text = str;
        this.hint = str2;
        this.modifier = modifier;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Only changedFlags gets bit 0 set. Stored flags 6 and 8 arrive at TerminalContent as
        // updateChangedFlags(7) and 8.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TerminalViewKt.TerminalContent(this.title, this.textStyle, this.footer, this.style, this.content, this.header, this.message, this.onEvent, this.onDismiss, this.onConfirm, this.dismissible, this.text, this.hint, this.modifier, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
