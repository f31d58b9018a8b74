package app.relay2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import protocol.TerminalRow;

/**
 * Row update used for ReplaceRow: puts the given row in place of the old one, cut or padded to
 * state.cols cells.
 */
public final class ReplaceRowUpdate implements Function1 {
    public final TerminalRow line;
    public final TerminalSemanticState state;

    public ReplaceRowUpdate(TerminalRow line, TerminalSemanticState state) {
        this.line = line;
        this.state = state;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((TerminalRow) o, "line");
        // The new row keeps its own line id and wrapped flag.
        return TerminalRow.withCells(this.line, RelayUiHelpers.groupCellsByIndex(RelayUiHelpers.takeCells(state.cols, this.line)));
    }
}
