/*
 * Carries a WorkspaceDiffPreview as one kind of workspace content. Equality compares the whole
 * preview, while the hash reads only the preview's lines list, so preview must be non-null when
 * hashed.
 */
package app.workspace2;

import kotlin.jvm.internal.Intrinsics;

public final class DiffView implements WorkspaceContent {
    public final WorkspaceDiffPreview preview;

    public DiffView(WorkspaceDiffPreview preview) {
        this.preview = preview;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DiffView)) return false;
        DiffView diffView = (DiffView) other;
        return Intrinsics.areEqual(this.preview, diffView.preview);
    }

    public final int hashCode() {
        return this.preview.lines.hashCode();
    }

    public final String toString() {
        return "Diff(preview=" + this.preview + ")";
    }
}
