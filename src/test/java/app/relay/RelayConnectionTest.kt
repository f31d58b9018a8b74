/*
 * Tests that drive RelaySessionViewModel against a StubRelay and a StubCli started in the test
 * process, reading its stateFlow through idleUntil, which pumps the main looper while the
 * connection works on other threads. The first test pairs with the CLI's link and waits for a
 * shell prompt. It then sends a command as bytes and waits for the echo, checks the session's
 * project path and disconnects. The second changes only the link's token and expects FAILED. The
 * third calls handleInboundFrame and runOutboundDrain directly, sharing a byte counter, a latch
 * and a frame channel between them, to check the inbound hold.
 */
package app.relay

import app.relay2.ConnectionState
import app.relay2.RelayCatSession
import app.relay2.TerminalSemanticState
import java.nio.file.Files
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import protocol.Ping
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import protocol.AppJoinIntent
import stubs.cli.StubCli
import stubs.relay.StubRelay

/** J13-J15, J21: the view model joins the stand-in relay, sets up the channel with the stand-in CLI, shows its shell and sends input. */
@RunWith(RobolectricTestRunner::class)
class RelayConnectionTest {

    private fun screenText(state: TerminalSemanticState?): String = screenLines(state).joinToString("\n")


    @Test
    fun connectsShowsPromptAndEchoesInput() {
        // The relay's address is read back later with relayUrl() rather than built from the
        // argument.
        val relay = StubRelay.start(0)
        val folder = Files.createTempDirectory("relaycat-conn")
        // The CLI joins room "room-conn" with this temporary folder, whose name is later expected
        // at the end of the session's projectPath.
        val cli = StubCli.start(relay.relayUrl(), "room-conn", folder)
        try {
            val vm = RelaySessionViewModel(RuntimeEnvironment.getApplication())
            // Pairing uses the CLI's own link, so the token matches; the failure test alters only
            // that token.
            assertTrue(vm.acceptPairingUrl(cli.link()))
            vm.connect(AppJoinIntent.RESUME)

            // The message gathers connection state, failure message and CLI errors so that a
            // timeout shows why; "$ " on screen is taken as the prompt.
            assertTrue(
                "state=${vm.stateFlow.value.connectionState} msg=${vm.stateFlow.value.connectionFailureMessage} cli=${cli.errors()}",
                idleUntil(Duration.ofSeconds(15)) { screenText(vm.stateFlow.value.terminalSemanticState).contains("$ ") }
            )
            // A snapshot taken once the prompt is shown; the three checks below read this one
            // value.
            val connected = vm.stateFlow.value
            assertEquals(ConnectionState.CONNECTED, connected.connectionState)
            assertTrue(connected.hasCliPeer)
            assertTrue(connected.negotiationComplete)

            // "\r" ends the line as Enter would.
            assertTrue(vm.processSecureBytes("echo hello\r".toByteArray()))
            assertTrue(
                "screen=${screenText(vm.stateFlow.value.terminalSemanticState)} cli=${cli.errors()}",
                idleUntil(Duration.ofSeconds(15)) {
                    // Only a line that is exactly "hello" once trimmed matches, so the typed "echo
                    // hello" line cannot satisfy the wait by itself.
                    screenText(vm.stateFlow.value.terminalSemanticState).lines().any { it.trim() == "hello" }
                }
            )
            assertEquals(ConnectionState.CONNECTED, vm.stateFlow.value.connectionState)
            assertTrue("cli errors: ${cli.errors()}", cli.errors().isEmpty())

            // cli_metadata gave the session its project path; cli_status arrives every 2 s.
            assertTrue(idleUntil(Duration.ofSeconds(5)) { vm.stateFlow.value.cliStatus != null })
            // single() fails if the view model holds no session or more than one.
            val session = vm.stateFlow.value.sessions.single() as RelayCatSession
            // orEmpty turns a null path into "", which fails endsWith with the path shown in the
            // message instead of throwing.
            assertTrue("projectPath=${session.projectPath}", session.projectPath.orEmpty().endsWith(folder.fileName.toString()))
            // Checked straight after the call with no idleUntil, so disconnect must have set
            // DISCONNECTED before it returns.
            vm.disconnect()
            assertEquals(ConnectionState.DISCONNECTED, vm.stateFlow.value.connectionState)
        } finally {
            cli.close()
            relay.close()
        }
    }
    @Test
    fun wrongPairingTokenFails() {
        val relay = StubRelay.start(0)
        val cli = StubCli.start(relay.relayUrl(), "room-bad", Files.createTempDirectory("relaycat-conn"))
        try {
            val vm = RelaySessionViewModel(RuntimeEnvironment.getApplication())
            // A 16-byte token, URL-safe Base64 without padding, put in the link in place of the
            // CLI's.
            val badToken = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(16))
            // The regex replaces the value after "token=" up to the next "&" or the end, leaving
            // the rest of the link as the CLI issued it.
            assertTrue(vm.acceptPairingUrl(cli.link().replace(Regex("token=[^&]*"), "token=$badToken")))
            vm.connect(AppJoinIntent.RESUME)
            assertTrue(
                "state=${vm.stateFlow.value.connectionState}",
                idleUntil(Duration.ofSeconds(10)) { vm.stateFlow.value.connectionState == ConnectionState.FAILED }
            )
            // A failure must carry a message to show, and no CLI peer may be recorded.
            assertTrue(vm.stateFlow.value.connectionFailureMessage.orEmpty().isNotEmpty())
            assertTrue(!vm.stateFlow.value.hasCliPeer)
        } finally {
            cli.close()
            relay.close()
        }
    }

    /** J21: the frame reader is held while 8 MiB or more wait for the drain, and goes on once the drain takes them. */
    @Test
    fun inboundQueueHoldsReaderAtEightMiB() = runBlocking {
        val vm = RelaySessionViewModel(RuntimeEnvironment.getApplication())
        val pending = Ref.LongRef()
        val latched = Ref.BooleanRef()
        // With unlimited capacity, sending into the channel never suspends, so a hold can come
        // only from the pending byte count.
        val frames = Channel<FrameLocation>(Channel.UNLIMITED)
        val reader = launch(Dispatchers.Default) { vm.handleInboundFrame(Ping.INSTANCE, 9 shl 20, pending, latched, frames) }
        // 300 ms gives the reader time to reach its wait before the checks.
        delay(300)
        assertTrue("the reader waits", reader.isActive)
        assertTrue("the high-water latch is set", latched.element)
        // The drain shares pending, latched and frames with the reader, and gets a fresh UUID and
        // the view model's current epoch.
        val drain = launch(Dispatchers.Default) { vm.runOutboundDrain(frames, pending, latched, UUID.randomUUID(), vm.epoch) }
        withTimeout(5000) { reader.join() }
        // All 9 MiB were taken by the drain, bringing the counter back to zero.
        assertEquals(0L, pending.element)
        assertTrue("the latch re-arms below 2 MiB", !latched.element)
        // frames is closed before the drain is joined, so the drain has no more frames to wait
        // for.
        frames.close()
        drain.join()
    }
}
