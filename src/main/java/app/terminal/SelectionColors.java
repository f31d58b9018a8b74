package app.terminal;

/**
 * Colours of the terminal selection: the handles (TerminalViewKt.EdgeHandle) and the highlight
 * under the selected cells (drawn at 0.32 alpha). Packed Color values. The first commit names them
 * but has no values for them; a blue accent is used for both.
 */
public final class SelectionColors {
    public static final long handle = app.compose.ComposeInterop.color(0xFF4F8CFFL);
    public static final long highlight = handle;

    private SelectionColors() {
    }
}
