/*
 * Handles one callback from a voice capture inside a coroutine: a transcript event, a PCM16 audio
 * chunk or an error, chosen by kind. Each branch acts only when the chunk's stream id still equals
 * the owner's delayMillis, so callbacks from an earlier capture are ignored. Transcript events
 * rebuild the input text from draftText, activeWorkspace and lastLabel, then publish it through
 * stateFlow and the inputBuffer. Audio chunks feed a speech detector held in the owner's
 * TranscriptStats and are forwarded to the transcription socket only while speech is heard. Errors
 * go to RelaySessionViewModel.reportError.
 */
package app.relay;

import app.util.CoreUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import speech.transcription.Idle;
import speech.transcription.Listening;
import speech.transcription.Speaking;
import speech.transcription.XunfeiTranscriptEvent;
import speech.transcription.TranscriptStats;
import session.TranscriptionSession;
import okhttp3.WebSocket;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class AudioChunkProcessor extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The runtime type must match kind: a transcript event for 0, a byte array for 1 and a
     * Throwable otherwise. create casts to that type, so a mismatched pair fails there.
     */
    public final Object chunk;
    public final int kind;
    /**
     * Stream id of the capture that produced this chunk, compared against owner.delayMillis in
     * every branch.
     */
    public final long offset;
    public final RelaySessionViewModel owner;

    public AudioChunkProcessor(long offset, RelaySessionViewModel relaySessionViewModel, Object chunk, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.offset = offset;
        this.owner = relaySessionViewModel;
        this.chunk = chunk;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.kind) {
            case 0:
                // invoke ignores what invokeSuspend returns and always hands back Unit.
                AudioChunkProcessor audioChunkProcessor = (AudioChunkProcessor) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                audioChunkProcessor.invokeSuspend(unit);
                return unit;
            case 1:
                AudioChunkProcessor audioChunkProcessor2 = (AudioChunkProcessor) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit2 = Unit.INSTANCE;
                audioChunkProcessor2.invokeSuspend(unit2);
                return unit2;
            default:
                AudioChunkProcessor audioChunkProcessor3 = (AudioChunkProcessor) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit3 = Unit.INSTANCE;
                audioChunkProcessor3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new AudioChunkProcessor(this.offset, this.owner, (XunfeiTranscriptEvent) this.chunk, continuation, 0);
            case 1:
                return new AudioChunkProcessor(this.offset, this.owner, (byte[]) this.chunk, continuation, 1);
            default:
                return new AudioChunkProcessor(this.offset, this.owner, (Throwable) this.chunk, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object chunkValue = this.chunk;
        RelaySessionViewModel relaySessionViewModel = this.owner;
        long streamId = this.offset;
        switch (kind) {
            case 0:
                CoreUtils.throwIfFailed(result);
                if (streamId == relaySessionViewModel.delayMillis) {
                    XunfeiTranscriptEvent transcriptEvent = (XunfeiTranscriptEvent) chunkValue;
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow = relaySessionViewModel.stateFlow;
                    boolean isFinal = transcriptEvent.isFinal;
                    String text = transcriptEvent.text;
                    if (isFinal) {
                        // Final text is appended to activeWorkspace for good and the pending
                        // partial is cleared. Partial text only replaces lastLabel, so each
                        // interim result overwrites the one before it. Example: with draftText "ls
                        // " and partial "-l", the input reads "ls -l"; a final "-la" then makes
                        // activeWorkspace "-la" and the input "ls -la".
                        relaySessionViewModel.activeWorkspace += text;
                        relaySessionViewModel.lastLabel = "";
                        Object value = stateFlow.getValue();
                        // If another writer changes stateFlow between the read and compareAndSet,
                        // the loop rereads the value and retries, so no concurrent update is lost.
                        while (!stateFlow.compareAndSet(value, UiState.copy$default((UiState) value, null, 0.0d, null, false, 0.0d, null, null, null, null, null, relaySessionViewModel.draftText + relaySessionViewModel.activeWorkspace, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, 0, false, null, false, false, false, null, null, null, false, -1025, 3))) {
                            value = stateFlow.getValue();
                        }
                    } else {
                        relaySessionViewModel.lastLabel = text;
                        Object value2 = stateFlow.getValue();
                        while (!stateFlow.compareAndSet(value2, UiState.copy$default((UiState) value2, null, 0.0d, null, false, 0.0d, null, null, null, null, null, relaySessionViewModel.draftText + relaySessionViewModel.activeWorkspace + relaySessionViewModel.lastLabel, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, 0, false, null, false, false, false, null, null, null, false, -1025, 3))) {
                            value2 = stateFlow.getValue();
                        }
                    }
                    // Copies the freshly published input text into inputBuffer and then persists
                    // it, so both match stateFlow.
                    relaySessionViewModel.inputBuffer.setText(((UiState) stateFlow.getValue()).inputText, false);
                    relaySessionViewModel.persist();
                    // The final result ends a capture that was let go while it was awaited (Finishing).
                    if (isFinal && ((UiState) stateFlow.getValue()).voiceState instanceof speech.transcription.Finishing) {
                        relaySessionViewModel.stopTranscription(Idle.INSTANCE);
                    }
                }
                return unit;
            case 1:
                CoreUtils.throwIfFailed(result);
                // Chunks still on their way when the microphone stopped (Finishing) are dropped.
                if (((UiState) relaySessionViewModel.stateFlow.getValue()).voiceState instanceof speech.transcription.Finishing) {
                    return unit;
                }
                if (streamId == relaySessionViewModel.delayMillis) {
                    byte[] chunk = (byte[]) chunkValue;
                    TranscriptStats transcriptStats = relaySessionViewModel.audioSource;
                    transcriptStats.getClass();
                    Intrinsics.checkNotNullParameter(chunk, "pcm16");
                    // RMS level of the 16-bit little-endian samples, in decibels
                    double level = -120.0d;
                    // A chunk shorter than two bytes keeps the floor level of -120 dB. An odd
                    // trailing byte is skipped by the loop condition.
                    if (chunk.length >= 2) {
                        int index = 0;
                        double sumOfSquares = 0.0d;
                        int sampleCount = 0;
                        while (index + 1 < chunk.length) {
                            // Little-endian: the low byte comes first. Values with bit 15 set are
                            // shifted down by 65536. For example, bytes 0x00 and 0x80 give 32768,
                            // which becomes -32768 and normalizes to -1.0.
                            int sample = (chunk[index] & 255) | ((chunk[index + 1] & 255) << 8);
                            if ((sample & 32768) != 0) {
                                sample -= 65536;
                            }
                            double normalized = sample / 32768.0d;
                            sumOfSquares += normalized * normalized;
                            sampleCount++;
                            index += 2;
                        }
                        // 20·log10 of the RMS. Example: every sample at 3277 gives an RMS of about
                        // 0.1 and a level of about -20 dB, which counts as speech. All-zero
                        // samples give a zero sum and stay at -120 dB.
                        level = (sampleCount == 0 || sumOfSquares <= 0.0d) ? -120.0d : Math.log(Math.sqrt(sumOfSquares / sampleCount)) / Math.log(10.0d) * 20.0d;
                    }
                    boolean isSpeech = level >= -42.0d;
                    // offset counts consecutive speech chunks and length counts consecutive quiet
                    // ones; each speech chunk resets the other counter. failed is cleared on every
                    // chunk, so it reports only the transition made by this chunk.
                    transcriptStats.failed = false;
                    if (isSpeech) {
                        transcriptStats.offset++;
                        transcriptStats.length = 0;
                    } else {
                        transcriptStats.length++;
                        transcriptStats.offset = 0;
                    }
                    // Two speech chunks in a row mark that speech has begun. After that, 20 quiet
                    // chunks in a row clear done and set failed, which stops the capture below.
                    // Quiet chunks before any speech never set failed.
                    if (!transcriptStats.done && transcriptStats.offset >= 2) {
                        transcriptStats.done = true;
                    }
                    if (transcriptStats.done && transcriptStats.length >= 20) {
                        transcriptStats.done = false;
                        transcriptStats.failed = true;
                    }
                    if (relaySessionViewModel.audioSource.failed) {
                        relaySessionViewModel.stopTranscription(Idle.INSTANCE);
                    } else if (isSpeech) {
                        relaySessionViewModel.setVoiceState(Speaking.INSTANCE);
                        TranscriptionSession socketHolder = relaySessionViewModel.cipherProvider;
                        if (socketHolder != null) {
                            WebSocket realWebSocket = socketHolder.socket;
                            if (realWebSocket != null) {
                                okio.ByteString.Companion byteStrings = okio.ByteString.Companion;
                                realWebSocket.send(byteStrings.of(chunk, 0, chunk.length));
                            }
                        }
                    } else {
                        relaySessionViewModel.setVoiceState(Listening.INSTANCE);
                    }
                }
                return unit;
            default:
                CoreUtils.throwIfFailed(result);
                // Errors from a capture that is no longer current are ignored.
                if (streamId == relaySessionViewModel.delayMillis) {
                    RelaySessionViewModel.reportError(relaySessionViewModel, (Throwable) chunkValue);
                }
                return unit;
        }
    }
}
