/*
 * Binds a string kind tag to a JsonValue so that both can be compared and hashed together as one
 * value.
 */
package app.workspace2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a kind string with an optional JsonValue. The value may be null, but kind must not be,
 * because hashCode dereferences it.
 */
public final class WorkspaceTaggedValue {
    public final String kind;
    public final JsonValue value;

    public WorkspaceTaggedValue(String kind, JsonValue value) {
        this.kind = kind;
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkspaceTaggedValue)) return false;
        WorkspaceTaggedValue workspaceTaggedValue = (WorkspaceTaggedValue) other;
        if (!Intrinsics.areEqual(this.kind, workspaceTaggedValue.kind)) return false;
        JsonValue ownValue = this.value;
        JsonValue otherValue = workspaceTaggedValue.value;
        // Intrinsics.areEqual treats two null values as equal and a null value against a non-null
        // one as unequal.
        return Intrinsics.areEqual(ownValue, otherValue);
    }

    public final int hashCode() {
        int hashCode = this.kind.hashCode() * 31;
        JsonValue value = this.value;
        // For example, kind "a" with a null value hashes to 97*31 = 3007.
        return hashCode + (value == null ? 0 : value.hashCode());
    }

    public final String toString() {
        return "WorkspaceTaggedValue(kind=" + this.kind + ", value=" + this.value + ")";
    }
}
