package speech.transcription;

import e7.d0_2;
import e7.x_2;

import app.relay.AudioLevelDispatcher;
import app.util.CoreUtils;

import session.TranscriptionSession;

import util.AppUtils;

import v6.b1_2;
import v6.m_2;
import v6.o_2;

import w5.Unit;

public final class TranscriptionListener extends p7.g_2 {
    public final TranscriptionSession session;

    public TranscriptionListener(TranscriptionSession session) {
        super(0);
        this.session = session;
    }

    @Override
    public void S(d0_2 webSocket, x_2 response) {
        // T is only called while call.R() is false, the same guard used by the close and failure
        // handlers.
        b1_2 call = (m_2) this.session.openSignal;
        if (!call.R()) {
            call.T(Unit.INSTANCE);
        }
    }

    // Text message
    @Override
    public void Q(d0_2 webSocket, String text) {
        // A null result or a null dispatcher drops the message. Parser exceptions are not caught
        // here, unlike the binary handler.
        XunfeiTranscriptEvent event = AppUtils.parseRecognitionResult(text);
        if (event != null) {
            AudioLevelDispatcher dispatcher = (AudioLevelDispatcher) this.session.eventDispatcher;
            if (dispatcher != null) {
                dispatcher.dispatch(event);
            }
        }
    }

    // Binary message
    @Override
    public void R(d0_2 webSocket, v7.i_2 bytes) {
        String text = new String(bytes.l(), t6.a_2.a);
        Object parsed;
        try {
            parsed = AppUtils.parseRecognitionResult(text);
        } catch (Throwable error) {
            // A parse exception becomes a failure value; any w5.i_2 result is then treated as
            // null, so the frame is dropped.
            parsed = CoreUtils.toFailure(error);
        }

        XunfeiTranscriptEvent result = (XunfeiTranscriptEvent) (parsed instanceof w5.i_2 ? null : parsed);
        if (result != null) {
            AudioLevelDispatcher dispatcher = (AudioLevelDispatcher) this.session.eventDispatcher;
            if (dispatcher != null) {
                dispatcher.dispatch(result);
            }
        }
    }

    @Override
    public void N(u7.g_2 webSocket, int code, String reason) {
        b1_2 call = (m_2) this.session.openSignal;
        if (!call.R()) {
            // The message reads, for example, "WebSocket closed: 1000 bye".
            Throwable error = new IllegalStateException("WebSocket closed: " + code + " " + reason);
            call.T(new o_2(error, false));
        }
    }

    @Override
    public void P(u7.g_2 webSocket, Exception t, x_2 response) {
        b1_2 call = (m_2) this.session.openSignal;
        if (!call.R()) {
            call.T(new o_2(t, false));
        }
    }
}
