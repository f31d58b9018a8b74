/*
 * Wraps a ResumeV2 as a relay payload and delegates equality, hashing and text form to the wrapped
 * value.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class Resume implements RelayPayload {
   public final ResumeV2 resume;

   public Resume(ResumeV2 resume) {
      this.resume = resume;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Resume)) {
         return false;
      } else {
         Resume resume = (Resume)other;
         return Intrinsics.areEqual(this.resume, resume.resume);
      }
   }

   @Override
   public int hashCode() {
      // This dereferences the wrapped value, so hashing needs a non-null resume, while equals
      // accepts null.
      return this.resume.hashCode();
   }

   @Override
   public String toString() {
      return "Resume(resume=" + this.resume + ")";
   }
}
