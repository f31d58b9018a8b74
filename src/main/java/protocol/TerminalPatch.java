/*
 * Immutable patch for one terminal run. It moves the run's state from fromStateSeq to toStateSeq
 * against the snapshot baseSnapshotId, and it carries attribute and operation lists plus an
 * unsigned attrsBase that may be null. Equality and hash cover all seven fields, with attrsBase
 * compared through Intrinsics.areEqual so that null is handled. toString prints the three long
 * counters as unsigned numbers.
 */
package protocol;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalPatch {
	public final String terminalRunId;
	public final long baseSnapshotId;
	public final long fromStateSeq;
	public final long toStateSeq;
	public final ArrayList attrs;
	public final kotlin.UInt attrsBase;
	public final ArrayList ops;

	public TerminalPatch(String terminalRunId, long baseSnapshotId, long fromStateSeq, long toStateSeq, ArrayList attrs, kotlin.UInt attrsBase, ArrayList ops) {
		this.terminalRunId = terminalRunId;
		this.baseSnapshotId = baseSnapshotId;
		this.fromStateSeq = fromStateSeq;
		this.toStateSeq = toStateSeq;
		this.attrs = attrs;
		this.attrsBase = attrsBase;
		this.ops = ops;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof TerminalPatch)) return false;
		TerminalPatch other = (TerminalPatch) o;
		if (!this.terminalRunId.equals(other.terminalRunId)) return false;
		if (this.baseSnapshotId != other.baseSnapshotId) return false;
		if (this.fromStateSeq != other.fromStateSeq) return false;
		if (this.toStateSeq != other.toStateSeq) return false;
		// attrs and ops compare as ArrayLists, element by element and in order.
		if (!this.attrs.equals(other.attrs)) return false;
		if (!Intrinsics.areEqual(this.attrsBase, other.attrsBase)) return false;
		return this.ops.equals(other.ops);
	}

	@Override
	public final int hashCode() {
		int result = this.terminalRunId.hashCode();
		result = Long.hashCode(this.baseSnapshotId) + 31 * result;
		result = Long.hashCode(this.fromStateSeq) + 31 * result;
		result = Long.hashCode(this.toStateSeq) + 31 * result;
		result = this.attrs.hashCode() + 31 * result;
		kotlin.UInt base = this.attrsBase;
		// A null attrsBase contributes 0; otherwise its unsigned value's hash enters.
		result = (base == null ? 0 : base.hashCode()) + 31 * result;
		result = this.ops.hashCode() + 31 * result;
		return result;
	}

	@Override
	public final String toString() {
		// The printed label is TerminalPatchV2, and attrsBase appears under the name attrsBaseLen.
		// A counter stored as -1 prints as 18446744073709551615.
		return "TerminalPatchV2(" + "terminalRunId=" + this.terminalRunId + ", " + "baseSnapshotId=" + Long.toUnsignedString(this.baseSnapshotId) + ", " + "fromStateSeq=" + Long.toUnsignedString(this.fromStateSeq) + ", " + "toStateSeq=" + Long.toUnsignedString(this.toStateSeq) + ", " + "attrs=" + this.attrs + ", " + "attrsBaseLen=" + this.attrsBase + ", " + "ops=" + this.ops + ")";
	}
}
