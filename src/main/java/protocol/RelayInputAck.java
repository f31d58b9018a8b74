/*
 * Payload value holding a stream id and the highest contiguous input sequence number, with
 * field-wise equality and an unsigned printout of the sequence.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class RelayInputAck implements RelayPayload {
    public final String inputStreamId;
    public final long highestContiguousInputSeq;

    /**
     * The constructor takes the sequence first and the stream id second, the reverse of the field
     * order, so positional callers must follow this order.
     */
    public RelayInputAck(long highestContiguousInputSeq, String inputStreamId) {
        this.inputStreamId = inputStreamId;
        this.highestContiguousInputSeq = highestContiguousInputSeq;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RelayInputAck)) return false;
        RelayInputAck other = (RelayInputAck) o;
        if (!Intrinsics.areEqual(inputStreamId, other.inputStreamId)) return false;
        if (highestContiguousInputSeq != other.highestContiguousInputSeq) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode requires a non-null inputStreamId.
        int result = inputStreamId.hashCode();
        result = 31 * result + Long.hashCode(highestContiguousInputSeq);
        return result;
    }

    @Override
    public String toString() {
        String seqStr = Long.toUnsignedString(highestContiguousInputSeq);
        return "InputAck(inputStreamId=" + inputStreamId + ", highestContiguousInputSeq=" + seqStr + ")";
    }
}
