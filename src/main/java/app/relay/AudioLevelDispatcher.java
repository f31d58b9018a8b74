/*
 * Adapts a one-argument callback from a voice capture into a coroutine on the owner's
 * viewModelScope. kind decides how the value is cast: a transcript event for 0, a byte array for 1
 * and a Throwable otherwise. The same kind and the captured streamId are passed to a new
 * AudioChunkProcessor. invoke returns Unit right after launching, without waiting for the work to
 * finish.
 */
package app.relay;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import speech.transcription.XunfeiTranscriptEvent;
import kotlin.Unit;

public final class AudioLevelDispatcher implements Function1 {
    public final int kind;
    public final RelaySessionViewModel owner;
    /**
     * Fixed when the callback is created. AudioChunkProcessor compares it with owner.delayMillis,
     * so values arriving after a newer capture has started are dropped.
     */
    public final long streamId;

    public AudioLevelDispatcher(RelaySessionViewModel owner, long streamId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.streamId = streamId;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                XunfeiTranscriptEvent event = (XunfeiTranscriptEvent) value;
                RelaySessionViewModel relaySessionViewModel = this.owner;
                BuildersKt.launch(ViewModelKt.getViewModelScope(relaySessionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AudioChunkProcessor(this.streamId, relaySessionViewModel, event, null, 0));
                break;
            case 1:
                byte[] chunk = (byte[]) value;
                RelaySessionViewModel relaySessionViewModel2 = this.owner;
                BuildersKt.launch(ViewModelKt.getViewModelScope(relaySessionViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AudioChunkProcessor(this.streamId, relaySessionViewModel2, chunk, null, 1));
                break;
            default:
                Throwable error = (Throwable) value;
                RelaySessionViewModel relaySessionViewModel3 = this.owner;
                BuildersKt.launch(ViewModelKt.getViewModelScope(relaySessionViewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AudioChunkProcessor(this.streamId, relaySessionViewModel3, error, null, 2));
                break;
        }
        return Unit.INSTANCE;
    }
}
