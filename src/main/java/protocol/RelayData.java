/*
 * Value message carrying one encrypted relay frame: room id, direction, sequence number, nonce and
 * ciphertext bytes. Equality and hashing compare the byte arrays by content, and toString prints
 * seq as unsigned.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class RelayData implements RelayMessage {
    public final String roomId;
    public final Direction direction;
    public final long seq;
    public final byte[] nonce;
    public final byte[] ciphertext;

    public RelayData(String roomId, Direction direction, long seq, byte[] nonce, byte[] ciphertext) {
        this.roomId = roomId;
        this.direction = direction;
        this.seq = seq;
        this.nonce = nonce;
        this.ciphertext = ciphertext;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RelayData) {
            RelayData other = (RelayData) o;
            // Arrays.equals treats separate arrays holding the same bytes as equal, not just the
            // same array object, and two null arrays as equal too.
            return Intrinsics.areEqual(roomId, other.roomId) &&
                   direction == other.direction &&
                   seq == other.seq &&
                   java.util.Arrays.equals(nonce, other.nonce) &&
                   java.util.Arrays.equals(ciphertext, other.ciphertext);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // hashCode requires non-null roomId and direction; the arrays hash by content to stay
        // consistent with equals.
        int result = roomId.hashCode();
        result = 31 * result + direction.hashCode();
        result = 31 * result + Long.hashCode(seq);
        result = 31 * result + java.util.Arrays.hashCode(nonce);
        result = 31 * result + java.util.Arrays.hashCode(ciphertext);
        return result;
    }

    @Override
    public String toString() {
        // A negative seq prints unsigned, so -1 shows as 18446744073709551615.
        String seqStr = Long.toUnsignedString(seq);
        String nonceStr = java.util.Arrays.toString(nonce);
        String cipherStr = java.util.Arrays.toString(ciphertext);
        return "Data(roomId=" + roomId + ", direction=" + direction + ", seq=" + seqStr + ", nonce=" + nonceStr + ", ciphertext=" + cipherStr + ")";
    }
}
