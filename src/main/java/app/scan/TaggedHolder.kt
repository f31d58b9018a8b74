package app.scan

import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.channels.Channel
import okio.ByteString
import protocol.TerminalFailure

/**
 * The inbound frame queue of a relay socket: frames in arrival order, the count of bytes still
 * queued, and the failure that ends the connection. A failure set with [setThrowable] preempts the
 * frames still queued; one set with [setException] is thrown once they have been taken.
 */
class TaggedHolder<T>(capacity: Int) {
    @JvmField
    val queue: Channel<T> = Channel(capacity)

    @JvmField
    val counter = AtomicLong(0L)

    @JvmField
    val failure = AtomicReference<TerminalFailure?>(null)

    /** Takes the next frame, waiting for one; throws the stored failure when it applies. */
    suspend fun awaitAcquire(): T {
        failure.get()?.let { if (it.preemptsQueuedFrames) throw it.error }
        val result = queue.receiveCatching()
        val item = result.getOrNull() ?: throw (failure.get()?.error ?: IllegalStateException("WebSocket closed"))
        if (item is ByteString) {
            counter.addAndGet(-item.size.toLong())
        }
        return item
    }

    fun setThrowable(error: Throwable): Boolean = store(TerminalFailure(error, true))

    fun setException(error: Throwable): Boolean = store(TerminalFailure(error, false))

    private fun store(terminalFailure: TerminalFailure): Boolean {
        if (!failure.compareAndSet(null, terminalFailure)) return false
        queue.close(terminalFailure.error)
        return true
    }
}
