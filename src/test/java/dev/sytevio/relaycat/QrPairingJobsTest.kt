/*
 * Exercises QR pairing from the side panel's "Scan pairing code" button, with StubCameraDevice as
 * a Robolectric shadow for the camera. A CLI's link saves a session, any other code shows an
 * error, and a denied camera permission brings up a settings dialog. Before each test, fresh
 * clears the ComposeTree statics and installs the camera shadow. scan then keeps showing the code
 * to the camera until the scanner's back arrow disappears.
 */
package dev.sytevio.relaycat

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.relay.idleUntil
import app.relay2.RelayCatSession
import java.nio.file.Files
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.camera.StubCameraDevice

/** J8 (QR pairing) and J61 (camera permission) from the side panel's scan button, with the stand-in camera. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [StubCameraDevice::class])
class QrPairingJobsTest {
    @Before
    fun fresh() {
        ComposeTree.resetStaticsForNextTest()
        StubCameraDevice.install()
    }

    /**
     * No intent is passed, so each test starts with no pairing saved.
     */
    private fun start(): ActivityController<MainActivity> {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return app
    }

    private fun ActivityController<MainActivity>.texts() = ComposeTree.texts(get().window.decorView)

    private fun ActivityController<MainActivity>.tap(label: String) {
        assertTrue("no '$label' in ${texts()}", ComposeTree.tap(get().window.decorView, label))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** Points the camera at a QR code of [text] until the scanner has closed. */
    private fun ActivityController<MainActivity>.scan(text: String) {
        tap("Scan pairing code")
        assertTrue("the scanner stays open", idleUntil(Duration.ofSeconds(10)) {
            // The display sizes the scanner's preview surface (in the scanner's own window).
            val windows = android.view.WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
                .get(android.view.WindowManagerGlobal.getInstance()) as List<*>
            // The scanner is in a window of its own, so its views are read by reflection from
            // WindowManagerGlobal's private mViews list, and each poll sizes their preview
            // surfaces.
            windows.filterIsInstance<android.view.View>().forEach(StubCameraDevice::sizeSurfaces)
            // The code is shown again on every poll until the scanner reads it and closes.
            StubCameraDevice.showQr(text)
            // Its back arrow ("Cancel") is gone.
            ComposeTree.nodes(get().window.decorView).none { "Cancel" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        })
    }

    @Test
    fun scanningTheCliCodeSavesTheSession() {
        // Granting CAMERA up front means the scan button opens the scanner without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val relay = stubs.relay.StubRelay.start(0)
        val cli = stubs.cli.StubCli.start(relay.relayUrl(), "room-qr", Files.createTempDirectory("relaycat-qr"))
        try {
            start().use { app ->
                app.scan(cli.link())
                // Before any connection, the new session's row shows "shell" and "Waiting for
                // project path".
                assertTrue(app.texts().toString(), app.texts().containsAll(listOf("shell", "Waiting for project path")))
                val sessions = app.get().viewModel.stateFlow.value.sessions
                // Exactly one session was saved, with the CLI's room.
                assertEquals(listOf("room-qr"), sessions.map { (it as RelayCatSession).roomId })
            }
        } finally {
            cli.close()
            relay.close()
        }
    }

    @Test
    fun codeThatIsNoPairingLinkShowsTheMessage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        start().use { app ->
            app.scan("https://example.org/not-a-pairing-link")
            assertTrue(app.texts().toString(), app.texts().contains("No valid RelayCat pairing QR code was found."))
            // A code that is not a pairing link saves nothing.
            assertTrue(app.get().viewModel.stateFlow.value.sessions.isEmpty())
        }
    }

    @Test
    fun refusingTheCameraShowsThePermissionDialog() {
        // No permission is granted here, so the tap makes the activity request CAMERA.
        start().use { app ->
            app.tap("Scan pairing code")
            val request = shadowOf(app.get()).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
            // Feeds a denial back with the recorded request code, as the system would after the
            // user refuses.
            app.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Camera Access Required", "Open Settings")))
        }
    }
}
