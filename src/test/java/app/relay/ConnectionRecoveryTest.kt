/*
 * Drives RelaySessionViewModel under Robolectric through relay drops, a heartbeat stall, CLI exit,
 * user disconnect, activity stop and start, lost network, a silent server and a connect timeout.
 * It checks connection state, close cause and reconnect bookkeeping. Five of the nine tests share
 * withConnected, which pairs and connects before the body runs and closes both stubs afterwards.
 * The activity tests build MainActivity themselves so its lifecycle and network callback take
 * part. A new join is proven by comparing appJoins counts taken before and after an event.
 */
package app.relay

import android.os.Looper
import app.relay2.ConnectionState
import app.relay2.DisconnectReason
import app.relay2.LiveState
import java.nio.file.Files
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.launch
import protocol.AppJoinIntent
import dev.sytevio.relaycat.ComposeTree
import dev.sytevio.relaycat.MainActivity
import org.robolectric.Robolectric
import stubs.cli.StubCli
import stubs.relay.StubRelay

/** J16, J17, J18, J19, J20, J23, J62): reconnect after a relay drop, the CLI leaving, a heartbeat stall, user disconnect. */
@RunWith(RobolectricTestRunner::class)
class ConnectionRecoveryTest {


    /**
     * Counts relay events that record an accepted app join, so a test can require a count above
     * one taken earlier.
     */
    private fun appJoins(relay: StubRelay) = relay.events().count { it.startsWith("join app ") && it.contains(" accepted") }

    /**
     * Both must hold: a CONNECTED state whose terminal sync is not LiveState does not count as
     * live.
     */
    private fun live(vm: RelaySessionViewModel) =
        vm.stateFlow.value.connectionState == ConnectionState.CONNECTED && vm.stateFlow.value.terminalSyncState is LiveState

    private fun <T> withConnected(room: String, body: (StubRelay, StubCli, RelaySessionViewModel) -> T): T {
        val relay = StubRelay.start(0)
        val cli = StubCli.start(relay.relayUrl(), room, Files.createTempDirectory("relaycat-rec"))
        // The finally closes the CLI and then the relay even when a setup assertion or the body
        // fails.
        try {
            val vm = RelaySessionViewModel(RuntimeEnvironment.getApplication())
            assertTrue(vm.acceptPairingUrl(cli.link()))
            vm.connect(AppJoinIntent.RESUME)
            // The failure message goes into the assertion text to show why the first connection
            // never became live.
            assertTrue("first connection: ${vm.stateFlow.value.connectionFailureMessage}", idleUntil(Duration.ofSeconds(15)) { live(vm) })
            return body(relay, cli, vm)
        } finally {
            cli.close()
            relay.close()
        }
    }

    @Test
    fun relayDropReconnectsAndTerminalComesBack() = withConnected("room-drop") { relay, _, vm ->
        val joins = appJoins(relay)
        // The reset generation is recorded so that reconnecting also has to bring a fresh terminal
        // reset.
        val resets = vm.stateFlow.value.terminalResetGeneration
        relay.dropAll()
        // This first wait proves the drop was noticed, so the next wait cannot pass on the old
        // live state.
        assertTrue("no failure seen", idleUntil(Duration.ofSeconds(5)) { vm.stateFlow.value.connectionState != ConnectionState.CONNECTED || vm.stateFlow.value.terminalSyncState !is LiveState })
        assertTrue(
            "state=${vm.stateFlow.value.connectionState} msg=${vm.stateFlow.value.connectionFailureMessage} events=${relay.events().takeLast(8)}",
            idleUntil(Duration.ofSeconds(20)) { appJoins(relay) > joins && live(vm) && vm.stateFlow.value.terminalResetGeneration > resets }
        )
        // A successful reconnect leaves the attempt counter back at zero.
        assertEquals(0, vm.reconnectAttempt)
    }

    @Test
    fun cliLeavingShowsMessage() = withConnected("room-left") { _, cli, vm ->
        cli.close()
        assertTrue(idleUntil(Duration.ofSeconds(10)) { vm.stateFlow.value.connectionState == ConnectionState.FAILED })
        val state = vm.stateFlow.value
        assertTrue("msg=${state.connectionFailureMessage}", state.connectionFailureMessage.orEmpty().contains("relaycat CLI dropped the session"))
        // The CLI's exit is recorded as the close cause, and the CLI peer is gone.
        assertEquals(DisconnectReason.CLI_EXITED, vm.closeCause)
        assertTrue(!state.hasCliPeer)
        // Not retryable: no reconnect is scheduled.
        assertTrue(vm.reconnectJob == null)
    }

    @Test
    fun heartbeatStallResumesSession() = withConnected("room-stall") { relay, _, vm ->
        val joins = appJoins(relay)
        // Forwarding is paused, not closed, so only the heartbeat can notice the stall.
        relay.pauseForwarding(true)
        val started = System.nanoTime()
        assertTrue(
            "stalls=${vm.heartbeat.consecutiveTimeouts} events=${relay.events().takeLast(5)}",
            idleUntil(Duration.ofSeconds(45)) { appJoins(relay) > joins }
        )
        val elapsedMs = (System.nanoTime() - started) / 1_000_000
        println("resumed after $elapsedMs ms")
        // Stalls at 5 s after a probe, probes 8 s apart: the 3rd stall comes after about 21 s.
        assertTrue("resumed too early: $elapsedMs ms", elapsedMs > 15_000)
        // Traffic flows again only after the new join is seen; the session must then be live with
        // the CLI peer present.
        relay.pauseForwarding(false)
        assertTrue(
            "state=${vm.stateFlow.value.connectionState} msg=${vm.stateFlow.value.connectionFailureMessage}",
            idleUntil(Duration.ofSeconds(15)) { live(vm) && vm.stateFlow.value.hasCliPeer }
        )
    }

    @Test
    fun userDisconnectStaysDown() = withConnected("room-user") { relay, _, vm ->
        val joins = appJoins(relay)
        vm.disconnect()
        // Checked with no wait, so disconnect must set DISCONNECTED before it returns.
        assertEquals(ConnectionState.DISCONNECTED, vm.stateFlow.value.connectionState)
        // After a user disconnect, resuming must not reconnect: the wait below runs its full two
        // seconds, and afterwards the state, the join count and the absent reconnect job are
        // unchanged.
        vm.resumeSession()
        idleUntil(Duration.ofSeconds(2)) { false }
        assertEquals(ConnectionState.DISCONNECTED, vm.stateFlow.value.connectionState)
        assertEquals(joins, appJoins(relay))
        assertTrue(vm.reconnectJob == null)
    }

    @Test
    fun activityStopTearsDownAndStartReconnects() {
        ComposeTree.resetStaticsForNextTest()
        val relay = StubRelay.start(0)
        val cli = StubCli.start(relay.relayUrl(), "room-stop", Files.createTempDirectory("relaycat-rec"))
        // Robolectric's setup runs the activity through create, start and resume before the view
        // model is read.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val vm = controller.get().viewModel
            assertTrue(vm.acceptPairingUrl(cli.link()))
            vm.connect(AppJoinIntent.RESUME)
            assertTrue(idleUntil(Duration.ofSeconds(15)) { live(vm) })
            val joins = appJoins(relay)
            // Stopping the activity disconnects at once but marks a reconnect as pending, and the
            // relay must log the app's close within 5,000 ms.
            controller.pause().stop()
            assertEquals(ConnectionState.DISCONNECTED, vm.stateFlow.value.connectionState)
            assertTrue(vm.reconnectPending)
            assertTrue(relay.awaitEvent("close app room=room-stop", 5_000) != null)
            // Starting and resuming the activity must bring a new join, a live session and a
            // cleared pending flag.
            controller.start().resume()
            assertTrue(
                "state=${vm.stateFlow.value.connectionState} msg=${vm.stateFlow.value.connectionFailureMessage}",
                idleUntil(Duration.ofSeconds(15)) { appJoins(relay) > joins && live(vm) }
            )
            assertTrue(!vm.reconnectPending)
        } finally {
            controller.pause().stop().destroy()
            cli.close()
            relay.close()
        }
    }

    @Test
    fun silentRelayEndsInPeerWaitFailure() {
        // Accepts TCP but never answers the WebSocket upgrade. The join's 200 ms first-frame peek
        // counts silence as joined (CONNECTED), so the peer-join wait, not the connect timeout, ends it.
        java.net.ServerSocket(0, 5, java.net.InetAddress.getLoopbackAddress()).use { silent ->
            val b64 = java.util.Base64.getUrlEncoder().withoutPadding()
            val vm = RelaySessionViewModel(RuntimeEnvironment.getApplication())
            // The relay address is percent-encoded into the pairing URL; the pubkey is 32 bytes
            // and the token 16, both URL-safe Base64 without padding.
            assertTrue(vm.acceptPairingUrl("relaycat://pair?relay=ws%3A%2F%2F127.0.0.1%3A${silent.localPort}&room=r-timeout&pubkey=" +
                b64.encodeToString(ByteArray(32) { 7 }) + "&token=" + b64.encodeToString(ByteArray(16) { 9 })))
            vm.connect(AppJoinIntent.RESUME)
            // Without a network the retry waits for NetworkWatcher instead of running at once.
            vm.networkAvailable = false
            assertTrue(idleUntil(Duration.ofSeconds(20)) { vm.stateFlow.value.connectionState == ConnectionState.FAILED })
            assertEquals(DisconnectReason.PEER_TEMPORARILY_MISSING, vm.closeCause)
            // A reconnect is pending, but no job runs while the network is marked unavailable.
            assertTrue(vm.reconnectPending && vm.reconnectJob == null)
            vm.disconnect()
        }
    }

    @Test
    fun connectTimeoutWatcherFailsWhileConnecting() {
        val vm = RelaySessionViewModel(RuntimeEnvironment.getApplication())
        // The state is set by hand with no relay, so only the watcher can move it on.
        vm.setConnectionState(ConnectionState.CONNECTING, null)
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch { vm.connectTimeoutWatcher(0) }
        // Default 10 s (looper time).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9_900))
        assertEquals(ConnectionState.CONNECTING, vm.stateFlow.value.connectionState)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(ConnectionState.FAILED, vm.stateFlow.value.connectionState)
        assertTrue(vm.stateFlow.value.connectionFailureMessage.orEmpty().startsWith("Timed out reaching the relay server"))
        // A timeout is classed as a transient network failure.
        assertEquals(DisconnectReason.TRANSIENT_NETWORK, vm.closeCause)
    }

    @Test
    fun resizeReachesCli() = withConnected("room-resize") { _, cli, vm ->
        vm.resizeTerminal(100, 30)
        assertTrue(
            "cli=${cli.events().takeLast(6)}",
            idleUntil(Duration.ofSeconds(5)) { cli.events().any { it.contains("resize_ack_v2") } }
        )
        // A further second passes after the ack; then the session must still be live and the CLI
        // must have logged no errors.
        idleUntil(Duration.ofSeconds(1)) { false }
        assertTrue(live(vm))
        assertTrue("cli errors: ${cli.errors()}", cli.errors().isEmpty())
    }

    @Test
    fun networkReturnResumes() {
        ComposeTree.resetStaticsForNextTest()
        val relay = StubRelay.start(0)
        val cli = StubCli.start(relay.relayUrl(), "room-net", Files.createTempDirectory("relaycat-rec"))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            val vm = activity.viewModel
            assertTrue(vm.acceptPairingUrl(cli.link()))
            vm.connect(AppJoinIntent.RESUME)
            assertTrue(idleUntil(Duration.ofSeconds(15)) { live(vm) })
            val joins = appJoins(relay)
            // The network goes (NetworkWatcher.onLost with no active network) and the relay link with it.
            vm.networkAvailable = false
            relay.dropAll()
            assertTrue(idleUntil(Duration.ofSeconds(5)) { vm.stateFlow.value.connectionState == ConnectionState.FAILED })
            // With the network marked lost, the drop leaves a pending reconnect but no running
            // job.
            assertTrue(vm.reconnectPending && vm.reconnectJob == null)
            // The activity's network callback is registered by the time setup has run.
            val watcher = activity.networkCallback!!
            val network = org.robolectric.shadows.ShadowNetwork.newInstance(7)
            watcher.onAvailable(network) // the first callback after registering only arms the activity's flag
            // This second callback is the one that resumes the session.
            watcher.onAvailable(network)
            assertTrue(
                "state=${vm.stateFlow.value.connectionState} msg=${vm.stateFlow.value.connectionFailureMessage}",
                idleUntil(Duration.ofSeconds(20)) { appJoins(relay) > joins && live(vm) }
            )
            // The restored network is recorded and the pending reconnect is cleared.
            assertTrue(vm.networkAvailable && !vm.reconnectPending)
        } finally {
            controller.pause().stop().destroy()
            cli.close()
            relay.close()
        }
    }
}
