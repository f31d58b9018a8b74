/*
 * Checks, from a pairing deep link, that Delete opens the "Delete session?" confirm card and that
 * its Cancel button closes the card and leaves the pairing saved. Each launch goes through start,
 * which also idles the main looper so Compose has drawn before ComposeTree reads the view tree.
 * Sessions stay saved across activities, so a first launch that is closed at once leaves an older
 * "build" session behind for the second launch to show.
 */
package dev.sytevio.relaycat

import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import java.util.Base64
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J4: the confirm dialog (DialogComposables.ConfirmCard over DismissOverlay), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class DialogJobsTest {
    /**
     * ComposeTree keeps static state, and clearing it before each test keeps one test's leftovers
     * out of the next test's lookups.
     */
    @Before
    fun freshStatics() = ComposeTree.resetStaticsForNextTest()

    /**
     * The link carries room r-<kind> and kind=<kind>, with the 32-byte pubkey URL-safe base64
     * without padding. setup() takes the activity to resumed, and 300 ms of main-looper idle lets
     * Compose settle before the controller is returned for use { }.
     */
    private fun start(kind: String) = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        .setAction(Intent.ACTION_VIEW).setData(Uri.parse("relaycat://pair?relay=ws%3A%2F%2F127.0.0.1%3A9000&room=r-$kind&pubkey=" +
            Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(32) { 7 }) + "&token=AAAAAAAAAAAAAAAAAAAAAA&kind=$kind"))).setup()
        .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

    /** Cancel on "Delete session?" closes the card and keeps the pairing. */
    @Test
    fun cancelKeepsTheSession() {
        // Opening and closing at once only saves the "build" pairing, so the next launch has a
        // second, older session.
        start("build").use { }
        start("opencode").use { app ->
            val root = app.get().window.decorView
            assertTrue(ComposeTree.tap(root, "Delete"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            val texts = ComposeTree.texts(root)
            assertTrue(texts.toString(), texts.containsAll(listOf("Delete session?", "This removes the saved pairing from this device.", "Cancel")))
            assertTrue(ComposeTree.tap(root, "Cancel"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            // The card's title is gone and "build" is still listed, so Cancel did not remove the
            // pairing.
            assertTrue(ComposeTree.texts(root).let { !it.contains("Delete session?") && it.contains("build") })
        }
    }
}
