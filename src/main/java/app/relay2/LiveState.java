/*
 * Readable state that is not waiting and carries a SnapshotMarker. Two instances are equal exactly
 * when their markers are equal.
 */
package app.relay2;

public final class LiveState implements Readable {
    @Override
    public final boolean isWaiting() {
        return false;
    }

    public final SnapshotMarker marker;

    public LiveState(SnapshotMarker marker) {
        this.marker = marker;
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LiveState s)) return false;
        return java.util.Objects.equals(marker, s.marker);
    }

    @Override public int hashCode() {
        // The hash is the marker's own hash, which matches equals comparing only the marker.
        return marker.hashCode();
    }

    @Override public String toString() {
        return "Live(" +
            "marker=" + java.util.Objects.toString(marker) + ")";
    }


}
