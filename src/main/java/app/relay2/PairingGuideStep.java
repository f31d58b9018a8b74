/*
 * Value holder for one guide step, a title and a body string, compared field by field.
 */
package app.relay2;

import kotlin.jvm.internal.Intrinsics;

public final class PairingGuideStep {
    public final String title;
    public final String body;

    /**
     * Neither argument is null-checked; both are stored as given.
     */
    public PairingGuideStep(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof PairingGuideStep)) return false;
        PairingGuideStep that = (PairingGuideStep) other;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.body, that.body)) return false;
        return true;
    }

    /**
     * Combines the title and body hashes with multiplier 31, matching equals, which compares both
     * fields.
     */
    public int hashCode() {
        int result = title.hashCode();
        result = 31 * result + body.hashCode();
        return result;
    }

    public String toString() {
        return "RelayCatPairingGuideStep(" + ("title=" + title + ", body=" + body) + ")";
    }
}
