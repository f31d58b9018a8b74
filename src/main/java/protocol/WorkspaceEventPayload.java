/*
 * Payload of kind workspace_event that wraps one WorkspaceEventEnvelope. Equality goes through
 * Intrinsics.areEqual, hash and toString delegate to the envelope, and toString labels it
 * WorkspaceEvent.
 */
package protocol;

import app.workspace2.WorkspaceEventEnvelope;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceEventPayload implements Payload {
	public final WorkspaceEventEnvelope envelope;

	public WorkspaceEventPayload(WorkspaceEventEnvelope envelope) {
		// The envelope is stored without a null check, unlike the stream in TerminalStreamPayload.
		this.envelope = envelope;
	}

	@Override
	public String kind() {
		return "workspace_event";
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof WorkspaceEventPayload)) return false;
		WorkspaceEventPayload other = (WorkspaceEventPayload) o;
		return Intrinsics.areEqual(this.envelope, other.envelope);
	}

	@Override
	public final int hashCode() {
		return this.envelope.hashCode();
	}

	@Override
	public final String toString() {
		return "WorkspaceEvent(" + "envelope=" + this.envelope + ")";
	}
}
