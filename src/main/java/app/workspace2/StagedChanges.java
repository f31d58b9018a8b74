/*
 * ChangeSet for staged changes that holds the path list and fingerprint as given, with value
 * equality over both and a Staged(...) text form.
 */
package app.workspace2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StagedChanges implements ChangeSet {
    public final List paths;
    public final String fingerprint;

    /**
     * Keeps the caller's list reference, so later changes to that list show through getPaths,
     * equals and hashCode.
     */
    public StagedChanges(List paths, String fingerprint) {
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
        // The check is on StagedChanges, so it never equals an UnstagedChanges even with the same
        // paths and fingerprint.
        if (!(obj instanceof StagedChanges)) {
            return false;
        }
        StagedChanges stagedChanges = (StagedChanges) obj;
        if (!Intrinsics.areEqual(this.paths, stagedChanges.paths)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fingerprint, stagedChanges.fingerprint)) {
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
        return "Staged(paths=" + this.paths + ", fingerprint=" + this.fingerprint + ")";
    }
}
