/*
 * Holds a socket URL with two long values, and it is the type that JsonHttpClient.connect returns.
 * Equality and hashing use all three fields.
 */
package speech.transcription;

import kotlin.jvm.internal.Intrinsics;

public final class RtasrUrlResponse {
    public final String url;
    public final long expiresAt;
    public final long maxDurationSeconds;

    public RtasrUrlResponse(String url, long expiresAt, long maxDurationSeconds) {
        this.url = url;
        this.expiresAt = expiresAt;
        this.maxDurationSeconds = maxDurationSeconds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RtasrUrlResponse)) return false;
        RtasrUrlResponse that = (RtasrUrlResponse) other;
        if (!Intrinsics.areEqual(this.url, that.url)) return false;
        if (this.expiresAt != that.expiresAt) return false;
        return this.maxDurationSeconds == that.maxDurationSeconds;
    }

    @Override
    public int hashCode() {
        // For a url hash h, expiresAt 2 and maxDurationSeconds 3 this gives (31h + 2) * 31 + 3 =
        // 961h + 65.
        int result = (this.url.hashCode() * 31 + Long.hashCode(this.expiresAt)) * 31;
        return Long.hashCode(this.maxDurationSeconds) + result;
    }

    @Override
    public String toString() {
        // Both longs print as unsigned, so a stored -1 shows as 18446744073709551615 rather than
        // -1.
        String expires = Long.toUnsignedString(this.expiresAt);
        String maxDuration = Long.toUnsignedString(this.maxDurationSeconds);
        return "RtasrUrlResponse(url=" + this.url + ", expiresAt=" + expires + ", maxDurationSeconds=" + maxDuration + ")";
    }
}
