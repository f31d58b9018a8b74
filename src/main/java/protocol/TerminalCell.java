/*
 * A cell's text and width as an immutable value; the constructor takes width before text, while
 * equals, hashCode and toString handle text first.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalCell {

    public final String text;

    public final int width;

    public TerminalCell(int width, String text) {
        this.text = text;
        this.width = width;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TerminalCell)) {
                return false;
            }
            TerminalCell other = (TerminalCell)obj;
            if (!Intrinsics.areEqual(this.text, other.text)) {
                return false;
            }
            if (this.width != other.width) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // text.hashCode() is called directly, so text must be non-null to hash, though equals
        // accepts null through areEqual.
        int result = this.text.hashCode();
        result = result * 31 + Integer.hashCode(this.width);
        return result;
    }

    @Override
    public final String toString() {
        return "TerminalCell(text=" + this.text + ", width=" + Integer.toUnsignedString(this.width) + ")";
    }
}
