package session;

import app.relay.AudioLevelDispatcher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import speech.transcription.TranscriptionContinuation;
import speech.transcription.TranscriptionListener;

/**
 * The speech-recognition socket of one voice capture (also called SecureChannel and SocketHolder
 * by its callers): the signed URL the relay handed out, the OkHttp WebSocket once connect() opened
 * it, openSignal (completed by TranscriptionListener when the socket opens, or failed when it
 * closes or fails first) and the dispatcher that receives the parsed transcript events.
 */
public final class TranscriptionSession {
    public final String url;
    public final OkHttpClient client = new OkHttpClient();
    public final CompletableDeferred<Unit> openSignal = CompletableDeferredKt.CompletableDeferred(null);
    public volatile WebSocket socket;
    public volatile AudioLevelDispatcher eventDispatcher;

    public TranscriptionSession(String url) {
        this.url = url;
    }

    public final void setListener(AudioLevelDispatcher dispatcher) {
        this.eventDispatcher = dispatcher;
    }

    /** Opens the socket and suspends until it is open; throws what closed or failed it first. */
    public final Object connect(Continuation<? super Unit> continuation) {
        TranscriptionContinuation frame;
        if (continuation instanceof TranscriptionContinuation
                && (((TranscriptionContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (TranscriptionContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new TranscriptionContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                this.socket = this.client.newWebSocket(new Request.Builder().url(this.url).build(), new TranscriptionListener(this));
                frame.label = 1;
                Object awaited = this.openSignal.await(frame);
                if (awaited == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return awaited;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
