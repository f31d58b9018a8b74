// Stand-in for the RelayCat CLI's payload codec: builds and reads the inner (end-to-end encrypted) MessagePack
// payloads in the layout fixed for both ends (protocol-choices.md): a one-entry map {type: {snake_case fields in
// class order}}, "heartbeat" as a bare string, enums as lower snake_case strings, unsigned numbers as uint, absent
// optionals as nil. Written from the notes, independent of the app's serialization.MessageSerializer.
package stubs.cli;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import stubs.msgpack.MsgPack;

public final class Payloads {

    /** CLI → app trial order is the app's; the CLI opens app → CLI frames in this order (PROTOCOL.md section 5). */
    public static final List<String> INBOUND_TYPES = List.of(
            "input_event_v2", "terminal_stream_v2", "render_ack_v2", "resize_event_v2", "request_snapshot_v2",
            "request_transcript_v2", "heartbeat", "resume_v2", "workspace_request", "hello_v2", "hello_ack_v2",
            "protocol_reject_v2", "resume_accepted_v2", "process_exit", "terminal_snapshot_v2", "terminal_patch_v2",
            "transcript_chunk_v2", "input_ack_v2", "resize_ack_v2", "cli_status", "cli_metadata",
            "workspace_response", "workspace_event");

    public static final int MAX_PLAINTEXT = 16 * 1024 * 1024;

    private Payloads() {
    }

    // ------------------------------------------------------------ a decoded payload

    /** The type name and the field map (empty for a bare-string payload). */
    public static final class Decoded {
        public final String type;
        public final Map<Object, Object> body;

        Decoded(String type, Map<Object, Object> body) {
            this.type = type;
            this.body = body;
        }

        public Object get(String key) {
            return body.get(key);
        }

        public String str(String key) {
            Object v = body.get(key);
            if (!(v instanceof String)) {
                throw new IllegalArgumentException(type + "." + key + " is not a string: " + v);
            }
            return (String) v;
        }

        public String optStr(String key) {
            Object v = body.get(key);
            return v == null ? null : str(key);
        }

        public long u64(String key) {
            Object v = body.get(key);
            if (!(v instanceof Long)) {
                throw new IllegalArgumentException(type + "." + key + " is not an integer: " + v);
            }
            return (Long) v;
        }

        public Long optU64(String key) {
            return body.get(key) == null ? null : u64(key);
        }

        public byte[] bytes(String key) {
            byte[] b = MsgPack.asBytes(body.get(key));
            if (b == null) {
                throw new IllegalArgumentException(type + "." + key + " is missing");
            }
            return b;
        }

        @Override
        public String toString() {
            return type + body;
        }
    }

    /**
     * Plaintext → payload: strips the 00 marker, inflates 01 (raw DEFLATE), takes any other first byte as plain
     * MessagePack (as util/AppUtils.decodePayload does on the app side).
     */
    public static Decoded decode(byte[] plaintext) {
        byte[] msgpack = plaintext;
        if (plaintext.length > 0 && plaintext[0] == 0) {
            msgpack = java.util.Arrays.copyOfRange(plaintext, 1, plaintext.length);
        } else if (plaintext.length > 0 && plaintext[0] == 1) {
            msgpack = inflate(plaintext);
        }
        Object root = MsgPack.decode(msgpack);
        if (root instanceof String) {
            return new Decoded((String) root, new LinkedHashMap<>());
        }
        if (root instanceof Map && ((Map<?, ?>) root).size() == 1) {
            Map.Entry<?, ?> e = ((Map<?, ?>) root).entrySet().iterator().next();
            if (e.getKey() instanceof String && e.getValue() instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<Object, Object> body = (Map<Object, Object>) e.getValue();
                return new Decoded((String) e.getKey(), body);
            }
        }
        throw new IllegalArgumentException("payload is neither a bare type string nor {type: {fields}}");
    }

    private static byte[] inflate(byte[] marked) {
        Inflater inflater = new Inflater(true);
        try {
            inflater.setInput(marked, 1, marked.length - 1);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[65536];
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IllegalArgumentException("truncated DEFLATE payload");
                }
                if (out.size() + n > MAX_PLAINTEXT) {
                    throw new IllegalArgumentException("inflated payload too large");
                }
                out.write(buf, 0, n);
            }
            if (inflater.getRemaining() != 0) {
                throw new IllegalArgumentException("trailing bytes after DEFLATE payload");
            }
            return out.toByteArray();
        } catch (DataFormatException e) {
            throw new IllegalArgumentException("invalid DEFLATE payload", e);
        } finally {
            inflater.end();
        }
    }

    // ------------------------------------------------------------ builders (CLI → app)

    static Map<String, Object> tagged(String type, Object body) {
        LinkedHashMap<String, Object> m = new LinkedHashMap<>();
        m.put(type, body);
        return m;
    }

    static Map<String, Object> fields(Object... kv) {
        return MsgPack.map(kv);
    }

    /** Plain MessagePack of a payload (no marker: the CLI never compresses). */
    public static byte[] encode(Object payload) {
        return MsgPack.encode(payload);
    }

    public static String typeOf(Object payload) {
        if (payload instanceof String) {
            return (String) payload;
        }
        return (String) ((Map<?, ?>) payload).keySet().iterator().next();
    }

    public static Object heartbeat() {
        return "heartbeat";
    }

    public static Object helloAck(int version, List<String> capabilities) {
        return tagged("hello_ack_v2", fields("selected_protocol_version", (long) version,
                "capabilities", new ArrayList<Object>(capabilities)));
    }

    public static Object protocolReject(String reason, List<Long> supported) {
        return tagged("protocol_reject_v2", fields("reason", reason,
                "supported_versions", new ArrayList<Object>(supported)));
    }

    public static Object inputAck(String inputStreamId, long highestContiguousInputSeq) {
        return tagged("input_ack_v2", fields("input_stream_id", inputStreamId,
                "highest_contiguous_input_seq", highestContiguousInputSeq));
    }

    public static Object resizeAck(long resizeSeq) {
        return tagged("resize_ack_v2", fields("resize_seq", resizeSeq));
    }

    public static Object cliMetadata(String projectPath, String projectId) {
        return tagged("cli_metadata", fields("project_path", projectPath, "project_id", projectId));
    }

    public static Object cliStatus(int cpuPercentX10, long memoryBytes, long rxPerSecond, long txPerSecond,
            String processName, long collectedAtMillis) {
        return tagged("cli_status", fields(
                "cpu_percent_x10", (long) Math.max(0, Math.min(0xFFFF, cpuPercentX10)),
                "memory_bytes", memoryBytes,
                "rx_bytes_per_second", rxPerSecond,
                "tx_bytes_per_second", txPerSecond,
                "process_name", processName,
                "collected_at_unix_milliseconds", collectedAtMillis));
    }

    public static Object emptyTranscript(String terminalRunId, Long beforeEntryId) {
        return tagged("transcript_chunk_v2", fields(
                "terminal_run_id", terminalRunId,
                "before_entry_id", beforeEntryId,
                "entries", new ArrayList<Object>(),
                "attrs", attrs(),
                "has_more", false));
    }

    public static Object workspaceUnsupported(String requestId, String projectId, String op) {
        return tagged("workspace_response", fields(
                "request_id", requestId,
                "project_id", projectId,
                "result", tagged("failure", fields(
                        "code", "unsupported",
                        "message", "the stand-in CLI has no workspace support (op " + op + ")",
                        "retryable", false))));
    }

    // ------------------------------------------------------------ terminal state

    /** The attribute table: one default attribute (attr id 0). */
    public static List<Object> attrs() {
        List<Object> list = new ArrayList<>();
        list.add(fields("fg", "default", "bg", "default", "bold", false, "italic", false, "underline", false,
                "inverse", false, "strikethrough", false, "dim", false));
        return list;
    }

    public static Map<String, Object> cursor(int row, int col) {
        return fields("row", (long) row, "col", (long) col, "visible", true, "style", "block");
    }

    /** A row as {line_id, wrapped, cells: [one run {attr_id 0, cells: [{text, width 1}...]}]}. */
    public static Map<String, Object> row(TerminalScreen.Line line, boolean trimTrailingBlanks) {
        int n = line.cells.length;
        if (trimTrailingBlanks) {
            while (n > 0 && " ".equals(line.cells[n - 1])) {
                n--;
            }
        }
        List<Object> cells = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            cells.add(fields("text", line.cells[i], "width", 1L));
        }
        List<Object> runs = new ArrayList<>();
        if (n > 0) {
            runs.add(fields("attr_id", 0L, "cells", cells));
        }
        return fields("line_id", line.lineId, "wrapped", line.wrapped, "cells", runs);
    }

    private static final int[][] ANSI = {
        {0, 0, 0}, {205, 0, 0}, {0, 205, 0}, {205, 205, 0}, {0, 0, 238}, {205, 0, 205}, {0, 205, 205},
        {229, 229, 229}, {127, 127, 127}, {255, 0, 0}, {0, 255, 0}, {255, 255, 0}, {92, 92, 255}, {255, 0, 255},
        {0, 255, 255}, {255, 255, 255}};

    public static Map<String, Object> palette() {
        List<Object> ansi = new ArrayList<>();
        for (int[] c : ANSI) {
            ansi.add(tagged("rgb", fields("r", (long) c[0], "g", (long) c[1], "b", (long) c[2])));
        }
        return fields("default_fg", "default", "default_bg", "default", "cursor", "default", "ansi", ansi);
    }

    public static Object snapshot(String runId, long snapshotId, long stateSeq, TerminalScreen screen, String title,
            boolean resetAppCache, int scrollbackRows) {
        List<Object> scrollback = new ArrayList<>();
        for (TerminalScreen.Line l : screen.scrollbackLines(scrollbackRows)) {
            scrollback.add(row(l, true));
        }
        List<Object> rows = new ArrayList<>();
        for (TerminalScreen.Line l : screen.screenLines()) {
            rows.add(row(l, false));
        }
        return tagged("terminal_snapshot_v2", fields(
                "terminal_run_id", runId,
                "snapshot_id", snapshotId,
                "state_seq", stateSeq,
                "cols", (long) screen.cols(),
                "rows", (long) screen.rows(),
                "title", title,
                "cursor", cursor(screen.cursorRow(), screen.cursorCol()),
                "modes", fields("alt_screen", screen.altScreen(), "bracketed_paste", false, "application_cursor", false),
                "palette", palette(),
                "attrs", attrs(),
                "reset_app_cache", resetAppCache,
                "scrollback_window", scrollback,
                "screen_rows", rows));
    }

    /** A patch with replace_row ops for {@code changedRows} and a set_cursor op. */
    public static Object patch(String runId, long baseSnapshotId, long fromStateSeq, long toStateSeq,
            TerminalScreen screen, List<Integer> changedRows) {
        List<TerminalScreen.Line> lines = screen.screenLines();
        List<Object> ops = new ArrayList<>();
        for (int r : changedRows) {
            ops.add(tagged("replace_row", fields("row", (long) r, "line", row(lines.get(r), false))));
        }
        ops.add(tagged("set_cursor", fields("cursor", cursor(screen.cursorRow(), screen.cursorCol()))));
        return tagged("terminal_patch_v2", fields(
                "terminal_run_id", runId,
                "base_snapshot_id", baseSnapshotId,
                "from_state_seq", fromStateSeq,
                "to_state_seq", toStateSeq,
                "attrs", attrs(),
                "attrs_base", null,
                "ops", ops));
    }
}
