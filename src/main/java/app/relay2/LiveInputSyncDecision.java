/*
 * Immutable value pairing whether live input should be synced with whether it counts as multiline
 * bracketed paste; equals, hashCode and toString cover both flags.
 */
package app.relay2;

public final class LiveInputSyncDecision {
    public final boolean shouldSync;
    public final boolean bracketedPasteMultiline;

    public LiveInputSyncDecision(boolean shouldSync, boolean bracketedPasteMultiline) {
        this.shouldSync = shouldSync;
        this.bracketedPasteMultiline = bracketedPasteMultiline;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LiveInputSyncDecision)) return false;
        LiveInputSyncDecision that = (LiveInputSyncDecision) other;
        return this.shouldSync == that.shouldSync && this.bracketedPasteMultiline == that.bracketedPasteMultiline;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) hashes to
        // 1231*31+1237 = 39398.
        return Boolean.hashCode(this.shouldSync) * 31 + Boolean.hashCode(this.bracketedPasteMultiline);
    }

    public String toString() {
        return "LiveInputSyncDecision(shouldSync=" + this.shouldSync + ", bracketedPasteMultiline="
                + this.bracketedPasteMultiline + ")";
    }
}
