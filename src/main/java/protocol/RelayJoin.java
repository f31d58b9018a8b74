/*
 * Value message holding the room, peer role, device public key, proof and admission bytes,
 * connection salt, a join-accepted flag and an app join intent. Equality compares every field,
 * byte arrays by content and role and intent by reference; hashing follows the same fields, and
 * toString prints each array element by element.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;
import support.ObjectSupport;

public final class RelayJoin implements RelayMessage {
    public final String roomId;
    public final PeerRole role;
    public final byte[] devicePubkey;
    public final byte[] pairingTokenProof;
    public final byte[] relayAdmission;
    public final byte[] connectionSalt;
    public final boolean supportsJoinAccepted;
    public final AppJoinIntent appJoinIntent;

    public RelayJoin(
        String roomId,
        PeerRole role,
        byte[] devicePubkey,
        byte[] pairingTokenProof,
        byte[] relayAdmission,
        byte[] connectionSalt,
        boolean supportsJoinAccepted,
        AppJoinIntent appJoinIntent
    ) {
        this.roomId = roomId;
        this.role = role;
        this.devicePubkey = devicePubkey;
        this.pairingTokenProof = pairingTokenProof;
        this.relayAdmission = relayAdmission;
        this.connectionSalt = connectionSalt;
        this.supportsJoinAccepted = supportsJoinAccepted;
        this.appJoinIntent = appJoinIntent;
    }

    @Override
    public boolean equals(Object o) {
        // Arrays.equals makes two null arrays equal, so a join without proof, admission or salt
        // still matches another one that lacks them.
        if (o instanceof RelayJoin) {
            RelayJoin other = (RelayJoin) o;
            return Intrinsics.areEqual(roomId, other.roomId) &&
                   role == other.role &&
                   java.util.Arrays.equals(devicePubkey, other.devicePubkey) &&
                   java.util.Arrays.equals(pairingTokenProof, other.pairingTokenProof) &&
                   java.util.Arrays.equals(relayAdmission, other.relayAdmission) &&
                   java.util.Arrays.equals(connectionSalt, other.connectionSalt) &&
                   supportsJoinAccepted == other.supportsJoinAccepted &&
                   appJoinIntent == other.appJoinIntent;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // hashCode requires non-null roomId, role and appJoinIntent; the three optional byte
        // arrays hash to 0 when null, and Arrays.hashCode already returns 0 for a null
        // devicePubkey.
        int result = roomId.hashCode();
        result = 31 * result + role.hashCode();
        result = 31 * result + java.util.Arrays.hashCode(devicePubkey);
        result = 31 * result + (pairingTokenProof != null ? java.util.Arrays.hashCode(pairingTokenProof) : 0);
        result = 31 * result + (relayAdmission != null ? java.util.Arrays.hashCode(relayAdmission) : 0);
        result = 31 * result + (connectionSalt != null ? java.util.Arrays.hashCode(connectionSalt) : 0);
        // ObjectSupport.addBooleanHash folds in supportsJoinAccepted; appJoinIntent is then added
        // without a further multiply by 31.
        result = ObjectSupport.addBooleanHash(31 * result, 31, supportsJoinAccepted);
        result = result + appJoinIntent.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // toString prints the proof and admission bytes in full, and a null array shows as "null".
        String pubkeyStr = java.util.Arrays.toString(devicePubkey);
        String proofStr = java.util.Arrays.toString(pairingTokenProof);
        String admissionStr = java.util.Arrays.toString(relayAdmission);
        String saltStr = java.util.Arrays.toString(connectionSalt);
        return "Join(roomId=" + roomId + ", role=" + role + ", devicePubkey=" + pubkeyStr + ", pairingTokenProof=" + proofStr + ", relayAdmission=" + admissionStr + ", connectionSalt=" + saltStr + ", supportsJoinAccepted=" + supportsJoinAccepted + ", appJoinIntent=" + appJoinIntent + ")";
    }
}
