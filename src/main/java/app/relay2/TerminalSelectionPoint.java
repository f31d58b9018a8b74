/*
 * Immutable row and column pair with value equality, used for each end of a
 * TerminalSelectionRange.
 */
package app.relay2;

public final class TerminalSelectionPoint {

    public final int row;

    public final int col;

    public TerminalSelectionPoint(int row, int col) {
        this.row = row;
        this.col = col;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TerminalSelectionPoint)) {
            return false;
        }
        TerminalSelectionPoint terminalSelectionPoint = (TerminalSelectionPoint) other;
        if (this.row != terminalSelectionPoint.row) {
            return false;
        }
        if (this.col != terminalSelectionPoint.col) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is row times 31 plus col. Both
        // (1, 2) and (0, 33) hash to 33, and equals is what tells them apart.
        return Integer.hashCode(this.col) + (Integer.hashCode(this.row) * 31);
    }

    @Override
    public final String toString() {
        return "TerminalSelectionPoint(row=" + this.row + ", col=" + this.col + ")";
    }
}
