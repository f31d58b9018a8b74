/*
 * A VoiceState that carries an error message. Unlike the shared stateless states, two Failed
 * values are equal whenever their messages are equal, and the hash follows the message.
 */
package speech.transcription;

import kotlin.jvm.internal.Intrinsics;

public final class Failed extends VoiceState {
    public final String message;

    public Failed(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Failed)) return false;
        Failed that = (Failed) other;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return "Failed(message=" + this.message + ")";
    }
}
