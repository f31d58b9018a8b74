/*
 * Pairs a project id with the CompletableDeferred waiting on it, as a value with field-wise
 * equality and hashing.
 */
package app.workspace2;

public final class PendingWorkspaceEvent {
    public final String projectId;
    public final kotlinx.coroutines.CompletableDeferred deferred;

    public PendingWorkspaceEvent(String projectId, kotlinx.coroutines.CompletableDeferred deferred) {
        // Only projectId is null-checked; a null is rejected with an exception before any field is
        // set, while deferred is stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(projectId, "projectId");
        this.projectId = projectId;
        this.deferred = deferred;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PendingWorkspaceEvent) {
                PendingWorkspaceEvent other = (PendingWorkspaceEvent) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.projectId, other.projectId) && this.deferred.equals(other.deferred)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.deferred.hashCode() + (this.projectId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The printed label is Pending, not the class name, so searches in logs must use that
        // word.
        return "Pending(projectId=" + this.projectId + ", deferred=" + this.deferred + ")";
    }
}
