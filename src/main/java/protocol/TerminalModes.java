/*
 * Immutable set of three terminal mode flags: alternate screen, bracketed paste and application
 * cursor. copy$default builds a changed copy, taking each flag either from an existing instance or
 * from the arguments, as a bit mask selects.
 */
package protocol;

public final class TerminalModes {
	public final boolean altScreen;
	public final boolean bracketedPaste;
	public final boolean applicationCursor;

	public TerminalModes(boolean altScreen, boolean bracketedPaste, boolean applicationCursor) {
		this.altScreen = altScreen;
		this.bracketedPaste = bracketedPaste;
		this.applicationCursor = applicationCursor;
	}

	// Each set bit in mask keeps the corresponding value from modes instead of the given one.
	public static TerminalModes copy$default(TerminalModes modes, boolean altScreen, boolean bracketedPaste, boolean applicationCursor, int mask) {
		// Bit 1 is altScreen, bit 2 is bracketedPaste and bit 4 is applicationCursor. Mask 5 keeps
		// altScreen and applicationCursor from modes and takes bracketedPaste from the argument,
		// while mask 0 ignores modes entirely.
		boolean newAltScreen = (mask & 1) != 0 ? modes.altScreen : altScreen;
		boolean newBracketedPaste = (mask & 2) != 0 ? modes.bracketedPaste : bracketedPaste;
		boolean newApplicationCursor = (mask & 4) != 0 ? modes.applicationCursor : applicationCursor;
		return new TerminalModes(newAltScreen, newBracketedPaste, newApplicationCursor);
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof TerminalModes)) return false;
		TerminalModes other = (TerminalModes) o;
		if (this.altScreen != other.altScreen) return false;
		if (this.bracketedPaste != other.bracketedPaste) return false;
		return this.applicationCursor == other.applicationCursor;
	}

	@Override
	public final int hashCode() {
		// All-false modes hash to 1237*31*31 + 1237*31 + 1237 = 1228341, because
		// Boolean.hashCode(false) is 1237.
		int result = Boolean.hashCode(this.altScreen);
		result = Boolean.hashCode(this.bracketedPaste) + 31 * result;
		result = Boolean.hashCode(this.applicationCursor) + 31 * result;
		return result;
	}

	@Override
	public final String toString() {
		return "TerminalModes(" + "altScreen=" + this.altScreen + ", " + "bracketedPaste=" + this.bracketedPaste + ", " + "applicationCursor=" + this.applicationCursor + ")";
	}
}
