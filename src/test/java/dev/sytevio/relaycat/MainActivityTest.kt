/*
 * Covers the start screen, saving pairings from deep links and pasted links, switching and
 * deleting sessions, and one full connection to StubCli through StubRelay in which a typed
 * command's output reaches the terminal state. start builds and settles the activity, from a deep
 * link or none, texts reads every visible Compose text, and tap asserts that the label was found
 * before settling. Saved sessions outlive the activity, so several tests open one activity only to
 * save a pairing and then check a fresh activity.
 */
package dev.sytevio.relaycat

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.relay.idleUntil
import app.relay.screenLines
import java.time.Duration
import java.util.Base64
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
import org.robolectric.android.controller.ActivityController

/** J1, J2, J6, J7, J9-J12, J60: the app starts on its main frame and keeps its paired sessions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityTest {
    @Before
    fun freshStatics() = ComposeTree.resetStaticsForNextTest()

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * The room is r-<kind>, so each kind pairs into its own room and is saved as a separate
     * session.
     */
    private fun link(kind: String): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return "relaycat://pair?relay=ws%3A%2F%2F127.0.0.1%3A9000&room=r-$kind&pubkey=" +
            encoder.encodeToString(ByteArray(32) { 7 }) + "&token=" + encoder.encodeToString(ByteArray(16) { 9 }) + "&kind=$kind"
    }

    /**
     * Without a deep link the intent has no action or data, so the activity opens on whatever
     * sessions are already saved.
     */
    private fun start(deepLink: String? = null): ActivityController<MainActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        if (deepLink != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(deepLink))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle()
        return controller
    }

    private fun ActivityController<MainActivity>.texts() = ComposeTree.texts(get().window.decorView)

    private fun ActivityController<MainActivity>.tap(label: String) {
        // The failure message lists every text on screen, which shows what was there in place of
        // the label.
        assertTrue("no '$label' in ${texts()}", ComposeTree.tap(get().window.decorView, label))
        settle()
    }

    @Test
    fun firstScreenShowsFrameAndPairingGuide() {
        start().use { app ->
            val texts = app.texts()
            assertTrue(texts.toString(), texts.containsAll(listOf("RelayCat", "Add Pairing URL", "How to get a pairing QR code")))
            assertFalse(texts.contains("Waiting for project path"))
        }
    }

    @Test
    fun deepLinkSavesSessionThatOutlivesTheActivity() {
        start(link("build")).use { app ->
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("build", "Waiting for project path", "Just now")))
        }
        // A new activity gets a new view model, which loads the saved sessions.
        start().use { app -> assertTrue(app.texts().toString(), app.texts().contains("build")) }
    }

    @Test
    fun pastedLinkIsSavedAndBadOneRefused() {
        start().use { app ->
            app.tap("Add Pairing URL")
            // A link with a room but no relay, pubkey or token is refused: Add leaves the dialog
            // open.
            assertTrue(ComposeTree.type(app.get().window.decorView, "relaycat://pair?room=x"))
            app.tap("Add")
            assertTrue("the dialog stays open", app.texts().contains("Cancel"))
            app.tap("Cancel")

            app.tap("Add Pairing URL")
            assertTrue(ComposeTree.type(app.get().window.decorView, link("opencode")))
            app.tap("Add")
            assertFalse(app.texts().contains("Cancel"))
            assertTrue(app.texts().toString(), app.texts().contains("opencode"))
        }
    }

    @Test
    fun switchesActiveSession() {
        // Saves "build" first, so "opencode" is the newer pairing when the second launch opens.
        start(link("build")).use { }
        start(link("opencode")).use { app ->
            // The newest pairing is active; its title heads the content pane.
            assertEquals(2, app.texts().count { it == "opencode" })
            app.tap("build")
            // The compact layout folds the list away once a session is picked: the pane shows the pick.
            assertTrue(app.texts().contains("build"))
            assertFalse(app.texts().contains("opencode"))
        }
    }

    @Test
    fun deletesSessionAfterConfirmation() {
        start(link("build")).use { }
        start(link("opencode")).use { app ->
            app.tap("Delete") // the last row's: the older pairing, build
            assertTrue(app.texts().contains("Delete session?"))
            // The second Delete is the confirm card's button.
            app.tap("Delete")
            assertFalse(app.texts().contains("Delete session?"))
            assertFalse(app.texts().contains("build"))
            assertEquals(2, app.texts().count { it == "opencode" })
        }
        // A fresh activity loads the saved sessions, which shows that the deletion was persisted.
        start().use { app -> assertFalse(app.texts().contains("build")) }
    }

    /** J13, J24, J25: from the app's start, a pairing link of the stand-in CLI connects and its shell runs typed commands. */
    @Test
    fun connectsToCliAndRunsCommand() {
        val relay = stubs.relay.StubRelay.start(0)
        val cli = stubs.cli.StubCli.start(relay.relayUrl(), "room-e2e", java.nio.file.Files.createTempDirectory("relaycat-e2e"))
        try {
            start(cli.link()).use { app ->
                app.tap("Reconnect")
                // The terminal draws its rows; what it shows is the view model's terminal state.
                assertTrue(idleUntil(Duration.ofSeconds(15)) { screen(app).any { it.startsWith("$") } })
                assertTrue(ComposeTree.type(app.get().window.decorView, "echo hello"))
                // The IME action submits the typed text, as Enter would.
                assertTrue(ComposeTree.imeAction(app.get().window.decorView))
                assertTrue(screen(app).toString(), idleUntil(Duration.ofSeconds(15)) { screen(app).any { it.trim() == "hello" } })
                app.tap("Disconnect")
                app.tap("Disconnect") // the "Disconnect?" confirm's button
                // Once the confirm is accepted, the Reconnect button is back.
                assertTrue(app.texts().contains("Reconnect"))
            }
        } finally {
            // Closing in finally stops the CLI and then the relay even when an assertion fails.
            cli.close()
            relay.close()
        }
    }

    /**
     * Reads the terminal lines from the view model's semantic state rather than from the drawn
     * views.
     */
    private fun screen(app: ActivityController<MainActivity>): List<String> =
        screenLines(app.get().viewModel.stateFlow.value.terminalSemanticState)

}
