/*
 * Runs one of several zero-argument actions, chosen by an integer kind fixed at construction, on a
 * receiver held by the function-reference base class. Kind 1 turns an Android View into a
 * content-capture session wrapper. The other kinds act on a RelaySessionViewModel: disconnecting,
 * clearing errors, confirming or dismissing a pending command, starting and stopping voice
 * transcription, requesting a terminal transcript and, by default, connecting with a takeover
 * intent. State changes go through the view model's MutableStateFlow in compare-and-set retry
 * loops, and every view-model action returns Unit.
 */
package app.compose;

import app.relay.RelayConnector;
import app.relay.RelaySessionViewModel;
import app.relay.ReconnectPolicy;
import app.relay.UiState;
import app.relay2.ConnectionState;
import app.relay2.DangerousCommandConfirmation;
import app.relay2.RelayCatSession;
import app.relay2.TerminalSemanticState;
import app.relay2.TerminalTranscriptState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import protocol.AppJoinIntent;
import protocol.RequestTranscriptV2;

import speech.transcription.Failed;
import speech.transcription.Idle;
import speech.transcription.RequestingURL;
import speech.transcription.TranscriptStats;

import java.util.LinkedHashMap;
import java.util.UUID;

/**
 * A zero-argument function reference whose kind selects the action. The receiver's type depends on
 * the kind. Kind 1 is Compose ui's content-capture session factory (the helpers it called are the
 * platform's View calls and ui's ContentCaptureSessionCompat). (Kinds 0, 2 and 3 of the first
 * commit, Compose ui's Provider.get, FocusInvalidationManager pass and FocusTargetNode resolve, work
 * on the library's private state or on classes not in the code; they are left out.)
 */
public final class ActionFunctionReference extends FunctionReferenceImpl implements Function0 {
    /**
     * Fixed per instance and read by invoke on every call; it also decides the receiver's cast, so
     * a kind paired with a receiver of another type fails with a ClassCastException.
     */
    public final int kind;

    /**
     * The first six arguments go to FunctionReferenceImpl, which holds the receiver that invoke
     * reads back.
     */
    public ActionFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                android.view.View view = (android.view.View) this.receiver;
                // On API 30 and up the view is first marked important for content capture; on API
                // 29 only the session lookup runs, and below 29 the result is null.
                int sdk = android.os.Build.VERSION.SDK_INT;
                if (sdk >= 30) {
                    view.setImportantForContentCapture(android.view.View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
                }
                if (sdk >= 29) {
                    android.view.contentcapture.ContentCaptureSession session = view.getContentCaptureSession();
                    // A view with no session also yields null rather than a wrapper.
                    if (session != null) {
                        return androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view);
                    }
                }
                return null;
            }
            case 4:
                ((RelaySessionViewModel) this.receiver).disconnect();
                return Unit.INSTANCE;
            // Kinds 5 and 6 do exactly the same thing.
            case 5:
                ((RelaySessionViewModel) this.receiver).clearPendingError();
                return Unit.INSTANCE;
            case 6:
                ((RelaySessionViewModel) this.receiver).clearPendingError();
                return Unit.INSTANCE;
            case 7: {
                RelaySessionViewModel viewModel = (RelaySessionViewModel) this.receiver;
                MutableStateFlow state = viewModel.stateFlow;
                // The command runs only if the current UI state holds a pending confirmation; with
                // none, the call does nothing.
                DangerousCommandConfirmation confirmation = ((UiState) state.getValue()).dangerousCommandConfirmation;
                if (confirmation != null) {
                    // The confirmation is stored on the view model before the state is rewritten,
                    // so it is still held there when executeConfirmedCommand runs after the
                    // update.
                    viewModel.confirmedCommand = confirmation;
                    Object value;
                    // Standard MutableStateFlow update: reread and retry until no other writer
                    // changed the value between the read and the write. The mask -8388609 has
                    // every bit set except bit 23, so copy$default keeps each field except the
                    // 24th, which takes the null passed in that slot.
                    while (!state.compareAndSet(value = state.getValue(),
                            UiState.copy$default((UiState) value, null, 0.0, null, false, 0.0, null, null, null, null, null,
                            null, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, 0,
                            false, null, false, false, false, null, null, null, false, -8388609, 3))) {}
                    viewModel.executeConfirmedCommand();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                MutableStateFlow state = ((RelaySessionViewModel) this.receiver).stateFlow;
                Object value;
                // Same state update as kind 7, but nothing is stored or executed, so that field is
                // simply cleared.
                while (!state.compareAndSet(value = state.getValue(),
                        UiState.copy$default((UiState) value, null, 0.0, null, false, 0.0, null, null, null, null, null, null,
                        null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, 0, false, null,
                        false, false, false, null, null, null, false, -8388609, 3))) {}
                return Unit.INSTANCE;
            }
            case 9: {
                RelaySessionViewModel viewModel = (RelaySessionViewModel) this.receiver;
                MutableStateFlow state = viewModel.stateFlow;
                speech.transcription.VoiceState transcription = ((UiState) state.getValue()).voiceState;
                // A start request is ignored unless the voice state is Idle or Failed.
                if (transcription instanceof Idle || transcription instanceof Failed) {
                    RelayCatSession session = ((UiState) state.getValue()).activeSession();
                    // A missing session or a link that is not CONNECTED is reported through a
                    // Failed voice state instead of starting.
                    if (session == null) {
                        viewModel.setVoiceState(new Failed("No active session."));
                    } else if (((UiState) state.getValue()).connectionState != ConnectionState.CONNECTED) {
                        viewModel.setVoiceState(new Failed("Not connected."));
                    } else {
                        // Any earlier run is stopped and both jobs are cancelled and cleared
                        // before the new one starts, so the old jobs are no longer referenced when
                        // the new run begins.
                        viewModel.stopTranscription(Idle.INSTANCE);
                        Job transcriptionJob = viewModel.transcriptionJob;
                        if (transcriptionJob != null) {
                            transcriptionJob.cancel(null);
                        }
                        Job streamJob = viewModel.streamJob;
                        if (streamJob != null) {
                            streamJob.cancel(null);
                        }
                        viewModel.transcriptionJob = null;
                        viewModel.streamJob = null;
                        // The counter is incremented before the launch, and the new value goes to
                        // RelayConnector. For example, 4 becomes 5, so each run gets its own
                        // number.
                        long generation = viewModel.delayMillis += 1L;
                        // Per-run fields are reset, and the current input text is saved, before
                        // the voice state moves to RequestingURL.
                        viewModel.draftText = ((UiState) state.getValue()).inputText;
                        viewModel.lastLabel = "";
                        viewModel.activeWorkspace = "";
                        viewModel.audioSource = new TranscriptStats();
                        viewModel.setVoiceState(RequestingURL.INSTANCE);
                        // The job runs in the view model's scope, so it is cancelled when the view
                        // model is cleared as well as by the next start.
                        viewModel.transcriptionJob = BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RelayConnector(viewModel, session, generation, null));
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                RelaySessionViewModel viewModel = (RelaySessionViewModel) this.receiver;
                viewModel.stopTranscription(Idle.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                RelaySessionViewModel viewModel = (RelaySessionViewModel) this.receiver;
                LinkedHashMap lastRequestTimes = viewModel.getLastRequestTimes();
                LinkedHashMap requestedSequences = viewModel.getRequestedSequences();
                UUID terminalId = ((UiState) viewModel.stateFlow.getValue()).activeSessionId;
                // Nothing is sent without an active session id and a known terminal state for it.
                if (terminalId != null) {
                    TerminalSemanticState terminal = (TerminalSemanticState) viewModel.getTerminalStates().get(terminalId);
                    if (terminal != null) {
                        TerminalTranscriptState transcript = (TerminalTranscriptState) viewModel.getTranscriptStates().get(terminalId);
                        // A missing transcript state sends a null sequence.
                        Long sequence = transcript != null ? transcript.latestSequence() : null;
                        long now = System.currentTimeMillis();
                        Long lastRequest = (Long) lastRequestTimes.get(terminalId);
                        // A repeated request is allowed again after ten seconds.
                        boolean stale = lastRequest == null || now - lastRequest.longValue() >= 10000L;
                        // A request is sent when this terminal has no recorded request, when its
                        // sequence differs from the last one sent, or when ten seconds have
                        // passed. Example: if the same sequence was sent at 1000 ms, a call at
                        // 8000 ms is skipped (7000 < 10000), but one at 11000 ms is sent.
                        if ((!requestedSequences.containsKey(terminalId) || !Intrinsics.areEqual(requestedSequences.get(terminalId), sequence) || stale)
                                && viewModel.sendSecure(new RequestTranscriptV2(terminal.terminalRunId, sequence == null ? null : kotlin.text.UStringsKt.toULongOrNull(Long.toUnsignedString(sequence)), 100), ReconnectPolicy.IGNORE)) {
                            // Sequence and time are recorded only when sendSecure returns true, so
                            // a failed send can be retried at once.
                            requestedSequences.put(terminalId, sequence);
                            lastRequestTimes.put(terminalId, now);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Every kind without its own case lands here, including 0, 2 and 3.
            default:
                ((RelaySessionViewModel) this.receiver).connect(AppJoinIntent.TAKEOVER);
                return Unit.INSTANCE;
        }
    }
}
