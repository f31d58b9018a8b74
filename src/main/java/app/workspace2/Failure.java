/*
 * One outcome of a Result: it carries the WorkspaceWireError that ended an operation, and that
 * error alone decides equality, hashing and text.
 */
package app.workspace2;

public final class Failure implements Result {
    public final WorkspaceWireError error;

    public Failure(WorkspaceWireError error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failure)) {
            return false;
        }
        Failure other = (Failure) obj;
        // Intrinsics.areEqual is a null-safe equals, so two Failures match when their errors match
        // by WorkspaceWireError.equals.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.error, other.error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(error=" + this.error + ")";
    }
}
