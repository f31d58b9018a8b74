/*
 * Describes one diff line by its number, its text and a DiffLineKind, with value equality over all
 * three fields.
 */
package app.workspace2;

import support.ObjectSupport;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceDiffLine {
    public final DiffLineKind kind;
    public final int number;
    public final String text;

    /**
     * The argument order differs from the field order: number and text come first, and kind comes
     * last.
     */
    public WorkspaceDiffLine(int number, String text, DiffLineKind kind) {
        this.number = number;
        this.text = text;
        this.kind = kind;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkspaceDiffLine)) return false;
        WorkspaceDiffLine workspaceDiffLine = (WorkspaceDiffLine) other;
        if (this.number != workspaceDiffLine.number) return false;
        if (!Intrinsics.areEqual(this.text, workspaceDiffLine.text)) return false;
        return this.kind == workspaceDiffLine.kind;
    }

    public final int hashCode() {
        // The hash folds number, then text, then kind; kind is dereferenced directly, so it must
        // be non-null before hashing.
        return this.kind.hashCode() + ObjectSupport.hashString(Integer.hashCode(this.number) * 31, 31, this.text);
    }

    public final String toString() {
        return "WorkspaceDiffLine(number=" + this.number + ", text=" + this.text + ", kind=" + this.kind + ")";
    }
}
