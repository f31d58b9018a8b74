package app.terminal;

import app.ui.l3_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.ZIndexElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import app.relay2.RelayUiHelpers;
import app.relay2.TerminalFont;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import protocol.CellRun;
import protocol.DefaultColor;
import protocol.IndexedColor;
import protocol.PaletteState;
import protocol.Rgb;
import protocol.TerminalCell;
import protocol.TerminalColor;
import protocol.TerminalColors;
import protocol.TerminalRow;
import protocol.TerminalTranscriptEntryV2;

import r0.o3_2;

/**
 * Composables and helpers that draw the terminal rows, selection handles and copy menu. Packed
 * positions throughout keep x in the high 32 bits and y in the low 32 bits.
 */
public abstract class TerminalViewKt {
    public static final long defaultForeground = o1.g0_2.d(4293848814L);
    public static final long defaultBackground = o1.g0_2.d(4279308561L);
    public static final float handleSize;

    static {
        // Used as a size in EdgeHandle and converted through density in SelectionOverlay.
        handleSize = 44;
    }

    public static final void TerminalContent(TerminalSemanticState terminalState,
            TerminalTranscriptState transcriptState, double fontSize, TerminalFont terminalFont, kotlin.jvm.functions.Function2 onResize,
            kotlin.jvm.functions.Function1 onInputBytes, int scrollRequest, kotlin.jvm.functions.Function1 onScrollRequest, kotlin.jvm.functions.Function0 onCopy, kotlin.jvm.functions.Function0 onPaste,
            boolean scrollLocked, String copyLabel, String clearLabel, h1.q_2 modifier, v0.r_2 composer, int changed,
            int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(terminalState, "terminalState");
        List screenRows = terminalState.screenRows;
        List scrollbackRows = terminalState.scrollbackRows;
        String sessionId = terminalState.sessionId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(terminalFont, "terminalFont");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResize, "onResize");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onInputBytes, "onInputBytes");
        composer.a0(-1429880460);
        int dirty;
        // Each parameter owns a three-bit slot, three bits apart, starting at bit 1. Within a slot
        // the higher value marks 'changed' and the lower 'same': 4/2 for slot 0, 32/16 for slot 1,
        // 256/128 for slot 2 (fontSize), 16384/8192 for slot 4 (onResize). A slot the caller
        // already filled in changed is kept as given.
        if ((changed & 6) == 0) {
            dirty = (composer.h(terminalState) ? 4 : 2) | changed;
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
                dirty |= composer.h(transcriptState) ? 32 : 16;
            }
        }
        int clearLabelUnchanged = 128;
        if ((changed & 0x180) == 0) {
            Object previousFontSize = composer.G();
            int fontSizeBits;
            if (previousFontSize instanceof Double && fontSize == ((Number) previousFontSize).doubleValue()) {
                fontSizeBits = 128;
            } else {
                composer.k0(fontSize);
                fontSizeBits = 256;
            }
            dirty |= fontSizeBits;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.d(terminalFont.ordinal()) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onResize) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onInputBytes) ? 131072 : 65536;
        }
        int scrollRequestDefault = defaults & 0x40;
        if (scrollRequestDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.d(scrollRequest) ? 1048576 : 524288;
        }
        int onScrollRequestDefault = defaults & 0x80;
        if (onScrollRequestDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.h(onScrollRequest) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(onCopy) ? 67108864 : 33554432;
        }
        int scrollLockedDefault = defaults & 0x400;
        int dirty1 = (scrollLockedDefault != 0 ? 3078 : 0xc00 | (composer.g(scrollLocked) ? 4 : 2))
                | (composer.f(copyLabel) ? 32 : copyLabelUnchanged)
                | (composer.f(clearLabel) ? 256 : clearLabelUnchanged);
        kotlin.jvm.functions.Function1 scrollCallback;
        kotlin.jvm.functions.Function0 pasteCallback;
        // The second argument is true unless every parameter slot holds its 'same' value and bit 0
        // is clear. 0x2492492 is that pattern for the nine slots in dirty (value 2 in each), and
        // 0x492 (1170) is the same pattern for the four slots in dirty1. When the argument is
        // false and bit 0 is clear, the else branch replays nothing and only re-registers the
        // recomposer.
        if (dev.sytevio.relaycat.R(dirty & 1, (dirty & 0x2492493) != 38347922 || (dirty1 & 0x493) != 1170)) {
            // Bits in defaults mark parameters the caller left out. 0x2 means transcript becomes
            // null, 0x40 means scrollRequest 0, 0x80 and 0x200 mean remembered scroll and paste
            // callbacks, and 0x400 means scrollLocked false. The defaults are applied only on this
            // branch, so a skipped pass keeps the incoming values.
            if (transcriptDefault != 0) {
                transcript = null;
            }
            if (scrollRequestDefault != 0) {
                scrollRequest = 0;
            }
            v0.s0_2 empty = v0.n_2.a;
            if (onScrollRequestDefault != 0) {
                Object defaultScrollCallback = composer.O();
                if (defaultScrollCallback == empty) {
                    defaultScrollCallback = new r2.d0_2(2);
                    composer.j0(defaultScrollCallback);
                }
                scrollCallback = (kotlin.jvm.functions.Function1) defaultScrollCallback;
            } else {
                scrollCallback = onScrollRequest;
            }
            if ((defaults & 0x200) != 0) {
                Object defaultPasteCallback = composer.O();
                if (defaultPasteCallback == empty) {
                    defaultPasteCallback = new r0.w0_2(9);
                    composer.j0(defaultPasteCallback);
                }
                pasteCallback = (kotlin.jvm.functions.Function0) defaultPasteCallback;
            } else {
                pasteCallback = onPaste;
            }
            if (scrollLockedDefault != 0) {
                scrollLocked = false;
            }
            boolean transcriptChanged = composer.f(terminalState) | composer.f(transcript);
            Object entriesValue = composer.O();
            if (transcriptChanged || entriesValue == empty) {
                entriesValue = x5.q_2.d;
                composer.j0(entriesValue);
            }
            Iterable entries = (List) entriesValue;
            boolean entriesChanged = composer.f(entries);
            Object transcriptRowsValue = composer.O();
            if (entriesChanged || transcriptRowsValue == empty) {
                // Flattens the transcript entries into (entry id, row) pairs.
                ArrayList flattened = new ArrayList<>();
                transcriptRowsValue = flattened;
                for (TerminalTranscriptEntryV2 entry : (Iterable<TerminalTranscriptEntryV2>) entries) {
                    Iterable entryRows = entry.rows;
                    int capacity = x5.m_2.S(entryRows);
                    ArrayList pairs = new ArrayList<>(capacity);
                    for (TerminalRow row : (Iterable<TerminalRow>) entryRows) {
                        long entryId = entry.id;
                        w5.n_2 id = new w5.n_2(entryId);
                        pairs.add(new kotlin.Pair(id, row));
                    }
                    x5.l_2.U(flattened, pairs);
                }
                composer.j0(transcriptRowsValue);
            }
            List transcriptRows = (List) transcriptRowsValue;
            v.s_2 listState = v.u_2.a(composer);
            o.m1_2 horizontalScroll = n6.a_2.E(composer);
            v0.w0_2 terminalStateRef = v0.b_2.x(terminalState, composer);
            v0.w0_2 scrollLockedRef = v0.b_2.x(scrollLocked, composer);
            v0.w0_2 onInputBytesRef = v0.b_2.x(onInputBytes, composer);
            Object flingSpecValue = composer.O();
            if (flingSpecValue == empty) {
                l.a0_2 decay = new l.a0_2();
                m.t_2 flingSpec = new m.t_2(decay);
                composer.j0(flingSpec);
                flingSpecValue = flingSpec;
            }
            m.t_2 flingSpec = (m.t_2) flingSpecValue;
            boolean flingSpecChanged = composer.f(flingSpec);
            Object flingBehaviorValue = composer.O();
            if (flingSpecChanged || flingBehaviorValue == empty) {
                flingBehaviorValue = new ResetLambda(flingSpec);
                composer.j0(flingBehaviorValue);
            }
            ResetLambda flingBehavior = (ResetLambda) flingBehaviorValue;
            // Moves the fontSize slot (bits 7-9) and the terminalFont slot (bits 10-12) down to
            // slots 0 and 1, which is where measureCell reads them.
            kotlin.Pair cellSize = measureCell(fontSize, terminalFont, composer, dirty >> 6 & 0x7e);
            h2.p1_2 clipboard = (h2.p1_2) composer.j(h2.u1_2.f);
            Object scopeValue = composer.O();
            if (scopeValue == empty) {
                scopeValue = v0.b_2.m(composer);
                composer.j0(scopeValue);
            }
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeValue;
            Object scrolledAwayValue = composer.O();
            if (scrolledAwayValue == empty) {
                scrolledAwayValue = v0.b_2.s(Boolean.FALSE);
                composer.j0(scrolledAwayValue);
            }
            v0.w0_2 scrolledAway = (v0.w0_2) scrolledAwayValue;
            boolean sessionChanged = composer.f(sessionId);
            Object initialScrollValue = composer.O();
            // Recreated with false whenever sessionId changes, so each new session starts with its
            // initial scroll not done.
            if (sessionChanged || initialScrollValue == empty) {
                initialScrollValue = v0.b_2.s(Boolean.FALSE);
                composer.j0(initialScrollValue);
            }
            v0.w0_2 initialScrollDone = (v0.w0_2) initialScrollValue;
            Object lastSizeValue = composer.O();
            if (lastSizeValue == empty) {
                lastSizeValue = v0.b_2.s(null);
                composer.j0(lastSizeValue);
            }
            v0.w0_2 lastSize = (v0.w0_2) lastSizeValue;
            Object scrollTickValue = composer.O();
            if (scrollTickValue == empty) {
                scrollTickValue = v0.b_2.s(0);
                composer.j0(scrollTickValue);
            }
            v0.w0_2 scrollToEndTick = (v0.w0_2) scrollTickValue;
            Object pendingScrollValue = composer.O();
            if (pendingScrollValue == empty) {
                pendingScrollValue = v0.b_2.s(0.0F);
                composer.j0(pendingScrollValue);
            }
            v0.w0_2 pendingScroll = (v0.w0_2) pendingScrollValue;
            Object lastScrollTimeValue = composer.O();
            if (lastScrollTimeValue == empty) {
                lastScrollTimeValue = v0.b_2.s(0L);
                composer.j0(lastScrollTimeValue);
            }
            v0.w0_2 lastScrollTime = (v0.w0_2) lastScrollTimeValue;
            boolean sessionChangedForSelection = composer.f(sessionId);
            Object selectionValue = composer.O();
            // Recreated empty whenever sessionId changes, so a selection never carries over to
            // another session.
            if (sessionChangedForSelection || selectionValue == empty) {
                selectionValue = v0.b_2.s(null);
                composer.j0(selectionValue);
            }
            v0.w0_2 selection = (v0.w0_2) selectionValue;
            Object containerSizeValue = composer.O();
            if (containerSizeValue == empty) {
                containerSizeValue = v0.b_2.s(null);
                composer.j0(containerSizeValue);
            }
            v0.o2_2 containerSize = (v0.w0_2) containerSizeValue;
            PaletteState palette = terminalState.palette;
            long background = resolveColor(palette.background, palette, defaultBackground);
            boolean rowsChanged = composer.f(terminalState) | composer.f(transcriptRows);
            Object selectableValue = composer.O();
            // Rows are built as transcript rows, then scrollback rows, then screen rows. Selection
            // row numbers count through selectableRows in this order, so the order has to match
            // how rows are laid out in the list. The list is rebuilt only when terminalState or
            // the flattened transcript changes.
            if (rowsChanged || selectableValue == empty) {
                ArrayList builtRows = new ArrayList<>();
                selectableValue = builtRows;
                Iterator transcriptIterator = transcriptRows.iterator();
                int transcriptIndex = 0;
                while (transcriptIterator.hasNext()) {
                    Object transcriptItem = transcriptIterator.next();
                    int nextTranscriptIndex = transcriptIndex + 1;
                    // The index only turns negative after int overflow, and this path never
                    // continues the loop.
                    if (transcriptIndex < 0) {
                        o5.b0_2.Q();
                        throw null;
                    }
                    kotlin.Pair pair = (kotlin.Pair) transcriptItem;
                    TerminalRow row = (TerminalRow) pair.e;
                    // transcriptIndex runs across all flattened pairs, not per entry. This keeps
                    // the key unique even when one entry contributes several rows. Example: entry
                    // 7 with two rows gives keys built from 7 with indices 0 and 1.
                    String key = "t-" + w5.n_2.a(((w5.n_2) pair.d).d) + "-" + transcriptIndex;
                    boolean wrapped = row.wrapped;
                    Iterable runs = row.runs;
                    ArrayList rowCells = new ArrayList<>();
                    for (CellRun run : (Iterable<CellRun>) runs) {
                        ArrayList runCells = run.cells;
                        int capacity = x5.m_2.S(runCells);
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
                        x5.l_2.U(rowCells, converted);
                    }
                    builtRows.add(new TerminalSelectableRow(key, wrapped, rowCells));
                    transcriptIndex = nextTranscriptIndex;
                }
                for (TerminalRow row : (List<TerminalRow>) scrollbackRows) {
                    TerminalSemanticDisplayRow displayRow = RelayUiHelpers.toDisplayRow(row, terminalState, null);
                    // Scrollback keys use the row's own id, so a row keeps its key as new rows
                    // arrive. Scrollback rows pass null where screen rows pass their index.
                    String key = "s-" + w5.n_2.a(row.id);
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
                        o5.b0_2.Q();
                        throw null;
                    }
                    // Screen rows are keyed by position ("r-0", "r-1", ...), so a key stays with a
                    // screen line, not with its content.
                    TerminalSemanticDisplayRow displayRow = RelayUiHelpers.toDisplayRow((TerminalRow) screenItem,
                            terminalState, new w5.m_2(screenIndex));
                    String key = support.ObjectSupport.prefixed(screenIndex, "r-");
                    boolean wrapped = displayRow.wrapped;
                    ArrayList rowCells = toSelectableCells(displayRow);
                    builtRows.add(new TerminalSelectableRow(key, wrapped, rowCells));
                    screenIndex = nextScreenIndex;
                }
                composer.j0(selectableValue);
            }
            List selectableRows = (List) selectableValue;
            int columns = terminalState.columns;
            int rowCount = selectableRows.size();
            Integer firstVisibleIndex = ((v0.b1_2) listState.e.b).h();
            Integer firstVisibleOffset = ((v0.b1_2) listState.e.c).h();
            boolean listChanged = composer.f(listState) | composer.d(rowCount);
            int scrollCallbackBits = dirty & 0x1c00000;
            // True when the onScrollRequest slot reads 'changed' (8388608). A new callback then
            // rebuilds every effect that captures it.
            boolean visibleChanged = listChanged | scrollCallbackBits == 8388608;
            Object visibleEffect = composer.O();
            if (visibleChanged || visibleEffect == empty) {
                visibleEffect = new g0.f(listState, rowCount, scrollCallback, scrolledAway, null);
                composer.j0(visibleEffect);
            }
            // Keyed on the first visible index and its offset, so this effect restarts on every
            // scroll step.
            v0.b_2.g(firstVisibleIndex, firstVisibleOffset, (kotlin.jvm.functions.Function2) visibleEffect, composer);
            long contentVersion = terminalState.contentVersion;
            w5.n_2 contentKey = new w5.n_2(contentVersion);
            Integer rowCountKey = rowCount;
            boolean contentChanged = composer.f(initialScrollDone) | composer.f(listState) | composer.d(rowCount)
                    | scrollCallbackBits == 8388608;
            Object contentEffect = composer.O();
            if (contentChanged || contentEffect == empty) {
                contentEffect = new PollingLoopSuspend(listState, rowCount, scrollCallback, initialScrollDone,
                        scrolledAway, null);
                composer.j0(contentEffect);
            }
            // Restarts whenever contentVersion or the row count changes.
            v0.b_2.g(contentKey, rowCountKey, (kotlin.jvm.functions.Function2) contentEffect, composer);
            Integer scrollRequestKey = scrollRequest;
            // (dirty & 0x380000) == 1048576 is true when scrollRequest itself changed.
            boolean requestChanged = (dirty & 0x380000) == 1048576 | composer.d(rowCount) | composer.f(listState)
                    | scrollCallbackBits == 8388608;
            Object requestEffect = composer.O();
            if (requestChanged || requestEffect == empty) {
                requestEffect = new ResetDelaySuspend(scrollRequest, rowCount, listState, scrollCallback, scrolledAway,
                        null);
                composer.j0(requestEffect);
            }
            // Keyed only on scrollRequest, so the same request value twice in a row does not run
            // the effect again.
            v0.b_2.h(scrollRequestKey, (kotlin.jvm.functions.Function2) requestEffect, composer);
            Integer tickKey = ((Number) scrollToEndTick.getValue()).intValue();
            boolean tickChanged = composer.d(rowCount) | composer.f(listState) | scrollCallbackBits == 8388608;
            Object tickEffect = composer.O();
            if (tickChanged || tickEffect == empty) {
                tickEffect = new PollingLoopSuspend(rowCount, listState, scrollCallback, scrollToEndTick, scrolledAway,
                        null);
                composer.j0(tickEffect);
            }
            // Keyed on the tick value. Anything that changes scrollToEndTick reruns it;
            // TerminalSizeObserver below receives that holder.
            v0.b_2.h(tickKey, (kotlin.jvm.functions.Function2) tickEffect, composer);
            Object[] selectionKeys = new Object[4];
            long generation = terminalState.generation;
            selectionKeys[0] = new w5.n_2(generation);
            selectionKeys[1] = scrollbackRows.size();
            selectionKeys[2] = transcriptRows.size();
            selectionKeys[3] = scrollRequest;
            boolean selectionChanged = composer.f(selection);
            Object clearSelectionEffect = composer.O();
            if (selectionChanged || clearSelectionEffect == empty) {
                clearSelectionEffect = new h3.b_2(selection, null, 2);
                composer.j0(clearSelectionEffect);
            }
            // Restarts whenever the generation, the scrollback row count, the transcript row count
            // or scrollRequest changes.
            v0.b_2.i(selectionKeys, (kotlin.jvm.functions.Function2) clearSelectionEffect, composer);
            boolean cellSizeChanged = composer.f(cellSize);
            Object connectionValue = composer.O();
            if (cellSizeChanged || connectionValue == empty) {
                // Rebuilt only when the cell size changes. Scroll lock, terminal state and the
                // input callback reach it through the holders made above, not as direct values.
                connectionValue = new TerminalScrollConnection(cellSize, scrollLockedRef, pendingScroll, lastScrollTime,
                        terminalStateRef, onInputBytesRef);
                composer.j0(connectionValue);
            }
            TerminalScrollConnection scrollConnection = (TerminalScrollConnection) connectionValue;
            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
            h1.q_2 backgroundModifier = androidx.compose.foundation.a_2.b(modifier.d(fillMaxSize), background,
                    o1.g0_2.a);
            // (dirty & 0xe000) == 16384 is true when onResize changed, so a new callback or cell
            // size gives a new observer.
            boolean resizeChanged = composer.f(cellSize) | (dirty & 0xe000) == 16384;
            Object sizeObserverValue = composer.O();
            if (resizeChanged || sizeObserverValue == empty) {
                sizeObserverValue = new TerminalSizeObserver(cellSize, onResize, containerSize, lastSize, scrolledAway,
                        scrollToEndTick, 0);
                composer.j0(sizeObserverValue);
            }
            h1.q_2 sizedModifier = androidx.compose.ui.layout.a_2.e(backgroundModifier, (kotlin.jvm.functions.Function1) sizeObserverValue);
            // True when the onInputBytes slot reads 'changed' (131072).
            int inputChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
            Object keyHandlerValue = composer.O();
            if (inputChanged != 0 || keyHandlerValue == empty) {
                keyHandlerValue = new f1.a_2(1, onInputBytes);
                composer.j0(keyHandlerValue);
            }
            h1.q_2 focusModifier = androidx.compose.foundation.a_2.i(
                    androidx.compose.ui.input.key.a_2.b(sizedModifier, (kotlin.jvm.functions.Function1) keyHandlerValue), true, null);
            e2.p0 boxPolicy = t.l_2.d(h1.c_2.d, false);
            int compositeKey = Long.hashCode(composer.T);
            v0.k1_2 locals = composer.l();
            h1.q_2 materialized = h1.a_2.c(focusModifier, composer);
            g2.j_2.a.getClass();
            g2.c0_2 nodeFactory = g2.i_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(boxPolicy, g2.i_2.e, composer);
            v0.b_2.y(locals, g2.i_2.d, composer);
            g2.h_2 setCompositeKey = g2.i_2.f;
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), compositeKey)) {
                support.ObjectSupport.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            v0.b_2.y(materialized, g2.i_2.c, composer);
            TerminalSelection currentSelection = (TerminalSelection) selection.getValue();
            boolean tapChanged = composer.f(selection) | (dirty & 0xe000000) == 67108864;
            Object tapHandlerValue = composer.O();
            if (tapChanged || tapHandlerValue == empty) {
                tapHandlerValue = new a0.i1_2(3, onCopy, selection);
                composer.j0(tapHandlerValue);
            }
            h1.q_2 tapModifier = a2.l0_2.b(fillMaxSize, currentSelection, (PointerInputEventHandler) tapHandlerValue);
            // Pointer input restarts when the row count, column count or cell size changes.
            Object[] gestureKeys = {rowCount, columns, cellSize};
            boolean gestureChanged = composer.f(listState) | composer.f(cellSize) | composer.d(rowCount)
                    | composer.d(columns) | composer.f(horizontalScroll) | composer.f(selection)
                    | composer.h(selectableRows);
            Object gestureValue = composer.O();
            if (gestureChanged || gestureValue == empty) {
                gestureValue = new SelectionGestureHandler(selectableRows, columns, listState, cellSize, rowCount,
                        horizontalScroll, selection);
                composer.j0(gestureValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) gestureValue;
            h1.q_2 listModifier = n6.a_2.I(androidx.compose.ui.input.nestedscroll.a_2.a(
                    tapModifier.d(new SuspendPointerInputElement(null, null, gestureKeys, handler, 3)),
                    scrollConnection, null), horizontalScroll, false);
            // The 0x1c00 and 0x380 tests are the terminalFont and fontSize slots, so a font or
            // size change rebuilds the row content.
            boolean contentInputsChanged = composer.h(terminalState) | composer.h(transcriptRows)
                    | (dirty & 0x1c00) == 2048 | (dirty & 0x380) == 256 | composer.h(scrollbackRows)
                    | composer.h(screenRows);
            Object rowsContentValue = composer.O();
            if (contentInputsChanged || rowsContentValue == empty) {
                TerminalRowsContent rowsContent = new TerminalRowsContent(terminalState, transcriptRows,
                        scrollbackRows, screenRows, terminalFont, fontSize);
                composer.j0(rowsContent);
                rowsContentValue = rowsContent;
            }
            o0.a_2.a(0, 444, null, listModifier, (kotlin.jvm.functions.Function1) rowsContentValue, null, flingBehavior, null, null,
                    listState, composer, false);
            TerminalSelection overlaySelection = (TerminalSelection) selection.getValue();
            v.l_2 layoutInfo = listState.g();
            float cellWidth = ((Number) cellSize.d).floatValue();
            float scrollOffset = horizontalScroll.a.h();
            kotlin.Pair menuContainer = (kotlin.Pair) containerSize.getValue();
            boolean startDragChanged = composer.f(listState) | composer.f(cellSize) | composer.d(rowCount)
                    | composer.d(columns) | composer.f(horizontalScroll) | composer.f(selection);
            Object startDragValue = composer.O();
            if (startDragChanged || startDragValue == empty) {
                startDragValue = new HandleDragLambda(columns, listState, cellSize, rowCount, horizontalScroll,
                        selection, 0);
                composer.j0(startDragValue);
            }
            kotlin.jvm.functions.Function1 onStartHandleDrag = (kotlin.jvm.functions.Function1) startDragValue;
            boolean endDragChanged = composer.f(listState) | composer.f(cellSize) | composer.d(rowCount)
                    | composer.d(columns) | composer.f(horizontalScroll) | composer.f(selection);
            Object endDragValue = composer.O();
            if (endDragChanged || endDragValue == empty) {
                endDragValue = new HandleDragLambda(columns, listState, cellSize, rowCount, horizontalScroll,
                        selection, 1);
                composer.j0(endDragValue);
            }
            kotlin.jvm.functions.Function1 onEndHandleDrag = (kotlin.jvm.functions.Function1) endDragValue;
            boolean copyChanged = composer.f(selection) | composer.h(selectableRows) | composer.h(coroutineScope)
                    | composer.h(clipboard);
            Object copyValue = composer.O();
            if (copyChanged || copyValue == empty) {
                copyValue = new m.g0_2(selectableRows, coroutineScope, selection, clipboard, 4);
                composer.j0(copyValue);
            }
            kotlin.jvm.functions.Function0 copySelection = (kotlin.jvm.functions.Function0) copyValue;
            boolean clearChanged = composer.f(selection);
            Object clearValue = composer.O();
            if (clearChanged || clearValue == empty) {
                clearValue = new a0.e0_2(selection, 13);
                composer.j0(clearValue);
            }
            // Shifts the copyLabel and clearLabel slots of dirty1 (bits 4-9) up to bits 22-27.
            // That is slots 7 and 8 of SelectionOverlay, its copyLabel and clearLabel.
            SelectionOverlay(overlaySelection, selectableRows, columns, layoutInfo, cellWidth, scrollOffset,
                    menuContainer, copyLabel, clearLabel, onStartHandleDrag, onEndHandleDrag, copySelection,
                    (kotlin.jvm.functions.Function0) clearValue,
                    androidx.compose.foundation.layout.a_2.a.b().d(new ZIndexElement()), composer,
                    dirty1 << 18 & 0xfc00000);
            composer.p(true);
        } else {
            // On a skipped pass the caller's callbacks are handed on as given, with no defaults
            // applied.
            composer.U();
            scrollCallback = onScrollRequest;
            pasteCallback = onPaste;
        }
        // The recomposer receives the original changed and defaults, so the next call applies the
        // same defaulting again.
        v0.p1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ContentRecomposer(terminalState, transcript, fontSize, terminalFont, onResize, onInputBytes,
                    scrollRequest, scrollCallback, onCopy, pasteCallback, scrollLocked, copyLabel, clearLabel, modifier,
                    changed, defaults);
        }
    }

    // Maps a pointer position to the row of the list item under it and the column under the pointer.
    public static final TerminalSelectionPoint visibleCellRange(v.s_2 listState, kotlin.Pair cellSize, int rowCount,
            int columns, o.m1_2 horizontalScroll, long position) {
        v.l_2 layoutInfo = listState.g();
        float cellWidth = ((Number) cellSize.d).floatValue();
        float scrollOffset = horizontalScroll.a.h();
        Object visibleItems = layoutInfo.k;
        // Returns null when nothing is laid out, when there are no rows or columns, or when
        // cellWidth is not positive.
        if (!((List) visibleItems).isEmpty() && rowCount > 0 && columns > 0 && !(cellWidth <= 0.0F)) {
            Iterator iterator = ((Iterable) visibleItems).iterator();
            Object found;
            float itemTop;
            float itemBottom;
            int yBits;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
                v.m_2 item = (v.m_2) found;
                itemTop = item.j;
                itemBottom = item.k + itemTop;
                yBits = (int) (position & 0xffffffffL);
            } while (!(Float.intBitsToFloat(yBits) >= itemTop) || !(Float.intBitsToFloat(yBits) < itemBottom));
            v.m_2 hit = (v.m_2) found;
            // When y falls between or outside items, a point above the first visible item takes
            // that item, and anything else takes the last one.
            if (hit == null) {
                if (Float.intBitsToFloat((int) (position & 0xffffffffL)) < ((v.m_2) x5.l_2.X((List) visibleItems)).j) {
                    hit = (v.m_2) x5.l_2.X((List) visibleItems);
                } else {
                    hit = (v.m_2) x5.l_2.d0((List) visibleItems);
                }
            }
            float x = Float.intBitsToFloat((int) (position >> 32));
            TerminalSelectionPoint columnPoint;
            if (columns > 0 && !(cellWidth <= 0.0F)) {
                // Example: x 35, scrollOffset 10 and cellWidth 9 give floor(45 / 9) = 5. The
                // bounds passed are 0 and columns, not columns - 1.
                int columnIndex = (int) (float) Math.floor((x + scrollOffset) / cellWidth);
                int rowIndex = (int) (float) Math.floor(0.0F);
                columnPoint = new TerminalSelectionPoint(p.d_2.j(rowIndex, 0, 0), p.d_2.j(columnIndex, 0, columns));
            } else {
                columnPoint = null;
            }
            if (columnPoint != null) {
                int column = columnPoint.column;
                // The row is the list index of the item hit, bounded to 0..rowCount - 1.
                return new TerminalSelectionPoint(p.d_2.j(hit.a, 0, rowCount - 1), column);
            }
            return null;
        }
        return null;
    }

    public static final void EdgeHandle(boolean isStart, long position, kotlin.jvm.functions.Function1 onDrag, v0.r_2 composer,
            int changed) {
        composer.a0(-2053865309);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(isStart) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(position) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onDrag) ? 256 : 128;
        }
        if (dev.sytevio.relaycat.R(dirty & 1, (dirty & 0x93) != 146)) {
            v0.w0_2 positionRef = v0.b_2.x(new n1.b_2(position), composer);
            // True when the position slot reads 'changed' (32). Only then is a new offset lambda
            // made.
            int positionChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object offsetValue = composer.O();
            v0.s0_2 empty = v0.n_2.a;
            if (positionChanged != 0 || offsetValue == empty) {
                offsetValue = new a0.e_2(2, position);
                composer.j0(offsetValue);
            }
            // The box is handleSize square. SelectionOverlay converts the same handleSize through
            // density to center it, so both places must use one value.
            h1.q_2 handleModifier = androidx.compose.foundation.layout.d_2.k(
                    androidx.compose.foundation.layout.c_2.c((kotlin.jvm.functions.Function1) offsetValue), handleSize);
            // The drag handler depends on onDrag and the position holder, not on the raw position,
            // so a moving handle keeps the same handler.
            boolean dragChanged = (dirty & 0x380) == 256 | composer.f(positionRef);
            Object dragValue = composer.O();
            if (dragChanged || dragValue == empty) {
                dragValue = new a0.i1_2(4, onDrag, positionRef);
                composer.j0(dragValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) dragValue;
            h1.q_2 dragModifier = a2.l0_2.b(handleModifier, kotlin.Unit.INSTANCE, handler);
            e2.p0 boxPolicy = t.l_2.d(h1.c_2.h, false);
            int compositeKey = Long.hashCode(composer.T);
            v0.k1_2 locals = composer.l();
            h1.q_2 materialized = h1.a_2.c(dragModifier, composer);
            g2.j_2.a.getClass();
            g2.c0_2 nodeFactory = g2.i_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(boxPolicy, g2.i_2.e, composer);
            v0.b_2.y(locals, g2.i_2.d, composer);
            g2.h_2 setCompositeKey = g2.i_2.f;
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), compositeKey)) {
                support.ObjectSupport.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            v0.b_2.y(materialized, g2.i_2.c, composer);
            // The start handle and end handle shift their stem by opposite amounts, 12 and -12.
            float stemOffset = isStart ? 12 : -12;
            h1.n_2 base = h1.n_2.a;
            h1.q_2 stem = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.o(
                    androidx.compose.foundation.layout.c_2.e(base, 0.0F, stemOffset, 1), 3), 24);
            long handleColor = SelectionColors.handle;
            t.l_2.a(androidx.compose.foundation.a_2.b(stem, handleColor, z.e_2.a(2)), composer, 0);
            h1.q_2 knob = androidx.compose.foundation.layout.d_2.k(base, 14);
            z.d_2 circle = z.e_2.a;
            t.l_2.a(a.a_2.n(androidx.compose.foundation.a_2.b(knob, handleColor, circle), 1,
                    o1.r_2.b(0.85F, o1.r_2.d), circle), composer, 0);
            composer.p(true);
        } else {
            composer.U();
        }
        v0.p1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new EdgeHandleRecomposer(isStart, position, onDrag, changed);
        }
    }

    public static final void SelectionMenu(n1.b_2 anchor, kotlin.Pair containerSize, String copyLabel,
            String clearLabel, kotlin.jvm.functions.Function0 onCopy, kotlin.jvm.functions.Function0 onClear, v0.r_2 composer, int changed) {
        composer.a0(-856692223);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(anchor) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(containerSize) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(copyLabel) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(clearLabel) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onCopy) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onClear) ? 131072 : 65536;
        }
        v0.p1_2 scope;
        SelectionMenuRecomposer recomposer;
        if (dev.sytevio.relaycat.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            // A null anchor draws nothing. The recomposer is still registered before returning.
            if (anchor == null) {
                scope = composer.t();
                if (scope != null) {
                    recomposer = new SelectionMenuRecomposer(anchor, containerSize, copyLabel, clearLabel, onCopy,
                            onClear, changed, 0);
                    scope.d = recomposer;
                    return;
                }
                return;
            }
            long anchorPosition = anchor.a;
            d3.c_2 density = (d3.c_2) composer.j(h2.u1_2.h);
            float menuWidth = 132;
            float menuHeight = 34;
            float menuWidthPx = density.C(menuWidth);
            float menuHeightPx = density.C(menuHeight);
            float marginPx = density.C(6);
            float containerWidth = ((Number) containerSize.d).intValue();
            float margins = 2 * marginPx;
            float minWidth = menuWidthPx + margins;
            // Width and height are raised to at least menu size plus both margins, so the lower
            // bound below never exceeds the upper one.
            float availableWidth = containerWidth < minWidth ? minWidth : containerWidth;
            float containerHeight = ((Number) containerSize.e).intValue();
            float minHeight = menuHeightPx + margins;
            float availableHeight = containerHeight < minHeight ? minHeight : containerHeight;
            float anchorX = Float.intBitsToFloat((int) (anchorPosition >> 32));
            float halfWidth = menuWidthPx / 2.0F;
            // Example: menuWidthPx 264, marginPx 12 and width 1000 give center bounds 144..856, so
            // an anchor at x 20 yields 144.
            float centerX = p.d_2.i(anchorX, halfWidth + marginPx, availableWidth - halfWidth - marginPx);
            int anchorYBits = (int) (0xffffffffL & anchorPosition);
            float aboveTop = Float.intBitsToFloat(anchorYBits) - menuHeightPx - marginPx;
            float belowTop = Float.intBitsToFloat(anchorYBits) + marginPx;
            // The menu goes above the anchor when its top would stay below the margin, and below
            // the anchor otherwise. Example: anchor y 50, menuHeightPx 68 and marginPx 12 give
            // aboveTop -30, so belowTop 62 is used. It is then bounded to 12..availableHeight -
            // 80.
            float top = p.d_2.i(!(aboveTop > marginPx) ? belowTop : aboveTop, marginPx,
                    availableHeight - menuHeightPx - marginPx);
            boolean offsetChanged = composer.c(centerX) | composer.c(menuWidthPx) | composer.c(top);
            Object offsetValue = composer.O();
            if (offsetChanged || offsetValue == v0.n_2.a) {
                offsetValue = new MenuOffsetLambda(centerX, menuWidthPx, top);
                composer.j0(offsetValue);
            }
            h1.q_2 menuModifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.o(
                    androidx.compose.foundation.layout.c_2.c((kotlin.jvm.functions.Function1) offsetValue), menuWidth), menuHeight);
            long menuColor = o1.g0_2.d(4076337143L);
            float cornerRadius = 18;
            h1.q_2 filled = androidx.compose.foundation.a_2.b(menuModifier, menuColor, z.e_2.a(cornerRadius));
            float borderWidth = (float) 0.5;
            h1.q_2 bordered = a.a_2.n(filled, borderWidth, o1.r_2.b(0.5F, o1.r_2.d), z.e_2.a(cornerRadius));
            h1.g_2 centerVertically = h1.c_2.n;
            t.q0_2 rowPolicy = t.p0.a(t.i_2.a, centerVertically, composer, 48);
            int compositeKey = Long.hashCode(composer.T);
            v0.k1_2 locals = composer.l();
            h1.q_2 materialized = h1.a_2.c(bordered, composer);
            g2.j_2.a.getClass();
            g2.c0_2 nodeFactory = g2.i_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(rowPolicy, g2.i_2.e, composer);
            v0.b_2.y(locals, g2.i_2.d, composer);
            g2.h_2 setCompositeKey = g2.i_2.f;
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), compositeKey)) {
                support.ObjectSupport.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            v0.b_2.y(materialized, g2.i_2.c, composer);
            h1.n_2 base = h1.n_2.a;
            h1.q_2 copyWeight = t.r0_2.a(base);
            int shifted = dirty >> 9;
            // Moves the copyLabel slot (bits 7-9) to slot 0 and the onCopy slot (bits 13-15) to
            // slot 1 of MenuItem. The clear item below does the same from bits 10-12 and 16-18.
            MenuItem(copyLabel, onCopy, copyWeight, composer, dirty >> 6 & 0xe | shifted & 0x70);
            t.l_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.foundation.layout.d_2.o(base, borderWidth), 1.0F), o1.r_2.b(0.16F, o1.r_2.b),
                    o1.g0_2.a), composer, 6);
            MenuItem(clearLabel, onClear, t.r0_2.a(base), composer, shifted & 0xe | dirty >> 12 & 0x70);
            composer.p(true);
        } else {
            composer.U();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        recomposer = new SelectionMenuRecomposer(anchor, containerSize, copyLabel, clearLabel, onCopy, onClear,
                changed, 1);
        scope.d = recomposer;
    }

    public static final void MenuItem(String label, kotlin.jvm.functions.Function0 onClick, h1.q_2 modifier, v0.r_2 composer, int changed) {
        composer.a0(-1422432876);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        if (dev.sytevio.relaycat.R(dirty & 1, (dirty & 0x93) != 146)) {
            h1.q_2 clickable = androidx.compose.foundation.a_2.f(
                    androidx.compose.foundation.layout.d_2.c(modifier, 1.0F), false, null, null, onClick, 15);
            e2.p0 boxPolicy = t.l_2.d(h1.c_2.h, false);
            int compositeKey = Long.hashCode(composer.T);
            v0.k1_2 locals = composer.l();
            h1.q_2 materialized = h1.a_2.c(clickable, composer);
            g2.j_2.a.getClass();
            g2.c0_2 nodeFactory = g2.i_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(boxPolicy, g2.i_2.e, composer);
            v0.b_2.y(locals, g2.i_2.d, composer);
            g2.h_2 setCompositeKey = g2.i_2.f;
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), compositeKey)) {
                support.ObjectSupport.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            v0.b_2.y(materialized, g2.i_2.c, composer);
            o3_2.b(label, null, o1.g0_2.d(4279769112L), n6.a_2.t(14), v2.t_2.i, null, 0L, null, 0L, 0, false, 1, 0,
                    null, composer, dirty & 0xe | 0x186180, 24576, 245674);
            composer.p(true);
        } else {
            composer.U();
        }
        v0.p1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new l3_2(label, onClick, modifier, changed, 9);
        }
    }

    public static final void SelectionOverlay(TerminalSelection selection, List rows, int columns,
            v.l_2 layoutInfo, float cellWidth, float scrollOffset, kotlin.Pair containerSize, String copyLabel,
            String clearLabel, kotlin.jvm.functions.Function1 onStartHandleDrag, kotlin.jvm.functions.Function1 onEndHandleDrag, kotlin.jvm.functions.Function0 onCopy, kotlin.jvm.functions.Function0 onClear,
            h1.q_2 modifier, v0.r_2 composer, int changed) {
        composer.a0(1987802139);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(selection) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(rows) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.d(columns) ? 256 : 128;
        }
        int modifierUnchanged = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(layoutInfo) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.c(cellWidth) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.c(scrollOffset) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.f(containerSize) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.f(copyLabel) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.f(clearLabel) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.h(onStartHandleDrag) ? 536870912 : 268435456;
        }
        int dirty1 = (composer.h(onEndHandleDrag) ? 4 : 2) | (composer.h(onCopy) ? 32 : 16)
                | (composer.h(onClear) ? 256 : 128) | (composer.f(modifier) ? 2048 : modifierUnchanged);
        SelectionOverlayRecomposer recomposer;
        v0.p1_2 scope;
        if (dev.sytevio.relaycat.R(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            // No selection draws nothing. Every early return still registers a recomposer.
            if (selection == null) {
                scope = composer.t();
                if (scope != null) {
                    recomposer = new SelectionOverlayRecomposer(selection, rows, columns, layoutInfo, cellWidth,
                            scrollOffset, containerSize, copyLabel, clearLabel, onStartHandleDrag, onEndHandleDrag,
                            onCopy, onClear, modifier, changed, 0);
                    scope.d = recomposer;
                    return;
                }
                return;
            }
            // With no rows, no columns or no cell width there is nothing to place, so nothing is
            // drawn.
            if (rows.isEmpty() || columns <= 0 || cellWidth <= 0.0F) {
                scope = composer.t();
                if (scope != null) {
                    recomposer = new SelectionOverlayRecomposer(selection, rows, columns, layoutInfo, cellWidth,
                            scrollOffset, containerSize, copyLabel, clearLabel, onStartHandleDrag, onEndHandleDrag,
                            onCopy, onClear, modifier, changed, 1);
                    scope.d = recomposer;
                    return;
                }
                return;
            }
            TerminalSelectionPoint first = selection.start;
            TerminalSelectionPoint second = selection.end;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first, "lhs");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(second, "rhs");
            int firstRow = first.row;
            int secondRow = second.row;
            int order;
            // Points are ordered by row, then column. range.start is never after range.end,
            // whichever way the drag went.
            if (firstRow != secondRow) {
                order = kotlin.jvm.internal.Intrinsics.compare(firstRow, secondRow);
            } else {
                int firstColumn = first.column;
                int secondColumn = second.column;
                order = firstColumn != secondColumn ? kotlin.jvm.internal.Intrinsics.compare(firstColumn, secondColumn) : 0;
            }
            TerminalSelectionRange range;
            if (order <= 0) {
                range = new TerminalSelectionRange(first, second);
            } else {
                range = new TerminalSelectionRange(second, first);
            }
            // A handle position is null when its row is not among the visible items. That handle
            // is then not drawn.
            n1.b_2 startPosition = handlePosition(range.start, layoutInfo, cellWidth, scrollOffset);
            n1.b_2 endPosition = handlePosition(range.end, layoutInfo, cellWidth, scrollOffset);
            float handleSizePx = ((d3.c_2) composer.j(h2.u1_2.h)).C(handleSize);
            e2.p0 boxPolicy = t.l_2.d(h1.c_2.d, false);
            int compositeKey = Long.hashCode(composer.T);
            v0.k1_2 locals = composer.l();
            h1.q_2 materialized = h1.a_2.c(modifier, composer);
            g2.j_2.a.getClass();
            g2.c0_2 nodeFactory = g2.i_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(boxPolicy, g2.i_2.e, composer);
            v0.b_2.y(locals, g2.i_2.d, composer);
            g2.h_2 setCompositeKey = g2.i_2.f;
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), compositeKey)) {
                support.ObjectSupport.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            v0.b_2.y(materialized, g2.i_2.c, composer);
            h1.q_2 fill = androidx.compose.foundation.layout.a_2.a.b();
            boolean highlightChanged = composer.h(layoutInfo) | composer.h(rows) | (dirty & 0x380) == 256
                    | composer.f(selection) | (dirty & 0xe000) == 16384 | (dirty & 0x70000) == 131072;
            Object highlightValue = composer.O();
            if (highlightChanged || highlightValue == v0.n_2.a) {
                SelectionHighlightDrawer highlightDrawer = new SelectionHighlightDrawer(layoutInfo, rows, columns,
                        selection, cellWidth, scrollOffset);
                composer.j0(highlightDrawer);
                highlightValue = highlightDrawer;
            }
            n6.a_2.a(fill, (kotlin.jvm.functions.Function1) highlightValue, composer, 0);
            if (startPosition == null) {
                composer.Z(1566295429);
                composer.p(false);
            } else {
                composer.Z(1566295430);
                long packed = startPosition.a;
                float x = Float.intBitsToFloat((int) (packed >> 32));
                // Subtracting half the handle size on both axes puts the handle box's center on
                // the point.
                float halfHandle = handleSizePx / 2.0F;
                float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) - halfHandle;
                // Moves the onStartHandleDrag slot (bits 28-30) down to slot 2 of EdgeHandle. The
                // 6 marks isStart as fixed, since the literal true never changes.
                EdgeHandle(true, (long) Float.floatToRawIntBits(x - halfHandle) << 32
                        | Float.floatToRawIntBits(y) & 0xffffffffL, onStartHandleDrag, composer,
                        dirty >> 21 & 0x380 | 6);
                composer.p(false);
            }
            if (endPosition == null) {
                composer.Z(1566566214);
            } else {
                composer.Z(1566566215);
                long packed = endPosition.a;
                float x = Float.intBitsToFloat((int) (packed >> 32));
                float halfHandle = handleSizePx / 2.0F;
                float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) - halfHandle;
                // Moves the onEndHandleDrag slot (slot 0 of dirty1) up to slot 2 of EdgeHandle.
                // The 6 marks the literal false as fixed.
                EdgeHandle(false, (long) Float.floatToRawIntBits(x - halfHandle) << 32
                        | Float.floatToRawIntBits(y) & 0xffffffffL, onEndHandleDrag, composer,
                        dirty1 << 6 & 0x380 | 6);
            }
            composer.p(false);
            // The menu follows the end handle and falls back to the start handle. With both
            // off-screen the anchor is null and no menu shows.
            n1.b_2 menuAnchor = endPosition == null ? startPosition : endPosition;
            kotlin.Pair menuContainer;
            // Without a measured container, the packed width (high 32 bits) and height (low 32
            // bits) from layoutInfo.g() are used.
            if (containerSize == null) {
                Integer width = (int) (layoutInfo.g() >> 32);
                Integer height = (int) (layoutInfo.g() & 0xffffffffL);
                menuContainer = new kotlin.Pair(width, height);
            } else {
                menuContainer = containerSize;
            }
            int shifted = dirty1 << 9;
            // Maps copyLabel and clearLabel (bits 22-27) to SelectionMenu slots 2-3, and onCopy
            // and onClear (dirty1 slots 1-2) to slots 4-5. Changing the parameter order on either
            // side breaks this bit mapping.
            SelectionMenu(menuAnchor, menuContainer, copyLabel, clearLabel, onCopy, onClear, composer,
                    dirty >> 15 & 0x1f80 | shifted & 0xe000 | shifted & 0x70000);
            composer.p(true);
        } else {
            composer.U();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        recomposer = new SelectionOverlayRecomposer(selection, rows, columns, layoutInfo, cellWidth, scrollOffset,
                containerSize, copyLabel, clearLabel, onStartHandleDrag, onEndHandleDrag, onCopy, onClear, modifier,
                changed, 2);
        scope.d = recomposer;
    }

    public static final void drawSpan(r2.d_2 builder, TerminalSemanticDisplayCell cell, PaletteState palette) {
        int width = cell.width;
        boolean inverse = cell.inverse;
        // Zero-width cells add no text and no style.
        if (width == 0) {
            return;
        }
        TerminalColor paletteForeground = palette.foreground;
        long foregroundFallback = defaultForeground;
        // In inverse mode the colors come from the palette defaults, not the cell's own colors.
        // The palette foreground becomes the background and the palette background becomes the
        // text color.
        long inverseBackground = resolveColor(paletteForeground, palette, foregroundFallback);
        TerminalColor paletteBackground = palette.background;
        long backgroundFallback = defaultBackground;
        long foreground = resolveColor(paletteBackground, palette, backgroundFallback);
        if (!inverse) {
            foreground = resolveColor(cell.foreground, palette, foregroundFallback);
        }
        long background = !inverse ? resolveColor(cell.background, palette, backgroundFallback) : inverseBackground;
        // Dim text uses factor 0.72 on the resolved foreground.
        long textColor = cell.dim ? o1.r_2.b(0.72F, foreground) : foreground;
        v2.t_2 weight = cell.bold ? v2.t_2.k : v2.t_2.h;
        int fontStyle = cell.italic ? 1 : 0;
        c3.l_2 decoration = cell.underline ? c3.l_2.c : c3.l_2.b;
        int styleIndex = builder.e(new r2.f0_2(textColor, 0L, weight, new v2.p_2(fontStyle), null, null, null, 0L,
                null, null, null, background, decoration, null, 59378));
        // builder.d(styleIndex) sits in finally, so it is reached even when appending throws.
        try {
            String text = cell.text;
            // An empty cell appends one space, so it still takes a column and shows its
            // background.
            builder.a(text.length() == 0 ? " " : text);
        } finally {
            builder.d(styleIndex);
        }
    }

    // Measures the largest per-character cell over sample strings, in regular and bold style.
    public static final kotlin.Pair measureCell(double fontSize, TerminalFont terminalFont, v0.r_2 composer,
            int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(terminalFont, "terminalFont");
        v2.i_2 fontResolver = (v2.i_2) composer.j(h2.u1_2.k);
        d3.c_2 density = (d3.c_2) composer.j(h2.u1_2.h);
        d3.m_2 layoutDirection = (d3.m_2) composer.j(h2.u1_2.n);
        boolean measurerChanged = composer.f(fontResolver) | composer.f(density)
                | composer.d(layoutDirection.ordinal()) | composer.d(8);
        Object measurerValue = composer.O();
        v0.s0_2 empty = v0.n_2.a;
        if (measurerChanged || measurerValue == empty) {
            measurerValue = new r2.m0(fontResolver, density, layoutDirection);
            composer.j0(measurerValue);
        }
        r2.m0 measurer = (r2.m0) measurerValue;
        int fontSizeChanged;
        fontSizeCheck: {
            // When the caller left the fontSize slot unmarked, the stored value is compared.
            // Otherwise the caller's flag (4 = changed) decides. The font slot is handled the same
            // way below.
            if ((changed & 0xe ^ 6) > 4) {
                Object previousFontSize = composer.G();
                if (!(previousFontSize instanceof Double) || fontSize != ((Number) previousFontSize).doubleValue()) {
                    composer.k0(fontSize);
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
        int keysChanged = fontSizeChanged | ((changed & 0x70 ^ 0x30) > 32 && composer.d(terminalFont.ordinal())
                || (changed & 0x30) == 32 ? 1 : 0);
        Object measured = composer.O();
        if (keysChanged != 0 || measured == empty) {
            r2.o0_2[] styles = new r2.o0_2[2];
            v2.j_2 fontFamily = terminalFontFamily(terminalFont);
            long textSize = n6.a_2.z((float) fontSize, 4294967296L);
            // The line height is 1.22 times the font size, for example 14 gives 17.08.
            long lineHeight = n6.a_2.z((float) (fontSize * 1.22), 4294967296L);
            r2.o0_2 regular = new r2.o0_2(0L, textSize, null, fontFamily, 0L, 0, lineHeight, 16646109);
            // Every sample is 80 characters long: 80 digits, 80 of each line character, and 10
            // repeats of the 8 corner characters. Width divided by length gives the width per
            // character.
            List samples = x5.k_2.w0(new String[]{t6.q_2.Y(80, "0"), t6.q_2.Y(80, "\u2500"), t6.q_2.Y(80, "\u2502"),
                    t6.q_2.Y(10, "\u250c\u2510\u2514\u2518\u256d\u256e\u2570\u256f")});
            v2.t_2 bold = v2.t_2.k;
            styles[0] = regular;
            styles[1] = r2.o0_2.a(regular, 0L, 0L, bold, null, 0L, 0L, null, 16777211);
            // Starting at 1.0 keeps both results at least 1 even if a measurement returns 0.
            float maxCellWidth = 1.0F;
            float maxCellHeight = 1.0F;
            for (r2.o0_2 style : (List<r2.o0_2>) x5.k_2.w0(styles)) {
                for (String sample : (List<String>) samples) {
                    long constraints = d3.b_2.b(0, 0, 15);
                    d3.m_2 direction = measurer.c;
                    d3.c_2 measureDensity = measurer.b;
                    v2.i_2 resolver = measurer.a;
                    r2.g_2 text = new r2.g_2(sample);
                    d1.n_2 cache = measurer.d;
                    x5.q_2 noPlaceholders = x5.q_2.d;
                    r2.j0_2 input = new r2.j0_2(text, style, noPlaceholders, Integer.MAX_VALUE, false, 1,
                            measureDensity, direction, resolver, constraints);
                    r2.k0_2 cached = null;
                    cacheLookup: {
                        if (cache != null) {
                            r2.j_2 cacheKey = new r2.j_2(input);
                            j.t_2 lru = (j.t_2) cache.e;
                            r2.k0_2 hit;
                            if (lru != null) {
                                hit = (r2.k0_2) lru.a(cacheKey);
                            } else {
                                if (!kotlin.jvm.internal.Intrinsics.areEqual((r2.j_2) cache.f, cacheKey)) {
                                    break cacheLookup;
                                }
                                hit = (r2.k0_2) cache.g;
                            }
                            if (hit != null && !hit.b.a.b()) {
                                cached = hit;
                            }
                        }
                    }
                    r2.k0_2 result;
                    if (cached != null) {
                        r2.o_2 paragraph = cached.b;
                        int paragraphWidth = (int) (float) Math.ceil(paragraph.d);
                        long layoutSize = d3.b_2.d(constraints, (int) (float) Math.ceil(paragraph.e) & 0xffffffffL
                                | (long) paragraphWidth << 32);
                        result = new r2.k0_2(input, paragraph, layoutSize);
                    } else {
                        r2.o0_2 resolvedStyle = r2.e0_2.h(style, direction);
                        c4.a_2 intrinsics = new c4.a_2(text, resolvedStyle, noPlaceholders, measureDensity, resolver);
                        int maxWidth = d3.a_2.j(constraints);
                        int availableWidth = Integer.MAX_VALUE;
                        if (maxWidth != Integer.MAX_VALUE) {
                            availableWidth = p.d_2.j((int) (float) Math.ceil(intrinsics.c()), maxWidth,
                                    Integer.MAX_VALUE);
                        }
                        long paragraphConstraints = y1.c_2.s(0, availableWidth, 0, d3.a_2.g(constraints));
                        r2.o_2 paragraph = new r2.o_2(intrinsics, paragraphConstraints, Integer.MAX_VALUE, 1);
                        int paragraphWidth = (int) (float) Math.ceil(paragraph.d);
                        long layoutSize = d3.b_2.d(constraints, (int) (float) Math.ceil(paragraph.e) & 0xffffffffL
                                | (long) paragraphWidth << 32);
                        result = new r2.k0_2(input, paragraph, layoutSize);
                        if (cache != null) {
                            j.t_2 lru = (j.t_2) cache.e;
                            if (lru != null) {
                                lru.b(new r2.j_2(input), result);
                            } else {
                                cache.f = new r2.j_2(input);
                                cache.g = result;
                            }
                        }
                    }
                    long measuredSize = result.c;
                    float measuredWidth = (int) (measuredSize >> 32);
                    int length = sample.length();
                    // Keeps the division defined for an empty sample.
                    if (length < 1) {
                        length = 1;
                    }
                    // Example: a sample measured 720 wide over 80 characters gives 9.0. The
                    // largest value over regular and bold styles wins. Height is the whole line
                    // height.
                    maxCellWidth = Math.max(maxCellWidth, measuredWidth / length);
                    maxCellHeight = Math.max(maxCellHeight, (int) (measuredSize & 0xffffffffL));
                }
            }
            Float cellWidth = maxCellWidth;
            Float cellHeight = maxCellHeight;
            measured = new kotlin.Pair(cellWidth, cellHeight);
            composer.j0(measured);
        }
        return (kotlin.Pair) measured;
    }

    /**
     * Keeps only width and text of each cell, in the same order.
     */
    public static final ArrayList toSelectableCells(TerminalSemanticDisplayRow displayRow) {
        ArrayList cells = displayRow.cells;
        int capacity = x5.m_2.S(cells);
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
     * DefaultColor gives fallback. Rgb channels are passed with bounds 0..255. IndexedColor goes
     * through the palette. Any other TerminalColor subtype ends in the throw.
     */
    public static final long resolveColor(TerminalColor color, PaletteState palette, long fallback) {
        DefaultColor defaultColor = DefaultColor.INSTANCE;
        if (kotlin.jvm.internal.Intrinsics.areEqual(color, defaultColor)) {
            return fallback;
        }
        if (color instanceof Rgb) {
            Rgb rgb = (Rgb) color;
            return o1.g0_2.e(p.d_2.j(rgb.red, 0, 255), p.d_2.j(rgb.green, 0, 255), p.d_2.j(rgb.blue, 0, 255));
        }
        if (!(color instanceof IndexedColor)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        ArrayList paletteColors = palette.colors;
        int index = ((IndexedColor) color).index;
        TerminalColor override = (TerminalColor) x5.l_2.Z(index, paletteColors);
        // A palette entry is followed only when it is not equal to the color being resolved, so an
        // index that maps to itself falls through to the standard table.
        if (override != null && !override.equals(color)) {
            return resolveColor(override, palette, fallback);
        }
        TerminalColor standard = TerminalColors.forIndex(index);
        if (standard instanceof Rgb) {
            Rgb rgb = (Rgb) standard;
            return o1.g0_2.e(p.d_2.j(rgb.red, 0, 255), p.d_2.j(rgb.green, 0, 255), p.d_2.j(rgb.blue, 0, 255));
        }
        if (!standard.equals(defaultColor) && !(standard instanceof IndexedColor)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // A standard entry that is DefaultColor or IndexedColor yields defaultForeground, not the
        // given fallback.
        return defaultForeground;
    }

    /**
     * Chosen by ordinal: 0 and 1 load the bundled fonts, 2 uses v2.j_2.f, and anything else
     * throws. Reordering TerminalFont constants changes the mapping.
     */
    public static final v2.j_2 terminalFontFamily(TerminalFont terminalFont) {
        int ordinal = terminalFont.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return v2.j_2.f;
            }
            v2.y_2[] fonts = {p.d_2.a(R.font.ibm_plex_mono_regular)};
            return new v2.m_2(x5.k_2.w0(fonts));
        }
        v2.y_2[] fonts = {p.d_2.a(R.font.jetbrains_mono_regular)};
        return new v2.m_2(x5.k_2.w0(fonts));
    }

    /**
     * Returns null when point.row is not a visible item index.
     */
    public static final n1.b_2 handlePosition(TerminalSelectionPoint point, v.l_2 layoutInfo, float cellWidth,
            float scrollOffset) {
        Iterator iterator = ((Iterable) layoutInfo.k).iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (((v.m_2) found).a != point.row);
        v.m_2 item = (v.m_2) found;
        if (item == null) {
            return null;
        }
        // Example: column 5, cellWidth 9 and scrollOffset 10 give x 35, the column's left edge. A
        // row at top 100 with size 20 gives centerY 110. The result is packed as x high, y low.
        float x = point.column * cellWidth - scrollOffset;
        float itemTop = item.j;
        float centerY = item.k / 2.0F + itemTop;
        long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
        return new n1.b_2(packed);
    }
}
