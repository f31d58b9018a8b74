/*
 * A RefreshState carrying a float progress value. Equality uses Float.compare, so NaN equals NaN
 * and 0.0 differs from -0.0, unlike the == operator.
 */
package app.workspace2;

public final class PullingState implements RefreshState {
    public final float progress;

    public PullingState(float progress) {
        this.progress = progress;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PullingState)) return false;
        PullingState pullingState = (PullingState) other;
        return Float.compare(this.progress, pullingState.progress) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.progress);
    }

    public final String toString() {
        return "Pulling(progress=" + this.progress + ")";
    }
}
