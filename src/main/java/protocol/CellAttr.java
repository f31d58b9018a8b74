/*
 * Immutable value holding a cell's foreground and background colors plus six style flags: bold,
 * italic, underline, inverse, strikethrough and dim. Equality, hashing and the text form all cover
 * the same eight fields, so attributes built from equal colors and flags behave the same as map
 * keys.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;
import support.ObjectSupport;

public final class CellAttr {
    public final Color fg;
    public final Color bg;
    public final boolean bold;
    public final boolean italic;
    public final boolean underline;
    public final boolean inverse;
    public final boolean strikethrough;
    public final boolean dim;

    public CellAttr(Color fg, Color bg, boolean bold, boolean italic, boolean underline, boolean inverse, boolean strikethrough, boolean dim) {
        this.fg = fg;
        this.bg = bg;
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.inverse = inverse;
        this.strikethrough = strikethrough;
        this.dim = dim;
    }

    /**
     * Colors are compared with a null-tolerant check and the flags by plain boolean equality; all
     * eight must match.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CellAttr)) return false;
        CellAttr that = (CellAttr) other;
        return Intrinsics.areEqual(this.fg, that.fg) && Intrinsics.areEqual(this.bg, that.bg) && this.bold == that.bold && this.italic == that.italic && this.underline == that.underline && this.inverse == that.inverse && this.strikethrough == that.strikethrough && this.dim == that.dim;
    }

    /**
     * Unlike equals, this calls hashCode on fg and bg directly, so hashing needs both colors to be
     * non-null. The flags are folded in one at a time in declaration order, and dim is added last
     * without a further multiply.
     */
    public final int hashCode() {
        int result = this.fg.hashCode();
        result = (result * 31) + this.bg.hashCode();
        result = ObjectSupport.mixBoolean(result * 31, 31, this.bold);
        result = ObjectSupport.mixBoolean(result, 31, this.italic);
        result = ObjectSupport.mixBoolean(result, 31, this.underline);
        result = ObjectSupport.mixBoolean(result, 31, this.inverse);
        result = ObjectSupport.mixBoolean(result, 31, this.strikethrough);
        result = result + Boolean.hashCode(this.dim);
        return result;
    }

    /**
     * Output has the form CellAttr(fg=..., bg=..., bold=true, ...), with every field in
     * declaration order.
     */
    public final String toString() {
        StringBuilder result = new StringBuilder("CellAttr(fg=");
        result.append(this.fg);
        result.append(", bg=");
        result.append(this.bg);
        result.append(", bold=");
        result.append(this.bold);
        result.append(", italic=");
        result.append(this.italic);
        result.append(", underline=");
        result.append(this.underline);
        result.append(", inverse=");
        result.append(this.inverse);
        result.append(", strikethrough=");
        result.append(this.strikethrough);
        result.append(", dim=");
        result.append(this.dim);
        result.append(")");
        return result.toString();
    }
}
