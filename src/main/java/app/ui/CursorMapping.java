/*
 * Position mapping that returns every offset unchanged in both directions. For offsets in 0..end
 * (towards transformed) or 0..start (towards original) it first passes the stored bounds to
 * OffsetChecks, and kind 3 prints as "<start end>".
 */
package app.ui;

import support.ObjectSupport;
import layout.IntSpan;
import textinput.PositionMapping;

public final class CursorMapping implements PositionMapping {
    public final int kind;
    public int end;
    public int start;

    /**
     * start and end stay 0 and kind is 1, so toString falls back to Object's.
     */
    public CursorMapping() {
        this.kind = 1;
    }

    public CursorMapping(int start, int end, int kind) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    @Override // textinput.PositionMapping
    public int originalToTransformed(int i) {
        if (i >= 0 && i <= this.end) {
            OffsetChecks.validateTransformed(i, this.start, i);
        }
        return i;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                StringBuilder sb = new StringBuilder("<");
                sb.append(this.start);
                sb.append(' ');
                return ObjectSupport.finish(sb, this.end, '>');
            default:
                return super.toString();
        }
    }

    @Override // textinput.PositionMapping
    public int transformedToOriginal(int i) {
        if (i >= 0 && i <= this.start) {
            OffsetChecks.validateOriginal(i, this.end, i);
        }
        return i;
    }

    public IntSpan toSpan() {
        return new IntSpan(this.start, this.end);
    }
}
