/*
 * A stateless singleton WorkspaceReplicator whose text form is PathOutsideProject. Every instance
 * equals any other of this class, and the hash is a fixed constant.
 */
package app.workspace2;

import app.relay.WorkspaceReplicator;

public final class PathOutsideProjectState extends WorkspaceReplicator {
    public static final PathOutsideProjectState INSTANCE = new PathOutsideProjectState();

    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof PathOutsideProjectState;
    }

    public final int hashCode() {
        return -1231761304;
    }

    public final String toString() {
        return "PathOutsideProject";
    }
}
