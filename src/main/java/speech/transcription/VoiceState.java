package speech.transcription;

/**
 * State of voice input (UiState.voiceState): Idle, RequestingURL, Listening, Speaking, Finishing or
 * Failed. The constructor is package-private, so these are the only kinds.
 */
public abstract class VoiceState {
    VoiceState() {
    }
}
