package app.relay

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.relay2.ConnectionFailure
import app.relay2.ConnectionState
import app.relay2.DisconnectReason
import app.relay2.Language
import app.relay2.RelayCatSession
import app.relay2.StreamErrorKind
import app.relay2.RelayUiHelpers.errorStatusFor
import app.relay2.RelayUiHelpers.relayErrorStatus
import app.util.CoreUtils.generateKeyPair
import kotlinx.coroutines.launch
import protocol.AppJoinIntent
import protocol.PeerLeft
import protocol.PeerRole
import protocol.RelayCatWebSocket
import protocol.RelayError
import protocol.RelayJoin
import protocol.RelayMessageCodec
import protocol.RelayCrypto
import protocol.SessionEvicted
import java.security.SecureRandom
import java.util.UUID

internal suspend fun RelaySessionViewModel.runRelayJoin(
    params: RelayCatSession,
    id: UUID,
    epoch: Long,
    handshake: AppJoinIntent
) {
    try {
        joinRelay(params, id, epoch, handshake)
    } catch (e: Throwable) {
        // A join replaced by a newer id or epoch fails silently, so its error never overwrites the
        // newer session's state.
        if (!isCurrentSession(id, epoch)) {
            return
        }
        Log.e("RelayCat", "connection failed relayURL=${params.relayUrl} roomID=${params.roomId}: ${e.message}", e)
        // Relay rejections and eviction arrive as prepared statuses, a dropped CLI stops with its
        // own text, and any other failure is mapped in the current language.
        when (e) {
            is StatusException -> onRelayError(e.error)
            is MessageException -> transitionToStopped(e.message.orEmpty(), StreamErrorKind.STOP_ERROR)
            else -> onRelayError(
                errorStatusFor(
                    e,
                    stateFlow.value.resolvedLanguage()
                )
            )
        }
    }
}

/**
 * Joins the relay room with this session's key pair, checks the relay's first reply and then
 * runs the connection.
 */
private suspend fun RelaySessionViewModel.joinRelay(
    params: RelayCatSession,
    id: UUID,
    epoch: Long,
    handshake: AppJoinIntent
) {
    // Parse the pairing before touching any state.
    val pairing = params.toConfig()
    val token = pairing.pairingToken
    val roomID = pairing.roomId

    val identities = subscriptionIdentities

    val oldTransport = transport
    val newTransport = RelayCatWebSocket()
    // A stale join returns before touching the transport or the pairing; a current one closes the
    // old transport and installs the new one.
    if (!isCurrentSession(id, epoch)) {
        return
    }
    oldTransport?.close()
    transport = newTransport
    // Keep the parsed pairing on the view model.
    activeSubscription = pairing

    // Reuse the key pair registered for this session id, or generate a new one.
    val keys = identities.getOrPut(id) { generateKeyPair() }
    val appPubkey = keys.nonce
    subscriptionIdentities[id] = keys
    currentKeyPair = keys

    // Open the relay WebSocket.
    val wsURL = pairing.buildUrl()
    Log.d("RelayCat", "websocketURL role=app url=${wsURL}")
    newTransport.connect(wsURL)
    // connect suspends, so another join may have started meanwhile.
    if (!isCurrentSession(id, epoch)) {
        return
    }

    // A fresh per-join salt; the same bytes go into the join proof and the join frame.
    val salt = ByteArray(32).also { SecureRandom().nextBytes(it) }
    connectionSalt = salt

    // The join frame carries the first 32 bytes of the app's public key.
    val appPubkeyForRelay = appPubkey.copyOf(32)
    Log.d(
        "RelayCat",
        "send join roomID=$roomID role=app proofBytes=32 admissionBytes=32 appPubkeyBytes=${appPubkeyForRelay.size}"
    )
    // The proof is computed over the same 32-byte key and salt that the join frame carries.
    val proof = RelayCrypto.computeJoinProof(
        token,
        roomID,
        "app",
        appPubkey.copyOf(32),
        salt
    )
    val admissionProof = RelayCrypto.computeRelayAdmission(token, roomID)
    newTransport.sendBinary(
        RelayMessageCodec.encode(
            RelayJoin(
                roomID, PeerRole.APP, appPubkey.copyOf(32), proof,
                admissionProof, salt, true, handshake
            )
        )
    )

    // Only the first frame is checked; anything other than these three outcomes counts as a
    // successful join.
    val firstFrame = newTransport.receiveFrame(200L)
    if (firstFrame is RelayError) {
        Log.w("RelayCat", "relay rejected join: ${firstFrame.message} code=${firstFrame.code?.wireName}")
        throw StatusException(
            relayErrorStatus(
                firstFrame.message,
                stateFlow.value.resolvedLanguage(),
                firstFrame.code
            )
        )
    } else if (firstFrame is PeerLeft) {
        val language = stateFlow.value.resolvedLanguage()
        val message = cliDroppedMessage(language)
        throw MessageException(message)
    } else if (firstFrame === SessionEvicted.INSTANCE) {
        val language = stateFlow.value.resolvedLanguage()
        val message = language.pick(
            "Another device has connected and taken this session.",
            "另一台设备已连接，当前已断开。"
        )
        // Eviction is reported as reconnectable, unlike a dropped CLI, which stops the session.
        throw StatusException(
            ConnectionFailure(
                message,
                false,
                true,
                true,
                DisconnectReason.EVICTED
            )
        )
    }

    // The existing failure message is carried over instead of being cleared.
    setConnectionState(ConnectionState.CONNECTED, stateFlow.value.connectionFailureMessage)

    // Replace the previous background job with one for this connection.
    relayJob?.cancel()
    // The watchdog is launched before runConnection so that it runs alongside the connection.
    relayJob = viewModelScope.launch { reconnectWatchdog(0, id, epoch) }
    runConnection(newTransport, id, epoch)
}

/** The CLI-left message: the join finds the CLI gone, or peer_left(cli) arrives later (the view model). */
internal fun cliDroppedMessage(language: Language): String = language.pick(
    "Your computer's relaycat CLI dropped the session. Restart `relaycat` on your computer, " +
                "then tap reconnect on this phone.",
    "电脑端 relaycat CLI 已断开（不是 relay 服务器问题）。请回到电脑重新运行 relaycat，然后在手机上点击重连。"
)
