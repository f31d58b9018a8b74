/*
 * Acknowledges the resize with the given sequence number. Its equality and hash come from that one
 * value.
 */
package protocol;


public final class ResizeAck implements RelayPayload {
   public final long resizeSeq;

   public ResizeAck(long resizeSeq) {
      this.resizeSeq = resizeSeq;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ResizeAck)) {
         return false;
      } else {
         ResizeAck ack = (ResizeAck)other;
         return this.resizeSeq == ack.resizeSeq;
      }
   }

   @Override
   public int hashCode() {
      return Long.hashCode(this.resizeSeq);
   }

   @Override
   public String toString() {
      // Printed unsigned, the same way Resize prints its resizeSeq.
      String resizeSeq = Long.toUnsignedString(this.resizeSeq);
      return "ResizeAck(resizeSeq=" + resizeSeq + ")";
   }
}
