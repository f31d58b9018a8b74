/*
 * Immutable pair of TerminalSelectionPoint ends with value equality, and both ends must be
 * non-null. The constructor keeps start and end exactly as given and does not order them.
 */
package app.relay2;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalSelectionRange {

    public final TerminalSelectionPoint start;

    public final TerminalSelectionPoint end;

    public TerminalSelectionRange(TerminalSelectionPoint start, TerminalSelectionPoint end) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TerminalSelectionRange)) {
            return false;
        }
        TerminalSelectionRange terminalSelectionRange = (TerminalSelectionRange) other;
        if (!Intrinsics.areEqual(this.start, terminalSelectionRange.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.end, terminalSelectionRange.end)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The start hash is weighted by 31, so swapping start and end usually changes the hash.
        // The swapped range is also unequal under equals.
        return this.end.hashCode() + (this.start.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TerminalSelectionRange(start=" + this.start + ", end=" + this.end + ")";
    }
}
