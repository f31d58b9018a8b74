/*
 * Takes frames off the channel in order and subtracts each frame's size from the pending counter
 * before handleSecureFrame runs, so the inbound 8 MiB wait can end.
 */
package app.relay

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import java.util.UUID

internal suspend fun RelaySessionViewModel.runOutboundDrain(
    secureFramesChannel: Channel<FrameLocation>,
    totalPendingBytes: Ref.LongRef,
    highWaterLatched: Ref.BooleanRef,
    id: UUID,
    epoch: Long
) {
    for ((envelope, encodedBytes) in secureFramesChannel) {
        totalPendingBytes.element -= encodedBytes.toLong()
        // Re-arm the high-water log once fewer than 2 MiB are pending.
        if (totalPendingBytes.element < 2097152L) {
            highWaterLatched.element = false
        }
        // Frames are handled one at a time, and the loop ends when the channel closes.
        handleSecureFrame(envelope, id, epoch)
    }
}
