/*
 * Represents an image in markdown output by keeping only its alt text, which alone drives
 * equality, hashing and the text form.
 */
package app.workspace2;

import support.ObjectSupport;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePlaceholderBlock implements MarkdownBlock {
    public final String alt;

    public ImagePlaceholderBlock(String alt) {
        this.alt = alt;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImagePlaceholderBlock)) return false;
        ImagePlaceholderBlock imagePlaceholderBlock = (ImagePlaceholderBlock) other;
        return Intrinsics.areEqual(this.alt, imagePlaceholderBlock.alt);
    }

    public final int hashCode() {
        // alt must be non-null before hashing, because this line dereferences it; equals tolerates
        // null through Intrinsics.areEqual.
        return this.alt.hashCode();
    }

    public final String toString() {
        return ObjectSupport.concat("ImagePlaceholder(alt=", this.alt, ")");
    }
}
