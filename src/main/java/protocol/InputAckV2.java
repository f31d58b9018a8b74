/*
 * Acknowledges input up to a sequence number on one input stream as an input_ack_v2 payload.
 * Equality and hashing use both the stream id and the sequence.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class InputAckV2 implements Payload {
   public final String inputStreamId;
   /**
    * The highest input sequence received without gaps; toString prints it as an unsigned 64-bit
    * value.
    */
   public final long highestContiguousInputSeq;

   /**
    * The sequence comes before the stream id here, which is the reverse of the field order.
    */
   public InputAckV2(long highestContiguousInputSeq, String inputStreamId) {
      this.inputStreamId = inputStreamId;
      this.highestContiguousInputSeq = highestContiguousInputSeq;
   }

   @Override
   public String kind() {
      return "input_ack_v2";
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InputAckV2)) {
         return false;
      } else {
         InputAckV2 ack = (InputAckV2)other;
         if (!Intrinsics.areEqual(this.inputStreamId, ack.inputStreamId)) {
            return false;
         } else {
            return this.highestContiguousInputSeq == ack.highestContiguousInputSeq;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.inputStreamId.hashCode();
      return result * 31 + Long.hashCode(this.highestContiguousInputSeq);
   }

   @Override
   public String toString() {
      String inputStreamId = this.inputStreamId;
      // Printed unsigned, so a stored -1 appears as 18446744073709551615 rather than -1.
      String highestSeq = Long.toUnsignedString(this.highestContiguousInputSeq);
      return "InputAckV2(inputStreamId=" + inputStreamId + ", highestContiguousInputSeq=" + highestSeq + ")";
   }
}
