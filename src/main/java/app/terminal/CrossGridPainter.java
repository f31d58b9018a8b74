/*
 * Canvas draw callback that centres a square of frameSize in the draw area and paints around it.
 * It converts the size to pixels and derives the square's four edges. It then fills the four
 * regions outside the square, draws two short lines from each corner along its edges, and finally
 * strokes a 1-unit outline on the square's bounds.
 */
package app.terminal;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.compose.ComposeInterop;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws a dimmed overlay with a square cut-out in the middle, green corner marks
 * and a thin border around the cut-out.
 */
public final class CrossGridPainter implements Function1 {
    /**
     * Side length of the centred square before updToPx conversion; it is read on every invoke.
     */
    public final float frameSize;

    public CrossGridPainter(float frameSize) {
        this.frameSize = frameSize;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float framePx = ComposeInterop.updToPx(drawScope, this.frameSize);
        // Sizes and offsets are packed as (x bits << 32) | (y bits)
        float left = (Float.intBitsToFloat((int) (ComposeInterop.drawSize(drawScope) >> 32)) - framePx) / 2.0F;
        // Left and top are each half of the leftover space. A 1080 x 1920 px draw area with
        // framePx 600 gives left 240, top 660, right 840 and bottom 1260. A frame larger than the
        // area gives negative left or top, and the square then runs past the edges.
        float top = (Float.intBitsToFloat((int) (ComposeInterop.drawSize(drawScope) & 0xffffffffL)) - framePx) / 2.0F;
        float right = left + framePx;
        float bottom = top + framePx;
        // A single colorCopy of wsColorBlack with 0.56 is shared by all four bands.
        long dimColor = ComposeInterop.colorCopy(0.56F, ComposeInterop.wsColorBlack());
        // Dim the bands above, below, left and right of the frame
        long widthBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (ComposeInterop.drawSize(drawScope) >> 32)));
        // Top band: the offset is zero in both halves and the size is the canvas width by top,
        // which is 1080 x 660 in the example.
        ComposeInterop.updDrawRect(drawScope, dimColor, 0L, Float.floatToRawIntBits(top) & 0xffffffffL | widthBits << 32, null);
        // Bottom band: it starts at (0, bottom), and its height is the canvas height minus bottom,
        // 1920 - 1260 = 660 in the example.
        long bottomBandOffset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
        float canvasWidth = Float.intBitsToFloat((int) (ComposeInterop.drawSize(drawScope) >> 32));
        float bottomBandHeight = Float.intBitsToFloat((int) (ComposeInterop.drawSize(drawScope) & 0xffffffffL)) - bottom;
        long canvasWidthBits = Float.floatToRawIntBits(canvasWidth);
        ComposeInterop.updDrawRect(drawScope, dimColor, bottomBandOffset,
                Float.floatToRawIntBits(bottomBandHeight) & 0xffffffffL | canvasWidthBits << 32, null);
        // Left band: it spans x from 0 to left at the square's height, 240 x 600 in the example.
        // Only the side bands cover the rows from top to bottom, so no pixel is dimmed twice and
        // the dimming stays uniform.
        ComposeInterop.updDrawRect(drawScope, dimColor, (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(framePx) & 0xffffffffL, null);
        // Right band: it starts at right and takes the remaining width, 1080 - 840 = 240 in the
        // example.
        ComposeInterop.updDrawRect(drawScope, dimColor, (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (ComposeInterop.drawSize(drawScope) >> 32)) - right) << 32
                | Float.floatToRawIntBits(framePx) & 0xffffffffL, null);
        // Corner marks
        float cornerLength = ComposeInterop.updToPx(drawScope, 34);
        float strokeWidth = ComposeInterop.updToPx(drawScope, 4);
        long cornerColor = ComposeInterop.color(4279883115L);
        // Every line starts exactly on a corner of the square and runs inward along an edge by
        // cornerLength. Top-left goes from (left, top) to (left + cornerLength, top) and to (left,
        // top + cornerLength).
        long topLeftCorner = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        float innerLeft = left + cornerLength;
        ComposeInterop.updDrawLine(drawScope, cornerColor, topLeftCorner,
                (long) Float.floatToRawIntBits(innerLeft) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL, strokeWidth, 2);
        long topLeftCorner2 = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        float innerTop = top + cornerLength;
        ComposeInterop.updDrawLine(drawScope, cornerColor, topLeftCorner2,
                (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(innerTop) & 0xffffffffL, strokeWidth, 2);
        long topRightCorner = (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        // Marks on the right side run leftward, and marks on the bottom run upward, so innerRight
        // and innerBottom subtract cornerLength.
        float innerRight = right - cornerLength;
        ComposeInterop.updDrawLine(drawScope, cornerColor, topRightCorner,
                (long) Float.floatToRawIntBits(innerRight) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL, strokeWidth, 2);
        ComposeInterop.updDrawLine(drawScope, cornerColor, (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(innerTop) & 0xffffffffL, strokeWidth, 2);
        ComposeInterop.updDrawLine(drawScope, cornerColor, (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL,
                (long) Float.floatToRawIntBits(innerLeft) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL, strokeWidth, 2);
        long bottomLeftCorner = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
        float innerBottom = bottom - cornerLength;
        ComposeInterop.updDrawLine(drawScope, cornerColor, bottomLeftCorner,
                (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(innerBottom) & 0xffffffffL, strokeWidth, 2);
        ComposeInterop.updDrawLine(drawScope, cornerColor, (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL,
                (long) Float.floatToRawIntBits(innerRight) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL, strokeWidth, 2);
        // This is the last corner line; the outline drawn next covers the square's exact bounds on
        // top of the marks.
        ComposeInterop.updDrawLine(drawScope, cornerColor, (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL,
                (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(innerBottom) & 0xffffffffL, strokeWidth, 2);
        // Thin border around the frame
        ComposeInterop.updDrawRect(drawScope, ComposeInterop.colorCopy(0.32F, ComposeInterop.wsColorWhite()),
                (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(framePx) << 32 | Float.floatToRawIntBits(framePx) & 0xffffffffL,
                ComposeInterop.updStroke(ComposeInterop.updToPx(drawScope, 1)));
        return Unit.INSTANCE;
    }
}
