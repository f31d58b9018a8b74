/*
 * Holds a Git status snapshot made of an optional fingerprint and a list of WorkspaceGitChange
 * rows, and splits those rows into staged and unstaged lists on demand. Both split methods walk
 * the rows once, keep the original order and return a new ArrayList on each call. Callers may
 * therefore modify a result without changing the rows list.
 */
package app.workspace2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceGitState {
    public final String fingerprint;
    public final List<WorkspaceGitChange> rows;

    public WorkspaceGitState(String fingerprint, List rows, int flags) {
        this.fingerprint = fingerprint;
        this.rows = rows;
    }

    public final ArrayList getSelectedRows() {
        List list = this.rows;
        ArrayList selected = new ArrayList();
        for (Object row : list) {
            // Each element is cast here, so a row of another type fails with ClassCastException.
            if (((WorkspaceGitChange) row).staged) {
                selected.add(row);
            }
        }
        return selected;
    }

    public final ArrayList getUnselectedRows() {
        List list = this.rows;
        ArrayList unselected = new ArrayList();
        for (Object row : list) {
            if (!((WorkspaceGitChange) row).staged) {
                unselected.add(row);
            }
        }
        return unselected;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkspaceGitState)) return false;
        WorkspaceGitState workspaceGitState = (WorkspaceGitState) other;
        if (!Intrinsics.areEqual(this.fingerprint, workspaceGitState.fingerprint)) return false;
        return Intrinsics.areEqual(this.rows, workspaceGitState.rows);
    }

    public final int hashCode() {
        String fingerprint = this.fingerprint;
        // A null fingerprint hashes as 0, while rows is dereferenced and must be non-null.
        int hashCode = fingerprint == null ? 0 : fingerprint.hashCode();
        return Boolean.hashCode(false) + ((this.rows.hashCode() + (hashCode * 31)) * 31);
    }

    public final String toString() {
        return "WorkspaceGitState(fingerprint=" + this.fingerprint + ", rows=" + this.rows + ", isFullListReloading=" + false + ")";
    }

    /**
     * Convenience constructor that passes 0 for flags and keeps the given fingerprint and rows.
     */
    public WorkspaceGitState(String fingerprint, List rows) {
        this(fingerprint, rows, 0);
    }
}
