/*
 * Holds the full state of one terminal run: its sequence position, size, title, cursor, modes,
 * palette, attribute table, scrollback window and screen rows. apply advances it by TerminalPatch
 * objects. It first checks that the patch continues this exact state, then checks the attribute
 * table and every referenced attribute id, and only after both passes succeed rebuilds the state
 * command by command through copyWith and updateLine. Every change produces a new instance and
 * this one is never modified. A failed check returns a RejectedPatch from reject asking for a
 * snapshot, while success returns an AppliedState whose stateSeq is the patch's toStateSeq.
 */
package app.relay2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.UInt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import protocol.AppendScrollback;
import protocol.Bell;
import protocol.CellRun;
import protocol.ClearRange;
import protocol.Command;
import protocol.CursorState;
import protocol.PaletteState;
import protocol.PatchError;
import protocol.PutCells;
import protocol.RejectReason;
import protocol.ReplaceRow;
import protocol.RequestSnapshotV2;
import protocol.ScrollRegion;
import protocol.SetCursor;
import protocol.SetMode;
import protocol.SetPalette;
import protocol.SetTitle;
import protocol.SwitchAltScreen;
import protocol.TerminalMode;
import protocol.TerminalModes;
import protocol.TerminalPatch;
import protocol.TerminalRow;

/**
 * Immutable runtime projection of one terminal run.
 */
public final class TerminalSemanticState {

    /**
     * Identifies the run; a patch naming any other run is rejected with MISSING_BASE before its
     * sequence numbers are looked at.
     */
    public final String terminalRunId;
    /**
     * Fixed for the state's life: copyWith always copies it from the source, and apply requires
     * patch.baseSnapshotId to equal it.
     */
    public final long snapshotId;
    /**
     * Sequence number of the last applied patch, read as unsigned; apply expects the next patch to
     * start at this value plus one.
     */
    public final long stateSeq;
    /**
     * copyWith never changes cols or rows. cols is passed to the helpers that expand rows and
     * build blank rows, and both values go into every snapshot request.
     */
    public final int cols;
    public final int rows;
    public final String title;
    public final CursorState cursor;
    public final TerminalModes modes;
    public final PaletteState palette;
    /**
     * Attribute table that cells reference by attrId; apply rejects any patch that would leave
     * it empty.
     */
    public final List attrs;
    /**
     * Rows kept above the screen, each with a lineId; AppendScrollback adds only rows with unseen
     * ids and then trims the list with trimToByteLimit.
     */
    public final List scrollbackWindow;
    /**
     * Screen rows indexed from 0; commands that name a row outside this list are ignored.
     */
    public final List screenRows;
    /**
     * Counts Bell commands, one per Bell applied.
     */
    public final int bellCount;

    /**
     * Stores every argument as given without checks; apply and copyWith are where the rules are
     * enforced.
     */
    public TerminalSemanticState(
            String terminalRunId, long snapshotId, long stateSeq, int cols, int rows,
            String title, CursorState cursor, TerminalModes modes, PaletteState palette,
            List attrs, List scrollbackWindow, List screenRows, int bellCount) {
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
        this.scrollbackWindow = scrollbackWindow;
        this.screenRows = screenRows;
        this.bellCount = bellCount;
    }

    /**
     * Copies the state; every bit set in mask keeps the existing value of the matching field.
     */
    public static TerminalSemanticState copyWith(TerminalSemanticState state, long stateSeq, String title,
            CursorState cursor, TerminalModes modes, PaletteState palette, List attrs, List scrollbackWindow,
            ArrayList screenRows, int bellCount, int mask) {
        // Bit n of mask matches constructor parameter n, counting from 0, so 4 is stateSeq and
        // 0x20 through 0x1000 are title through bellCount. Run id, snapshot id, cols and rows have
        // no bit and always come from state. Example: 6143 is 0x17FF, which has every one of these
        // bits except 0x800, so only screenRows is replaced.
        String terminalRunId = state.terminalRunId;
        long snapshotId = state.snapshotId;
        long newStateSeq = (mask & 4) != 0 ? state.stateSeq : stateSeq;
        int cols = state.cols;
        int rows = state.rows;
        String newTitle = (mask & 0x20) != 0 ? state.title : title;
        CursorState newCursor = (mask & 0x40) != 0 ? state.cursor : cursor;
        TerminalModes newModes = (mask & 0x80) != 0 ? state.modes : modes;
        PaletteState newPalette = (mask & 0x100) != 0 ? state.palette : palette;
        List newAttrs = (mask & 0x200) != 0 ? state.attrs : attrs;
        List newScrollback = (mask & 0x400) != 0 ? state.scrollbackWindow : scrollbackWindow;
        List newScreenRows = (mask & 0x800) != 0 ? state.screenRows : screenRows;
        int newBellCount = (mask & 0x1000) != 0 ? state.bellCount : bellCount;
        // The title is checked after the choice is made, so a null title argument is allowed only
        // when bit 0x20 keeps the existing one.
        Intrinsics.checkNotNullParameter(newTitle, "title");
        return new TerminalSemanticState(terminalRunId, snapshotId, newStateSeq, cols, rows, newTitle, newCursor,
                newModes, newPalette, newAttrs, newScrollback, newScreenRows, newBellCount);
    }

    /**
     * Validates the patch against this state and applies its commands, or rejects it with a snapshot request.
     */
    public PatchResult apply(TerminalPatch patch) {
        Intrinsics.checkNotNullParameter(patch, "patch");
        // patch.attrs is the candidate attribute table; the attrsBase rules below decide whether
        // it extends or replaces the current one.
        ArrayList commands = patch.ops;
        ArrayList newAttrs = patch.attrs;
        List attrs = newAttrs;
        boolean sameRun = patch.terminalRunId.equals(this.terminalRunId);
        RejectReason reason = RejectReason.MISSING_BASE;
        if (!sameRun) {
            return reject(reason);
        }
        PatchError error;
        // The base must match: same snapshot, fromStateSeq exactly one past stateSeq, and
        // toStateSeq not below it, compared unsigned. Example: with stateSeq 41, only
        // fromStateSeq 42 is accepted, with toStateSeq 42 or higher.
        if (patch.baseSnapshotId != this.snapshotId) {
            error = PatchError.MISSING_BASE;
        } else {
            long firstSeq = patch.fromStateSeq;
            // When stateSeq is the unsigned maximum, stateSeq + 1 wraps to 0, so the expected next
            // sequence is 0.
            if (firstSeq != this.stateSeq + 1L) {
                error = PatchError.SEQUENCE_GAP;
            } else if (Long.compareUnsigned(patch.toStateSeq, firstSeq) < 0) {
                error = PatchError.EMPTY_PATCH_RANGE;
            } else {
                error = null;
            }
        }
        // RENDERER_RESET is reused below for every attribute-table failure.
        RejectReason resetReason = RejectReason.RENDERER_RESET;
        if (error != null) {
            // The error's ordinal chooses the reject reason: 0 keeps MISSING_BASE, 1 becomes
            // SEQ_GAP and 2 becomes RENDERER_RESET; any other ordinal throws
            // NoWhenBranchMatchedException.
            int ordinal = error.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    reason = resetReason;
                } else {
                    reason = RejectReason.SEQ_GAP;
                }
            }
            return reject(reason);
        }
        // When attrsBase is present it must equal the current table size, and the patch's entries
        // are appended: 3 current entries, attrsBase 3 and 2 new entries give 5 entries with ids 0
        // to 4, while a mismatch rejects. When attrsBase is absent, an empty patch table keeps the
        // current one and a non-empty one replaces it outright.
        UInt attrsBaseCount = patch.attrsBase;
        List currentAttrs = this.attrs;
        if (attrsBaseCount != null) {
            // attrsBase is a boxed kotlin.UInt, whose text is its unsigned value.
            if (Integer.parseUnsignedInt(attrsBaseCount.toString()) != currentAttrs.size()) {
                return reject(resetReason);
            }
            attrs = CollectionsKt.plus((java.util.Collection) currentAttrs, (Iterable) attrs);
        } else if (newAttrs.isEmpty()) {
            attrs = currentAttrs;
        }
        if (attrs.isEmpty()) {
            return reject(resetReason);
        }
        // Bell is a singleton command, so it is recognised by equality with this instance rather
        // than by type.
        Bell bell = Bell.INSTANCE;
        // The first pass only validates: every attrId from PutCells, ClearRange, ReplaceRow or
        // AppendScrollback must fall inside the new table. Checking everything before any change
        // lets a bad patch be rejected with nothing half-applied.
        if (!commands.isEmpty()) {
            int commandCount = commands.size();
            int index = 0;
            while (index < commandCount) {
                Command command = (Command) commands.get(index);
                index++;
                List referenced;
                if (command instanceof PutCells) {
                    ArrayList cells = ((PutCells) command).cells;
                    // PutCells contributes one attrId per cell run, and ClearRange a single
                    // attrId.
                    ArrayList indices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cells, 10));
                    referenced = indices;
                    int cellCount = cells.size();
                    for (int cellIndex = 0; cellIndex < cellCount; cellIndex++) {
                        indices.add(Integer.valueOf(((CellRun) cells.get(cellIndex)).attrId));
                    }
                } else if (command instanceof ClearRange) {
                    referenced = CollectionsKt.listOf(Integer.valueOf(((ClearRange) command).attrId));
                } else if (command instanceof ReplaceRow) {
                    Iterable cells = ((ReplaceRow) command).line.cells;
                    ArrayList indices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cells, 10));
                    referenced = indices;
                    for (CellRun cell : (Iterable<CellRun>) cells) {
                        indices.add(Integer.valueOf(cell.attrId));
                    }
                } else if (command instanceof AppendScrollback) {
                    // AppendScrollback gathers the attrIds of every cell run across all appended
                    // rows into one list.
                    ArrayList appended = ((AppendScrollback) command).rows;
                    ArrayList indices = new ArrayList<>();
                    referenced = indices;
                    int rowCount = appended.size();
                    for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                        Iterable cells = ((TerminalRow) appended.get(rowIndex)).cells;
                        ArrayList rowIndices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cells, 10));
                        for (CellRun cell : (Iterable<CellRun>) cells) {
                            rowIndices.add(Integer.valueOf(cell.attrId));
                        }
                        CollectionsKt.addAll(indices, (Iterable) rowIndices);
                    }
                } else {
                    // The remaining known commands carry no attribute ids; a command of any other
                    // type throws NoWhenBranchMatchedException instead of producing a rejection.
                    if (!(command instanceof ScrollRegion) && !(command instanceof SetCursor)
                            && !(command instanceof SetTitle) && !(command instanceof SetPalette)
                            && !(command instanceof SetMode) && !(command instanceof SwitchAltScreen)
                            && !Intrinsics.areEqual(command, bell)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    referenced = EmptyList.INSTANCE;
                }
                if (referenced.isEmpty()) {
                    continue;
                }
                Iterator iterator = referenced.iterator();
                while (iterator.hasNext()) {
                    int attrIndex = ((Integer) iterator.next()).intValue();
                    int attrCount = attrs.size();
                    // Valid ids run from 0 to the table size minus one, so with 5 entries an id of
                    // 5 or -1 rejects the whole patch with RENDERER_RESET.
                    if (attrIndex < 0 || attrIndex >= attrCount) {
                        return reject(resetReason);
                    }
                }
            }
        }
        // Mask 7679 is 0x1DFF, which lacks only 0x200, so next takes the new attribute table and
        // keeps everything else. stateSeq changes only in the final copy, whose mask 8187 (0x1FFB)
        // lacks only bit 4.
        TerminalSemanticState next = copyWith(this, 0L, null, null, null, null, attrs, null, null, 0, 7679);
        int commandCount = commands.size();
        int index = 0;
        // Commands apply in patch order, each one replacing next, so a later command sees the
        // effects of earlier ones, for example a ClearRange after a PutCells on the same row.
        while (index < commandCount) {
            Command command = (Command) commands.get(index);
            index++;
            if (command instanceof PutCells) {
                PutCells putCells = (PutCells) command;
                // updateLine returns next unchanged when putCells.row is outside the screen.
                next = next.updateLine(putCells.row, new PutCellsUpdate(putCells.col, next, putCells.cells));
            } else if (command instanceof ClearRange) {
                ClearRange clear = (ClearRange) command;
                // ClearRange fills columns from colStart up to, but not including, colEnd with its
                // attrId.
                next = next.updateLine(clear.row,
                        new LineAttributePatch(next, clear.colStart, clear.colEnd, clear.attrId));
            } else if (command instanceof ReplaceRow) {
                ReplaceRow replace = (ReplaceRow) command;
                // ReplaceRowUpdate receives the new line and the current next; updateLine places
                // its result at replace.row.
                next = next.updateLine(replace.row, new ReplaceRowUpdate(replace.line, next));
            } else if (command instanceof ScrollRegion) {
                ScrollRegion scroll = (ScrollRegion) command;
                // top and bottom are clamped to the screen, top inclusive and bottom exclusive.
                // amount is capped at the region height, so a shift larger than the region blanks
                // all of it.
                int top = scroll.top;
                int bottom = scroll.bottom;
                int delta = scroll.delta;
                int rowCols = next.cols;
                ArrayList lines = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) next.screenRows);
                int from = RangesKt.coerceIn(top, 0, lines.size());
                int to = RangesKt.coerceIn(bottom, 0, lines.size());
                if (from < to && delta != 0) {
                    int amount = Math.abs(delta);
                    int span = to - from;
                    if (amount > span) {
                        amount = span;
                    }
                    // Blank rows get consecutive line ids counting up from
                    // maxSequenceEnd, taken before the shift.
                    long rowSeq = RelayUiHelpers.maxSequenceEnd(lines);
                    // A positive delta moves rows toward higher indexes and blanks the top. With
                    // from 0, to 5 and delta 2, rows 2, 3 and 4 take the old rows 0, 1 and 2,
                    // copied from the bottom up so no source is overwritten before it is read;
                    // then rows 0 and 1 become blank.
                    if (delta > 0) {
                        to--;
                        int limit = from + amount;
                        if (limit <= to) {
                            while (true) {
                                lines.set(to, lines.get(to - amount));
                                if (to == limit) {
                                    break;
                                }
                                to--;
                            }
                        }
                        while (from < limit) {
                            lines.set(from, RelayUiHelpers.blankRow(rowCols, rowSeq));
                            from++;
                            rowSeq += 1L;
                        }
                    } else {
                        // A negative delta moves rows toward lower indexes, copied from the top
                        // down: with from 0, to 5 and delta -2, rows 0, 1 and 2 take old rows 2, 3
                        // and 4, then rows 3 and 4 become blank.
                        int limit = to - amount;
                        for (; from < limit; from++) {
                            lines.set(from, lines.get(from + amount));
                        }
                        while (limit < to) {
                            lines.set(limit, RelayUiHelpers.blankRow(rowCols, rowSeq));
                            limit++;
                            rowSeq += 1L;
                        }
                    }
                    // Mask 6143 replaces only screenRows; an empty region or a zero delta leaves
                    // next untouched.
                    next = copyWith(next, 0L, null, null, null, null, null, null, lines, 0, 6143);
                }
            } else if (command instanceof SetCursor) {
                // Each of these masks clears one bit: 8127 (0x1FBF) replaces only the cursor, 8159
                // (0x1FDF) only the title and 7935 (0x1EFF) only the palette.
                next = copyWith(next, 0L, null, ((SetCursor) command).cursor, null, null, null, null, null, 0, 8127);
            } else if (command instanceof SetTitle) {
                next = copyWith(next, 0L, ((SetTitle) command).title, null, null, null, null, null, null, 0, 8159);
            } else if (command instanceof SetPalette) {
                next = copyWith(next, 0L, null, null, null, ((SetPalette) command).palette, null, null, null, 0, 7935);
            } else if (command instanceof SetMode) {
                TerminalModes currentModes = next.modes;
                SetMode setMode = (SetMode) command;
                TerminalMode kind = setMode.mode;
                boolean enabled = setMode.enabled;
                // Only TerminalMode ordinals 0 and 1 are handled, each setting one flag through
                // TerminalModes.copy$default; any other kind throws.
                int ordinal = kind.ordinal();
                TerminalModes updatedModes;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The last argument of copy$default marks the flags to keep, so 3 keeps the
                    // first two flags and sets only the third to enabled; 5 on the other branch
                    // keeps the first and third and sets the second.
                    updatedModes = TerminalModes.copy$default(currentModes, false, false, enabled, 3);
                } else {
                    updatedModes = TerminalModes.copy$default(currentModes, false, enabled, false, 5);
                }
                // 8063 (0x1F7F) replaces only modes.
                next = copyWith(next, 0L, null, null, updatedModes, null, null, null, null, 0, 8063);
            } else if (command instanceof SwitchAltScreen) {
                // Mask 6 keeps the second and third flags, so only the first is set to the
                // command's enabled value.
                next = copyWith(next, 0L, null, null,
                        TerminalModes.copy$default(next.modes, ((SwitchAltScreen) command).enabled, false, false, 6), null,
                        null, null, null, 0, 8063);
            } else if (Intrinsics.areEqual(command, bell)) {
                // 4095 (0xFFF) replaces only bellCount, raising it by one per Bell.
                next = copyWith(next, 0L, null, null, null, null, null, null, null, next.bellCount + 1, 4095);
            } else {
                // AppendScrollback is the last recognised type; the validation pass already threw
                // for any other type, so this throw matches that pass.
                if (!(command instanceof AppendScrollback)) {
                    throw new NoWhenBranchMatchedException();
                }
                ArrayList appended = ((AppendScrollback) command).rows;
                List scrollback = next.scrollbackWindow;
                if (!appended.isEmpty()) {
                    // Only rows whose line id is not already in the scrollback window are appended.
                    LinkedHashSet seen = new LinkedHashSet<>();
                    // seen keeps growing as rows are accepted, so a duplicate id within the same
                    // batch is dropped too. If no new rows remain, the state is unchanged.
                    Iterator iterator = scrollback.iterator();
                    while (iterator.hasNext()) {
                        seen.add(Long.valueOf(((TerminalRow) iterator.next()).lineId));
                    }
                    ArrayList added = new ArrayList<>();
                    int rowCount = appended.size();
                    int rowIndex = 0;
                    while (rowIndex < rowCount) {
                        Object row = appended.get(rowIndex);
                        rowIndex++;
                        // Example: with window ids 10 and 11 and an appended batch of 11, 12, 12,
                        // only one row with id 12 is added.
                        if (seen.add(Long.valueOf(((TerminalRow) row).lineId))) {
                            added.add(row);
                        }
                    }
                    // The copy below uses mask 7167 (0x1BFF), which replaces only
                    // scrollbackWindow.
                    if (!added.isEmpty()) {
                        // New rows go after the existing window, then the combined list passes
                        // through trimToByteLimit.
                        next = copyWith(next, 0L, null, null, null, null, null,
                                RelayUiHelpers.trimToByteLimit(CollectionsKt.plus((java.util.Collection) scrollback, (Iterable) added)), null, 0, 7167);
                    }
                }
            }
        }
        // stateSeq jumps to toStateSeq regardless of the command count, so the next patch must
        // start at toStateSeq + 1.
        return new AppliedState(copyWith(next, patch.toStateSeq, null, null, null, null, null, null, null, 0, 8187));
    }

    /**
     * Leaves this state untouched; the snapshot request names this run, the reason and the current
     * cols and rows, and RejectedPatch carries the same reason.
     */
    public RejectedPatch reject(RejectReason reason) {
        return new RejectedPatch(reason, new RequestSnapshotV2(terminalRunId, reason, cols, rows));
    }

    /**
     * A row outside the screen returns this same instance, so commands aimed past the last row do
     * nothing. Otherwise the list is copied, only that row is replaced by the update's result, and
     * mask 6143 swaps in the new list.
     */
    public TerminalSemanticState updateLine(int row, Function1 update) {
        if (row < 0 || row >= screenRows.size()) return this;
        ArrayList lines = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) screenRows);
        lines.set(row, update.invoke(lines.get(row)));
        return copyWith(this, 0L, null, null, null, null, null, null, lines, 0, 6143);
    }

    /**
     * Compares all thirteen fields; lists compare element by element through their own equals.
     */
    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof TerminalSemanticState)) return false;
        TerminalSemanticState that = (TerminalSemanticState) other;
        if (!Intrinsics.areEqual(this.terminalRunId, that.terminalRunId)) return false;
        if (this.snapshotId != that.snapshotId) return false;
        if (this.stateSeq != that.stateSeq) return false;
        if (this.cols != that.cols) return false;
        if (this.rows != that.rows) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.cursor, that.cursor)) return false;
        if (!Intrinsics.areEqual(this.modes, that.modes)) return false;
        if (!Intrinsics.areEqual(this.palette, that.palette)) return false;
        if (!Intrinsics.areEqual(this.attrs, that.attrs)) return false;
        if (!Intrinsics.areEqual(this.scrollbackWindow, that.scrollbackWindow)) return false;
        if (!Intrinsics.areEqual(this.screenRows, that.screenRows)) return false;
        if (this.bellCount != that.bellCount) return false;
        return true;
    }

    /**
     * Hashes the same thirteen fields in the same order as equals, combined with multiplier 31.
     */
    public int hashCode() {
        int result = terminalRunId.hashCode();
        result = 31 * result + (((Object) Long.valueOf(this.snapshotId)).hashCode());
        result = 31 * result + (((Object) Long.valueOf(this.stateSeq)).hashCode());
        result = 31 * result + (((Object) Integer.valueOf(this.cols)).hashCode());
        result = 31 * result + (((Object) Integer.valueOf(this.rows)).hashCode());
        result = 31 * result + title.hashCode();
        result = 31 * result + (((Object) cursor).hashCode());
        result = 31 * result + (((Object) modes).hashCode());
        result = 31 * result + (((Object) palette).hashCode());
        result = 31 * result + attrs.hashCode();
        result = 31 * result + scrollbackWindow.hashCode();
        result = 31 * result + screenRows.hashCode();
        result = 31 * result + (((Object) Integer.valueOf(this.bellCount)).hashCode());
        return result;
    }

    /**
     * Sequence numbers, sizes and bellCount print as unsigned, matching how stateSeq is compared
     * in apply.
     */
    public String toString() {
        String summaryBits = "terminalRunId=" + terminalRunId + ", snapshotId=" + Long.toUnsignedString(this.snapshotId) + ", stateSeq=" + Long.toUnsignedString(this.stateSeq) + ", cols=" + Integer.toUnsignedString(this.cols) + ", rows=" + Integer.toUnsignedString(this.rows) + ", title=" + title + ", cursor=" + cursor + ", modes=" + modes + ", palette=" + palette + ", attrs=" + attrs + ", scrollbackWindow=" + scrollbackWindow + ", screenRows=" + screenRows + ", bellCount=" + Integer.toUnsignedString(this.bellCount);
        return "TerminalSemanticState(" + summaryBits + ")";
    }
}
