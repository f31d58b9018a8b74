/*
 * Pairs a stream id with a RelayPayload message as an immutable value compared on both fields.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalStream {

    public final String streamId;

    public final RelayPayload message;

    public TerminalStream(String streamId, RelayPayload message) {
        this.streamId = streamId;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TerminalStream)) {
                return false;
            }
            TerminalStream other = (TerminalStream)obj;
            if (!Intrinsics.areEqual(this.streamId, other.streamId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, other.message)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equivalent to streamId.hashCode() * 31 + message.hashCode(); both must be non-null to
        // hash, though equals tolerates nulls through areEqual.
        int result = this.streamId.hashCode() * 31;
        result += this.message.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "TerminalStream(streamId=" + this.streamId + ", message=" + this.message + ")";
    }
}
