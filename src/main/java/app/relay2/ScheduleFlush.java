/*
 * A LiveInputAction asking for a flush after delayMillis milliseconds, compared and hashed by that
 * delay alone.
 */
package app.relay2;

public final class ScheduleFlush implements LiveInputAction {
    public final long delayMillis;

    public ScheduleFlush(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScheduleFlush)) return false;
        ScheduleFlush that = (ScheduleFlush) other;
        return this.delayMillis == that.delayMillis;
    }

    public int hashCode() {
        // Folds the high 32 bits into the low ones, the same result Long.hashCode gives; for
        // example, 1000 hashes to 1000.
        return (int) (this.delayMillis ^ (this.delayMillis >>> 32));
    }

    public String toString() {
        return "ScheduleFlush(delayMillis=" + this.delayMillis + ")";
    }
}
