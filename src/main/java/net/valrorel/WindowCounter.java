/*
 * Tracks a stream's running total and how much of it has been acknowledged, updating both under
 * the counter's own lock, with the unacknowledged amount as their difference.
 */
package net.valrorel;

public final class WindowCounter {
    public long acknowledged;
    public final int streamId;
    public long total;

    public WindowCounter(int streamId) {
        this.streamId = streamId;
    }

    public final synchronized long unacknowledgedCount() {
        return this.total - this.acknowledged;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "WindowCounter(streamId=" + this.streamId + ", total=" + this.total + ", acknowledged="
                + this.acknowledged + ", unacknowledged=" + unacknowledgedCount() + ")";
    }

    // Bits 1 and 2 of defaults make the matching amount fall back to zero.
    public static void update(WindowCounter counter, long totalDelta, long acknowledgedDelta, int defaults) {
        if ((defaults & 1) != 0) {
            totalDelta = 0;
        }
        long acknowledgedAmount = (defaults & 2) != 0 ? 0L : acknowledgedDelta;
        // Both deltas must be non-negative; a negative one throws before anything changes.
        synchronized (counter) {
            if (!(totalDelta >= 0)) {
                throw new IllegalStateException("Check failed.");
            }
            if (!(acknowledgedAmount >= 0)) {
                throw new IllegalStateException("Check failed.");
            }
            // E.g. total 10 and acknowledged 4 with deltas 5 and 3 give 15 and 7, leaving 8
            // unacknowledged; with defaults 1 the total stays 10.
            long newTotal = totalDelta + counter.total;
            counter.total = newTotal;
            long newAcknowledged = acknowledgedAmount + counter.acknowledged;
            counter.acknowledged = newAcknowledged;
            // This check runs after both fields are written, so a failure leaves the new values in
            // place.
            if (!(newAcknowledged <= newTotal)) {
                throw new IllegalStateException("Check failed.");
            }
        }
    }
}
