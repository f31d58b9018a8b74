/*
 * Payload wrapping one TerminalPatch; equality, hashing and printing delegate to it.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class RelayPatch implements RelayPayload {
    public final TerminalPatch patch;

    public RelayPatch(TerminalPatch patch) {
        this.patch = patch;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RelayPatch)) return false;
        RelayPatch other = (RelayPatch) o;
        // equals accepts a null patch on both sides, while hashCode requires a non-null one.
        return Intrinsics.areEqual(patch, other.patch);
    }

    @Override
    public int hashCode() {
        return patch.hashCode();
    }

    @Override
    public String toString() {
        return "Patch(patch=" + patch + ")";
    }
}
