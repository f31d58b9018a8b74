/*
 * A stateless singleton WorkspaceReplicator whose text form is Unsupported. Any two instances are
 * equal, and hashing returns a fixed constant.
 */
package app.workspace2;

import app.relay.WorkspaceReplicator;

public final class UnsupportedState extends WorkspaceReplicator {
    public static final UnsupportedState INSTANCE = new UnsupportedState();

    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof UnsupportedState;
    }

    public final int hashCode() {
        return 839482854;
    }

    public final String toString() {
        return "Unsupported";
    }
}
