/*
 * Payload tagged resume_v2 with five fields: a terminal run id, the last applied state sequence,
 * an optional last snapshot id, an input stream id and its last input ack. Only inputStreamId is
 * required non-null at construction; terminalRunId and lastSnapshotId may be null and are handled
 * that way in equals, hashCode and toString.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class ResumeV2 implements Payload {

    public final String terminalRunId;

    public final long lastAppliedStateSeq;

    /**
     * Boxed kotlin.ULong, so unlike the long fields it can be null; equality goes through areEqual
     * rather than ==.
     */
    public final kotlin.ULong lastSnapshotId;

    public final String inputStreamId;

    public final long lastInputAck;

    public ResumeV2(String terminalRunId, long lastAppliedStateSeq, kotlin.ULong lastSnapshotId, String inputStreamId, long lastInputAck) {
        Intrinsics.checkNotNullParameter(inputStreamId, "inputStreamId");
        this.terminalRunId = terminalRunId;
        this.lastAppliedStateSeq = lastAppliedStateSeq;
        this.lastSnapshotId = lastSnapshotId;
        this.inputStreamId = inputStreamId;
        this.lastInputAck = lastInputAck;
    }

    @Override
    public final String kind() {
        return "resume_v2";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ResumeV2)) {
                return false;
            }
            ResumeV2 other = (ResumeV2)obj;
            if (!Intrinsics.areEqual(this.terminalRunId, other.terminalRunId)) {
                return false;
            }
            if (this.lastAppliedStateSeq != other.lastAppliedStateSeq) {
                return false;
            }
            if (!Intrinsics.areEqual(this.lastSnapshotId, other.lastSnapshotId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.inputStreamId, other.inputStreamId)) {
                return false;
            }
            if (this.lastInputAck != other.lastInputAck) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null terminalRunId and a null lastSnapshotId each contribute 0, so a resume with both
        // null still hashes; inputStreamId is hashed directly since the constructor rejects null.
        int result = this.terminalRunId == null ? 0 : this.terminalRunId.hashCode();
        result = result * 31 + Long.hashCode(this.lastAppliedStateSeq);
        result = result * 31;
        kotlin.ULong snapshotId = this.lastSnapshotId;
        result += snapshotId == null ? 0 : snapshotId.hashCode();
        result = result * 31 + this.inputStreamId.hashCode();
        result = result * 31 + Long.hashCode(this.lastInputAck);
        return result;
    }

    @Override
    public final String toString() {
        // lastSnapshotId prints through its own toString, or as null, while the two long fields go
        // through Long.toUnsignedString.
        return "ResumeV2(terminalRunId=" + this.terminalRunId + ", lastAppliedStateSeq=" + Long.toUnsignedString(this.lastAppliedStateSeq) + ", lastSnapshotId=" + this.lastSnapshotId + ", inputStreamId=" + this.inputStreamId + ", lastInputAck=" + Long.toUnsignedString(this.lastInputAck) + ")";
    }
}
