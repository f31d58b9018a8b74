/*
 * An immutable piece of recognized text with a final flag, which TranscriptionListener hands to
 * the session's dispatcher. Equality compares both fields.
 */
package speech.transcription;

import kotlin.jvm.internal.Intrinsics;

public final class XunfeiTranscriptEvent {
    public final String text;
    public final boolean isFinal;
    public XunfeiTranscriptEvent(String text, boolean isFinal) {
        this.text = text;
        this.isFinal = isFinal;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof XunfeiTranscriptEvent)) return false;
        XunfeiTranscriptEvent that = (XunfeiTranscriptEvent) other;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        if (this.isFinal != that.isFinal) return false;
        return true;
    }

    public String toString() {
        return "XunfeiTranscriptEvent(text=" + this.text + ", isFinal=" + this.isFinal + ")";
    }

    @Override
    public int hashCode() {
        // The text hash times 31 plus the boolean hash (1231 for true, 1237 for false), for
        // example "a" with isFinal true gives 31 * 97 + 1231 = 4238.
        int result = this.text.hashCode();
        result = 31 * result + Boolean.hashCode(this.isFinal);
        return result;
    }
}
