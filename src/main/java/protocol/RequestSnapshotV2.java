/*
 * Payload of kind "request_snapshot_v2" carrying a terminal run id that may be null, a
 * RejectReason, and column and row counts; equality covers all four.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;
import support.ObjectSupport;

public final class RequestSnapshotV2 implements Payload {
    public final String terminalRunId;
    public final RejectReason reason;
    public final int cols;
    public final int rows;

    public RequestSnapshotV2(String terminalRunId, RejectReason reason, int cols, int rows) {
        this.terminalRunId = terminalRunId;
        this.reason = reason;
        this.cols = cols;
        this.rows = rows;
    }

    @Override
    public final String kind() {
        return "request_snapshot_v2";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestSnapshotV2)) return false;
        RequestSnapshotV2 that = (RequestSnapshotV2) other;
        if (!Intrinsics.areEqual(this.terminalRunId, that.terminalRunId)) return false;
        // reason is compared by reference, not through equals.
        if (this.reason != that.reason) return false;
        if (this.cols != that.cols) return false;
        return this.rows == that.rows;
    }

    public final int hashCode() {
        String terminalRunId = this.terminalRunId;
        // A null terminalRunId hashes as 0, but reason must be non-null or hashing throws.
        int result = (terminalRunId != null ? terminalRunId.hashCode() : 0) * 31;
        result = (result + this.reason.hashCode()) * 31;
        result = ObjectSupport.mixInt(this.cols, result, 31);
        result = result + Integer.hashCode(this.rows);
        return result;
    }

    public final String toString() {
        StringBuilder result = new StringBuilder("RequestSnapshotV2(terminalRunId=");
        result.append(this.terminalRunId);
        result.append(", reason=");
        result.append(this.reason);
        result.append(", cols=");
        // cols and rows are printed as unsigned, so -1 shows as 4294967295.
        result.append(Integer.toUnsignedString(this.cols));
        result.append(", rows=");
        result.append(Integer.toUnsignedString(this.rows));
        result.append(")");
        return result.toString();
    }
}
