/*
 * Immutable value describing what a resumed stream must catch up to: a stream mode, an unsigned
 * target state sequence, and whether the resume snapshot was already applied.
 */
package app.relay2;

import protocol.StreamMode;

public final class ResumeCatchUpTarget {
    public final StreamMode mode;
    /**
     * Read as unsigned 64-bit: toString prints it with Long.toUnsignedString, so -1L shows as
     * 18446744073709551615.
     */
    public final long targetStateSeq;
    public final boolean hasAppliedResumeSnapshot;

    public ResumeCatchUpTarget(StreamMode mode, long targetStateSeq, boolean hasAppliedResumeSnapshot) {
        this.mode = mode;
        this.targetStateSeq = targetStateSeq;
        this.hasAppliedResumeSnapshot = hasAppliedResumeSnapshot;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResumeCatchUpTarget)) return false;
        ResumeCatchUpTarget that = (ResumeCatchUpTarget) other;
        return this.mode == that.mode
                && this.targetStateSeq == that.targetStateSeq
                && this.hasAppliedResumeSnapshot == that.hasAppliedResumeSnapshot;
    }

    public int hashCode() {
        // Folds the three fields in declaration order with multiplier 31, matching the fields that
        // equals compares.
        return (this.mode.hashCode() * 31 + Long.hashCode(this.targetStateSeq)) * 31
                + Boolean.hashCode(this.hasAppliedResumeSnapshot);
    }

    public String toString() {
        return "ResumeCatchUpTarget(mode=" + this.mode + ", targetStateSeq=" + Long.toUnsignedString(this.targetStateSeq)
                + ", hasAppliedResumeSnapshot=" + this.hasAppliedResumeSnapshot + ")";
    }
}
