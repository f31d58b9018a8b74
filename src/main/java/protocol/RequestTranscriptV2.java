/*
 * Payload of kind "request_transcript_v2" carrying a terminal run id, a beforeEntryId that may be
 * null and a maxEntries count; equality covers all three.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class RequestTranscriptV2 implements Payload {
    public final String terminalRunId;
    public final kotlin.ULong beforeEntryId;
    public final int maxEntries;

    public RequestTranscriptV2(String terminalRunId, kotlin.ULong beforeEntryId, int maxEntries) {
        this.terminalRunId = terminalRunId;
        this.beforeEntryId = beforeEntryId;
        this.maxEntries = maxEntries;
    }

    @Override
    public final String kind() {
        return "request_transcript_v2";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestTranscriptV2)) return false;
        RequestTranscriptV2 that = (RequestTranscriptV2) other;
        if (!Intrinsics.areEqual(this.terminalRunId, that.terminalRunId)) return false;
        if (!Intrinsics.areEqual(this.beforeEntryId, that.beforeEntryId)) return false;
        return this.maxEntries == that.maxEntries;
    }

    public final int hashCode() {
        // terminalRunId must be non-null here, while a null beforeEntryId contributes 0 to the
        // hash.
        int result = this.terminalRunId.hashCode();
        result = (result * 31) + (this.beforeEntryId == null ? 0 : this.beforeEntryId.hashCode());
        result = (result * 31) + Integer.hashCode(this.maxEntries);
        return result;
    }

    public final String toString() {
        StringBuilder result = new StringBuilder("RequestTranscriptV2(terminalRunId=");
        result.append(this.terminalRunId);
        result.append(", beforeEntryId=");
        // A null beforeEntryId prints as "null"; maxEntries is printed as unsigned, so -1 shows as
        // 4294967295.
        result.append(this.beforeEntryId);
        result.append(", maxEntries=");
        result.append(Integer.toUnsignedString(this.maxEntries));
        result.append(")");
        return result.toString();
    }
}
