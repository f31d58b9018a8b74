/*
 * A stateless singleton WorkspaceReplicator whose text form is TooLarge. Any two instances are
 * equal, and hashing returns a fixed constant.
 */
package app.workspace2;

import app.relay.WorkspaceReplicator;

public final class TooLargeState extends WorkspaceReplicator {
    public static final TooLargeState INSTANCE = new TooLargeState();

    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof TooLargeState;
    }

    public final int hashCode() {
        return -868259786;
    }

    public final String toString() {
        return "TooLarge";
    }
}
