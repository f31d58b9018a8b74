/*
 * The Idle VoiceState, shared through INSTANCE. Equality depends only on the type, and the fixed
 * hash keeps equal objects hashing alike.
 */
package speech.transcription;

public final class Idle extends VoiceState {
    public static final Idle INSTANCE;

    static {
        Idle instance = new Idle();
        INSTANCE = instance;
    }

    public String toString() {
        return "Idle";
    }

    public int hashCode() {
        return 1372687770;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Idle)) return false;
        return true;
    }
}
