/*
 * One terminal row, made of a line id, a wrapped flag and its cells. withCells builds a copy that
 * has new cells but the same id and flag.
 */
package protocol;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalRow {
	public final long lineId;
	public final boolean wrapped;
	public final List cells;

	/**
	 * The parameter order is lineId, cells, wrapped, which differs from the field order.
	 */
	public TerminalRow(long lineId, List cells, boolean wrapped) {
		this.lineId = lineId;
		this.wrapped = wrapped;
		this.cells = cells;
	}

	public static TerminalRow withCells(TerminalRow row, List cells) {
		long lineId = row.lineId;
		boolean wrapped = row.wrapped;
		return new TerminalRow(lineId, cells, wrapped);
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof TerminalRow)) return false;
		TerminalRow other = (TerminalRow) o;
		if (this.lineId != other.lineId) return false;
		if (this.wrapped != other.wrapped) return false;
		return Intrinsics.areEqual(this.cells, other.cells);
	}

	@Override
	public final int hashCode() {
		int result = Long.hashCode(this.lineId);
		result = Boolean.hashCode(this.wrapped) + 31 * result;
		result = this.cells.hashCode() + 31 * result;
		return result;
	}

	@Override
	public final String toString() {
		// lineId prints as unsigned, so an id with the top bit set shows as a large positive
		// number.
		return "TerminalRow(" + "lineId=" + Long.toUnsignedString(this.lineId) + ", " + "wrapped=" + this.wrapped + ", " + "cells=" + this.cells + ")";
	}
}
