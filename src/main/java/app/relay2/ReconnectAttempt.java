/*
 * Immutable value holding a reconnect attempt number and its delay in nanoseconds, compared by
 * both fields.
 */
package app.relay2;

public final class ReconnectAttempt {
    public final int attempt;
    public final long delayNanos;

    public ReconnectAttempt(int attempt, long delayNanos) {
        this.attempt = attempt;
        this.delayNanos = delayNanos;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReconnectAttempt)) return false;
        ReconnectAttempt that = (ReconnectAttempt) other;
        return this.attempt == that.attempt && this.delayNanos == that.delayNanos;
    }

    public int hashCode() {
        // Mixes both fields with multiplier 31; Long.hashCode folds the high and low 32 bits of
        // the delay together.
        return Integer.hashCode(this.attempt) * 31 + Long.hashCode(this.delayNanos);
    }

    public String toString() {
        return "ReconnectAttempt(attempt=" + this.attempt + ", delayNanos=" + this.delayNanos + ")";
    }
}
