/*
 * Immutable command of four ints, compared field by field, hashed in declaration order and printed
 * as unsigned numbers.
 */
package protocol;

/**
 * Clears the columns [colStart]..[colEnd] of one row.
 *
 * @property row the row to clear.
 * @property colStart the first column.
 * @property colEnd the last column.
 * @property attrId the attribute id for the cleared cells.
 */
public final class ClearRange implements Command {

    public final int row;

    public final int colStart;

    public final int colEnd;

    public final int attrId;

    public ClearRange(int row, int colStart, int colEnd, int attrId) {
        this.row = row;
        this.colStart = colStart;
        this.colEnd = colEnd;
        this.attrId = attrId;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance returns true at once; otherwise a non-ClearRange, null included, is
        // unequal, and every field must match.
        if (this != obj) {
            if (!(obj instanceof ClearRange)) {
                return false;
            }
            ClearRange other = (ClearRange)obj;
            if (this.row != other.row) {
                return false;
            }
            if (this.colStart != other.colStart) {
                return false;
            }
            if (this.colEnd != other.colEnd) {
                return false;
            }
            if (this.attrId != other.attrId) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31; for row 1, colStart 2, colEnd 3 and attrId
        // 4 the result is ((1*31+2)*31+3)*31+4 = 31810.
        int result = Integer.hashCode(this.row);
        result = result * 31 + Integer.hashCode(this.colStart);
        result = result * 31 + Integer.hashCode(this.colEnd);
        result = result * 31 + Integer.hashCode(this.attrId);
        return result;
    }

    @Override
    public String toString() {
        // Each field prints unsigned, so a negative int such as -1 shows as 4294967295 rather than
        // -1.
        String rowText = Integer.toUnsignedString(this.row);
        String colStartText = Integer.toUnsignedString(this.colStart);
        String colEndText = Integer.toUnsignedString(this.colEnd);
        String attrIdText = Integer.toUnsignedString(this.attrId);
        return "ClearRange(row=" + rowText + ", colStart=" + colStartText + ", colEnd=" + colEndText + ", attrId=" + attrIdText + ")";
    }
}
