/*
 * Runs one of three delayed follow-ups chosen by mode: 0 reports a network error if the state is
 * still CONNECTING after a bounded timeout, 1 clears streamJob after 150 ms and flushes batched
 * input, and any other value clears connectJob after 3 s and restarts the session if
 * closedSessions held entries.
 */
package app.relay

import app.relay2.ConnectionState
import app.relay2.StreamErrorKind
import kotlinx.coroutines.delay

/** Secondary timer coroutines: connect timeout, stream job, connect job. */
internal suspend fun RelaySessionViewModel.connectTimeoutWatcher(mode: Int) {
    when (mode) {
        0 -> { // watchConnectTimeout
            val timeoutSeconds = stateFlow.value.connectionTimeoutSeconds
            // Values under 3 s fall back to 5 s, and anything above 30 s is capped: 2 → 5000 ms,
            // 12 → 12000 ms, 45 → 30000 ms.
            val boundedSeconds = if (timeoutSeconds < 3) 5.0 else minOf(timeoutSeconds, 30.0)
            val timeoutMs = (boundedSeconds * 1_000).toLong()
            delay(timeoutMs)
            if (stateFlow.value.connectionState == ConnectionState.CONNECTING) {
                val language = stateFlow.value.resolvedLanguage()
                reportStateError(language.pick("Timed out reaching the relay server. Check this phone's network and that the relay service is up.", "连接 relay 服务器超时。请检查手机网络以及 relay 服务是否在线。"), StreamErrorKind.NETWORK_FAILURE)
            }
        }
        1 -> { // clearStreamJob
            delay(150)
            streamJob = null
            flushInputBatch()
        }
        else -> { // resetConnectJob
            val nextPayloads = closedSessions
            delay(3_000)
            connectJob = null
            if (nextPayloads.isNotEmpty()) {
                nextPayloads.clear()
                startSession()
            }
        }
    }
}
