/*
 * Runs one of three session watchdogs chosen by mode, each tied to a peerId and startedAt pair and
 * stopping once isCurrentSession rejects that pair. Mode 0 fails the connection with
 * PEER_TEMPORARILY_MISSING if the session is still CONNECTED after the bounded connect timeout.
 * Mode 1 sends heartbeat probes every 2 s, counts missed replies and resumes the session on the
 * third, and re-requests a terminal snapshot while sync waits. Any other mode polls sync state
 * every second and reports a timeout against per-state deadlines measured from connectedSince.
 */
package app.relay

import android.util.Log
import app.relay2.DisconnectReason
import app.relay2.LinkProbeSample
import app.relay2.LiveState
import app.relay2.NoSyncState
import app.relay2.ResumingState
import app.relay2.StreamErrorKind
import app.relay2.WaitingState
import app.relay2.ConnectionState
import protocol.Heartbeat
import protocol.RejectReason
import java.util.UUID
import kotlinx.coroutines.delay

/** Reconnect timers: peer-join wait, sync wait, and heartbeat stalls. */
internal suspend fun RelaySessionViewModel.reconnectWatchdog(mode: Int, peerId: UUID, startedAt: Long) {
    when (mode) {
        0 -> { // waitForPeerJoin
            val timeoutSeconds = stateFlow.value.connectionTimeoutSeconds
            val boundedSeconds = if (timeoutSeconds < 3) 5.0 else minOf(timeoutSeconds, 30.0)
            val timeoutMs = (boundedSeconds * 1_000).toLong()
            delay(timeoutMs)
            // Both checks matter: a stale timer must not fail a newer session, and a state other
            // than CONNECTED means this wait no longer applies.
            if (isCurrentSession(peerId, startedAt) && stateFlow.value.connectionState == ConnectionState.CONNECTED) {
                Log.w("RelayCat", "peer_joined(cli) not received before timeout; reconnecting")
                val language = stateFlow.value.resolvedLanguage()
                onConnectionFailed(
                    message = language.pick(
                        "Your computer's relaycat CLI is not online. Start `relaycat` on your computer, then retry from this phone.",
                        "电脑端 relaycat CLI 未在线。请先在电脑上启动 relaycat，再回到手机重试。",
                    ),
                    streamErrorKind = streamErrorKind(DisconnectReason.PEER_TEMPORARILY_MISSING),
                    disconnectReason = DisconnectReason.PEER_TEMPORARILY_MISSING,
                )
            }
        }
        1 -> { // sendHeartbeats
            while (isCurrentSession(peerId, startedAt)) {
                val tracker = heartbeat
                if (isCurrentSession(peerId, startedAt) && stateFlow.value.connectionState == ConnectionState.CONNECTED) {
                    val now = System.currentTimeMillis()
                    // Within this loop lastSeenAt is set when a probe is sent and cleared on
                    // timeout, so a non-null value is the send time of the probe being timed.
                    val previousResponseTime = lastSeenAt
                    if (previousResponseTime != null) {
                        // The !! holds because lastOrNull only keeps samples whose
                        // receivedAtMillis is non-null.
                        val lastMeasuredRttMillis = tracker.samples.lastOrNull { it.receivedAtMillis != null }
                            ?.let { sample -> sample.receivedAtMillis!! - sample.sentAtMillis }
                        // Allowed silence is three times the last measured RTT, clamped to 5–20 s:
                        // 1500 ms → 5000 ms, 4000 ms → 12000 ms, 9000 ms → 20000 ms; with no
                        // measured sample or a non-positive RTT it is 10 s.
                        val timeoutMs = if (lastMeasuredRttMillis != null && lastMeasuredRttMillis > 0) {
                            (lastMeasuredRttMillis * 3.0).toLong().coerceIn(5_000L, 20_000L)
                        } else {
                            10_000L
                        }
                        // A timeout drops the pending probe and counts a miss, so the probe block
                        // below can send a fresh one in this same pass once 8 s have passed since
                        // endTime: with a 10 s timeout that is already true, and with 5 s the next
                        // probe waits for the 8 s mark.
                        if (now - previousResponseTime > timeoutMs) {
                            errorMessage = null
                            lastSeenAt = null
                            tracker.consecutiveTimeouts += 1
                            tracker.sent = 0
                            tracker.reset()
                            refreshRoomState()
                            // On the third miss the session is resumed and, after 2 s, the loop
                            // restarts at its top, skipping the probe and snapshot retry for this
                            // pass.
                            if (tracker.consecutiveTimeouts >= 3) {
                                Log.d("RelayCat", "heartbeat reconnect consecutiveTimeouts=${tracker.consecutiveTimeouts}")
                                resumeSession()
                                delay(2_000)
                                continue
                            }
                        }
                    }
                    if (lastSeenAt == null) {
                        // endTime limits probes to one per 8 s even when a timeout has already
                        // cleared lastSeenAt.
                        if (endTime == null || now - endTime!! >= 8_000) {
                            val id = UUID.randomUUID().toString()
                            // errorMessage holds the probe id, which is also stored in the new
                            // sample whose receive time is still null.
                            errorMessage = id
                            lastSeenAt = now
                            endTime = now
                            tracker.samples += LinkProbeSample(id, now, null)
                            tracker.reset()
                            refreshRoomState()
                            sendSecure(Heartbeat.INSTANCE, ReconnectPolicy.IGNORE)
                        }
                        // Only peers with a connectedAtByDevice entry are retried; the entry is
                        // reset to now on each retry, so a waiting sync is re-requested about
                        // every 4 s of this 2 s loop.
                        connectedAtByDevice[peerId]?.let { connectedAt ->
                            val syncState = getSyncState(peerId)
                            if (syncState.isWaiting() && now - connectedAt >= 4_000) {
                                connectedAtByDevice[peerId] = now
                                // A WaitingState supplies its own reason, and any other state that
                                // isWaiting accepts asks with RejectReason.RECONNECT.
                                val reason = if (syncState is WaitingState) syncState.reason else RejectReason.RECONNECT
                                Log.d("RelayCat", "terminal_snapshot_request_retry reason=$reason")
                                sendSecure(createTerminal(activeSessionName, reason), ReconnectPolicy.IGNORE)
                            }
                        }
                    }
                }
                delay(2_000)
            }
        }
        else -> { // waitForTerminalSnapshot
            // The first check comes after 1 s, and the loop ends when the session goes stale, the
            // state leaves CONNECTED, the peer reaches LiveState, or a deadline passes.
            delay(1_000)
            while (isCurrentSession(peerId, startedAt)) {
                when {
                    stateFlow.value.connectionState != ConnectionState.CONNECTED -> break
                    else -> {
                        // Deadlines run from connectedSince, not from entering the state: 30 s for
                        // WaitingState, 15 s for ResumingState and 10 s for none or NoSyncState,
                        // so with connectedSince 12 s ago, NoSyncState reports at once while
                        // WaitingState keeps polling.
                        when (peerIds[peerId]) {
                            is LiveState -> break
                            is WaitingState -> {
                                if (System.currentTimeMillis() - connectedSince > 30_000L) {
                                    Log.w("RelayCat", "terminal sync watchdog timed out state=${peerIds[peerId]}")
                                    val language = stateFlow.value.resolvedLanguage()
                                    reportStateError(language.pick("Terminal sync timed out. The last screen has been preserved.", "终端同步超时，已保留上次画面。"), StreamErrorKind.NETWORK_FAILURE)
                                    break
                                }
                                delay(1_000)
                            }
                            is ResumingState -> {
                                if (System.currentTimeMillis() - connectedSince > 15_000L) {
                                    Log.w("RelayCat", "terminal sync watchdog timed out state=${peerIds[peerId]}")
                                    val language = stateFlow.value.resolvedLanguage()
                                    reportStateError(language.pick("Terminal sync timed out. The last screen has been preserved.", "终端同步超时，已保留上次画面。"), StreamErrorKind.NETWORK_FAILURE)
                                    break
                                }
                                delay(1_000)
                            }
                            null, NoSyncState -> {
                                if (System.currentTimeMillis() - connectedSince > 10_000L) {
                                    Log.w("RelayCat", "terminal sync watchdog timed out state=${peerIds[peerId]}")
                                    val language = stateFlow.value.resolvedLanguage()
                                    reportStateError(language.pick("Terminal sync timed out. The last screen has been preserved.", "终端同步超时，已保留上次画面。"), StreamErrorKind.NETWORK_FAILURE)
                                    break
                                }
                                delay(1_000)
                            }
                        }
                    }
                }
            }
        }
    }
}
