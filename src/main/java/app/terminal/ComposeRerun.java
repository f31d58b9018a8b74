/*
 * Recomposition callback that calls AppScreensKt.ActionButton again with the captured enabled flag
 * and click handler, using the Composer supplied to invoke.
 */
package app.terminal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeRerun implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;

    public ComposeRerun(boolean enabled, Function0 onClick, int flags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags, so a stored 0 becomes 1 and
        // the rerun is forced rather than skipped.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AppScreensKt.ActionButton(this.enabled, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
