/*
 * Submit action for a text field holding a pairing URL, with mode choosing between two policies
 * for when the text is passed on and when onDone runs.
 */
package app.terminal;

import app.relay.RelaySessionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;

public final class TextSubmitAction implements Function0 {
    public final int mode;
    public final RelaySessionViewModel settingsStore;
    public final Function0 onDone;
    public final MutableState textState;

    public TextSubmitAction(RelaySessionViewModel settingsStore, Function0 onDone, MutableState textState, int mode) {
        this.mode = mode;
        this.settingsStore = settingsStore;
        this.onDone = onDone;
        this.textState = textState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (mode) {
            // Mode 0 calls onDone only when acceptPairingUrl returns true, so onDone is not called
            // for a rejected URL.
            case 0:
                String text = (String) this.textState.getValue();
                if (((RelaySessionViewModel) this.settingsStore).acceptPairingUrl(text)) {
                    this.onDone.invoke();
                }
                return Unit.INSTANCE;
            default:
                // Mode 1 submits only non-blank text, ignores acceptPairingUrl's result, and calls
                // onDone every time. For example, "   " trims to empty, so it is not submitted,
                // but onDone still runs.
                if (StringsKt.trim((CharSequence) (String) this.textState.getValue()).toString().length() > 0) {
                    String text2 = (String) this.textState.getValue();
                    ((RelaySessionViewModel) this.settingsStore).acceptPairingUrl(text2);
                }
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
