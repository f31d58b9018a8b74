/*
 * Immutable wrapper for one boolean value. Equality and hash depend only on the wrapped flag, so
 * any two instances holding true compare equal.
 */
package protocol;

public final class BoolVal implements Value {
	public final boolean value;

	public BoolVal(boolean value) {
		this.value = value;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof BoolVal)) return false;
		BoolVal other = (BoolVal) o;
		return this.value == other.value;
	}

	@Override
	public final int hashCode() {
		return Boolean.hashCode(this.value);
	}

	@Override
	public final String toString() {
		return "BoolVal(" + "value=" + this.value + ")";
	}
}
