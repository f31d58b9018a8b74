/*
 * Immutable value for one selectable terminal cell, holding its text and column width; the
 * constructor takes width before text.
 */
package app.relay2;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalSelectableCell {
    public final String text;
    public final int width;

    public TerminalSelectableCell(int width, String text) {
        this.text = text;
        this.width = width;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TerminalSelectableCell)) return false;
        TerminalSelectableCell that = (TerminalSelectableCell) other;
        // areEqual treats two null texts as equal, unlike a direct equals call.
        return Intrinsics.areEqual(this.text, that.text) && this.width == that.width;
    }

    public int hashCode() {
        return this.text.hashCode() * 31 + Integer.hashCode(this.width);
    }

    public String toString() {
        // Width is printed unsigned, so -1 would show as 4294967295.
        return "TerminalSelectableCell(text=" + this.text + ", width=" + Integer.toUnsignedString(this.width) + ")";
    }
}
