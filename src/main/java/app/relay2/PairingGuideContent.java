/*
 * Value holder for a titled pairing guide with an ordered list of steps; equality and hashing
 * combine the title with the list's own element-wise equals and hashCode.
 */
package app.relay2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PairingGuideContent {
    public final String title;
    public final List steps;

    /**
     * The steps list is stored by reference with no copy or null check, so its order and contents
     * are whatever the caller supplied.
     */
    public PairingGuideContent(String title, List steps) {
        this.title = title;
        this.steps = steps;
    }

    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof PairingGuideContent)) return false;
        PairingGuideContent that = (PairingGuideContent) other;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.steps, that.steps)) return false;
        return true;
    }

    public int hashCode() {
        int result = title.hashCode();
        result = 31 * result + steps.hashCode();
        return result;
    }

    public String toString() {
        return "RelayCatPairingGuideContent(" + ("title=" + title + ", steps=" + steps) + ")";
    }
}
