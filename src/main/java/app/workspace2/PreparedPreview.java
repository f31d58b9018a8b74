/*
 * Immutable pair of an arbitrary value and a completeness flag, compared and hashed on both.
 */
package app.workspace2;

import kotlin.jvm.internal.Intrinsics;

public final class PreparedPreview {
    public final boolean complete;
    /**
     * May be null; equals and hashCode both handle that case.
     */
    public final Object value;

    public PreparedPreview(Object value, boolean complete) {
        this.complete = complete;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PreparedPreview) {
                PreparedPreview preparedPreview = (PreparedPreview) obj;
                // Checks the flag first, then the value with null-safe equality.
                if (this.complete == preparedPreview.complete && Intrinsics.areEqual(this.value, preparedPreview.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.complete) * 31;
        Object obj = this.value;
        // A null value adds 0, so complete=true with value=null hashes to 1231*31 = 38161.
        return hashCode + (obj == null ? 0 : obj.hashCode());
    }

    public final String toString() {
        return "WorkspacePreparedPreview(complete=" + this.complete + ", value=" + this.value + ")";
    }
}
