/*
 * Wraps the root WorkspaceJsonNode of a JSON document as workspace content. Equality, hashing and
 * the text form all delegate to that root, which must be non-null for hashCode.
 */
package app.workspace2;

import kotlin.jvm.internal.Intrinsics;

public final class JsonDocument implements WorkspaceContent {
    public final WorkspaceJsonNode root;

    public JsonDocument(WorkspaceJsonNode root) {
        this.root = root;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JsonDocument)) return false;
        JsonDocument jsonDocument = (JsonDocument) other;
        return Intrinsics.areEqual(this.root, jsonDocument.root);
    }

    public final int hashCode() {
        return this.root.hashCode();
    }

    public final String toString() {
        return "Json(root=" + this.root + ")";
    }
}
