/*
 * ChangeSet for unstaged changes that holds the path list and fingerprint as given, with value
 * equality over both and an Unstaged(...) text form.
 */
package app.workspace2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UnstagedChanges implements ChangeSet {
    public final List paths;
    public final String fingerprint;

    /**
     * Keeps the caller's list reference, so later changes to that list show through getPaths,
     * equals and hashCode.
     */
    public UnstagedChanges(List paths, String fingerprint) {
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
        // The check is on UnstagedChanges, so it never equals a StagedChanges even with the same
        // paths and fingerprint.
        if (!(obj instanceof UnstagedChanges)) {
            return false;
        }
        UnstagedChanges unstagedChanges = (UnstagedChanges) obj;
        if (!Intrinsics.areEqual(this.paths, unstagedChanges.paths)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fingerprint, unstagedChanges.fingerprint)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example an empty path list hashes to 1, giving 31 plus the fingerprint's hash.
        int hashCode = this.paths.hashCode() * 31;
        return this.fingerprint.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "Unstaged(paths=" + this.paths + ", fingerprint=" + this.fingerprint + ")";
    }
}
