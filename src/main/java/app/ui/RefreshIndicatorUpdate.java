/*
 * Holds the arguments of one RefreshIndicator call so the composition can run it again: invoke
 * calls RefreshIndicator with the stored scope, state and language on whatever composer it is
 * given.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

/** Restart of ChatComposables.RefreshIndicator (the Files list's pull-to-refresh badge; kind 11). */
public final class RefreshIndicatorUpdate implements Function2 {
    public final androidx.compose.foundation.layout.BoxScope scope;
    public final Object refreshState;
    public final app.relay2.Language language;
    public final int changed;
    public final int kind;

    public RefreshIndicatorUpdate(androidx.compose.foundation.layout.BoxScope scope, Object refreshState, app.relay2.Language language, int changed, int kind) {
        this.scope = scope;
        this.refreshState = refreshState;
        this.language = language;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // refreshState is stored as Object and cast to RefreshState only here, so a value of
        // another type throws ClassCastException at restart. The flags come from the stored
        // changed value with its lowest bit set, never from the second argument.
        app.workspace.ChatComposables.RefreshIndicator(scope, (app.workspace2.RefreshState) refreshState, language, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
