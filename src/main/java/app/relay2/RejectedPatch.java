/*
 * PatchResult for a patch that TerminalSemanticState.apply refused. reject builds it with the
 * reason and a snapshot request naming that run, the same reason and the state's current size.
 */
package app.relay2;

import protocol.RejectReason;
import protocol.RequestSnapshotV2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Patch result for a rejected patch, carrying the snapshot request to recover with.
 */
public final class RejectedPatch implements PatchResult {

    public final RejectReason reason;
    public final RequestSnapshotV2 request;

    public RejectedPatch(RejectReason reason, RequestSnapshotV2 request) {
        this.reason = reason;
        this.request = request;
    }

    /**
     * reason is an enum, so an identity comparison is enough; the request is compared through its
     * own equals.
     */
    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof RejectedPatch)) return false;
        RejectedPatch that = (RejectedPatch) other;
        if (reason != that.reason) return false;
        if (!Intrinsics.areEqual(this.request, that.request)) return false;
        return true;
    }

    public int hashCode() {
        int result = reason.hashCode();
        result = 31 * result + request.hashCode();
        return result;
    }

    /**
     * The text form uses the short prefix Rejected followed by both fields.
     */
    public String toString() {
        return "Rejected(reason=" + reason + ", request=" + request + ")";
    }
}
