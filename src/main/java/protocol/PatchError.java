/*
 * Enumerates three patch error kinds: missing base, sequence gap and empty patch range.
 */
package protocol;

public enum PatchError {
	MISSING_BASE,
	SEQUENCE_GAP,
	EMPTY_PATCH_RANGE;
}
