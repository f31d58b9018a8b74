/*
 * Immutable three-channel color whose equality and hash use all of r, g and b.
 */
package protocol;

public final class Rgb implements Color {
	public final int r;
	public final int g;
	public final int b;

	public Rgb(int r, int g, int b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Rgb)) return false;
		Rgb other = (Rgb) o;
		if (this.r != other.r) return false;
		if (this.g != other.g) return false;
		return this.b == other.b;
	}

	@Override
	public final int hashCode() {
		// The channels are folded in with the usual multiply-by-31 step, so Rgb(1, 2, 3) hashes to
		// (1*31 + 2)*31 + 3 = 1026.
		int result = Integer.hashCode(this.r);
		result = Integer.hashCode(this.g) + 31 * result;
		result = Integer.hashCode(this.b) + 31 * result;
		return result;
	}

	@Override
	public final String toString() {
		// toUnsignedString means a negative channel such as -1 prints as 4294967295.
		return "Rgb(" + "r=" + Integer.toUnsignedString(this.r) + ", " + "g=" + Integer.toUnsignedString(this.g) + ", " + "b=" + Integer.toUnsignedString(this.b) + ")";
	}
}
