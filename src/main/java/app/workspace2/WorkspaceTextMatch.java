/*
 * Locates one search hit by start, length, line number and column, as an immutable value compared
 * field by field. It carries the same four positions as WorkspaceTextHighlight but has no
 * selection flag.
 */
package app.workspace2;

import support.ObjectSupport;

public final class WorkspaceTextMatch {
    public final int column;
    public final int length;
    public final int lineNumber;
    public final int start;

    /**
     * No bounds are checked, so the caller must supply consistent start, length, line and column
     * values.
     */
    public WorkspaceTextMatch(int start, int length, int lineNumber, int column) {
        this.start = start;
        this.length = length;
        this.lineNumber = lineNumber;
        this.column = column;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkspaceTextMatch)) return false;
        WorkspaceTextMatch workspaceTextMatch = (WorkspaceTextMatch) other;
        if (this.start != workspaceTextMatch.start) return false;
        if (this.length != workspaceTextMatch.length) return false;
        if (this.lineNumber != workspaceTextMatch.lineNumber) return false;
        return this.column == workspaceTextMatch.column;
    }

    public final int hashCode() {
        int hashCode = Integer.hashCode(this.start) * 31;
        // start is folded in first and column is added last, so matches with the same four values
        // always hash alike.
        return Integer.hashCode(this.column) + ObjectSupport.hashInt(this.lineNumber, ObjectSupport.hashInt(this.length, hashCode, 31), 31);
    }

    public final String toString() {
        return "WorkspaceTextMatch(start=" + this.start + ", length=" + this.length + ", lineNumber=" + this.lineNumber + ", column=" + this.column + ")";
    }
}
