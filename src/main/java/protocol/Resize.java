/*
 * Announces a terminal resize to a new column and row count. It is numbered by resizeSeq and
 * carries the input stream id with its last acknowledged input sequence. equals compares all five
 * fields, hashCode folds them in declaration order with a 31 multiplier, and toString prints every
 * number unsigned.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class Resize implements RelayPayload {
   public final long resizeSeq;
   public final int cols;
   public final int rows;
   public final String inputStreamId;
   public final long lastInputAck;

   public Resize(long resizeSeq, int cols, int rows, String inputStreamId, long lastInputAck) {
      // The stream id is required here, which lets hashCode call its hashCode without a null
      // check.
      Intrinsics.checkNotNullParameter(inputStreamId, "inputStreamId");
      this.resizeSeq = resizeSeq;
      this.cols = cols;
      this.rows = rows;
      this.inputStreamId = inputStreamId;
      this.lastInputAck = lastInputAck;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Resize)) {
         return false;
      } else {
         Resize resize = (Resize)other;
         if (this.resizeSeq != resize.resizeSeq) {
            return false;
         } else if (this.cols != resize.cols) {
            return false;
         } else if (this.rows != resize.rows) {
            return false;
         } else if (!Intrinsics.areEqual(this.inputStreamId, resize.inputStreamId)) {
            return false;
         } else {
            return this.lastInputAck == resize.lastInputAck;
         }
      }
   }

   @Override
   public int hashCode() {
      // The local names swap roles midway, but the fold is plain:
      // ((((seqHash*31+colsHash)*31+rowsHash)*31+idHash)*31+ackHash).
      int result = Long.hashCode(this.resizeSeq);
      int part = Integer.hashCode(this.cols);
      result = result * 31 + part;
      part = Integer.hashCode(this.rows);
      part = result * 31 + part;
      result = this.inputStreamId.hashCode();
      part = part * 31 + result;
      return part * 31 + Long.hashCode(this.lastInputAck);
   }

   @Override
   public String toString() {
      // Numbers are printed unsigned, so a resizeSeq of -1 reads 18446744073709551615 and cols of
      // -1 reads 4294967295.
      String resizeSeq = Long.toUnsignedString(this.resizeSeq);
      String cols = Integer.toUnsignedString(this.cols);
      String rows = Integer.toUnsignedString(this.rows);
      String inputStreamId = this.inputStreamId;
      String lastInputAck = Long.toUnsignedString(this.lastInputAck);
      return "Resize(resizeSeq=" + resizeSeq + ", cols=" + cols + ", rows=" + rows + ", inputStreamId=" + inputStreamId + ", lastInputAck=" + lastInputAck + ")";
   }
}
