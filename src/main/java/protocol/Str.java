/*
 * String wrapper: the constructor parameter value is stored in text after a null check, and
 * toString still labels the field as value=.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class Str implements Value {
	public final String text;

	public Str(String value) {
		Intrinsics.checkNotNullParameter(value, "value");
		this.text = value;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Str)) return false;
		Str other = (Str) o;
		return Intrinsics.areEqual(this.text, other.text);
	}

	@Override
	public final int hashCode() {
		return this.text.hashCode();
	}

	@Override
	public final String toString() {
		return "Str(" + "value=" + this.text + ")";
	}
}
