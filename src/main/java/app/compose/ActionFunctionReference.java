package app.compose;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import app.input.InputSessionHelper;
import app.relay.RelayActions;
import app.relay.RelayConnector;
import app.relay.RelaySessionViewModel;
import app.relay.SnapshotPolicy;
import app.relay.UiState;
import app.relay2.ConnectionState;
import app.relay2.DangerousCommandConfirmation;
import app.relay2.RelayCatSession;
import app.relay2.TerminalSemanticState;
import app.relay2.TerminalTranscriptState;
import app.update.ModifierNode;

import base.ByteSizeFormatter;
import kotlin.Unit;

import checks.Assertions;

import collection.HashSetStorage;

import contentcapture.ContentCaptureHelper29;
import contentcapture.ContentCaptureHelper30;

import coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;

import focus.FocusEventNode;
import focus.FocusHolder;
import focus.FocusOwner;
import focus.FocusState;
import focus.FocusTargetNode;

import focusable.FocusTarget;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import node.NodeCoordinatorInfo;
import node.Request;
import node.SemanticsUtils;

import protocol.ConnectionMode;
import protocol.RequestTranscriptV2;

import provider.Provider;

import speech.transcription.Failed;
import speech.transcription.Idle;
import speech.transcription.RequestingURL;
import speech.transcription.TranscriptStats;

import app.util.CoreUtils;

import java.util.LinkedHashMap;
import java.util.UUID;

/**
 * A zero-argument function reference whose kind selects the action. The receiver's type depends on
 * the kind.
 */
public final class ActionFunctionReference extends FunctionReference implements Function0 {
    public final int kind;

    public ActionFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((Provider) this.receiver).get();
            case 1: {
                View view = (View) this.receiver;
                int sdk = Build.VERSION.SDK_INT;
                // Content capture is prepared on API 30+, but a session is looked up on API 29+.
                // Below 29, or with no session, the result is null.
                if (sdk >= 30) {
                    ContentCaptureHelper30.prepare(view);
                }
                if (sdk >= 29) {
                    ContentCaptureSession session = ContentCaptureHelper29.getSession(view);
                    if (session != null) {
                        return new InputSessionHelper(session, view);
                    }
                }
                return null;
            }
            case 2: {
                FocusHolder holder = (FocusHolder) this.receiver;
                HashSetStorage targetNodes = holder.focusTargetNodes;
                HashSetStorage eventNodes = holder.focusEventNodes;
                FocusOwner owner = holder.owner;
                FocusTargetNode activeTarget = owner.activeFocusTarget;
                FocusState inactive = FocusState.Inactive;
                if (activeTarget == null) {
                    // No focused target: every pending event node becomes inactive.
                    Object[] elements = eventNodes.elements;
                    long[] metadata = eventNodes.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // -9187201950435737472L is 0x8080808080808080L. The masked value has
                            // bit 7 set in each byte whose control byte has its high bit set and
                            // its low bit clear. So the test passes over a group only when all
                            // eight of its slots are free.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // The shifted term is 0 for every group before the last and 1 for
                                // the last, so groups scan 8 slots and the last scans 7. For
                                // example, with metadata.length 4, lastGroup is 2; groups 0 and 1
                                // scan 8 slots each and group 2 scans 7.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A control byte below 128 marks an occupied slot, whose
                                    // element sits at index group * 8 + slot.
                                    if ((slots & 0xffL) < 128L) {
                                        ((FocusEventNode) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                    }
                                    slots >>= 8;
                                }
                                // Only the last group is partial, so reaching one ends the scan.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (activeTarget.attached) {
                    if (targetNodes.contains(activeTarget)) {
                        activeTarget.invalidateFocus();
                    }
                    FocusState activeState = activeTarget.getFocusState();
                    if (!activeTarget.node.attached) {
                        Assertions.fail("visitAncestors called on an unattached node");
                    }
                    // Walk up from the active target and update the event nodes on the way.
                    ModifierNode node = activeTarget.node;
                    Request layoutNode = SemanticsUtils.nearestAncestor(activeTarget);
                    int focusTargetCount = 0;
                    while (layoutNode != null) {
                        // Layout nodes whose aggregate child kinds share no bit with 0x1400 are
                        // skipped without walking their modifier nodes.
                        if ((layoutNode.nodes.head.aggregateChildKindSet & 0x1400) != 0) {
                            for (; node != null; node = node.parent) {
                                int kindSet = node.kindSet;
                                if ((kindSet & 0x1400) != 0) {
                                    // Nodes with bit 0x400 are counted on the way up. Once more
                                    // than one has been passed, event nodes receive ActiveParent
                                    // instead of the target's own state.
                                    if ((kindSet & 0x400) != 0) {
                                        focusTargetCount++;
                                    }
                                    if (node instanceof FocusEventNode && eventNodes.contains(node)) {
                                        if (focusTargetCount <= 1) {
                                            ((FocusEventNode) node).onFocusEvent(activeState);
                                        } else {
                                            ((FocusEventNode) node).onFocusEvent(FocusState.ActiveParent);
                                        }
                                        // Removing a node that has been notified keeps the sweep
                                        // below from also sending it Inactive, so each event node
                                        // gets exactly one event.
                                        eventNodes.remove(node);
                                    }
                                }
                            }
                        }
                        // The walk continues from the tail of the parent's node chain. A parent
                        // with no chain leaves node null, so the inner loop does nothing for it.
                        layoutNode = layoutNode.getParent();
                        if (layoutNode != null) {
                            NodeCoordinatorInfo nodes = layoutNode.nodes;
                            if (nodes != null) {
                                node = nodes.tail;
                                continue;
                            }
                        }
                        node = null;
                    }
                    // Event nodes not reached from the active target become inactive.
                    Object[] elements = eventNodes.elements;
                    long[] metadata = eventNodes.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        ((FocusEventNode) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // Focus is reset when no target is active or when the root ended up inactive.
                if (owner.activeFocusTarget == null || owner.rootFocusNode.getFocusState() == inactive) {
                    owner.resetFocus();
                }
                // Clearing both sets and the scheduled flag ends this pass; nodes must be added
                // again for the next one.
                targetNodes.clear();
                eventNodes.clear();
                holder.scheduled = false;
                return Unit.INSTANCE;
            }
            case 3:
                return FocusTargetNode.resolve(((FocusTarget) this.receiver).targetNode);
            case 4:
                ((RelaySessionViewModel) (RelayActions) this.receiver).disconnect();
                return Unit.INSTANCE;
            case 5:
                ((RelaySessionViewModel) (RelayActions) this.receiver).clearPendingError();
                return Unit.INSTANCE;
            case 6:
                ((RelaySessionViewModel) (RelayActions) this.receiver).clearPendingError();
                return Unit.INSTANCE;
            case 7: {
                RelaySessionViewModel viewModel = (RelaySessionViewModel) (RelayActions) this.receiver;
                MutableStateFlow state = viewModel.uiState;
                DangerousCommandConfirmation confirmation = ((UiState) state.getValue()).pendingConfirmation;
                if (confirmation != null) {
                    // The confirmation is stored before the state is updated and before
                    // executeConfirmedCommand runs.
                    viewModel.confirmedCommand = confirmation;
                    Object value;
                    // The copy is rebuilt from whichever value was last read and retried until
                    // compareAndSet succeeds. This way a concurrent update to uiState is not
                    // overwritten. Case 8 applies the same copy.
                    while (!state.compareAndSet(value = state.getValue(),
                            UiState.copy((UiState) value, null, 0.0, null, false, 0.0, null, null, null, null, null,
                            null, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, 0,
                            false, null, false, false, false, null, null, null, false, -8388609, 3))) {}
                    viewModel.executeConfirmedCommand();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                MutableStateFlow state = ((RelaySessionViewModel) (RelayActions) this.receiver).uiState;
                Object value;
                while (!state.compareAndSet(value = state.getValue(),
                        UiState.copy((UiState) value, null, 0.0, null, false, 0.0, null, null, null, null, null, null,
                        null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, 0, false, null,
                        false, false, false, null, null, null, false, -8388609, 3))) {}
                return Unit.INSTANCE;
            }
            case 9: {
                RelaySessionViewModel viewModel = (RelaySessionViewModel) (RelayActions) this.receiver;
                MutableStateFlow state = viewModel.uiState;
                speech.transcription.VoiceState transcription = ((UiState) state.getValue()).voiceState;
                // A start is accepted only from the idle or failed state; in any other state the
                // call does nothing.
                if (transcription instanceof Idle || transcription instanceof Failed) {
                    RelayCatSession session = ((UiState) state.getValue()).activeSession();
                    if (session == null) {
                        viewModel.setTranscriptionState(new Failed("No active session."));
                    } else if (((UiState) state.getValue()).connectionState != ConnectionState.CONNECTED) {
                        viewModel.setTranscriptionState(new Failed("Not connected."));
                    } else {
                        // Any earlier transcription is stopped and both jobs are cancelled and
                        // cleared before the new run's state is set up.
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
                        // Each start gets a new generation number, which is handed to the
                        // connector launched below.
                        long generation = viewModel.transcriptionGeneration += 1L;
                        viewModel.transcriptionTarget = ((UiState) state.getValue()).transcriptionTarget;
                        viewModel.partialTranscript = "";
                        viewModel.finalTranscript = "";
                        viewModel.transcriptStats = new TranscriptStats();
                        viewModel.setTranscriptionState(RequestingURL.INSTANCE);
                        // The job is kept so that a later start can cancel it.
                        viewModel.transcriptionJob = BuildersKt.launch(androidx.lifecycle.j0_2.g(viewModel), null, new RelayConnector(viewModel, session, generation, null), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                RelaySessionViewModel viewModel = (RelaySessionViewModel) (RelayActions) this.receiver;
                viewModel.stopTranscription(Idle.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                RelaySessionViewModel viewModel = (RelaySessionViewModel) (RelayActions) this.receiver;
                LinkedHashMap lastRequestTimes = viewModel.lastRequestTimes;
                LinkedHashMap requestedSequences = viewModel.requestedSequences;
                UUID terminalId = ((UiState) viewModel.uiState.getValue()).activeTerminalId;
                if (terminalId != null) {
                    TerminalSemanticState terminal = (TerminalSemanticState) viewModel.terminalStates.get(terminalId);
                    if (terminal != null) {
                        TerminalTranscriptState transcript = (TerminalTranscriptState) viewModel.transcriptStates.get(terminalId);
                        // The sequence is null when the terminal has no transcript state; areEqual
                        // compares it null-safely.
                        ByteSizeFormatter sequence = transcript != null ? transcript.latestSequence() : null;
                        long now = System.currentTimeMillis();
                        Long lastRequest = (Long) lastRequestTimes.get(terminalId);
                        // A repeated request is allowed again after ten seconds.
                        boolean stale = lastRequest == null || now - lastRequest.longValue() >= 10000L;
                        // A request is sent if this terminal has none recorded, if the latest
                        // sequence differs, or if the last one is stale. It is recorded only when
                        // sendSecure returns true, so a failed send may be retried at once.
                        if ((!requestedSequences.containsKey(terminalId) || !Intrinsics.areEqual(requestedSequences.get(terminalId), sequence) || stale)
                                && viewModel.sendSecure(new RequestTranscriptV2(terminal.id, sequence, 100), SnapshotPolicy.IGNORE)) {
                            requestedSequences.put(terminalId, sequence);
                            lastRequestTimes.put(terminalId, now);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                ((RelaySessionViewModel) (RelayActions) this.receiver).connect(ConnectionMode.TAKEOVER);
                return Unit.INSTANCE;
        }
    }
}
