/*
 * Immutable command of three ints with field-by-field equality and a 31-multiplier hash over top,
 * bottom and delta in that order.
 */
package protocol;

/**
 * Scrolls the rows [top]..[bottom] by [delta] lines.
 *
 * @property top the first row.
 * @property bottom the last row.
 * @property delta the scroll delta to apply.
 */
public final class ScrollRegion implements Command {

    public final int top;

    public final int bottom;

    public final int delta;

    public ScrollRegion(int top, int bottom, int delta) {
        this.top = top;
        this.bottom = bottom;
        this.delta = delta;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ScrollRegion)) {
                return false;
            }
            ScrollRegion other = (ScrollRegion)obj;
            if (this.top != other.top) {
                return false;
            }
            if (this.bottom != other.bottom) {
                return false;
            }
            if (this.delta != other.delta) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: top 0, bottom 23, delta 1 gives (0*31+23)*31+1 = 714.
        int result = Integer.hashCode(this.top);
        result = result * 31 + Integer.hashCode(this.bottom);
        result = result * 31 + Integer.hashCode(this.delta);
        return result;
    }

    @Override
    public String toString() {
        // top and bottom print unsigned while delta prints signed, so a negative delta such as -3
        // keeps its minus sign instead of showing as 4294967293.
        String topText = Integer.toUnsignedString(this.top);
        String bottomText = Integer.toUnsignedString(this.bottom);
        return "ScrollRegion(top=" + topText + ", bottom=" + bottomText + ", delta=" + this.delta + ")";
    }
}
