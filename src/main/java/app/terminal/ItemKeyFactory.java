/*
 * Builds list item keys from an index: a prefix picked by kind, then the item's id as an unsigned
 * decimal, then the index.
 */
package app.terminal;

import java.util.List;
import protocol.TerminalRow;

public final class ItemKeyFactory implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public final List $items;

    public ItemKeyFactory(int i, List list) {
        this.kind = i;
        this.$items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        int index = (Integer) obj;
        switch (kind) {
            case 0:
                // Appending the index keeps keys distinct when ids repeat. lineId 7 at index 3 of
                // a kind-1 list gives scrollback-7-3, and an id of -1 prints as
                // 18446744073709551615.
                return "transcript-" + Long.toUnsignedString((Long) ((kotlin.Pair) this.$items.get(index)).getFirst()) + "-" + index;
            case 1:
                return "scrollback-" + Long.toUnsignedString(((TerminalRow) this.$items.get(index)).lineId) + "-" + index;
            default:
                return "screen-" + Long.toUnsignedString(((TerminalRow) this.$items.get(index)).lineId) + "-" + index;
        }
    }
}
