/*
 * Holds SVG content text as workspace content, compared, hashed and printed by that one string.
 * The full content appears in toString, so large images produce long text.
 */
package app.workspace2;

import support.ObjectSupport;
import kotlin.jvm.internal.Intrinsics;

public final class SvgImage implements WorkspaceContent {
    public final String content;

    public SvgImage(String content) {
        this.content = content;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SvgImage)) return false;
        SvgImage svgImage = (SvgImage) other;
        return Intrinsics.areEqual(this.content, svgImage.content);
    }

    public final int hashCode() {
        return this.content.hashCode();
    }

    public final String toString() {
        return ObjectSupport.concat("Svg(content=", this.content, ")");
    }
}
