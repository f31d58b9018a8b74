package app.relay2;

import l6.k_2;

/**
 * Event carrying a terminal state. Equality and hashing depend only on that state.
 */
public final class AppliedState implements TerminalStateEvent {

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
        if (!k_2.a(this.state, ((AppliedState) other).state)) {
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
