/*
 * One entry listed inside an archive: its path, whether it is a directory, its byte size and an
 * optional modification time in Unix seconds. Equality covers all four fields, and the hash folds
 * them in the same order through the support.ObjectSupport helpers.
 */
package app.workspace2;

public final class WorkspaceArchiveEntry {
    public final String path;
    public final boolean isDirectory;
    public final long size;
    public final kotlin.ULong modifiedUnixSeconds;

    public WorkspaceArchiveEntry(String path, boolean isDirectory, long size, kotlin.ULong modifiedUnixSeconds) {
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
        return kotlin.jvm.internal.Intrinsics.areEqual(this.path, other.path) &&
               this.isDirectory == other.isDirectory &&
               this.size == other.size &&
               kotlin.jvm.internal.Intrinsics.areEqual(this.modifiedUnixSeconds, other.modifiedUnixSeconds);
    }

    @Override
    public final int hashCode() {
        int withFlag = support.ObjectSupport.hashBoolean(this.path.hashCode() * 31, 31, this.isDirectory);
        int withSize = support.ObjectSupport.hashLong(withFlag, 31, this.size);
        // modifiedUnixSeconds may be null, which adds 0 to the hash, and areEqual in equals treats
        // two nulls as equal.
        kotlin.ULong modified = this.modifiedUnixSeconds;
        return withSize + (modified == null ? 0 : modified.hashCode());
    }

    @Override
    public final String toString() {
        // size is shown as unsigned, so a stored -1 prints as 18446744073709551615 rather than as
        // a negative count.
        String sizeText = Long.toUnsignedString(this.size);
        return "WorkspaceArchiveEntry(path=" + this.path + ", isDirectory=" + this.isDirectory + ", size=" + sizeText + ", modifiedUnixSeconds=" + this.modifiedUnixSeconds + ")";
    }
}
