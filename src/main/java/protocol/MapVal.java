/*
 * Value holding a list of entries. The constructor throws through Kotlin's Intrinsics check when
 * given null, and equality, hash and toString all delegate to that list.
 */
package protocol;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MapVal implements Value {
	public final List entries;

	public MapVal(List entries) {
		Intrinsics.checkNotNullParameter(entries, "entries");
		this.entries = entries;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof MapVal)) return false;
		MapVal other = (MapVal) o;
		// areEqual ends in List.equals, so two maps match only when they hold equal entries in the
		// same order.
		return Intrinsics.areEqual(this.entries, other.entries);
	}

	@Override
	public final int hashCode() {
		return this.entries.hashCode();
	}

	@Override
	public final String toString() {
		return "MapVal(" + "entries=" + this.entries + ")";
	}
}
