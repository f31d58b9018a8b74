/*
 * Command carrying one PaletteState. Equality goes through Intrinsics.areEqual on the palette,
 * while hash and toString delegate to the palette itself.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class SetPalette implements Command {
	public final PaletteState palette;

	public SetPalette(PaletteState palette) {
		this.palette = palette;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SetPalette)) return false;
		SetPalette other = (SetPalette) o;
		return Intrinsics.areEqual(this.palette, other.palette);
	}

	@Override
	public final int hashCode() {
		return this.palette.hashCode();
	}

	@Override
	public final String toString() {
		return "SetPalette(" + "palette=" + this.palette + ")";
	}
}
