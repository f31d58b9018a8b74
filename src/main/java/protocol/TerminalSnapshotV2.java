/*
 * Payload tagged terminal_snapshot_v2 that wraps one TerminalSnapshot and delegates equality, hash
 * and text to it; the tag is constant whatever the snapshot holds.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalSnapshotV2 implements Payload {

    public final TerminalSnapshot snapshot;

    public TerminalSnapshotV2(TerminalSnapshot snapshot) {
        // Rejects a null snapshot at construction, which lets hashCode call snapshot.hashCode()
        // without a check.
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        this.snapshot = snapshot;
    }

    @Override
    public final String kind() {
        return "terminal_snapshot_v2";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TerminalSnapshotV2)) {
                return false;
            }
            TerminalSnapshotV2 other = (TerminalSnapshotV2)obj;
            if (!Intrinsics.areEqual(this.snapshot, other.snapshot)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.snapshot.hashCode();
    }

    @Override
    public final String toString() {
        return "TerminalSnapshotV2(snapshot=" + this.snapshot + ")";
    }
}
