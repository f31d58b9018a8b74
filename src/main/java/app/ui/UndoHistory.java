/*
 * Keeps a stack of TextFieldValue snapshots linked through HistoryEntry.previous, newest at head.
 * record ignores a value equal to the head and overwrites the head in place when only the
 * selection differs. Otherwise it pushes a new entry, clears tail and adds the text length to
 * totalLength. Once totalLength exceeds 100000 it unlinks the oldest entry.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.input.TextFieldValue;

public final class UndoHistory {
    public Long lastTimestamp;
    /**
     * Set by BridgeFunction's key-command path. record resets it to false first, even when it then
     * returns early.
     */
    public boolean merging;
    public HistoryEntry tail;
    public HistoryEntry head = null;
    public int totalLength = 0;

    public final void record(TextFieldValue state) {
        this.merging = false;
        HistoryEntry headEntry = this.head;
        if (Intrinsics.areEqual(state, headEntry != null ? (TextFieldValue) headEntry.value : null)) {
            return;
        }
        String text = state.getText();
        HistoryEntry currentEntry = this.head;
        TextFieldValue currentValue;
        // Same text with a different selection replaces the head's value; no entry is added and
        // totalLength is unchanged.
        if (Intrinsics.areEqual(text, (currentEntry == null || (currentValue = (TextFieldValue) currentEntry.value) == null) ? null : currentValue.getText())) {
            HistoryEntry entry = this.head;
            if (entry != null) {
                entry.value = state;
                return;
            }
            return;
        }
        this.head = new HistoryEntry(0, this.head, state);
        this.tail = null;
        // totalLength grows by the full length of each pushed text. For example, pushing "abc"
        // onto a total of 99998 gives 100001, which is over the limit.
        this.totalLength = state.getText().length() + this.totalLength;
        if (this.totalLength <= 100000) {
            return;
        }
        // Over the limit: drop the oldest entry of the chain.
        HistoryEntry last = this.head;
        // Needs at least two entries. For C -> B -> A, last starts at C; B.previous is A, so last
        // moves to B; A.previous is null, so the loop stops and B.previous is cut, dropping A. One
        // entry is dropped per call.
        if ((last != null ? (HistoryEntry) last.previous : null) != null) {
            while (true) {
                HistoryEntry afterLast = null;
                HistoryEntry next;
                if (last != null && (next = (HistoryEntry) last.previous) != null) {
                    afterLast = (HistoryEntry) next.previous;
                }
                if (afterLast == null) {
                    break;
                }
                last = (HistoryEntry) last.previous;
            }
            if (last != null) {
                last.previous = null;
            }
        }
    }
}
