/*
 * Immutable result of touch scroll handling: a list of commands plus a leftover pixel amount.
 */
package app.relay2;

import java.util.List;

public final class TouchScrollDecision {
    public final List commands;
    public final float remainderPx;

    public TouchScrollDecision(List commands, float remainderPx) {
        this.commands = commands;
        this.remainderPx = remainderPx;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TouchScrollDecision)) return false;
        TouchScrollDecision that = (TouchScrollDecision) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==, which keeps
        // equals consistent with Float.hashCode.
        return this.commands.equals(that.commands) && Float.compare(this.remainderPx, that.remainderPx) == 0;
    }

    public int hashCode() {
        return this.commands.hashCode() * 31 + Float.hashCode(this.remainderPx);
    }

    public String toString() {
        return "TerminalTouchScrollDecision(commands=" + this.commands + ", remainderPx=" + this.remainderPx + ")";
    }
}
