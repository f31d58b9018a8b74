/*
 * Describes one highlighted span of text by start, length, line number and column, plus whether it
 * is the selected one. All five fields take part in equality and hashing, so two spans at the same
 * place differ when only one of them is selected.
 */
package app.workspace2;

import support.ObjectSupport;

public final class WorkspaceTextHighlight {
    public final int column;
    public final boolean isSelected;
    public final int length;
    public final int lineNumber;
    public final int start;

    /**
     * The parameters follow the field order start, length, lineNumber, column, isSelected, and any
     * int is accepted, including negative values.
     */
    public WorkspaceTextHighlight(int start, int length, int lineNumber, int column, boolean isSelected) {
        this.start = start;
        this.length = length;
        this.lineNumber = lineNumber;
        this.column = column;
        this.isSelected = isSelected;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkspaceTextHighlight)) return false;
        WorkspaceTextHighlight workspaceTextHighlight = (WorkspaceTextHighlight) other;
        if (this.start != workspaceTextHighlight.start) return false;
        if (this.length != workspaceTextHighlight.length) return false;
        if (this.lineNumber != workspaceTextHighlight.lineNumber) return false;
        if (this.column != workspaceTextHighlight.column) return false;
        return this.isSelected == workspaceTextHighlight.isSelected;
    }

    public final int hashCode() {
        int hashCode = Integer.hashCode(this.start) * 31;
        // The hash folds the fields in constructor order, and the selection flag's hash is added
        // last.
        return Boolean.hashCode(this.isSelected) + ObjectSupport.hashInt(this.column, ObjectSupport.hashInt(this.lineNumber, ObjectSupport.hashInt(this.length, hashCode, 31), 31), 31);
    }

    public final String toString() {
        return "WorkspaceTextHighlight(start=" + this.start + ", length=" + this.length + ", lineNumber=" + this.lineNumber + ", column=" + this.column + ", isSelected=" + this.isSelected + ")";
    }
}
