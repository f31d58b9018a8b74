/*
 * A numbered line of source text split into a list of segments, compared on the number and the
 * segments.
 */
package app.workspace2;

import java.util.List;

public final class WorkspaceSourceLine {
    public final int number;
    public final List segments;

    public WorkspaceSourceLine(int number, List segments) {
        this.number = number;
        this.segments = segments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkspaceSourceLine)) {
            return false;
        }
        WorkspaceSourceLine workspaceSourceLine = (WorkspaceSourceLine) obj;
        // Segment lists match only when they hold equal elements in the same order, since List
        // equality is ordered.
        return this.number == workspaceSourceLine.number && kotlin.jvm.internal.Intrinsics.areEqual(this.segments, workspaceSourceLine.segments);
    }

    @Override
    public final int hashCode() {
        // The number is weighted by 31 and the list hash added, and that list hash also depends on
        // element order.
        int i = Integer.hashCode(this.number) * 31;
        return this.segments.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "WorkspaceSourceLine(number=" + this.number + ", segments=" + this.segments + ")";
    }
}
