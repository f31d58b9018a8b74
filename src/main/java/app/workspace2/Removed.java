/*
 * A ChangeSet listing removed paths with a fingerprint; the two getters expose the same fields
 * that equals, hashCode and toString use.
 */
package app.workspace2;

import java.util.List;

public final class Removed implements ChangeSet {
    public final List paths;
    public final String fingerprint;

    public Removed(List paths, String fingerprint) {
        this.paths = paths;
        this.fingerprint = fingerprint;
    }

    @Override
    public final List getPaths() {
        return this.paths;
    }

    @Override
    public final String getFingerprint() {
        return this.fingerprint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Removed)) {
            return false;
        }
        Removed other = (Removed) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.paths, other.paths) && kotlin.jvm.internal.Intrinsics.areEqual(this.fingerprint, other.fingerprint);
    }

    @Override
    public final int hashCode() {
        // The paths hash is weighted by 31 and the fingerprint hash added; List.hashCode depends
        // on order, so the same paths in another order usually give another hash.
        int i = this.paths.hashCode() * 31;
        return this.fingerprint.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "Removed(paths=" + this.paths + ", fingerprint=" + this.fingerprint + ")";
    }
}
