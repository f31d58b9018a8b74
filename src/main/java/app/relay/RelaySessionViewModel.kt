package app.relay

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.relay2.AppliedState
import app.relay2.ConnectionFailure
import app.relay2.ConnectionState
import app.relay2.LinkQuality
import app.relay2.DangerousCommandConfirmation
import app.relay2.DisconnectReason
import app.relay2.FontFamily
import app.relay2.Language
import app.relay2.LinkProbeSample
import app.relay2.LiveInputAction
import app.relay2.LiveState
import app.relay2.ResumingState
import app.relay2.ScheduleFlush
import app.relay2.NoSyncState
import app.relay2.PersistedState
import app.relay2.ProtocolCompatibility
import app.relay2.Readable
import app.relay2.RejectedPatch
import app.relay2.RelayCatSession
import app.relay2.RelayUiHelpers
import app.relay2.SnapshotMarker
import app.relay2.StreamErrorKind
import app.relay2.TerminalSemanticState
import app.relay2.TerminalTranscriptState
import app.relay2.TerminalV2OutboundSequencer
import app.relay2.WaitingState
import app.ui.InputBuffer
import app.input.SessionAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.isActive
import app.util.CoreUtils
import app.workspace2.WorkspaceTerminalSession
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.bouncycastle.crypto.params.X25519PublicKeyParameters
import protocol.AppJoinIntent
import protocol.CliMetadataPayload
import protocol.CliStatus
import protocol.EncryptedChannel
import protocol.Heartbeat
import protocol.HelloAck
import protocol.HelloV2
import protocol.InputAckV2
import protocol.InputEventV2
import protocol.KeyAndNonce
import protocol.PairingMaterial
import protocol.Payload
import protocol.PeerJoined
import protocol.PeerLeft
import protocol.PeerRole
import protocol.Ping
import protocol.Pong
import protocol.ProtocolException
import protocol.ProtocolRejectV2
import protocol.RejectReason
import protocol.RelayCatWebSocket
import protocol.RelayCrypto
import protocol.RelayData
import protocol.RelayError
import protocol.RelayMessage
import protocol.RelayMessageCodec
import protocol.RenderAckV2
import protocol.RequestSnapshotV2
import protocol.SessionEvicted
import protocol.SessionKeys
import protocol.TerminalPatchV2
import protocol.TerminalPatch
import protocol.TerminalSnapshot
import protocol.TerminalSnapshotV2
import protocol.TerminalStreamPayload
import kotlinx.coroutines.sync.withLock
import audio.AudioRecorder
import session.TranscriptionSession
import speech.transcription.Failed
import speech.transcription.Finishing
import speech.transcription.Idle
import speech.transcription.JsonHttpClient
import speech.transcription.RtasrUrlResponse
import speech.transcription.TranscriptStats
import speech.transcription.VoiceState
import java.io.File
import java.time.Instant
import java.util.UUID
import protocol.TerminalTranscriptEntryV2
import protocol.TranscriptChunkV2
import kotlin.random.Random

/**
 * The app's view model: the UI state, the saved pairings and settings (persisted through
 * PersistedStateStore in the app's files), and the network and lifecycle flags that MainActivity
 * and NetworkWatcher drive, and the relay connection of the active session: connect() joins the
 * relay room (RelayJoinCoroutine), runConnection reads the frames, handleSecureFrame sets up the
 * end-to-end channel when the CLI joins and routes its payloads (terminal snapshot and patches,
 * heartbeats, CLI metadata and status); terminal input goes out through processSecureBytes.
 */
class RelaySessionViewModel(application: Application) : AndroidViewModel(application) {

    private val store = PersistedStateStore(File(application.filesDir, PersistedStateStore.FILE_NAME))

    @JvmField
    val stateFlow: MutableStateFlow<UiState> = MutableStateFlow(initialState(store.load()))

    /** Whether the device has a network; read by refreshRoomState. Set from NetworkWatcher's thread. */
    @JvmField
    @Volatile
    var networkAvailable = true

    /** A reconnect is due when the app comes back to the foreground or the network returns. */
    @JvmField
    var reconnectPending = false

    /** Set when the view model is cleared. A closed view model is never resumed. */
    @JvmField
    var closed = false

    /** Why the last connection closed; its retryable flag decides whether to reconnect. */
    @JvmField
    var closeCause: DisconnectReason? = null

    /** Connection generation. Bumped on each teardown so that older jobs find they are stale. */
    @JvmField
    var epoch = 0L

    @JvmField
    var relayJob: Job? = null

    @JvmField
    var collectJob: Job? = null

    @JvmField
    var streamJob: Job? = null

    /** The scheduled reconnect, if any (cancelReconnect). */
    @JvmField
    var reconnectJob: Job? = null

    /** Backoff attempts since the last good connection (RelayUiHelpers.backoffDelay's attempt index). */
    @JvmField
    var reconnectAttempt = 0

    /** True once the end-to-end channel is set up. */
    @JvmField
    var encryptionReady = false

    /** The flush of the queued terminal input that is scheduled (ScheduleFlush, ConnectTimeoutWatcher kind 1), if any. */
    @JvmField
    var pendingAction: LiveInputAction? = null

    internal var transport: RelayCatWebSocket? = null

    @JvmField
    var secureSession: EncryptedChannel? = null

    // Saved pairings

    /**
     * Saves a pairing and makes it the active session. A pairing for the same relay and room
     * replaces the saved one (keeping its id, name and project path). Sessions are kept oldest
     * first (the session list shows them reversed), so the saved one goes last.
     */
    fun savePairing(material: PairingMaterial) {
        val now = Instant.now()
        stateFlow.update { state ->
            val sessions = sessionsOf(state)
            val existing = sessions.firstOrNull { it.relayUrl == material.relayUrl && it.roomId == material.roomId }
            val session = if (existing != null) {
                // 2|128: keep the saved name and projectPath, take the rest from the pairing.
                RelayCatSession.copy(
                    existing, null, material.relayUrl, material.roomId, material.cliPublicKey,
                    material.pairingToken, material.sessionKind, null, now, 130
                )
            } else {
                RelayCatSession(
                    UUID.randomUUID(), material.sessionKind.rawValue, material.relayUrl, material.roomId,
                    material.cliPublicKey, material.pairingToken, material.sessionKind, null, now, now
                )
            }
            state.copy(
                sessions = sessions.filter { it.id != session.id } + session,
                activeSessionId = session.id
            )
        }
        // Connecting to the new active session comes with the connection work.
        persist()
    }

    /** Parses a relaycat://pair link and saves it; false when the link is not a valid pairing. */
    fun acceptPairingUrl(url: String): Boolean {
        val material = try {
            CoreUtils.parsePairingUrl(url.trim())
        } catch (e: Exception) {
            Log.w("RelayCat", "invalid pairing URL: ${e.message}")
            return false
        }
        savePairing(material)
        return true
    }

    /** Makes a saved session the active one. Unknown ids are ignored. */
    fun switchActiveDevice(id: UUID) {
        val state = stateFlow.value
        if (state.activeSessionId == id || sessionsOf(state).none { it.id == id }) {
            return
        }
        // The old session's connection ends; the new one is connected with connect().
        leaveConnection()
        stateFlow.update { it.copy(activeSessionId = id) }
        persist()
    }

    /**
     * Deletes a saved pairing. When it was the active session, the newest remaining session
     * becomes active (none when the list is empty).
     */
    fun deleteSession(id: UUID) {
        if (stateFlow.value.activeSessionId == id) {
            leaveConnection()
        }
        stateFlow.update { state ->
            val remaining = sessionsOf(state).filter { it.id != id }
            val activeId = if (state.activeSessionId == id) remaining.lastOrNull()?.id else state.activeSessionId
            val connectionStates = HashMap<Any?, Any?>(state.sessionConnectionStates)
            connectionStates.remove(id)
            state.copy(sessions = remaining, activeSessionId = activeId, sessionConnectionStates = connectionStates)
        }
        persist()
    }

    /** Moves a custom shortcut from one position to another; positions out of range are ignored. */
    fun moveShortcut(from: Int, to: Int) {
        val shortcuts = stateFlow.value.customShortcuts
        if (from == to || from !in shortcuts.indices || to !in shortcuts.indices) {
            return
        }
        stateFlow.update { state ->
            val moved = ArrayList<Any?>(state.customShortcuts)
            if (from !in moved.indices || to !in moved.indices) {
                return@update state
            }
            moved.add(to, moved.removeAt(from))
            state.copy(customShortcuts = moved)
        }
        persist()
    }

    /** Writes the sessions and settings to the app's files. */
    fun persist() {
        val state = stateFlow.value
        store.save(
            PersistedState(
                sessionsOf(state), state.activeSessionId, emptyMap<Any, Any>(), state.language,
                state.terminalFontSize, state.terminalFont, state.keepScreenAwake,
                state.connectionTimeoutSeconds, state.customShortcuts
            )
        )
    }

    // Network and lifecycle

    /**
     * Recomputes the link quality from the network flag and the connection state. Heartbeat
     * samples refine it once the connection exists.
     */
    fun refreshRoomState() {
        stateFlow.update { state ->
            val quality = when {
                !networkAvailable -> LinkQuality.DISCONNECTED
                state.connectionState == ConnectionState.CONNECTING -> LinkQuality.CONNECTING
                state.connectionState == ConnectionState.CONNECTED ->
                    if (state.linkQuality == LinkQuality.DISCONNECTED || state.linkQuality == LinkQuality.CONNECTING) {
                        LinkQuality.GOOD
                    } else {
                        state.linkQuality
                    }
                else -> LinkQuality.DISCONNECTED
            }
            state.copy(linkQuality = quality)
        }
    }

    /** The app came to the foreground: a pending reconnect is carried out when there is a network. */
    fun onAppForegrounded() {
        if (reconnectPending && networkAvailable && !closed) {
            finishResume()
        }
    }

    /**
     * Reconnects the active session (a new network, a heartbeat stall, a failed send). A session
     * never connected, or stopped for a reason that is not retryable (user disconnect, pairing
     * refused, CLI exited), is left alone.
     */
    fun resumeSession() {
        val cause = closeCause
        if (closed || stateFlow.value.connectionState == ConnectionState.IDLE || (cause != null && !cause.retryable)) {
            return
        }
        // A resume is a reconnect: it counts as the backoff's immediate first attempt, so a failure
        // goes on with the next delay (and a CLI not back yet is waited for, onRelayError).
        reconnectAttempt = maxOf(reconnectAttempt, 1)
        connect(AppJoinIntent.RESUME)
    }

    /** Carries out a pending reconnect. */
    fun finishResume() {
        reconnectPending = false
        resumeSession()
    }

    /**
     * Cancels a scheduled reconnect. With keepPending the reconnectPending flag stays as it is
     * (MainActivity arms it just before), otherwise it is cleared too.
     */
    fun cancelReconnect(keepPending: Boolean) {
        reconnectJob?.cancel()
        reconnectJob = null
        if (!keepPending) {
            reconnectPending = false
        }
    }

    /** Clears what belongs to one connection; the terminal contents stay for display. */
    fun resetSessionState() {
        encryptionReady = false
        pendingAction = null
        stateFlow.update {
            it.copy(
                hasCliPeer = false, negotiationComplete = false, pendingInputBytes = 0,
                workspaceAvailable = false, workspaceTerminalAvailable = false,
                cliStatus = null, dangerousCommandConfirmation = null
            )
        }
    }

    /** Sets the connection state (also for the active session in the session list) and its message. */
    fun setConnectionState(state: ConnectionState, message: String?) {
        stateFlow.update { current ->
            val connectionStates = HashMap<Any?, Any?>(current.sessionConnectionStates)
            current.activeSessionId?.let { connectionStates[it] = state }
            current.copy(connectionState = state, connectionFailureMessage = message, sessionConnectionStates = connectionStates)
        }
        refreshRoomState()
    }

    /** Sends a line to the workspace terminal (the shell panel's command field). */
    fun handleTerminalBytes(bytes: ByteArray) {
        sendWorkspaceTerminalBytes(bytes)
    }

    // Relay connection (RelayJoinCoroutine, ReconnectWatchdog, ConnectTimeoutWatcher, the inbound queue)

    /** The pairing of the current join. */
    @JvmField
    var activeSubscription: PairingMaterial? = null

    /** The app's key pair per session id; its public key is the join's device_pubkey. */
    @JvmField
    val subscriptionIdentities: MutableMap<UUID, KeyAndNonce> = HashMap()

    @JvmField
    var currentKeyPair: KeyAndNonce? = null

    /** The app's connection salt of the current join. */
    @JvmField
    var connectionSalt: ByteArray? = null

    @JvmField
    val heartbeat = HeartbeatTracker()

    /** Send time of the heartbeat probe that waits for its reply, if any. */
    @JvmField
    var lastSeenAt: Long? = null

    /** Send time of the last heartbeat probe. */
    @JvmField
    var endTime: Long? = null

    /** Id of the heartbeat probe that waits for its reply. */
    @JvmField
    var errorMessage: String? = null

    /** When the terminal snapshot was last requested, per session id (resent every 4 s while waiting). */
    @JvmField
    val connectedAtByDevice: MutableMap<UUID, Long> = HashMap()

    /** Terminal sync state per session id. */
    @JvmField
    val peerIds: MutableMap<UUID, Readable> = HashMap()

    /** When the CLI joined; the terminal-sync watchdog's limits run from here. */
    @JvmField
    var connectedSince = 0L

    /** The terminal run id of the terminal state held; null before the first snapshot. */
    @JvmField
    var activeSessionName: String? = null

    /** Sessions with a change whose save waits for ConnectTimeoutWatcher kind 2 (3 s, then startSession). */
    @JvmField
    val closedSessions: MutableCollection<UUID> = LinkedHashSet()

    @JvmField
    var connectJob: Job? = null

    /** Workspace terminal sessions per session id (workspace2's SessionMatcher). */
    @JvmField
    val peerStates: MutableMap<UUID, WorkspaceTerminalSession> = HashMap()

    private var timeoutJob: Job? = null

    /** Numbers the terminal input and keeps it until the CLI acks it. */
    private var outboundSequencer = TerminalV2OutboundSequencer(1, null)

    /** The terminal view's grid (cols to rows), sent as resize_event_v2 and in snapshot requests. */
    private var terminalGrid: Pair<Int, Int>? = null

    /** Input events waiting for the 150 ms batch flush (ConnectTimeoutWatcher kind 1). */
    private val unsentInputs = ArrayList<InputEventV2>()

    /** Whether a job of session id and generation epoch still belongs to the current connection. */
    fun isCurrentSession(id: UUID, epoch: Long): Boolean =
        !closed && this.epoch == epoch && stateFlow.value.activeSessionId == id

    /** Connects the active session: a new generation, CONNECTING, the connect timeout and the relay join. */
    fun connect(intent: AppJoinIntent) {
        val state = stateFlow.value
        val session = sessionsOf(state).firstOrNull { it.id == state.activeSessionId } ?: return
        if (closed) {
            return
        }
        // A scheduled reconnect is replaced by this connection.
        reconnectJob?.cancel()
        reconnectJob = null
        teardownConnection()
        closeCause = null
        val generation = epoch
        resetSessionState()
        setConnectionState(ConnectionState.CONNECTING, null)
        timeoutJob = viewModelScope.launch { connectTimeoutWatcher(0) }
        collectJob = viewModelScope.launch { runRelayJoin(session, session.id, generation, intent) }
    }

    /** Ends the connection at the user's request; it is not resumed. */
    /** Clears the failure message shown for the active session. */
    fun clearPendingError() {
        stateFlow.update { it.copy(connectionFailureMessage = null) }
    }

    fun disconnect() {
        closeCause = DisconnectReason.USER_DISCONNECT
        cancelReconnect(false)
        reconnectAttempt = 0
        teardownConnection()
        setConnectionState(ConnectionState.DISCONNECTED, null)
        resetSessionState()
    }

    /** Stops the jobs and the socket of the current connection and bumps the generation. */
    private fun teardownConnection() {
        epoch += 1
        timeoutJob?.cancel()
        timeoutJob = null
        relayJob?.cancel()
        relayJob = null
        collectJob?.cancel()
        collectJob = null
        transport?.close()
        transport = null
        secureSession = null
        encryptionReady = false
        // The workspace requests still waiting for the CLI fail now instead of at their 30 s deadline.
        workspaceRequests.closeAll()
        peerIds.clear()
        connectedAtByDevice.clear()
        unsentInputs.clear()
        heartbeat.clear()
        lastSeenAt = null
        endTime = null
        errorMessage = null
    }

    /** Ends the active session's connection, if any, before another session becomes active. */
    private fun leaveConnection() {
        if (stateFlow.value.connectionState == ConnectionState.IDLE) {
            return
        }
        closeCause = null
        teardownConnection()
        setConnectionState(ConnectionState.IDLE, null)
        resetSessionState()
    }

    /** A relay rejection, an eviction or a failed connection: the connection ends with the failure's message. */
    fun onRelayError(failure: ConnectionFailure) {
        Log.w("RelayCat", "connection failure category=${failure.category}: ${failure.message}")
        // While a reconnect is under way (reconnectAttempt > 0), a CLI that is not back yet (the
        // relay restarted and the CLI rejoins too) counts as temporarily missing: it is waited
        // for within the backoff attempts.
        val waitForCli = reconnectAttempt > 0 && failure.category == DisconnectReason.CLI_EXITED
        val category = if (waitForCli) DisconnectReason.PEER_TEMPORARILY_MISSING else failure.category
        closeCause = category
        teardownConnection()
        stateFlow.update { it.copy(connectionFailureCategory = category) }
        setConnectionState(ConnectionState.FAILED, if (failure.shouldShowMessage) failure.message else null)
        resetSessionState()
        if (waitForCli || category.retryable && !failure.shouldStopReconnectImmediately) {
            scheduleReconnect()
        } else {
            reconnectAttempt = 0
        }
    }

    /**
     * Schedules a reconnect of the active session after the backoff delay of the next attempt
     * (RelayUiHelpers.backoffDelay: 0, 1, 2, 4, 8, 15, 30 s ±20 %). After the last attempt the
     * failure stays; without a network the reconnect waits for NetworkWatcher (reconnectPending).
     */
    private fun scheduleReconnect() {
        val id = stateFlow.value.activeSessionId ?: return
        if (closed) {
            return
        }
        if (!networkAvailable) {
            reconnectPending = true
            return
        }
        val next = RelayUiHelpers.backoffDelay(Random.nextDouble(), reconnectAttempt)
        if (next == null) {
            Log.w("RelayCat", "reconnect given up after $reconnectAttempt attempts")
            reconnectAttempt = 0
            return
        }
        reconnectAttempt = next.attempt
        reconnectJob?.cancel()
        reconnectJob = viewModelScope.launch { runDelayedReconnect(id, next.delayNanos / 1_000_000L) }
    }

    /**
     * The scheduled reconnect (DelayedReconnectCoroutine): waits the backoff delay, then resumes
     * the session if it is still the active one and still failed (a user disconnect or a new
     * connection cancels this job).
     */
    internal suspend fun awaitConnection(id: UUID, delayMs: Long) {
        delay(delayMs)
        reconnectJob = null
        if (stateFlow.value.activeSessionId == id && stateFlow.value.connectionState == ConnectionState.FAILED) {
            Log.d("RelayCat", "reconnect attempt=$reconnectAttempt after ${delayMs}ms")
            resumeSession()
        }
    }

    /** The CLI dropped the session: the connection stops with its message and is not resumed. */
    fun transitionToStopped(message: String, kind: StreamErrorKind) {
        onRelayError(ConnectionFailure(message, true, true, true, DisconnectReason.CLI_EXITED))
    }

    fun onConnectionFailed(message: String, streamErrorKind: StreamErrorKind, disconnectReason: DisconnectReason) {
        Log.w("RelayCat", "connection failed kind=$streamErrorKind reason=$disconnectReason")
        onRelayError(ConnectionFailure(message, !disconnectReason.retryable, true, true, disconnectReason))
    }

    fun streamErrorKind(reason: DisconnectReason): StreamErrorKind = when (reason) {
        DisconnectReason.PEER_TEMPORARILY_MISSING, DisconnectReason.CLI_EXITED -> StreamErrorKind.PEER_UNAVAILABLE
        DisconnectReason.SECURE_DESYNC -> StreamErrorKind.SECURE_STREAM_DESYNC
        DisconnectReason.TRANSIENT_NETWORK, DisconnectReason.RELAY_TRANSIENT -> StreamErrorKind.NETWORK_FAILURE
        else -> StreamErrorKind.STOP_ERROR
    }

    /**
     * A timeout: while still CONNECTING the connection fails with the message; later (terminal
     * sync) only the message is shown and the last screen stays.
     */
    fun reportStateError(message: String, kind: StreamErrorKind) {
        if (stateFlow.value.connectionState == ConnectionState.CONNECTING) {
            onRelayError(ConnectionFailure(message, false, true, true, DisconnectReason.TRANSIENT_NETWORK))
        } else {
            Log.w("RelayCat", "state error kind=$kind: $message")
            stateFlow.update { it.copy(connectionFailureMessage = message) }
        }
    }

    fun getSyncState(id: UUID): Readable = peerIds[id] ?: NoSyncState

    /** A request_snapshot_v2 for the terminal run held (none before the first snapshot), at the current size. */
    fun createTerminal(terminalRunId: String?, reason: RejectReason): Payload {
        val terminal = stateFlow.value.terminalSemanticState
        val grid = terminalGrid
        return RequestSnapshotV2(terminalRunId ?: "", reason, grid?.first ?: terminal?.cols ?: 80, grid?.second ?: terminal?.rows ?: 24)
    }

    /**
     * The terminal view's grid changed: sends resize_event_v2 (numbered by the sequencer, answered
     * by resize_ack_v2). Without a channel the size goes with the next snapshot request.
     */
    fun resizeTerminal(cols: Int, rows: Int) {
        if (terminalGrid == cols to rows) {
            return
        }
        terminalGrid = cols to rows
        // SessionAction stage 6 keeps the first accepted grid (the pair is computeGridSize's, cols first).
        viewModelScope.launch { runStage(cols to rows, this@RelaySessionViewModel, 6) }
        if (secureSession == null) {
            return
        }
        val envelope = try {
            outboundSequencer.enqueueResize(cols, rows)
        } catch (e: IllegalStateException) {
            Log.w("RelayCat", "terminal resize refused: ${e.message}")
            return
        }
        outboundSequencer = envelope.next
        sendSecure(envelope.message, ReconnectPolicy.IGNORE)
    }

    /**
     * Saves the sessions and settings: the first commit's name for the save, which SendInputAction and
     * ShellState call after a shortcut change, and ConnectTimeoutWatcher kind 2 for the sessions in
     * closedSessions after its 3 s.
     */
    fun startSession() {
        persist()
    }

    /** Seals a payload for the CLI and sends it; on failure it reports or reconnects as the policy says. */
    fun sendSecure(payload: Payload, policy: ReconnectPolicy): Boolean {
        val channel = secureSession
        val socket = transport
        if (channel == null || socket == null) {
            return false
        }
        return try {
            socket.sendBinary(EncryptedChannel.sealMessage(channel, payload))
            true
        } catch (e: Exception) {
            Log.w("RelayCat", "send ${payload.kind()} failed: ${e.message}")
            when (policy) {
                ReconnectPolicy.IGNORE -> {}
                ReconnectPolicy.FAIL_ONLY -> reportStateError(e.message ?: "send failed", StreamErrorKind.NETWORK_FAILURE)
                ReconnectPolicy.RECONNECT -> resumeSession()
            }
            false
        }
    }

    /**
     * Queues terminal input for the CLI (input_event_v2, sent in 150 ms batches). False when there
     * is no end-to-end channel or the input does not fit.
     */
    fun processSecureBytes(bytes: ByteArray): Boolean {
        if (secureSession == null) {
            return false
        }
        val envelope = try {
            outboundSequencer.enqueueInput(bytes)
        } catch (e: RuntimeException) {
            Log.w("RelayCat", "terminal input refused: ${e.message}")
            stateFlow.update { it.copy(inputValidationError = e.message) }
            return false
        } ?: return true
        outboundSequencer = envelope.next
        unsentInputs.addAll(envelope.messages)
        stateFlow.update { it.copy(pendingInputBytes = outboundSequencer.pendingByteCount()) }
        if (streamJob == null) {
            pendingAction = ScheduleFlush(150)
            streamJob = viewModelScope.launch { connectTimeoutWatcher(1) }
        }
        return true
    }

    fun sendTerminalInput(bytes: ByteArray) {
        processSecureBytes(bytes)
    }

    /**
     * Sends the input events queued since the last flush. The batch goes only when each of its frames
     * fits the relay's 1 MiB frame limit (EncryptedChannel.predictBatchLengths); else it is refused.
     */
    fun flushInputBatch() {
        pendingAction = null
        val batch = ArrayList(unsentInputs)
        unsentInputs.clear()
        val channel = secureSession ?: return
        try {
            EncryptedChannel.predictBatchLengths(channel, batch)
        } catch (e: RuntimeException) {
            Log.w("RelayCat", "terminal input batch refused: ${e.message}")
            stateFlow.update { it.copy(inputValidationError = e.message) }
            return
        }
        for (event in batch) {
            if (!sendSecure(event, ReconnectPolicy.RECONNECT)) {
                break
            }
        }
    }

    /** Reads the relay frames and hands them through the inbound queue to handleSecureFrame. */
    internal suspend fun runConnection(socket: RelayCatWebSocket, id: UUID, epoch: Long): Unit = coroutineScope {
        val secureFrames = Channel<FrameLocation>(Channel.UNLIMITED)
        val pendingBytes = Ref.LongRef()
        val highWater = Ref.BooleanRef()
        launch { runOutboundDrain(secureFrames, pendingBytes, highWater, id, epoch) }
        try {
            while (isCurrentSession(id, epoch)) {
                val frame = socket.nextFrame()
                val size = if (frame is RelayData) frame.ciphertext.size else 0
                handleInboundFrame(frame, size, pendingBytes, highWater, secureFrames)
            }
        } finally {
            secureFrames.close()
        }
    }

    /** One relay frame of the current connection. Failures throw and end the connection. */
    internal suspend fun handleSecureFrame(frame: RelayMessage, id: UUID, epoch: Long) {
        if (!isCurrentSession(id, epoch)) {
            return
        }
        val language = stateFlow.value.resolvedLanguage()
        when (frame) {
            is PeerJoined -> if (frame.role == PeerRole.CLI) onCliJoined(frame, id, epoch)
            is PeerLeft -> if (frame.role == PeerRole.CLI) onCliLeft()
            is RelayData -> openPayload(frame)?.let { handlePayload(it, id) }
            is RelayError -> throw StatusException(RelayUiHelpers.relayErrorStatus(frame.message, language, frame.code))
            is SessionEvicted -> throw StatusException(
                ConnectionFailure(
                    language.pick("Another device has connected and taken this session.", "另一台设备已连接，当前已断开。"),
                    true, true, true, DisconnectReason.EVICTED
                )
            )
            is Ping -> transport?.sendBinary(RelayMessageCodec.encode(Pong.INSTANCE))
            else -> {}
        }
    }

    /**
     * peer_joined(cli): checks that it is the paired CLI (its key is the link's, its proof is made
     * with the pairing token), derives the session keys (README "Wire choices"), sets up the
     * end-to-end channel and says hello.
     */
    private fun onCliJoined(frame: PeerJoined, id: UUID, epoch: Long) {
        val pairing = activeSubscription ?: return
        val keyPair = currentKeyPair ?: return
        val appSalt = connectionSalt ?: return
        if (!frame.devicePubkey.contentEquals(pairing.cliPublicKey) ||
            !RelayCrypto.verifyJoinProof(pairing.pairingToken, pairing.roomId, frame.devicePubkey, frame.connectionSalt, frame.pairingTokenProof)
        ) {
            val language = stateFlow.value.resolvedLanguage()
            throw StatusException(
                ConnectionFailure(
                    language.pick(
                        "The computer that joined is not the paired one. Pair again with a new link.",
                        "加入的电脑不是已配对的那台。请用新的配对链接重新配对。"
                    ),
                    true, true, true, DisconnectReason.AUTHENTICATION
                )
            )
        }
        val sharedSecret = ByteArray(32)
        keyPair.key.generateSecret(X25519PublicKeyParameters(frame.devicePubkey, 0), sharedSecret, 0)
        val salt = appSalt + frame.connectionSalt
        val keys = SessionKeys(
            RelayCrypto.deriveE2eKey(sharedSecret, salt, "relaycat-v3 cli_to_app".encodeToByteArray()),
            RelayCrypto.deriveE2eKey(sharedSecret, salt, "relaycat-v3 app_to_cli".encodeToByteArray())
        )
        secureSession = EncryptedChannel(pairing.roomId, keys, null)
        encryptionReady = true
        connectedSince = System.currentTimeMillis()
        peerIds[id] = NoSyncState
        outboundSequencer = TerminalV2OutboundSequencer(1, null)
        stateFlow.update { it.copy(hasCliPeer = true, terminalSyncState = NoSyncState, connectionFailureMessage = null) }
        sendSecure(HelloV2(ProtocolCompatibility.protocolVersions, ProtocolCompatibility.restoreStrategies), ReconnectPolicy.FAIL_ONLY)
        // The peer-join wait is over: the heartbeats and the terminal-sync watchdog take its place.
        relayJob?.cancel()
        relayJob = viewModelScope.launch {
            launch { reconnectWatchdog(1, id, epoch) }
            reconnectWatchdog(2, id, epoch)
        }
    }

    /**
     * peer_left(cli): the CLI dropped the session. As when the join finds it gone (RelayJoinCoroutine),
     * the connection stops with the CLI-left message (runRelayJoin: transitionToStopped, CLI_EXITED,
     * not resumed); the user reconnects once the CLI runs again.
     */
    private fun onCliLeft() {
        Log.w("RelayCat", "peer_left(cli)")
        throw MessageException(cliDroppedMessage(stateFlow.value.resolvedLanguage()))
    }

    /**
     * Opens a data frame (app/input/SessionAction stage 3): checks room, nonce and sequence under the
     * direction's lock, then tries each payload kind of the direction (the kind is in the associated
     * data). Null for a frame that is dropped; throws once the channel was verified.
     */
    private suspend fun openPayload(frame: RelayData): Payload? = runStage(secureSession, frame, 3) as Payload?

    /** Runs one body of the merged app/input/SessionAction on the values it captures (scope, data). */
    private suspend fun runStage(scope: Any?, data: Any?, stage: Int): Any? = coroutineScope {
        @Suppress("UNCHECKED_CAST")
        (SessionAction(scope, data, null, stage) as suspend CoroutineScope.() -> Any?).invoke(this)
    }

    /** Routes one payload from the CLI. */
    private suspend fun handlePayload(payload: Payload, id: UUID) {
        when (payload) {
            is HelloAck -> {
                // The CLI answered through the channel: a good connection, the backoff starts over.
                reconnectAttempt = 0
                stateFlow.update { it.copy(negotiationComplete = true, workspaceAvailable = true, workspaceTerminalAvailable = true) }
                requestSnapshot(id, RejectReason.RECONNECT)
            }
            is ProtocolRejectV2 -> onRelayError(
                ProtocolCompatibility.protocolIncompatibleAlert(
                    payload.supportedVersions.joinToString(", "), stateFlow.value.resolvedLanguage()
                )
            )
            is TerminalSnapshotV2 -> applySnapshot(payload.snapshot, id)
            is TerminalPatchV2 -> applyPatch(payload.patch, id)
            is Heartbeat -> onHeartbeatReply()
            is InputAckV2 -> {
                outboundSequencer = outboundSequencer.acknowledgeInput(payload.highestContiguousInputSeq, payload.inputStreamId)
                stateFlow.update { it.copy(pendingInputBytes = outboundSequencer.pendingByteCount()) }
            }
            is CliMetadataPayload -> updateProjectPath(id, payload.metadata.projectPath).also { workspaceProjectId = payload.metadata.projectId }
            is protocol.WorkspaceResponsePayload -> onWorkspaceResponse(payload.envelope)
            is CliStatus -> stateFlow.update { it.copy(cliStatus = CliStatusSnapshot(payload, Instant.now())) }
            is TranscriptChunkV2 -> applyTranscriptChunk(payload, id)
            is TerminalStreamPayload -> onWorkspaceStream(payload.stream, id)
            else -> Log.d("RelayCat", "payload not handled: ${payload.kind()}")
        }
    }

    /**
     * Asks the CLI for a full snapshot and waits for it (resent by ReconnectWatchdog kind 1). After a
     * reconnect with a screen held the sync is resuming instead (ResumingState: the last screen stays
     * and the watchdog allows 15 s).
     */
    private fun requestSnapshot(id: UUID, reason: RejectReason) {
        val held = stateFlow.value.terminalSemanticState
        val waiting = if (reason == RejectReason.RECONNECT && held != null) {
            ResumingState(SnapshotMarker(held.terminalRunId, held.snapshotId, held.stateSeq))
        } else {
            WaitingState(reason)
        }
        peerIds[id] = waiting
        connectedAtByDevice[id] = System.currentTimeMillis()
        stateFlow.update { it.copy(terminalSyncState = waiting) }
        sendSecure(createTerminal(activeSessionName, reason), ReconnectPolicy.FAIL_ONLY)
    }

    /**
     * A snapshot from the CLI. One of the terminal run held is merged with the rows held by line id
     * (SnapshotMergeCoroutine variant 0: rows that left the CLI's window stay), unless the CLI asks
     * for a reset; another run's replaces them.
     */
    private suspend fun applySnapshot(snapshot: TerminalSnapshot, id: UUID) {
        @Suppress("UNCHECKED_CAST")
        val merge = SnapshotMergeCoroutine(snapshot, stateFlow.value.terminalSemanticState, false, null) as suspend CoroutineScope.() -> Pair<TerminalSnapshot, TerminalSemanticState>
        val state = withContext(Dispatchers.Default, merge).second
        activeSessionName = snapshot.terminalRunId
        connectedAtByDevice.remove(id)
        showTerminalState(state, id, true)
    }

    /** Applies a patch to the terminal state held; a rejected patch asks for a snapshot. */
    private fun applyPatch(patch: TerminalPatch, id: UUID) {
        val current = stateFlow.value.terminalSemanticState
        if (current == null) {
            if (peerIds[id] !is WaitingState) {
                requestSnapshot(id, RejectReason.MISSING_BASE)
            }
            return
        }
        when (val result = current.apply(patch)) {
            is AppliedState -> showTerminalState(result.state, id, false)
            is RejectedPatch -> {
                Log.w("RelayCat", "terminal patch rejected reason=${result.reason}")
                if (peerIds[id] !is WaitingState) {
                    requestSnapshot(id, result.reason)
                }
            }
        }
    }

    /** Shows a terminal state (LiveState) and acks its rendering to the CLI. */
    private fun showTerminalState(state: TerminalSemanticState, id: UUID, reset: Boolean) {
        val live = LiveState(SnapshotMarker(state.terminalRunId, state.snapshotId, state.stateSeq))
        peerIds[id] = live
        stateFlow.update {
            it.copy(
                terminalSemanticState = state,
                terminalSyncState = live,
                terminalResetGeneration = if (reset) it.terminalResetGeneration + 1 else it.terminalResetGeneration,
                terminalFrameGeneration = it.terminalFrameGeneration + 1,
                snapshotLastSeenAt = if (reset) Instant.now() else it.snapshotLastSeenAt
            )
        }
        sendSecure(RenderAckV2(state.terminalRunId, state.snapshotId, state.stateSeq), ReconnectPolicy.IGNORE)
    }

    /** The CLI's heartbeat answers the pending probe: its round trip is recorded. */
    private fun onHeartbeatReply() {
        val probeId = errorMessage ?: return
        val samples = heartbeat.samples
        val index = samples.indexOfLast { it.id == probeId }
        if (index >= 0) {
            samples[index] = LinkProbeSample(probeId, samples[index].sentAtMillis, System.currentTimeMillis())
        }
        errorMessage = null
        lastSeenAt = null
        heartbeat.consecutiveTimeouts = 0
        heartbeat.reset()
        refreshRoomState()
    }

    /** cli_metadata: the session's project path, saved with the session 3 s later (ConnectTimeoutWatcher kind 2). */
    private fun updateProjectPath(id: UUID, projectPath: String) {
        stateFlow.update { state ->
            state.copy(sessions = sessionsOf(state).map {
                // 126 keeps every field but the project path.
                if (it.id == id && it.projectPath != projectPath) RelayCatSession.copy(it, null, null, null, null, null, null, projectPath, Instant.now(), 126) else it
            })
        }
        closedSessions += id
        if (connectJob == null) {
            connectJob = viewModelScope.launch { connectTimeoutWatcher(2) }
        }
    }

    // Transcript history. ActionFunctionReference kind 11 asks for it (request_transcript_v2,
    // rate-limited through lastRequestTimes / requestedSequences); the CLI's transcript_chunk_v2 is kept per session.

    /** When kind 11 last asked, per session (epoch ms). */
    val lastRequestTimes = LinkedHashMap<UUID, Long>()

    /** The latest transcript entry id kind 11 asked with, per session. */
    val requestedSequences = LinkedHashMap<UUID, Long?>()

    /** The transcript held per session. */
    val transcriptStates = LinkedHashMap<UUID, TerminalTranscriptState>()

    /** The terminal state shown, under the active session's id (the terminal kind 11 asks about). */
    val terminalStates: Map<UUID, TerminalSemanticState>
        get() {
            val state = stateFlow.value
            val id = state.activeSessionId ?: return emptyMap()
            return state.terminalSemanticState?.let { mapOf(id to it) } ?: emptyMap()
        }

    /**
     * transcript_chunk_v2 for the terminal run shown: its entries join the session's transcript (one
     * per entry id, in id order); the fragments of a frame wait in pendingFrameFragments until all
     * have come.
     */
    private fun applyTranscriptChunk(chunk: TranscriptChunkV2, id: UUID) {
        val runId = stateFlow.value.terminalSemanticState?.terminalRunId ?: return
        if (chunk.terminalRunId != runId) {
            return
        }
        val held = transcriptStates[id]?.takeIf { it.terminalRunId == runId }
        val byId = LinkedHashMap<Long, TerminalTranscriptEntryV2>()
        for (entry in held?.entries.orEmpty() + held?.pendingFrameFragments.orEmpty() + chunk.entries.map { it as TerminalTranscriptEntryV2 }) {
            byId[entry.entryId] = entry
        }
        val (fragments, whole) = byId.values.partition { it.frameFragment != null }
        val complete = fragments.groupBy { it.frameFragment.frameId }.values
            .filter { parts -> parts.map { it.frameFragment.fragmentIndex }.toSet().size == parts.first().frameFragment.fragmentCount }
            .flatten()
        val order = Comparator<TerminalTranscriptEntryV2> { a, b -> java.lang.Long.compareUnsigned(a.entryId, b.entryId) }
        val transcript = TerminalTranscriptState(
            runId, chunk.attrs, (whole + complete).sortedWith(order), (fragments - complete.toSet()).sortedWith(order)
        )
        transcriptStates[id] = transcript
        stateFlow.update { it.copy(terminalTranscriptState = transcript) }
    }

    // Workspace shells: the workspace_shell terminal stream of the shell panel's shell
    /** Keeps the workspace stream's snapshots and patches in arrival order. */
    private val workspaceStreamLock = kotlinx.coroutines.sync.Mutex()

    /** The workspace terminal of the active session, created with its own input sequencer. */
    private fun workspaceTerminal(id: UUID): WorkspaceTerminalSession = peerStates.getOrPut(id) {
        WorkspaceTerminalSession().also { it.pendingInput = TerminalV2OutboundSequencer(1, null) }
    }

    /** A shell is selected (created or listed): its stream resumes from the state held, or asks for a snapshot. */
    fun onShellLoaded() {
        val id = stateFlow.value.activeSessionId ?: return
        val terminal = workspaceTerminal(id)
        terminal.pending = true
        stateFlow.update { it.copy(workspaceTerminalExited = false) }
        sendSecure(TerminalStreamPayload(terminal.toStateMessage()), ReconnectPolicy.IGNORE)
    }

    /** No shell is selected any more (closed, or none listed): the workspace terminal is dropped. */
    fun onShellCleared() {
        val id = stateFlow.value.activeSessionId ?: return
        peerStates.remove(id)
        stateFlow.update { it.copy(workspaceTerminalState = null, workspaceTerminalExited = true) }
    }

    /** Typed bytes for the workspace shell, numbered by its own sequencer. */
    fun sendWorkspaceTerminalBytes(bytes: ByteArray) {
        val id = stateFlow.value.activeSessionId ?: return
        val terminal = peerStates[id] ?: return
        val messages = try {
            terminal.decodeMessages(bytes)
        } catch (e: RuntimeException) {
            Log.w("RelayCat", "workspace terminal input refused: ${e.message}")
            return
        }
        for (message in messages) {
            sendSecure(TerminalStreamPayload(message), ReconnectPolicy.IGNORE)
        }
    }

    /** The shell panel's terminal grid changed. */
    fun resizeWorkspaceTerminal(cols: Int, rows: Int) {
        val id = stateFlow.value.activeSessionId ?: return
        val terminal = peerStates[id] ?: return
        if (terminal.cols == cols && terminal.rows == rows) {
            return
        }
        terminal.cols = cols
        terminal.rows = rows
        val envelope = terminal.pendingInput.enqueueResize(cols, rows)
        terminal.pendingInput = envelope.next
        sendSecure(TerminalStreamPayload(WorkspaceTerminalSession.toWireMessage(envelope.message)), ReconnectPolicy.IGNORE)
    }

    /** terminal_stream_v2 from the CLI: the workspace shell's snapshot, patches and acks. */
    private fun onWorkspaceStream(stream: protocol.TerminalStream, id: UUID) {
        val terminal = peerStates[id] ?: return
        when (val message = stream.message) {
            is protocol.RelayInputAck ->
                terminal.pendingInput = terminal.pendingInput.acknowledgeInput(message.highestContiguousInputSeq, message.inputStreamId)
            is protocol.SnapshotMessage, is protocol.RelayPatch -> viewModelScope.launch {
                workspaceStreamLock.withLock {
                    val isCurrent = { peerStates[id] === terminal && stateFlow.value.activeSessionId == id }
                    val replies = if (message is protocol.SnapshotMessage) terminal.resync(message.snapshot, isCurrent)
                    else terminal.connect((message as protocol.RelayPatch).patch, isCurrent)
                    if (isCurrent()) {
                        stateFlow.update { it.copy(workspaceTerminalState = terminal.snapshot) }
                    }
                    replies.forEach { sendSecure(TerminalStreamPayload(it), ReconnectPolicy.IGNORE) }
                }
            }
            else -> {}
        }
    }

    // Command input and live input sync, dangerous-command confirmation, terminal font

    /** The command field's text as the remote prompt is to hold it, with the edits not sent yet. */
    @JvmField
    val inputBuffer = InputBuffer()

    /** The confirmed command last sent; an edit of the field to another text drops it (CommandInputActions). */
    @JvmField
    var activeRequest: DangerousCommandConfirmation? = null

    /** The dangerous command the user confirmed (ActionFunctionReference kind 7); executeConfirmedCommand sends it. */
    @JvmField
    var confirmedCommand: DangerousCommandConfirmation? = null

    /** Sends the field's edits to the prompt as they are typed; while they cannot be sent they stay queued. */
    fun syncLiveInput() {
        val bytes = inputBuffer.collect(ByteArray(0))
        if (bytes.isNotEmpty() && processSecureBytes(bytes)) {
            inputBuffer.chunks.clear()
        }
    }

    /** Sends the confirmed command's bytes; once sent, the buffer and the field are cleared as after a submit. */
    fun executeConfirmedCommand() {
        val command = confirmedCommand ?: return
        confirmedCommand = null
        activeRequest = command
        if (processSecureBytes(command.bytes)) {
            inputBuffer.text = ""
            inputBuffer.chunks.clear()
            stateFlow.update { it.copy(inputText = "") }
        }
    }

    /** The terminal's font size in points, kept within 8..32 (the settings stepper, AdjustSizeAction), saved with the settings. */
    fun updateFontSize(size: Double) {
        stateFlow.update { it.copy(terminalFontSize = size.coerceIn(8.0, 32.0)) }
        persist()
    }

    // Push-to-talk voice input. ActionFunctionReference kind 9 starts a capture:
    // a new generation (delayMillis), the command field's text kept (draftText), then RelayConnector
    // fetches the speech socket URL (eventBus), opens the socket (cipherProvider) and starts the
    // microphone (clientConfig). Callbacks of an older generation are dropped.

    /** The current voice capture's generation (bumped at each start). */
    @JvmField
    var delayMillis = 0L

    /** Asks the relay for the speech-recognition socket URL (SessionAction stage 8). */
    @JvmField
    val eventBus = JsonHttpClient()

    /** The speech-recognition socket of the current capture. */
    @JvmField
    var cipherProvider: TranscriptionSession? = null

    /** The microphone of the current capture. */
    @JvmField
    var clientConfig: AudioRecorder? = null

    /** The coroutine that fetches the URL, opens the socket and starts the microphone. */
    @JvmField
    var transcriptionJob: Job? = null

    /** Ends the capture when the URL's max_duration_seconds is used up. */
    @JvmField
    var joinJob: Job? = null

    /** The command field's text when the capture began; the transcript follows it. */
    @JvmField
    var draftText = ""

    /** The final transcript text of the current capture. */
    @JvmField
    var activeWorkspace = ""

    /** The latest interim transcript text (each interim result replaces it). */
    @JvmField
    var lastLabel = ""

    /** Speech / silence counts of the current capture's chunks. */
    @JvmField
    var audioSource = TranscriptStats()

    // Read and written only by SessionAction stages 2 (restore peer entries; nothing restores them, as
    // terminal snapshots are not saved) and 6 (keeps the first accepted terminal grid size, resizeTerminal).
    @JvmField
    val peerEntries: MutableMap<UUID, Any?> = HashMap()

    @JvmField
    val sessionStates: MutableMap<UUID, TerminalSemanticState> = HashMap()

    @JvmField
    val clientNames: MutableMap<UUID, String> = HashMap()

    @JvmField
    var activeConnection: Pair<Int, Int>? = null

    fun setVoiceState(state: VoiceState) {
        stateFlow.update { it.copy(voiceState = state) }
    }

    /**
     * Ends the current capture: microphone off, socket closed normally, then [state]. Its callbacks
     * still on their way are dropped (the generation moves on).
     */
    fun stopTranscription(state: VoiceState) {
        // Ended (let go, quiet, out of time) while an interim result waits for its final one: the
        // microphone stops and the socket stays open for it (Finishing) until the final result
        // (AudioChunkProcessor kind 0) or 3 s end the capture.
        if (state is Idle && cipherProvider != null && lastLabel.isNotEmpty() && stateFlow.value.voiceState !is Finishing) {
            clientConfig?.stop()
            clientConfig = null
            setVoiceState(Finishing.INSTANCE)
            val generation = delayMillis
            joinJob?.cancel()
            joinJob = viewModelScope.launch {
                delay(3_000)
                if (generation == delayMillis) {
                    stopTranscription(Idle.INSTANCE)
                }
            }
            return
        }
        delayMillis += 1
        transcriptionJob?.cancel()
        transcriptionJob = null
        joinJob?.cancel()
        joinJob = null
        clientConfig?.stop()
        clientConfig = null
        cipherProvider?.let { cipher ->
            cipher.eventDispatcher = null
            cipher.socket?.close(1000, null)
        }
        cipherProvider = null
        setVoiceState(state)
    }

    /** The speech service takes at most max_duration_seconds of audio per URL; the capture ends then. */
    internal suspend fun collectSession(url: RtasrUrlResponse, generation: Long) {
        delay(url.maxDurationSeconds * 1_000)
        if (generation == delayMillis) {
            stopTranscription(Idle.INSTANCE)
        }
    }

    // settings: the settings sheet's setters (KeepAwakeLambda, AdjustSizeAction), each saved with persist()

    /** Keep Screen Awake (KeepAwakeLambda kind 2); MainActivity sets the window flag from it. */
    fun setKeepScreenAwake(keepScreenAwake: Boolean) {
        stateFlow.update { it.copy(keepScreenAwake = keepScreenAwake) }
        persist()
    }

    /**
     * The connection timeout (AdjustSizeAction kinds 2/3, ±1 s), kept within 3..30 s: the range the
     * connect and peer-join waits honour (ConnectTimeoutWatcher).
     */
    fun updateBackoff(seconds: Double) {
        stateFlow.update { it.copy(connectionTimeoutSeconds = seconds.coerceIn(3.0, 30.0)) }
        persist()
    }

    // The workspace overlay: its store per session, the selected tool, workspace requests
    private val workspaceStores = HashMap<UUID, app.workspace2.SessionState>()

    /** The CLI's project id (cli_metadata): the project of the workspace requests. */
    private var workspaceProjectId: String? = null

    /** Pending workspace requests by request id (30 s deadline); completed by the CLI's workspace_response. */
    private val workspaceRequests = app.workspace2.RequestRegistry(object : transport.WorkspaceClient {
        // SessionAction stage 4: a send that fails throws "Workspace send failed".
        @Suppress("UNCHECKED_CAST")
        override suspend fun send(payload: Payload) =
            (SessionAction(this@RelaySessionViewModel, null, 4) as suspend (Payload) -> Unit).invoke(payload)

        // The protocol has no cancel message (PROTOCOL.md 12): a late response is dropped.
        override suspend fun cancel(projectId: String, requestId: String) {}
    })

    /** The workspace store of a session (created on first use). */
    fun sessionFor(id: UUID): app.workspace2.SessionState = workspaceStores.getOrPut(id) { app.workspace2.SessionState(id) }

    /** Shows the workspace tool (Files, Git, Shell) in the overlay; the selected one again hides it. */
    fun selectWorkspaceTool(tool: app.workspace2.ListingSource?) {
        stateFlow.update { it.copy(selectedWorkspaceTool = if (it.selectedWorkspaceTool == tool) null else tool) }
    }

    /**
     * Sends a workspace request (the idempotency key for mutating operations, null for reads); the
     * handler gets its kotlin.Result, the response value or the failure. The holder's function cancels it.
     */
    fun openWorkspace(operation: app.workspace2.WorkspaceOperation, idempotencyKey: String?, handler: Function1<Any?, Any?>): app.workspace2.ValueHolder {
        val projectId = workspaceProjectId ?: ""
        val job = viewModelScope.launch {
            val result = runCatching { workspaceRequests.request(projectId, operation, idempotencyKey) }
            // Its failure (a timeout or closeAll at a disconnect included) goes to the handler, unless
            // the request itself was cancelled through the holder.
            if (isActive) {
                handler.invoke(result)
            }
        }
        return app.workspace2.ValueHolder { job.cancel(); Unit }
    }

    private fun onWorkspaceResponse(envelope: app.workspace2.WorkspaceResponseEnvelope) {
        viewModelScope.launch {
            val pending = workspaceRequests.sessions[envelope.requestId] ?: return@launch
            when (val result = envelope.result) {
                is app.workspace2.Success -> pending.deferred.complete(result.value)
                is app.workspace2.Failure -> pending.deferred.completeExceptionally(result.error)
            }
        }
    }

    // The Java forms that the de-compiled continuation frames (ChannelJobContinuation, ChunkFetchContinuation,
    // ConnectContinuation, DraftSubmitContinuation, EventDispatchContinuation, ProfileLoadContinuation,
    // StartSessionContinuation) and StartRecordingCoroutine call; nothing creates those frames (Kotlin builds its own).
    suspend fun applyPatch(patch: TerminalPatch?, id: UUID?, epoch: Long) { if (isCurrentSession(id!!, epoch)) applyPatch(patch!!, id) }
    suspend fun applySnapshot(snapshot: TerminalSnapshot?, id: UUID?, epoch: Long) { if (isCurrentSession(id!!, epoch)) applySnapshot(snapshot!!, id) }
    /** Reads the frames of a connection and hands each to the listener (frame, id, epoch) while it is current. */
    suspend fun processIncomingMessage(id: UUID?, socket: Any?, epoch: Long, listener: Function3<Any?, Any?, Any?, Any?>?) {
        while (isCurrentSession(id!!, epoch)) listener!!.invoke((socket as RelayCatWebSocket).nextFrame(), id, epoch)
    }
    /** A workspace terminal of a current connection: it is kept and its stream resumed. */
    suspend fun handleMessage(id: UUID?, terminal: WorkspaceTerminalSession?, epoch: Long) {
        if (isCurrentSession(id!!, epoch)) { peerStates[id] = terminal!!; replayTerminalStreams(id) }
    }
    /** A resume after offsetMs: reconnects the active session as resumeSession() does. */
    fun resumeSession(offsetMs: Long) { Log.d("RelayCat", "resume after ${offsetMs}ms"); resumeSession() }
    /** Resumes the workspace terminal stream held for the session, if any. */
    fun replayTerminalStreams(id: UUID) {
        peerStates[id]?.let { sendSecure(TerminalStreamPayload(it.toStateMessage()), ReconnectPolicy.IGNORE) }
    }
    /** Sends the queued input events. */
    fun flushMessages() = flushInputBatch()

    override fun onCleared() {
        closed = true
        clientConfig?.stop()
        cipherProvider?.let { cipher ->
            cipher.eventDispatcher = null
            cipher.socket?.close(1000, null)
        }
        cipherProvider = null
        cancelReconnect(false)
        timeoutJob?.cancel()
        relayJob?.cancel()
        collectJob?.cancel()
        streamJob?.cancel()
        transport?.close()
        transport = null
        super.onCleared()
    }

    companion object {
        // Static forms of the suspend members for the continuation frames (see the block above).
        @JvmStatic suspend fun runConnection(vm: RelaySessionViewModel, socket: Any?, id: UUID?, epoch: Long) = vm.runConnection(socket as RelayCatWebSocket, id!!, epoch)
        @JvmStatic suspend fun awaitConnection(vm: RelaySessionViewModel, id: UUID?, delayMs: Long) = vm.awaitConnection(id!!, delayMs)
        @JvmStatic suspend fun handleSecureFrame(vm: RelaySessionViewModel, frame: RelayMessage?, id: UUID?, epoch: Long) = vm.handleSecureFrame(frame!!, id!!, epoch)
        /** A voice capture failed: it ends, showing the error as its state. */
        @JvmStatic
        fun reportError(viewModel: RelaySessionViewModel, error: Throwable) {
            Log.w("RelayCat", "voice input failed", error)
            viewModel.stopTranscription(Failed(error.message ?: error.toString()))
        }

        const val DEFAULT_FONT_SIZE = 14.0
        const val DEFAULT_CONNECTION_TIMEOUT_SECONDS = 10.0

        /** Read by SessionMatcher; no entries are needed by the connection. */
        @JvmField
        val features: List<Any> = emptyList()

        @Suppress("UNCHECKED_CAST")
        private fun sessionsOf(state: UiState): List<RelayCatSession> = state.sessions as List<RelayCatSession>

        /** The state at start: the saved sessions and settings, or the defaults. */
        @JvmStatic
        fun initialState(saved: PersistedState?): UiState {
            @Suppress("UNCHECKED_CAST")
            val sessions = (saved?.sessions ?: emptyList<RelayCatSession>()) as List<RelayCatSession>
            val activeId = saved?.activeSessionId?.takeIf { id -> sessions.any { it.id == id } }
                ?: sessions.lastOrNull()?.id
            return UiState(
                saved?.language ?: Language.SYSTEM,
                saved?.terminalFontSize ?: DEFAULT_FONT_SIZE,
                saved?.terminalFont ?: FontFamily.DEFAULT_FONT,
                saved?.keepScreenAwake ?: false,
                saved?.connectionTimeoutSeconds ?: DEFAULT_CONNECTION_TIMEOUT_SECONDS,
                sessions,
                activeId,
                ConnectionState.IDLE,
                LinkQuality.DISCONNECTED,
                emptyMap<Any, Any>(),
                "",
                null,
                saved?.customShortcuts ?: emptyList<Any>(),
                null,
                NoSyncState,
                null,
                0L,
                0L,
                null,
                null,
                null,
                Idle.INSTANCE,
                null,
                null,
                0,
                false,
                null,
                false,
                false,
                false,
                null,
                "",
                null,
                false
            )
        }
    }
}
