/*
 * Turns OkHttp WebSocket callbacks into signals on a TranscriptionSession. The session's
 * openSignal deferred completes normally when the socket opens, and exceptionally when the socket
 * closes or fails first. Whichever callback runs first decides it, and later callbacks leave it
 * unchanged. Text and binary frames both go through AppUtils.parseRecognitionResult, and each
 * non-null event goes to the session's eventDispatcher when one is set. The listener keeps no
 * state beyond the session reference.
 */
package speech.transcription;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import app.relay.AudioLevelDispatcher;

import session.TranscriptionSession;

import util.AppUtils;

import kotlinx.coroutines.CompletableDeferred;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.Charsets;

public final class TranscriptionListener extends WebSocketListener {
    public final TranscriptionSession session;

    public TranscriptionListener(TranscriptionSession session) {
        super();
        this.session = session;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // complete is only called while call.isCompleted() is false, the same guard used by the
        // close and failure handlers.
        CompletableDeferred call = (CompletableDeferred) this.session.openSignal;
        if (!call.isCompleted()) {
            call.complete(Unit.INSTANCE);
        }
    }

    // Text message
    @Override
    public void onMessage(WebSocket webSocket, String text) {
        XunfeiTranscriptEvent event = AppUtils.parseRecognitionResult(text);
        // A null event or an unset dispatcher drops the frame without any signal.
        if (event != null) {
            AudioLevelDispatcher dispatcher = (AudioLevelDispatcher) this.session.eventDispatcher;
            if (dispatcher != null) {
                dispatcher.invoke(event);
            }
        }
    }

    // Binary message
    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        // Binary frames are decoded as UTF-8 so that they use the same parser as text frames.
        String text = new String(bytes.toByteArray(), Charsets.UTF_8);
        Object parsed;
        try {
            parsed = AppUtils.parseRecognitionResult(text);
        } catch (Throwable error) {
            // A parse exception becomes a failure value; any Result.Failure result is then treated as
            // null, so the frame is dropped.
            parsed = ResultKt.createFailure(error);
        }

        // Failures are mapped to null before the cast, so only a parsed event or null is ever
        // cast.
        XunfeiTranscriptEvent result = (XunfeiTranscriptEvent) (parsed instanceof Result.Failure ? null : parsed);
        if (result != null) {
            AudioLevelDispatcher dispatcher = (AudioLevelDispatcher) this.session.eventDispatcher;
            if (dispatcher != null) {
                dispatcher.invoke(result);
            }
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        CompletableDeferred call = (CompletableDeferred) this.session.openSignal;
        if (!call.isCompleted()) {
            // A close that happens before the open completed becomes an error with the code and
            // reason, for example "WebSocket closed: 1000 bye". After completion, a close does
            // nothing here.
            Throwable error = new IllegalStateException("WebSocket closed: " + code + " " + reason);
            call.completeExceptionally(error);
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        CompletableDeferred call = (CompletableDeferred) this.session.openSignal;
        if (!call.isCompleted()) {
            // The socket's own exception is stored in openSignal unchanged.
            call.completeExceptionally(t);
        }
    }
}
