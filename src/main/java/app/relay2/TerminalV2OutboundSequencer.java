/*
 * Immutable state for sending terminal input and resize events: a stream id, the next input and
 * resize sequence numbers, the highest acknowledged input, and events awaiting acknowledgement.
 * Each operation returns a new sequencer, directly or inside an envelope, so callers must replace
 * their copy with the returned one. Sequence numbers are unsigned 64-bit values held in longs and
 * compared with Long.compareUnsigned. Input is split into chunks of at most 262144 bytes, and the
 * pending queue may grow to at most 1048576 bytes until acknowledgements trim it.
 */
package app.relay2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import protocol.InputEventV2;
import protocol.ResizeEventV2;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class TerminalV2OutboundSequencer {
    public final String inputStreamId;
    /**
     * Sequence number the next input chunk will take; a fresh sequencer starts at 1.
     */
    public final long nextInputSeq;
    public final long nextResizeSeq;
    /**
     * Highest acknowledged input sequence, 0 before any ack; it is also stamped on each resize
     * event.
     */
    public final long lastInputAck;
    /**
     * Events sent but not yet acknowledged, kept in ascending sequence order by both enqueueInput
     * and acknowledgeInput.
     */
    public final List<InputEventV2> pendingInputs;

    public TerminalV2OutboundSequencer(String inputStreamId, long nextInputSeq, long nextResizeSeq, long lastInputAck,
                                       List<InputEventV2> pendingInputs) {
        this.inputStreamId = inputStreamId;
        this.nextInputSeq = nextInputSeq;
        this.nextResizeSeq = nextResizeSeq;
        this.lastInputAck = lastInputAck;
        this.pendingInputs = pendingInputs;
    }

    // mask 第 0 位置位时生成随机的输入流 ID
    public TerminalV2OutboundSequencer(int mask, String uuid) {
        // Fresh state: input and resize sequences both start at 1, nothing acknowledged, nothing
        // pending.
        this((mask & 1) != 0 ? UUID.randomUUID().toString() : uuid, 1, 1, 0, EmptyList.INSTANCE);
    }

    // mask 中置位的字段沿用 source 的值，其余字段使用传入的值
    public static TerminalV2OutboundSequencer copyWith(TerminalV2OutboundSequencer source, long nextInputSeq,
                                                       long nextResizeSeq, long lastInputAck,
                                                       List<InputEventV2> pendingInputs, int mask) {
        // The stream id always comes from source. Bits 2, 4, 8 and 16 select nextInputSeq,
        // nextResizeSeq, lastInputAck and pendingInputs. For example, 27 (16+8+2+1) keeps every
        // field except nextResizeSeq, because value 1 is not tested here.
        String inputStreamId = source.inputStreamId;
        long newInputSeq = (mask & 2) != 0 ? source.nextInputSeq : nextInputSeq;
        long newResizeSeq = (mask & 4) != 0 ? source.nextResizeSeq : nextResizeSeq;
        long newInputAck = (mask & 8) != 0 ? source.lastInputAck : lastInputAck;
        List<InputEventV2> newPending = (mask & 0x10) != 0 ? source.pendingInputs : pendingInputs;
        return new TerminalV2OutboundSequencer(inputStreamId, newInputSeq, newResizeSeq, newInputAck, newPending);
    }

    /**
     * Accepts an ack only for this stream id or the literal "legacy"; any other id returns this
     * unchanged. The ack never moves backwards, nextInputSeq becomes at least ack+1, and events at
     * or below the ack leave the pending queue.
     */
    public TerminalV2OutboundSequencer acknowledgeInput(long ack, String streamId) {
        if (!streamId.equals(inputStreamId) && !streamId.equals("legacy")) {
            return this;
        }
        long maxAck;
        // Unsigned max, so a stale or lower ack leaves lastInputAck where it was.
        if (Long.compareUnsigned(lastInputAck, ack) < 0) {
            maxAck = ack;
        } else {
            maxAck = lastInputAck;
        }
        // -1L 即无符号长整型的最大值，此时不再递增
        long nextInput = maxAck == -1L ? -1 : maxAck + 1;
        long nextInputSeq;
        // Keeps the larger value; nextInputSeq 10 with ack 4 stays 10, while nextInputSeq 3 with
        // ack 7 moves to 8.
        if (Long.compareUnsigned(nextInputSeq = this.nextInputSeq, nextInput) >= 0) {
            nextInput = nextInputSeq;
        }

        ArrayList<InputEventV2> pending = new ArrayList<>();
        Iterator<InputEventV2> it = pendingInputs.iterator();
        while (it.hasNext()) {
            Object component = it.next();
            // Keeps only events strictly above the ack, so ack 5 drops sequences 1 to 5 and keeps
            // 6 onwards.
            if (Long.compareUnsigned(((InputEventV2) component).inputSeq, maxAck) > 0) {
                pending.add((InputEventV2) component);
            }
        }

        // Mask 5 (4+1) keeps nextResizeSeq from this; the other fields take the values computed
        // above.
        return copyWith(this, nextInput, 0, maxAck, pending, 5);
    }

    /**
     * Sums pending payload lengths, recomputed on each call; enqueueInput refuses to grow this
     * total past 1048576, so int is wide enough.
     */
    public int pendingByteCount() {
        Iterator<InputEventV2> it = pendingInputs.iterator();
        int totalBytes = 0;
        while (it.hasNext()) {
            totalBytes += it.next().bytes.length;
        }
        return totalBytes;
    }

    /**
     * Returns null for empty input. Otherwise it gives each chunk the next input sequence number
     * and returns the new events with a successor whose pending queue has them appended.
     */
    public TerminalInputEnvelope enqueueInput(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "bytes");
        if (data.length == 0) {
            return null;
        }
        // Both size limits are checked before any event is built, so a rejected input yields no
        // envelope at all.
        if (data.length > 1048576) {
            throw new OversizedInputException("logical terminal input exceeds 1048576 bytes: " + data.length);
        }
        int currentPending = pendingByteCount();
        // Widening to long before adding keeps the sum from overflowing int.
        if (((long) currentPending) + data.length > 1048576L) {
            throw new PendingInputOverflowException("pending terminal input would exceed 1048576 bytes: pending=" + currentPending + " candidate=" + data.length);
        }
        // 每条消息最多 262144 字节
        int numChunks = (data.length + 262144 - 1) / 262144;
        long inputSeq = nextInputSeq;
        // -1L - numChunks is the largest unsigned start that still leaves room to add numChunks
        // without wrapping past the maximum.
        if (Long.compareUnsigned(inputSeq, -1L - numChunks) > 0) {
            throw new IllegalStateException("terminal input sequence number overflow");
        }

        ArrayList<InputEventV2> batchEvents = new ArrayList<>(numChunks);
        long nextSequence = inputSeq;

        // Stepping with min makes the last partial chunk end the loop exactly at data.length.
        for (int i = 0; i < data.length; i = Math.min(i + 262144, data.length)) {

            // copyOfRange copies each slice, so later changes to data do not reach the events.
            InputEventV2 inputMsg = new InputEventV2(inputStreamId, inputSeq, ArraysKt.copyOfRange(data, i, Math.min(i + 262144, data.length)));
            batchEvents.add(inputMsg);  // 按顺序收集事件

            ++inputSeq;
            nextSequence = inputSeq;
        }
        // 之前待确认的事件加上这批新事件
        List<InputEventV2> newStream = CollectionsKt.plus(pendingInputs, batchEvents);

        // Mask 13 is 8+4+1, so the 0L arguments passed for resize sequence and ack are never used.
        return new TerminalInputEnvelope(
                // 这批新创建的事件
                batchEvents,
                // 更新 nextInputSeq 与 pendingInputs，nextResizeSeq 与 lastInputAck 沿用当前值
                copyWith(this,
                        nextSequence,
                        0L,
                        0L,
                        newStream,
                        13
                )
        );

    }

    /**
     * Builds a resize event from the next resize sequence, the given size, this stream id and the
     * current input ack. It returns the event with a successor whose resize sequence is one
     * higher; columns and rows are not validated here.
     */
    public TerminalV2ResizeEnvelope enqueueResize(int columns, int rows) {
        long nextResize = nextResizeSeq;

        // -1L 即无符号长整型的最大值
        if (nextResize == -1L) {
            throw new IllegalStateException("terminal resize sequence number overflow");
        }

        ResizeEventV2 resizeMsg = new ResizeEventV2(
                nextResize,
                columns,
                rows,
                inputStreamId,
                lastInputAck
        );

        // Mask 27 keeps every field except nextResizeSeq, so the null pending list and 0L
        // placeholders are never used.
        return new TerminalV2ResizeEnvelope(
                resizeMsg,
                // 只更新 nextResizeSeq，其余字段沿用当前值
                copyWith(
                        this,
                        0L,
                        1L + nextResizeSeq,
                        0L,
                        null,
                        27
                )
        );


    }

    /**
     * Compares all five fields; sequence numbers compare by raw bits, which gives the same answer
     * for signed and unsigned readings.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TerminalV2OutboundSequencer)) return false;
        TerminalV2OutboundSequencer that = (TerminalV2OutboundSequencer) other;
        return Intrinsics.areEqual(this.inputStreamId, that.inputStreamId)
                && this.nextInputSeq == that.nextInputSeq
                && this.nextResizeSeq == that.nextResizeSeq
                && this.lastInputAck == that.lastInputAck
                && Intrinsics.areEqual(this.pendingInputs, that.pendingInputs);
    }

    public int hashCode() {
        int result = this.inputStreamId.hashCode() * 31;
        result = (result + Long.hashCode(this.nextInputSeq)) * 31;
        result = (result + Long.hashCode(this.nextResizeSeq)) * 31;
        result = (result + Long.hashCode(this.lastInputAck)) * 31;
        return this.pendingInputs.hashCode() + result;
    }

    /**
     * Sequences print unsigned, so -1L shows as 18446744073709551615.
     */
    public String toString() {
        return "TerminalV2OutboundSequencer(inputStreamId=" + this.inputStreamId
                + ", nextInputSeq=" + Long.toUnsignedString(this.nextInputSeq)
                + ", nextResizeSeq=" + Long.toUnsignedString(this.nextResizeSeq)
                + ", lastInputAck=" + Long.toUnsignedString(this.lastInputAck)
                + ", pendingInputs=" + this.pendingInputs + ")";
    }
}
