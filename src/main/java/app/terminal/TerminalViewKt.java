/*
 * Renders a terminal session with Compose. TerminalContent merges transcript rows, the scrollback
 * window and the live screen rows into one LazyColumn with horizontal scrolling, key input, a
 * nested-scroll connection and a size observer. Scroll and selection state live in remembered
 * MutableStates that its effects, gesture handlers and callbacks share. One selection state holds
 * anchor and focus as (list index, column) points: visibleCellRange turns pointer pixels into such
 * a point, handlePosition turns a point back into pixels, and SelectionOverlay uses that to draw
 * the highlight, two EdgeHandle boxes and a SelectionMenu made of MenuItem buttons. measureCell
 * derives the pixel cell size from sample text, while resolveColor and drawSpan map palette
 * colours onto styled text spans.
 */
package app.terminal;


import app.relay2.RelayUiHelpers;
import app.relay2.FontFamily;
import app.relay2.TerminalSelectableCell;
import app.relay2.TerminalSelectableRow;
import app.relay2.TerminalSelection;
import app.relay2.TerminalSelectionPoint;
import app.relay2.TerminalSelectionRange;
import app.relay2.TerminalSemanticDisplayCell;
import app.relay2.TerminalSemanticDisplayRow;
import app.relay2.TerminalSemanticState;
import app.relay2.TerminalTranscriptState;

import dev.sytevio.relaycat.R;


import app.compose.ComposeInterop;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import protocol.CellRun;
import protocol.DefaultColor;
import protocol.IndexedColor;
import protocol.PaletteState;
import protocol.Rgb;
import protocol.TerminalCell;
import protocol.Color;
import protocol.TerminalColors;
import protocol.TerminalRow;
import protocol.TerminalTranscriptEntryV2;


/**
 * Groups the terminal view's composables and helpers as static members with no instance state;
 * being abstract, it cannot be instantiated directly.
 */
public abstract class TerminalViewKt {
    /**
     * Fallback text colour: drawSpan uses it when a cell's foreground resolves, through
     * resolveColor, to DEFAULT or to a standard table entry that is not RGB.
     */
    public static final long defaultForeground = app.compose.ComposeInterop.color(4293848814L);
    public static final long defaultBackground = app.compose.ComposeInterop.color(4279308561L);
    /**
     * Edge length, in dp, of the square touch box around each selection handle. EdgeHandle sizes
     * its box with it, and SelectionOverlay converts it to pixels so it can centre that box on the
     * handle point.
     */
    public static final float handleSize;

    static {
        handleSize = 44;
    }

    /**
     * Top-level terminal composable. It rebuilds the combined row list only when the state, the
     * transcript or their rows change, and keeps scroll and selection data in remembered states.
     * It launches four effects keyed on scroll position, content version, scroll request and
     * resize tick, plus one keyed on selection inputs. It then emits a Box holding the LazyColumn
     * of rows with the SelectionOverlay above it. At the end it registers a ContentRecomposer so
     * the function can run again with the same arguments.
     */
    public static final void TerminalContent(TerminalSemanticState terminalState,
            TerminalTranscriptState transcriptState, double fontSize, FontFamily terminalFont, kotlin.jvm.functions.Function2 onResize,
            kotlin.jvm.functions.Function1 onInputBytes, int scrollRequest, kotlin.jvm.functions.Function1 onScrollRequest, kotlin.jvm.functions.Function0 onCopy, kotlin.jvm.functions.Function0 onPaste,
            boolean scrollLocked, String copyLabel, String clearLabel, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed,
            int defaults) {
        // The three state fields are read before the remaining null checks. A null terminalState
        // fails here with a NullPointerException that names the parameter.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(terminalState, "terminalState");
        List screenRows = terminalState.screenRows;
        List scrollbackRows = terminalState.scrollbackWindow;
        String sessionId = terminalState.terminalRunId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(terminalFont, "terminalFont");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResize, "onResize");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onInputBytes, "onInputBytes");
        composer.startRestartGroup(-1429880460);
        // dirty packs three bits per parameter starting at bit 1; bit 0 is a force flag carried in
        // from changed. In a slot, 2 means unchanged since the last composition and 4 means
        // changed. Both bits set, as used for omitted defaults, still passes the unchanged test. A
        // slot the caller left at zero is compared against the composer here.
        int dirty;
        // terminalState uses instance comparison. For example, changed == 0 and a new state object
        // give dirty = 4.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(terminalState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int transcriptDefault = defaults & 2;
        int copyLabelUnchanged = 16;
        TerminalTranscriptState transcript;
        if (transcriptDefault != 0) {
            dirty |= 0x30;
            transcript = transcriptState;
        } else {
            transcript = transcriptState;
            if ((changed & 0x30) == 0) {
                dirty |= composer.changedInstance(transcriptState) ? 32 : 16;
            }
        }
        int clearLabelUnchanged = 128;
        // fontSize is compared by value. A different size puts 256 (changed) in slot 2, and that
        // bit later drives the measureCell and row-content rebuilds.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(fontSize) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // The font is compared through its ordinal, so the slot reflects which enum constant
            // is selected.
            dirty |= composer.changed(terminalFont.ordinal()) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onResize) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onInputBytes) ? 131072 : 65536;
        }
        int scrollRequestDefault = defaults & 0x40;
        if (scrollRequestDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(scrollRequest) ? 1048576 : 524288;
        }
        int onScrollRequestDefault = defaults & 0x80;
        if (onScrollRequestDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onScrollRequest) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onCopy) ? 67108864 : 33554432;
        }
        int scrollLockedDefault = defaults & 0x400;
        // A second flags word covers scrollLocked, copyLabel and clearLabel in slots 0-2; the two
        // labels are always compared against the composer. An omitted scrollLocked gives slot
        // value 6, and 0xc00 is set in both branches. Example: copyLabel changed and clearLabel
        // unchanged give 32 | 128 in those slots.
        int dirty1 = (scrollLockedDefault != 0 ? 3078 : 0xc00 | (composer.changed(scrollLocked) ? 4 : 2))
                | (composer.changed(copyLabel) ? 32 : copyLabelUnchanged)
                | (composer.changed(clearLabel) ? 256 : clearLabelUnchanged);
        kotlin.jvm.functions.Function1 scrollCallback;
        kotlin.jvm.functions.Function0 pasteCallback;
        // The body is skipped only when the composer allows skipping, every checked slot carries
        // its unchanged bit, and the force bit is clear. Each mask keeps bit 0 plus the low bit of
        // each slot, and the target is the same pattern without bit 0. Example: if only fontSize
        // changed, slot 2 holds 256 instead of 128, so the masked value lacks 128 and the body
        // runs.
        if (!composer.getSkipping() || ((dirty & 0x2492493) != 38347922 || (dirty1 & 0x493) != 1170)) {
            // Defaults are applied only on this path. ContentRecomposer also receives the defaults
            // mask, so the next run applies them again.
            if (transcriptDefault != 0) {
                transcript = null;
            }
            if (scrollRequestDefault != 0) {
                scrollRequest = 0;
            }
            // rememberedValue returns this sentinel for a slot that was never written, and each
            // remember block below tests for it to create its value the first time.
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (onScrollRequestDefault != 0) {
                // Each rememberedValue/updateRememberedValue pair uses the next slot in order.
                // Adding, removing or reordering these blocks, or making one of them conditional,
                // shifts every later slot.
                Object defaultScrollCallback = composer.rememberedValue();
                if (defaultScrollCallback == empty) {
                    defaultScrollCallback = new r2.NoOpCallback(2);
                    composer.updateRememberedValue(defaultScrollCallback);
                }
                scrollCallback = (kotlin.jvm.functions.Function1) defaultScrollCallback;
            } else {
                scrollCallback = onScrollRequest;
            }
            // Defaults bit 0x200 means onPaste was omitted, in which case a remembered default
            // takes its place.
            if ((defaults & 0x200) != 0) {
                Object defaultPasteCallback = composer.rememberedValue();
                if (defaultPasteCallback == empty) {
                    defaultPasteCallback = new r0.NoOpAction(9);
                    composer.updateRememberedValue(defaultPasteCallback);
                }
                pasteCallback = (kotlin.jvm.functions.Function0) defaultPasteCallback;
            } else {
                pasteCallback = onPaste;
            }
            if (scrollLockedDefault != 0) {
                scrollLocked = false;
            }
            // The entry list is read again when either state object changes. A null transcript
            // yields an empty list, so no transcript rows appear.
            boolean transcriptChanged = composer.changed(terminalState) | composer.changed(transcript);
            Object entriesValue = composer.rememberedValue();
            if (transcriptChanged || entriesValue == empty) {
                entriesValue = transcript != null ? transcript.entries : kotlin.collections.CollectionsKt.emptyList();
                composer.updateRememberedValue(entriesValue);
            }
            Iterable entries = (List) entriesValue;
            // Flattening runs again only when the entries list compares unequal to the previous
            // one.
            boolean entriesChanged = composer.changed(entries);
            Object transcriptRowsValue = composer.rememberedValue();
            if (entriesChanged || transcriptRowsValue == empty) {
                // Flattens the transcript entries into (entry id, row) pairs.
                ArrayList flattened = new ArrayList<>();
                transcriptRowsValue = flattened;
                // Entries and their rows keep their order, and an entry with no rows adds nothing.
                // Example: entry 7 with two rows, then entry 9 with one row, gives (7,r0), (7,r1),
                // (9,r0).
                for (TerminalTranscriptEntryV2 entry : (Iterable<TerminalTranscriptEntryV2>) entries) {
                    Iterable entryRows = entry.rows;
                    // Capacity hint: the row count when rows is a Collection, otherwise 10.
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(entryRows, 10);
                    ArrayList pairs = new ArrayList<>(capacity);
                    for (TerminalRow row : (Iterable<TerminalRow>) entryRows) {
                        long entryId = entry.entryId;
                        pairs.add(new kotlin.Pair(entryId, row));
                    }
                    kotlin.collections.CollectionsKt.addAll(flattened, pairs);
                }
                composer.updateRememberedValue(transcriptRowsValue);
            }
            List transcriptRows = (List) transcriptRowsValue;
            // List scroll state starts at item 0 with offset 0 and survives recomposition. The
            // effects, gesture handlers and overlay all share it to map between pixels and list
            // indices.
            androidx.compose.foundation.lazy.LazyListState listState = androidx.compose.foundation.lazy.LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            // Horizontal scroll offset in pixels. visibleCellRange and handlePosition add or
            // subtract it to convert between on-screen x and column.
            androidx.compose.foundation.ScrollState horizontalScroll = androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
            // These three State wrappers always hold the latest argument. MouseWheelScroller is
            // rebuilt only when cellSize changes, so it reads the current state, lock flag and
            // input callback through them.
            androidx.compose.runtime.State terminalStateRef = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(terminalState, composer, 0);
            androidx.compose.runtime.State scrollLockedRef = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(scrollLocked, composer, 0);
            androidx.compose.runtime.State onInputBytesRef = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(onInputBytes, composer, 0);
            Object flingSpecValue = composer.rememberedValue();
            if (flingSpecValue == empty) {
                // Exponential decay spec for flings, created once. FlingBehaviorImpl below is
                // rebuilt only when this spec object changes.
                androidx.compose.animation.core.FloatExponentialDecaySpec decay = new androidx.compose.animation.core.FloatExponentialDecaySpec();
                androidx.compose.animation.core.DecayAnimationSpec flingSpec = androidx.compose.animation.core.DecayAnimationSpecKt.generateDecayAnimationSpec(decay);
                composer.updateRememberedValue(flingSpec);
                flingSpecValue = flingSpec;
            }
            androidx.compose.animation.core.DecayAnimationSpec flingSpec = (androidx.compose.animation.core.DecayAnimationSpec) flingSpecValue;
            boolean flingSpecChanged = composer.changed(flingSpec);
            Object flingBehaviorValue = composer.rememberedValue();
            if (flingSpecChanged || flingBehaviorValue == empty) {
                flingBehaviorValue = new FlingBehaviorImpl(flingSpec);
                composer.updateRememberedValue(flingBehaviorValue);
            }
            FlingBehaviorImpl flingBehavior = (FlingBehaviorImpl) flingBehaviorValue;
            // Passes the fontSize and terminalFont slots (bits 7-12) on as measureCell's slots 0
            // and 1, by shifting right 6 and keeping bits 1-6. This lets measureCell skip its own
            // comparisons when this function already knows the answer.
            kotlin.Pair cellSize = measureCell(fontSize, terminalFont, composer, dirty >> 6 & 0x7e);
            androidx.compose.ui.platform.ClipboardManager clipboard = (androidx.compose.ui.platform.ClipboardManager) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalClipboardManager());
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                // Coroutine scope tied to this composition and cancelled when the composition
                // leaves. It is created once and handed to the copy action.
                scopeValue = new androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(
                        androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer));
                composer.updateRememberedValue(scopeValue);
            }
            kotlinx.coroutines.CoroutineScope coroutineScope = ((androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller) scopeValue).getCoroutineScope();
            // Shared flag that starts false. The four scroll effects and TerminalSizeObserver all
            // receive this same object.
            Object scrolledAwayValue = composer.rememberedValue();
            if (scrolledAwayValue == empty) {
                scrolledAwayValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(scrolledAwayValue);
            }
            androidx.compose.runtime.MutableState scrolledAway = (androidx.compose.runtime.MutableState) scrolledAwayValue;
            boolean sessionChanged = composer.changed(sessionId);
            Object initialScrollValue = composer.rememberedValue();
            if (sessionChanged || initialScrollValue == empty) {
                initialScrollValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(initialScrollValue);
            }
            androidx.compose.runtime.MutableState initialScrollDone = (androidx.compose.runtime.MutableState) initialScrollValue;
            // Last size seen, starting as null; only TerminalSizeObserver receives it.
            Object lastSizeValue = composer.rememberedValue();
            if (lastSizeValue == empty) {
                lastSizeValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(lastSizeValue);
            }
            androidx.compose.runtime.MutableState lastSize = (androidx.compose.runtime.MutableState) lastSizeValue;
            Object scrollTickValue = composer.rememberedValue();
            if (scrollTickValue == empty) {
                scrollTickValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(0, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(scrollTickValue);
            }
            androidx.compose.runtime.MutableState scrollToEndTick = (androidx.compose.runtime.MutableState) scrollTickValue;
            // Float accumulator and timestamp used only by MouseWheelScroller. Both are remembered
            // here, so they keep their values when the scroller is rebuilt on a cellSize change.
            Object pendingScrollValue = composer.rememberedValue();
            if (pendingScrollValue == empty) {
                pendingScrollValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(0.0F, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pendingScrollValue);
            }
            androidx.compose.runtime.MutableState pendingScroll = (androidx.compose.runtime.MutableState) pendingScrollValue;
            Object lastScrollTimeValue = composer.rememberedValue();
            if (lastScrollTimeValue == empty) {
                lastScrollTimeValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(0L, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(lastScrollTimeValue);
            }
            androidx.compose.runtime.MutableState lastScrollTime = (androidx.compose.runtime.MutableState) lastScrollTimeValue;
            // The selection is null when nothing is selected. It is recreated as null when
            // terminalRunId changes, so a selection never carries over to another session.
            boolean sessionChangedForSelection = composer.changed(sessionId);
            Object selectionValue = composer.rememberedValue();
            if (sessionChangedForSelection || selectionValue == empty) {
                selectionValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(selectionValue);
            }
            androidx.compose.runtime.MutableState selection = (androidx.compose.runtime.MutableState) selectionValue;
            // Container size as a pair of Ints, null until written. While it is null,
            // SelectionOverlay uses the list viewport size for menu placement.
            Object containerSizeValue = composer.rememberedValue();
            if (containerSizeValue == empty) {
                containerSizeValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(containerSizeValue);
            }
            androidx.compose.runtime.MutableState containerSize = (androidx.compose.runtime.MutableState) containerSizeValue;
            // The whole-view background is the palette's default background, or defaultBackground
            // when that is DEFAULT.
            PaletteState palette = terminalState.palette;
            long background = resolveColor(palette.defaultBg, palette, defaultBackground);
            // Selectable rows are rebuilt when the state or the flattened transcript changes, in
            // the order transcript, then scrollback, then screen. Selection points from
            // visibleCellRange hold LazyColumn item indices clamped to this list's size.
            boolean rowsChanged = composer.changed(terminalState) | composer.changed(transcriptRows);
            Object selectableValue = composer.rememberedValue();
            if (rowsChanged || selectableValue == empty) {
                ArrayList builtRows = new ArrayList<>();
                selectableValue = builtRows;
                Iterator transcriptIterator = transcriptRows.iterator();
                int transcriptIndex = 0;
                while (transcriptIterator.hasNext()) {
                    Object transcriptItem = transcriptIterator.next();
                    int nextTranscriptIndex = transcriptIndex + 1;
                    // Overflow guard: the index goes negative only after wrapping past
                    // Integer.MAX_VALUE, and in that case this throws instead of building a key.
                    if (transcriptIndex < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    kotlin.Pair pair = (kotlin.Pair) transcriptItem;
                    TerminalRow row = (TerminalRow) pair.getSecond();
                    // The key joins the unsigned entry id with the position in the flattened list,
                    // so rows of one entry get distinct keys. Example: entry id 7 at flat index 3
                    // gives t-7-3.
                    String key = "t-" + Long.toUnsignedString((Long) pair.getFirst()) + "-" + transcriptIndex;
                    boolean wrapped = row.wrapped;
                    Iterable runs = row.cells;
                    ArrayList rowCells = new ArrayList<>();
                    // Transcript rows are stored as runs of cells. The runs are joined in order
                    // into one cell list, and each cell is reduced to its width and text.
                    for (CellRun run : (Iterable<CellRun>) runs) {
                        ArrayList runCells = run.cells;
                        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(runCells, 10);
                        ArrayList converted = new ArrayList<>(capacity);
                        int runSize = runCells.size();
                        int cellIndex = 0;
                        while (cellIndex < runSize) {
                            Object cellValue = runCells.get(cellIndex);
                            cellIndex++;
                            TerminalCell cell = (TerminalCell) cellValue;
                            String text = cell.text;
                            int width = cell.width;
                            converted.add(new TerminalSelectableCell(width, text));
                        }
                        kotlin.collections.CollectionsKt.addAll(rowCells, converted);
                    }
                    builtRows.add(new TerminalSelectableRow(key, wrapped, rowCells));
                    transcriptIndex = nextTranscriptIndex;
                }
                // Scrollback rows go through buildDisplayRow with a null screen index. Their key
                // depends only on the unsigned lineId, not on their position in the window.
                for (TerminalRow row : (List<TerminalRow>) scrollbackRows) {
                    TerminalSemanticDisplayRow displayRow = RelayUiHelpers.buildDisplayRow(row, terminalState, null);
                    String key = "s-" + Long.toUnsignedString(row.lineId);
                    boolean wrapped = displayRow.wrapped;
                    ArrayList rowCells = toSelectableCells(displayRow);
                    builtRows.add(new TerminalSelectableRow(key, wrapped, rowCells));
                }
                Iterator screenIterator = screenRows.iterator();
                int screenIndex = 0;
                while (screenIterator.hasNext()) {
                    Object screenItem = screenIterator.next();
                    int nextScreenIndex = screenIndex + 1;
                    if (screenIndex < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Screen rows pass their position to buildDisplayRow and are keyed by that
                    // position, so a screen row keeps its key when its content changes.
                    TerminalSemanticDisplayRow displayRow = RelayUiHelpers.buildDisplayRow((TerminalRow) screenItem,
                            terminalState, screenIndex);
                    String key = support.ObjectSupport.prefixed(screenIndex, "r-");
                    boolean wrapped = displayRow.wrapped;
                    ArrayList rowCells = toSelectableCells(displayRow);
                    builtRows.add(new TerminalSelectableRow(key, wrapped, rowCells));
                    screenIndex = nextScreenIndex;
                }
                composer.updateRememberedValue(selectableValue);
            }
            List selectableRows = (List) selectableValue;
            int columns = terminalState.cols;
            int rowCount = selectableRows.size();
            Integer firstVisibleIndex = listState.getFirstVisibleItemIndex();
            Integer firstVisibleOffset = listState.getFirstVisibleItemScrollOffset();
            boolean listChanged = composer.changed(listState) | composer.changed(rowCount);
            // Bits 22-24 are the onScrollRequest slot, and 8388608 is its changed bit. The effects
            // that capture scrollCallback are rebuilt when the caller passes a different callback.
            int scrollCallbackBits = dirty & 0x1c00000;
            boolean visibleChanged = listChanged | scrollCallbackBits == 8388608;
            Object visibleEffect = composer.rememberedValue();
            if (visibleChanged || visibleEffect == empty) {
                visibleEffect = new g0.f(listState, rowCount, scrollCallback, scrolledAway, null);
                composer.updateRememberedValue(visibleEffect);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(firstVisibleIndex, firstVisibleOffset, (kotlin.jvm.functions.Function2) visibleEffect, composer, 0);
            // Content effect keys are the state's stateSeq and the row count. The effect restarts
            // when a new sequence number arrives or when rows are added or removed.
            long contentVersion = terminalState.stateSeq;
            Long contentKey = contentVersion;
            Integer rowCountKey = rowCount;
            boolean contentChanged = composer.changed(initialScrollDone) | composer.changed(listState) | composer.changed(rowCount)
                    | scrollCallbackBits == 8388608;
            Object contentEffect = composer.rememberedValue();
            if (contentChanged || contentEffect == empty) {
                contentEffect = new PollingLoopSuspend(listState, rowCount, scrollCallback, initialScrollDone,
                        scrolledAway, null);
                composer.updateRememberedValue(contentEffect);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(contentKey, rowCountKey, (kotlin.jvm.functions.Function2) contentEffect, composer, 0);
            Integer scrollRequestKey = scrollRequest;
            // (dirty & 0x380000) == 1048576 is the changed bit of scrollRequest's slot.
            boolean requestChanged = (dirty & 0x380000) == 1048576 | composer.changed(rowCount) | composer.changed(listState)
                    | scrollCallbackBits == 8388608;
            Object requestEffect = composer.rememberedValue();
            if (requestChanged || requestEffect == empty) {
                requestEffect = new ResetDelaySuspend(scrollRequest, rowCount, listState, scrollCallback, scrolledAway,
                        null);
                composer.updateRememberedValue(requestEffect);
            }
            // Keyed only on scrollRequest: a new request value restarts the effect. An omitted
            // request stays 0 and so never restarts it.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(scrollRequestKey, (kotlin.jvm.functions.Function2) requestEffect, composer, 0);
            Integer tickKey = ((Number) scrollToEndTick.getValue()).intValue();
            boolean tickChanged = composer.changed(rowCount) | composer.changed(listState) | scrollCallbackBits == 8388608;
            Object tickEffect = composer.rememberedValue();
            if (tickChanged || tickEffect == empty) {
                tickEffect = new PollingLoopSuspend(rowCount, listState, scrollCallback, scrollToEndTick, scrolledAway,
                        null);
                composer.updateRememberedValue(tickEffect);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(tickKey, (kotlin.jvm.functions.Function2) tickEffect, composer, 0);
            // Four keys for the effect below: snapshotId, scrollback size, transcript row count
            // and scrollRequest. A change in any one of them restarts the effect built over the
            // selection state.
            Object[] selectionKeys = new Object[4];
            long generation = terminalState.snapshotId;
            selectionKeys[0] = generation;
            selectionKeys[1] = scrollbackRows.size();
            selectionKeys[2] = transcriptRows.size();
            selectionKeys[3] = scrollRequest;
            boolean selectionChanged = composer.changed(selection);
            Object clearSelectionEffect = composer.rememberedValue();
            if (selectionChanged || clearSelectionEffect == empty) {
                clearSelectionEffect = new h3.SelectionResetEffect(selection, null, 2);
                composer.updateRememberedValue(clearSelectionEffect);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(selectionKeys, (kotlin.jvm.functions.Function2) clearSelectionEffect, composer, 0);
            boolean cellSizeChanged = composer.changed(cellSize);
            Object connectionValue = composer.rememberedValue();
            // The nested scroll connection is rebuilt only when cellSize changes. Its other inputs
            // reach it through state objects, so a new scrollLocked value or onInputBytes callback
            // needs no rebuild.
            if (cellSizeChanged || connectionValue == empty) {
                connectionValue = new MouseWheelScroller(cellSize, scrollLockedRef, pendingScroll, lastScrollTime,
                        terminalStateRef, onInputBytesRef);
                composer.updateRememberedValue(connectionValue);
            }
            MouseWheelScroller scrollConnection = (MouseWheelScroller) connectionValue;
            // Modifier order: the caller's modifier, then fill size, then the palette background,
            // then the size observer, the key handler and focusable.
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.ui.Modifier backgroundModifier = app.compose.ComposeInterop.background(modifier.then(fillMaxSize), background,
                    androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            // (dirty & 0xe000) == 16384 tests the changed bit of onResize's slot; the size
            // observer is also rebuilt when cellSize changes.
            boolean resizeChanged = composer.changed(cellSize) | (dirty & 0xe000) == 16384;
            Object sizeObserverValue = composer.rememberedValue();
            if (resizeChanged || sizeObserverValue == empty) {
                sizeObserverValue = new TerminalSizeObserver(cellSize, onResize, containerSize, lastSize, scrolledAway,
                        scrollToEndTick, 0);
                composer.updateRememberedValue(sizeObserverValue);
            }
            // The size callback runs after a measure that changes the box size. It receives
            // cellSize, onResize and the container-size, last-size, scrolled-away and tick states.
            androidx.compose.ui.Modifier sizedModifier = androidx.compose.ui.layout.OnRemeasuredModifierKt.onSizeChanged(backgroundModifier, (kotlin.jvm.functions.Function1) sizeObserverValue);
            // 131072 is the changed bit of onInputBytes' slot, and the key handler is rebuilt only
            // then.
            int inputChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
            Object keyHandlerValue = composer.rememberedValue();
            if (inputChanged != 0 || keyHandlerValue == empty) {
                keyHandlerValue = new f1.TerminalKeyHandler(1, onInputBytes);
                composer.updateRememberedValue(keyHandlerValue);
            }
            // The box is focusable, and key events reach the handler while this box or something
            // inside it holds focus.
            androidx.compose.ui.Modifier focusModifier = androidx.compose.foundation.FocusableKt.focusable(
                    androidx.compose.ui.input.key.KeyInputModifierKt.onKeyEvent(sizedModifier, (kotlin.jvm.functions.Function1) keyHandlerValue), true, null);
            // Top-start Box node: created on the first composition and reused afterwards. The
            // measure policy, composition locals and materialized modifier are written into it,
            // and the compound key hash is written only when it differs from the stored one.
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int compositeKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, focusModifier);
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                support.ObjectSupport.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            app.compose.ComposeInterop.updaterSet(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            // pointerInput is keyed on the current selection, so the tap handler's coroutine
            // restarts whenever the selection value changes. The handler object itself is rebuilt
            // when the selection state object or onCopy (changed bit 67108864) changes.
            TerminalSelection currentSelection = (TerminalSelection) selection.getValue();
            boolean tapChanged = composer.changed(selection) | (dirty & 0xe000000) == 67108864;
            Object tapHandlerValue = composer.rememberedValue();
            if (tapChanged || tapHandlerValue == empty) {
                tapHandlerValue = new TerminalTapHandler(onCopy, selection);
                composer.updateRememberedValue(tapHandlerValue);
            }
            androidx.compose.ui.Modifier tapModifier = androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(fillMaxSize, currentSelection, (kotlin.jvm.functions.Function2) tapHandlerValue);
            // Gesture input restarts when the row count, column count or cell size changes. The
            // handler is replaced when any input it captures changes.
            Object[] gestureKeys = {rowCount, columns, cellSize};
            boolean gestureChanged = composer.changed(listState) | composer.changed(cellSize) | composer.changed(rowCount)
                    | composer.changed(columns) | composer.changed(horizontalScroll) | composer.changed(selection)
                    | composer.changedInstance(selectableRows);
            Object gestureValue = composer.rememberedValue();
            if (gestureChanged || gestureValue == empty) {
                gestureValue = new SelectionPointerHandler(selectableRows, columns, listState, cellSize, rowCount,
                        horizontalScroll, selection);
                composer.updateRememberedValue(gestureValue);
            }
            kotlin.jvm.functions.Function2 handler = (kotlin.jvm.functions.Function2) gestureValue;
            // Chain: tap and selection gestures, then the nested-scroll connection, then enabled
            // horizontal scrolling on the shared scroll state.
            androidx.compose.ui.Modifier listModifier = androidx.compose.foundation.ScrollKt.horizontalScroll(androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt.nestedScroll(
                    androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(tapModifier, gestureKeys, handler),
                    scrollConnection, null), horizontalScroll, true, null, false);
            // Row content is rebuilt when the state or any row list changes, or when the font
            // (changed bit 2048) or the font size (changed bit 256) changes.
            boolean contentInputsChanged = composer.changedInstance(terminalState) | composer.changedInstance(transcriptRows)
                    | (dirty & 0x1c00) == 2048 | (dirty & 0x380) == 256 | composer.changedInstance(scrollbackRows)
                    | composer.changedInstance(screenRows);
            Object rowsContentValue = composer.rememberedValue();
            if (contentInputsChanged || rowsContentValue == empty) {
                LazyListContent rowsContent = new LazyListContent(terminalState, transcriptRows,
                        scrollbackRows, screenRows, terminalFont, fontSize);
                composer.updateRememberedValue(rowsContent);
                rowsContentValue = rowsContent;
            }
            // Vertical list using listState and the remembered fling behaviour. The value 188
            // marks the arguments passed as null or false as omitted.
            androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(listModifier, listState, null, false, null, null, flingBehavior, false,
                    (kotlin.jvm.functions.Function1) rowsContentValue, composer, 0, 188);
            TerminalSelection overlaySelection = (TerminalSelection) selection.getValue();
            androidx.compose.foundation.lazy.LazyListLayoutInfo layoutInfo = listState.getLayoutInfo();
            // The overlay needs only the cell width; row positions come from the list layout info.
            float cellWidth = ((Number) cellSize.getFirst()).floatValue();
            float scrollOffset = horizontalScroll.getValue();
            kotlin.Pair menuContainer = (kotlin.Pair) containerSize.getValue();
            // The two handle-drag callbacks capture the same inputs and differ only in the
            // trailing 0 or 1. The first goes to the start handle, the second to the end handle.
            boolean startDragChanged = composer.changed(listState) | composer.changed(cellSize) | composer.changed(rowCount)
                    | composer.changed(columns) | composer.changed(horizontalScroll) | composer.changed(selection);
            Object startDragValue = composer.rememberedValue();
            if (startDragChanged || startDragValue == empty) {
                startDragValue = new SelectionLambda(columns, listState, cellSize, rowCount, horizontalScroll,
                        selection, 0);
                composer.updateRememberedValue(startDragValue);
            }
            kotlin.jvm.functions.Function1 onStartHandleDrag = (kotlin.jvm.functions.Function1) startDragValue;
            boolean endDragChanged = composer.changed(listState) | composer.changed(cellSize) | composer.changed(rowCount)
                    | composer.changed(columns) | composer.changed(horizontalScroll) | composer.changed(selection);
            Object endDragValue = composer.rememberedValue();
            if (endDragChanged || endDragValue == empty) {
                endDragValue = new SelectionLambda(columns, listState, cellSize, rowCount, horizontalScroll,
                        selection, 1);
                composer.updateRememberedValue(endDragValue);
            }
            kotlin.jvm.functions.Function1 onEndHandleDrag = (kotlin.jvm.functions.Function1) endDragValue;
            // The copy action captures the rows, the coroutine scope, the selection state and the
            // clipboard, and is rebuilt when any of them changes.
            boolean copyChanged = composer.changed(selection) | composer.changedInstance(selectableRows) | composer.changedInstance(coroutineScope)
                    | composer.changedInstance(clipboard);
            Object copyValue = composer.rememberedValue();
            if (copyChanged || copyValue == empty) {
                copyValue = new m.FourValueAction(selectableRows, coroutineScope, selection, clipboard, 4);
                composer.updateRememberedValue(copyValue);
            }
            kotlin.jvm.functions.Function0 copySelection = (kotlin.jvm.functions.Function0) copyValue;
            // The clear action is built over the selection state and rebuilt only when that state
            // object changes.
            boolean clearChanged = composer.changed(selection);
            Object clearValue = composer.rememberedValue();
            if (clearChanged || clearValue == empty) {
                clearValue = new a0.StateWriteAction(selection, 13);
                composer.updateRememberedValue(clearValue);
            }
            // The overlay matches the box size and draws above the list (zIndex 1). Its flags take
            // the copyLabel and clearLabel slots from dirty1 (bits 4-9), shifted left 18 into the
            // overlay's slots at bits 22-27. The overlay compares its other parameters itself.
            SelectionOverlay(overlaySelection, selectableRows, columns, layoutInfo, cellWidth, scrollOffset,
                    menuContainer, copyLabel, clearLabel, onStartHandleDrag, onEndHandleDrag, copySelection,
                    (kotlin.jvm.functions.Function0) clearValue,
                    androidx.compose.ui.ZIndexModifierKt.zIndex(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.matchParentSize(androidx.compose.ui.Modifier.Companion), 1.0F), composer,
                    dirty1 << 18 & 0xfc00000);
            composer.endNode();
        } else {
            // When skipped, nothing is emitted again, and the restart lambda receives the caller's
            // own callbacks.
            composer.skipToGroupEnd();
            scrollCallback = onScrollRequest;
            pasteCallback = onPaste;
        }
        // Registering a restart lambda lets this function run again with the same arguments, flags
        // and defaults mask.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentRecomposer(terminalState, transcript, fontSize, terminalFont, onResize, onInputBytes,
                    scrollRequest, scrollCallback, onCopy, pasteCallback, scrollLocked, copyLabel, clearLabel, modifier,
                    changed, defaults));
        }
    }

    // Maps a pointer position to the row of the list item under it and the column under the pointer.
    public static final TerminalSelectionPoint visibleCellRange(androidx.compose.foundation.lazy.LazyListState listState, kotlin.Pair cellSize, int rowCount,
            int columns, androidx.compose.foundation.ScrollState horizontalScroll, long position) {
        // Works in the list's pixel space. position packs x in the high 32 bits and y in the low
        // 32 bits, as float bits. The result is null when no items are visible, rowCount or
        // columns is not positive, or cellWidth is not positive.
        androidx.compose.foundation.lazy.LazyListLayoutInfo layoutInfo = listState.getLayoutInfo();
        float cellWidth = ((Number) cellSize.getFirst()).floatValue();
        float scrollOffset = horizontalScroll.getValue();
        Object visibleItems = layoutInfo.getVisibleItemsInfo();
        if (!((List) visibleItems).isEmpty() && rowCount > 0 && columns > 0 && !(cellWidth <= 0.0F)) {
            Iterator iterator = ((Iterable) visibleItems).iterator();
            Object found;
            float itemTop;
            float itemBottom;
            int yBits;
            // Picks the first visible item whose vertical span, from offset up to but not
            // including offset plus size, contains y.
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
                androidx.compose.foundation.lazy.LazyListItemInfo item = (androidx.compose.foundation.lazy.LazyListItemInfo) found;
                itemTop = item.getOffset();
                itemBottom = item.getSize() + itemTop;
                yBits = (int) (position & 0xffffffffL);
            } while (!(Float.intBitsToFloat(yBits) >= itemTop) || !(Float.intBitsToFloat(yBits) < itemBottom));
            androidx.compose.foundation.lazy.LazyListItemInfo hit = (androidx.compose.foundation.lazy.LazyListItemInfo) found;
            // A y outside every visible item goes to the nearer end: above the first item's offset
            // selects the first item, otherwise the last. Example: items spanning 0-20 and 20-40
            // with y = 55 select the second item.
            if (hit == null) {
                if (Float.intBitsToFloat((int) (position & 0xffffffffL)) < ((androidx.compose.foundation.lazy.LazyListItemInfo) kotlin.collections.CollectionsKt.first((List) visibleItems)).getOffset()) {
                    hit = (androidx.compose.foundation.lazy.LazyListItemInfo) kotlin.collections.CollectionsKt.first((List) visibleItems);
                } else {
                    hit = (androidx.compose.foundation.lazy.LazyListItemInfo) kotlin.collections.CollectionsKt.last((List) visibleItems);
                }
            }
            float x = Float.intBitsToFloat((int) (position >> 32));
            TerminalSelectionPoint columnPoint;
            if (columns > 0 && !(cellWidth <= 0.0F)) {
                // The column comes from the scrolled x as floor((x + scrollOffset) / cellWidth),
                // clamped to 0..columns. Example: x = 50, scrollOffset = 30 and cellWidth = 10
                // give column 8; x = -5 with no scroll gives -1, clamped to 0.
                int columnIndex = (int) (float) Math.floor((x + scrollOffset) / cellWidth);
                int rowIndex = (int) (float) Math.floor(0.0F);
                columnPoint = new TerminalSelectionPoint(kotlin.ranges.RangesKt.coerceIn(rowIndex, 0, 0), kotlin.ranges.RangesKt.coerceIn(columnIndex, 0, columns));
            } else {
                columnPoint = null;
            }
            if (columnPoint != null) {
                int column = columnPoint.col;
                // The row is the hit item's list index, clamped to 0..rowCount-1.
                return new TerminalSelectionPoint(kotlin.ranges.RangesKt.coerceIn(hit.getIndex(), 0, rowCount - 1), column);
            }
            return null;
        }
        return null;
    }

    /**
     * Draws one selection handle: a handleSize square placed through an offset lambda built from
     * position (packed x and y in pixels), holding a thin stem and a round knob, with a drag
     * handler that reports to onDrag.
     */
    public static final void EdgeHandle(boolean isStart, long position, kotlin.jvm.functions.Function1 onDrag, androidx.compose.runtime.Composer composer,
            int changed) {
        composer.startRestartGroup(-2053865309);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(isStart) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(position) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDrag) ? 256 : 128;
        }
        // Skipped only when isStart, position and onDrag are all unchanged and the force bit is
        // clear (mask 0x93, target 146).
        if (!composer.getSkipping() || ((dirty & 0x93) != 146)) {
            // Holds the latest position as State, and the drag handler reads it through this
            // reference.
            androidx.compose.runtime.State positionRef = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(ComposeInterop.boxOffset(position), composer, 0);
            int positionChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object offsetValue = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // (dirty & 0x70) == 32 is position's changed bit, and the offset lambda is rebuilt
            // only then.
            if (positionChanged != 0 || offsetValue == empty) {
                offsetValue = new a0.PixelOffsetLambda(2, position);
                composer.updateRememberedValue(offsetValue);
            }
            androidx.compose.ui.Modifier handleModifier = ComposeInterop.size(
                    ComposeInterop.offsetPx(androidx.compose.ui.Modifier.Companion, (kotlin.jvm.functions.Function1) offsetValue), handleSize);
            boolean dragChanged = (dirty & 0x380) == 256 | composer.changed(positionRef);
            Object dragValue = composer.rememberedValue();
            if (dragChanged || dragValue == empty) {
                dragValue = new TerminalHandleDragHandler(onDrag, positionRef);
                composer.updateRememberedValue(dragValue);
            }
            kotlin.jvm.functions.Function2 handler = (kotlin.jvm.functions.Function2) dragValue;
            // pointerInput is keyed on Unit, so no key change restarts the gesture coroutine. The
            // handler gets the current position through positionRef instead.
            androidx.compose.ui.Modifier dragModifier = androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(handleModifier, kotlin.Unit.INSTANCE, handler);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int compositeKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, dragModifier);
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                support.ObjectSupport.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            app.compose.ComposeInterop.updaterSet(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            // The stem is shifted 12 down for the start handle and 12 up for the end handle,
            // relative to the centred knob (positive y points down).
            float stemOffset = isStart ? 12 : -12;
            androidx.compose.ui.Modifier base = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier stem = ComposeInterop.height(ComposeInterop.width(
                    ComposeInterop.offset(base, 0.0F, stemOffset), 3), 24);
            long handleColor = SelectionColors.handle;
            androidx.compose.foundation.layout.BoxKt.Box(app.compose.ComposeInterop.background(stem, handleColor, ComposeInterop.roundedCorner(2)), composer, 0);
            // Knob: a circle of size 14, filled with the handle colour and outlined by a 1-wide
            // border at 85% alpha.
            androidx.compose.ui.Modifier knob = ComposeInterop.size(base, 14);
            androidx.compose.foundation.shape.RoundedCornerShape circle = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
            androidx.compose.foundation.layout.BoxKt.Box(ComposeInterop.border(app.compose.ComposeInterop.background(knob, handleColor, circle), 1,
                    app.compose.ComposeInterop.colorCopy(0.85F, app.compose.ComposeInterop.color(0xFFFFFFFFL)), circle), composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EdgeHandleRecomposer(isStart, position, onDrag, changed));
        }
    }

    /**
     * Floating two-button menu (copy and clear) placed near anchor and kept inside containerSize,
     * given as width and height in pixels. It draws nothing when anchor is null.
     */
    public static final void SelectionMenu(androidx.compose.ui.geometry.Offset anchor, kotlin.Pair containerSize, String copyLabel,
            String clearLabel, kotlin.jvm.functions.Function0 onCopy, kotlin.jvm.functions.Function0 onClear, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-856692223);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(anchor) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(containerSize) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(copyLabel) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(clearLabel) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onCopy) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onClear) ? 131072 : 65536;
        }
        androidx.compose.runtime.ScopeUpdateScope scope;
        SelectionMenuRecomposer recomposer;
        if (!composer.getSkipping() || ((0x12493 & dirty) != 74898)) {
            // With a null anchor, the restart group is closed early and nothing is emitted. This
            // early exit registers restart variant 0, and the normal end registers variant 1.
            if (anchor == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    recomposer = new SelectionMenuRecomposer(anchor, containerSize, copyLabel, clearLabel, onCopy,
                            onClear, changed, 0);
                    scope.updateScope(recomposer);
                    return;
                }
                return;
            }
            long anchorPosition = ComposeInterop.offsetPacked(anchor);
            androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            // The menu is 132 by 34 dp with a 6 dp margin. All placement below is in pixels after
            // conversion at the current density.
            float menuWidth = 132;
            float menuHeight = 34;
            float menuWidthPx = app.compose.ComposeInterop.dpToPx(density, menuWidth);
            float menuHeightPx = app.compose.ComposeInterop.dpToPx(density, menuHeight);
            float marginPx = app.compose.ComposeInterop.dpToPx(density, 6);
            float containerWidth = ((Number) containerSize.getFirst()).intValue();
            float margins = 2 * marginPx;
            float minWidth = menuWidthPx + margins;
            // A container smaller than the menu plus both margins is treated as exactly that size,
            // so the lower bound of each clamp range below never exceeds its upper bound.
            float availableWidth = containerWidth < minWidth ? minWidth : containerWidth;
            float containerHeight = ((Number) containerSize.getSecond()).intValue();
            float minHeight = menuHeightPx + margins;
            float availableHeight = containerHeight < minHeight ? minHeight : containerHeight;
            float anchorX = Float.intBitsToFloat((int) (anchorPosition >> 32));
            float halfWidth = menuWidthPx / 2.0F;
            // The horizontal centre follows the anchor x, clamped so the menu keeps the margin
            // from both sides.
            float centerX = kotlin.ranges.RangesKt.coerceIn(anchorX, halfWidth + marginPx, availableWidth - halfWidth - marginPx);
            int anchorYBits = (int) (0xffffffffL & anchorPosition);
            float aboveTop = Float.intBitsToFloat(anchorYBits) - menuHeightPx - marginPx;
            float belowTop = Float.intBitsToFloat(anchorYBits) + marginPx;
            // The menu goes above the anchor when that top stays below the top margin, otherwise
            // just below the anchor, and the result is clamped into the container. Example at
            // density 2 (menu 264 by 68 px, margin 12) in a 1000 by 800 container with anchor
            // (100, 50): the centre clamps from 100 to 144. The top above would be -30, so the top
            // below, 62, is used.
            float top = kotlin.ranges.RangesKt.coerceIn(!(aboveTop > marginPx) ? belowTop : aboveTop, marginPx,
                    availableHeight - menuHeightPx - marginPx);
            // The offset lambda is rebuilt only when the centre, the width or the top changes.
            boolean offsetChanged = composer.changed(centerX) | composer.changed(menuWidthPx) | composer.changed(top);
            Object offsetValue = composer.rememberedValue();
            if (offsetChanged || offsetValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                offsetValue = new OffsetModifier(centerX, menuWidthPx, top);
                composer.updateRememberedValue(offsetValue);
            }
            androidx.compose.ui.Modifier menuModifier = ComposeInterop.height(ComposeInterop.width(
                    ComposeInterop.offsetPx(androidx.compose.ui.Modifier.Companion, (kotlin.jvm.functions.Function1) offsetValue), menuWidth), menuHeight);
            // Filled rounded background with corner 18 and a 0.5-wide border at half alpha.
            long menuColor = app.compose.ComposeInterop.color(4076337143L);
            float cornerRadius = 18;
            androidx.compose.ui.Modifier filled = app.compose.ComposeInterop.background(menuModifier, menuColor, ComposeInterop.roundedCorner(cornerRadius));
            float borderWidth = (float) 0.5;
            androidx.compose.ui.Modifier bordered = ComposeInterop.border(filled, borderWidth, app.compose.ComposeInterop.colorCopy(0.5F, app.compose.ComposeInterop.color(0xFFFFFFFFL)), ComposeInterop.roundedCorner(cornerRadius));
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int compositeKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, bordered);
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                support.ObjectSupport.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            app.compose.ComposeInterop.updaterSet(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            androidx.compose.ui.Modifier base = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier copyWeight = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(base, 1.0F, true);
            int shifted = dirty >> 9;
            // Copy item flags: the copyLabel slot (bits 7-9) moves to the label slot and the
            // onCopy slot (bits 13-15) moves to the onClick slot. The clear item below does the
            // same with clearLabel (bits 10-12) and onClear (bits 16-18).
            MenuItem(copyLabel, onCopy, copyWeight, composer, dirty >> 6 & 0xe | shifted & 0x70);
            // Thin full-height divider between the two items of equal weight.
            androidx.compose.foundation.layout.BoxKt.Box(app.compose.ComposeInterop.background(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(
                    ComposeInterop.width(base, borderWidth), 1.0F), app.compose.ComposeInterop.colorCopy(0.16F, app.compose.ComposeInterop.color(0xFF000000L)),
                    androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composer, 6);
            MenuItem(clearLabel, onClear, androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(base, 1.0F, true), composer, shifted & 0xe | dirty >> 12 & 0x70);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        recomposer = new SelectionMenuRecomposer(anchor, containerSize, copyLabel, clearLabel, onCopy, onClear,
                changed, 1);
        scope.updateScope(recomposer);
    }

    /**
     * One menu button: a full-height clickable box on the given modifier (weight 1 in
     * SelectionMenu), with its label centred at size 14 and medium weight.
     */
    public static final void MenuItem(String label, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-1422432876);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (!composer.getSkipping() || ((dirty & 0x93) != 146)) {
            androidx.compose.ui.Modifier clickable = ComposeInterop.clickable(
                    androidx.compose.foundation.layout.SizeKt.fillMaxHeight(modifier, 1.0F), onClick);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int compositeKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, clickable);
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                support.ObjectSupport.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            app.compose.ComposeInterop.updaterSet(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            // The text colour is fixed, and only the label's slot (dirty & 0xe) is passed on.
            ComposeInterop.text(label, null, app.compose.ComposeInterop.color(4279769112L), 0,
                    ComposeInterop.textStyle(0L, 14, androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), null, 0), composer, dirty & 0xe);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new app.ui.MenuItemRestart(label, onClick, modifier, changed, 9));
        }
    }

    /**
     * Draws the selection highlight, the two handles and the menu over the list, all in the list's
     * pixel space. Nothing is drawn for a null selection, an empty row list, no columns or a
     * non-positive cell width; each of these early exits still registers a restart.
     */
    public static final void SelectionOverlay(TerminalSelection selection, List rows, int columns,
            androidx.compose.foundation.lazy.LazyListLayoutInfo layoutInfo, float cellWidth, float scrollOffset, kotlin.Pair containerSize, String copyLabel,
            String clearLabel, kotlin.jvm.functions.Function1 onStartHandleDrag, kotlin.jvm.functions.Function1 onEndHandleDrag, kotlin.jvm.functions.Function0 onCopy, kotlin.jvm.functions.Function0 onClear,
            androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(1987802139);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(selection) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(rows) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(columns) ? 256 : 128;
        }
        int modifierUnchanged = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(layoutInfo) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(cellWidth) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(scrollOffset) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(containerSize) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(copyLabel) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(clearLabel) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onStartHandleDrag) ? 536870912 : 268435456;
        }
        int dirty1 = (composer.changedInstance(onEndHandleDrag) ? 4 : 2) | (composer.changedInstance(onCopy) ? 32 : 16)
                | (composer.changedInstance(onClear) ? 256 : 128) | (composer.changed(modifier) ? 2048 : modifierUnchanged);
        ButtonContentUpdater recomposer;
        androidx.compose.runtime.ScopeUpdateScope scope;
        // Skip test over the 14 parameters, split between dirty (10 slots) and dirty1 (4 slots).
        if (!composer.getSkipping() || ((dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            if (selection == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    recomposer = new ButtonContentUpdater(selection, rows, columns, layoutInfo, cellWidth,
                            scrollOffset, containerSize, copyLabel, clearLabel, onStartHandleDrag, onEndHandleDrag,
                            onCopy, onClear, modifier, changed, 0);
                    scope.updateScope(recomposer);
                    return;
                }
                return;
            }
            if (rows.isEmpty() || columns <= 0 || cellWidth <= 0.0F) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    recomposer = new ButtonContentUpdater(selection, rows, columns, layoutInfo, cellWidth,
                            scrollOffset, containerSize, copyLabel, clearLabel, onStartHandleDrag, onEndHandleDrag,
                            onCopy, onClear, modifier, changed, 1);
                    scope.updateScope(recomposer);
                    return;
                }
                return;
            }
            // Anchor and focus are ordered by row, then by column; equal points count as already
            // ordered. Example: anchor (5, 2) and focus (3, 8) compare greater, so the range runs
            // from (3, 8) to (5, 2).
            TerminalSelectionPoint first = selection.anchor;
            TerminalSelectionPoint second = selection.focus;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first, "lhs");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(second, "rhs");
            int firstRow = first.row;
            int secondRow = second.row;
            int order;
            if (firstRow != secondRow) {
                order = Integer.compare(firstRow, secondRow);
            } else {
                int firstColumn = first.col;
                int secondColumn = second.col;
                order = firstColumn != secondColumn ? Integer.compare(firstColumn, secondColumn) : 0;
            }
            TerminalSelectionRange range;
            if (order <= 0) {
                range = new TerminalSelectionRange(first, second);
            } else {
                range = new TerminalSelectionRange(second, first);
            }
            // A handle point is null when its row is not among the visible items, and that handle
            // is then left out.
            androidx.compose.ui.geometry.Offset startPosition = handlePosition(range.start, layoutInfo, cellWidth, scrollOffset);
            androidx.compose.ui.geometry.Offset endPosition = handlePosition(range.end, layoutInfo, cellWidth, scrollOffset);
            // Handle box size in pixels, used to centre each handle box on its point.
            float handleSizePx = ComposeInterop.dpToPx((androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()), handleSize);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int compositeKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                support.ObjectSupport.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            app.compose.ComposeInterop.updaterSet(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.matchParentSize(androidx.compose.ui.Modifier.Companion);
            // The highlight drawer is rebuilt when the layout info, the rows, the columns (changed
            // bit 256), the selection, the cell width (16384) or the scroll offset (131072)
            // changes.
            boolean highlightChanged = composer.changedInstance(layoutInfo) | composer.changedInstance(rows) | (dirty & 0x380) == 256
                    | composer.changed(selection) | (dirty & 0xe000) == 16384 | (dirty & 0x70000) == 131072;
            Object highlightValue = composer.rememberedValue();
            if (highlightChanged || highlightValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                SelectionHighlightDraw highlightDrawer = new SelectionHighlightDraw(layoutInfo, rows, columns,
                        selection, cellWidth, scrollOffset);
                composer.updateRememberedValue(highlightDrawer);
                highlightValue = highlightDrawer;
            }
            // Canvas covering the overlay, on which the drawer paints the highlight.
            androidx.compose.foundation.CanvasKt.Canvas(fill, (kotlin.jvm.functions.Function1) highlightValue, composer, 0);
            // Each handle sits in its own replace group, with different keys for present and
            // absent. Showing or hiding the start handle therefore does not disturb the end
            // handle's slots.
            if (startPosition == null) {
                composer.startReplaceGroup(1566295429);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1566295430);
                long packed = ComposeInterop.offsetPacked(startPosition);
                float x = Float.intBitsToFloat((int) (packed >> 32));
                float halfHandle = handleSizePx / 2.0F;
                float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) - halfHandle;
                // The handle box's top-left is half a box left of and above the point. Example:
                // point (100, 40) with an 88 px box gives (56, -4). The flags move
                // onStartHandleDrag's slot (bits 28-30) down to onDrag (bits 7-9) and mark isStart
                // as unchanged (6).
                EdgeHandle(true, (long) Float.floatToRawIntBits(x - halfHandle) << 32
                        | Float.floatToRawIntBits(y) & 0xffffffffL, onStartHandleDrag, composer,
                        dirty >> 21 & 0x380 | 6);
                composer.endReplaceGroup();
            }
            if (endPosition == null) {
                composer.startReplaceGroup(1566566214);
            } else {
                composer.startReplaceGroup(1566566215);
                long packed = ComposeInterop.offsetPacked(endPosition);
                float x = Float.intBitsToFloat((int) (packed >> 32));
                float halfHandle = handleSizePx / 2.0F;
                float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) - halfHandle;
                // Same placement for the end handle, with onEndHandleDrag's slot (dirty1 bits 1-3)
                // moved to bits 7-9.
                EdgeHandle(false, (long) Float.floatToRawIntBits(x - halfHandle) << 32
                        | Float.floatToRawIntBits(y) & 0xffffffffL, onEndHandleDrag, composer,
                        dirty1 << 6 & 0x380 | 6);
            }
            // Closes whichever end-handle group was opened above.
            composer.endReplaceGroup();
            // The menu follows the end handle, or the start handle when the end handle is off
            // screen. With both off screen, SelectionMenu draws nothing.
            androidx.compose.ui.geometry.Offset menuAnchor = endPosition == null ? startPosition : endPosition;
            kotlin.Pair menuContainer;
            // Without a measured container, the packed width (high 32 bits) and height (low 32
            // bits) from layoutInfo.viewportSize are used.
            if (containerSize == null) {
                Integer width = (int) (ComposeInterop.viewportSize(layoutInfo) >> 32);
                Integer height = (int) (ComposeInterop.viewportSize(layoutInfo) & 0xffffffffL);
                menuContainer = new kotlin.Pair(width, height);
            } else {
                menuContainer = containerSize;
            }
            int shifted = dirty1 << 9;
            // Flags: the copyLabel and clearLabel slots (bits 22-27) move to bits 7-12, and onCopy
            // and onClear move from dirty1 to bits 13-18. SelectionMenu compares anchor and
            // container itself.
            SelectionMenu(menuAnchor, menuContainer, copyLabel, clearLabel, onCopy, onClear, composer,
                    dirty >> 15 & 0x1f80 | shifted & 0xe000 | shifted & 0x70000);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        recomposer = new ButtonContentUpdater(selection, rows, columns, layoutInfo, cellWidth, scrollOffset,
                containerSize, copyLabel, clearLabel, onStartHandleDrag, onEndHandleDrag, onCopy, onClear, modifier,
                changed, 2);
        scope.updateScope(recomposer);
    }

    /**
     * Appends one cell to builder as text styled with its resolved colours, weight, italic style
     * and underline.
     */
    public static final void drawSpan(androidx.compose.ui.text.AnnotatedString.Builder builder, TerminalSemanticDisplayCell cell, PaletteState palette) {
        int width = cell.width;
        boolean inverse = cell.inverse;
        // A zero-width cell adds nothing to the text.
        if (width == 0) {
            return;
        }
        long foregroundFallback = defaultForeground;
        long backgroundFallback = defaultBackground;
        // RelayUiHelpers.buildDisplayRow has already swapped fg and bg of inverse cells, so the
        // cell's own colors are used as they are.
        long foreground = resolveColor(cell.fg, palette, foregroundFallback);
        long background = resolveColor(cell.bg, palette, backgroundFallback);
        // Dim text keeps the foreground colour at 72% alpha.
        long textColor = cell.dim ? app.compose.ComposeInterop.colorCopy(0.72F, foreground) : foreground;
        androidx.compose.ui.text.font.FontWeight weight = cell.bold ? androidx.compose.ui.text.font.FontWeight.Companion.getBold() : androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
        int fontStyle = cell.italic ? 1 : 0;
        androidx.compose.ui.text.style.TextDecoration decoration = cell.underline ? androidx.compose.ui.text.style.TextDecoration.Companion.getUnderline() : androidx.compose.ui.text.style.TextDecoration.Companion.getNone();
        int styleIndex = builder.pushStyle(ComposeInterop.spanStyle(textColor, weight, fontStyle, background, decoration));
        // builder.pop(styleIndex) sits in finally, so it is reached even when appending throws.
        try {
            String text = cell.text;
            // Empty text becomes a single space, so the cell still produces one character carrying
            // its background.
            builder.append(text.length() == 0 ? " " : text);
        } finally {
            builder.pop(styleIndex);
        }
    }

    // Measures the largest per-character cell over sample strings, in regular and bold style.
    public static final kotlin.Pair measureCell(double fontSize, FontFamily terminalFont, androidx.compose.runtime.Composer composer,
            int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(terminalFont, "terminalFont");
        androidx.compose.ui.text.font.FontFamily.Resolver fontResolver = (androidx.compose.ui.text.font.FontFamily.Resolver) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalFontFamilyResolver());
        androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
        androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection());
        // TextMeasurer with a cache of 8 entries, rebuilt when the font resolver, the density or
        // the layout direction changes.
        boolean measurerChanged = composer.changed(fontResolver) | composer.changed(density)
                | composer.changed(layoutDirection.ordinal()) | composer.changed(8);
        Object measurerValue = composer.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (measurerChanged || measurerValue == empty) {
            measurerValue = new androidx.compose.ui.text.TextMeasurer(fontResolver, density, layoutDirection, 8);
            composer.updateRememberedValue(measurerValue);
        }
        androidx.compose.ui.text.TextMeasurer measurer = (androidx.compose.ui.text.TextMeasurer) measurerValue;
        int fontSizeChanged;
        fontSizeCheck: {
            // When the caller's slot is undetermined (slot value 0), fontSize is compared against
            // the composer; otherwise the caller's changed bit (4) decides. Example: slot value 2
            // (unchanged) skips the comparison and gives 0.
            if ((changed & 0xe ^ 6) > 4) {
                if (composer.changed(fontSize)) {
                    fontSizeChanged = 1;
                    break fontSizeCheck;
                }
            }
            if ((changed & 6) != 4) {
                fontSizeChanged = 0;
            } else {
                fontSizeChanged = 1;
            }
        }
        // The same rule applies to terminalFont's slot in bits 4-6, compared through its ordinal.
        int keysChanged = fontSizeChanged | ((changed & 0x70 ^ 0x30) > 32 && composer.changed(terminalFont.ordinal())
                || (changed & 0x30) == 32 ? 1 : 0);
        Object measured = composer.rememberedValue();
        if (keysChanged != 0 || measured == empty) {
            androidx.compose.ui.text.TextStyle[] styles = new androidx.compose.ui.text.TextStyle[2];
            androidx.compose.ui.text.font.FontFamily fontFamily = terminalFontFamily(terminalFont);
            float textSize = (float) fontSize;
            // Line height is 1.22 times the font size.
            float lineHeight = (float) (fontSize * 1.22);
            androidx.compose.ui.text.TextStyle regular = ComposeInterop.textStyle(0L, textSize, null, fontFamily, lineHeight);
            // Four samples of 80 characters each: zeros, horizontal box lines, vertical box lines,
            // and eight corner glyphs repeated ten times. The per-character width is therefore
            // averaged over 80 glyphs.
            List samples = kotlin.collections.ArraysKt.asList(new String[]{kotlin.text.StringsKt.repeat("0", 80), kotlin.text.StringsKt.repeat("\u2500", 80), kotlin.text.StringsKt.repeat("\u2502", 80),
                    kotlin.text.StringsKt.repeat("\u250c\u2510\u2514\u2518\u256d\u256e\u2570\u256f", 10)});
            androidx.compose.ui.text.font.FontWeight bold = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            styles[0] = regular;
            styles[1] = ComposeInterop.textStyle(0L, textSize, bold, fontFamily, lineHeight);
            // Both maxima start at 1, so a zero measurement still yields a cell of at least 1 by 1
            // pixel.
            float maxCellWidth = 1.0F;
            float maxCellHeight = 1.0F;
            for (androidx.compose.ui.text.TextStyle style : (List<androidx.compose.ui.text.TextStyle>) kotlin.collections.ArraysKt.asList(styles)) {
                for (String sample : (List<String>) samples) {
                    // TextMeasurer.measure on one line without wrapping, unbounded (the first commit
                    // has it inlined, cache lookup included).
                    long measuredSize = ComposeInterop.measureText(measurer, sample, style);
                    // Width is in the high 32 bits and height in the low 32 bits of the packed
                    // result. Example: 80 zeros measuring 672 px wide give 8.4 px per cell.
                    float measuredWidth = (int) (measuredSize >> 32);
                    int length = sample.length();
                    if (length < 1) {
                        length = 1;
                    }
                    // The widest per-character average and the tallest line across both styles and
                    // all samples become the cell size.
                    maxCellWidth = Math.max(maxCellWidth, measuredWidth / length);
                    maxCellHeight = Math.max(maxCellHeight, (int) (measuredSize & 0xffffffffL));
                }
            }
            Float cellWidth = maxCellWidth;
            Float cellHeight = maxCellHeight;
            // Pair of (width, height) floats in pixels, remembered until fontSize, the font or the
            // measurer changes.
            measured = new kotlin.Pair(cellWidth, cellHeight);
            composer.updateRememberedValue(measured);
        }
        return (kotlin.Pair) measured;
    }

    /**
     * Copies each display cell's width and text into a selectable cell, keeping their order and
     * count.
     */
    public static final ArrayList toSelectableCells(TerminalSemanticDisplayRow displayRow) {
        ArrayList cells = displayRow.cells;
        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(cells, 10);
        ArrayList list = new ArrayList<>(capacity);
        int size = cells.size();
        int index = 0;
        while (index < size) {
            Object value = cells.get(index);
            index++;
            TerminalSemanticDisplayCell cell = (TerminalSemanticDisplayCell) value;
            String text = cell.text;
            int width = cell.width;
            list.add(new TerminalSelectableCell(width, text));
        }
        return list;
    }

    /**
     * Turns a terminal colour into a packed colour. DEFAULT gives fallback, RGB channels are
     * clamped to 0-255, and indexed colours go through the palette's override list and then the
     * standard table. Example: Rgb(300, -5, 128) becomes (255, 0, 128).
     */
    public static final long resolveColor(Color color, PaletteState palette, long fallback) {
        DefaultColor defaultColor = DefaultColor.DEFAULT;
        if (kotlin.jvm.internal.Intrinsics.areEqual(color, defaultColor)) {
            return fallback;
        }
        if (color instanceof Rgb) {
            Rgb rgb = (Rgb) color;
            return app.compose.ComposeInterop.color(kotlin.ranges.RangesKt.coerceIn(rgb.r, 0, 255), kotlin.ranges.RangesKt.coerceIn(rgb.g, 0, 255), kotlin.ranges.RangesKt.coerceIn(rgb.b, 0, 255));
        }
        // Any other Color subtype throws.
        if (!(color instanceof IndexedColor)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        ArrayList paletteColors = palette.ansi;
        int index = ((IndexedColor) color).index;
        // An index past the end of palette.ansi gives null and falls through to the standard
        // table. An override equal to the indexed colour itself is also passed over, since
        // resolving it would call this method again with the same value.
        Color override = (Color) kotlin.collections.CollectionsKt.getOrNull(paletteColors, index);
        if (override != null && !override.equals(color)) {
            // An override may itself be DEFAULT, RGB or another index, and it is resolved
            // recursively with the same fallback.
            return resolveColor(override, palette, fallback);
        }
        Color standard = TerminalColors.colorForIndex(index);
        if (standard instanceof Rgb) {
            Rgb rgb = (Rgb) standard;
            return app.compose.ComposeInterop.color(kotlin.ranges.RangesKt.coerceIn(rgb.r, 0, 255), kotlin.ranges.RangesKt.coerceIn(rgb.g, 0, 255), kotlin.ranges.RangesKt.coerceIn(rgb.b, 0, 255));
        }
        // A standard entry of any other subtype throws.
        if (!standard.equals(defaultColor) && !(standard instanceof IndexedColor)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // A standard entry that is DefaultColor or IndexedColor yields the given fallback.
        return fallback;
    }

    /**
     * Chosen by ordinal: 0 and 1 load the bundled fonts, 2 uses FontFamily.Monospace, and anything else
     * throws. Reordering TerminalFont constants changes the mapping.
     */
    public static final androidx.compose.ui.text.font.FontFamily terminalFontFamily(FontFamily terminalFont) {
        int ordinal = terminalFont.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return androidx.compose.ui.text.font.FontFamily.Companion.getMonospace();
            }
            // Each call builds a new single-font family; measureCell calls this only when its
            // remembered measurement is rebuilt.
            androidx.compose.ui.text.font.Font[] fonts = {ComposeInterop.font(R.font.ibm_plex_mono_regular)};
            return androidx.compose.ui.text.font.FontFamilyKt.FontFamily(fonts);
        }
        androidx.compose.ui.text.font.Font[] fonts = {ComposeInterop.font(R.font.jetbrains_mono_regular)};
        return androidx.compose.ui.text.font.FontFamilyKt.FontFamily(fonts);
    }

    public static final androidx.compose.ui.geometry.Offset handlePosition(TerminalSelectionPoint point, androidx.compose.foundation.lazy.LazyListLayoutInfo layoutInfo, float cellWidth,
            float scrollOffset) {
        // Converts a selection point to a pixel point in the list's space: x at the cell's left
        // edge after horizontal scroll, y at the vertical centre of the row's item. Returns null
        // when the row is not visible.
        Iterator iterator = ((Iterable) layoutInfo.getVisibleItemsInfo()).iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (((androidx.compose.foundation.lazy.LazyListItemInfo) found).getIndex() != point.row);
        androidx.compose.foundation.lazy.LazyListItemInfo item = (androidx.compose.foundation.lazy.LazyListItemInfo) found;
        if (item == null) {
            return null;
        }
        // Example: column 4, cell width 10 and scroll 15 give x = 25; an item at offset 120 with
        // size 30 gives y = 135.
        float x = point.col * cellWidth - scrollOffset;
        float itemTop = item.getOffset();
        float centerY = item.getSize() / 2.0F + itemTop;
        // Packed like an Offset, with x's float bits in the high 32 bits and y's in the low 32
        // bits.
        long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
        return (androidx.compose.ui.geometry.Offset) ComposeInterop.boxOffset(packed);
    }
}
