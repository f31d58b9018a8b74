/*
 * Hosts the Compose UI, saves a pairing parsed from a launching deep link, and manages
 * connectivity around the activity's visible lifetime. onStart seeds the view model's network
 * flag, registers a NetworkWatcher that receives this activity, and notifies the view model.
 * onStop decides whether a reconnect should follow, tears down a live session unless the stop is a
 * configuration change, and unregisters any registered watcher. The public fields carry the state
 * shared between these callbacks and the watcher.
 */
package dev.sytevio.relaycat

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.relay2.ConnectionState
import app.relay.NetworkWatcher
import app.relay.RelaySessionViewModel
import app.relay.copy
import app.util.CoreUtils

class MainActivity : ComponentActivity() {
    val viewModel: RelaySessionViewModel by viewModels()
    @JvmField
    var connectivityManager: ConnectivityManager? = null
    @JvmField
    var networkCallback: NetworkWatcher? = null
    @JvmField
    var stopRequested = false
    @JvmField
    var reconnectPending = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        enableEdgeToEdge()
        // A deep link that fails to parse is dropped silently; savePairing runs only on success.
        intent?.dataString?.let { deepLink ->
            runCatching { CoreUtils.parsePairingUrl(deepLink) }
                .onSuccess(viewModel::savePairing)
        }
        setContent { RelayCatApp(viewModel) }
    }

    override fun onStart() {
        super.onStart()
        // Back in the foreground: NetworkWatcher takes the resume path only after a stop.
        stopRequested = false
        // Registration happens only when no watcher is held, which is the case on first start,
        // after onStop, or after a failed registration.
        if (networkCallback == null) {
            val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager = manager
            // Seeds availability from whether an active network exists right now.
            viewModel.networkAvailable = manager.activeNetwork != null
            viewModel.refreshRoomState()
            reconnectPending = false
            val callback = NetworkWatcher(this, manager).also { networkCallback = it }
            runCatching { manager.registerNetworkCallback(NetworkRequest.Builder().build(), callback) }
                .onFailure { error ->
                    Log.w("RelayCatMain", "Network callback registration failed; auto reconnect on network changes disabled.", error)
                    // Clearing both fields lets the next onStart retry registration.
                    networkCallback = null
                    connectivityManager = null
                }
        }
        viewModel.onAppForegrounded()
    }

    override fun onStop() {
        // A configuration change such as rotation skips the reconnect decision and teardown, but
        // the watcher is still unregistered below.
        if (!isChangingConfigurations) {
            stopRequested = true
            val env = viewModel.stateFlow
            val snapshot = env.value
            val current = snapshot.connectionState
            val hasActiveRelaySession = snapshot.activeSessionId != null
            // Example: FAILED with a retryable closeCause and an active session gives
            // reconnectPending true without teardown, so only the else branch's cancelReconnect
            // runs; a null closeCause counts as not retryable.
            val shouldReconnect =
                when (current) {
                    ConnectionState.CONNECTED, ConnectionState.CONNECTING -> true
                    ConnectionState.FAILED ->
                        viewModel.closeCause?.retryable == true
                    ConnectionState.DISCONNECTED, ConnectionState.IDLE -> false
                }
            viewModel.reconnectPending = hasActiveRelaySession && shouldReconnect
            // A live session is torn down while the activity is in the background.
            if (hasActiveRelaySession && (current == ConnectionState.CONNECTED || current == ConnectionState.CONNECTING)) {
                viewModel.epoch += 1
                viewModel.cancelReconnect(true)
                viewModel.relayJob?.cancel(null)
                viewModel.relayJob = null
                viewModel.collectJob?.cancel(null)
                viewModel.collectJob = null
                viewModel.streamJob?.cancel(null)
                viewModel.streamJob = null
                viewModel.encryptionReady = false
                viewModel.pendingAction = null
                // Compare-and-set retries when another writer replaces the state between read and
                // write, so only negotiationComplete changes and concurrent updates survive.
                while (true) {
                    val currentState = env.value
                    val nextState = currentState.copy(
                        negotiationComplete = false
                    )
                    if (env.compareAndSet(currentState, nextState)) break
                }
                viewModel.transport?.close()
                viewModel.transport = null
                viewModel.secureSession = null
                viewModel.resetSessionState()
                viewModel.setConnectionState(
                    ConnectionState.DISCONNECTED,
                    null
                )
            } else if (viewModel.reconnectPending) {
                viewModel.cancelReconnect(true)
            }
        }
        // runCatching ignores unregister errors; the fields are cleared regardless, so the next
        // onStart registers afresh.
        networkCallback?.let { callback ->
            runCatching { (connectivityManager)?.unregisterNetworkCallback(callback) }
            networkCallback = null
            connectivityManager = null
        }
        super.onStop()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
