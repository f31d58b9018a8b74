/*
 * Identifies one snapshot point of a terminal run by run id, snapshot id and state sequence, with
 * value equality over those three fields.
 */
package app.relay2;

import kotlin.jvm.internal.Intrinsics;

public final class SnapshotMarker {
    public final String terminalRunId;
    public final long snapshotId;
    public final long stateSeq;

    /**
     * The two ids are 64-bit values treated as unsigned when printed; the constructor stores them
     * unchanged.
     */
    public SnapshotMarker(String terminalRunId, long snapshotId, long stateSeq) {
        this.terminalRunId = terminalRunId;
        this.snapshotId = snapshotId;
        this.stateSeq = stateSeq;
    }

    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof SnapshotMarker)) return false;
        SnapshotMarker that = (SnapshotMarker) other;
        if (!Intrinsics.areEqual(this.terminalRunId, that.terminalRunId)) return false;
        if (this.snapshotId != that.snapshotId) return false;
        if (this.stateSeq != that.stateSeq) return false;
        return true;
    }

    /**
     * Each long is hashed through its boxed hashCode, which folds the high and low halves, and the
     * three hashes are combined with multiplier 31.
     */
    public int hashCode() {
        int result = terminalRunId.hashCode();
        result = 31 * result + (((Object) Long.valueOf(this.snapshotId)).hashCode());
        result = 31 * result + (((Object) Long.valueOf(this.stateSeq)).hashCode());
        return result;
    }

    /**
     * Long.toUnsignedString shows a stored -1 as 18446744073709551615 rather than -1.
     */
    public String toString() {
        String summaryBits = "terminalRunId=" + terminalRunId + ", snapshotId=" + Long.toUnsignedString(this.snapshotId) + ", stateSeq=" + Long.toUnsignedString(this.stateSeq);
        return "TerminalSnapshotMarker(" + summaryBits + ")";
    }
}
