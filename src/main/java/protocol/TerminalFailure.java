/*
 * Pairs an error with a flag as an immutable value with field-by-field equality.
 */
package protocol;

/**
 * A terminal [error] together with whether it preempts queued frames.
 *
 * @property error the terminal error.
 * @property preemptsQueuedFrames whether queued frames are preempted.
 */
public final class TerminalFailure {

    public final Throwable error;

    public final boolean preemptsQueuedFrames;

    public TerminalFailure(Throwable error, boolean preemptsQueuedFrames) {
        this.error = error;
        this.preemptsQueuedFrames = preemptsQueuedFrames;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TerminalFailure)) {
                return false;
            }
            TerminalFailure other = (TerminalFailure)obj;
            // Throwable does not override equals, so unless the error's own class does, two
            // failures are equal only when they hold the same error instance.
            if (!this.error.equals(other.error)) {
                return false;
            }
            if (this.preemptsQueuedFrames != other.preemptsQueuedFrames) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // error.hashCode() is called directly, and equals above calls error.equals, so error must
        // be non-null for both.
        int result = this.error.hashCode();
        result = result * 31 + Boolean.hashCode(this.preemptsQueuedFrames);
        return result;
    }

    @Override
    public String toString() {
        return "TerminalFailure(error=" + this.error + ", preemptsQueuedFrames=" + this.preemptsQueuedFrames + ")";
    }
}
