/*
 * Carries one chunk of input bytes, tagged with a stream id and a sequence number, as an
 * input_event_v2 payload. Equality and hashing look at the array contents rather than array
 * identity, so two events holding separate copies of the same bytes are equal.
 */
package protocol;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class InputEventV2 implements Payload {
   public final String inputStreamId;
   public final long inputSeq;
   public final byte[] bytes;

   public InputEventV2(String inputStreamId, long inputSeq, byte[] bytes) {
      Intrinsics.checkNotNullParameter(inputStreamId, "inputStreamId");
      this.inputStreamId = inputStreamId;
      this.inputSeq = inputSeq;
      // The array is stored as given, so later changes made through the caller's reference show
      // through this event and alter its hash.
      this.bytes = bytes;
   }

   @Override
   public String kind() {
      return "input_event_v2";
   }

   public int hashCode() {
      int h = this.inputStreamId.hashCode();
      // Folds the values as ((idHash*31 + seqHash)*31) + bytesHash, the same order a
      // field-by-field 31 multiplier gives.
      h = (Long.hashCode(this.inputSeq) + h * 31) * 31;
      // Arrays.hashCode gives 0 for a null array and a content hash otherwise, which stays
      // consistent with Arrays.equals in equals.
      return Arrays.hashCode(this.bytes) + h;
   }

   @Override
   public boolean equals(Object o) {
      if (o instanceof InputEventV2) {
         InputEventV2 event = (InputEventV2) o;
         return Intrinsics.areEqual(this.inputStreamId, event.inputStreamId)
                 && this.inputSeq == event.inputSeq
                 && Arrays.equals(this.bytes, event.bytes);
      } else {
         return false;
      }
   }

   @Override
   public String toString() {
      String inputStreamId = this.inputStreamId;
      String seqStr = Long.toUnsignedString(this.inputSeq);
      String bytesStr = Arrays.toString(this.bytes);
      return "InputEventV2(inputStreamId=" + inputStreamId + ", inputSeq=" + seqStr + ", bytes=" + bytesStr + ")";
   }
}
