/*
 * Value message pairing an error text with an ErrorCode; equality and hashing use both fields.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class RelayError implements RelayMessage {
    public final String message;
    public final ErrorCode code;

    public RelayError(String message, ErrorCode code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RelayError)) return false;
        RelayError other = (RelayError) o;
        return Intrinsics.areEqual(message, other.message) && code == other.code;
    }

    @Override
    public int hashCode() {
        // hashCode needs a non-null message but maps a null code to 0, matching equals, where two
        // null codes compare equal.
        int result = message.hashCode();
        result = 31 * result + (code != null ? code.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Error(message=" + message + ", code=" + code + ")";
    }
}
