/*
 * Immutable value for one selectable terminal row: an id, a wrapped flag, and its cells in order.
 */
package app.relay2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalSelectableRow {
    public final String id;
    public final boolean wrapped;
    public final ArrayList<TerminalSelectableCell> cells;

    public TerminalSelectableRow(String id, boolean wrapped, ArrayList<TerminalSelectableCell> cells) {
        this.id = id;
        this.wrapped = wrapped;
        this.cells = cells;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TerminalSelectableRow)) return false;
        TerminalSelectableRow that = (TerminalSelectableRow) other;
        // Rows are equal only when id, wrapped flag and every cell match at the same positions,
        // since ArrayList.equals compares element by element using the cell's equals.
        return Intrinsics.areEqual(this.id, that.id) && this.wrapped == that.wrapped && this.cells.equals(that.cells);
    }

    public int hashCode() {
        // Folds id, wrapped and cells in declaration order with multiplier 31, consistent with the
        // fields equals compares.
        return (this.id.hashCode() * 31 + Boolean.hashCode(this.wrapped)) * 31 + this.cells.hashCode();
    }

    public String toString() {
        return "TerminalSelectableRow(id=" + this.id + ", wrapped=" + this.wrapped + ", cells=" + this.cells + ")";
    }
}
