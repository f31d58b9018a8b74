/*
 * Command that enables or disables the alternate screen. Its single flag drives equality, toString
 * and the hash, which is Boolean.hashCode: 1231 for true and 1237 for false.
 */
package protocol;

public final class SwitchAltScreen implements Command {
	public final boolean enabled;

	public SwitchAltScreen(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SwitchAltScreen)) return false;
		SwitchAltScreen other = (SwitchAltScreen) o;
		return this.enabled == other.enabled;
	}

	@Override
	public final int hashCode() {
		return Boolean.hashCode(this.enabled);
	}

	@Override
	public final String toString() {
		return "SwitchAltScreen(" + "enabled=" + this.enabled + ")";
	}
}
