/*
 * Tests of TerminalSemanticState.apply, which takes a TerminalPatch and returns a PatchResult: an
 * AppliedState with a new state, or a RejectedPatch with a RejectReason and a snapshot request.
 * STATE is one fixed base for every case: run "run", snapshot 5, state sequence 41, 4 columns by 3
 * rows, two attributes, one scrollback row and screen rows "aaaa", "bbbb", "cccc". The helpers
 * build rows of single-character cells and read a row's text back.
 */
package app.relay2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import protocol.Bell;
import protocol.CellAttr;
import protocol.CellRun;
import protocol.CellStyle;
import protocol.ClearRange;
import protocol.CursorState;
import protocol.DefaultColor;
import protocol.PaletteState;
import protocol.PutCells;
import protocol.RejectReason;
import protocol.ReplaceRow;
import protocol.Rgb;
import protocol.SetTitle;
import protocol.TerminalCell;
import protocol.TerminalModes;
import protocol.TerminalPatch;
import protocol.TerminalRow;

/** The terminal model under J24: patches apply in order, and broken chains ask for a snapshot. */
public class TerminalSemanticStateTest {
    /**
     * A mutable raw ArrayList of the items, the list type handed to the protocol constructors
     * here.
     */
    private static ArrayList list(Object... items) {
        return new ArrayList(Arrays.asList(items));
    }

    /**
     * One TerminalCell per character, all in a single CellRun with attribute index 0, so "aaaa"
     * fills the four columns.
     */
    private static TerminalRow row(long lineId, String text) {
        ArrayList cells = new ArrayList();
        for (char c : text.toCharArray()) {
            cells.add(new TerminalCell(1, String.valueOf(c)));
        }
        return new TerminalRow(lineId, list(new CellRun(0, cells)), false);
    }

    /**
     * Concatenates every cell's text across all runs; cleared cells read back as spaces.
     */
    private static String text(Object row) {
        StringBuilder builder = new StringBuilder();
        for (Object run : ((TerminalRow) row).cells) {
            for (Object cell : ((CellRun) run).cells) {
                builder.append(((TerminalCell) cell).text);
            }
        }
        return builder.toString();
    }

    /**
     * Default foreground and background with every flag off; STATE's table holds two of these, so
     * indexes 0 and 1 are valid.
     */
    private static CellAttr attr() {
        return new CellAttr(DefaultColor.DEFAULT, DefaultColor.DEFAULT, false, false, false, false, false, false);
    }

    private static final TerminalSemanticState STATE = new TerminalSemanticState("run", 5L, 41L, 4, 3, "t",
            new CursorState(0, 0, true, CellStyle.BLOCK), new TerminalModes(false, false, false),
            new PaletteState(new Rgb(1, 1, 1), new Rgb(2, 2, 2), new Rgb(3, 3, 3), new ArrayList()),
            list(attr(), attr()), list(row(1, "sb01")), list(row(10, "aaaa"), row(11, "bbbb"), row(12, "cccc")), 0);

    /**
     * The sixth constructor argument is always null here; from and to give the sequence range the
     * patch covers.
     */
    private static TerminalPatch patch(String run, long snapshot, long from, long to, ArrayList attrs, Object... ops) {
        return new TerminalPatch(run, snapshot, from, to, attrs, null, list(ops));
    }

    private static RejectReason rejected(PatchResult result) {
        return ((RejectedPatch) result).reason;
    }

    @Test
    public void appliesPatchOps() {
        // The range 42 to 44 directly follows STATE's 41. PutCells writes "XY" at row 0, column 1,
        // giving "aXYa"; ClearRange blanks columns 1 and 2 of row 1, giving "b  b"; ReplaceRow
        // puts "zz" in row 2, padded to "zz  "; Bell takes bellCount from 0 to 1.
        PatchResult result = STATE.apply(patch("run", 5, 42, 44, list(),
                new PutCells(0, 1, list(new CellRun(1, list(new TerminalCell(1, "X"), new TerminalCell(1, "Y"))))),
                new ClearRange(1, 1, 3, 0),
                new ReplaceRow(2, row(99, "zz")),
                Bell.INSTANCE,
                new SetTitle("vim")));

        TerminalSemanticState next = ((AppliedState) result).state;
        // The new state's sequence is the patch's upper end.
        assertEquals(44L, next.stateSeq);
        assertEquals("aXYa", text(next.screenRows.get(0)));
        assertEquals("b  b", text(next.screenRows.get(1)));
        assertEquals("zz  ", text(next.screenRows.get(2)));
        assertEquals(1, next.bellCount);
        assertEquals("vim", next.title);
        // The state it came from is left as it was.
        assertEquals("aaaa", text(STATE.screenRows.get(0)));
    }

    @Test
    public void rejectsBrokenChainsWithSnapshotRequest() {
        // A different run id, or snapshot 6 instead of 5, means the patch has no base here.
        assertEquals(RejectReason.MISSING_BASE, rejected(STATE.apply(patch("other", 5, 42, 42, list()))));
        assertEquals(RejectReason.MISSING_BASE, rejected(STATE.apply(patch("run", 6, 42, 42, list()))));
        // Starting at 43 skips 42, and starting at 41 repeats the current sequence; both are gaps.
        assertEquals(RejectReason.SEQ_GAP, rejected(STATE.apply(patch("run", 5, 43, 43, list()))));
        assertEquals(RejectReason.SEQ_GAP, rejected(STATE.apply(patch("run", 5, 41, 41, list()))));
        // An upper end of 41 below the start of 42 is a reset, not a gap.
        assertEquals(RejectReason.RENDERER_RESET, rejected(STATE.apply(patch("run", 5, 42, 41, list()))));
        // Attribute index 2 is past the table of two.
        assertEquals(RejectReason.RENDERER_RESET, rejected(STATE.apply(patch("run", 5, 42, 42, list(),
                new PutCells(0, 0, list(new CellRun(2, list(new TerminalCell(1, "x")))))))));

        // The rejection carries a request naming the run, the reason and the state's 4 by 3 grid.
        RejectedPatch gap = (RejectedPatch) STATE.apply(patch("run", 5, 43, 43, list()));
        assertEquals("run", gap.request.terminalRunId);
        assertEquals(RejectReason.SEQ_GAP, gap.request.reason);
        assertTrue(gap.request.cols == 4 && gap.request.rows == 3);
    }
}
