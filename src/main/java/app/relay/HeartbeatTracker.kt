package app.relay

import app.relay2.LinkProbeSample

/**
 * Heartbeat probes of one connection (ReconnectWatchdog kind 1): the recent probe samples, the
 * stalls in a row and the probes sent since the last stall.
 */
class HeartbeatTracker {
    @JvmField
    val samples: MutableList<LinkProbeSample> = ArrayList()

    @JvmField
    var consecutiveTimeouts = 0

    @JvmField
    var sent = 0

    /** Keeps the last MAX_SAMPLES samples; called after each change of the samples or counters. */
    fun reset() {
        while (samples.size > MAX_SAMPLES) {
            samples.removeAt(0)
        }
    }

    /** Forgets everything, for a new connection. */
    fun clear() {
        samples.clear()
        consecutiveTimeouts = 0
        sent = 0
    }

    companion object {
        const val MAX_SAMPLES = 10
    }
}
