package a0;

import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Offset lambdas by kind. 2: the selection handle's offset (app.terminal.TerminalViewKt.EdgeHandle):
 * the packed Offset position (x high, y low, floats) rounded to a packed pixel offset (see
 * app.compose.ComposeInterop.offsetPx).
 */
public final class PixelOffsetLambda implements Function1 {
    public final int kind;
    public final long position;

    public PixelOffsetLambda(int kind, long position) {
        this.kind = kind;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Density) obj, "$this$offset");
        float x = Float.intBitsToFloat((int) (this.position >> 32));
        float y = Float.intBitsToFloat((int) (this.position & 0xffffffffL));
        return (long) Math.round(x) << 32 | Math.round(y) & 0xffffffffL;
    }
}
