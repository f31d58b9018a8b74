package app.terminal;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;

import java.util.List;

import app.relay2.FontFamily;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import m.Mapper;
import n6.DpMath;
import protocol.TerminalRow;
import r0.TextKt;
import app.ui.compose.TextStyle;
import v0.Composer;
import kotlin.Pair;
import kotlin.Unit;

/**
 * Renders one lazy-list row as plain text. items must hold Pair values whose e field is a
 * TerminalRow, or the cast below throws.
 */
public final class TextRowItemRenderer implements Function4 {
    public final List items;
    public final FontFamily theme;
    public final double fontScale;
    public final long textColor;

    public TextRowItemRenderer(List items, FontFamily fontFamily, double fontScale, long textColor) {
        this.items = items;
        this.theme = fontFamily;
        this.fontScale = fontScale;
        this.textColor = textColor;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object m(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = (Integer) indexArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(itemScope, "$this$items");
        // When neither bit 16 nor bit 32 (together 48) is set, exactly one of them is added,
        // chosen by composer.d(index).
        if ((changed & 48) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }
        // When R returns false, only U is called and no Text is emitted for this row.
        if (composer.R(changed & 1, (changed & 145) != 144)) {
            TerminalRow terminalRow = (TerminalRow) ((Pair) this.items.get(index)).e;
            Intrinsics.checkNotNullParameter(terminalRow, "row");
            List cellsList = terminalRow.cells;
            s6.k_2 cellSequence = new s6.k_2(2, cellsList);
            Mapper firstMapper = new Mapper(24);
            s6.m_2 sequenceDefaults = s6.m_2.l;
            s6.g_2 mappedCells = new s6.g_2(cellSequence, firstMapper);
            Mapper secondMapper = new Mapper(25);
            // Joins the row's cells into one line; an empty result renders as a single space
            String text = t6.j_2.B0(s6.j_2.w0(new s6.g_2(mappedCells, secondMapper, 0), "", new Mapper(26), 30)).toString();
            if (text.length() == 0) {
                text = " ";
            }
            FillElement modifier = SizeKt.a;
            v2.j_2 fontFamily = TerminalViewKt.fontFamily(this.theme);
            double scale = this.fontScale;
            long color = this.textColor;
            // Font size equals fontScale and line height is 1.22 times it, both narrowed to float
            // first. For example, a fontScale of 14 gives a line height of 17.08.
            long fontSize = DpMath.z((float) scale, 4294967296L);
            long lineHeight = DpMath.z((float) (scale * 1.22d), 4294967296L);
            TextKt.b(text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, new TextStyle(color, fontSize, null, fontFamily, 0L, 0, lineHeight, 16646108), composer, 48, 3072, 122876);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
