/*
 * Immutable wrapper for one signed long value. Equality compares the long directly, the hash is
 * Long.hashCode, and toString prints the signed decimal form.
 */
package protocol;

public final class IntVal implements Value {
	public final long value;

	public IntVal(long value) {
		this.value = value;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof IntVal)) return false;
		IntVal other = (IntVal) o;
		return this.value == other.value;
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(this.value);
	}

	@Override
	public final String toString() {
		return "IntVal(" + "value=" + this.value + ")";
	}
}
