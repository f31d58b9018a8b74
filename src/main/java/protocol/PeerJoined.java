/*
 * Relay notice that a peer with a given role joined, carrying its device public key, pairing token
 * proof and connection salt as raw byte arrays. equals, hashCode and toString all work on the
 * array contents, so two notices with equal bytes compare equal, hash alike and print the same.
 */
package protocol;

import java.util.Arrays;


public final class PeerJoined implements RelayMessage {
   public final PeerRole role;
   /**
    * The arrays are kept by reference and are not copied.
    */
   public final byte[] devicePubkey;
   public final byte[] pairingTokenProof;
   public final byte[] connectionSalt;

   public PeerJoined(PeerRole role, byte[] devicePubkey, byte[] pairingTokenProof, byte[] connectionSalt) {
      this.role = role;
      this.devicePubkey = devicePubkey;
      this.pairingTokenProof = pairingTokenProof;
      this.connectionSalt = connectionSalt;
   }

   public boolean equals(Object other) {
      if (other instanceof PeerJoined) {
         PeerJoined obj = (PeerJoined) other;
         // Role is compared with ==; the arrays are compared element by element, and two null
         // arrays count as equal.
         return this.role == obj.role
                 && Arrays.equals(this.devicePubkey, obj.devicePubkey)
                 && java.util.Arrays.equals(this.pairingTokenProof, obj.pairingTokenProof)
                 && java.util.Arrays.equals(this.connectionSalt, obj.connectionSalt);
      } else {
         return false;
      }
   }

   public int hashCode() {
      int result = this.role.hashCode() * 31 + Arrays.hashCode(this.devicePubkey);
      // A null array contributes 0 here, which is also what Arrays.hashCode returns for null.
      result = result * 31 + (this.pairingTokenProof != null ? Arrays.hashCode(this.pairingTokenProof) : 0);
      return result * 31 + (this.connectionSalt != null ? Arrays.hashCode(this.connectionSalt) : 0);
   }

   public String toString() {
      String devicePubkeyStr = Arrays.toString(this.devicePubkey);
      // Arrays.toString renders a null array as the text null.
      String pairingTokenProofStr = Arrays.toString(this.pairingTokenProof);
      String connectionSaltStr = Arrays.toString(this.connectionSalt);
      return "PeerJoined(role=" + this.role + ", devicePubkey=" + devicePubkeyStr
              + ", pairingTokenProof=" + pairingTokenProofStr + ", connectionSalt=" + connectionSaltStr + ")";
   }
}
