/*
 * Cursor position, visibility flag and style bundled as one immutable value with field-by-field
 * equality and an unsigned text form for row and col.
 */
package protocol;

public final class CursorState {

    public final int row;

    public final int col;

    public final boolean visible;

    public final CellStyle style;

    public CursorState(int row, int col, boolean visible, CellStyle style) {
        this.row = row;
        this.col = col;
        this.visible = visible;
        this.style = style;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CursorState)) {
                return false;
            }
            CursorState other = (CursorState)obj;
            if (this.row != other.row) {
                return false;
            }
            if (this.col != other.col) {
                return false;
            }
            if (this.visible != other.visible) {
                return false;
            }
            // Style is compared by reference, not with equals, so two distinct style objects that
            // are equal by value make the states unequal.
            if (this.style != other.style) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.row);
        result = result * 31 + Integer.hashCode(this.col);
        result = result * 31 + Boolean.hashCode(this.visible);
        // style.hashCode() is called directly, so a null style makes hashCode throw even though
        // equals tolerates it.
        result = result * 31 + this.style.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "CursorState(row=" + Integer.toUnsignedString(this.row) + ", col=" + Integer.toUnsignedString(this.col) + ", visible=" + this.visible + ", style=" + this.style + ")";
    }
}
