package app.workspace2;

/**
 * A single archive listing entry. path must be non-null for hashCode, while modifiedUnixSeconds
 * may be null.
 */
public final class WorkspaceArchiveEntry {
    public final String path;
    public final boolean isDirectory;
    public final long size;
    public final w5.n_2 modifiedUnixSeconds;

    public WorkspaceArchiveEntry(String path, boolean isDirectory, long size, w5.n_2 modifiedUnixSeconds) {
        this.path = path;
        this.isDirectory = isDirectory;
        this.size = size;
        this.modifiedUnixSeconds = modifiedUnixSeconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkspaceArchiveEntry)) {
            return false;
        }
        WorkspaceArchiveEntry other = (WorkspaceArchiveEntry) obj;
        return l6.k_2.a(this.path, other.path) &&
               this.isDirectory == other.isDirectory &&
               this.size == other.size &&
               l6.k_2.a(this.modifiedUnixSeconds, other.modifiedUnixSeconds);
    }

    /**
     * Fields are combined in the order path, isDirectory, size and modified time. A null modified
     * time adds 0, so an entry without a time still hashes.
     */
    @Override
    public final int hashCode() {
        int withFlag = c1.c_2.f(this.path.hashCode() * 31, 31, this.isDirectory);
        int withSize = c1.c_2.c(withFlag, 31, this.size);
        w5.n_2 modified = this.modifiedUnixSeconds;
        return withSize + (modified == null ? 0 : Long.hashCode(modified.d));
    }

    @Override
    public final String toString() {
        String sizeText = w5.n_2.a(this.size);
        return "WorkspaceArchiveEntry(path=" + this.path + ", isDirectory=" + this.isDirectory + ", size=" + sizeText + ", modifiedUnixSeconds=" + this.modifiedUnixSeconds + ")";
    }
}
