/*
 * Immutable descriptor of one fragment: a frame id plus the fragment's index and the total count,
 * compared on all three fields.
 */
package protocol;

public final class TerminalTranscriptFrameFragmentV2 {

    public final long frameId;

    public final int fragmentIndex;

    public final int fragmentCount;

    /**
     * Parameter order is fragmentIndex, fragmentCount, frameId, which differs from the field
     * order; swapping the two int arguments compiles and mixes up index and count.
     */
    public TerminalTranscriptFrameFragmentV2(int fragmentIndex, int fragmentCount, long frameId) {
        this.frameId = frameId;
        this.fragmentIndex = fragmentIndex;
        this.fragmentCount = fragmentCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TerminalTranscriptFrameFragmentV2)) {
                return false;
            }
            TerminalTranscriptFrameFragmentV2 other = (TerminalTranscriptFrameFragmentV2)obj;
            if (this.frameId != other.frameId) {
                return false;
            }
            if (this.fragmentIndex != other.fragmentIndex) {
                return false;
            }
            if (this.fragmentCount != other.fragmentCount) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: frameId 7, index 0, count 2 gives (7*31+0)*31+2 = 6729.
        int result = Long.hashCode(this.frameId);
        result = result * 31 + Integer.hashCode(this.fragmentIndex);
        result = result * 31 + Integer.hashCode(this.fragmentCount);
        return result;
    }

    @Override
    public final String toString() {
        // All three fields print unsigned, so negative ints or longs show as large positives.
        return "TerminalTranscriptFrameFragmentV2(frameId=" + Long.toUnsignedString(this.frameId) + ", fragmentIndex=" + Integer.toUnsignedString(this.fragmentIndex) + ", fragmentCount=" + Integer.toUnsignedString(this.fragmentCount) + ")";
    }
}
