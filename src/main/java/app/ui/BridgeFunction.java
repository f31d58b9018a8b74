/*
 * Dispatches a one-argument call to one of ten behaviours picked by kind, each acting on the
 * receiver bound through the BoundFunction constructor. Kind 0 turns a hardware key event into a
 * text insert or an editing command on a RequestSender, and kind 4 decodes a MessagePack relay
 * frame into a protocol message. Kinds 1 and 3 launch or cancel coroutine work on a node. The
 * other kinds register a listener, test a terminal cell, update view-model state, forward bytes or
 * hand a Throwable to a CancelHandler. The only shared state is the receiver, so kind and receiver
 * type must agree or the chosen branch throws ClassCastException.
 */
package app.ui;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import app.compose.saveable.ValueContainer;
import app.relay.ItemOptions;
import app.relay.ListUtils;
import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import app.relay2.TerminalSelectableCell;
import app.relay2.TerminalSelectionUtils;
import app.scanner.MessageUnpacker;
import app.worker.OffsetTask;
import app.worker.WorkerCoroutine;
import app.worker.WorkerNode;
import base.NoValue;
import base.ValuePair;
import clickable.CancelPressTask;
import clickable.ClickableNode;
import codec.FrameFields;
import collection.ObjectTable;
import coroutines.CancelHandler;
import coroutines.Launcher;
import device.DeviceLink;
import device.DeviceLocals;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import interaction.PressEvent;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.FunctionReferenceImpl;
import jvm.Checks;
import keys.KeyEventHolder;
import keys.KeyEventTypes;
import nodes.NodeLocals;
import protocol.Ack;
import protocol.BoolVal;
import protocol.Direction;
import protocol.ErrorCode;
import protocol.JoinAccepted;
import protocol.JoinIntent;
import protocol.NilValue;
import protocol.PeerJoined;
import protocol.PeerLeft;
import protocol.PeerRole;
import protocol.Ping;
import protocol.Pong;
import protocol.RelayData;
import protocol.RelayError;
import protocol.RelayJoin;
import protocol.RelayMessageCodec;
import protocol.SessionEvicted;
import protocol.Str;
import protocol.Value;
import registry.CallbackHost;
import textinput.InsertTextCommand;
import textinput.TextEvent;
import textlayout.TextRanges;
import textselection.PreparedSelection;
import textselection.PreparedSelectionState;

import java.util.Iterator;

public final class BridgeFunction extends BoundFunction implements Func1 {
    /**
     * Chooses the branch of invoke and is set once per instance. Each branch casts receiver
     * without checking, so kind must match the receiver's type.
     */
    public final int kind;

    /**
     * Forwards the callable description to BoundFunction unchanged and stores the caller's kind.
     */
    public BridgeFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    /**
     * Fixes arity 1 and kind 8 and binds the given ItemOptions as receiver, describing the
     * callable as sendWorkspaceTerminalBytes taking a byte array.
     */
    public BridgeFunction(ItemOptions itemOptions) {
        super(1, itemOptions, ItemOptions.class, "sendWorkspaceTerminalBytes", "sendWorkspaceTerminalBytes([B)V", 0, 0);
        this.kind = 8;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Kind 0 returns Boolean.TRUE or Boolean.FALSE, kind 5 returns whatever isWordCell gives,
        // and kind 4 returns a decoded message or throws. Every other branch returns
        // NoValue.INSTANCE.
        switch (this.kind) {
            case 0:
                KeyEventHolder keyEventHolder = (KeyEventHolder) p0;
                PreparedSelectionState preparedSelectionState = ((RequestSender) this.receiver).preparedSelectionState;
                boolean editable = ((RequestSender) this.receiver).editable;
                KeyEvent keyEvent = keyEventHolder.nativeEvent;
                int action = keyEvent.getAction();
                InsertTextCommand insertCommand = null;
                // Action 0 is KeyEvent.ACTION_DOWN, so other actions never insert text.
                // getUnicodeChar() returns 0 for keys with no character, and 0 is an ISO control
                // character, so such keys skip this block and fall through to command mapping.
                if (action == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyState deadKeyState = ((RequestSender) this.receiver).deadKeyState;
                    deadKeyState.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // A dead key only records its accent; the next key is combined with it.
                    if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                        // The high bit is KeyCharacterMap's combining-accent flag. Masking with
                        // Integer.MAX_VALUE leaves the bare accent character, which is stored, and
                        // nothing is inserted for this event.
                        deadKeyState.pendingAccent = Integer.valueOf(unicodeChar & Integer.MAX_VALUE);
                        codePoint = null;
                    } else {
                        Integer accent = deadKeyState.pendingAccent;
                        if (accent != null) {
                            // The pending accent is consumed here whether or not it combines, so
                            // only the single next key can use it.
                            deadKeyState.pendingAccent = null;
                            Integer combined = Integer.valueOf(KeyCharacterMap.getDeadChar(accent.intValue(), unicodeChar));
                            // getDeadChar returns 0 when the accent and key have no combined form.
                            // The plain key is then inserted and the accent is lost.
                            if (combined.intValue() == 0) {
                                combined = null;
                            }
                            codePoint = combined != null ? combined : Integer.valueOf(unicodeChar);
                        } else {
                            codePoint = Integer.valueOf(unicodeChar);
                        }
                    }
                    if (codePoint != null) {
                        // appendCodePoint writes a supplementary code point as a surrogate pair,
                        // so the inserted string can have length 2.
                        insertCommand = new InsertTextCommand(1, new StringBuilder().appendCodePoint(codePoint.intValue()).toString());
                    }
                }
                // A printable key on a non-editable field takes neither branch: it is not retried
                // as a command, and the handler returns false.
                if (insertCommand != null) {
                    if (editable) {
                        ((RequestSender) this.receiver).apply(ListUtils.listOf(insertCommand));
                        preparedSelectionState.cachedX = null;
                        return Boolean.TRUE;
                    }
                } else if (KeyEventTypes.typeOf(keyEvent) == 2) {
                    KeyCommand keyCommand = ((RequestSender) this.receiver).keyMapping.map(keyEvent);
                    if (keyCommand != null) {
                        // Commands flagged editsText are refused on a non-editable field before
                        // any selection is prepared.
                        if (keyCommand.editsText && !editable) {
                            return Boolean.FALSE;
                        }
                        // handled starts true and is passed to the command action, which may
                        // change it. Its final value is what the handler returns.
                        BooleanBox handled = new BooleanBox();
                        handled.value = true;
                        KeyCommandAction commandAction = new KeyCommandAction(keyCommand, (RequestSender) this.receiver, handled, 4);
                        TextEvent textEvent = ((RequestSender) this.receiver).value;
                        // The command works on a PreparedSelection built from the current value,
                        // the offset mapping, the layout result and the shared prepared-selection
                        // state, so its edits stay local until the comparison below.
                        PreparedSelection preparedSelection = new PreparedSelection(textEvent, ((RequestSender) this.receiver).offsetMapping, ((RequestSender) this.receiver).state.layoutResult(), preparedSelectionState);
                        commandAction.invoke(preparedSelection);
                        // onValueChange fires only when the command changed the selection range or
                        // the text, so a command that changes neither emits no new value.
                        if (!TextRanges.sameRange(preparedSelection.selection, textEvent.selection) || !Checks.same(preparedSelection.text, textEvent.text)) {
                            ((RequestSender) this.receiver).onValueChange.invoke(TextEvent.copy(textEvent, preparedSelection.text, preparedSelection.selection, 4));
                        }
                        UndoHistory undoHistory = ((RequestSender) this.receiver).undoHistory;
                        if (undoHistory != null) {
                            // When an undo history exists, merging is set after each command;
                            // UndoHistory.record clears it again on its next call.
                            undoHistory.merging = true;
                        }
                        return Boolean.valueOf(handled.value);
                    }
                    return Boolean.FALSE;
                }
                return Boolean.FALSE;
            case 1:
                // The argument must be a ValueContainer; its packedValue long is handed to
                // OffsetTask as is.
                long packedOffset = ((ValueContainer) p0).packedValue;
                WorkerNode workerNode = (WorkerNode) this.receiver;
                DeviceLink deviceLink = (DeviceLink) NodeLocals.currentValueOf(workerNode, DeviceLocals.LINK);
                // Without a DeviceLink in the node's locals nothing is launched, but the call
                // still returns NoValue.INSTANCE.
                if (deviceLink != null) {
                    OffsetTask offsetTask = new OffsetTask(workerNode, packedOffset);
                    Launcher.launch(workerNode.coroutineScope(), null, new WorkerCoroutine(workerNode, deviceLink, offsetTask, null, 0), 3);
                }
                return NoValue.INSTANCE;
            case 2:
                ((CallbackHost) this.receiver).listeners.add((Func1) p0);
                return NoValue.INSTANCE;
            case 3:
                boolean booleanValue = ((Boolean) p0).booleanValue();
                ClickableNode clickableNode = (ClickableNode) this.receiver;
                ObjectTable keyPresses = clickableNode.keyPresses;
                // true starts the indication. false cancels each recorded key press, empties
                // keyPresses and cancels key input.
                if (booleanValue) {
                    clickableNode.initIndication();
                } else {
                    // Cancel tasks are launched only when an interactionSource exists, but the
                    // table is cleared and key input is cancelled either way.
                    if (clickableNode.interactionSource != null) {
                        // Walks the table's occupied slots, eight per metadata word.
                        Object[] slotValues = keyPresses.values;
                        long[] metadata = keyPresses.metadata;
                        // lastGroup is the index of the final metadata word scanned, one before
                        // the array's last word. With fewer than two words the scan is skipped
                        // entirely.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // Words that satisfy this mask test are skipped whole; any other
                                // word is scanned one byte per slot.
                                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // Slots in this group: 7 when group equals lastGroup, 8
                                    // otherwise. With lastGroup 3, group 3 gives ~0 = -1 and -1
                                    // >>> 31 = 1, so 7; group 1 gives ~(-2) = 1 and 1 >>> 31 = 0,
                                    // so 8.
                                    int groupSize = 8 - ((~(group - lastGroup)) >>> 31);
                                    int index = 0;
                                    while (index < groupSize) {
                                        // A low byte below 128, with its high bit clear, marks the
                                        // slot as occupied. The shift after it brings the next
                                        // slot's byte down.
                                        if ((255 & word) < 128) {
                                            // The slot index is group * 8 + index; for example,
                                            // group 2 and byte 5 give slot 21.
                                            int slot = (group << 3) + index;
                                            PressEvent pressEvent = (PressEvent) slotValues[slot];
                                            // Each cancel runs as its own coroutine in the node's
                                            // scope and is given the PressEvent read from the
                                            // slot.
                                            Launcher.launch(clickableNode.coroutineScope(), null, new CancelPressTask(clickableNode, pressEvent, null, 0), 3);
                                        }
                                        word >>= 8;
                                        index++;
                                    }
                                    // Only the last group can be shorter than 8, so a short group
                                    // ends the scan.
                                    if (groupSize != 8) {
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
                    // The table is cleared only after the launches, each of which already holds
                    // its PressEvent.
                    keyPresses.clear();
                    clickableNode.cancelKeyInput();
                }
                return NoValue.INSTANCE;
            case 4:
                byte[] data = (byte[]) p0;
                Checks.checkParam(data, "p0");
                RelayMessageCodec relayMessageCodec = (RelayMessageCodec) this.receiver;
                relayMessageCodec.getClass();
                MessageUnpacker messageUnpacker = new MessageUnpacker(data, 1);
                Value unpacked = messageUnpacker.readValue(0);
                // The buffer must hold exactly one value: bytes left after it raise
                // IllegalArgumentException.
                if (messageUnpacker.position != data.length) {
                    throw new IllegalArgumentException("Invalid MessagePack");
                }
                // Bare string values are tested first and map to singleton messages. Anything else
                // must be a frame that FrameFields.split turns into a type name and a body.
                if (unpacked.equals(new Str("join_accepted"))) {
                    return JoinAccepted.INSTANCE;
                }
                if (unpacked.equals(new Str("evicted"))) {
                    return SessionEvicted.INSTANCE;
                }
                if (unpacked.equals(new Str("ping"))) {
                    return Ping.INSTANCE;
                }
                if (unpacked.equals(new Str("pong"))) {
                    return Pong.INSTANCE;
                }
                // A type name not matched in the switch breaks out and ends in the
                // IllegalStateException below.
                ValuePair typeAndFrame = FrameFields.split(unpacked);
                String type = (String) typeAndFrame.first;
                Value frame = (Value) typeAndFrame.second;
                switch (type) {
                    case "data": {
                        String roomId = FrameFields.readString(frame, "room_id");
                        Direction direction = FrameFields.readDirection(frame);
                        long seq = FrameFields.readLong(frame, "seq");
                        // The nonce is read with an expected size of 12, and the ciphertext with
                        // none (null).
                        byte[] nonce = FrameFields.readSizedBytes(frame, "nonce", 12);
                        byte[] ciphertext = FrameFields.readSizedBytes(frame, "ciphertext", null);
                        return new RelayData(roomId, direction, seq, nonce, ciphertext);
                    }
                    case "join": {
                        // A missing intent defaults to RESUME. A present name that matches no
                        // JoinIntent wireName leaves joinIntent null and throws.
                        String intentName = FrameFields.readOptionalString(frame, "app_join_intent");
                        JoinIntent joinIntent;
                        if (intentName != null) {
                            joinIntent = null;
                            Iterator intents = JoinIntent.entries.iterator();
                            while (intents.hasNext()) {
                                JoinIntent candidate = (JoinIntent) intents.next();
                                if (candidate.wireName.equals(intentName)) {
                                    joinIntent = candidate;
                                    break;
                                }
                            }
                        } else {
                            joinIntent = JoinIntent.RESUME;
                        }
                        if (joinIntent == null) {
                            throw new IllegalStateException("Invalid frame");
                        }
                        String roomId = FrameFields.readString(frame, "room_id");
                        PeerRole role = FrameFields.readRole(frame);
                        // device_pubkey is read with an expected size of 32; the three byte fields
                        // after it are read with no size.
                        byte[] devicePubkey = FrameFields.readSizedBytes(frame, "device_pubkey", 32);
                        byte[] pairingTokenProof = FrameFields.readBytes(frame, "pairing_token_proof");
                        byte[] relayAdmission = FrameFields.readBytes(frame, "relay_admission");
                        byte[] connectionSalt = FrameFields.readBytes(frame, "connection_salt");
                        Value supportsField = FrameFields.optionalField(frame, "supports_join_accepted");
                        boolean supportsJoinAccepted;
                        // A missing or nil field means false, and a BoolVal gives its value. Any
                        // other value type is set to null by the instanceof test and then throws
                        // "Invalid frame".
                        if (supportsField != null && !supportsField.equals(NilValue.INSTANCE)) {
                            if (!(supportsField instanceof BoolVal)) {
                                supportsField = null;
                            }
                            BoolVal boolVal = (BoolVal) supportsField;
                            if (boolVal == null) {
                                throw new IllegalStateException("Invalid frame");
                            }
                            supportsJoinAccepted = boolVal.value;
                        } else {
                            supportsJoinAccepted = false;
                        }
                        return new RelayJoin(roomId, role, devicePubkey, pairingTokenProof, relayAdmission, connectionSalt, supportsJoinAccepted, joinIntent);
                    }
                    case "error": {
                        String message = FrameFields.readString(frame, "message");
                        String codeName = FrameFields.readOptionalString(frame, "code");
                        ErrorCode errorCode = null;
                        // Unlike the join intent, an unknown or absent error code is kept as null
                        // rather than failing the frame.
                        if (codeName != null) {
                            Iterator codes = ErrorCode.entries.iterator();
                            while (codes.hasNext()) {
                                ErrorCode candidate = (ErrorCode) codes.next();
                                if (candidate.wireName.equals(codeName)) {
                                    errorCode = candidate;
                                    break;
                                }
                            }
                        }
                        return new RelayError(message, errorCode);
                    }
                    case "peer_joined":
                        // peer_joined frames carry no room_id. Fields are read in argument order:
                        // role, 32-byte key, proof, then salt.
                        return new PeerJoined(FrameFields.readRole(frame), FrameFields.readSizedBytes(frame, "device_pubkey", 32), FrameFields.readBytes(frame, "pairing_token_proof"), FrameFields.readBytes(frame, "connection_salt"));
                    case "ack":
                        return new Ack(FrameFields.readString(frame, "room_id"), FrameFields.readDirection(frame), FrameFields.readLong(frame, "seq"));
                    case "peer_left":
                        return new PeerLeft(FrameFields.readRole(frame));
                    default:
                        break;
                }
                // Reached only through the default branch of the type switch.
                throw new IllegalStateException("Invalid frame");
            case 5:
                TerminalSelectableCell cell = (TerminalSelectableCell) p0;
                Checks.checkParam(cell, "p0");
                ((TerminalSelectionUtils) this.receiver).getClass();
                // The receiver is only cast; the answer comes from the static isWordCell.
                return TerminalSelectionUtils.isWordCell(cell);
            case 6:
                boolean booleanValue2 = ((Boolean) p0).booleanValue();
                RelaySessionViewModel viewModel = (RelaySessionViewModel) this.receiver;
                StateCell uiStateCell = viewModel.uiState;
                // Compare-and-set retry loop: read the current UiState, build a copy carrying the
                // new flag, and write it only if the cell still holds the value read; otherwise
                // read again. publishState runs once, after the successful write.
                while (true) {
                    Object value = uiStateCell.getValue();
                    UiState uiState = (UiState) value;
                    if (uiStateCell.compareAndSet(value, UiState.copy(uiState, null, 0.0d, null, booleanValue2, 0.0d, null, null, null, null, null, null, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, 0, false, null, false, false, false, null, null, null, false, -9, 3))) {
                        viewModel.publishState();
                        return NoValue.INSTANCE;
                    }
                }
            case 7:
                byte[] terminalInput = (byte[]) p0;
                Checks.checkParam(terminalInput, "p0");
                ((RelaySessionViewModel) this.receiver).sendTerminalInput(terminalInput);
                return NoValue.INSTANCE;
            case 8:
                byte[] workspaceBytes = (byte[]) p0;
                Checks.checkParam(workspaceBytes, "p0");
                ((RelaySessionViewModel) this.receiver).sendWorkspaceTerminalBytes(workspaceBytes);
                return NoValue.INSTANCE;
            default:
                // Any kind not listed above, negative ones included, treats the argument as a
                // Throwable for the CancelHandler receiver.
                Throwable throwable = (Throwable) p0;
                ((CancelHandler) this.receiver).handle(throwable);
                return NoValue.INSTANCE;
        }
    }
}
