/*
 * Payload of kind "protocol_reject_v2" carrying a rejection reason and a list of supported
 * versions; equality and hashing cover both, with the list compared element by element.
 */
package protocol;

public final class ProtocolRejectV2 implements Payload {
    public final String reason;
    public final java.util.ArrayList supportedVersions;

    public ProtocolRejectV2(String reason, java.util.ArrayList supportedVersions) {
        this.reason = reason;
        this.supportedVersions = supportedVersions;
    }

    /**
     * EncryptedChannel.sealMessage passes this kind string to its cipher along with the sequence
     * number and plaintext.
     */
    @Override
    public final String kind() {
        return "protocol_reject_v2";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProtocolRejectV2)) return false;
        ProtocolRejectV2 that = (ProtocolRejectV2) other;
        return this.reason.equals(that.reason) && this.supportedVersions.equals(that.supportedVersions);
    }

    public final int hashCode() {
        int result = this.reason.hashCode();
        result = (result * 31) + this.supportedVersions.hashCode();
        return result;
    }

    public final String toString() {
        StringBuilder result = new StringBuilder("ProtocolRejectV2(reason=");
        result.append(this.reason);
        result.append(", supportedVersions=");
        result.append(this.supportedVersions);
        result.append(")");
        return result.toString();
    }
}
