package app.terminal;

import app.relay.ItemOptions;
import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import app.relay2.RelayCatShortcut;

/**
 * Turns the entered label, text and newline flag into a RelayCatShortcut and appends it to the
 * session's shortcut list. It then starts the session and calls onSend.
 */
public final class SendInputAction implements kotlin.jvm.functions.Function0 {
    public final ItemOptions model;
    public final kotlin.jvm.functions.Function0 onSend;
    public final v0.w0_2 label;
    public final v0.w0_2 text;
    public final v0.w0_2 appendNewline;

    public SendInputAction(ItemOptions model, kotlin.jvm.functions.Function0 function0, v0.w0_2 flagState, v0.w0_2 flagState2, v0.w0_2 flagState3) {
        this.model = model;
        this.onSend = function0;
        this.label = flagState;
        this.text = flagState2;
        this.appendNewline = flagState3;
    }

    @Override
    public final Object a() {
        String labelValue = (String) this.label.getValue();
        String textValue = (String) this.text.getValue();
        boolean appendNewlineValue = (Boolean) this.appendNewline.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(labelValue, "label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textValue, "textToSend");
        // model must be a RelaySessionViewModel, or this cast throws ClassCastException.
        RelaySessionViewModel relaySessionViewModel = (RelaySessionViewModel) this.model;
        relaySessionViewModel.getClass();
        // Text is trimmed first. Empty or whitespace-only text creates no shortcut, so nothing is
        // stored, no session starts and onSend is not called.
        String trimmedText = t6.j_2.A0(textValue).toString();
        RelayCatShortcut shortcut;
        if (trimmedText.length() == 0) {
            shortcut = null;
        } else {
            // The newline is sent as "\r". For example, text " y " with the flag set gives payload
            // "y\r" and, with no label, title "y↵".
            String payload = appendNewlineValue ? trimmedText.concat("\r") : trimmedText;
            String trimmedLabel = t6.j_2.A0(labelValue).toString();
            // Without a label, the sent text (marked with ↵ when a newline is appended) is shown instead
            String title = trimmedLabel.length() == 0 ? appendNewlineValue ? trimmedText.concat("↵") : trimmedText : trimmedLabel;
            shortcut = new RelayCatShortcut(title, payload);
        }
        if (shortcut != null) {
            kotlinx.coroutines.flow.MutableStateFlow stateFlow = relaySessionViewModel.stateFlow;
            Object current;
            UiState uiState;
            // Rereads the current state on every pass until stateFlow.h accepts the copy. Each
            // retry appends the shortcut to the latest list, not to an earlier one.
            do {
                current = stateFlow.getValue();
                uiState = (UiState) current;
            } while (!stateFlow.h(current,
                    UiState.copy$default(uiState, null, 0.0, null, false, 0.0, null, null, null, null, null, null, null,
                    x5.l_2.h0(uiState.shortcuts, shortcut), null, null, null, 0L, 0L, null, null, null, null, null, null, 0, false, null,
                    false, false, false, null, null, null, false, -4097, 3)));
            // The shortcut is stored before the session starts and before onSend runs.
            relaySessionViewModel.startSession();
            this.onSend.a();
        }
        return kotlin.Unit.INSTANCE;
    }
}
