/*
 * Seals outgoing app-to-cli messages into size-checked encrypted relay frames, and predicts frame
 * sizes ahead of sealing. sealMessage serializes and optionally compresses a payload through
 * encodeMessage, checks the size from predictFrameLength against the 1048576-byte limit, encrypts
 * under the next sequence number and encodes the frame with RelayMessageCodec. The sequence
 * counter is read and advanced only while holding the lock from lockFor, so concurrent senders get
 * distinct, increasing numbers. predictBatchLengths runs the same size checks over a batch without
 * encrypting or advancing the counter.
 */
package protocol;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.zip.Deflater;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import serialization.MessageSerializer;
import support.ObjectSupport;

public final class EncryptedChannel {

    public final String roomId;
    public final SessionKeys keys;
    /**
     * Six-argument function called as (keys, direction, roomId, seq, message kind, plaintext); its
     * ciphertext must be exactly 16 bytes longer than the plaintext, or sealMessage throws.
     */
    public final Function6 cipher;
    /**
     * Volatile so that a change made on another thread is seen by the next seal or batch check;
     * each of those reads it once under the lock.
     */
    public volatile boolean compress;
    public long nextAppToCliSeq;
    public long expectedCliToAppSeq;
    public long expectedAppToCliSeq;
    public boolean appToCliVerified;
    public final Object appToCliLock;
    public final Object cliToAppLock;
    public int appToCliFailures;
    public boolean cliToAppVerified;
    public int cliToAppFailures;

    public EncryptedChannel(String roomId, SessionKeys keys, SequenceSnapshot initial) {
        FrameRelay cipher = new FrameRelay(6, RelayCrypto.INSTANCE, RelayCrypto.class, "encrypt",
                "encrypt-EC5Vqqo(Ldev/sytevio/relaycat/protocol/SessionKeys;Ldev/sytevio/relaycat/protocol/Direction;Ljava/lang/String;JLjava/lang/String;[B)[B",
                0, 0);
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        this.roomId = roomId;
        this.keys = keys;
        this.cipher = cipher;
        this.nextAppToCliSeq = 1L;
        this.expectedCliToAppSeq = 1L;
        this.expectedAppToCliSeq = 1L;
        // 1 compared with 1 is never greater, so both verified flags start false.
        this.cliToAppVerified = Long.compareUnsigned(1L, 1L) > 0;
        this.appToCliVerified = Long.compareUnsigned(1L, 1L) > 0;
        this.appToCliLock = new Object();
        this.cliToAppLock = new Object();
    }

    public static byte[] sealMessage(EncryptedChannel instance, Payload msg) {
        Direction direction = Direction.APP_TO_CLI;
        instance.getClass();
        Intrinsics.checkNotNullParameter(msg, "msg");
        int expectedLength;
        RelayData relayData;
        Object lock = instance.lockFor(direction);
        synchronized (lock) {
            long seq = instance.nextAppToCliSeq;
            // -1 is the largest unsigned long; adding 1 would wrap to 0 and reuse sequence
            // numbers, so sealing stops once it is reached.
            if (seq == -1L) {
                throw new IllegalStateException("app_to_cli sequence number overflow".toString());
            }
            long newSeq = seq + 1;
            byte[] plaintext = encodeMessage(msg, instance.compress);
            RelayCrypto relayCrypto = RelayCrypto.INSTANCE;
            byte[] nonce = RelayCrypto.buildNonce(direction, seq);
            int ciphertextLength = Math.addExact(plaintext.length, 16);
            // The size is checked before encryption, so an oversized message throws without
            // advancing nextAppToCliSeq.
            expectedLength = instance.predictFrameLength(plaintext.length, seq);
            if (expectedLength > 1048576) {
                throw new OutboundFrameTooLargeException(expectedLength, 1048576);
            }
            byte[] ciphertext = (byte[]) instance.cipher.invoke(instance.keys, direction, instance.roomId,
                    seq, msg.kind(), plaintext);
            // The counter advances as soon as the cipher returns and before the length check
            // below, so a ciphertext-length failure still uses up this sequence number.
            instance.nextAppToCliSeq = newSeq;
            if (ciphertext.length != ciphertextLength) {
                throw new IllegalStateException(("unexpected ChaCha20-Poly1305 ciphertext length: expected=" + ciphertextLength + " actual=" + ciphertext.length).toString());
            }
            relayData = new RelayData(instance.roomId, direction, seq, nonce, ciphertext);
        }
        byte[] frame = RelayMessageCodec.encode(relayData);
        // predictBatchLengths sizes events with predictFrameLength alone, so a frame whose real
        // encoding differs from the prediction is raised as an error rather than returned.
        if (frame.length != expectedLength) {
            String actual = " actual=";
            String expected = "outer frame length prediction mismatch: predicted=";
            String errorDetail = ObjectSupport.formatMismatch(expectedLength, frame.length, expected, actual);
            throw new IllegalStateException(errorDetail.toString());
        }
        if (frame.length > 1048576) {
            throw new OutboundFrameTooLargeException(frame.length, 1048576);
        }
        return frame;
    }

    /**
     * Uses a local copy of the next sequence number, so the channel counter is left unchanged;
     * event i is checked as if it were sealed at seq + i.
     */
    public static void predictBatchLengths(EncryptedChannel instance, ArrayList events) {
        Direction direction = Direction.APP_TO_CLI;
        instance.getClass();
        Object lock = instance.lockFor(direction);
        synchronized (lock) {
            long seq = instance.nextAppToCliSeq;
            boolean compress = instance.compress;
            ArrayList result = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(events, 10));

            for (int i = 0; i < events.size(); i++) {
                InputEventV2 event = (InputEventV2) events.get(i);
                if (seq == -1L) {
                    throw new IllegalStateException(("app_to_cli".concat(" sequence number overflow")).toString());
                }
                byte[] compressedBytes = encodeMessage(event, compress);
                int predictedLength = instance.predictFrameLength(compressedBytes.length, seq);

                if (compress) {
                    compressedBytes = encodeMessage(event, false);
                }
                // Upper bound: uncompressed payload with the widest sequence number encoding.
                int plainLength = instance.predictFrameLength(compressedBytes.length, -1L);
                int length = predictedLength;
                // Throws if either the real prediction or this upper bound exceeds 1048576 bytes,
                // so an event passes only when both fit.
                if (plainLength > length) {
                    length = plainLength;
                }
                if (length > 1048576) {
                    throw new OutboundFrameTooLargeException(length, 1048576);
                }
                seq++;
                result.add(predictedLength);
            }
        }
    }

    /**
     * Picks the monitor by ordinal: 0 gives appToCliLock, 1 gives cliToAppLock, and any other
     * ordinal throws NoWhenBranchMatchedException.
     */
    public final Object lockFor(Direction direction) {
        int ordinal = direction.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return cliToAppLock;
            }
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return appToCliLock;
    }

    // Computes the size of the encoded outer data frame without encrypting anything.
    public final int predictFrameLength(int plaintextLength, long seq) {
        RelayCrypto relayCrypto = RelayCrypto.INSTANCE;
        byte[] nonce = RelayCrypto.buildNonce(Direction.APP_TO_CLI, seq);
        int ciphertextLength = Math.addExact(plaintextLength, 16);
        String roomId = this.roomId;
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        if (ciphertextLength < 0) {
            throw new IllegalArgumentException("Ciphertext length must not be negative");
        }
        int dataField = RelayMessageCodec.lengthPrefixedSize("data");
        int roomIdField = RelayMessageCodec.lengthPrefixedSize("room_id");
        int roomIdLength = RelayMessageCodec.lengthPrefixedSize(roomId);
        int directionField = RelayMessageCodec.lengthPrefixedSize("direction");
        int directionValue = RelayMessageCodec.lengthPrefixedSize("app_to_cli");
        int seqField = RelayMessageCodec.lengthPrefixedSize("seq");
        int seqBytes;
        // Unsigned width of the seq value: up to 127 takes 1 byte, up to 255 takes 2, up to 65535
        // takes 3, up to 4294967295 takes 5, and anything larger takes 9. For example seq 1 gives
        // 1, seq 200 gives 2, seq 70000 gives 5 and -1 gives 9.
        if (Long.compareUnsigned(seq, 127L) <= 0) {
            seqBytes = 1;
        } else {
            long mask = -1L;
            long LOW_8_BITS = 0xFFL & mask;
            if (Long.compareUnsigned(seq, LOW_8_BITS) <= 0) {
                seqBytes = 2;
            } else if (Long.compareUnsigned(seq, 0xFFFFL & mask) <= 0) {
                seqBytes = 3;
            } else if (Long.compareUnsigned(seq, 0xFFFFFFFFL & mask) <= 0) {
                seqBytes = 5;
            } else {
                seqBytes = 9;
            }
        }
        int nonceField = RelayMessageCodec.lengthPrefixedSize("nonce");
        int nonceLength = nonce.length;
        int nonceLengthBytes = nonceLength < 16 ? 1 : nonceLength <= 65535 ? 3 : 5;
        int nonceRawBytes = nonce.length;
        int highBytesCount = 0;

        // Each nonce byte above 127 adds one extra byte, so a 12-byte nonce with three such bytes
        // counts 1 + 12 + 3 = 16.
        for (byte b : nonce) {
            if ((b & 0xFF) > 127) {
                highBytesCount += 1;
            }
        }

        int utf8Overhead = highBytesCount;
        int nonceTotalLength = Math.addExact(nonceLengthBytes, Math.addExact(nonceRawBytes, utf8Overhead));
        int ciphertextField = RelayMessageCodec.lengthPrefixedSize("ciphertext");
        // Ciphertext header is 2 bytes up to 255 bytes, 3 up to 65535, otherwise 5; a 100-byte
        // plaintext gives 116 bytes of ciphertext and 2 + 116 = 118.
        int ciphertextLengthBytes = ciphertextLength <= 255 ? 2 : ciphertextLength <= 65535 ? 3 : 5;
        int[] sizes = new int[]{1, dataField, 1, roomIdField, roomIdLength, directionField, directionValue, seqField, seqBytes, nonceField, nonceTotalLength, ciphertextField, Math.addExact(ciphertextLengthBytes, ciphertextLength)};
        int total = 0;

        for (int i = 0; i < 13; i++) {
            total = Math.addExact(total, sizes[i]);
        }
        return total;
    }

    // With compression on, the first byte marks the body as raw-deflated (1) or stored as is (0).
    public static byte[] encodeMessage(Payload msg, boolean compress) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        byte[] plaintext = MessageSerializer.toUtf8Bytes(MessageSerializer.serializeMessage(msg));
        if (!compress) {
            return plaintext;
        }

        if (plaintext.length > 16777216) {
            throw new IllegalArgumentException("Plaintext exceeds 16777216 bytes");
        }
        // Short bodies skip deflate and are stored behind flag 0, so a 100-byte body becomes 101
        // bytes.
        if (plaintext.length < 256) {
            byte[] result = new byte[plaintext.length + 1];
            result[0] = 0;
            kotlin.collections.ArraysKt.copyInto(plaintext, result, 1, 0, plaintext.length);
            return result;
        }

        // Default level with nowrap set, which writes raw deflate data with no zlib header or
        // checksum; end() in the finally block frees its native memory even if deflating throws.
        Deflater deflater = new Deflater(-1, true);
        byte[] compressed;
        try {
            deflater.setInput(plaintext);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream(plaintext.length);
            byte[] buffer = new byte[65536];
            while (!deflater.finished()) {
                int count = deflater.deflate(buffer);
                out.write(buffer, 0, count);
            }
            compressed = out.toByteArray();
            Intrinsics.checkNotNullExpressionValue(compressed, "toByteArray(...)");
        } finally {
            deflater.end();
        }

        // Compression must save at least one byte. A 300-byte body that deflates to 120 bytes
        // becomes 121 bytes led by 1, while one that deflates to 300 or more bytes is stored as
        // 301 bytes led by 0.
        if (compressed.length >= plaintext.length) {
            byte[] result = new byte[plaintext.length + 1];
            result[0] = 0;
            kotlin.collections.ArraysKt.copyInto(plaintext, result, 1, 0, plaintext.length);
            return result;
        }

        byte[] result = new byte[compressed.length + 1];
        result[0] = 1;
        kotlin.collections.ArraysKt.copyInto(compressed, result, 1, 0, compressed.length);
        return result;
    }
}
