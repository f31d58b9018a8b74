package protocol;

/**
 * Color given by a palette index; TerminalColors.colorForIndex falls back to it for any index
 * outside 0..255, negative ones included, and equality and hash follow the index alone.
 */
public final class IndexedColor implements Color {

    public final int index;

    public IndexedColor(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof IndexedColor)) {
                return false;
            }
            IndexedColor other = (IndexedColor)obj;
            if (this.index != other.index) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        // Printed unsigned, so an index of -1 appears as 4294967295.
        return "Indexed(index=" + Integer.toUnsignedString(this.index) + ")";
    }
}
