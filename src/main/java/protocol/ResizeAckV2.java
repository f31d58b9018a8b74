/*
 * Payload acknowledging a resize by its sequence number; kind() supplies the tag resize_ack_v2,
 * and equality and hash use only resizeSeq.
 */
package protocol;

public final class ResizeAckV2 implements Payload {

    public final long resizeSeq;

    public ResizeAckV2(long resizeSeq) {
        this.resizeSeq = resizeSeq;
    }

    @Override
    public final String kind() {
        return "resize_ack_v2";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ResizeAckV2)) {
                return false;
            }
            ResizeAckV2 other = (ResizeAckV2)obj;
            if (this.resizeSeq != other.resizeSeq) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.resizeSeq);
    }

    @Override
    public final String toString() {
        // The sequence prints as an unsigned long, so values past Long.MAX_VALUE read as large
        // positives instead of negatives.
        return "ResizeAckV2(resizeSeq=" + Long.toUnsignedString(this.resizeSeq) + ")";
    }
}
