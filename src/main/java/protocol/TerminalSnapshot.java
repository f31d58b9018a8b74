/*
 * Immutable value holding one terminal state snapshot: run id, snapshot and state sequence
 * numbers, grid size, title, cursor, modes, palette, attributes, a cache-reset flag, the
 * scrollback window and the screen rows. Equality compares all thirteen fields in declaration
 * order, and hashCode folds the same fields with multiplier 31. toString prints the two sequence
 * numbers and the grid size as unsigned.
 */
package protocol;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import support.ObjectSupport;

public final class TerminalSnapshot {
    public final String terminalRunId;
    /**
     * snapshotId and stateSeq are printed unsigned, so values above Long.MAX_VALUE read as large
     * positive numbers rather than negatives.
     */
    public final long snapshotId;
    public final long stateSeq;
    /**
     * cols and rows are ints but are printed unsigned, so a negative value shows as a huge count,
     * e.g. -1 as 4294967295.
     */
    public final int cols;
    public final int rows;
    public final String title;
    public final CursorState cursor;
    public final TerminalModes modes;
    public final PaletteState palette;
    /**
     * The list fields are raw Lists; equals and hashCode rely on List.equals and List.hashCode, so
     * two snapshots match only when their elements match in the same order.
     */
    public final List attrs;
    public final boolean resetAppCache;
    public final List scrollbackWindow;
    public final List screenRows;

    public TerminalSnapshot(String terminalRunId, long snapshotId, long stateSeq, int cols, int rows, String title, CursorState cursor, TerminalModes modes, PaletteState palette, List attrs, boolean resetAppCache, List scrollbackWindow, List screenRows) {
        this.terminalRunId = terminalRunId;
        this.snapshotId = snapshotId;
        this.stateSeq = stateSeq;
        this.cols = cols;
        this.rows = rows;
        this.title = title;
        this.cursor = cursor;
        this.modes = modes;
        this.palette = palette;
        this.attrs = attrs;
        this.resetAppCache = resetAppCache;
        this.scrollbackWindow = scrollbackWindow;
        this.screenRows = screenRows;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TerminalSnapshot)) {
            return false;
        }
        TerminalSnapshot terminalSnapshot = (TerminalSnapshot) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so these
        // object comparisons tolerate null fields, unlike hashCode.
        if (!Intrinsics.areEqual(this.terminalRunId, terminalSnapshot.terminalRunId)) {
            return false;
        }
        if (this.snapshotId != terminalSnapshot.snapshotId) {
            return false;
        }
        if (this.stateSeq != terminalSnapshot.stateSeq) {
            return false;
        }
        if (this.cols != terminalSnapshot.cols) {
            return false;
        }
        if (this.rows != terminalSnapshot.rows) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, terminalSnapshot.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cursor, terminalSnapshot.cursor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modes, terminalSnapshot.modes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.palette, terminalSnapshot.palette)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attrs, terminalSnapshot.attrs)) {
            return false;
        }
        if (this.resetAppCache != terminalSnapshot.resetAppCache) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scrollbackWindow, terminalSnapshot.scrollbackWindow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenRows, terminalSnapshot.screenRows)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Works inside out from terminalRunId times 31, folding snapshotId, stateSeq, cols, rows,
        // title, cursor, modes, palette, attrs, resetAppCache and scrollbackWindow with 31 at each
        // step, then adds screenRows.hashCode without a multiplier. terminalRunId, cursor, modes,
        // palette and all three lists are dereferenced directly, so hashing needs them to be
        // non-null.
        return this.screenRows.hashCode() + ((this.scrollbackWindow.hashCode() + ObjectSupport.hashBoolean((this.attrs.hashCode() + ((this.palette.hashCode() + ((this.modes.hashCode() + ((this.cursor.hashCode() + ObjectSupport.hashString(ObjectSupport.hashInt(this.rows, ObjectSupport.hashInt(this.cols, ObjectSupport.hashLong(ObjectSupport.hashLong(this.terminalRunId.hashCode() * 31, 31, this.snapshotId), 31, this.stateSeq), 31), 31), 31, this.title)) * 31)) * 31)) * 31)) * 31, 31, this.resetAppCache)) * 31);
    }

    @Override
    public final String toString() {
        String snapshotIdText = Long.toUnsignedString(this.snapshotId);
        String stateSeqText = Long.toUnsignedString(this.stateSeq);
        String colsText = Integer.toUnsignedString(this.cols);
        String rowsText = Integer.toUnsignedString(this.rows);
        CursorState cursorState = this.cursor;
        TerminalModes terminalModes = this.modes;
        PaletteState paletteState = this.palette;
        List attrsList = this.attrs;
        boolean resetCache = this.resetAppCache;
        List scrollbackList = this.scrollbackWindow;
        List screenRowsList = this.screenRows;
        // The label reads TerminalSnapshotV2 rather than the class name, and the fields follow in
        // declaration order.
        StringBuilder builder = ObjectSupport.builderOf("TerminalSnapshotV2(terminalRunId=", this.terminalRunId, ", snapshotId=", snapshotIdText, ", stateSeq=");
        ObjectSupport.appendAll(builder, stateSeqText, ", cols=", colsText, ", rows=");
        ObjectSupport.appendAll(builder, rowsText, ", title=", this.title, ", cursor=");
        builder.append(cursorState);
        builder.append(", modes=");
        builder.append(terminalModes);
        builder.append(", palette=");
        builder.append(paletteState);
        builder.append(", attrs=");
        builder.append(attrsList);
        builder.append(", resetAppCache=");
        // The boolean is appended as the text true or false.
        builder.append(resetCache);
        builder.append(", scrollbackWindow=");
        builder.append(scrollbackList);
        builder.append(", screenRows=");
        builder.append(screenRowsList);
        builder.append(")");
        return builder.toString();
    }
}
