package a0;

import java.util.ArrayList;
import java.util.List;

public final class TextFieldKeyInput {
    public final androidx.compose.foundation.text.LegacyTextFieldState a;
    public final androidx.compose.foundation.text.selection.TextFieldSelectionManager b;
    public final androidx.compose.ui.text.input.TextFieldValue c;
    public final boolean d;
    public final boolean e;
    public final androidx.compose.foundation.text.selection.TextPreparedSelectionState f;
    public final androidx.compose.ui.text.input.OffsetMapping g;
    public final androidx.compose.foundation.text.UndoManager h;
    public final androidx.compose.foundation.text.DeadKeyCombiner i;
    public final androidx.compose.foundation.text.KeyMapping j;
    public final kotlin.jvm.functions.Function1 k;
    public final int l;

    public TextFieldKeyInput(androidx.compose.foundation.text.LegacyTextFieldState a, androidx.compose.foundation.text.selection.TextFieldSelectionManager b, androidx.compose.ui.text.input.TextFieldValue c, boolean d, boolean e, androidx.compose.foundation.text.selection.TextPreparedSelectionState f, androidx.compose.ui.text.input.OffsetMapping g, androidx.compose.foundation.text.UndoManager h, androidx.compose.foundation.text.DeadKeyCombiner i, kotlin.jvm.functions.Function1 k,
            int l) {
        // j is always the platform default key mapping; no parameter sets it.
        androidx.compose.foundation.text.KeyMapping defaultMapping = androidx.compose.foundation.text.KeyMapping_androidKt.getPlatformDefaultKeyMapping();
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = defaultMapping;
        this.k = k;
        this.l = l;
    }

    public final void a(List list) {
        androidx.compose.ui.text.input.EditProcessor processor = a.getProcessor();
        ArrayList commands = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) list);
        // a fresh command goes first, ahead of the given ones
        commands.add(0, new androidx.compose.ui.text.input.FinishComposingTextCommand());
        // The processor's result is passed to callback k.
        androidx.compose.ui.text.input.TextFieldValue newValue = processor.apply(commands);
        k.invoke(newValue);
    }
}
