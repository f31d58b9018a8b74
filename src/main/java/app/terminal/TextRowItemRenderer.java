/*
 * Renders one list item as a single plain text line. The item at index is a Pair whose second
 * value is a TerminalRow; its cell texts are joined, trimmed at the end and drawn at full width in
 * the terminal font with one fixed color. The changed-bit checks match LazyItemRenderer, so a
 * skipped item keeps its last composition.
 */
package app.terminal;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;

import java.util.List;

import app.relay2.FontFamily;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import protocol.CellRun;
import protocol.TerminalCell;
import protocol.TerminalRow;
import app.compose.ComposeInterop;
import androidx.compose.runtime.Composer;
import kotlin.Pair;
import kotlin.Unit;

public final class TextRowItemRenderer implements Function4 {
    public final List items;
    public final FontFamily theme;
    public final double fontScale;
    /**
     * Packed color value passed to textStyle for every row.
     */
    public final long textColor;

    public TextRowItemRenderer(List items, FontFamily fontFamily, double fontScale, long textColor) {
        this.items = items;
        this.theme = fontFamily;
        this.fontScale = fontScale;
        this.textColor = textColor;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = (Integer) indexArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(itemScope, "$this$items");
        // When neither bit 16 nor bit 32 (together 48) is set, exactly one of them is added,
        // chosen by composer.changed(index).
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // Skips only when the composer is skipping and changed & 145 equals 144. For example,
        // changed 128 plus an unchanged index (16) gives 144, so the row is skipped.
        if (!composer.getSkipping() || ((changed & 145) != 144)) {
            TerminalRow terminalRow = (TerminalRow) ((Pair) this.items.get(index)).getSecond();
            Intrinsics.checkNotNullParameter(terminalRow, "row");
            List cellsList = terminalRow.cells;
            // Joins the row's cells (the cells of all its runs) into one line, trailing blanks
            // dropped; an empty result renders as a single space
            StringBuilder joined = new StringBuilder();
            for (CellRun run : (List<CellRun>) cellsList) {
                for (TerminalCell cell : (List<TerminalCell>) run.cells) {
                    joined.append(cell.text);
                }
            }
            // trimEnd drops only trailing whitespace, so leading spaces keep their indentation:
            // cells " ", "a", " " give " a".
            String text = kotlin.text.StringsKt.trimEnd(joined).toString();
            if (text.length() == 0) {
                text = " ";
            }
            androidx.compose.ui.Modifier modifier = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.ui.text.font.FontFamily fontFamily = TerminalViewKt.terminalFontFamily(this.theme);
            double scale = this.fontScale;
            long color = this.textColor;
            float fontSize = (float) scale;
            // The line height is 1.22 times the font size, so a fontScale of 10.0 gives 12.2.
            float lineHeight = (float) (scale * 1.22d);
            ComposeInterop.text(text, modifier, 0L, 0, ComposeInterop.textStyle(color, fontSize, null, fontFamily, lineHeight), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
