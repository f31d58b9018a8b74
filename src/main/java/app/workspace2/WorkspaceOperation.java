/*
 * A named operation with an optional MapValue of arguments, compared by name and arguments.
 */
package app.workspace2;

public final class WorkspaceOperation {
    public final String op;
    public final MapValue args;

    /**
     * The one-argument form leaves args null, for operations given no arguments.
     */
    public WorkspaceOperation(String op) {
        this.op = op;
        this.args = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkspaceOperation)) {
            return false;
        }
        WorkspaceOperation other = (WorkspaceOperation) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.op, other.op) && kotlin.jvm.internal.Intrinsics.areEqual(this.args, other.args);
    }

    @Override
    public final int hashCode() {
        int i = this.op.hashCode() * 31;
        MapValue mapValue = this.args;
        // A null args adds 0; otherwise the hash comes from the map's fields rather than from the
        // MapValue itself.
        return i + (mapValue == null ? 0 : mapValue.fields.hashCode());
    }

    @Override
    public final String toString() {
        return "WorkspaceOperation(op=" + this.op + ", args=" + this.args + ")";
    }

    /**
     * The second constructor sets both fields; either form yields an object whose fields cannot
     * change.
     */
    public WorkspaceOperation(String op, MapValue args) {
        this.op = op;
        this.args = args;
    }
}
