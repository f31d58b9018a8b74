package protocol;

import android.util.Log;

import app.scan.TaggedHolder;
import kotlin.jvm.internal.Intrinsics;
import tls2.ModifierExtKt;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Bound to one socket generation: every callback first checks isCurrent, so events from a replaced
 * socket are ignored.
 */
public final class RelayCatWebSocketListener extends ModifierExtKt {
	public final RelayCatWebSocket handler;
	public final long generation;

	public RelayCatWebSocketListener(RelayCatWebSocket handler, long generation) {
		super(0);
		this.handler = handler;
		this.generation = generation;
	}

	@Override
	public void onOpen(e7.d0_2 webSocket, e7.x_2 response) {
		if (!this.isCurrent()) return;
		Log.d("RelayCatWebSocket", "open code=" + response.g + " message=" + response.f);
	}

	@Override
	public void onMessageText(e7.d0_2 webSocket, String text) {
		if (!this.isCurrent()) return;
		Log.w("RelayCatWebSocket", "unexpected text frame length=" + text.length());
		// A text frame fails the channel, but the call's d() runs only when setException returns
		// true.
		if (this.handler.channel.setException(new ProtocolException("unexpected text frame", 0))) {
			i7.p_2 call = ((u7.g_2) webSocket).h;
			Intrinsics.checkNotNull(call);
			call.d();
		}
	}

	@Override
	public void onMessageBinary(e7.d0_2 webSocket, v7.i_2 bytes) {
		if (!this.isCurrent()) return;
		TaggedHolder channel = this.handler.channel;
		Throwable failure;
		// An earlier failure wins; otherwise the frame is checked against the size and buffer limits.
		Object current = ((AtomicReference) channel.primary).get();
		if (current != null) {
			failure = ((TerminalFailure) current).error;
		} else if (bytes.c() > 1048576) {
			failure = new ProtocolException("inbound WebSocket message exceeds 1048576 bytes", 0);
			channel.setThrowable(failure);
		} else if (((AtomicLong) channel.tertiary).addAndGet(bytes.c()) > 8388608L) {
			failure = new ProtocolException("inbound WebSocket queue exceeds 8388608 buffered bytes", 0);
			channel.setThrowable(failure);
			// Re-read after setThrowable so that a failure stored first by another path is the one
			// reported.
			current = ((AtomicReference) channel.primary).get();
			if (current != null) {
				failure = ((TerminalFailure) current).error;
			}
		} else {
			Object result = ((x6.c_2) channel.secondary).s(bytes);
			// An x6.i_2 result is treated as overflow unless a failure is already stored.
			if (result instanceof x6.i_2) {
				current = ((AtomicReference) channel.primary).get();
				if (current != null) {
					failure = ((TerminalFailure) current).error;
				} else {
					failure = new ProtocolException("inbound WebSocket queue overflow", 0);
				}

				channel.setThrowable(failure);
				current = ((AtomicReference) channel.primary).get();
				if (current != null) {
					failure = ((TerminalFailure) current).error;
				}
			} else {
				failure = null;
			}
		}

		// Every failure path, including one found already stored, ends with d() on the socket's
		// call.
		if (failure != null) {
			i7.p_2 call = ((u7.g_2) webSocket).h;
			Intrinsics.checkNotNull(call);
			call.d();
		}
	}

	@Override
	public void onClosing(e7.d0_2 webSocket, int code, String reason) {
		if (!this.isCurrent()) return;
		Log.d("RelayCatWebSocket", "closing code=" + code + " reason=" + reason);
		// The close is echoed back with the same code and reason only when closeWithError returns
		// true.
		if (this.handler.closeWithError("closing", code, reason)) {
			((u7.g_2) webSocket).b(code, reason);
		}
	}

	@Override
	public void onClosed(u7.g_2 webSocket, int code, String reason) {
		Intrinsics.checkNotNullParameter(webSocket, "webSocket");
		Intrinsics.checkNotNullParameter(reason, "reason");
		if (this.isCurrent()) {
			Log.d("RelayCatWebSocket", "closed code=" + code + " reason=" + reason);
			this.handler.closeWithError("closed", code, reason);
		}
	}

	@Override
	public void onFailure(u7.g_2 webSocket, Exception exception, e7.x_2 response) {
		Intrinsics.checkNotNullParameter(webSocket, "webSocket");
		if (this.isCurrent()) {
			Integer responseCode;
			if (response != null) {
				responseCode = response.g;
			} else {
				responseCode = null;
			}

			String responseMessage;
			if (response != null) {
				responseMessage = response.f;
			} else {
				responseMessage = null;
			}

			String message = exception.getMessage();
			Log.e("RelayCatWebSocket", "failure responseCode=" + responseCode + " responseMessage=" + responseMessage + " error=" + message, exception);
			// The exception is stored as given. Response code and message appear only in the log
			// and are null when there is no response.
			this.handler.channel.setException(exception);
		}
	}

	/**
	 * True only while the handler's generation still equals the one this listener was created
	 * with.
	 */
	public final boolean isCurrent() {
		return this.generation == this.handler.generation;
	}
}
