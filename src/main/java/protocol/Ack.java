/*
 * Immutable acknowledgement relay message holding a room id, a direction and a sequence number.
 * RelayMessageCodec writes it as a one-entry "ack" map and reads it back, and equality covers all
 * three fields.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;
import support.ObjectSupport;

public final class Ack implements RelayMessage {
    public final String roomId;
    public final Direction direction;
    public final long seq;

    public Ack(String roomId, Direction direction, long seq) {
        this.roomId = roomId;
        this.direction = direction;
        this.seq = seq;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ack)) {
            return false;
        }
        Ack ack = (Ack) obj;
        if (!Intrinsics.areEqual(this.roomId, ack.roomId)) {
            return false;
        }
        if (this.direction != ack.direction) {
            return false;
        }
        if (this.seq != ack.seq) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds roomId, then direction, then seq, using multiplier 31; e.g. seq 5 contributes
        // Long.hashCode(5) = 5 to the final sum.
        return Long.hashCode(this.seq) + ((this.direction.hashCode() + (this.roomId.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // seq is printed unsigned, so a stored -1 shows as 18446744073709551615.
        String seqText = Long.toUnsignedString(this.seq);
        return ObjectSupport.appendAndBuild(new StringBuilder("Ack(roomId=").append(this.roomId).append(", direction=").append(this.direction).append(", seq="), seqText, ")");
    }
}
