/*
 * Runs two suspend blocks, chosen by which constructor built the object. Variant 0 merges the
 * scrollback of an incoming TerminalSnapshot into the rows of the previous TerminalSemanticState.
 * It returns the snapshot, rebuilt if it was merged, paired with the state derived from it.
 * Variant 1 parses a markdown string into a PreparedPreview. invoke always goes through create,
 * which copies the fields. For variant 1, create also stores its first argument, the coroutine
 * scope, in input.
 */
package app.relay;

import kotlin.Result;
import app.relay2.RelayUiHelpers;
import app.relay2.TerminalSemanticState;
import app.util.CoreUtils;
import app.workspace2.PreparedPreview;
import app.workspace2.WorkspaceMarkdownDocument;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import protocol.CursorState;
import protocol.PaletteState;
import protocol.TerminalModes;
import protocol.TerminalRow;
import protocol.TerminalSnapshot;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class SnapshotMergeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final Object extra;
    /**
     * In variant 0, true skips merging and returns the incoming snapshot unchanged. In variant 1,
     * false returns an empty preview without parsing anything.
     */
    public final boolean force;
    /**
     * Holds the snapshot in variant 0 and the coroutine scope passed to create in variant 1.
     */
    public Object input;

    public SnapshotMergeCoroutine(TerminalSnapshot snapshot, TerminalSemanticState terminalSemanticState, boolean force, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.input = snapshot;
        this.extra = terminalSemanticState;
        this.force = force;
    }

    public SnapshotMergeCoroutine(boolean force, String markdown, Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.force = force;
        this.extra = markdown;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.variant) {
            case 0:
                return ((SnapshotMergeCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SnapshotMergeCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new SnapshotMergeCoroutine((TerminalSnapshot) this.input, (TerminalSemanticState) this.extra, this.force, continuation);
            default:
                SnapshotMergeCoroutine snapshotMergeCoroutine = new SnapshotMergeCoroutine(this.force, (String) this.extra, continuation);
                snapshotMergeCoroutine.input = value;
                return snapshotMergeCoroutine;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        Object extra = this.extra;
        boolean force = this.force;
        switch (variant) {
            case 0:
                CoreUtils.throwIfFailed(result);
                TerminalSnapshot snapshot = (TerminalSnapshot) this.input;
                TerminalSemanticState terminalSemanticState = (TerminalSemanticState) extra;
                Intrinsics.checkNotNullParameter(snapshot, "snapshot");
                String terminalRunId = snapshot.terminalRunId;
                // A merge happens only when it is not forced, the snapshot does not ask for
                // resetAppCache, a previous state exists and that state has the same
                // terminalRunId. In every other case the snapshot is used as it arrived.
                if (!force && !snapshot.resetAppCache && terminalSemanticState != null && terminalSemanticState.terminalRunId.equals(terminalRunId)) {
                    List oldRows = terminalSemanticState.scrollbackWindow;
                    List newRows = snapshot.scrollbackWindow;
                    List mergedRows;
                    replaceRows: {
                        mergeRows: {
                            // With no old rows the code skips to the id merge below, which then
                            // only drops duplicate ids among the new rows. With no new rows, the
                            // empty new window replaces the old rows.
                            if (!oldRows.isEmpty()) {
                                if (newRows.isEmpty()) {
                                    mergedRows = RelayUiHelpers.trimToByteLimit(newRows);
                                    break replaceRows;
                                }
                                // Look for a tail of the old rows whose line ids match the head of the new rows.
                                int min = Math.min(oldRows.size(), newRows.size());
                                if (min > 0) {
                                    // Tries the longest overlap first. The do-while runs while ids
                                    // match, and finishing the whole range means the overlap was
                                    // found, which leaves mergeRows for the id merge. A mismatch
                                    // shortens the overlap by one. Example: old ids 5,6,7 and new
                                    // ids 6,7,8 fail at length 3 but match at length 2.
                                    for (; min > 0; min--) {
                                        int size = oldRows.size() - min;
                                        IntRange range = kotlin.ranges.RangesKt.until(0, min);
                                        if (((Object) range) instanceof Collection && ((Collection) (Object) range).isEmpty()) {
                                            break mergeRows;
                                        }
                                        Iterator iterator = range.iterator();
                                        int index;
                                        do {
                                            IntProgressionIterator rangeIterator = (IntProgressionIterator) iterator;
                                            if (!rangeIterator.hasNext()) {
                                                break mergeRows;
                                            }
                                            index = rangeIterator.nextInt();
                                        } while (((TerminalRow) oldRows.get(size + index)).lineId == ((TerminalRow) newRows.get(index)).lineId);
                                    }
                                }
                                // Without an overlap the new rows only continue the old ones when their line ids are consecutive.
                                TerminalRow terminalRow = (TerminalRow) CollectionsKt.lastOrNull(oldRows);
                                if (terminalRow != null) {
                                    long lastOldId = terminalRow.lineId;
                                    TerminalRow terminalRow2 = (TerminalRow) CollectionsKt.firstOrNull(newRows);
                                    if (terminalRow2 != null) {
                                        long firstNewId = terminalRow2.lineId;
                                        // The old rows are dropped entirely when the last old id
                                        // is -1 or the first new id does not directly follow it.
                                        // Example: old ids 1,2,3 with new ids 4,5 go on to the
                                        // merge, while new ids 10,11 replace the old rows.
                                        if (lastOldId == -1L || lastOldId + 1L != firstNewId) {
                                            mergedRows = RelayUiHelpers.trimToByteLimit(newRows);
                                            break replaceRows;
                                        }
                                    }
                                }
                            }
                        }
                        // Keep old rows missing from the new window, then append the new rows, each line id once.
                        Set newIds = new LinkedHashSet();
                        Iterator newIterator = newRows.iterator();
                        while (newIterator.hasNext()) {
                            newIds.add(app.compose.ComposeInterop.wsULong(((TerminalRow) newIterator.next()).lineId));
                        }
                        Set seenIds = new LinkedHashSet();
                        ArrayList keptOldRows = new ArrayList();
                        for (Object row : oldRows) {
                            if (!newIds.contains(app.compose.ComposeInterop.wsULong(((TerminalRow) row).lineId)) && seenIds.add(app.compose.ComposeInterop.wsULong(((TerminalRow) row).lineId))) {
                                keptOldRows.add(row);
                            }
                        }
                        ArrayList addedRows = new ArrayList();
                        for (Object row : newRows) {
                            if (seenIds.add(app.compose.ComposeInterop.wsULong(((TerminalRow) row).lineId))) {
                                addedRows.add(row);
                            }
                        }
                        mergedRows = RelayUiHelpers.trimToByteLimit(CollectionsKt.plus(keptOldRows, addedRows));
                    }
                    long snapshotId = snapshot.snapshotId;
                    long stateSeq = snapshot.stateSeq;
                    int cols = snapshot.cols;
                    int rows = snapshot.rows;
                    String title = snapshot.title;
                    CursorState cursor = snapshot.cursor;
                    TerminalModes modes = snapshot.modes;
                    PaletteState palette = snapshot.palette;
                    List attrs = snapshot.attrs;
                    boolean resetAppCache = snapshot.resetAppCache;
                    List screenRows = snapshot.screenRows;
                    // Rebuilds the snapshot with every field copied from the incoming one, except
                    // that scrollbackWindow is replaced by the merged rows.
                    snapshot = new TerminalSnapshot(terminalRunId, snapshotId, stateSeq, cols, rows, title, cursor, modes, palette, attrs, resetAppCache, mergedRows, screenRows);
                }
                // The returned state is always derived from the snapshot that is returned, whether
                // or not it was merged.
                return new Pair(snapshot, RelayUiHelpers.stateFromSnapshot(snapshot));
            default:
                CoroutineScope coroutineScope = (CoroutineScope) this.input;
                CoreUtils.throwIfFailed(result);
                if (!force) {
                    return new PreparedPreview(null, true);
                }
                String markdown = (String) extra;
                Object workspaceMarkdownDocument = null;
                Object parseResult;
                try {
                    Result.Companion key = Result.Companion;
                    parseResult = CoreUtils.parseMarkdown(markdown);
                } catch (Throwable th) {
                    parseResult = CoreUtils.toFailure(th);
                }
                // Parse exceptions do not escape here. The caught error goes through
                // CoreUtils.toFailure, and the result is used as the document only when it is not
                // a Result.Failure, so a failed parse still yields a preview.
                if (!(parseResult instanceof kotlin.Result.Failure)) {
                    workspaceMarkdownDocument = parseResult;
                }
                // Holds null when the parse failed; the preview is built in either case.
                WorkspaceMarkdownDocument workspaceMarkdownDocument2 = (WorkspaceMarkdownDocument) workspaceMarkdownDocument;
                return new PreparedPreview(workspaceMarkdownDocument2, true);
        }
    }
}
