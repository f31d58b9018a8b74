/*
 * Command that turns one terminal mode on or off; two such commands are equal only when both the
 * mode and the enabled flag match.
 */
package protocol;

public final class SetMode implements Command {
	public final TerminalMode mode;
	public final boolean enabled;

	public SetMode(TerminalMode mode, boolean enabled) {
		this.mode = mode;
		this.enabled = enabled;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SetMode)) return false;
		SetMode other = (SetMode) o;
		if (this.mode != other.mode) return false;
		return this.enabled == other.enabled;
	}

	@Override
	public final int hashCode() {
		// An enum's hashCode is based on identity, so this hash is not stable across process runs.
		int result = this.mode.hashCode();
		result = Boolean.hashCode(this.enabled) + 31 * result;
		return result;
	}

	@Override
	public final String toString() {
		return "SetMode(" + "mode=" + this.mode + ", " + "enabled=" + this.enabled + ")";
	}
}
