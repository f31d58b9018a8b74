/*
 * A stateless singleton WorkspaceReplicator whose text form is NotGitRepository. Any two instances
 * are equal, and hashing returns a fixed constant.
 */
package app.workspace2;

import app.relay.WorkspaceReplicator;

public final class NotGitRepositoryState extends WorkspaceReplicator {
    public static final NotGitRepositoryState INSTANCE = new NotGitRepositoryState();

    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof NotGitRepositoryState;
    }

    public final int hashCode() {
        return 839149464;
    }

    public final String toString() {
        return "NotGitRepository";
    }
}
