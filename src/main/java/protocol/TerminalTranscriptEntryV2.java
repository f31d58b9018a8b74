/*
 * One transcript record: an entry id, the terminal run id and state sequence it belongs to, a
 * frame kind, a column count, the row list, a capture time in Unix milliseconds, and an optional
 * TerminalTranscriptFrameFragmentV2 giving a frame id with a fragment index and count. It is an
 * immutable value whose equals checks all eight fields and whose hashCode folds them in
 * declaration order.
 */
package protocol;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TerminalTranscriptEntryV2 {

    public final long entryId;

    public final String terminalRunId;

    public final long stateSeq;

    public final FrameKind kind;

    public final int cols;

    /**
     * Held as given; equality compares the list element by element in order.
     */
    public final List rows;

    public final long capturedAtUnixMilliseconds;

    /**
     * May be null; hashCode maps null to 0 and equals treats two nulls as equal.
     */
    public final TerminalTranscriptFrameFragmentV2 frameFragment;

    public TerminalTranscriptEntryV2(long entryId, String terminalRunId, long stateSeq, FrameKind kind, int cols, List rows, long capturedAtUnixMilliseconds, TerminalTranscriptFrameFragmentV2 frameFragment) {
        this.entryId = entryId;
        this.terminalRunId = terminalRunId;
        this.stateSeq = stateSeq;
        this.kind = kind;
        this.cols = cols;
        this.rows = rows;
        this.capturedAtUnixMilliseconds = capturedAtUnixMilliseconds;
        this.frameFragment = frameFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TerminalTranscriptEntryV2)) {
                return false;
            }
            TerminalTranscriptEntryV2 other = (TerminalTranscriptEntryV2)obj;
            if (this.entryId != other.entryId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.terminalRunId, other.terminalRunId)) {
                return false;
            }
            if (this.stateSeq != other.stateSeq) {
                return false;
            }
            // kind is compared by reference rather than with equals.
            if (this.kind != other.kind) {
                return false;
            }
            if (this.cols != other.cols) {
                return false;
            }
            if (!Intrinsics.areEqual(this.rows, other.rows)) {
                return false;
            }
            if (this.capturedAtUnixMilliseconds != other.capturedAtUnixMilliseconds) {
                return false;
            }
            if (!Intrinsics.areEqual(this.frameFragment, other.frameFragment)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.entryId);
        // terminalRunId, kind and rows are hashed directly, so each must be non-null to hash even
        // though equals accepts nulls for the first and last.
        result = result * 31 + this.terminalRunId.hashCode();
        result = result * 31 + Long.hashCode(this.stateSeq);
        result = result * 31 + this.kind.hashCode();
        result = result * 31 + Integer.hashCode(this.cols);
        result = result * 31 + this.rows.hashCode();
        result = result * 31 + Long.hashCode(this.capturedAtUnixMilliseconds);
        // The nullable fragment is folded last: the running result times 31, plus 0 when no
        // fragment is present.
        result = result * 31;
        TerminalTranscriptFrameFragmentV2 terminalTranscriptFrameFragmentV2 = this.frameFragment;
        return result + (terminalTranscriptFrameFragmentV2 == null ? 0 : terminalTranscriptFrameFragmentV2.hashCode());
    }

    @Override
    public final String toString() {
        // All numeric fields print unsigned; a capture time of -1 would read 18446744073709551615.
        return "TerminalTranscriptEntryV2(entryId=" + Long.toUnsignedString(this.entryId) + ", terminalRunId=" + this.terminalRunId + ", stateSeq=" + Long.toUnsignedString(this.stateSeq) + ", kind=" + this.kind + ", cols=" + Integer.toUnsignedString(this.cols) + ", rows=" + this.rows + ", capturedAtUnixMilliseconds=" + Long.toUnsignedString(this.capturedAtUnixMilliseconds) + ", frameFragment=" + this.frameFragment + ")";
    }
}
