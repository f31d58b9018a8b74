package app.relay2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import protocol.CellRun;
import protocol.TerminalCell;
import protocol.TerminalRow;

/**
 * Row update used for PutCells: writes the cells of the runs into one row, starting at a column.
 */
public final class PutCellsUpdate implements Function1 {
    public final int col;
    public final TerminalSemanticState state;
    public final ArrayList cellRuns;

    public PutCellsUpdate(int col, TerminalSemanticState state, ArrayList cellRuns) {
        this.col = col;
        this.state = state;
        this.cellRuns = cellRuns;
    }

    @Override
    public Object invoke(Object o) {
        TerminalRow line = (TerminalRow) o;
        Intrinsics.checkNotNullParameter(line, "line");
        // Works on a copy of the row's cells taken at state.cols, so the result has exactly
        // state.cols cells. Columns are counted by cells; cells past the last column are dropped.
        ArrayList cells = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) RelayUiHelpers.takeCells(state.cols, line));
        // col is an unsigned 32-bit value.
        long index = Integer.toUnsignedLong(this.col);
        for (Object runObject : this.cellRuns) {
            CellRun run = (CellRun) runObject;
            for (Object cell : run.cells) {
                if (index < cells.size()) {
                    cells.set((int) index, new kotlin.Pair(Integer.valueOf(run.attrId), (TerminalCell) cell));
                }
                index++;
            }
        }
        return TerminalRow.withCells(line, RelayUiHelpers.groupCellsByIndex(cells));
    }
}
