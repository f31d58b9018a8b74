/*
 * Payload tagged resume_accepted_v2 that carries a stream mode and a target state sequence number,
 * compared field by field.
 */
package protocol;

public final class ResumeAcceptedV2 implements Payload {

    public final StreamMode mode;

    public final long targetStateSeq;

    public ResumeAcceptedV2(StreamMode mode, long targetStateSeq) {
        this.mode = mode;
        this.targetStateSeq = targetStateSeq;
    }

    @Override
    public final String kind() {
        return "resume_accepted_v2";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ResumeAcceptedV2)) {
                return false;
            }
            ResumeAcceptedV2 other = (ResumeAcceptedV2)obj;
            // mode is compared by reference, which agrees with equals only when each mode value is
            // a single shared instance.
            if (this.mode != other.mode) {
                return false;
            }
            if (this.targetStateSeq != other.targetStateSeq) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // mode.hashCode() is called directly, so mode must be non-null for hashing.
        int result = this.mode.hashCode();
        result = result * 31 + Long.hashCode(this.targetStateSeq);
        return result;
    }

    @Override
    public final String toString() {
        // targetStateSeq prints unsigned.
        return "ResumeAcceptedV2(mode=" + this.mode + ", targetStateSeq=" + Long.toUnsignedString(this.targetStateSeq) + ")";
    }
}
