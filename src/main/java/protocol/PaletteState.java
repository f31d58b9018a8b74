/*
 * Holds the terminal's default foreground and background colors, the cursor color and a list of
 * ANSI palette colors. Equality, hashing and the text form cover all four fields, and the ansi
 * list is compared element by element, so separately built palettes with equal colors match.
 */
package protocol;

import java.util.ArrayList;
import java.util.Iterator;

public final class PaletteState {
    public final Color defaultFg;
    public final Color defaultBg;
    public final Color cursor;
    public final java.util.ArrayList ansi;

    static {
        kotlin.ranges.IntProgression indices = new kotlin.ranges.IntRange(0, 15);
        ArrayList<Color> defaultAnsiColors = new ArrayList<Color>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator it = indices.iterator();

        while (true) {
            kotlin.ranges.IntProgressionIterator iterator = (kotlin.ranges.IntProgressionIterator) it;
            if (!iterator.hasNext()) {
                break;
            }
            int i = iterator.nextInt();
            defaultAnsiColors.add(TerminalColors.colorForIndex(i));
        }
    }

    public PaletteState(Color defaultFg, Color defaultBg, Color cursor, java.util.ArrayList ansi) {
        this.defaultFg = defaultFg;
        this.defaultBg = defaultBg;
        this.cursor = cursor;
        this.ansi = ansi;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaletteState)) return false;
        PaletteState that = (PaletteState) other;
        return this.defaultFg.equals(that.defaultFg) && this.defaultBg.equals(that.defaultBg) && this.cursor.equals(that.cursor) && this.ansi.equals(that.ansi);
    }

    /**
     * All four fields must be non-null; they are combined in declaration order with the usual
     * multiply-by-31 step.
     */
    public final int hashCode() {
        int result = this.defaultFg.hashCode();
        result = (result * 31) + this.defaultBg.hashCode();
        result = (result * 31) + this.cursor.hashCode();
        result = (result * 31) + this.ansi.hashCode();
        return result;
    }

    public final String toString() {
        StringBuilder result = new StringBuilder("PaletteState(defaultFg=");
        result.append(this.defaultFg);
        result.append(", defaultBg=");
        result.append(this.defaultBg);
        result.append(", cursor=");
        result.append(this.cursor);
        result.append(", ansi=");
        result.append(this.ansi);
        result.append(")");
        return result.toString();
    }
}
