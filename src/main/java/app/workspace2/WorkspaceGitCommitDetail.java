/*
 * The full view of one commit: its history item, message body, changed paths, diff text and a
 * truncated flag. It is a value compared on all five fields.
 */
package app.workspace2;

import java.util.ArrayList;

public final class WorkspaceGitCommitDetail {
    public final WorkspaceGitHistoryItem item;
    public final String body;
    public final ArrayList changedPaths;
    public final String diff;
    public final boolean truncated;

    public WorkspaceGitCommitDetail(WorkspaceGitHistoryItem item, String body, ArrayList changedPaths, String diff, boolean truncated) {
        this.item = item;
        this.body = body;
        this.changedPaths = changedPaths;
        this.diff = diff;
        this.truncated = truncated;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkspaceGitCommitDetail)) {
            return false;
        }
        WorkspaceGitCommitDetail other = (WorkspaceGitCommitDetail) obj;
        // Every field is compared with its own equals, so item, body, changedPaths and diff must
        // not be null.
        return this.item.equals(other.item) &&
                this.body.equals(other.body) &&
                this.changedPaths.equals(other.changedPaths) &&
                this.diff.equals(other.diff) &&
                this.truncated == other.truncated;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, starting from item with weight 31 at each step,
        // and the truncated flag's hash is added last.
        return Boolean.hashCode(this.truncated) + support.ObjectSupport.hashString((this.changedPaths.hashCode() + support.ObjectSupport.hashString(this.item.hashCode() * 31, 31, this.body)) * 31, 31, this.diff);
    }

    @Override
    public final String toString() {
        return "WorkspaceGitCommitDetail(item=" + this.item + ", body=" + this.body + ", changedPaths=" + this.changedPaths + ", diff=" + this.diff + ", truncated=" + this.truncated + ")";
    }
}
