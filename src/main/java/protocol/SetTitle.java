/*
 * Command carrying a title string. The constructor throws through Kotlin's Intrinsics check on
 * null, so title is never null afterwards, and equality, hash and toString all use that string.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class SetTitle implements Command {
	public final String title;

	public SetTitle(String title) {
		Intrinsics.checkNotNullParameter(title, "title");
		this.title = title;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SetTitle)) return false;
		SetTitle other = (SetTitle) o;
		return Intrinsics.areEqual(this.title, other.title);
	}

	@Override
	public final int hashCode() {
		return this.title.hashCode();
	}

	@Override
	public final String toString() {
		return "SetTitle(" + "title=" + this.title + ")";
	}
}
