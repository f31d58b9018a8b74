/*
 * Builds a tree of JSON nodes. Each node has an optional key, a JsonNodeKind, an optional scalar
 * value text, a list of child nodes and a truncated flag. Equality and hashing recurse through
 * children, so comparing two large trees walks both of them fully. The flag-taking constructor
 * fills in defaults: bit 4 drops value to null, bit 8 replaces children with an empty list, and
 * bit 16 forces truncated to false.
 */
package app.workspace2;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceJsonNode {
    public final List<WorkspaceJsonNode> children;
    public final String key;
    public final JsonNodeKind kind;
    public final boolean truncated;
    public final String value;

    public WorkspaceJsonNode(String key, JsonNodeKind kind, String value, List<WorkspaceJsonNode> children, boolean truncated) {
        // kind and children are required and are checked here; key and value may be null.
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(children, "children");
        this.key = key;
        this.kind = kind;
        this.value = value;
        this.children = children;
        this.truncated = truncated;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkspaceJsonNode)) return false;
        WorkspaceJsonNode workspaceJsonNode = (WorkspaceJsonNode) other;
        if (!Intrinsics.areEqual(this.key, workspaceJsonNode.key)) return false;
        if (this.kind != workspaceJsonNode.kind) return false;
        if (!Intrinsics.areEqual(this.value, workspaceJsonNode.value)) return false;
        if (!Intrinsics.areEqual(this.children, workspaceJsonNode.children)) return false;
        return this.truncated == workspaceJsonNode.truncated;
    }

    public final int hashCode() {
        String key = this.key;
        // A nullable key or value hashes as 0, and fields are folded in the order key, kind,
        // value, children, truncated, each step multiplying by 31.
        int hashCode = (this.kind.hashCode() + ((key == null ? 0 : key.hashCode()) * 31)) * 31;
        String value = this.value;
        return Boolean.hashCode(this.truncated) + ((this.children.hashCode() + ((hashCode + (value != null ? value.hashCode() : 0)) * 31)) * 31);
    }

    public final String toString() {
        return "WorkspaceJSONNode(key=" + this.key + ", kind=" + this.kind + ", value=" + this.value + ", children=" + this.children + ", truncated=" + this.truncated + ")";
    }

    public WorkspaceJsonNode(String key, JsonNodeKind kind, String value, ArrayList children, boolean truncated, int flags) {
        // For example, flags 28 (4+8+16) builds a node from only key and kind, ignoring the value,
        // children and truncated arguments.
        this(key, kind, (flags & 4) != 0 ? null : value, (flags & 8) != 0 ? EmptyList.INSTANCE : children, (flags & 16) != 0 ? false : truncated);
    }
}
