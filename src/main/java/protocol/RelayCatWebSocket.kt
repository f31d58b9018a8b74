package protocol

import android.util.Log

import okio.ByteString
import okhttp3.Request
import okio.ByteString.Companion.toByteString
import okhttp3.OkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.scan.TaggedHolder
import okhttp3.WebSocket

internal class RelayCatWebSocket {
  private val client = OkHttpClient()

  private var socket: WebSocket? = null
  // Read by RelayCatWebSocketListener (Java), hence a plain field.
  @JvmField
  internal val channel = TaggedHolder<ByteString>(8)
  private val frameDecoder = RelayMessageCodec::decode
  private var pendingFrame: RelayMessage? = null

  @JvmField
  @Volatile
  internal var generation = 0L

  fun connect(url: String) {
    socket?.let { it.cancel() }
    // Each connect gets a new generation, handed to its listener, tying its callbacks to this
    // connection. It changes before the drain, so the old listener's late callbacks are ignored.
    generation += 1

    // Discard every queued frame and reset the holder's state.
    while (channel.queue.tryReceive().isSuccess) {
    }
    // Clearing the counter and stored failure keeps the previous connection's state out of the new
    // one.
    channel.counter.set(0L)
    channel.failure.set(null)

    pendingFrame = null
    val frameGeneration = generation
    Log.d("RelayCatWebSocket", "connect url=$url")

    val builder = Request.Builder()
    builder.url(url)
    val request = builder.build()
    socket = client.newWebSocket(request, RelayCatWebSocketListener(this, frameGeneration))
  }

  fun close() {
    socket?.close(1000, null)
    socket = null
  }

  suspend fun receiveFrame(timeoutMillis: Long): RelayMessage? {
    // receiveFrame only peeks: the decoded frame stays in pendingFrame, so repeated calls return
    // it and the next nextFrame consumes it.
    pendingFrame?.let {
      return it
    }

    // A timeout returns null and leaves pendingFrame empty.
    val data = withTimeoutOrNull(timeoutMillis) { channel.awaitAcquire() } ?: return null
    val frame = parseFrame(data)
    pendingFrame = frame
    return frame
  }

  suspend fun nextFrame(): RelayMessage {
    pendingFrame?.let {
      pendingFrame = null
      return it
    }
    val data = channel.awaitAcquire()
    return parseFrame(data)
  }

  fun sendBinary(data: ByteArray) {
    // Rejects anything over 1 MiB before touching the socket.
    if (data.size > 1048576) {
      throw OutboundFrameTooLargeException(data.size, 1048576)
    }
    // A ByteString goes out as a binary WebSocket message (opcode 2).
    if (socket?.send(data.toByteString()) != true) {
      throw IllegalStateException("WebSocket closed")
    }
  }

  /**
   * Decodes the frame on the default dispatcher and logs every frame that is not
   * a data, ack or error frame.
   */
  suspend fun parseFrame(frame: ByteString): RelayMessage {
    // The decode is app/input/SessionAction stage 5 (RelayMessageCodec.decode of the frame's bytes).
    @Suppress("UNCHECKED_CAST")
    val parsed = withContext(Dispatchers.Default, app.input.SessionAction(this, frame, null, 5) as suspend kotlinx.coroutines.CoroutineScope.() -> RelayMessage)
    if (parsed !is RelayData && parsed !is Ack && parsed !is RelayError) {
      Log.d(
        "RelayCatWebSocket",
        "binary message frame=${parsed::class.java.simpleName} bytes=${frame.size}",
      )
    }
    return parsed
  }

  fun closeWithError(name: String, code: Int, detail: String): Boolean {
    val failure = IllegalStateException("WebSocket $name: $code $detail")
    // 1013 is the WebSocket "Try Again Later" close code and takes a separate failure path.
    return if (code == 1013) {
      channel.setThrowable(failure)
    } else {
      channel.setException(failure)
    }
  }

}
