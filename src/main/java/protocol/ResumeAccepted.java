/*
 * Relay payload carrying a StreamMode and a target state sequence; mode is compared by reference
 * and the sequence by value. It implements RelayPayload and has no kind string.
 */
package protocol;

public final class ResumeAccepted implements RelayPayload {
    public final StreamMode mode;
    public final long targetStateSeq;

    public ResumeAccepted(StreamMode mode, long targetStateSeq) {
        this.mode = mode;
        this.targetStateSeq = targetStateSeq;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResumeAccepted)) return false;
        ResumeAccepted that = (ResumeAccepted) other;
        return mode == that.mode && this.targetStateSeq == that.targetStateSeq;
    }

    /**
     * mode must be non-null for hashing; the sequence is mixed in with one multiply-by-31 step.
     */
    public final int hashCode() {
        int result = mode.hashCode();
        result = (result * 31) + Long.hashCode(targetStateSeq);
        return result;
    }

    public final String toString() {
        StringBuilder result = new StringBuilder("ResumeAccepted(mode=");
        result.append(mode);
        result.append(", targetStateSeq=");
        // The long is formatted as unsigned, as the other sequence fields are.
        result.append(Long.toUnsignedString(targetStateSeq));
        result.append(")");
        return result.toString();
    }
}
