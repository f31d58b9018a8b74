/*
 * A stateless singleton WorkspaceReplicator whose text form is GitNotInstalled. Any two instances
 * of this class are equal, and the hash is a fixed constant.
 */
package app.workspace2;

import app.relay.WorkspaceReplicator;

public final class GitNotInstalledState extends WorkspaceReplicator {
    public static final GitNotInstalledState INSTANCE = new GitNotInstalledState();

    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof GitNotInstalledState;
    }

    public final int hashCode() {
        return -501678582;
    }

    public final String toString() {
        return "GitNotInstalled";
    }
}
