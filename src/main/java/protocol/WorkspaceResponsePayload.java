/*
 * Payload of kind workspace_response that wraps one WorkspaceResponseEnvelope. Equality goes
 * through Intrinsics.areEqual, hash and toString delegate to the envelope, and toString labels it
 * WorkspaceResponse.
 */
package protocol;

import app.workspace2.WorkspaceResponseEnvelope;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceResponsePayload implements Payload {
	public final WorkspaceResponseEnvelope envelope;

	public WorkspaceResponsePayload(WorkspaceResponseEnvelope envelope) {
		// The envelope is stored without a null check, unlike the stream in TerminalStreamPayload.
		this.envelope = envelope;
	}

	@Override
	public String kind() {
		return "workspace_response";
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof WorkspaceResponsePayload)) return false;
		WorkspaceResponsePayload other = (WorkspaceResponsePayload) o;
		return Intrinsics.areEqual(this.envelope, other.envelope);
	}

	@Override
	public final int hashCode() {
		return this.envelope.hashCode();
	}

	@Override
	public final String toString() {
		return "WorkspaceResponse(" + "envelope=" + this.envelope + ")";
	}
}
