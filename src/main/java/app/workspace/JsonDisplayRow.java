package app.workspace;

import app.workspace2.JsonNodeKind;
import kotlin.jvm.internal.Intrinsics;
import support.ObjectSupport;

/**
 * Immutable value for one display row of a JSON tree: its nesting depth, an optional key, its text
 * and its node kind. equals compares all four fields, with null keys and texts compared as equal
 * to each other.
 */
public final class JsonDisplayRow {
    public final int depth;
    public final String key;
    public final String text;
    public final JsonNodeKind kind;

    public JsonDisplayRow(int i, String str, String str2, JsonNodeKind kind) {
        // Only kind is checked for null; key and text may be null.
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.depth = i;
        this.key = str;
        this.text = str2;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsonDisplayRow)) {
            return false;
        }
        JsonDisplayRow other = (JsonDisplayRow) obj;
        return this.depth == other.depth && Intrinsics.areEqual(this.key, other.key) && Intrinsics.areEqual(this.text, other.text) && this.kind == other.kind;
    }

    @Override
    public final int hashCode() {
        // A null key contributes 0 to the hash; kind's hash is added last.
        int hashCode = Integer.hashCode(this.depth) * 31;
        String str = this.key;
        return this.kind.hashCode() + ObjectSupport.addHash((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.text);
    }

    @Override
    public final String toString() {
        return "JsonDisplayRow(depth=" + this.depth + ", key=" + this.key + ", text=" + this.text + ", kind=" + this.kind + ")";
    }
}
