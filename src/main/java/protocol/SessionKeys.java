/*
 * Pair of 32-byte keys, one for each direction, that EncryptedChannel passes to its cipher for
 * each sealed message. Equality and hashing compare the key contents, so instances holding equal
 * bytes in different arrays are equal.
 */
package protocol;

import java.util.Arrays;

public final class SessionKeys {
    public final byte[] cliToApp;
    public final byte[] appToCli;

    public SessionKeys(byte[] cliToApp, byte[] appToCli) {
        this.cliToApp = cliToApp;
        this.appToCli = appToCli;
        // Checked after assignment; if either key is not 32 bytes long, IllegalArgumentException
        // is thrown, so no instance with a wrong length is returned.
        if (cliToApp.length != 32 || appToCli.length != 32) {
            throw new IllegalArgumentException("Invalid session key length");
        }
    }

    public final boolean equals(Object other) {
        if (other instanceof SessionKeys) {
            SessionKeys that = (SessionKeys) other;
            if (Arrays.equals(this.cliToApp, that.cliToApp) && Arrays.equals(this.appToCli, that.appToCli)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int result = Arrays.hashCode(this.cliToApp);
        result = (result * 31) + Arrays.hashCode(this.appToCli);
        return result;
    }

    public final String toString() {
        StringBuilder result = new StringBuilder("SessionKeys(cliToApp=");
        result.append(Arrays.toString(this.cliToApp));
        result.append(", appToCli=");
        result.append(Arrays.toString(this.appToCli));
        result.append(")");
        return result.toString();
    }
}
