/*
 * Summarises a branch as its name, the ahead and behind counts, and a fingerprint. Equality checks
 * branch, ahead, behind and fingerprint in that order. hashCode dereferences branch and
 * fingerprint, so both must be non-null.
 */
package app.workspace2;

import support.ObjectSupport;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceGitSummary {
    public final int ahead;
    public final String branch;
    public final int behind;
    public final String fingerprint;

    /**
     * The parameters take the two counts first and then branch and fingerprint, which differs from
     * the field order.
     */
    public WorkspaceGitSummary(int ahead, int behind, String branch, String fingerprint) {
        this.branch = branch;
        this.ahead = ahead;
        this.behind = behind;
        this.fingerprint = fingerprint;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkspaceGitSummary)) return false;
        WorkspaceGitSummary workspaceGitSummary = (WorkspaceGitSummary) other;
        if (!Intrinsics.areEqual(this.branch, workspaceGitSummary.branch)) return false;
        if (this.ahead != workspaceGitSummary.ahead) return false;
        if (this.behind != workspaceGitSummary.behind) return false;
        return Intrinsics.areEqual(this.fingerprint, workspaceGitSummary.fingerprint);
    }

    public final int hashCode() {
        // branch is dereferenced here, so a null branch throws when the object is hashed.
        int hashCode = this.branch.hashCode() * 31;
        return this.fingerprint.hashCode() + ObjectSupport.hashInt(this.behind, ObjectSupport.hashInt(this.ahead, hashCode, 31), 31);
    }

    public final String toString() {
        int ahead = this.ahead;
        // The counts are shown as unsigned decimals, not by plain int concatenation.
        String aheadText = Integer.toUnsignedString(ahead);
        // A behind value of -1 prints as 4294967295, not -1.
        String behindText = Integer.toUnsignedString(this.behind);
        StringBuilder builder = ObjectSupport.startBuilder("WorkspaceGitSummary(branch=", this.branch, ", ahead=", aheadText, ", behind=");
        builder.append(behindText);
        builder.append(", fingerprint=");
        builder.append(this.fingerprint);
        builder.append(")");
        return builder.toString();
    }
}
