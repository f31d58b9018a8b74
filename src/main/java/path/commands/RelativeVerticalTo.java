/*
 * An immutable path command holding only a vertical relative offset dy, and it passes 3 to its
 * superclass constructor. Equality uses Float.compare, so NaN equals NaN, while 0.0f and -0.0f
 * differ.
 */
package path.commands;

public final class RelativeVerticalTo extends b0_2 {
    public final float dy;
    public RelativeVerticalTo(float dy) {
        super(3);
        this.dy = dy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeVerticalTo)) return false;
        RelativeVerticalTo that = (RelativeVerticalTo) other;
        if (Float.compare(dy, that.dy) != 0) return false;
        return true;
    }

    @Override
    public String toString() {
        return "RelativeVerticalTo(dy=" + dy + ")";
    }

    @Override
    public int hashCode() {
        return Float.hashCode(dy);
    }
}
