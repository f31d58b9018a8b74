/*
 * Row transform that blanks a column range of one terminal row with a given attribute id.
 * TerminalSemanticState.apply builds one per ClearRange command and hands it to updateLine, which
 * invokes it on the targeted row.
 */
package app.relay2;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import protocol.TerminalCell;
import protocol.TerminalRow;

public final class LineAttributePatch implements Function1 {
    public final TerminalSemanticState state;
    public final int start;
    public final int end;
    public final int attrs;

    public LineAttributePatch(TerminalSemanticState state, int start, int end, int attrs) {
        this.state = state;
        this.start = start;
        this.end = end;
        this.attrs = attrs;
    }

    @Override
    public Object invoke(Object o) {
        TerminalRow line = (TerminalRow) o;
        Intrinsics.checkNotNullParameter(line, "line");
        ArrayList cells = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) RelayUiHelpers.takeCells(state.cols, line));
        // Both bounds are clamped to the expanded cell count, so with 80 cells a start of 70 and
        // an end of 100 become 70 and 80, and cells 70 through 79 are blanked; an empty or
        // inverted range returns the row object unchanged.
        int start = RangesKt.coerceIn(this.start, 0, cells.size());
        int end = RangesKt.coerceIn(this.end, 0, cells.size());
        if (end <= start) return line;
        for (int index = start; index < end; index++) {
            cells.set(index, new Pair(Integer.valueOf(this.attrs), new TerminalCell(1, " ")));
        }
        return TerminalRow.withCells(line, RelayUiHelpers.groupCellsByIndex(cells));
    }
}
