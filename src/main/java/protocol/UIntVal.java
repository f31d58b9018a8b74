package protocol;

/**
 * Stores a long like IntVal; toString formats it as an unsigned number instead of printing it directly.
 */
public final class UIntVal implements Value {
	public final long value;

	public UIntVal(long value) {
		this.value = value;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof UIntVal)) return false;
		UIntVal other = (UIntVal) o;
		return this.value == other.value;
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(this.value);
	}

	@Override
	public final String toString() {
		return "UIntVal(" + "value=" + Long.toUnsignedString(this.value) + ")";
	}
}
