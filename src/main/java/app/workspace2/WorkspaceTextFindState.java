/*
 * Holds a text search as the query, the list of WorkspaceTextMatch hits and the selected hit, if
 * any. withSelectedIndex makes a copy that keeps the query and matches and changes only the
 * selection. formatPosition turns that selection into a one-based counter for display.
 */
package app.workspace2;

import java.util.List;
import app.relay2.Language;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceTextFindState {
    public final List<WorkspaceTextMatch> matches;
    public final String query;
    public final Integer selectedIndex;

    public WorkspaceTextFindState(String query, List<WorkspaceTextMatch> matches, Integer selectedIndex) {
        // query must be non-null; matches is not checked here, but hashCode dereferences it.
        Intrinsics.checkNotNullParameter(query, "query");
        this.query = query;
        this.matches = matches;
        this.selectedIndex = selectedIndex;
    }

    /**
     * A null selectedIndex clears the selection; the index is not checked against the number of
     * matches.
     */
    public static WorkspaceTextFindState withSelectedIndex(WorkspaceTextFindState state, Integer selectedIndex) {
        String query = state.query;
        List<WorkspaceTextMatch> matches = state.matches;
        Intrinsics.checkNotNullParameter(query, "query");
        return new WorkspaceTextFindState(query, matches, selectedIndex);
    }

    public final String formatPosition(Language language) {
        Intrinsics.checkNotNullParameter(language, "language");
        Integer selectedIndex = this.selectedIndex;
        // For example, index 2 of 5 matches gives 3/5; with no selection the result is 0/0 even if
        // matches exist.
        if (selectedIndex != null) {
            return (selectedIndex.intValue() + 1) + "/" + this.matches.size();
        }
        return "0/0";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkspaceTextFindState)) return false;
        WorkspaceTextFindState workspaceTextFindState = (WorkspaceTextFindState) other;
        if (!Intrinsics.areEqual(this.query, workspaceTextFindState.query)) return false;
        if (!Intrinsics.areEqual(this.matches, workspaceTextFindState.matches)) return false;
        return Intrinsics.areEqual(this.selectedIndex, workspaceTextFindState.selectedIndex);
    }

    public final int hashCode() {
        int hashCode = (this.matches.hashCode() + (this.query.hashCode() * 31)) * 31;
        Integer selectedIndex = this.selectedIndex;
        return hashCode + (selectedIndex == null ? 0 : selectedIndex.hashCode());
    }

    public final String toString() {
        return "WorkspaceTextFindState(query=" + this.query + ", matches=" + this.matches + ", selectedIndex=" + this.selectedIndex + ")";
    }
}
