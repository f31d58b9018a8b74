// Stand-in for the RelayCat CLI's terminal emulator: a simple line-based screen (rows of one-column cells) fed with
// a shell's output. It handles \r, \n (as a new line at column 0, since the shell runs without a pty), backspace,
// tab and line wrap, and strips every other control and escape sequence (CSI, OSC, DCS/SOS/PM/APC, two-byte ESC).
package stubs.cli;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Not thread-safe: the CLI uses it from its single session thread. */
public final class TerminalScreen {

    /** One screen or scrollback line: a stable id, the wrap flag and one code point per column. */
    public static final class Line {
        public final long lineId;
        public boolean wrapped;
        public String[] cells;
        /** When the line scrolled off the screen into the history (epoch ms; 0 while on screen). */
        public long capturedAt;

        Line(long lineId, int cols) {
            this.lineId = lineId;
            this.cells = new String[cols];
            Arrays.fill(cells, " ");
        }

        Line(Line other) {
            this.lineId = other.lineId;
            this.wrapped = other.wrapped;
            this.cells = other.cells.clone();
            this.capturedAt = other.capturedAt;
        }

        void resize(int cols) {
            String[] n = Arrays.copyOf(cells, cols);
            for (int i = cells.length; i < cols; i++) {
                n[i] = " ";
            }
            cells = n;
        }

        public String text() {
            StringBuilder sb = new StringBuilder();
            for (String c : cells) {
                sb.append(c);
            }
            return sb.toString();
        }

        boolean sameAs(Line other) {
            return other != null && other.lineId == lineId && other.wrapped == wrapped && Arrays.equals(other.cells, cells);
        }
    }

    public static final int MAX_SCROLLBACK = 1000;

    private int cols;
    private int rows;
    private final List<Line> screen = new ArrayList<>();
    private final ArrayDeque<Line> scrollback = new ArrayDeque<>();
    private long nextLineId = 1;
    private int cursorRow;
    private int cursorCol;

    private final CharsetDecoder utf8 = StandardCharsets.UTF_8.newDecoder()
            .onMalformedInput(CodingErrorAction.REPLACE)
            .onUnmappableCharacter(CodingErrorAction.REPLACE);
    private ByteBuffer pendingBytes = ByteBuffer.allocate(0);

    // Escape parser state.
    private static final int GROUND = 0;
    private static final int ESC = 1;
    private static final int CSI = 2;
    private static final int STRING = 3; // OSC, DCS, SOS, PM, APC: until BEL or ESC \
    private static final int STRING_ESC = 4;
    private int state = GROUND;
    private final StringBuilder csiParams = new StringBuilder();
    private boolean altScreen;

    public TerminalScreen(int cols, int rows) {
        this.cols = Math.max(1, cols);
        this.rows = Math.max(1, rows);
        for (int i = 0; i < this.rows; i++) {
            screen.add(newLine());
        }
    }

    private Line newLine() {
        return new Line(nextLineId++, cols);
    }

    public int cols() {
        return cols;
    }

    public int rows() {
        return rows;
    }

    public int cursorRow() {
        return cursorRow;
    }

    /** The cursor column, kept inside the grid (a pending wrap shows on the last column). */
    public int cursorCol() {
        return Math.min(cursorCol, cols - 1);
    }

    /** Deep copies of the screen lines, top to bottom. */
    public List<Line> screenLines() {
        List<Line> out = new ArrayList<>(screen.size());
        for (Line l : screen) {
            out.add(new Line(l));
        }
        return out;
    }

    /** Deep copies of the newest {@code max} scrollback lines, oldest first. */
    public List<Line> scrollbackLines(int max) {
        List<Line> all = new ArrayList<>(scrollback);
        List<Line> out = new ArrayList<>();
        for (int i = Math.max(0, all.size() - max); i < all.size(); i++) {
            out.add(new Line(all.get(i)));
        }
        return out;
    }

    /** The screen as text, one line per row, trailing blanks trimmed. */
    public String text() {
        StringBuilder sb = new StringBuilder();
        for (Line l : screen) {
            sb.append(l.text().replaceAll("\\s+$", "")).append('\n');
        }
        return sb.toString();
    }

    /** Changes the grid; when it gets shorter, top lines go to the scrollback so the cursor line stays visible. */
    public void resize(int newCols, int newRows) {
        newCols = Math.max(1, newCols);
        newRows = Math.max(1, newRows);
        for (Line l : screen) {
            l.resize(newCols);
        }
        for (Line l : scrollback) {
            l.resize(newCols);
        }
        cols = newCols;
        while (screen.size() > newRows) {
            // Drop blank lines below the cursor first, then push top lines to the scrollback.
            int last = screen.size() - 1;
            if (last > cursorRow) {
                screen.remove(last);
            } else {
                pushScrollback(screen.remove(0));
                cursorRow--;
            }
        }
        while (screen.size() < newRows) {
            screen.add(newLine());
        }
        rows = newRows;
        cursorRow = Math.max(0, Math.min(cursorRow, rows - 1));
        cursorCol = Math.min(cursorCol, cols);
    }

    private void pushScrollback(Line l) {
        l.capturedAt = System.currentTimeMillis();
        scrollback.addLast(l);
        while (scrollback.size() > MAX_SCROLLBACK) {
            scrollback.removeFirst();
        }
    }

    /** Feeds raw output bytes (UTF-8; a split multi-byte sequence waits for the next call). */
    public void feed(byte[] data, int off, int len) {
        ByteBuffer in = ByteBuffer.allocate(pendingBytes.remaining() + len);
        in.put(pendingBytes).put(data, off, len).flip();
        CharBuffer out = CharBuffer.allocate(in.remaining() + 1);
        utf8.decode(in, out, false);
        pendingBytes = ByteBuffer.allocate(in.remaining());
        pendingBytes.put(in).flip();
        out.flip();
        String s = out.toString();
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            i += Character.charCount(cp);
            feedCodePoint(cp);
        }
    }

    public void feed(String text) {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        feed(b, 0, b.length);
    }

    private void feedCodePoint(int cp) {
        switch (state) {
            case ESC:
                if (cp == '[') {
                    state = CSI;
                    csiParams.setLength(0);
                } else if (cp == ']' || cp == 'P' || cp == 'X' || cp == '^' || cp == '_') {
                    state = STRING;
                } else if (cp >= 0x20 && cp <= 0x2f) {
                    // Intermediate byte (e.g. ESC ( B): stay until the final byte.
                    state = ESC;
                } else {
                    state = GROUND;
                }
                return;
            case CSI:
                if (cp >= 0x40 && cp <= 0x7e) {
                    state = GROUND;
                    csiFinal(cp);
                } else if (cp >= 0x20 && cp < 0x40) {
                    csiParams.appendCodePoint(cp);
                } else if (cp == 0x1b) {
                    state = ESC;
                } else if (cp < 0x20 || cp > 0x7e) {
                    // Control characters inside CSI act normally; anything else aborts it.
                    if (cp < 0x20) {
                        control(cp);
                    } else {
                        state = GROUND;
                    }
                }
                return;
            case STRING:
                if (cp == 0x07) {
                    state = GROUND;
                } else if (cp == 0x1b) {
                    state = STRING_ESC;
                }
                return;
            case STRING_ESC:
                state = cp == '\\' ? GROUND : STRING;
                return;
            default:
                break;
        }
        if (cp == 0x1b) {
            state = ESC;
        } else if (cp < 0x20 || cp == 0x7f || (cp >= 0x80 && cp < 0xa0)) {
            control(cp);
        } else {
            print(cp);
        }
    }

    /** The alternate screen (ESC [ ? 1049 / 1047 / 47 h or l) is only noted: a full-screen program runs there. */
    private void csiFinal(int cp) {
        String p = csiParams.toString();
        if ((cp == 'h' || cp == 'l') && (p.equals("?1049") || p.equals("?1047") || p.equals("?47"))) {
            altScreen = cp == 'h';
        }
    }

    /** Whether a program switched to the alternate screen (and did not switch back). */
    public boolean altScreen() {
        return altScreen;
    }

    private void control(int cp) {
        switch (cp) {
            case '\r':
                cursorCol = 0;
                break;
            case '\n':
                // No pty, so no ONLCR: treat a line feed as CR LF, as a terminal would see the shell's output.
                cursorCol = 0;
                lineFeed();
                break;
            case '\b':
                if (cursorCol >= cols) {
                    cursorCol = cols - 1;
                }
                if (cursorCol > 0) {
                    cursorCol--;
                }
                break;
            case '\t': {
                int next = Math.min(cols - 1, (cursorCol / 8 + 1) * 8);
                cursorCol = Math.max(cursorCol, next);
                break;
            }
            default:
                // BEL, NUL and the rest: nothing on a line-based screen.
                break;
        }
    }

    private void lineFeed() {
        if (cursorRow < rows - 1) {
            cursorRow++;
        } else {
            pushScrollback(screen.remove(0));
            screen.add(newLine());
        }
    }

    private void print(int cp) {
        if (cursorCol >= cols) {
            screen.get(cursorRow).wrapped = true;
            cursorCol = 0;
            lineFeed();
        }
        screen.get(cursorRow).cells[cursorCol] = new String(Character.toChars(cp));
        cursorCol++;
    }

    /** Indices of screen rows that differ from {@code previous} (a copy from {@link #screenLines()}). */
    public List<Integer> changedRows(List<Line> previous) {
        List<Integer> changed = new ArrayList<>();
        for (int r = 0; r < screen.size(); r++) {
            Line before = previous != null && r < previous.size() ? previous.get(r) : null;
            if (!screen.get(r).sameAs(before)) {
                changed.add(r);
            }
        }
        return changed;
    }
}
