/*
 * Pairs a fixed value with a mutable last field that starts at 0.
 */
package protocol;

public final class SeqHolder {
	public final long value;
	public long last;

	public SeqHolder(long value) {
		this.value = value;
	}
}
