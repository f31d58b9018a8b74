/*
 * Describes one list: its items, marker character, ordered and tight flags, and links to a parent
 * and child list, with views of its first or last items.
 */
package markdown.block;

import java.util.ArrayList;
import java.util.List;

import support.ObjectSupport;

public final class ListBlock {
    public final ArrayList items;
    public final char marker;
    public final boolean ordered;
    public final boolean tight;
    public final int size;
    public ListBlock parent = null;
    public ListBlock child = null;

    public ListBlock(ArrayList items, char marker, boolean ordered, boolean tight, ListBlock parent) {
        this.items = items;
        this.marker = marker;
        this.ordered = ordered;
        this.tight = tight;
        this.parent = parent;
        // Size is fixed here; later changes to items do not update it.
        this.size = items.size();
    }

    /**
     * Returns a live subList view, so changes through it reach items; length must be 1 to the
     * current item count, e.g. head(2) of 5 items gives indices 0 and 1.
     */
    public final List head(int length) {
        ArrayList list = this.items;
        if (length < 1 || length > list.size()) {
            throw new IllegalArgumentException(ObjectSupport.describeRange(list.size(), length, "length must be between 1 and ", ", was "));
        }
        return list.subList(0, length);
    }

    public final List tail(int length) {
        ArrayList list = this.items;
        if (length < 1 || length > list.size()) {
            throw new IllegalArgumentException(ObjectSupport.describeRange(list.size(), length, "length must be between 1 and ", ", was "));
        }
        // E.g. tail(2) of 5 items spans indices 3 and 4.
        return list.subList(list.size() - length, list.size());
    }
}
