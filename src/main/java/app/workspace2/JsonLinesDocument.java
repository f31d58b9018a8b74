/*
 * Holds a JSON Lines document as its list of per-line WorkspaceJsonLine rows. Two documents are
 * equal only when their rows match in the same order, because List equality is positional.
 */
package app.workspace2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class JsonLinesDocument implements WorkspaceContent {
    public final List<WorkspaceJsonLine> rows;

    public JsonLinesDocument(List<WorkspaceJsonLine> rows) {
        this.rows = rows;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JsonLinesDocument)) return false;
        JsonLinesDocument jsonLinesDocument = (JsonLinesDocument) other;
        return Intrinsics.areEqual(this.rows, jsonLinesDocument.rows);
    }

    public final int hashCode() {
        return this.rows.hashCode();
    }

    public final String toString() {
        return "JsonLines(rows=" + this.rows + ")";
    }
}
