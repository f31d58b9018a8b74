/*
 * A restart callback that re-calls one of three session composables with the state, connection and
 * flag it captured. kind picks which one: 0 for the header, 1 for the body and any other value for
 * the footer.
 */
package app.terminal;

import app.relay.RelaySessionViewModel;
import app.relay.UiState;

public final class FlaggedContent implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final UiState $state;

    public final RelaySessionViewModel $connection;

    public final boolean showHeader;

    public final int $$changed;

    /**
     * The constructor takes the changed flags before kind.
     */
    public FlaggedContent(UiState uiState, RelaySessionViewModel itemOptions, boolean z, int i, int i2) {
        this.kind = i2;
        this.$state = uiState;
        this.$connection = itemOptions;
        this.showHeader = z;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0: {
                // OR-ing 1 sets the lowest flag bit, the one that forces recomposition. The int
                // argument of invoke is read and ignored.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FormComposablesKt.SessionHeader(this.$state, this.$connection, this.showHeader, composer, changed);
                break;
            }
            case 1: {
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FormComposablesKt.SessionBody(this.$state, this.$connection, this.showHeader, composer, changed2);
                break;
            }
            default: {
                int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FormComposablesKt.SessionFooter(this.$state, this.$connection, this.showHeader, composer, changed3);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
