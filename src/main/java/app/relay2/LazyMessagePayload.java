/*
 * Holds a terminal snapshot as MessagePack bytes, as an already decoded value, or both, and
 * decodes the bytes lazily on first request; decode is synchronized, so concurrent callers share
 * one cached result.
 */
package app.relay2;

import app.scanner.MessageUnpacker;
import app.ui.IconStyleKt;
import protocol.Payload;
import protocol.TerminalSnapshot;
import protocol.TerminalSnapshotV2;
import protocol.Value;
import kotlin.Result;
import kotlin.ResultKt;

public final class LazyMessagePayload {

    public byte[] encoded;
    public TerminalSnapshot decoded;

    public LazyMessagePayload(byte[] encoded, TerminalSnapshot decoded) {
        this.encoded = encoded;
        this.decoded = decoded;
    }

    public synchronized TerminalSnapshot decode() {
        // A cached snapshot short-circuits everything, so the encoded bytes are not read again
        // once a decode has succeeded.
        if (decoded != null) return decoded;
        final byte[] pending = encoded;
        if (pending == null) return null;

        Object unpackResult;
        try {
            MessageUnpacker byteBuffer = new MessageUnpacker(pending, 1);
            Value value = byteBuffer.readValue(0);
            // The bytes must hold exactly one value; anything left over after it is rejected
            // rather than ignored.
            if (byteBuffer.position != pending.length) {
                throw new IllegalArgumentException("Invalid MessagePack");
            }
            unpackResult = IconStyleKt.decodePayload(value);
        } catch (Throwable th) {
            // Every throwable, including that rejection, becomes a Result failure, which the next
            // lines turn into null.
            unpackResult = ResultKt.createFailure(th);
        }
        Object tmp = unpackResult;
        if (tmp instanceof Result.Failure) {
            tmp = null;
        }
        Payload decodedPayload = (Payload) tmp;

        TerminalSnapshotV2 payloadSnapshot;
        // Payloads of any other type decode without error but still produce a null result.
        if (decodedPayload instanceof TerminalSnapshotV2) {
            payloadSnapshot = (TerminalSnapshotV2) decodedPayload;
        } else {
            payloadSnapshot = null;
        }
        TerminalSnapshot result = null;
        if (payloadSnapshot != null) {
            TerminalSnapshot snapshot = payloadSnapshot.snapshot;
            if (snapshot != null) {
                // Only a non-null snapshot is cached, so a failed or empty decode runs again on
                // the next call.
                decoded = snapshot;
                result = snapshot;
            }

        }
        return result;
    }
}
