package app.terminal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws a dimmed overlay with a square cut-out in the middle, green corner marks
 * and a thin border around the cut-out.
 */
public final class CrossGridPainter implements Function1 {
    public final float frameSize;

    public CrossGridPainter(float frameSize) {
        this.frameSize = frameSize;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        q1.d_2 drawScope = (q1.d_2) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // framePx is the side of the square cut-out on both axes. left and top centre it. With a
        // 1080 by 1920 canvas and framePx 600, left is 240, top 660, right 840 and bottom 1260.
        // Nothing bounds framePx by the canvas, so a larger frame makes left or top negative.
        float framePx = drawScope.C(this.frameSize);
        // Sizes and offsets are packed as (x bits << 32) | (y bits)
        float left = (Float.intBitsToFloat((int) (drawScope.d() >> 32)) - framePx) / 2.0F;
        float top = (Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)) - framePx) / 2.0F;
        float right = left + framePx;
        float bottom = top + framePx;
        // One translucent colour, with alpha 0.56, serves all four bands so they dim evenly.
        long dimColor = o1.r_2.b(0.56F, o1.r_2.b);
        // Dim the bands above, below, left and right of the frame
        long widthBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.d() >> 32)));
        // Top band: starts at the origin, spans the full canvas width and has height top.
        q1.d_2.p(drawScope, dimColor, 0L, Float.floatToRawIntBits(top) & 0xffffffffL | widthBits << 32, 0.0F, null, 120);
        long bottomBandOffset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
        float canvasWidth = Float.intBitsToFloat((int) (drawScope.d() >> 32));
        float bottomBandHeight = Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)) - bottom;
        long canvasWidthBits = Float.floatToRawIntBits(canvasWidth);
        // Bottom band: runs from y = bottom to the canvas edge at full width. Its height is the
        // canvas height minus bottom, which is 660 in the example.
        q1.d_2.p(drawScope, dimColor, bottomBandOffset,
                Float.floatToRawIntBits(bottomBandHeight) & 0xffffffffL | canvasWidthBits << 32, 0.0F, null, 120);
        // The side bands start at top and are framePx high, so they never overlap the top and
        // bottom bands. Overlapping translucent fills would darken those areas twice.
        q1.d_2.p(drawScope, dimColor, (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(framePx) & 0xffffffffL, 0.0F, null, 120);
        q1.d_2.p(drawScope, dimColor, (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.d() >> 32)) - right) << 32
                | Float.floatToRawIntBits(framePx) & 0xffffffffL, 0.0F, null, 120);
        // Corner marks
        float cornerLength = drawScope.C(34);
        // Each corner gets two arms of cornerLength pointing into the frame. If cornerLength
        // exceeds half of framePx, arms from neighbouring corners overlap.
        float strokeWidth = drawScope.C(4);
        long cornerColor = o1.g0_2.d(4279883115L);
        // Each corner draws its horizontal arm, then its vertical arm. The inner* values are
        // shared, so changing cornerLength moves all eight arm ends together.
        long topLeftCorner = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        float innerLeft = left + cornerLength;
        q1.d_2.H(drawScope, cornerColor, topLeftCorner,
                (long) Float.floatToRawIntBits(innerLeft) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL, strokeWidth, 2, 480);
        long topLeftCorner2 = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        float innerTop = top + cornerLength;
        q1.d_2.H(drawScope, cornerColor, topLeftCorner2,
                (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(innerTop) & 0xffffffffL, strokeWidth, 2, 480);
        long topRightCorner = (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        float innerRight = right - cornerLength;
        q1.d_2.H(drawScope, cornerColor, topRightCorner,
                (long) Float.floatToRawIntBits(innerRight) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL, strokeWidth, 2, 480);
        q1.d_2.H(drawScope, cornerColor, (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(innerTop) & 0xffffffffL, strokeWidth, 2, 480);
        q1.d_2.H(drawScope, cornerColor, (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL,
                (long) Float.floatToRawIntBits(innerLeft) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL, strokeWidth, 2, 480);
        long bottomLeftCorner = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
        float innerBottom = bottom - cornerLength;
        q1.d_2.H(drawScope, cornerColor, bottomLeftCorner,
                (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(innerBottom) & 0xffffffffL, strokeWidth, 2, 480);
        q1.d_2.H(drawScope, cornerColor, (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL,
                (long) Float.floatToRawIntBits(innerRight) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL, strokeWidth, 2, 480);
        q1.d_2.H(drawScope, cornerColor, (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL,
                (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(innerBottom) & 0xffffffffL, strokeWidth, 2, 480);
        // Thin border around the frame
        q1.d_2.p(drawScope, o1.r_2.b(0.32F, o1.r_2.d),
                (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(framePx) << 32 | Float.floatToRawIntBits(framePx) & 0xffffffffL, 0.0F,
                new q1.h_2(drawScope.C(1), 0.0F, 0, 0, 30), 104);
        return Unit.INSTANCE;
    }
}
