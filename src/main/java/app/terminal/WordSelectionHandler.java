/*
 * Long-press handler that turns a pointer offset into a selection on one terminal row. It maps the
 * offset to a cell and clamps the row into the captured cells list. It then takes a word cell
 * found by findNearest, or a fallback cell. A symbol cell gets a word range that may be widened
 * across a neighbouring word joined by a symbol; any other cell gets a range starting at itself.
 * The result goes to selectionState as a single-row selection whose first point
 * SelectionChangeHandler later keeps as anchor while moving the end.
 */
package app.terminal;

import app.relay2.TerminalSelectableCell;
import app.relay2.TerminalSelectableRow;
import app.relay2.TerminalSelection;
import app.relay2.TerminalSelectionPoint;
import app.relay2.TerminalSelectionUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import mapping.Mapper;
import util.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;

public final class WordSelectionHandler implements Function1 {
    public final List cells;
    /**
     * lineLength acts as the column count; it caps both the caret column and how many cells of a
     * row are considered.
     */
    public final int lineLength;
    public final LazyListState layoutResult;
    public final Pair textMeasurer;
    public final int rows;
    public final ScrollState offsetMapper;
    public final MutableState selectionState;

    public WordSelectionHandler(List cells, int lineLength, LazyListState layoutResult, Pair textMeasurer, int rows, ScrollState offsetMapper, MutableState selectionState) {
        this.cells = cells;
        this.lineLength = lineLength;
        this.layoutResult = layoutResult;
        this.textMeasurer = textMeasurer;
        this.rows = rows;
        this.offsetMapper = offsetMapper;
        this.selectionState = selectionState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object offset) {
        TerminalSelection terminalSelection;
        long position = app.compose.ComposeInterop.offsetPacked(offset);
        TerminalSelectionPoint hitPoint = TerminalViewKt.visibleCellRange(this.layoutResult, this.textMeasurer, this.rows, this.lineLength, this.offsetMapper, position);
        // An offset that maps to no visible cell leaves the current selection untouched.
        if (hitPoint != null) {
            int col = hitPoint.col;
            int row = hitPoint.row;
            int lastIndex = this.cells.size() - 1;
            // The row is clamped into the list. For an empty list the upper bound becomes 0, and
            // getOrNull then returns null.
            int rowIndex = AppUtils.clampInt(row, 0, lastIndex < 0 ? 0 : lastIndex);
            TerminalSelectableRow selectableRow = (TerminalSelectableRow) CollectionsKt.getOrNull(this.cells, rowIndex);
            // This branch runs when cells is empty (or the entry is null). The selection collapses
            // to a caret at the unclamped row, raised to 0 if negative, with the column clamped to
            // [0, lineLength]; for example, row 3, col 90 and lineLength 80 give a caret at
            // (3,80).
            if (selectableRow == null) {
                int maxCol = this.lineLength;
                int clampedCol = AppUtils.clampInt(col, 0, maxCol < 0 ? 0 : maxCol);
                if (row < 0) {
                    row = 0;
                }
                TerminalSelectionPoint point = new TerminalSelectionPoint(row, clampedCol);
                terminalSelection = new TerminalSelection(point, point);
            } else {
                ArrayList rowCells = selectableRow.cells;
                int maxCol = this.lineLength;
                // cellCount limits the row to its first lineLength cells; a row of 100 cells with
                // lineLength 80 gives 80.
                int cellCount = Math.min(rowCells.size(), maxCol < 0 ? 0 : maxCol);
                // An empty row, or a lineLength of zero or less, gives a caret at column 0 of the
                // clamped row.
                if (cellCount <= 0) {
                    int clampedCol = AppUtils.clampInt(0, 0, maxCol < 0 ? 0 : maxCol);
                    if (rowIndex < 0) {
                        rowIndex = 0;
                    }
                    TerminalSelectionPoint point = new TerminalSelectionPoint(rowIndex, clampedCol);
                    terminalSelection = new TerminalSelection(point, point);
                } else {
                    // startCol may equal cellCount, one past the last cell.
                    int startCol = AppUtils.clampInt(col, 0, cellCount);
                    Integer matchedIndex = TerminalSelectionUtils.findNearest(selectableRow, startCol, cellCount, 7, (Function1<TerminalSelectableCell, Boolean>) TerminalSelectionUtils::isWordCell);
                    int cellIndex;
                    // matchedIndex is the findNearest result for a word cell. When it is null, the
                    // Mapper predicate is tried next, and as a last resort startCol itself is
                    // used.
                    if (matchedIndex != null) {
                        cellIndex = matchedIndex.intValue();
                    } else {
                        Integer fallbackIndex = TerminalSelectionUtils.findNearest(selectableRow, startCol, cellCount, 7, new Mapper(23));
                        if (fallbackIndex != null) {
                            cellIndex = fallbackIndex.intValue();
                        } else {
                            // Clamping to cellCount - 1 keeps a startCol equal to cellCount from
                            // indexing past the row.
                            cellIndex = AppUtils.clampInt(startCol, 0, cellCount - 1);
                        }
                    }
                    IntProgression selectionRange;
                    // Symbol cells get the symbol-run range, which may be widened below. Any other
                    // cell selects from itself through the index nextColumn returns.
                    if (TerminalSelectionUtils.containsSymbol((TerminalSelectableCell) rowCells.get(cellIndex))) {
                        selectionRange = TerminalSelectionUtils.wordRange(selectableRow, cellIndex, cellCount);
                        // Counts the cells that hold a character other than separators and punctuation (an underscore counts).
                        int wordCellCount;
                        // An empty range gives a count of zero, which always lets widening be
                        // tried.
                        if (!(selectionRange instanceof Collection) || !((Collection) selectionRange).isEmpty()) {
                            Iterator it = selectionRange.iterator();
                            wordCellCount = 0;
                            while (true) {
                                IntIterator intIterator = (IntIterator) it;
                                if (!intIterator.hasNext()) {
                                    break;
                                }
                                int index = intIterator.nextInt();
                                // Indexes outside the row's cell list are skipped, not read.
                                if (index >= 0 && index < rowCells.size()) {
                                    TerminalSelectableCell cell = (TerminalSelectableCell) rowCells.get(index);
                                    // Zero-width cells never count.
                                    if (cell.width != 0) {
                                        String text = cell.text;
                                        int charIndex = 0;
                                        while (charIndex < text.length()) {
                                            char ch = text.charAt(charIndex);
                                            // The underscore is tested first because
                                            // Character.getType puts it in connector punctuation
                                            // (23), which the switch below would otherwise pass
                                            // over.
                                            if (ch != '_') {
                                                if (kotlin.text.CharsKt.isWhitespace(ch)) {
                                                    charIndex++;
                                                    continue;
                                                }
                                                int type = Character.getType(ch);
                                                // Codes 29 and 30 are the initial-quote and
                                                // final-quote punctuation categories, and 20 to 24
                                                // are dash, start, end, connector and other
                                                // punctuation; characters in these categories, and
                                                // whitespace, are passed over.
                                                if (type == 29 || type == 30) {
                                                    charIndex++;
                                                    continue;
                                                }
                                                switch (type) {
                                                    case 20:
                                                    case 21:
                                                    case 22:
                                                    case 23:
                                                    case 24:
                                                        charIndex++;
                                                        continue;
                                                    default:
                                                        break;
                                                }
                                            }
                                            // A cell is counted once, at its first qualifying
                                            // character, and the scan of that cell stops there.
                                            if (++wordCellCount < 0) {
                                                throw new ArithmeticException("Count overflow has happened.");
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            wordCellCount = 0;
                        }
                        int rangeStart = selectionRange.getFirst();
                        int rangeEnd = selectionRange.getLast();
                        // Widening is tried only when fewer than six cells were counted; with six
                        // or more the range stays as found.
                        if (wordCellCount < 6) {
                            // For short selections, try to extend across an adjacent word joined by symbols (at most 15 cells).
                            int afterEnd = rangeEnd + 1;
                            // afterEnd is the column just past the current range: the forward scan
                            // starts there, and a backward candidate ends there.
                            boolean seenWordAfter = false;
                            int scanIndex = afterEnd;
                            IntRange forwardRange;
                            while (true) {
                                // The forward scan steps over zero-width cells one at a time and
                                // over word cells by nextColumn, and it stops at the first other
                                // cell or at cellCount.
                                if (scanIndex < cellCount) {
                                    TerminalSelectableCell cell = (TerminalSelectableCell) rowCells.get(scanIndex);
                                    if (cell.width == 0) {
                                        scanIndex++;
                                        continue;
                                    }
                                    if (TerminalSelectionUtils.isWordCell(cell)) {
                                        scanIndex = TerminalSelectionUtils.nextColumn(selectableRow, scanIndex, cellCount);
                                        seenWordAfter = true;
                                        continue;
                                    }
                                    // A symbol that follows at least one word extends the range
                                    // from rangeStart through the end of that symbol's word range.
                                    // Any other stopping cell, or reaching cellCount, gives no
                                    // forward candidate.
                                    if (TerminalSelectionUtils.containsSymbol(cell) && seenWordAfter) {
                                        forwardRange = AppUtils.until(rangeStart, TerminalSelectionUtils.wordRange(selectableRow, scanIndex, cellCount).getLast() + 1);
                                    } else {
                                        forwardRange = null;
                                    }
                                } else {
                                    forwardRange = null;
                                }
                                break;
                            }
                            // Backward scan: steps over word cells through previousCellIndex.
                            // It yields a range only when a symbol cell precedes at least one
                            // word, and that range ends at afterEnd.
                            Integer previousIndex = TerminalSelectionUtils.previousCellIndex(selectableRow, rangeStart);
                            boolean seenWordBefore = false;
                            IntRange backwardRange;
                            while (true) {
                                // Reaching a null previousIndex, or a cell that is neither a word
                                // cell nor a symbol after a word, gives no backward candidate.
                                if (previousIndex != null) {
                                    TerminalSelectableCell cell = (TerminalSelectableCell) rowCells.get(previousIndex.intValue());
                                    if (TerminalSelectionUtils.isWordCell(cell)) {
                                        previousIndex = TerminalSelectionUtils.previousCellIndex(selectableRow, previousIndex.intValue());
                                        seenWordBefore = true;
                                        continue;
                                    }
                                    if (TerminalSelectionUtils.containsSymbol(cell) && seenWordBefore) {
                                        backwardRange = AppUtils.until(TerminalSelectionUtils.wordRange(selectableRow, previousIndex.intValue(), cellCount).getFirst(), afterEnd);
                                        break;
                                    }
                                }
                                backwardRange = null;
                                break;
                            }
                            Object widened = null;
                            // The forward candidate is listed first, so it wins whenever both fit.
                            List candidates = CollectionsKt.listOfNotNull(new IntRange[]{forwardRange, backwardRange});
                            int size = candidates.size();
                            int candidateIndex = 0;
                            while (candidateIndex < size) {
                                Object candidate = candidates.get(candidateIndex);
                                candidateIndex++;
                                IntProgression range = (IntRange) candidate;
                                // Length is counted inclusively: 3..17 is 15 cells and is
                                // accepted, while 3..18 is 16 and is rejected. If neither
                                // candidate fits, the unwidened range stays.
                                if (range.getLast() - range.getFirst() + 1 <= 15) {
                                    widened = candidate;
                                    break;
                                }
                            }
                            IntProgression widenedRange = (IntRange) widened;
                            if (widenedRange != null) {
                                selectionRange = widenedRange;
                            }
                        }
                    } else {
                        selectionRange = AppUtils.until(cellIndex, TerminalSelectionUtils.nextColumn(selectableRow, cellIndex, cellCount));
                    }
                    // Both points use the clamped rowIndex, and the end column is getLast() + 1; a
                    // range covering cells 4 and 5 gives a selection from (rowIndex,4) to
                    // (rowIndex,6).
                    terminalSelection = new TerminalSelection(new TerminalSelectionPoint(rowIndex, selectionRange.getFirst()), new TerminalSelectionPoint(rowIndex, selectionRange.getLast() + 1));
                }
            }
            // Writing the state replaces any earlier selection, and the drag handler takes its
            // anchor from this value.
            this.selectionState.setValue(terminalSelection);
        }
        return Unit.INSTANCE;
    }
}
