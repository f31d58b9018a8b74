/*
 * Handles the command text field of a relay session: mode 0 is the keyboard send action and any
 * other mode is the value-change callback, and both work on the RelaySessionViewModel in owner and
 * the TextFieldValue in inputState. Sending stops voice input and any streaming job, copies the
 * text into the input buffer, and appends a carriage return. It then either sends the bytes or,
 * when the text matches a destructive pattern, stores a DangerousCommandConfirmation in the UI
 * state instead. Editing stores the new value, drops a confirmation whose preview no longer
 * matches, may mirror the text into the live input buffer, and publishes the text to the UI state.
 * Every change to the UI state goes through a compareAndSet retry loop on the view model's state
 * flow.
 */
package app.terminal;

import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import app.relay2.DangerousCommandConfirmation;
import app.relay2.LiveInputSyncDecision;
import app.relay2.RelayUiHelpers;
import app.relay2.TerminalSemanticState;
import app.ui.InputBuffer;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import speech.transcription.Idle;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The mode given at construction picks which branch invoke runs, so a send action and an edit
 * callback can be built over the same owner and input state.
 */
public final class CommandInputActions implements Function1 {

    /**
     * 0 selects the send branch; every other value selects the edit branch.
     */
    public final int mode;

    /**
     * The session whose state flow, input buffer, streaming job and active request both branches
     * read and write.
     */
    public final RelaySessionViewModel owner;

    /**
     * Holds the TextFieldValue shown in the field; the send branch reads it and the edit branch
     * writes it.
     */
    public final MutableState inputState;

    public CommandInputActions(RelaySessionViewModel itemOptions, MutableState flagState, int i) {
        this.mode = i;
        this.owner = itemOptions;
        this.inputState = flagState;
    }

    /**
     * Takes a KeyboardActionScope in mode 0 or a TextFieldValue otherwise; an argument of the
     * other type fails the cast. Returns Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
                    String text = ((TextFieldValue) this.inputState.getValue()).getText();
                    RelaySessionViewModel relaySessionViewModel = (RelaySessionViewModel) this.owner;
                    MutableStateFlow stateFlow = relaySessionViewModel.stateFlow;
                    InputBuffer inputBuffer = relaySessionViewModel.inputBuffer;
                    Intrinsics.checkNotNullParameter(text, "text");
                    // Voice input goes back to Idle, and the streaming job is cancelled and
                    // dropped before the command is built; activeRequest is cleared too, so a
                    // later edit no longer matches an earlier request.
                    relaySessionViewModel.setVoiceState(Idle.INSTANCE);
                    Job streamJob = relaySessionViewModel.streamJob;
                    // reason stays null unless a detection rule below names the danger, and null
                    // means the command is sent directly.
                    String reason = null;
                    if (streamJob != null) {
                        streamJob.cancel(null);
                    }
                    relaySessionViewModel.streamJob = null;
                    relaySessionViewModel.activeRequest = null;
                    inputBuffer.getClass();
                    // The buffer is rewritten only when its text differs from the field's, and
                    // then with the bracketed-paste flag set to false.
                    if (!text.equals((String) inputBuffer.text)) {
                        inputBuffer.setText(text, false);
                    }
                    // copyOf with one extra slot gives an array of n+1 bytes for an n-byte buffer,
                    // whose last slot then receives the carriage return.
                    byte[] bytes = inputBuffer.collect(new byte[0]);
                    int length = bytes.length;
                    byte[] commandBytes = Arrays.copyOf(bytes, length + 1);
                    // carriage return submits the command
                    commandBytes[length] = 13;
                    // Looks for destructive commands that need confirmation before they are sent
                    detection: {
                        // Empty text is never flagged, as the else branch below shows.
                        if (text.length() > 0) {
                            // Matching uses lower-cased text split on runs of whitespace with
                            // empty pieces dropped, so case and spacing cannot hide a pattern: "
                            // RM   -Rf /x " gives the tokens rm, -rf and /x and the joined string
                            // "rm -rf /x".
                            String lowerCase = text.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                            Pattern whitespace = Pattern.compile("\\s+");
                            Intrinsics.checkNotNullExpressionValue(whitespace, "compile(...)");
                            Matcher matcher = whitespace.matcher(lowerCase);
                            Iterable pieces;
                            // With no whitespace at all, the whole lower-cased text is the only
                            // piece.
                            if (!matcher.find()) {
                                pieces = CollectionsKt.listOf(lowerCase.toString());
                            } else {
                                ArrayList parts = new ArrayList<>(10);
                                int start = 0;
                                do {
                                    parts.add(lowerCase.subSequence(start, matcher.start()).toString());
                                    start = matcher.end();
                                } while (matcher.find());
                                // The text after the last whitespace run becomes the final piece;
                                // leading or trailing whitespace yields empty pieces, which the
                                // filter below removes.
                                parts.add(lowerCase.subSequence(start, lowerCase.length()).toString());
                                pieces = parts;
                            }
                            ArrayList tokens = new ArrayList<>();
                            for (Object piece : pieces) {
                                if (((String) piece).length() > 0) {
                                    tokens.add(piece);
                                }
                            }
                            // A limit of -1 keeps every token, so the truncation marker is never
                            // inserted.
                            String joined = CollectionsKt.joinToString(tokens, " ", "", "", -1, "...", null);
                            // Text made only of whitespace gives an empty joined string and is
                            // sent unchecked, with reason still null.
                            if (joined.length() != 0) {
                                // Spaces are removed before the fork-bomb match, so the pattern
                                // written with spaces between its parts is still caught.
                                if (StringsKt.contains(StringsKt.replace(joined, " ", "", false), ":(){:|:&};:", false)) {
                                    reason = "fork bomb";
                                } else {
                                    // Finds the index of the first token that isSameOrSuffixPath
                                    // matches against rm, or -1 if none matches; position walks
                                    // the list while rmIndex counts the tokens passed.
                                    int size = tokens.size();
                                    int rmIndex = 0;
                                    int position = 0;
                                    while (true) {
                                        if (position >= size) {
                                            rmIndex = -1;
                                            break;
                                        }
                                        Object token = tokens.get(position);
                                        position++;
                                        if (RelayUiHelpers.isSameOrSuffixPath((String) token, "rm")) {
                                            break;
                                        }
                                        rmIndex++;
                                    }
                                    if (rmIndex >= 0) {
                                        boolean recursive = false;
                                        boolean force = false;
                                        // Only the tokens after that rm are scanned. Long options
                                        // must match exactly, and short flag groups count if they
                                        // contain r or f anywhere, so -rf, -fr, "-r -f" and, after
                                        // lower-casing, -Rf all qualify.
                                        for (String argument : (List<String>) CollectionsKt.drop(tokens, rmIndex + 1)) {
                                            if (Intrinsics.areEqual(argument, "--recursive")) {
                                                recursive = true;
                                            }
                                            if (Intrinsics.areEqual(argument, "--force")) {
                                                force = true;
                                            }
                                            if (StringsKt.startsWith(argument, "-", false) && !StringsKt.startsWith(argument, "--", false)) {
                                                String shortFlags = StringsKt.drop(argument, 1);
                                                if (StringsKt.contains(shortFlags, "r", false)) {
                                                    recursive = true;
                                                }
                                                if (StringsKt.contains(shortFlags, "f", false)) {
                                                    force = true;
                                                }
                                            }
                                        }
                                        // Both flags are required; rm -r alone or rm -f alone
                                        // falls through to the later checks.
                                        if (recursive && force) {
                                            reason = "rm -rf";
                                            break detection;
                                        }
                                    }
                                    // Same search as for rm, this time for the first chmod token.
                                    int count = tokens.size();
                                    int chmodIndex = 0;
                                    int cursor = 0;
                                    while (true) {
                                        if (cursor >= count) {
                                            chmodIndex = -1;
                                            break;
                                        }
                                        Object token = tokens.get(cursor);
                                        cursor++;
                                        if (RelayUiHelpers.isSameOrSuffixPath((String) token, "chmod")) {
                                            break;
                                        }
                                        chmodIndex++;
                                    }
                                    if (chmodIndex >= 0) {
                                        boolean worldWritable = false;
                                        boolean recursiveChmod = false;
                                        // Each argument first sets worldWritable, which is then
                                        // restored unless the argument is 777 or ends in 777, so
                                        // the flag becomes true once any later argument ends in
                                        // 777, as with 777, 0777 or -R777.
                                        for (String argument : (List<String>) CollectionsKt.drop(tokens, chmodIndex + 1)) {
                                            if (Intrinsics.areEqual(argument, "--recursive")) {
                                                recursiveChmod = true;
                                            }
                                            boolean previous;
                                            if (StringsKt.startsWith(argument, "-", false) && !StringsKt.startsWith(argument, "--", false)) {
                                                previous = worldWritable;
                                                worldWritable = true;
                                                if (StringsKt.contains(StringsKt.drop(argument, 1), "r", false)) {
                                                    recursiveChmod = true;
                                                }
                                            } else {
                                                previous = worldWritable;
                                                worldWritable = true;
                                            }
                                            if (!argument.equals("777") && !StringsKt.endsWith(argument, "777", false)) {
                                                worldWritable = previous;
                                            }
                                        }
                                        // For "chmod -R 777 /srv" the lower-cased -r sets
                                        // recursiveChmod and 777 sets worldWritable; "chmod 777 x"
                                        // alone or "chmod -R 755 x" passes this check.
                                        if (recursiveChmod && worldWritable) {
                                            reason = "chmod -R";
                                            break detection;
                                        }
                                    }
                                    // Only the first token is compared with these names. reason
                                    // doubles as the loop variable, so on a match it already holds
                                    // the matched name, and after a full pass without a match it
                                    // is reset to null.
                                    List powerCommands = CollectionsKt.listOf(new String[]{"mkfs", "shutdown", "reboot", "halt", "poweroff", "init"});
                                    String firstToken = (String) CollectionsKt.firstOrNull((List) tokens);
                                    powerCheck: {
                                        if (firstToken != null) {
                                            Iterator iterator = powerCommands.iterator();
                                            while (iterator.hasNext()) {
                                                reason = (String) iterator.next();
                                                // A match is either isSameOrSuffixPath on the name
                                                // or the name followed by a dot, so mkfs.ext4 is
                                                // flagged with reason mkfs.
                                                if (RelayUiHelpers.isSameOrSuffixPath(firstToken, reason) || StringsKt.startsWith(firstToken, reason + ".", false)) {
                                                    break powerCheck;
                                                }
                                            }
                                            reason = null;
                                        } else {
                                            reason = null;
                                        }
                                    }
                                    if (reason == null) {
                                        // Runs only when no earlier rule matched. && binds tighter
                                        // than ||, so dd with an of=/dev/ target is flagged, and a
                                        // redirect to /dev/sd, with or without a space, is flagged
                                        // whatever the command.
                                        if ((StringsKt.startsWith(joined, "dd ", false) || StringsKt.contains(joined, " dd ", false))
                                                && StringsKt.contains(joined, "of=/dev/", false) || StringsKt.contains(joined, "> /dev/sd", false)
                                                || StringsKt.contains(joined, ">/dev/sd", false)) {
                                            reason = "raw disk write";
                                        } else {
                                            reason = null;
                                        }
                                    }
                                }
                            }
                        } else {
                            reason = null;
                        }
                    }
                    // A flagged command is not sent: the reason, the original text and the
                    // prepared bytes, carriage return included, are stored as the pending
                    // confirmation, while the buffer and the field keep the text.
                    if (reason != null) {
                        while (true) {
                            // Retries until compareAndSet succeeds, so an update made by another
                            // writer between the read and the write is not overwritten.
                            Object value = stateFlow.getValue();
                            UiState uiState = (UiState) value;
                            if (stateFlow.compareAndSet(value, UiState.copy$default(uiState, null, 0.0d, null, false, 0.0d, null, null, null, null, null, null, null, null, null, null, null, 0L, 0L, null, null, null, null, null, new DangerousCommandConfirmation(reason, text, commandBytes), 0, false, null, false, false, false, null, null, null, false, -8388609, 3))) {
                                break;
                            }
                        }
                    } else if (relaySessionViewModel.processSecureBytes(commandBytes)) {
                        inputBuffer.text = "";
                        ((ArrayList) inputBuffer.chunks).clear();
                        while (true) {
                            Object value = stateFlow.getValue();
                            if (stateFlow.compareAndSet(value, UiState.copy$default((UiState) value, null, 0.0d, null, false, 0.0d, null, null, null, null, null, "", null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, 0, false, null, false, false, false, null, null, null, false, -1025, 3))) {
                                break;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The new value is stored in inputState first, so the field shows it whatever
                    // happens below.
                    TextFieldValue textEvent = (TextFieldValue) obj;
                    Intrinsics.checkNotNullParameter(textEvent, "value");
                    this.inputState.setValue(textEvent);
                    String text = textEvent.getText();
                    RelaySessionViewModel relaySessionViewModel = (RelaySessionViewModel) this.owner;
                    MutableStateFlow stateFlow = relaySessionViewModel.stateFlow;
                    Intrinsics.checkNotNullParameter(text, "text");
                    DangerousCommandConfirmation activeRequest = relaySessionViewModel.activeRequest;
                    // When the edited text equals the active request's preview, only the UI input
                    // text is updated; the buffer is left alone and the request stays.
                    if (Intrinsics.areEqual(activeRequest != null ? activeRequest.commandPreview : null, text)) {
                        while (true) {
                            Object value = stateFlow.getValue();
                            UiState uiState = (UiState) value;
                            if (stateFlow.compareAndSet(value, UiState.copy$default(uiState, null, 0.0d, null, false, 0.0d, null, null, null, null, null, text, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, 0, false, null, false, false, false, null, null, null, false, -1025, 3))) {
                                break;
                            }
                        }
                    } else {
                        // Any other text clears the active request, so a later edit back to its
                        // preview no longer takes the branch above.
                        if (activeRequest != null) {
                            relaySessionViewModel.activeRequest = null;
                        }
                        TerminalSemanticState semanticState = ((UiState) stateFlow.getValue()).terminalSemanticState;
                        // A null semantic state counts as not interactive; a prompt that turned bracketed
                        // paste on counts as interactive.
                        boolean liveSync = semanticState != null && semanticState.modes.bracketedPaste;
                        LiveInputSyncDecision liveInputSyncDecision;
                        // Single-line text always syncs to the buffer, as typed text. Text
                        // containing a newline or carriage return syncs only at an interactive
                        // prompt (one that turned bracketed paste on), and then as a bracketed
                        // paste. Otherwise the buffer is left alone.
                        if (!StringsKt.contains(text, '\n', false) && !StringsKt.contains(text, '\r', false)) {
                            liveInputSyncDecision = new LiveInputSyncDecision(true, false);
                        } else {
                            liveInputSyncDecision = new LiveInputSyncDecision(liveSync, liveSync);
                        }
                        if (liveInputSyncDecision.shouldSync) {
                            // setText receives the bracketed-paste flag from the decision, and
                            // syncLiveInput is called only after the buffer holds the new text.
                            relaySessionViewModel.inputBuffer.setText(text, liveInputSyncDecision.bracketedPasteMultiline);
                            relaySessionViewModel.syncLiveInput();
                        }
                        // Publishes the text and keeps the pending confirmation only while its
                        // preview equals the new text, so editing a flagged command dismisses its
                        // confirmation.
                        while (true) {
                            Object value = stateFlow.getValue();
                            UiState uiState = (UiState) value;
                            DangerousCommandConfirmation pending = uiState.dangerousCommandConfirmation;
                            if (stateFlow.compareAndSet(value, UiState.copy$default(uiState, null, 0.0d, null, false, 0.0d, null, null, null, null, null, text, null, null, null, null, null, 0L, 0L, null, null, null, null, null, pending != null && Intrinsics.areEqual(pending.commandPreview, text) ? pending : null, 0, false, null, false, false, false, null, null, null, false, -8391681, 3))) {
                                break;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
