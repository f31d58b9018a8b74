/*
 * Command naming a row index and the TerminalRow that replaces it, with equality on both and an
 * unsigned row in its text.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

/**
 * Replaces one row's contents.
 *
 * @property row the row to replace.
 * @property line the replacement row.
 */
public final class ReplaceRow implements Command {

    public final int row;

    public final TerminalRow line;

    public ReplaceRow(int row, TerminalRow line) {
        this.row = row;
        this.line = line;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ReplaceRow)) {
                return false;
            }
            ReplaceRow other = (ReplaceRow)obj;
            if (this.row != other.row) {
                return false;
            }
            // areEqual accepts a null line on either side, but hashCode below calls
            // line.hashCode() directly, so a null line must not be hashed.
            if (!Intrinsics.areEqual(this.line, other.line)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.row);
        result = result * 31 + this.line.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints unsigned, so a row of -1 reads 4294967295.
        String rowText = Integer.toUnsignedString(this.row);
        return "ReplaceRow(row=" + rowText + ", line=" + this.line + ")";
    }
}
