/*
 * Immutable pair of a title and a RelayCatConnectionIntent, equal when both the title and the
 * intent match.
 */
package app.relay2;

import kotlin.jvm.internal.Intrinsics;

public final class RelayCatConnectionAction {

    public final String title;

    public final RelayCatConnectionIntent intent;

    /**
     * Nothing is null-checked here, yet hashCode dereferences both the title and the intent.
     */
    public RelayCatConnectionAction(String title, RelayCatConnectionIntent intent) {
        this.title = title;
        this.intent = intent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelayCatConnectionAction)) {
            return false;
        }
        RelayCatConnectionAction relayCatConnectionAction = (RelayCatConnectionAction) other;
        if (!Intrinsics.areEqual(this.title, relayCatConnectionAction.title)) {
            return false;
        }
        // Enum values are compared by reference.
        if (this.intent != relayCatConnectionAction.intent) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is the title hash times 31 plus the intent hash. For example, a title hash of
        // 5 and an intent hash of 2 give 157.
        return this.intent.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RelayCatConnectionAction(title=" + this.title + ", intent=" + this.intent + ")";
    }
}
