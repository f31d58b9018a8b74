/*
 * Immutable transcript snapshot for one terminal run, holding style attributes, committed entries
 * and frame fragments still pending. latestSequence compares the last id of each list as unsigned
 * values. equals, hashCode and toString cover all four fields.
 */
package app.relay2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import protocol.TerminalTranscriptEntryV2;
import kotlin.collections.CollectionsKt;

/**
 * 终端转录状态
 */
public final class TerminalTranscriptState {
    /** 终端运行ID */
    public final String terminalRunId;
    /** 文本属性列表 */
    public final List attrs;
    /** 转录条目列表 */
    public final List<TerminalTranscriptEntryV2> entries;
    /** 待处理的帧片段 */
    public final List<TerminalTranscriptEntryV2> pendingFrameFragments;

    public TerminalTranscriptState(String terminalRunId, List attrs,
                                   List<TerminalTranscriptEntryV2> entries,
                                   List<TerminalTranscriptEntryV2> pendingFrameFragments) {
        // Only pendingFrameFragments is null-checked; the other three arguments are stored as
        // given.
        Intrinsics.checkNotNullParameter(pendingFrameFragments, "pendingFrameFragments");
        this.terminalRunId = terminalRunId;
        this.attrs = attrs;
        this.entries = entries;
        this.pendingFrameFragments = pendingFrameFragments;
    }

    /** 由最后一个转录条目与最后一个待处理帧片段的序号得出的序号，两者都不存在时为 null。 */
    // The sequence numbers are unsigned 64-bit values kept in Longs and compared unsigned.
    public Long latestSequence() {
        // Only the last element of each list is read; earlier elements never affect the result.
        TerminalTranscriptEntryV2 lastEntry = (TerminalTranscriptEntryV2) CollectionsKt.lastOrNull(entries);
        Long seq;
        if (lastEntry != null) {
            seq = Long.valueOf(lastEntry.entryId);
        } else {
            seq = null;
        }
        TerminalTranscriptEntryV2 lastFragment = (TerminalTranscriptEntryV2) CollectionsKt.lastOrNull(pendingFrameFragments);
        Long fragmentSeq = null;
        if (lastFragment != null) {
            fragmentSeq = Long.valueOf(lastFragment.entryId);
        }
        // listOfNotNull drops absent values, so this list holds zero, one or two ids.
        List<Long> finalSeq = CollectionsKt.listOfNotNull(new Long[]{seq, fragmentSeq});
        // Unsigned ordering ranks -1L highest: for ids 5 and -1L the result is -1L, where a signed
        // max would pick 5. An empty list yields null.
        return (Long) CollectionsKt.maxWithOrNull(finalSeq, Long::compareUnsigned);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TerminalTranscriptState)) return false;
        TerminalTranscriptState that = (TerminalTranscriptState) other;
        // areEqual treats two nulls as equal; the lists compare element by element in order.
        return Intrinsics.areEqual(this.terminalRunId, that.terminalRunId)
                && Intrinsics.areEqual(this.attrs, that.attrs)
                && Intrinsics.areEqual(this.entries, that.entries)
                && Intrinsics.areEqual(this.pendingFrameFragments, that.pendingFrameFragments);
    }

    public int hashCode() {
        // Folds the four fields in declaration order with multiplier 31, calling hashCode on each
        // directly.
        int result = this.terminalRunId.hashCode() * 31;
        result = (this.attrs.hashCode() + result) * 31;
        result = (this.entries.hashCode() + result) * 31;
        return this.pendingFrameFragments.hashCode() + result;
    }

    public String toString() {
        return "TerminalTranscriptState(terminalRunId=" + this.terminalRunId + ", attrs=" + this.attrs
                + ", entries=" + this.entries + ", pendingFrameFragments=" + this.pendingFrameFragments + ")";
    }
}
