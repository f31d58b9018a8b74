package app.terminal;

import app.util.CoreUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-calls ActionPanel with its captured arguments. The incoming Integer is unboxed only so that a
 * null fails at once. modifierFlags is passed to B with its lowest bit set.
 */
public final class ComposeCallback implements Function2 {
    public final boolean enabled;
    public final CoreUtils shape;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final int modifierFlags;

    public ComposeCallback(boolean enabled, CoreUtils shape, Function0 onClick, Function0 onLongClick, Function0 onDismiss, int modifierFlags) {
        this.enabled = enabled;
        this.shape = shape;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.modifierFlags = modifierFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        v0.r_2 composer = (v0.r_2) obj;
        ((Integer) obj2).intValue();
        int flags = v0.b_2.B(this.modifierFlags | 1);
        AppScreensKt.ActionPanel(this.enabled, this.shape, this.onClick, this.onLongClick, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
