// Stand-in for the RelayCat CLI's terminal transcript: the lines that scrolled off the stand-in's screen (its
// history, TerminalScreen's scrollback) served page by page as transcript_chunk_v2 in answer to
// request_transcript_v2.
package stubs.cli;

import java.util.ArrayList;
import java.util.List;

final class TranscriptLog {
    private TranscriptLog() {
    }

    /**
     * request_transcript_v2 {terminal_run_id, before_entry_id?, max_entries}: the newest max_entries history lines
     * older than before_entry_id (all lines when it is absent), oldest first, one "scrollback" entry per line with
     * the line id as entry id; has_more when older lines remain.
     */
    static Object answer(Payloads.Decoded p, String runId, long stateSeq, TerminalScreen screen) {
        Long before = p.optU64("before_entry_id");
        int max = (int) Math.min(Integer.MAX_VALUE, p.u64("max_entries"));
        List<TerminalScreen.Line> older = new ArrayList<>();
        for (TerminalScreen.Line line : screen.scrollbackLines(Integer.MAX_VALUE)) {
            if (before == null || Long.compareUnsigned(line.lineId, before) < 0) {
                older.add(line);
            }
        }
        int from = Math.max(0, older.size() - max);
        List<Object> entries = new ArrayList<>();
        for (TerminalScreen.Line line : older.subList(from, older.size())) {
            List<Object> rows = new ArrayList<>();
            rows.add(Payloads.row(line, true));
            entries.add(Payloads.fields(
                    "entry_id", line.lineId,
                    "terminal_run_id", runId,
                    "state_seq", stateSeq,
                    "kind", "scrollback",
                    "cols", (long) line.cells.length,
                    "rows", rows,
                    "captured_at_unix_milliseconds", line.capturedAt,
                    "frame_fragment", null));
        }
        return Payloads.tagged("transcript_chunk_v2", Payloads.fields(
                "terminal_run_id", runId,
                "before_entry_id", before,
                "entries", entries,
                "attrs", Payloads.attrs(),
                "has_more", from > 0));
    }
}
