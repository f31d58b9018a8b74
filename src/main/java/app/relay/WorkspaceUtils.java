package app.relay;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers of the app that callers name here.
 */
public final class WorkspaceUtils {
    private WorkspaceUtils() {
    }

    /**
     * The 8 bytes of value, most significant first (big-endian, like RelayCrypto.lengthPrefix).
     * Used for the sequence number inside the nonce and the associated data.
     */
    public static List<Byte> longToBytes(long value) {
        ArrayList<Byte> bytes = new ArrayList<Byte>(8);
        for (int shift = 56; shift >= 0; shift -= 8) {
            bytes.add((byte) (value >>> shift));
        }
        return bytes;
    }
}
