package app.relay2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Patch result for an applied patch, carrying the new terminal state. Equality and hashing depend only on that state.
 */
public final class AppliedState implements PatchResult {

    public final TerminalSemanticState state;

    public AppliedState(TerminalSemanticState state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppliedState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, ((AppliedState) other).state)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls state.hashCode() directly, so state must be non-null whenever this is hashed.
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "Applied(state=" + this.state + ")";
    }
}
