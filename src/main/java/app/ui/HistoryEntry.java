package app.ui;

/**
 * One entry of UndoHistory (the copy of foundation's UndoManager, whose own Entry class is private): the
 * entry before it and the recorded value.
 */
public final class HistoryEntry {
    public final int kind;
    public Object previous;
    public Object value;

    public HistoryEntry(int kind, Object previous, Object value) {
        this.kind = kind;
        this.previous = previous;
        this.value = value;
    }
}
