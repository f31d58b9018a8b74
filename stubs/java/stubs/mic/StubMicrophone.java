// Stand-in for the phone's microphone under Robolectric: the audio source behind android.media.AudioRecord
// (Robolectric's ShadowAudioRecord). Each recording plays a script of real PCM, 16-bit little-endian mono at
// 16 kHz, at the pace a microphone delivers it, then silence: "tone:HZ:MS" (a sine wave at half scale),
// "silence:MS", "wav:FILE" (a PCM WAV file, first channel, resampled to 16 kHz), joined by commas.
package stubs.mic;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import android.media.AudioRecord;
import org.robolectric.shadows.ShadowAudioRecord;

public final class StubMicrophone implements ShadowAudioRecord.AudioRecordSource {
    public static final int SAMPLE_RATE = 16000;

    private final byte[] pcm;
    private long position;
    private long startedAt = -1;

    private StubMicrophone(byte[] pcm) {
        this.pcm = pcm;
    }

    /** Every AudioRecord made from now on records {@code script} from its start. */
    public static void install(String script) {
        byte[] pcm = pcmOf(script);
        // Robolectric asks for the source at each read: one per recording keeps its place in the script.
        Map<AudioRecord, StubMicrophone> recordings = Collections.synchronizedMap(new WeakHashMap<>());
        ShadowAudioRecord.setSourceProvider(record -> recordings.computeIfAbsent(record, r -> new StubMicrophone(pcm)));
    }

    @Override
    public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
        if (startedAt < 0) {
            startedAt = System.nanoTime();
        }
        // A microphone hands out audio no faster than it is spoken.
        long due = startedAt + (position + sizeInBytes) * 1_000_000_000L / (SAMPLE_RATE * 2);
        long wait = due - System.nanoTime();
        if (wait > 0) {
            try {
                Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return 0;
            }
        }
        for (int i = 0; i < sizeInBytes; i++) {
            long at = position + i;
            audioData[offsetInBytes + i] = at < pcm.length ? pcm[(int) at] : 0;
        }
        position += sizeInBytes;
        return sizeInBytes;
    }

    /** The PCM of a script (see the file comment). */
    public static byte[] pcmOf(String script) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String part : script.split(",")) {
            String[] f = part.trim().split(":", 3);
            switch (f[0]) {
                case "tone": {
                    double hz = Double.parseDouble(f[1]);
                    long samples = Long.parseLong(f[2]) * SAMPLE_RATE / 1000;
                    for (long n = 0; n < samples; n++) {
                        put(out, (short) Math.round(16384 * Math.sin(2 * Math.PI * hz * n / SAMPLE_RATE)));
                    }
                    break;
                }
                case "silence":
                    for (long n = Long.parseLong(f[1]) * SAMPLE_RATE / 1000; n > 0; n--) {
                        put(out, (short) 0);
                    }
                    break;
                case "wav":
                    wav(part.trim().substring(4), out);
                    break;
                default:
                    throw new IllegalArgumentException("unknown microphone script part: " + part);
            }
        }
        return out.toByteArray();
    }

    private static void put(ByteArrayOutputStream out, short sample) {
        out.write(sample & 0xff);
        out.write((sample >> 8) & 0xff);
    }

    private static void wav(String file, ByteArrayOutputStream out) {
        ByteBuffer in;
        try {
            in = ByteBuffer.wrap(Files.readAllBytes(Paths.get(file))).order(ByteOrder.LITTLE_ENDIAN);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        int channels = 0;
        int rate = 0;
        in.position(12);
        while (in.remaining() >= 8) {
            int id = in.getInt(in.position());
            int size = in.getInt(in.position() + 4);
            int body = in.position() + 8;
            if (id == 0x20746d66) { // "fmt "
                channels = in.getShort(body + 2);
                rate = in.getInt(body + 4);
                if (in.getShort(body) != 1 || in.getShort(body + 14) != 16) {
                    throw new IllegalArgumentException(file + ": not 16-bit PCM");
                }
            } else if (id == 0x61746164 && channels > 0) { // "data"
                int frames = size / (2 * channels);
                long samples = (long) frames * SAMPLE_RATE / rate;
                for (long n = 0; n < samples; n++) {
                    put(out, in.getShort(body + (int) (n * rate / SAMPLE_RATE) * 2 * channels));
                }
                return;
            }
            in.position(body + size + (size & 1));
        }
        throw new IllegalArgumentException(file + ": no PCM data");
    }
}
