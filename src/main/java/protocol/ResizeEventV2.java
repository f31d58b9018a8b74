/*
 * Payload tagged resize_event_v2 carrying a resize sequence number, new column and row counts, and
 * the inputStreamId and lastInputAck values. equals and hashCode cover all five fields, and
 * toString prints the numeric ones unsigned.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class ResizeEventV2 implements Payload {

    public final long resizeSeq;

    public final int cols;

    public final int rows;

    public final String inputStreamId;

    public final long lastInputAck;

    public ResizeEventV2(long resizeSeq, int cols, int rows, String inputStreamId, long lastInputAck) {
        // Only inputStreamId is checked; a null there throws at construction, which also keeps
        // hashCode from failing on it.
        Intrinsics.checkNotNullParameter(inputStreamId, "inputStreamId");
        this.resizeSeq = resizeSeq;
        this.cols = cols;
        this.rows = rows;
        this.inputStreamId = inputStreamId;
        this.lastInputAck = lastInputAck;
    }

    @Override
    public final String kind() {
        return "resize_event_v2";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ResizeEventV2)) {
                return false;
            }
            ResizeEventV2 other = (ResizeEventV2)obj;
            if (this.resizeSeq != other.resizeSeq) {
                return false;
            }
            if (this.cols != other.cols) {
                return false;
            }
            if (this.rows != other.rows) {
                return false;
            }
            if (!Intrinsics.areEqual(this.inputStreamId, other.inputStreamId)) {
                return false;
            }
            if (this.lastInputAck != other.lastInputAck) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds resizeSeq, cols, rows, inputStreamId and lastInputAck in that order with
        // multiplier 31; reordering the steps changes the hash values.
        int result = Long.hashCode(this.resizeSeq);
        result = result * 31 + Integer.hashCode(this.cols);
        result = result * 31 + Integer.hashCode(this.rows);
        result = result * 31 + this.inputStreamId.hashCode();
        result = result * 31 + Long.hashCode(this.lastInputAck);
        return result;
    }

    @Override
    public final String toString() {
        // A resizeSeq of -1 prints as 18446744073709551615.
        return "ResizeEventV2(resizeSeq=" + Long.toUnsignedString(this.resizeSeq) + ", cols=" + Integer.toUnsignedString(this.cols) + ", rows=" + Integer.toUnsignedString(this.rows) + ", inputStreamId=" + this.inputStreamId + ", lastInputAck=" + Long.toUnsignedString(this.lastInputAck) + ")";
    }
}
