package app.workspace2;

/**
 * All four strings must be non-null, because hashCode dereferences them. Both oid and shortOid
 * must match for two items to be equal.
 */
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
        return l6.k_2.a(this.oid, other.oid) &&
                l6.k_2.a(this.shortOid, other.shortOid) &&
                l6.k_2.a(this.subject, other.subject) &&
                l6.k_2.a(this.author, other.author);
    }

    @Override
    public final int hashCode() {
        int hash = c1.c_2.d(c1.c_2.d(this.oid.hashCode() * 31, 31, this.shortOid), 31, this.subject);
        return this.author.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return c1.c_2.p("WorkspaceGitHistoryItem(oid=", this.oid, ", shortOid=", this.shortOid, ", subject=") + this.subject + ", author=" + this.author + ")";
    }
}
