/*
 * Payload value holding a stream id, an input sequence number and raw bytes, with content-based
 * equality on the bytes and an unsigned printout of the sequence.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;
import support.ObjectSupport;

public final class RelayInput implements RelayPayload {
    public final String inputStreamId;
    public final long inputSeq;
    public final byte[] bytes;

    public RelayInput(String inputStreamId, long inputSeq, byte[] bytes) {
        this.inputStreamId = inputStreamId;
        this.inputSeq = inputSeq;
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RelayInput) {
            RelayInput other = (RelayInput) o;
            // Two inputs with equal bytes in separate arrays are equal; hashCode uses
            // Arrays.hashCode to match.
            return Intrinsics.areEqual(inputStreamId, other.inputStreamId) &&
                   inputSeq == other.inputSeq &&
                   java.util.Arrays.equals(bytes, other.bytes);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // hashCode requires a non-null inputStreamId.
        int result = inputStreamId.hashCode();
        result = 31 * result + Long.hashCode(inputSeq);
        result = 31 * result + java.util.Arrays.hashCode(bytes);
        return result;
    }

    @Override
    public String toString() {
        // Printed unsigned, so -1 shows as 18446744073709551615.
        String seqStr = Long.toUnsignedString(inputSeq);
        String bytesStr = java.util.Arrays.toString(bytes);
        return ObjectSupport.appendAndBuild(ObjectSupport.startBuilder("Input(inputStreamId=", inputStreamId, ", inputSeq=", seqStr, ", bytes="), bytesStr, ")");
    }
}
