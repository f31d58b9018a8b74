/*
 * One line of commit history: full id, short id, subject and author, compared field by field.
 */
package app.workspace2;

public final class WorkspaceGitHistoryItem {
    public final String oid;
    public final String shortOid;
    public final String subject;
    public final String author;

    public WorkspaceGitHistoryItem(String oid, String shortOid, String subject, String author) {
        this.oid = oid;
        this.shortOid = shortOid;
        this.subject = subject;
        this.author = author;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkspaceGitHistoryItem)) {
            return false;
        }
        WorkspaceGitHistoryItem other = (WorkspaceGitHistoryItem) obj;
        // Intrinsics.areEqual compares each string null-safely, in the same order that the hash
        // folds them.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.oid, other.oid) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.shortOid, other.shortOid) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.subject, other.subject) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.author, other.author);
    }

    @Override
    public final int hashCode() {
        // oid, shortOid and subject are chained through hashString with factor 31, and the author
        // hash is added at the end.
        int hash = support.ObjectSupport.hashString(support.ObjectSupport.hashString(this.oid.hashCode() * 31, 31, this.shortOid), 31, this.subject);
        return this.author.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // openToString returns a StringBuilder; concatenating it with + turns it into its text
        // before subject and author are appended.
        return support.ObjectSupport.openToString("WorkspaceGitHistoryItem(oid=", this.oid, ", shortOid=", this.shortOid, ", subject=") + this.subject + ", author=" + this.author + ")";
    }
}
