/*
 * An immutable path command holding a relative offset dx, dy. It passes 1 to its superclass
 * constructor. Equality compares both floats with Float.compare, so NaN equals NaN, while 0.0f and
 * -0.0f differ.
 */
package path.commands;

public final class RelativeReflectiveQuadTo extends b0_2 {
    public final float dx;
    public final float dy;
    public RelativeReflectiveQuadTo(float dx, float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeReflectiveQuadTo)) return false;
        RelativeReflectiveQuadTo that = (RelativeReflectiveQuadTo) other;
        if (Float.compare(dx, that.dx) != 0) return false;
        if (Float.compare(dy, that.dy) != 0) return false;
        return true;
    }

    @Override
    public String toString() {
        return "RelativeReflectiveQuadTo(dx=" + dx + ", dy=" + dy + ")";
    }

    @Override
    public int hashCode() {
        // Combines the two float hashes, for example dx 0.0f and dy 1.0f give 31 * 0 + 1065353216
        // = 1065353216.
        int result = 31 * Float.hashCode(dx) + Float.hashCode(dy);
        return result;
    }
}
