/*
 * Command carrying one CursorState. Equality uses Intrinsics.areEqual on the state, and hash and
 * toString delegate to it.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class SetCursor implements Command {
	public final CursorState cursor;

	public SetCursor(CursorState cursor) {
		this.cursor = cursor;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SetCursor)) return false;
		SetCursor other = (SetCursor) o;
		return Intrinsics.areEqual(this.cursor, other.cursor);
	}

	@Override
	public final int hashCode() {
		return this.cursor.hashCode();
	}

	@Override
	public final String toString() {
		return "SetCursor(" + "cursor=" + this.cursor + ")";
	}
}
