/*
 * Holds a hello_v2 payload that lists protocol versions and capabilities. Equality and hashing
 * cover both lists, so two hellos built from equal lists compare equal and hash alike.
 */
package protocol;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HelloV2 implements Payload {
   public final List protocolVersions;
   public final List capabilities;

   public HelloV2(List protocolVersions, List capabilities) {
      Intrinsics.checkNotNullParameter(capabilities, "capabilities");
      this.protocolVersions = protocolVersions;
      this.capabilities = capabilities;
   }

   @Override
   public String kind() {
      return "hello_v2";
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HelloV2)) {
         return false;
      } else {
         HelloV2 hello = (HelloV2)other;
         // List equality is element by element and ordered, so the same versions in a different
         // order make two hellos unequal.
         if (!Intrinsics.areEqual(this.protocolVersions, hello.protocolVersions)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.capabilities, hello.capabilities);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.protocolVersions.hashCode();
      // Uses the usual 31-multiplier combination: with list hashes 1 and 2 the result is 1*31+2 =
      // 33.
      return result * 31 + this.capabilities.hashCode();
   }

   @Override
   public String toString() {
      List protocolVersions = this.protocolVersions;
      List capabilities = this.capabilities;
      return "HelloV2(protocolVersions=" + protocolVersions + ", capabilities=" + capabilities + ")";
   }
}
