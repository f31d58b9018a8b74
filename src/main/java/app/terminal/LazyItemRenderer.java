/*
 * Renders one terminal row of a lazy list as styled text. invoke takes the item scope, the row
 * index, a Composer and changed bits, turns items[index] into a TerminalSemanticDisplayRow through
 * RelayUiHelpers.buildDisplayRow, adds one drawSpan call per display cell and shows the result at
 * full width. theme supplies the font family, and fontScale supplies the size and line height.
 * When the changed bits allow a skip, the row is not rebuilt.
 */
package app.terminal;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;

import java.util.List;

import app.relay2.FontFamily;
import app.relay2.RelayUiHelpers;
import app.relay2.TerminalSemanticDisplayCell;
import app.relay2.TerminalSemanticDisplayRow;
import app.relay2.TerminalSemanticState;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import protocol.TerminalRow;
import app.compose.ComposeInterop;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class LazyItemRenderer implements Function4 {
    public final int variant;
    /**
     * Read with the index argument of invoke, so each entry must be a TerminalRow and the index
     * must be in range, or get throws.
     */
    public final List items;
    public final TerminalSemanticState lookup;
    public final FontFamily theme;
    /**
     * Used as the font size and, multiplied by 1.22, as the line height: 12.0 gives 12 and 14.64.
     */
    public final double fontScale;

    public LazyItemRenderer(List items, TerminalSemanticState terminalSemanticState, FontFamily fontFamily, double fontScale, int variant) {
        this.variant = variant;
        this.items = items;
        this.lookup = terminalSemanticState;
        this.theme = fontFamily;
        this.fontScale = fontScale;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = (Integer) indexArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(itemScope, "$this$items");
                // If the caller left both index bits (16 and 32) clear, one of them is filled in:
                // 32 when composer.changed(index) reports a new index, 16 when the index is the
                // same.
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // Renders unless the composer is skipping and changed masked with 145 equals 144,
                // which needs bits 16 and 128 set and the 1 bit clear. For example, changed 128
                // with an unchanged index becomes 144 and is skipped, while changed 129 becomes
                // 145 and is rendered.
                if (!composer.getSkipping() || ((changed & 145) != 144)) {
                    // Variant 0 passes null as the third argument of buildDisplayRow. Every other
                    // variant passes the row index.
                    TerminalSemanticDisplayRow displayRow = RelayUiHelpers.buildDisplayRow((TerminalRow)this.items.get(index), this.lookup, null);
                    // 16 is the builder's initial capacity. drawSpan is called once per cell, in
                    // the order of displayRow.cells, and each call gets lookup.palette.
                    androidx.compose.ui.text.AnnotatedString.Builder spansBuilder = new androidx.compose.ui.text.AnnotatedString.Builder(16);
                    List list = displayRow.cells;
                    int size = list.size();
                    int cellIndex = 0;
                    while (cellIndex < size) {
                        int next = cellIndex + 1;
                        TerminalViewKt.drawSpan(spansBuilder, (TerminalSemanticDisplayCell)list.get(cellIndex), this.lookup.palette);
                        cellIndex = next;
                    }
                    // Passes 0L in the first textStyle slot, where TextRowItemRenderer passes its
                    // text color.
                    ComposeInterop.annotatedText(spansBuilder.toAnnotatedString(), SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), ComposeInterop.textStyle(0L, (float) this.fontScale, null, TerminalViewKt.terminalFontFamily(this.theme), (float) (this.fontScale * 1.22d)), composer, 48);
                } else {
                    // Skipping keeps what was composed for this item last time.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope itemScope2 = (LazyItemScope) scopeArg;
                int index2 = (Integer) indexArg;
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(itemScope2, "$this$items");
                if ((changed2 & 48) == 0) {
                    changed2 |= composer2.changed(index2) ? 32 : 16;
                }
                if (!composer2.getSkipping() || ((changed2 & 145) != 144)) {
                    TerminalRow row = (TerminalRow) this.items.get(index2);
                    Integer cellWidth = index2;
                    TerminalSemanticDisplayRow displayRow2 = RelayUiHelpers.buildDisplayRow(row, this.lookup, cellWidth);
                    androidx.compose.ui.text.AnnotatedString.Builder spansBuilder2 = new androidx.compose.ui.text.AnnotatedString.Builder(16);
                    List list2 = displayRow2.cells;
                    int size2 = list2.size();
                    int cellIndex2 = 0;
                    while (cellIndex2 < size2) {
                        int next2 = cellIndex2 + 1;
                        TerminalViewKt.drawSpan(spansBuilder2, (TerminalSemanticDisplayCell)list2.get(cellIndex2), this.lookup.palette);
                        cellIndex2 = next2;
                    }
                    ComposeInterop.annotatedText(spansBuilder2.toAnnotatedString(), SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), ComposeInterop.textStyle(0L, (float) this.fontScale, null, TerminalViewKt.terminalFontFamily(this.theme), (float) (this.fontScale * 1.22d)), composer2, 48);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
