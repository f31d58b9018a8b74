/*
 * Recomposition callback for AppScreensKt.ConnectionPanel. It holds the seven panel arguments plus
 * the changed flags and replays them with the Composer given to invoke. Both switch branches make
 * the same call, so mode does not change the result.
 */
package app.terminal;

import app.relay.UiState;
import app.relay2.ConnectionState;
import app.relay2.Language;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateHolderContent implements Function2 {
    public final int mode;
    public final UiState settings;
    public final Language uiState;
    public final ConnectionState state;
    public final ContentInput dataSource;
    public final Function0 stateHolder;
    public final Function0 onConfirm;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    /**
     * The last two ints are stored in the reverse of the field order: i becomes changedFlags and
     * i2 becomes mode.
     */
    public StateHolderContent(UiState uiState, Language language, ConnectionState connectionState, ContentInput contentInput, Function0 function0, Function0 function02, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.mode = i2;
        this.settings = uiState;
        this.uiState = language;
        this.state = connectionState;
        this.dataSource = contentInput;
        this.stateHolder = function0;
        this.onConfirm = function02;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is ORed into changedFlags before updateChangedFlags, so a stored 0 becomes
                // 1 and the panel recomposes rather than skipping.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppScreensKt.ConnectionPanel(this.settings, this.uiState, this.state, this.dataSource, this.stateHolder, this.onConfirm, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            // Any mode other than 0 lands here and makes an identical ConnectionPanel call.
            default: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppScreensKt.ConnectionPanel(this.settings, this.uiState, this.state, this.dataSource, this.stateHolder, this.onConfirm, this.modifier, composer2, flags2);
                return Unit.INSTANCE;
            }
        }
    }
}
