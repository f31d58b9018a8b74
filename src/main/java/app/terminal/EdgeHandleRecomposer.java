/*
 * Replays a call to TerminalViewKt.EdgeHandle on recomposition: the constructor captures the
 * handle's start flag, position, drag callback and changed flags, and invoke calls EdgeHandle
 * again with them and the given Composer.
 */
package app.terminal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda of TerminalViewKt.EdgeHandle: replays its arguments with a Composer. */
public final class EdgeHandleRecomposer implements Function2 {
    public final boolean isStart;
    public final long position;
    public final Function1 onDrag;
    public final int changed;

    public EdgeHandleRecomposer(boolean isStart, long position, Function1 onDrag, int changed) {
        this.isStart = isStart;
        this.position = position;
        this.onDrag = onDrag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The runtime's Int is ignored; the stored changed value gets its lowest bit set and goes
        // through updateChangedFlags before the call.
        TerminalViewKt.EdgeHandle(this.isStart, this.position, this.onDrag, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
