/*
 * A replacement span that reserves room in a text line and draws nothing. getSize has to run
 * first: it marks the span as laid out, records the paint's font metrics, and writes adjusted line
 * metrics into the caller's FontMetricsInt. b() and getFontMetrics throw until that has happened.
 */
package text.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderSpan extends ReplacementSpan {
    public boolean g;
    public int e;
    public int f;
    public android.graphics.Paint.FontMetricsInt fontMetrics;

    /**
     * Throws until getSize has set g, then returns f.
     */
    public final int b() {
        if (!this.g) androidx.compose.ui.unit.InlineClassHelperKt.throwIllegalStateException("PlaceholderSpan is not laid out yet.");
        return this.f;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, android.graphics.Paint.FontMetricsInt fm) {
        this.g = true;

        paint.getTextSize();
        this.fontMetrics = paint.getFontMetricsInt();

        // Rejects metrics whose descent is not below the ascent. Normal metrics such as ascent -10
        // and descent 3 give a line height of 13.
        if (this.getFontMetrics().descent <= this.getFontMetrics().ascent) {
            androidx.compose.ui.unit.InlineClassHelperKt.throwIllegalArgumentException("Invalid fontMetrics: line height can not be negative.");
        }

        this.e = (int) (float) Math.ceil(0f);
        this.f = (int) (float) Math.ceil(0f);

        if (fm != null) {
            fm.ascent = this.getFontMetrics().ascent;
            fm.descent = this.getFontMetrics().descent;
            fm.leading = this.getFontMetrics().leading;

            // Ascent is negative above the baseline, so this lifts the line top to at least b()
            // pixels above it, for example b() of 12 turns an ascent of -10 into -12.
            if (fm.ascent > -this.b()) {
                fm.ascent = -this.b();
            }

            // top and bottom are widened so they still enclose the adjusted ascent and descent.
            fm.top = Math.min(this.getFontMetrics().top, fm.ascent);
            fm.bottom = Math.max(this.getFontMetrics().bottom, fm.descent);
        }

        if (!this.g) androidx.compose.ui.unit.InlineClassHelperKt.throwIllegalStateException("PlaceholderSpan is not laid out yet.");
        return this.e;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    /**
     * Throws when read before getSize has assigned fontMetrics.
     */
    public final Paint.FontMetricsInt getFontMetrics() {
        android.graphics.Paint.FontMetricsInt font = this.fontMetrics;
        if (font == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontMetrics");
            throw null;
        }
        return font;
    }
}
