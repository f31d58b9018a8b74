package a0;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioRecord;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import app.relay.AudioLevelDispatcher;
import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import audio.AudioRecorder;

// Runs one of several small tasks, selected by kind, on the two captured values first and second.
// Kinds 4, 5, 7-10, 12, 14, 15, 17, 22 and 25 of the first commit are left out: Compose, OkHttp and
// coroutines library lambdas that cannot compile here: on the libraries' private state (slot-table
// inspector 7, SelectionManager's private getMagnifierCenter 8, TextFieldSelectionManager's
// private state 10, Http2Connection ReaderRunnable's outer connection and queues 12,
// BackgroundNode's outline cache 15), launching lambda classes that are not in the code (9 n2_2,
// 17 r0.j1_2, 22 s0.p_2), or on classes not identified (4 h0.e_2, 5 d0.d_2, 14 x6.g_2, 25
// v5.d0_2). Nothing in the app builds them.
public final class TwoValueAction implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the case run by invoke(); 0 to 27 pick a numbered case and any other value runs the audio
     * read loop.
     */
    public final int kind;
    /**
     * The type of this value depends on kind, and each case casts it to what it expects.
     */
    public final Object first;
    public final Object second;

    /**
     * kind has to match the types of first and second, or a() fails with a ClassCastException on
     * the first cast.
     */
    public TwoValueAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Every case runs inside this try so that checked exceptions can leave a() undeclared,
        // through sneakyThrow.
        try {
            switch (kind) {
                case 0: {
                    TextFieldValue newValue = (TextFieldValue) first;
                    MutableState state = (MutableState) second;
                    // The state is written only when b or c differs, so an equal value causes no
                    // write.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(app.compose.ComposeInterop.selectionOf(newValue), app.compose.ComposeInterop.selectionOf((TextFieldValue) state.getValue())) || !kotlin.jvm.internal.Intrinsics.areEqual(app.compose.ComposeInterop.compositionOf(newValue), app.compose.ComposeInterop.compositionOf((TextFieldValue) state.getValue()))) {
                        state.setValue(newValue);
                    }

                    return kotlin.Unit.INSTANCE;
                }
                case 1: {
                    TextLinkScope scope = (TextLinkScope) first;
                    androidx.compose.ui.text.AnnotatedString fallback = (androidx.compose.ui.text.AnnotatedString) second;
                    // With a null scope the fallback is returned unchanged. (The first commit had
                    // the library's applyAnnotators inlined here; it reads the scope's private
                    // annotator list, so the library's own function runs it.)
                    if (scope != null) {
                        androidx.compose.ui.text.AnnotatedString text = scope.applyAnnotators$foundation_release();
                        if (text != null) {
                            fallback = text;
                        }
                    }

                    return fallback;
                }
                case 2: {
                    androidx.compose.ui.text.AnnotatedString.Range range = (androidx.compose.ui.text.AnnotatedString.Range) first;
                    androidx.compose.ui.platform.UriHandler handler = (androidx.compose.ui.platform.UriHandler) second;
                    androidx.compose.ui.text.LinkAnnotation annotation = (androidx.compose.ui.text.LinkAnnotation) range.getItem();
                    // Only Url annotations reach the handler; any other kind is ignored.
                    if (annotation instanceof androidx.compose.ui.text.LinkAnnotation.Url) {
                        try {
                            handler.openUri(((androidx.compose.ui.text.LinkAnnotation.Url) annotation).getUrl());
                        } catch (IllegalArgumentException ignored) {
                            // the target could not be opened; nothing else to do
                        }
                    }

                    return kotlin.Unit.INSTANCE;
                }
                case 3: {
                    ((kotlin.jvm.internal.Ref.ObjectRef) first).element = ((kotlin.jvm.functions.Function0) second).invoke();
                    return kotlin.Unit.INSTANCE;
                }
                case 6: {
                    Context context = (Context) first;
                    TextClassification classification = (TextClassification) second;
                    String text = classification.getText();
                    // The request code is the text's hash, or 0 for null text, so different texts
                    // get different PendingIntents.
                    PendingIntent activity = PendingIntent.getActivity(context, (text == null ? 0 : text.hashCode()), classification.getIntent(), 201326592);
                    // From API 34 the send carries options that allow a background start, and a cancelled
                    // intent is only logged; below that a CanceledException leaves a() through
                    // sneakyThrow.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            activity.send(ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle());
                        } catch (PendingIntent.CanceledException failure) {
                            Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + failure);
                        }
                    } else {
                        activity.send();
                    }

                    return kotlin.Unit.INSTANCE;
                }
                case 11: {
                    okhttp3.internal.http2.Http2Connection connection = (okhttp3.internal.http2.Http2Connection) first;
                    okhttp3.internal.http2.Http2Stream stream = (okhttp3.internal.http2.Http2Stream) second;
                    try {
                        // makes the IOException handler legal where the callee declares no checked exception
                        if (false) {
                            throw (IOException) null;
                        }
                        connection.getListener$okhttp().onStream(stream);
                    } catch (IOException failure) {
                        // A listener failure is logged and the stream is closed with
                        // PROTOCOL_ERROR; a failure during that close is ignored.
                        okhttp3.internal.platform.Platform.Companion.get().log("Http2Connection.Listener failure for " + connection.getConnectionName$okhttp(), 4, failure);
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            stream.close(okhttp3.internal.http2.ErrorCode.PROTOCOL_ERROR, failure);
                        } catch (IOException ignored) {
                        }
                    }

                    return kotlin.Unit.INSTANCE;
                }
                case 13: {
                    okhttp3.internal.http2.Http2Connection connection = (okhttp3.internal.http2.Http2Connection) first;
                    kotlin.jvm.internal.Ref.ObjectRef holder = (kotlin.jvm.internal.Ref.ObjectRef) second;
                    connection.getListener$okhttp().onSettings(connection, (okhttp3.internal.http2.Settings) holder.element);
                    return kotlin.Unit.INSTANCE;
                }
                case 16: {
                    // The node reads its pinnable container (CompositionLocalConsumerModifierNode.currentValueOf).
                    ((kotlin.jvm.internal.Ref.ObjectRef) first).element = androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt.currentValueOf((androidx.compose.ui.node.CompositionLocalConsumerModifierNode) second, androidx.compose.ui.layout.PinnableContainerKt.getLocalPinnableContainer());
                    return kotlin.Unit.INSTANCE;
                }
                case 18: {
                    RelaySessionViewModel viewModel = (RelaySessionViewModel) first;
                    app.relay2.FontFamily font = (app.relay2.FontFamily) second;
                    kotlinx.coroutines.flow.MutableStateFlow uiState = viewModel.stateFlow;
                    Object current;
                    // This is a compare-and-set loop: it retries until compareAndSet succeeds against the
                    // value just read, so a concurrent update is not lost. B() runs only after the
                    // write.
                    do {
                        current = uiState.getValue();
                    } while (!uiState.compareAndSet(current,
                            UiState.copy$default((UiState) current, null, 0.0, font, false, 0.0, null, null, null, null, null, null, null, null,
                            null, null, null, 0L, 0L, null, null, null, null, null, null, 0, false, null, false,
                            false, false, null, null, null, false, -5, 3)));

                    viewModel.persist();
                    return kotlin.Unit.INSTANCE;
                }
                case 19: {
                    RelaySessionViewModel viewModel = (RelaySessionViewModel) first;
                    app.relay2.Language selection = (app.relay2.Language) second;
                    kotlinx.coroutines.flow.MutableStateFlow uiState = viewModel.stateFlow;
                    Object current;
                    do {
                        current = uiState.getValue();
                    } while (!uiState.compareAndSet(current,
                            UiState.copy$default((UiState) current, selection, 0.0, null, false, 0.0, null, null, null, null, null, null, null, null,
                            null, null, null, 0L, 0L, null, null, null, null, null, null, 0, false, null, false,
                            false, false, null, null, null, false, -2, 3)));

                    viewModel.persist();
                    return kotlin.Unit.INSTANCE;
                }
                case 20: {
                    MutableState counter = (MutableState) second;
                    MutableState flag = (MutableState) first;
                    // The counter is incremented before the flag is cleared.
                    counter.setValue(((Number) counter.getValue()).intValue() + 1);
                    flag.setValue(Boolean.FALSE);
                    return kotlin.Unit.INSTANCE;
                }
                case 21: {
                    RelaySessionViewModel viewModel = (RelaySessionViewModel) first;
                    String value = ((app.relay2.RelayCatShortcut) second).value;
                    app.ui.InputBuffer output = viewModel.inputBuffer;
                    viewModel.setVoiceState(speech.transcription.Idle.INSTANCE);
                    // Any previous job is cancelled and both fields are cleared before the new
                    // value is handled.
                    kotlinx.coroutines.Job job = viewModel.streamJob;
                    if (job != null) {
                        job.cancel(null);
                    }

                    viewModel.streamJob = null;
                    viewModel.activeRequest = null;
                    byte[] bytes = kotlin.text.StringsKt.encodeToByteArray(value);
                    // When the buffer's queued edits and the bytes are sent, the queue is cleared;
                    // otherwise the bytes join the queue and the live sync sends them.
                    if (viewModel.processSecureBytes(output.collect(bytes))) {
                        ((ArrayList) output.chunks).clear();
                    } else if (output.chunks.add(new app.relay2.ByteArraySource(bytes))) {
                        viewModel.syncLiveInput();
                    }

                    return kotlin.Unit.INSTANCE;
                }
                case 23: {
                    ((MutableState) second).setValue((String) first);
                    return kotlin.Unit.INSTANCE;
                }
                case 24: {
                    byte[] bytes = kotlin.text.StringsKt.encodeToByteArray(((app.workspace2.WorkspaceShellShortcut) second).value);
                    ((RelaySessionViewModel) first).sendWorkspaceTerminalBytes(bytes);
                    return kotlin.Unit.INSTANCE;
                }
                case 26: {
                    ((kotlin.jvm.functions.Function1) first).invoke(second);
                    return kotlin.Unit.INSTANCE;
                }
                case 27: {
                    kotlin.text.Regex regex = (kotlin.text.Regex) first;
                    String input = (String) second;
                    // The first commit called the library's private findNext on the pattern's
                    // matcher here; Regex.find(input, 0) is that call.
                    return regex.find(input, 0);
                }
                default: {
                    AudioRecorder recorder = (AudioRecorder) first;
                    AudioRecord audioRecord = (AudioRecord) second;
                    // A single 1280-byte buffer is reused; each emitted chunk is a copy, so a
                    // later read cannot change it.
                    byte[] buffer = new byte[1280];
                    // Any throwable, including one from read, ends the loop and goes to
                    // recorder.onError instead of the chunk sink.
                    try {
                        while (recorder.running.get()) {
                            int filled;
                            int read;
                            // fill one chunk, stopping early when the recorder has nothing more
                            for (filled = 0; filled < 1280; filled += read) {
                                read = audioRecord.read(buffer, filled, 1280 - filled);
                                if (read < 0) {
                                    throw new IOException("AudioRecord read returned " + read);
                                }
                                if (read <= 0) {
                                    break;
                                }
                            }

                            // A read that yields nothing emits nothing. A partial read of 640
                            // bytes emits a 640-byte chunk.
                            if (filled != 0) {
                                byte[] chunk;
                                if (filled == 1280) {
                                    chunk = Arrays.copyOf(buffer, 1280);
                                } else {
                                    chunk = Arrays.copyOf(buffer, filled);
                                }

                                ((AudioLevelDispatcher) recorder.onChunk).invoke(chunk);
                            }
                        }
                    } catch (Throwable failure) {
                        ((AudioLevelDispatcher) recorder.onError).invoke(failure);
                    }

                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown as is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This builds case 2; scope is not stored.
     */
    public TwoValueAction(TextLinkScope scope, androidx.compose.ui.text.AnnotatedString.Range range, androidx.compose.ui.platform.UriHandler handler) {
        this.kind = 2;
        this.first = range;
        this.second = handler;
    }

    /**
     * This builds case 20; note that counter goes into second and flag into first.
     */
    public TwoValueAction(MutableState counter, MutableState flag) {
        this.kind = 20;
        this.second = counter;
        this.first = flag;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
