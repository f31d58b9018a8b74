/*
 * Readable state that reports isWaiting as true and carries a RejectReason. Equality and hashing
 * depend on that reason alone.
 */
package app.relay2;

import protocol.RejectReason;

public final class WaitingState implements Readable {
    @Override
    public final boolean isWaiting() {
        // Among LiveState, ResumingState and WaitingState, this is the only isWaiting that returns
        // true.
        return true;
    }

    public final RejectReason reason;

    public WaitingState(RejectReason reason) {
        this.reason = reason;
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WaitingState s)) return false;
        return java.util.Objects.equals(reason, s.reason);
    }

    @Override public int hashCode() {
        return reason.hashCode();
    }

    @Override public String toString() {
        // It prints as WaitingForSnapshot rather than the class name.
        return "WaitingForSnapshot(" +
            "reason=" + java.util.Objects.toString(reason) + ")";
    }


}
