/*
 * Pairs an attribute id with a list of cells; equality and hashing compare the id and then the
 * list contents element by element.
 */
package protocol;

public final class CellRun {
    public final int attrId;
    public final java.util.ArrayList cells;

    public CellRun(int attrId, java.util.ArrayList cells) {
        this.attrId = attrId;
        this.cells = cells;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CellRun)) return false;
        CellRun that = (CellRun) other;
        return this.attrId == that.attrId && this.cells.equals(that.cells);
    }

    public final int hashCode() {
        int result = Integer.hashCode(this.attrId);
        result = (result * 31) + this.cells.hashCode();
        return result;
    }

    public final String toString() {
        StringBuilder result = new StringBuilder("CellRun(attrId=");
        // The id is printed as unsigned, so an attrId of -1 appears as 4294967295.
        result.append(Integer.toUnsignedString(this.attrId));
        result.append(", cells=");
        result.append(this.cells);
        result.append(")");
        return result.toString();
    }
}
