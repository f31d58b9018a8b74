/*
 * Immutable display row holding a line id, a wrapped flag and a list of cells. equals compares all
 * three, and the cells are compared element by element in order through ArrayList.equals.
 */
package app.relay2;

import java.util.ArrayList;

import support.ObjectSupport;

public final class TerminalSemanticDisplayRow {

    public final long lineId;

    /**
     * The list passed to the constructor is stored by reference, not copied. Changing it through
     * another reference therefore changes the row's equals and hashCode.
     */
    public final ArrayList cells;

    public final boolean wrapped;

    public TerminalSemanticDisplayRow(long lineId, boolean wrapped, ArrayList cells) {
        this.lineId = lineId;
        this.wrapped = wrapped;
        this.cells = cells;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TerminalSemanticDisplayRow)) {
            return false;
        }
        TerminalSemanticDisplayRow terminalSemanticDisplayRow = (TerminalSemanticDisplayRow) other;
        if (this.lineId != terminalSemanticDisplayRow.lineId) {
            return false;
        }
        if (this.wrapped != terminalSemanticDisplayRow.wrapped) {
            return false;
        }
        if (!this.cells.equals(terminalSemanticDisplayRow.cells)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The lineId hash times 31 is combined with the wrapped flag, then the list hash is added.
        // Each call walks every cell's hashCode.
        return this.cells.hashCode() + ObjectSupport.hashBoolean(Long.hashCode(this.lineId) * 31, 31, this.wrapped);
    }

    @Override
    public final String toString() {
        // lineId is printed unsigned, so -1 shows as 18446744073709551615.
        return "TerminalSemanticDisplayRow(lineId=" + Long.toUnsignedString(this.lineId) + ", wrapped=" + this.wrapped + ", cells=" + this.cells + ")";
    }
}
