/*
 * Relay notice that the peer with the given role left. Its equality and hash depend only on that
 * role.
 */
package protocol;

public final class PeerLeft implements RelayMessage {
   public final PeerRole role;

   public PeerLeft(PeerRole role) {
      this.role = role;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PeerLeft)) {
         return false;
      } else {
         PeerLeft left = (PeerLeft)other;
         // Enum constants are singletons, so == gives full equality here.
         return this.role == left.role;
      }
   }

   @Override
   public int hashCode() {
      return this.role.hashCode();
   }

   @Override
   public String toString() {
      return "PeerLeft(role=" + this.role + ")";
   }
}
