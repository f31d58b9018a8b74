package app.relay

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import app.relay2.ConnectionState
import app.relay2.ConnectionState2
import app.relay2.DisconnectReason
import app.relay2.FontFamily
import app.relay2.Language
import app.relay2.NoSyncState
import app.relay2.PersistedState
import app.relay2.RelayCatSession
import app.util.CoreUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import protocol.EncryptedChannel
import protocol.PairingMaterial
import protocol.RelayCatWebSocket
import speech.transcription.Idle
import java.io.File
import java.time.Instant
import java.util.UUID

/**
 * The app's view model: the UI state, the saved pairings and settings (persisted through
 * PersistedStateStore in the app's files), and the network and lifecycle flags that MainActivity
 * and NetworkWatcher drive. The relay connection (join, encryption, terminal streams) comes with
 * the connection work; until then the connection fields keep their values and the connection
 * actions below do nothing, as noted on each.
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

    /** True once the end-to-end channel is set up. */
    @JvmField
    var encryptionReady = false

    /** An action waiting for the connection; its type comes with the connection work. */
    @JvmField
    var pendingAction: Any? = null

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
        stateFlow.update { it.copy(activeSessionId = id) }
        // Leaving the old session and connecting the new one come with the connection work.
        persist()
    }

    /**
     * Deletes a saved pairing. When it was the active session, the newest remaining session
     * becomes active (none when the list is empty).
     */
    fun deleteSession(id: UUID) {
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
                !networkAvailable -> ConnectionState2.DISCONNECTED
                state.connectionState == ConnectionState.CONNECTING -> ConnectionState2.CONNECTING
                state.connectionState == ConnectionState.CONNECTED ->
                    if (state.linkQuality == ConnectionState2.DISCONNECTED || state.linkQuality == ConnectionState2.CONNECTING) {
                        ConnectionState2.GOOD
                    } else {
                        state.linkQuality
                    }
                else -> ConnectionState2.DISCONNECTED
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

    /** Resumes the active session on a new network. Does nothing yet: the connection comes later. */
    fun resumeSession() {
    }

    /** Carries out a pending reconnect. Does nothing yet: the connection comes later. */
    fun finishResume() {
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

    /** Sends a line to the workspace terminal. Does nothing yet: the connection comes later. */
    fun handleTerminalBytes(bytes: ByteArray) {
    }

    override fun onCleared() {
        closed = true
        cancelReconnect(false)
        relayJob?.cancel()
        collectJob?.cancel()
        streamJob?.cancel()
        transport?.close()
        transport = null
        super.onCleared()
    }

    companion object {
        const val DEFAULT_FONT_SIZE = 14.0
        const val DEFAULT_CONNECTION_TIMEOUT_SECONDS = 10.0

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
                ConnectionState2.DISCONNECTED,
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
