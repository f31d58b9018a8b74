/*
 * Records one line of a JSON Lines input as its line number, an optional parsed node and an
 * optional error message. The flag-taking constructor derives node and error from bits, and the
 * two shorter constructors supply fixed flag values.
 */
package app.workspace2;

import support.ObjectSupport;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceJsonLine {
    public final String error;
    public final int line;
    public final WorkspaceJsonNode node;

    public WorkspaceJsonLine(int line, WorkspaceJsonNode node, int flags) {
        // Bit 2 discards the given node; for example, flags 6 yields a null node even if a node
        // was passed.
        if ((flags & 2) != 0) {
            node = null;
        }
        this.line = line;
        this.node = node;
        // Bit 4 is inverted: when it is set there is no error, and when it is clear the error is
        // the fixed text Invalid JSON, so flags 0 keeps the node and adds that error.
        this.error = (flags & 4) == 0 ? "Invalid JSON" : null;
    }

    /** A parsed line: the node as given, no error (the Kotlin call WorkspaceJsonLine(line, node)). */
    public WorkspaceJsonLine(int line, WorkspaceJsonNode node) {
        this(line, node, 4);
    }

    /** A line without parsed content: null node, no error (the Kotlin call WorkspaceJsonLine(line)). */
    public WorkspaceJsonLine(int line) {
        this(line, null, 6);
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkspaceJsonLine)) return false;
        WorkspaceJsonLine workspaceJsonLine = (WorkspaceJsonLine) other;
        if (this.line != workspaceJsonLine.line) return false;
        if (!Intrinsics.areEqual(this.node, workspaceJsonLine.node)) return false;
        return Intrinsics.areEqual(this.error, workspaceJsonLine.error);
    }

    public final int hashCode() {
        int hashCode = Integer.hashCode(this.line) * 31;
        WorkspaceJsonNode node = this.node;
        // A null node and a null error each contribute 0, so WorkspaceJsonLine(3) hashes as
        // 3*31*31 = 2883.
        int hashCode2 = (hashCode + (node == null ? 0 : node.hashCode())) * 31;
        String error = this.error;
        return hashCode2 + (error != null ? error.hashCode() : 0);
    }

    public final String toString() {
        return ObjectSupport.finish(new StringBuilder("WorkspaceJSONLine(line=").append(this.line).append(", node=").append(this.node).append(", error="), this.error, ")");
    }
}
