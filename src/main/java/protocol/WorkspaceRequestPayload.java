/*
 * Payload of kind workspace_request that wraps one WorkspaceRequestEnvelope. Equality goes through
 * Intrinsics.areEqual, hash and toString delegate to the envelope, and toString labels it
 * WorkspaceRequest.
 */
package protocol;

import app.workspace2.WorkspaceRequestEnvelope;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceRequestPayload implements Payload {
	public final WorkspaceRequestEnvelope envelope;

	public WorkspaceRequestPayload(WorkspaceRequestEnvelope envelope) {
		// The envelope is stored without a null check, unlike the stream in TerminalStreamPayload.
		this.envelope = envelope;
	}

	@Override
	public String kind() {
		return "workspace_request";
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof WorkspaceRequestPayload)) return false;
		WorkspaceRequestPayload other = (WorkspaceRequestPayload) o;
		return Intrinsics.areEqual(this.envelope, other.envelope);
	}

	@Override
	public final int hashCode() {
		return this.envelope.hashCode();
	}

	@Override
	public final String toString() {
		return "WorkspaceRequest(" + "envelope=" + this.envelope + ")";
	}
}
