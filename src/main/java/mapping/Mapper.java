package mapping;

import app.relay2.TerminalSelectableCell;
import app.relay2.TerminalSelectionUtils;
import kotlin.jvm.functions.Function1;

/**
 * Cell predicates by kind. 23: the cell shows something (TerminalSelectionUtils.containsSymbol),
 * the fallback target of a long press when no word cell is near (app.terminal.WordSelectionHandler).
 */
public final class Mapper implements Function1 {
    public final int kind;

    public Mapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object cell) {
        return TerminalSelectionUtils.containsSymbol((TerminalSelectableCell) cell);
    }
}
