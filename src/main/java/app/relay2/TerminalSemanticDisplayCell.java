/*
 * Immutable snapshot of one rendered terminal cell: its text, column width, attribute id,
 * foreground and background Color, five style flags and a cursor flag. Only fg and bg are
 * null-checked. equals compares text with areEqual, which accepts null, but hashCode calls
 * text.hashCode(), so text is expected to be non-null too. equals, hashCode and toString all take
 * the eleven fields in the same order, from text through isCursor.
 */
package app.relay2;

import protocol.Color;
import kotlin.jvm.internal.Intrinsics;
import support.ObjectSupport;

public final class TerminalSemanticDisplayCell {

    public final int width;

    public final boolean inverse;

    public final boolean bold;

    public final int attrId;

    public final boolean underline;

    public final boolean italic;

    public final Color bg;

    public final String text;

    public final boolean isCursor;

    public final boolean dim;

    public final Color fg;

    /**
     * Arguments are stored exactly as given, with no range check on width or attrId.
     */
    public TerminalSemanticDisplayCell(String text, int width, int attrId, Color fg, Color bg, boolean bold, boolean italic, boolean underline, boolean inverse, boolean dim, boolean isCursor) {
        Intrinsics.checkNotNullParameter(fg, "fg");
        Intrinsics.checkNotNullParameter(bg, "bg");
        this.text = text;
        this.width = width;
        this.attrId = attrId;
        this.fg = fg;
        this.bg = bg;
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.inverse = inverse;
        this.dim = dim;
        this.isCursor = isCursor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TerminalSemanticDisplayCell)) {
            return false;
        }
        TerminalSemanticDisplayCell terminalSemanticDisplayCell = (TerminalSemanticDisplayCell) other;
        if (!Intrinsics.areEqual(this.text, terminalSemanticDisplayCell.text)) {
            return false;
        }
        if (this.width != terminalSemanticDisplayCell.width) {
            return false;
        }
        if (this.attrId != terminalSemanticDisplayCell.attrId) {
            return false;
        }
        // Colors are compared with equals rather than by reference, so separate but equal Color
        // objects match.
        if (!Intrinsics.areEqual(this.fg, terminalSemanticDisplayCell.fg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bg, terminalSemanticDisplayCell.bg)) {
            return false;
        }
        if (this.bold != terminalSemanticDisplayCell.bold) {
            return false;
        }
        if (this.italic != terminalSemanticDisplayCell.italic) {
            return false;
        }
        if (this.underline != terminalSemanticDisplayCell.underline) {
            return false;
        }
        if (this.inverse != terminalSemanticDisplayCell.inverse) {
            return false;
        }
        if (this.dim != terminalSemanticDisplayCell.dim) {
            return false;
        }
        if (this.isCursor != terminalSemanticDisplayCell.isCursor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the text hash times 31, then folds in width and then attrId through
        // ObjectSupport.hashInt, with 31 as the multiplier.
        int attrHash = ObjectSupport.hashInt(this.attrId, ObjectSupport.hashInt(this.width, this.text.hashCode() * 31, 31), 31);
        // Continues with fg and then bg, each weighted by 31, then folds in bold, italic,
        // underline, inverse and dim in that order. Last it adds the isCursor hash, so every field
        // equals checks also affects the hash.
        return Boolean.hashCode(this.isCursor) + ObjectSupport.hashBoolean(ObjectSupport.hashBoolean(ObjectSupport.hashBoolean(ObjectSupport.hashBoolean(ObjectSupport.hashBoolean((this.bg.hashCode() + ((this.fg.hashCode() + attrHash) * 31)) * 31, 31, this.bold), 31, this.italic), 31, this.underline), 31, this.inverse), 31, this.dim);
    }

    @Override
    public final String toString() {
        // The width and attrId are printed as unsigned ints.
        String widthText = Integer.toUnsignedString(this.width);
        // A negative attrId such as -1 prints as 4294967295.
        String attrIdText = Integer.toUnsignedString(this.attrId);
        // ObjectSupport.openToString starts the builder with the class prefix, the text, the width
        // and the attrId label. The appends below then add the rest in field order.
        StringBuilder builder = ObjectSupport.openToString("TerminalSemanticDisplayCell(text=", this.text, ", width=", widthText, ", attrId=");
        builder.append(attrIdText);
        builder.append(", fg=");
        builder.append(this.fg);
        builder.append(", bg=");
        builder.append(this.bg);
        builder.append(", bold=");
        builder.append(this.bold);
        builder.append(", italic=");
        builder.append(this.italic);
        builder.append(", underline=");
        builder.append(this.underline);
        builder.append(", inverse=");
        builder.append(this.inverse);
        builder.append(", dim=");
        builder.append(this.dim);
        builder.append(", isCursor=");
        builder.append(this.isCursor);
        builder.append(")");
        return builder.toString();
    }
}
