/*
 * Click callbacks tied to a session and one mutable state, with kind fixed at construction. Kind 0
 * sets the state to false and then disconnects. Any other kind records a failed voice state for
 * denied microphone permission and stores the microphone device in the state.
 */
package app.terminal;

import app.relay.RelaySessionViewModel;
import app.relay2.MediaDevice;
import speech.transcription.Failed;

public final class PermissionAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final RelaySessionViewModel $session;

    public final androidx.compose.runtime.MutableState $permissionState;

    public PermissionAction(RelaySessionViewModel itemOptions, androidx.compose.runtime.MutableState flagState, int i) {
        this.kind = i;
        this.$session = itemOptions;
        this.$permissionState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$permissionState.setValue(Boolean.FALSE);
                this.$session.disconnect();
                break;
            default: {
                RelaySessionViewModel relaySessionViewModel = this.$session;
                // The failure is reported first, and only then is the state set.
                relaySessionViewModel.setVoiceState(new Failed("Microphone permission denied."));
                MediaDevice device = MediaDevice.MICROPHONE;
                this.$permissionState.setValue(device);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
