/*
 * A stateless singleton WorkspaceReplicator whose text form is Timeout. All instances compare
 * equal, and the hash is a fixed constant.
 */
package app.workspace2;

import app.relay.WorkspaceReplicator;

public final class TimeoutState extends WorkspaceReplicator {
    public static final TimeoutState INSTANCE = new TimeoutState();

    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof TimeoutState;
    }

    public final int hashCode() {
        return -1863439982;
    }

    public final String toString() {
        return "Timeout";
    }
}
