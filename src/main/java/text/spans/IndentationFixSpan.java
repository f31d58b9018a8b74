/*
 * A leading-margin span that reserves no indent. On an ellipsized last line, it shifts the canvas
 * horizontally by the sum of the two ellipsis offsets that AppUtils computes.
 */
package text.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import kotlin.jvm.internal.Intrinsics;
import util.AppUtils;

public final class IndentationFixSpan implements LeadingMarginSpan {
    @Override
    public int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Skips when the layout or paint is missing, when the span starts off the last line, when
        // that line has no ellipsis, or when the two offsets sum to zero.
        if (layout == null || p == null) return;

        int line = layout.getLineForOffset(start);
        if (line != layout.getLineCount() - 1) return;
        androidx.compose.ui.text.android.LayoutCompat sharedInstance = androidx.compose.ui.text.android.LayoutCompat.INSTANCE;
        if (layout.getEllipsisCount(line) <= 0) return;

        float left = AppUtils.getEllipsisLeftOffset(layout, line, p);
        float right = AppUtils.getEllipsisRightOffset(layout, line, p);
        float width = left + right;
        if (width == 0f) return;

        Intrinsics.checkNotNull(c);
        // The translation is not undone here, so it stays on the canvas for whatever is drawn
        // after this call.
        c.translate(width, 0f);
    }
}
