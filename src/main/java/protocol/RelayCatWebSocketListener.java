/*
 * Handles OkHttp WebSocket callbacks for one connection generation of a RelayCatWebSocket handler.
 * Binary frames are pushed into the handler's shared channel, which bundles a frame queue, a
 * buffered-byte counter and a failure slot. Text frames, oversized frames and overflow become
 * ProtocolException failures that cancel the socket call. Closing and closed events go to
 * handler.closeWithError, and transport failures are stored on the channel. Every callback first
 * checks isCurrent, so a listener from an older generation ignores all events once
 * handler.generation has changed.
 */
package protocol;

import android.util.Log;

import app.scan.TaggedHolder;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class RelayCatWebSocketListener extends WebSocketListener {
	public final RelayCatWebSocket handler;
	/**
	 * The generation this listener was created for; isCurrent compares it against
	 * handler.generation.
	 */
	public final long generation;

	public RelayCatWebSocketListener(RelayCatWebSocket handler, long generation) {
		super();
		this.handler = handler;
		this.generation = generation;
	}

	@Override
	public void onOpen(WebSocket webSocket, Response response) {
		if (!this.isCurrent()) return;
		Log.d("RelayCatWebSocket", "open code=" + response.code() + " message=" + response.message());
	}

	@Override
	public void onMessage(WebSocket webSocket, String text) {
		if (!this.isCurrent()) return;
		Log.w("RelayCatWebSocket", "unexpected text frame length=" + text.length());
		// A text frame fails the channel, but the call is cancelled only when setException returns
		// true.
		if (this.handler.channel.setException(new ProtocolException("unexpected text frame", 0))) {
			WebSocket call = webSocket;
			Intrinsics.checkNotNull(call);
			call.cancel();
		}
	}

	@Override
	public void onMessage(WebSocket webSocket, ByteString bytes) {
		if (!this.isCurrent()) return;
		TaggedHolder channel = this.handler.channel;
		Throwable failure;
		// An earlier failure wins; otherwise the frame is checked against the size and buffer limits.
		Object current = ((AtomicReference) channel.failure).get();
		if (current != null) {
			failure = ((TerminalFailure) current).error;
		} else if (bytes.size() > 1048576) {
			failure = new ProtocolException("inbound WebSocket message exceeds 1048576 bytes", 0);
			channel.setThrowable(failure);
		} else if (((AtomicLong) channel.counter).addAndGet(bytes.size()) > 8388608L) {
			failure = new ProtocolException("inbound WebSocket queue exceeds 8388608 buffered bytes", 0);
			channel.setThrowable(failure);
			current = ((AtomicReference) channel.failure).get();
			if (current != null) {
				failure = ((TerminalFailure) current).error;
			}
		} else {
			// offer is the Java-callable form of trySend: false when the queue is full (a queue
			// closed with a cause throws that cause instead).
			boolean sent = ((kotlinx.coroutines.channels.SendChannel) channel.queue).offer(bytes);
			// A refused frame is treated as overflow unless a failure is already stored.
			if (!sent) {
				current = ((AtomicReference) channel.failure).get();
				if (current != null) {
					failure = ((TerminalFailure) current).error;
				} else {
					failure = new ProtocolException("inbound WebSocket queue overflow", 0);
				}

				channel.setThrowable(failure);
				current = ((AtomicReference) channel.failure).get();
				if (current != null) {
					failure = ((TerminalFailure) current).error;
				}
			} else {
				// Only a successful offer leaves failure null, and that is the one path that keeps
				// the call open.
				failure = null;
			}
		}

		// Every failure path, including one found already stored, ends with cancelling the socket's
		// call.
		if (failure != null) {
			WebSocket call = webSocket;
			Intrinsics.checkNotNull(call);
			call.cancel();
		}
	}

	@Override
	public void onClosing(WebSocket webSocket, int code, String reason) {
		if (!this.isCurrent()) return;
		Log.d("RelayCatWebSocket", "closing code=" + code + " reason=" + reason);
		// The close is echoed back with the peer's code and reason only when closeWithError
		// returns true.
		if (this.handler.closeWithError("closing", code, reason)) {
			webSocket.close(code, reason);
		}
	}

	@Override
	public void onClosed(WebSocket webSocket, int code, String reason) {
		Intrinsics.checkNotNullParameter(webSocket, "webSocket");
		Intrinsics.checkNotNullParameter(reason, "reason");
		if (this.isCurrent()) {
			Log.d("RelayCatWebSocket", "closed code=" + code + " reason=" + reason);
			// Unlike onClosing, the result of closeWithError is ignored here, and no close or
			// cancel is issued.
			this.handler.closeWithError("closed", code, reason);
		}
	}

	@Override
	public void onFailure(WebSocket webSocket, Throwable exception, Response response) {
		Intrinsics.checkNotNullParameter(webSocket, "webSocket");
		if (this.isCurrent()) {
			Integer responseCode;
			// response may be null; in that case both the code and the message appear in the log
			// as null.
			if (response != null) {
				responseCode = response.code();
			} else {
				responseCode = null;
			}

			String responseMessage;
			if (response != null) {
				responseMessage = response.message();
			} else {
				responseMessage = null;
			}

			String message = exception.getMessage();
			Log.e("RelayCatWebSocket", "failure responseCode=" + responseCode + " responseMessage=" + responseMessage + " error=" + message, exception);
			// The return value of setException is ignored, so this path never cancels the call,
			// unlike the text-frame path.
			this.handler.channel.setException(exception);
		}
	}

	public final boolean isCurrent() {
		// True only while handler.generation still equals the value given at construction.
		return this.generation == this.handler.generation;
	}
}
