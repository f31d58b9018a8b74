/*
 * Immutable value for a database file preview: path, format, byte size, a list of objects and a
 * hasMore flag. Equality and hashing use all five fields, and toString renders the size unsigned.
 */
package app.workspace2;

import java.util.ArrayList;
import support.ObjectSupport;

public final class DatabasePreview {
    public final String format;
    public final boolean hasMore;
    public final String path;
    /**
     * Compared element by element in order by equals, so the same objects in another order give a
     * different preview.
     */
    public final ArrayList objects;
    public final long size;

    public DatabasePreview(String path, String format, long size, ArrayList objects, boolean hasMore) {
        this.path = path;
        this.format = format;
        this.size = size;
        this.objects = objects;
        this.hasMore = hasMore;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DatabasePreview) {
                DatabasePreview databasePreview = (DatabasePreview) obj;
                // path, format and objects are dereferenced directly and must be non-null; size
                // and hasMore are compared as primitives.
                if (this.path.equals(databasePreview.path) && this.format.equals(databasePreview.format) && this.size == databasePreview.size && this.objects.equals(databasePreview.objects) && this.hasMore == databasePreview.hasMore) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashLong = ObjectSupport.hashLong(ObjectSupport.hashString(this.path.hashCode() * 31, 31, this.format), 31, this.size);
        // Builds on the path/format/size hash from the helpers, adds objects.hashCode(),
        // multiplies by 31 and adds Boolean.hashCode(hasMore).
        return Boolean.hashCode(this.hasMore) + ((this.objects.hashCode() + hashLong) * 31);
    }

    public final String toString() {
        // The text shows the size as an unsigned decimal, while equality and hashing
        // use the raw byte count.
        String formatBytes = Long.toUnsignedString(this.size);
        StringBuilder beginToString = ObjectSupport.beginToString("WorkspaceDatabasePreview(path=", this.path, ", format=", this.format, ", size=");
        // For example a size of -1 is printed as 18446744073709551615, while 4096 prints as 4096.
        beginToString.append(formatBytes);
        beginToString.append(", objects=");
        beginToString.append(this.objects);
        beginToString.append(", hasMore=");
        beginToString.append(this.hasMore);
        beginToString.append(")");
        return beginToString.toString();
    }
}
