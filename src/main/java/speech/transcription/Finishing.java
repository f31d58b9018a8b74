/*
 * The Finishing VoiceState, with one shared INSTANCE. Any two Finishing objects compare equal and
 * share one fixed hash.
 */
package speech.transcription;

public final class Finishing extends VoiceState {
    public static final Finishing INSTANCE = new Finishing();

    public String toString() {
        return "Finishing";
    }

    public int hashCode() {
        return -1935229847;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Finishing)) return false;
        return true;
    }
}
