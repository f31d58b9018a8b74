/*
 * Relay payload wrapping one non-null TerminalSnapshot; equality and hashing defer to the
 * snapshot, and the text form is "Snapshot(snapshot=...)".
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class SnapshotMessage implements RelayPayload {
    public final TerminalSnapshot snapshot;

    public SnapshotMessage(TerminalSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        this.snapshot = snapshot;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SnapshotMessage)) return false;
        return Intrinsics.areEqual(this.snapshot, ((SnapshotMessage) other).snapshot);
    }

    public final int hashCode() {
        return this.snapshot.hashCode();
    }

    public final String toString() {
        return "Snapshot(snapshot=" + this.snapshot + ")";
    }
}
