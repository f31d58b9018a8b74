/*
 * The RequestingURL VoiceState, shared through INSTANCE. Equality checks only the type, so every
 * RequestingURL object equals every other, and each hashes to the same constant.
 */
package speech.transcription;

public final class RequestingURL extends VoiceState {
    public static final RequestingURL INSTANCE;

    static {
        RequestingURL instance = new RequestingURL();
        INSTANCE = instance;
    }

    public String toString() {
        return "RequestingURL";
    }

    public int hashCode() {
        return 51079798;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestingURL)) return false;
        return true;
    }
}
