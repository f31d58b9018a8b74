/*
 * Payload tagged terminal_patch_v2 that wraps one TerminalPatch and takes its equality, hash and
 * text from it.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalPatchV2 implements Payload {

    public final TerminalPatch patch;

    public TerminalPatchV2(TerminalPatch patch) {
        // Unlike TerminalSnapshotV2 there is no null check here; a null patch still compares
        // through areEqual but makes hashCode throw.
        this.patch = patch;
    }

    @Override
    public final String kind() {
        return "terminal_patch_v2";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TerminalPatchV2)) {
                return false;
            }
            TerminalPatchV2 other = (TerminalPatchV2)obj;
            if (!Intrinsics.areEqual(this.patch, other.patch)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.patch.hashCode();
    }

    @Override
    public final String toString() {
        return "TerminalPatchV2(patch=" + this.patch + ")";
    }
}
