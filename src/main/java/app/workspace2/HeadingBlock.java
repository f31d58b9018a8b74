/*
 * Holds a markdown heading as a level number and its text. A null text is rejected at
 * construction, so hashCode can always dereference it.
 */
package app.workspace2;

import kotlin.jvm.internal.Intrinsics;

public final class HeadingBlock implements MarkdownBlock {
    public final int level;
    public final String text;

    public HeadingBlock(int level, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.level = level;
        this.text = text;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HeadingBlock)) return false;
        HeadingBlock headingBlock = (HeadingBlock) other;
        if (this.level != headingBlock.level) return false;
        return Intrinsics.areEqual(this.text, headingBlock.text);
    }

    public final int hashCode() {
        // The level is folded in first, times 31, and then the text hash is added; level 2 with
        // text "A" gives 2*31 + 65 = 127.
        return this.text.hashCode() + (Integer.hashCode(this.level) * 31);
    }

    public final String toString() {
        return "Heading(level=" + this.level + ", text=" + this.text + ")";
    }
}
