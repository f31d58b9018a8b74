/*
 * Readable state that is not waiting and holds a SnapshotMarker. It mirrors LiveState but is a
 * separate type, so a ResumingState and a LiveState with the same marker are never equal.
 */
package app.relay2;

public final class ResumingState implements Readable {
    @Override
    public final boolean isWaiting() {
        return false;
    }

    public final SnapshotMarker marker;

    public ResumingState(SnapshotMarker marker) {
        this.marker = marker;
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ResumingState s)) return false;
        return java.util.Objects.equals(marker, s.marker);
    }

    @Override public int hashCode() {
        // The hash is the marker's own hash, consistent with equals looking only at the marker.
        return marker.hashCode();
    }

    @Override public String toString() {
        // It prints as ResumingWithPreservedState rather than the class name.
        return "ResumingWithPreservedState(" +
            "marker=" + java.util.Objects.toString(marker) + ")";
    }


}
