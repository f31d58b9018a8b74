/*
 * Payload of kind terminal_stream_v2 that wraps one TerminalStream, checked for null in the
 * constructor. Equality, hash and toString delegate to the stream.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalStreamPayload implements Payload {
	public final TerminalStream stream;

	public TerminalStreamPayload(TerminalStream stream) {
		Intrinsics.checkNotNullParameter(stream, "stream");
		this.stream = stream;
	}

	@Override
	public String kind() {
		return "terminal_stream_v2";
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof TerminalStreamPayload)) return false;
		TerminalStreamPayload other = (TerminalStreamPayload) o;
		return Intrinsics.areEqual(this.stream, other.stream);
	}

	@Override
	public final int hashCode() {
		return this.stream.hashCode();
	}

	@Override
	public final String toString() {
		// toString labels the payload TerminalStreamV2 instead of using its class name or its kind
		// string.
		return "TerminalStreamV2(" + "stream=" + this.stream + ")";
	}
}
