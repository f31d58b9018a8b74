/*
 * Drives MainActivity on a compact 360x640 dp screen through the session drawer and the drag math
 * behind it, the sync indicator, the Disconnect confirm, and the header's session breadcrumb
 * popup. Some tests launch from the pairing link built by pairingIntent and never connect. Others
 * run inside withConnectedApp against StubCli behind StubRelay. Many push changes straight into
 * the view model's stateFlow, then read the Compose texts after settle, or poll with idleUntil
 * when the UI follows asynchronously. ComposeTree statics are cleared before each test so their
 * lookups start fresh.
 */
package dev.sytevio.relaycat

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.mutableStateOf
import app.relay.copy
import app.relay.idleUntil
import app.relay2.ConnectionState
import app.relay2.LiveState
import app.relay2.SnapshotMarker
import kotlinx.coroutines.flow.update
import app.terminal.AnimatedValueLambda
import app.terminal.settleDrag
import app.workspace2.FilePreviews
import app.workspace2.ListingSource
import app.workspace2.WorkspaceOperation
import java.nio.file.Files
import java.time.Duration
import java.util.Base64
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J3: the compact layout's session drawer; J66: the sync indicator; J23: Disconnect asks first; J16, J62: the header's session breadcrumb. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FrameJobsTest {
    @Before
    fun freshStatics() = ComposeTree.resetStaticsForNextTest()

    /**
     * Advances the paused main looper by 400 ms so that posted work and the drawer's animations
     * finish before the tree is read.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    /**
     * Builds a deep link for room r1 and kind build, with a 32-byte pubkey and a 16-byte token,
     * both URL-safe base64 without padding. ACTION_VIEW with the link as data is how the activity
     * receives a pairing.
     */
    private fun pairingIntent(): Intent {
        val key = Base64.getUrlEncoder().withoutPadding()
        val link = "relaycat://pair?relay=ws%3A%2F%2F127.0.0.1%3A9000&room=r1&pubkey=" + key.encodeToString(ByteArray(32) { 7 }) +
            "&token=" + key.encodeToString(ByteArray(16) { 9 }) + "&kind=build"
        return Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
    }

    @Test
    fun sessionsButtonClosesAndOpensTheDrawer() {
        Robolectric.buildActivity(MainActivity::class.java, pairingIntent()).setup().use { app ->
            settle()
            val root = app.get().window.decorView
            // The compact layout starts with the drawer open, and its "Add Pairing URL" entry
            // serves as the open/closed marker throughout this test.
            assertTrue("open at start", ComposeTree.texts(root).contains("Add Pairing URL"))
            assertTrue(ComposeTree.tap(root, "Sessions"))
            settle()
            assertFalse("closed", ComposeTree.texts(root).contains("Add Pairing URL"))
            assertTrue(ComposeTree.tap(root, "Sessions"))
            settle()
            // "Just now" is the saved session's row in the drawer, visible again once the drawer
            // reopens.
            assertTrue(ComposeTree.texts(root).contains("Just now"))
            assertTrue(ComposeTree.tap(root, "Just now")) // picking a session closes it
            settle()
            assertFalse(ComposeTree.texts(root).contains("Add Pairing URL"))
        }
    }

    @Test
    fun dragStepsStayOnTheTrackAndReleaseSettlesByVelocityOrPosition() {
        // With Dispatchers.Unconfined, each launched animation runs in place up to its first
        // suspension, so offset.value can be read right after each call. The handler does nothing
        // with uncaught exceptions, which keeps a failing animation from ending the test.
        val scope = CoroutineScope(Job() + Dispatchers.Unconfined + CoroutineExceptionHandler { _, _ -> })
        val offset = Animatable(0f)
        AnimatedValueLambda(scope, offset, 100f, 0).invoke(-30f) // the edge swipe only opens
        assertEquals(0f, offset.value)
        AnimatedValueLambda(scope, offset, 100f, 0).invoke(70f)
        AnimatedValueLambda(scope, offset, 100f, 1).invoke(50f)
        // 70 + 50 would reach 120, but the offset is held at the track length of 100.
        assertEquals(100f, offset.value)
        AnimatedValueLambda(scope, offset, 100f, 1).invoke(-40f)
        // 100 - 40 = 60, so a drag back moves within the track.
        assertEquals(60f, offset.value)
        val open = mutableStateOf(false)
        // With zero velocity, 60 of 100 is past half, so settling leaves the drawer open.
        settleDrag(offset, 100f, scope, open, tween<Float>(1), 0f)
        assertTrue("more than half shows", open.value)
        // A velocity of -900 closes the drawer even though the offset is still past half.
        settleDrag(offset, 100f, scope, open, tween<Float>(1), -900f)
        assertFalse("flung shut", open.value)
        // Cancelling the scope's Job stops any animation still running after the test.
        scope.coroutineContext[Job]!!.cancel()
    }

    @Test
    fun syncIndicatorShowsWhileConnectingAndGoesOnceTheTerminalSettles() {
        Robolectric.buildActivity(MainActivity::class.java, pairingIntent()).setup().use { app ->
            settle()
            val root = app.get().window.decorView
            val vm = app.get().viewModel
            assertFalse(ComposeTree.texts(root).contains("Syncing…"))
            // CONNECTING alone, with no snapshot yet, is enough to bring up both the indicator and
            // the connecting card.
            vm.setConnectionState(ConnectionState.CONNECTING, null)
            settle()
            assertEquals("the indicator and the connecting card", 2, ComposeTree.texts(root).count { it == "Syncing…" })
            vm.setConnectionState(ConnectionState.CONNECTED, null)
            settle()
            assertTrue("held until a snapshot shows", ComposeTree.texts(root).contains("Syncing…"))
            // Stands in for a terminal snapshot arriving: a live SnapshotMarker plus a bumped
            // frame generation. The indicator then clears on its own, so the check polls for up to
            // 5 s.
            vm.stateFlow.update {
                it.copy(terminalSyncState = LiveState(SnapshotMarker("run", 1, 1)), terminalFrameGeneration = it.terminalFrameGeneration + 1)
            }
            assertTrue("gone once the terminal is quiet", idleUntil(Duration.ofSeconds(5)) { !ComposeTree.texts(root).contains("Syncing…") })
        }
    }

    @Test
    fun disconnectAsksFirstWhileConnected() = withConnectedApp(java.nio.file.Files.createTempDirectory("relaycat-frame"), "room-frame") { app, _ ->
        val root = app.get().window.decorView
        val vm = app.get().viewModel
        // 12 pending input bytes make the confirm body name the unacknowledged input, shown as "12
        // B".
        vm.stateFlow.update { it.copy(pendingInputBytes = 12) }
        assertTrue(ComposeTree.tap(root, "Disconnect"))
        settle()
        val texts = ComposeTree.texts(root)
        assertTrue(texts.toString(), "Disconnect?" in texts && "This will stop the current session connection.\n\n12 B of input has not been " +
            "acknowledged by the computer yet. Disconnecting now may lose it or run it without confirmation." in texts)
        assertTrue(ComposeTree.tap(root, "Cancel"))
        settle()
        assertFalse(ComposeTree.texts(root).contains("Disconnect?"))
        // Cancel leaves the connection as it was.
        assertEquals(ConnectionState.CONNECTED, vm.stateFlow.value.connectionState)
        assertTrue(ComposeTree.tap(root, "Disconnect"))
        settle()
        var result: Result<*>? = null // J23: a workspace request still waiting for the CLI fails at once on disconnect
        // The request is made while the confirm is open, so it is still waiting for the CLI when
        // the disconnect happens.
        vm.openWorkspace(WorkspaceOperation("git_status"), null) { result = it as Result<*> }
        assertTrue(ComposeTree.tap(root, "Disconnect")) // the confirm's button
        settle()
        // The callback has already run with a failure by the time the confirm's Disconnect
        // settles, without waiting for a timeout.
        assertTrue("result=$result", result?.isFailure == true)
        assertEquals(ConnectionState.DISCONNECTED, vm.stateFlow.value.connectionState)
    }

    /** The title's popup shows the folder, the state, the link quality and the CLI's status; a tap on it opens the folder's Files. */
    @Test
    fun sessionBreadcrumbShowsLinkQualityAndCliStatus() {
        val folder = Files.createTempDirectory("relaycat-frame")
        withConnectedApp(folder, "room-frame") { app, _ ->
            val root = app.get().window.decorView
            val vm = app.get().viewModel
            assertTrue(ComposeTree.tap(root, "Sessions")) // the drawer closes, leaving the header's path the one on screen
            settle()
            // Tapping the full folder path in the header opens the breadcrumb popup.
            assertTrue(ComposeTree.tap(root, folder.toString()))
            // cliStatus comes from the CLI asynchronously, so the check polls for up to 10 s. The
            // status line is matched only by its process-name prefix and the formatted memory
            // size, because the CPU and rx figures vary from run to run.
            assertTrue(ComposeTree.texts(root).toString(), idleUntil(Duration.ofSeconds(10)) {
                val status = vm.stateFlow.value.cliStatus?.status
                val texts = ComposeTree.texts(root)
                status != null && texts.containsAll(listOf(folder.fileName.toString(), "$folder · connected", "good")) &&
                    texts.any { it.startsWith("${status.processName} · CPU ") && FilePreviews.formatSize(status.memoryBytes) + " · rx " in it }
            })
            // The folder name in the popup switches the workspace tool to Files.
            assertTrue(ComposeTree.tap(root, folder.fileName.toString()))
            assertEquals(ListingSource.FILES, vm.stateFlow.value.selectedWorkspaceTool)
        }
    }

    @Test
    fun sessionBreadcrumbWithNoCliStatusShowsTheRest() {
        Robolectric.buildActivity(MainActivity::class.java, pairingIntent()).setup().use { app ->
            settle()
            val root = app.get().window.decorView
            assertTrue(ComposeTree.tap(root, "Sessions"))
            settle()
            // With no connection, the header shows "Waiting for project path" in place of a
            // folder, and tapping that opens the popup.
            assertTrue(ComposeTree.tap(root, "Waiting for project path"))
            settle()
            val texts = ComposeTree.texts(root)
            // The popup falls back to "--", "idle" and "disconnected", and has no CPU line because
            // there is no CLI status.
            assertTrue(texts.toString(), texts.containsAll(listOf("--", "idle", "disconnected")) && texts.none { " · CPU " in it })
        }
    }
}
