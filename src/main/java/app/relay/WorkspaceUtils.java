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

    /**
     * The message for a failed git_* request: the detail's own text, and a git wording for the
     * generic failure.
     */
    public static String gitErrorMessage(app.workspace2.WorkspaceOperation operation, WorkspaceReplicator detail, app.relay2.Language language) {
        if (detail instanceof app.workspace2.FailedState) {
            return language.pick("The Git request failed.", "Git \u8bf7\u6c42\u5931\u8d25\u3002");
        }
        return detail.describeError(language);
    }
}
