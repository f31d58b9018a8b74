package audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function1;

/**
 * The microphone of a voice capture: an AudioRecord (16 kHz, mono, PCM 16-bit little-endian) read
 * on a background thread by a0.TwoValueAction's read loop, which hands each chunk of up to 1280 bytes (40 ms)
 * to onChunk and a failure to onError. stop() ends the loop and releases the recorder.
 */
public final class AudioRecorder {
    public static final int SAMPLE_RATE = 16000;

    public final Function1 onChunk;
    public final Function1 onError;
    public final AtomicBoolean running = new AtomicBoolean(false);
    private AudioRecord audioRecord;
    private Thread reader;

    public AudioRecorder(Function1 onChunk, Function1 onError) {
        this.onChunk = onChunk;
        this.onError = onError;
    }

    /** Starts recording; throws when the microphone cannot be opened. */
    public final void start() {
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, 1280 * 4));
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            throw new IllegalStateException("Microphone unavailable.");
        }
        record.startRecording();
        this.audioRecord = record;
        this.running.set(true);
        this.reader = ThreadsKt.thread(true, true, null, "AudioRecorder", -1, new a0.TwoValueAction(28, this, record));
    }

    public final void stop() {
        this.running.set(false);
        AudioRecord record = this.audioRecord;
        this.audioRecord = null;
        if (record != null) {
            try {
                record.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            // stop() ends a blocked read; the loop then sees running cleared and leaves the recorder.
            try {
                this.reader.join(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            record.release();
        }
    }
}
