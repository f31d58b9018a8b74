/*
 * Payload of kind transcript_chunk_v2 for one terminal run. It holds entry and attribute lists, an
 * unsigned beforeEntryId that may be null, and a hasMore flag. All five fields take part in
 * equality and hash, and beforeEntryId is compared through Intrinsics.areEqual so that null is
 * handled.
 */
package protocol;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TranscriptChunkV2 implements Payload {
	public final String terminalRunId;
	public final kotlin.ULong beforeEntryId;
	public final ArrayList entries;
	public final ArrayList attrs;
	public final boolean hasMore;

	public TranscriptChunkV2(String terminalRunId, kotlin.ULong beforeEntryId, ArrayList entries, ArrayList attrs, boolean hasMore) {
		this.terminalRunId = terminalRunId;
		this.beforeEntryId = beforeEntryId;
		this.entries = entries;
		this.attrs = attrs;
		this.hasMore = hasMore;
	}

	@Override
	public String kind() {
		return "transcript_chunk_v2";
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof TranscriptChunkV2)) return false;
		TranscriptChunkV2 other = (TranscriptChunkV2) o;
		if (!this.terminalRunId.equals(other.terminalRunId)) return false;
		if (!Intrinsics.areEqual(this.beforeEntryId, other.beforeEntryId)) return false;
		if (!this.entries.equals(other.entries)) return false;
		if (!this.attrs.equals(other.attrs)) return false;
		return this.hasMore == other.hasMore;
	}

	@Override
	public final int hashCode() {
		int result = this.terminalRunId.hashCode();
		kotlin.ULong before = this.beforeEntryId;
		// A null beforeEntryId contributes 0; otherwise its unsigned value's hash enters.
		result = (before == null ? 0 : before.hashCode()) + 31 * result;
		result = this.entries.hashCode() + 31 * result;
		result = this.attrs.hashCode() + 31 * result;
		// hasMore is folded in last, and Boolean.hashCode gives 1231 for true and 1237 for false.
		// So two chunks that differ only in hasMore have hashes six apart.
		result = Boolean.hashCode(this.hasMore) + 31 * result;
		return result;
	}

	@Override
	public final String toString() {
		// beforeEntryId prints through the ULong's own toString as an unsigned number, and a null
		// one prints as null.
		return "TranscriptChunkV2(" + "terminalRunId=" + this.terminalRunId + ", " + "beforeEntryId=" + this.beforeEntryId + ", " + "entries=" + this.entries + ", " + "attrs=" + this.attrs + ", " + "hasMore=" + this.hasMore + ")";
	}
}
