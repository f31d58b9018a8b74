/*
 * Immutable stored session for a relay pairing: name, relay URL, room id, CLI public key and
 * pairing-token bytes, session kind, an optional project path, and creation and update instants.
 * copy builds a changed instance that keeps the source's id and createdAt. toConfig projects the
 * connection fields into a PairingMaterial. Both byte arrays are compared, hashed and printed by
 * content rather than by reference.
 */
package app.relay2;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;
import protocol.PairingMaterial;
import protocol.SessionKind;

public final class RelayCatSession {
    public final java.util.UUID id;
    public final String name;
    public final String relayUrl;
    public final String roomId;
    /**
     * Both arrays are stored by reference exactly as passed. Equality and hashing read their
     * contents through java.util.Arrays.
     */
    public final byte[] cliPublicKey;
    public final byte[] pairingToken;
    public final SessionKind sessionKind;
    public final String projectPath;
    public final Instant createdAt;
    public final Instant updatedAt;

    public RelayCatSession(java.util.UUID id, String name, String relayUrl, String roomId, byte[] cliPublicKey, byte[] pairingToken, SessionKind sessionKind, String projectPath, Instant createdAt, Instant updatedAt) {
        // Checks cover name, relayUrl, roomId, sessionKind, createdAt and updatedAt. id, both byte
        // arrays and projectPath pass through unchecked.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(relayUrl, "relayUrl");
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intrinsics.checkNotNullParameter(sessionKind, "sessionKind");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        this.id = id;
        this.name = name;
        this.relayUrl = relayUrl;
        this.roomId = roomId;
        this.cliPublicKey = cliPublicKey;
        this.pairingToken = pairingToken;
        this.sessionKind = sessionKind;
        this.projectPath = projectPath;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    // A set bit in flags keeps the source's value for that field; id and createdAt always come from the source.
    public static RelayCatSession copy(RelayCatSession source, String name, String relayUrl, String roomId, byte[] cliPublicKey, byte[] pairingToken, SessionKind sessionKind, String projectPath, Instant updatedAt, int flags) {
        // Example: flags = 2 | 128 = 130 keeps the source's name and projectPath and takes every
        // other argument, while flags = 0 takes them all. Bit value 1 and any bit above 128 are
        // never read. updatedAt always comes from the argument, so a null updatedAt makes the
        // constructor throw.
        RelayCatSession defaults = source;
        java.util.UUID id_ = defaults.id;
        String name_ = ((flags & 2) != 0) ? defaults.name : name;
        String relayUrl_ = ((flags & 4) != 0) ? defaults.relayUrl : relayUrl;
        String roomId_ = ((flags & 8) != 0) ? defaults.roomId : roomId;
        byte[] cliPublicKey_ = ((flags & 16) != 0) ? defaults.cliPublicKey : cliPublicKey;
        byte[] pairingToken_ = ((flags & 32) != 0) ? defaults.pairingToken : pairingToken;
        SessionKind sessionKind_ = ((flags & 64) != 0) ? defaults.sessionKind : sessionKind;
        String projectPath_ = ((flags & 128) != 0) ? defaults.projectPath : projectPath;
        Instant createdAt_ = defaults.createdAt;
        return new RelayCatSession(id_, name_, relayUrl_, roomId_, cliPublicKey_, pairingToken_, sessionKind_, projectPath_, createdAt_, updatedAt);
    }

    // Project the session onto its pairing material.
    public final PairingMaterial toConfig() {
        // id, name, projectPath and both timestamps are left out, and the byte arrays are passed
        // on as the same references.
        return new PairingMaterial(this.relayUrl, this.roomId, this.cliPublicKey, this.pairingToken, this.sessionKind);
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RelayCatSession s)) return false;
        // Arrays.equals compares the key and token byte by byte and treats two null arrays as
        // equal.
        return java.util.Objects.equals(id, s.id)
            && java.util.Objects.equals(name, s.name)
            && java.util.Objects.equals(relayUrl, s.relayUrl)
            && java.util.Objects.equals(roomId, s.roomId)
            && java.util.Arrays.equals(cliPublicKey, s.cliPublicKey)
            && java.util.Arrays.equals(pairingToken, s.pairingToken)
            && java.util.Objects.equals(sessionKind, s.sessionKind)
            && java.util.Objects.equals(projectPath, s.projectPath)
            && java.util.Objects.equals(createdAt, s.createdAt)
            && java.util.Objects.equals(updatedAt, s.updatedAt);
    }

    @Override public int hashCode() {
        // Every field is folded in with a 31 multiplier in declaration order. Arrays.hashCode
        // yields 0 for a null array, and a null projectPath adds 0.
        int result = (id.hashCode() * 31 + name.hashCode()) * 31;
        result = (result + relayUrl.hashCode()) * 31;
        result = (result + roomId.hashCode()) * 31;
        result = (java.util.Arrays.hashCode(cliPublicKey) + result) * 31;
        // The hash uses sessionKind.rawValue, which is what SessionKind equality compares.
        result = ((java.util.Arrays.hashCode(pairingToken) + result) * 31 + sessionKind.rawValue.hashCode()) * 31;
        result = (result + (projectPath != null ? projectPath.hashCode() : 0)) * 31;
        result = (createdAt.hashCode() + result) * 31;
        return updatedAt.hashCode() + result;
    }

    @Override public String toString() {
        // Arrays.toString prints the key and token as bracketed decimal byte lists, or as null
        // when the array is absent.
        return "RelayCatSession(" +
            "id=" + java.util.Objects.toString(id) + ", " +
            "name=" + java.util.Objects.toString(name) + ", " +
            "relayUrl=" + java.util.Objects.toString(relayUrl) + ", " +
            "roomId=" + java.util.Objects.toString(roomId) + ", " +
            "cliPublicKey=" + java.util.Objects.toString(java.util.Arrays.toString(cliPublicKey)) + ", " +
            "pairingToken=" + java.util.Objects.toString(java.util.Arrays.toString(pairingToken)) + ", " +
            "sessionKind=" + java.util.Objects.toString(sessionKind) + ", " +
            "projectPath=" + java.util.Objects.toString(projectPath) + ", " +
            "createdAt=" + java.util.Objects.toString(createdAt) + ", " +
            "updatedAt=" + java.util.Objects.toString(updatedAt) + ")";
    }


}
