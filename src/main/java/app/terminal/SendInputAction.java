package app.terminal;

import androidx.compose.runtime.MutableState;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import app.relay2.RelayCatShortcut;

/**
 * Turns the entered label, text and newline flag into a RelayCatShortcut and appends it to the
 * session's shortcut list. It then saves the settings and calls onSend.
 */
public final class SendInputAction implements kotlin.jvm.functions.Function0 {
    public final RelaySessionViewModel model;
    public final kotlin.jvm.functions.Function0 onSend;
    public final MutableState label;
    public final MutableState text;
    public final MutableState appendNewline;

    public SendInputAction(RelaySessionViewModel model, kotlin.jvm.functions.Function0 function0, MutableState flagState, MutableState flagState2, MutableState flagState3) {
        this.model = model;
        this.onSend = function0;
        this.label = flagState;
        this.text = flagState2;
        this.appendNewline = flagState3;
    }

    @Override
    public final Object invoke() {
        String labelValue = (String) this.label.getValue();
        String textValue = (String) this.text.getValue();
        boolean appendNewlineValue = (Boolean) this.appendNewline.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(labelValue, "label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textValue, "textToSend");
        // model must be a RelaySessionViewModel, or this cast throws ClassCastException.
        RelaySessionViewModel relaySessionViewModel = (RelaySessionViewModel) this.model;
        relaySessionViewModel.getClass();
        // Text is trimmed first. Empty or whitespace-only text creates no shortcut, so nothing is
        // stored or saved and onSend is not called.
        String trimmedText = StringsKt.trim((CharSequence) textValue).toString();
        RelayCatShortcut shortcut;
        if (trimmedText.length() == 0) {
            shortcut = null;
        } else {
            // The newline is sent as "\r". For example, text " y " with the flag set gives payload
            // "y\r" and, with no label, title "y↵".
            String payload = appendNewlineValue ? trimmedText.concat("\r") : trimmedText;
            String trimmedLabel = StringsKt.trim((CharSequence) labelValue).toString();
            // Without a label, the sent text (marked with ↵ when a newline is appended) is shown instead
            String title = trimmedLabel.length() == 0 ? appendNewlineValue ? trimmedText.concat("↵") : trimmedText : trimmedLabel;
            shortcut = new RelayCatShortcut(title, payload);
        }
        if (shortcut != null) {
            kotlinx.coroutines.flow.MutableStateFlow stateFlow = relaySessionViewModel.stateFlow;
            Object current;
            UiState uiState;
            // Rereads the current state on every pass until compareAndSet accepts the copy. Each
            // retry appends the shortcut to the latest list, not to an earlier one.
            do {
                current = stateFlow.getValue();
                uiState = (UiState) current;
            } while (!stateFlow.compareAndSet(current,
                    UiState.copy$default(uiState, null, 0.0, null, false, 0.0, null, null, null, null, null, null, null,
                    CollectionsKt.plus((java.util.Collection) uiState.customShortcuts, shortcut), null, null, null, 0L, 0L, null, null, null, null, null, null, 0, false, null,
                    false, false, false, null, null, null, false, -4097, 3)));
            // The shortcut is stored, then saved with the settings (startSession), then onSend runs.
            relaySessionViewModel.startSession();
            this.onSend.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
