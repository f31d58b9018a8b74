package protocol

import android.util.Log

import buffer.FrameBuffer
import builders.RequestBuilder
import bytes.FrameBuffers
import channels.ChannelClosed
import http.HttpRequest
import http.WebSocketFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.scan.TaggedHolder
import websocket.RealWebSocket

internal class RelayCatWebSocket {
  private val client = WebSocketFactory()

  private var socket: RealWebSocket? = null
  private val channel = TaggedHolder<FrameBuffer>(8)
  private val frameDecoder = RelayCapnProtoCodec::decodeOuterFrame
  private var pendingFrame: RelayMessage? = null

  @Volatile
  private var generation = 0L

  fun connect(url: String) {
    socket?.let { it.call!!.cancel() }

    // Discard every queued frame and reset the holder's state.
    while (channel.queue.tryReceive() !is ChannelClosed) {
    }
    // Clearing the counter and stored failure keeps the previous connection's state out of the new
    // one.
    channel.counter.set(0L)
    channel.failure.set(null)

    pendingFrame = null
    // Each connect gets a new generation, handed to its listener, tying its callbacks to this
    // connection.
    generation += 1
    val frameGeneration = generation
    Log.d("RelayCatWebSocket", "connect url=$url")

    val builder = RequestBuilder(2)
    builder.url(url)
    val request = HttpRequest(builder)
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
      throw OutboundFrameTooLargeException(dataSize = data.size, maxSize = 1048576)
    }
    // Opcode 2 marks a binary WebSocket message.
    if (socket?.send(2, FrameBuffers.wrap(data)) != true) {
      throw IllegalStateException("WebSocket closed")
    }
  }

  /**
   * Decodes the frame on the default dispatcher and logs every frame that is not
   * a data, control or exception frame.
   */
  private suspend fun parseFrame(frame: FrameBuffer): RelayMessage {
    val parsed: RelayMessage = withContext(Dispatchers.Default) {
      frameDecoder(frame.toByteArray())
    }
    if (parsed !is RelayData && parsed !is RelayControlFrame && parsed !is RelayException) {
      Log.d(
        "RelayCatWebSocket",
        "binary message frame=${parsed::class.java.simpleName} bytes=${frame.size()}",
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
