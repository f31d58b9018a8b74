/*
 * The Speaking VoiceState, with one shared INSTANCE. Equality checks only the type, and the
 * constant hash keeps separately created Speaking objects consistent.
 */
package speech.transcription;

public final class Speaking extends VoiceState {
    public static final Speaking INSTANCE;

    static {
        Speaking instance = new Speaking();
        INSTANCE = instance;
    }

    public String toString() {
        return "Speaking";
    }

    public int hashCode() {
        return 1247521174;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Speaking)) return false;
        return true;
    }
}
