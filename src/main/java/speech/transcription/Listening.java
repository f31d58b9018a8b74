/*
 * The Listening VoiceState, with one shared INSTANCE. Any two Listening objects compare equal, and
 * the constant hash keeps that consistent.
 */
package speech.transcription;

public final class Listening extends VoiceState {
    public static final Listening INSTANCE;

    static {
        Listening instance = new Listening();
        INSTANCE = instance;
    }

    public String toString() {
        return "Listening";
    }

    public int hashCode() {
        return 549666485;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Listening)) return false;
        return true;
    }
}
