/*
 * The successful Result, holding one WorkspaceTaggedValue that alone decides equality, hash and
 * text.
 */
package app.workspace2;

public final class Success implements Result {
    public final WorkspaceTaggedValue value;

    public Success(WorkspaceTaggedValue value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        Success other = (Success) obj;
        // The null-safe comparison through Intrinsics.areEqual defers to
        // WorkspaceTaggedValue.equals.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(value=" + this.value + ")";
    }
}
