/*
 * Describes one changed path in a Git working tree: its path, a status string, a staged flag and
 * an optional old path. Fields are final, so withStaged builds a copy to change the staged flag.
 */
package app.workspace2;

public final class WorkspaceGitChange {
    public final String path;
    public final String status;
    public final boolean staged;
    public final String oldPath;

    public WorkspaceGitChange(String path, String status, boolean staged, String oldPath) {
        this.path = path;
        this.status = status;
        this.staged = staged;
        this.oldPath = oldPath;
    }

    /**
     * Builds a new change copying path, status and oldPath from the given one with only staged
     * replaced, leaving the argument as it was; a change with staged false becomes one equal to it
     * except that staged is true.
     */
    public static WorkspaceGitChange withStaged(WorkspaceGitChange change, boolean staged) {
        return new WorkspaceGitChange(change.path, change.status, staged, change.oldPath);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkspaceGitChange)) {
            return false;
        }
        WorkspaceGitChange other = (WorkspaceGitChange) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.path, other.path) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.status, other.status) &&
                this.staged == other.staged &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.oldPath, other.oldPath);
    }

    @Override
    public final int hashCode() {
        int hash = support.ObjectSupport.hashBoolean(support.ObjectSupport.hashString(this.path.hashCode() * 31, 31, this.status), 31, this.staged);
        // oldPath may be null; it then adds 0 to the hash and compares equal only to another null.
        String oldPath = this.oldPath;
        return hash + (oldPath == null ? 0 : oldPath.hashCode());
    }

    @Override
    public final String toString() {
        return support.ObjectSupport.openToString("WorkspaceGitChange(path=", this.path, ", status=", this.status, ", staged=").append(this.staged).append(", oldPath=").append(this.oldPath).append(")").toString();
    }
}
