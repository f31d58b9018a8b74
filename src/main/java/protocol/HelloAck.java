/*
 * Value payload of kind "hello_ack_v2" holding a selected protocol version and a capability list;
 * equality, hashing and printing are all built from both fields.
 */
package protocol;

import java.util.ArrayList;


public final class HelloAck implements Payload {
    public final short selectedProtocolVersion;
    public final ArrayList capabilities;

    public HelloAck(short selectedProtocolVersion, ArrayList capabilities) {
        this.selectedProtocolVersion = selectedProtocolVersion;
        this.capabilities = capabilities;
    }

    @Override
    public String kind() {
        return "hello_ack_v2";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HelloAck)) return false;
        HelloAck otherAck = (HelloAck) other;
        // ArrayList equality compares element by element in order, so the same capabilities listed
        // in another order make two acks unequal.
        return selectedProtocolVersion == otherAck.selectedProtocolVersion && capabilities.equals(otherAck.capabilities);
    }

    @Override
    public int hashCode() {
        int result = Short.hashCode(selectedProtocolVersion);
        result = 31 * result + capabilities.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Masking with 0xFFFF prints the short as unsigned, so a stored (short) -1 shows as 65535.
        String versionStr = Integer.toString(selectedProtocolVersion & 0xFFFF);
        return "HelloAckV2(selectedProtocolVersion=" + versionStr + ", capabilities=" + capabilities + ")";
    }
}
