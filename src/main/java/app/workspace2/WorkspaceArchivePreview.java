/*
 * A partial listing of an archive file: its path, a format label, the entries read and a hasMore
 * flag. Equality and hash cover all four fields.
 */
package app.workspace2;

import java.util.ArrayList;

public final class WorkspaceArchivePreview {
    public final String path;
    public final String format;
    public final ArrayList entries;
    public final boolean hasMore;

    public WorkspaceArchivePreview(String path, String format, ArrayList entries, boolean hasMore) {
        this.path = path;
        this.format = format;
        this.entries = entries;
        this.hasMore = hasMore;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkspaceArchivePreview)) {
            return false;
        }
        WorkspaceArchivePreview other = (WorkspaceArchivePreview) obj;
        // Fields are compared with plain equals calls, so path, format and entries must all be
        // non-null here.
        return this.path.equals(other.path) &&
                this.format.equals(other.format) &&
                this.entries.equals(other.entries) &&
                this.hasMore == other.hasMore;
    }

    @Override
    public final int hashCode() {
        int hash = support.ObjectSupport.hashString(this.path.hashCode() * 31, 31, this.format);
        // hasMore is added last, after the combined path, format and entries hash is multiplied by
        // 31, matching the field order of equals.
        return Boolean.hashCode(this.hasMore) + ((this.entries.hashCode() + hash) * 31);
    }

    @Override
    public final String toString() {
        return support.ObjectSupport.openToString("WorkspaceArchivePreview(path=", this.path, ", format=", this.format, ", entries=").append(this.entries).append(", hasMore=").append(this.hasMore).append(")").toString();
    }
}
