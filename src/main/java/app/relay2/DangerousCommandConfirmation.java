/*
 * Value holder that pairs a command's raw bytes with a preview string and the pattern that matched
 * it. Equality, hashing and printing all treat the byte array by its contents rather than by its
 * identity.
 */
package app.relay2;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class DangerousCommandConfirmation {
    public final byte[] bytes;
    public final String commandPreview;
    public final String matchedPattern;

    /**
     * Only commandPreview is null-checked; matchedPattern and bytes are stored as passed, and the
     * array reference is kept rather than copied.
     */
    public DangerousCommandConfirmation(String matchedPattern, String commandPreview, byte[] bytes) {
        Intrinsics.checkNotNullParameter(commandPreview, "commandPreview");
        this.matchedPattern = matchedPattern;
        this.commandPreview = commandPreview;
        this.bytes = bytes;
    }

    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof DangerousCommandConfirmation)) return false;
        DangerousCommandConfirmation that = (DangerousCommandConfirmation) other;
        if (!Intrinsics.areEqual(this.matchedPattern, that.matchedPattern)) return false;
        if (!Intrinsics.areEqual(this.commandPreview, that.commandPreview)) return false;
        if (!java.util.Arrays.equals(this.bytes, that.bytes)) return false;
        return true;
    }

    /**
     * Arrays.hashCode keeps this consistent with equals, so two instances holding different arrays
     * with the same bytes hash alike.
     */
    public int hashCode() {
        int result = matchedPattern.hashCode();
        result = 31 * result + commandPreview.hashCode();
        result = 31 * result + java.util.Arrays.hashCode(bytes);
        return result;
    }

    public String toString() {
        String summaryBits = "matchedPattern=" + matchedPattern + ", commandPreview=" + commandPreview + ", bytes=" + java.util.Arrays.toString(bytes);
        return "RelayCatDangerousCommandConfirmation(" + summaryBits + ")";
    }
}
