package app.workspace2;

import app.relay.WorkspaceReplicator;

/**
 * Generic error detail for a failure that maps to no specific kind. Stateless singleton; use
 * INSTANCE.
 */
public final class FailedState extends WorkspaceReplicator {
    public static final FailedState INSTANCE = new FailedState();

    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof FailedState;
    }

    public final int hashCode() {
        return "Failed".hashCode();
    }

    public final String toString() {
        return "Failed";
    }
}
