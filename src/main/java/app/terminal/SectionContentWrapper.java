/*
 * Replays FormComposablesKt.SectionContent with a stored session, enabled flag, connection state,
 * language and two click callbacks when Compose invokes it with a Composer and a changed int.
 */
package app.terminal;

import app.relay2.ConnectionState;
import app.relay2.Language;
import app.relay2.RelayCatSession;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class SectionContentWrapper implements Function2 {
    public final RelayCatSession state;
    public final boolean enabled;
    public final ConnectionState config;
    public final Language style;
    public final Function0 onClick;
    public final Function0 onLongClick;

    /**
     * relayCatSession goes to state, connectionState to config and language to style.
     */
    public SectionContentWrapper(RelayCatSession relayCatSession, boolean enabled, ConnectionState connectionState, Language language, Function0 onClick, Function0 onLongClick, int flags) {
        this.state = relayCatSession;
        this.enabled = enabled;
        this.config = connectionState;
        this.style = language;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed bits are always updateChangedFlags(1). changedArg is unboxed but its value
        // is dropped, so a null argument fails with NullPointerException.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        FormComposablesKt.SectionContent(this.state, this.enabled, this.config, this.style, this.onClick, this.onLongClick, composer, changed);
        return Unit.INSTANCE;
    }
}
