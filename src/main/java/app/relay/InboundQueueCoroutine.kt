/*
 * Adds each inbound frame's encoded size to a pending-byte counter, queues the frame on the
 * channel, and then suspends the caller for as long as the backlog stays at or above 8 MiB.
 */
package app.relay

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import protocol.RelayMessage

internal suspend fun RelaySessionViewModel.handleInboundFrame(
    frame: RelayMessage,
    encodedBytes: Int,
    totalPendingBytes: Ref.LongRef,
    highWaterLatched: Ref.BooleanRef,
    secureFramesChannel: Channel<FrameLocation>
) {
    // The size is added before the send, so the frame is already counted when the drain side
    // subtracts it.
    totalPendingBytes.element += encodedBytes.toLong()
    val totalPendingBytesSnapshot = totalPendingBytes.element
    // Log once when 4 MiB are pending.
    if (totalPendingBytesSnapshot >= 4194304L && !highWaterLatched.element) {
        highWaterLatched.element = true
        Log.w("RelayCat", "inbound queue high water pendingBytes=${totalPendingBytesSnapshot}")
    }
    secureFramesChannel.send(FrameLocation(frame, encodedBytes))
    // Hold back further input while 8 MiB or more are pending.
    while (totalPendingBytes.element >= 8388608L) {
        delay(10L)
    }
}
