/*
 * Value-style command pairing a start position with a cell list; the list is kept as given and
 * drives equals and hashCode element by element.
 */
package protocol;

import java.util.ArrayList;

/**
 * Writes a run of cells into [row] starting at column [col].
 */
public final class PutCells implements Command {

    public final int row;
    public final int col;
    public final ArrayList cells;

    public PutCells(int row, int col, ArrayList cells) {
        this.row = row;
        this.col = col;
        this.cells = cells;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PutCells)) {
                return false;
            }
            PutCells other = (PutCells)obj;
            if (this.row != other.row) {
                return false;
            }
            if (this.col != other.col) {
                return false;
            }
            if (!this.cells.equals(other.cells)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines row, col and the list hash with multiplier 31; an empty ArrayList still hashes
        // to 1, so an empty write at (0, 0) hashes to (0*31+0)*31+1 = 1.
        int result = Integer.hashCode(this.row);
        result = result * 31 + Integer.hashCode(this.col);
        result = result * 31 + this.cells.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Row and col print as unsigned values.
        String rowText = Integer.toUnsignedString(this.row);
        String colText = Integer.toUnsignedString(this.col);
        return "PutCells(row=" + rowText + ", col=" + colText + ", cells=" + this.cells + ")";
    }
}
