/*
 * Payload of kind "render_ack_v2" naming a terminal run, a snapshot id and an applied state
 * sequence; equality requires all three to match.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;
import support.ObjectSupport;

public final class RenderAckV2 implements Payload {
    public final String terminalRunId;
    public final long snapshotId;
    public final long appliedStateSeq;

    public RenderAckV2(String terminalRunId, long snapshotId, long appliedStateSeq) {
        this.terminalRunId = terminalRunId;
        this.snapshotId = snapshotId;
        this.appliedStateSeq = appliedStateSeq;
    }

    @Override
    public final String kind() {
        return "render_ack_v2";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RenderAckV2)) return false;
        RenderAckV2 that = (RenderAckV2) other;
        if (!Intrinsics.areEqual(this.terminalRunId, that.terminalRunId)) return false;
        if (this.snapshotId != that.snapshotId) return false;
        return this.appliedStateSeq == that.appliedStateSeq;
    }

    /**
     * terminalRunId must be non-null here; the two longs are mixed in after it, and
     * appliedStateSeq is added last without a multiply.
     */
    public final int hashCode() {
        int result = this.terminalRunId.hashCode();
        result = ObjectSupport.mixLong(result * 31, 31, this.snapshotId);
        result = result + Long.hashCode(this.appliedStateSeq);
        return result;
    }

    /**
     * Both longs are printed as unsigned, so -1 appears as 18446744073709551615.
     */
    public final String toString() {
        StringBuilder result = new StringBuilder("RenderAckV2(terminalRunId=");
        result.append(this.terminalRunId);
        result.append(", snapshotId=");
        result.append(Long.toUnsignedString(this.snapshotId));
        result.append(", appliedStateSeq=");
        result.append(Long.toUnsignedString(this.appliedStateSeq));
        result.append(")");
        return result.toString();
    }
}
