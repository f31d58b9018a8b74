// Stand-in for the RelayCat CLI's workspace shells: shell_create / shell_list / shell_close (workspace_request ops)
// and the "workspace_shell" terminal stream (terminal_stream_v2). Each shell is a real /bin/sh in the CLI's folder
// whose output feeds its own TerminalScreen; the stream shows the attached shell (the one created last, or listed
// first) as snapshot and patches, takes input (acked, with a small cooked line discipline and echo) and resizes.
package stubs.cli;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** Used on the CLI's session thread only (output pumps post back to it). */
final class ShellOps {

    static final String STREAM_ID = "workspace_shell";

    private final Path folder;
    private final Consumer<Object> send;
    private final ScheduledExecutorService exec;
    /** Shells by id, the attached one first. */
    private final LinkedHashMap<String, Shell> shells = new LinkedHashMap<>();
    private Shell attached;

    ShellOps(Path folder, Consumer<Object> send, ScheduledExecutorService exec) {
        this.folder = folder;
        this.send = send;
        this.exec = exec;
    }

    static boolean handles(String op) {
        return op.equals("shell_create") || op.equals("shell_list") || op.equals("shell_close");
    }

    Object run(String op, Map<?, ?> args) throws GitOps.Failure {
        switch (op) {
            case "shell_create": {
                int cols = size(args.get("cols"), StubCli.DEFAULT_COLS);
                int rows = size(args.get("rows"), StubCli.DEFAULT_ROWS);
                Shell s;
                try {
                    s = new Shell(cols, rows);
                } catch (IOException e) {
                    throw new GitOps.Failure("shell_failed", "could not start /bin/sh: " + e.getMessage());
                }
                LinkedHashMap<String, Shell> rest = new LinkedHashMap<>(shells);
                shells.clear();
                shells.put(s.id, s);
                shells.putAll(rest);
                attached = s;
                return Payloads.fields("descriptor", s.descriptor());
            }
            case "shell_list": {
                List<Object> list = new ArrayList<>();
                for (Shell s : shells.values()) {
                    list.add(s.descriptor());
                }
                attached = shells.isEmpty() ? null : shells.values().iterator().next();
                return list;
            }
            default: {
                Object id = args.get("shell_id");
                Shell s = shells.remove(String.valueOf(id));
                if (s == null) {
                    throw new GitOps.Failure("not_found", "no shell " + id);
                }
                s.stop();
                if (attached == s) {
                    attached = shells.isEmpty() ? null : shells.values().iterator().next();
                }
                return Payloads.fields("shell_id", s.id);
            }
        }
    }

    /** The body of a terminal_stream_v2 payload (only the workspace_shell stream is served). */
    void onStream(Map<?, ?> body) {
        if (!STREAM_ID.equals(body.get("stream_id"))) {
            return;
        }
        Map<?, ?> message = (Map<?, ?>) body.get("message");
        Map.Entry<?, ?> e = message.entrySet().iterator().next();
        Map<?, ?> m = (Map<?, ?>) e.getValue();
        Shell s = attached;
        switch (String.valueOf(e.getKey())) {
            case "resume":
                if (s != null) {
                    InputState st = s.inputs.get(String.valueOf(m.get("input_stream_id")));
                    if (st != null) {
                        stream("input_ack", Payloads.fields("input_stream_id", m.get("input_stream_id"),
                                "highest_contiguous_input_seq", st.highest));
                    }
                    s.sendSnapshot(!s.id.equals(m.get("terminal_run_id")));
                }
                break;
            case "request_snapshot":
                if (s != null) {
                    int cols = size(m.get("cols"), s.screen.cols());
                    int rows = size(m.get("rows"), s.screen.rows());
                    if (cols != s.screen.cols() || rows != s.screen.rows()) {
                        s.screen.resize(cols, rows);
                    }
                    s.sendSnapshot(!s.id.equals(m.get("terminal_run_id")));
                }
                break;
            case "input": {
                String streamId = String.valueOf(m.get("input_stream_id"));
                long seq = (Long) m.get("input_seq");
                if (s == null) {
                    break;
                }
                InputState st = s.inputs.computeIfAbsent(streamId, k -> new InputState());
                if (Long.compareUnsigned(seq, st.highest) > 0) {
                    st.pending.put(seq, stubs.msgpack.MsgPack.asBytes(m.get("bytes")));
                    while (!st.pending.isEmpty() && st.pending.firstKey() == st.highest + 1) {
                        long next = st.pending.firstKey();
                        s.type(st.pending.remove(next));
                        st.highest = next;
                    }
                }
                stream("input_ack", Payloads.fields("input_stream_id", streamId,
                        "highest_contiguous_input_seq", st.highest));
                break;
            }
            case "resize":
                stream("resize_ack", Payloads.fields("resize_seq", m.get("resize_seq")));
                if (s != null) {
                    // Only the screen model is resized here. On a pseudo-terminal a size change
                    // reaches the program as a window-size change signal, but this shell gets no
                    // such signal and keeps the COLUMNS and LINES it was started with.
                    s.screen.resize(size(m.get("cols"), s.screen.cols()), size(m.get("rows"), s.screen.rows()));
                    if (s.snapshotSent) {
                        s.sendSnapshot(false);
                    }
                }
                break;
            default:
                break; // render_ack
        }
    }

    void close() {
        for (Shell s : shells.values()) {
            s.stop();
        }
        shells.clear();
        attached = null;
    }

    private void stream(String type, Object body) {
        send.accept(Payloads.tagged("terminal_stream_v2", Payloads.fields("stream_id", STREAM_ID,
                "message", Payloads.tagged(type, body))));
    }

    private static int size(Object v, int fallback) {
        return v instanceof Long && (Long) v > 0 ? (int) Math.min(65535, (Long) v) : fallback;
    }

    private static final class InputState {
        long highest;
        final TreeMap<Long, byte[]> pending = new TreeMap<>(Long::compareUnsigned);
    }

    /** One /bin/sh with its screen, input line discipline and stream state. */
    private final class Shell {
        final String id = UUID.randomUUID().toString();
        final TerminalScreen screen;
        final Process process;
        final OutputStream stdin;
        final Map<String, InputState> inputs = new LinkedHashMap<>();
        final ByteArrayOutputStream line = new ByteArrayOutputStream();
        long outputSeq;
        boolean exited;
        Integer exitCode;
        long snapshotId;
        long stateSeq;
        boolean snapshotSent;
        List<TerminalScreen.Line> lastSent;
        int lastRow = -1;
        int lastCol = -1;
        ScheduledFuture<?> flush;
        int esc;

        Shell(int cols, int rows) throws IOException {
            screen = new TerminalScreen(cols, rows);
            ProcessBuilder pb = new ProcessBuilder("/bin/sh", "+m", "-i").directory(folder.toFile());
            pb.redirectErrorStream(true);
            pb.environment().put("TERM", "dumb");
            pb.environment().put("PS1", "$ ");
            pb.environment().put("COLUMNS", Integer.toString(cols));
            pb.environment().put("LINES", Integer.toString(rows));
            process = pb.start();
            stdin = process.getOutputStream();
            Thread t = new Thread(this::pump, "stub-cli-workspace-shell");
            t.setDaemon(true);
            t.start();
        }

        Map<String, Object> descriptor() {
            return Payloads.fields("shell_id", id, "title", "sh: " + folder.getFileName(), "cols",
                    (long) screen.cols(), "rows", (long) screen.rows(), "last_output_seq", outputSeq,
                    "exited", exited, "exit_code", exitCode == null ? null : (long) exitCode);
        }

        private void pump() {
            byte[] buf = new byte[8192];
            try (InputStream in = process.getInputStream()) {
                int n;
                while ((n = in.read(buf)) > 0) {
                    byte[] chunk = Arrays.copyOf(buf, n);
                    exec.execute(() -> {
                        outputSeq++;
                        screen.feed(chunk, 0, chunk.length);
                        changed();
                    });
                }
            } catch (IOException | java.util.concurrent.RejectedExecutionException e) {
                // closed
            }
            try {
                int code = process.waitFor();
                exec.execute(() -> {
                    exited = true;
                    exitCode = code;
                    screen.feed("\r\n[shell exited with code " + code + "]\r\n");
                    changed();
                });
            } catch (InterruptedException | java.util.concurrent.RejectedExecutionException e) {
                // closing
            }
        }

        void stop() {
            process.descendants().forEach(ProcessHandle::destroy);
            process.destroy();
        }

        void sendSnapshot(boolean reset) {
            snapshotId++;
            stateSeq++;
            Map<?, ?> snap = (Map<?, ?>) Payloads.snapshot(id, snapshotId, stateSeq, screen, "sh: " + folder.getFileName(),
                    reset, StubCli.SNAPSHOT_SCROLLBACK_ROWS);
            stream("snapshot", snap.get("terminal_snapshot_v2"));
            snapshotSent = true;
            lastSent = screen.screenLines();
            lastRow = screen.cursorRow();
            lastCol = screen.cursorCol();
        }

        private void changed() {
            if (attached != this || !snapshotSent || flush != null) {
                return;
            }
            flush = exec.schedule(() -> {
                flush = null;
                List<Integer> rows = screen.changedRows(lastSent);
                if (attached != this || rows.isEmpty() && screen.cursorRow() == lastRow && screen.cursorCol() == lastCol) {
                    return;
                }
                long from = stateSeq + 1;
                Map<?, ?> patch = (Map<?, ?>) Payloads.patch(id, snapshotId, from, from, screen, rows);
                stateSeq = from;
                stream("patch", patch.get("terminal_patch_v2"));
                lastSent = screen.screenLines();
                lastRow = screen.cursorRow();
                lastCol = screen.cursorCol();
            }, 15, TimeUnit.MILLISECONDS);
        }

        /** Cooked input: CR/LF end the line, DEL/BS erase, Ctrl-C interrupts, Ctrl-D ends; echoed on the screen. */
        void type(byte[] bytes) {
            for (byte raw : bytes) {
                int b = raw & 0xff;
                if (esc == 1) {
                    esc = b == '[' || b == 'O' ? 2 : 0;
                    continue;
                }
                if (esc == 2) {
                    esc = b >= 0x40 && b <= 0x7e ? 0 : 2;
                    continue;
                }
                // Escape sequences are dropped up to their final byte, 0x40 to 0x7e. A terminal in
                // canonical mode would instead keep those bytes in the line it passes on.
                if (b == 0x1b) {
                    esc = 1;
                } else if (b == '\r' || b == '\n') {
                    echo("\r\n");
                    line.write('\n');
                    writeLine();
                } else if (b == 0x7f || b == 0x08) {
                    byte[] cur = line.toByteArray();
                    if (cur.length > 0) {
                        line.reset();
                        line.write(cur, 0, cur.length - 1);
                        echo("\b \b");
                    }
                } else if (b == 0x03) {
                    echo("^C\r\n");
                    line.reset();
                    process.descendants().forEach(h -> {
                        try {
                            new ProcessBuilder("kill", "-INT", Long.toString(h.pid())).start();
                        } catch (IOException ignored) {
                            // best effort
                        }
                    });
                } else if (b == 0x04 && line.size() == 0) {
                    try {
                        stdin.close();
                    } catch (IOException ignored) {
                        // closed
                    }
                } else if (b >= 0x20 || b == '\t') {
                    line.write(b);
                    screen.feed(new byte[] {raw}, 0, 1);
                    changed();
                }
            }
        }

        private void echo(String s) {
            screen.feed(s);
            changed();
        }

        private void writeLine() {
            byte[] data = line.toByteArray();
            line.reset();
            try {
                stdin.write(data);
                stdin.flush();
            } catch (IOException e) {
                // the shell ended
            }
        }
    }
}
