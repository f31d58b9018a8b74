package protocol;

/**
 * Cursor shape (CursorState.style). The values are not in the code (guess).
 */
public enum CellStyle {
    BLOCK,
    UNDERLINE,
    BAR;
}
