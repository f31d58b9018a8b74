/*
 * Payload value naming a terminal run id with a snapshot id and an applied state sequence number;
 * all three fields take part in equality and hashing, and both numbers print unsigned.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;
import support.ObjectSupport;

public final class RenderAck implements RelayPayload {
    public final String terminalRunId;
    public final long snapshotId;
    public final long appliedStateSeq;

    public RenderAck(String terminalRunId, long snapshotId, long appliedStateSeq) {
        this.terminalRunId = terminalRunId;
        this.snapshotId = snapshotId;
        this.appliedStateSeq = appliedStateSeq;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RenderAck)) return false;
        RenderAck other = (RenderAck) o;
        // Checks run field by field and stop at the first difference; the id uses a null-tolerant
        // comparison.
        if (!Intrinsics.areEqual(terminalRunId, other.terminalRunId)) return false;
        if (snapshotId != other.snapshotId) return false;
        if (appliedStateSeq != other.appliedStateSeq) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode requires a non-null terminalRunId.
        int result = terminalRunId.hashCode();
        result = 31 * result + Long.hashCode(snapshotId);
        result = 31 * result + Long.hashCode(appliedStateSeq);
        return result;
    }

    @Override
    public String toString() {
        // Unsigned printing shows -1 as 18446744073709551615 rather than -1.
        String snapshotStr = Long.toUnsignedString(snapshotId);
        String appliedStr = Long.toUnsignedString(appliedStateSeq);
        return ObjectSupport.appendAndBuild(ObjectSupport.startBuilder("RenderAck(terminalRunId=", terminalRunId, ", snapshotId=", snapshotStr, ", appliedStateSeq="), appliedStr, ")");
    }
}
