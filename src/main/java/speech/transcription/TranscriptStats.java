/*
 * A mutable holder of two int counters and two flags, with no behaviour.
 */
package speech.transcription;

public final class TranscriptStats {
    public int length;
    public int offset;
    public boolean done;
    public boolean failed;
}
