/*
 * Static helpers for selecting text in a row of TerminalSelectableCell objects. They step over
 * wide cells, classify cells as blank or word characters, search outward for a matching cell, and
 * grow a word range around a column. Column values index row.cells directly, and limit caps the
 * columns that nextColumn returns and that findNearest and wordRange read. wordRange combines
 * previousCellIndex, isWordCell and nextColumn to decide where a word starts and ends.
 */
package app.relay2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;

public final class TerminalSelectionUtils {

    public static final TerminalSelectionUtils instance = new TerminalSelectionUtils();

    /* Column after the cell at the given column; zero-width cells count as one column, capped at limit. */
    public static int nextColumn(TerminalSelectableRow row, int column, int limit) {
        int width = ((TerminalSelectableCell) row.cells.get(column)).width;
        if (width < 1) {
            width = 1;
        }
        // For example, a cell of width 2 at column 4 gives 6 with limit 10, while at column 9 the
        // result 11 is capped to 10.
        int next = column + width;
        return next > limit ? limit : next;
    }

    public static boolean isBlank(TerminalSelectableCell cell) {
        int width = cell.width;
        String text = cell.text;
        // A zero-width cell is never blank, so containsSymbol treats it as showing something.
        if (width == 0) {
            return false;
        }
        // A cell with width but empty text counts as blank, and so does text made only of
        // whitespace.
        if (text.length() == 0) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!CharsKt.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isWordCell(TerminalSelectableCell cell) {
        // Zero-width cells are never word cells.
        if (cell.width != 0) {
            String text = cell.text;
            // One qualifying character is enough to make the cell a word cell. For example, "a."
            // matches at 'a', while "()" and "  " reach the final false.
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                // An underscore counts as a word character even though Java classes it as
                // connector punctuation.
                if (ch == '_') {
                    return true;
                }
                if (!CharsKt.isWhitespace(ch)) {
                    int type = Character.getType(ch);
                    // Punctuation and quote characters do not count as word characters.
                    if (type != 29 && type != 30) {
                        // 20 through 24 are Character's dash, start, end, connector and other
                        // punctuation types. 29 and 30 above are initial and final quote
                        // punctuation. Such characters skip to the next character instead of
                        // deciding the result.
                        switch (type) {
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                                break;
                            default:
                                return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * A cell that shows something: not blank (zero-width cells count, as in isBlank). Long press
     * (app.terminal.WordSelectionHandler) selects the word range around such a cell and a single
     * cell otherwise.
     */
    public static boolean containsSymbol(TerminalSelectableCell cell) {
        return !isBlank(cell);
    }

    /* Searches outward from column, up to radius cells on each side, for a cell matching the predicate. */
    public static Integer findNearest(TerminalSelectableRow row, int column, int limit, int radius, Function1 predicate) {
        ArrayList cells = row.cells;
        // A negative radius checks nothing and returns null.
        if (radius >= 0) {
            int offset = 0;
            while (true) {
                // The left cell is tested before the right, so ties go to the left side. For
                // column 5 and radius 2, the order is 5, 4, 6, 3, 7. Indices below 0 or at or past
                // limit are skipped, but the search goes on.
                int left = column - offset;
                if (left >= 0 && left < limit && ((Boolean) predicate.invoke(cells.get(left))).booleanValue()) {
                    return Integer.valueOf(left);
                }
                int right = column + offset;
                // At offset 0, left and right are the same column, so the right test is skipped to
                // avoid checking that cell twice.
                if (offset != 0 && right >= 0 && right < limit && ((Boolean) predicate.invoke(cells.get(right))).booleanValue()) {
                    return Integer.valueOf(right);
                }
                if (offset == radius) {
                    break;
                }
                offset++;
            }
        }
        return null;
    }

    /**
     * Returns the nearest index below column whose width is non-zero, skipping zero-width cells.
     * It returns null when there is none, for example when column is 0.
     */
    public static Integer previousCellIndex(TerminalSelectableRow row, int column) {
        for (int index = column - 1; index >= 0; index--) {
            if (((TerminalSelectableCell) row.cells.get(index)).width != 0) {
                return Integer.valueOf(index);
            }
        }
        return null;
    }

    /**
     * The cell at column itself is always in the range, whatever its kind. The returned IntRange
     * excludes end. For a row of single-width cells "ab c" with column 1 and limit 4, start moves
     * back to 0, end stops at 2 on the space, and the result is 0 until 2.
     */
    public static IntRange wordRange(TerminalSelectableRow row, int column, int limit) {
        ArrayList cells = row.cells;
        Integer previous = previousCellIndex(row, column);
        int start = column;
        while (previous != null) {
            int index = previous.intValue();
            // Growing stops at a non-word cell or where the earlier cell's span does not end
            // exactly at start. For example, a width-2 cell at index 3 joins only when start is 5.
            if (!isWordCell((TerminalSelectableCell) cells.get(index)) || nextColumn(row, index, limit) != start) {
                break;
            }
            start = index;
            previous = previousCellIndex(row, index);
        }
        int end = nextColumn(row, column, limit);
        // Checking end against limit first keeps the loop from reading past limit.
        while (end < limit && isWordCell((TerminalSelectableCell) cells.get(end))) {
            end = nextColumn(row, end, limit);
        }
        return RangesKt.until(start, end);
    }
}
