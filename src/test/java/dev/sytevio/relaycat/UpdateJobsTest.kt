/*
 * Robolectric tests of the About sheet's update check and install flow against a stub update
 * server. Each test first calls serve, which writes an APK-like zip, starts a server publishing it
 * and points the app at that server's manifest through a JVM system property. It then calls
 * openAbout, which launches MainActivity and walks Settings then About. The tap, waitFor and texts
 * extensions drive and read the Compose tree. Because serve overwrites the property, the next
 * Check after a second serve reads the newer server's manifest.
 */
package dev.sytevio.relaycat

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.relay.idleUntil
import app.update.UPDATE_URL_PROPERTY
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import stubs.update.StubUpdateServer

/** J52 (update check) and J53 (download, checksum, installer) from the About sheet, against the stand-in update server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class UpdateJobsTest {
    /**
     * Every server started by serve is kept here so that stopServers can close all of them,
     * including the second server some tests start partway through.
     */
    private val servers = mutableListOf<StubUpdateServer>()

    @Before
    fun freshStatics() {
        // Run before each test, so that Compose statics left by an earlier test do not carry over.
        ComposeTree.resetStaticsForNextTest()
        // FileProvider keeps each authority's roots in a static cache; every test has new files folders.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun stopServers() {
        servers.forEach { it.close() }
        // The property is JVM-wide, so it is cleared to keep a later test from reading the
        // manifest URL of a server that is now closed.
        System.clearProperty(UPDATE_URL_PROPERTY)
    }

    /** An APK-like file (a zip with a manifest entry) and a server publishing it as [version]. */
    private fun serve(version: String, platform: String = "android", schema: Int = 1): File {
        val apk = Files.createTempFile("relaycat-release", ".apk").toFile()
        // The zip holds one entry whose bytes include the version, so files served for different
        // versions differ in content.
        ZipOutputStream(apk.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("AndroidManifest.xml"))
            zip.write("release $version".toByteArray())
        }
        val server = StubUpdateServer.start(0, apk.toPath(), version, 20, platform, schema)
        servers += server
        // Set on every call: a later serve within a test redirects the app's next check to the
        // newer manifest.
        System.setProperty(UPDATE_URL_PROPERTY, server.manifestUrl())
        return apk
    }

    private fun openAbout(): ActivityController<MainActivity> {
        val app = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        app.tap("Settings")
        app.tap("About")
        return app
    }

    private fun ActivityController<MainActivity>.texts() = ComposeTree.texts(get().window.decorView)

    private fun ActivityController<MainActivity>.tap(label: String) {
        // Retries for up to 5 s, because the label may appear only after asynchronous work such as
        // a manifest fetch. A missing label fails with the texts on screen.
        assertTrue("no '$label' in ${texts()}", idleUntil(Duration.ofSeconds(5)) { ComposeTree.tap(get().window.decorView, label) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /**
     * Matches on substrings of any shown text, whereas tap needs a label ComposeTree.tap can find.
     */
    private fun ActivityController<MainActivity>.waitFor(text: String) =
        assertTrue("no '$text' in ${texts()}", idleUntil(Duration.ofSeconds(10)) { texts().any { it.contains(text) } })

    private fun nextStartedActivity(): Intent? {
        var intent: Intent? = null
        // Each read of nextStartedActivity removes one started intent. Polling stops at the first
        // non-null one, which is the value returned.
        idleUntil(Duration.ofSeconds(10)) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        return intent
    }

    @Test
    fun checkShowsUpToDateOrTheNewVersion() {
        serve("0.1.8")
        openAbout().use { app ->
            app.tap("Check")
            app.waitFor("The current version 0.1.8 is the latest.")
            app.waitFor("Up to Date")
            app.tap("OK")
            // The second server publishes 0.2.0 in place of 0.1.8, so the same sheet's next Check
            // finds a newer version.
            serve("0.2.0")
            app.tap("Check")
            app.waitFor("Version 0.2.0 is available. Would you like to update?")
            app.waitFor("New Version Available")
            app.tap("Cancel")
            // After Cancel, the sheet still offers the version it found.
            app.waitFor("New Version (0.2.0)")
        }
    }

    @Test
    fun manifestForAnotherPlatformOrSchemaFailsTheCheck() {
        serve("0.2.0", platform = "ios")
        openAbout().use { app ->
            app.tap("Check")
            app.waitFor("Check Failed")
            // A schema of 2 must fail the check just as the ios platform did. The retry is started
            // from the button, which now reads Check Failed.
            serve("0.2.0", schema = 2)
            app.tap("Check Failed")
            app.waitFor("Check Failed")
            assertTrue(app.texts().none { it.contains("is available") })
        }
    }

    @Test
    fun updateDownloadsChecksAndStartsTheInstaller() {
        val apk = serve("0.2.0")
        // With install requests allowed, Update leads straight to the package installer rather
        // than the permission settings.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(true)
        openAbout().use { app ->
            app.tap("Check")
            app.tap("Update")
            val intent = requireNotNull(nextStartedActivity()) { "no installer started: ${app.texts()}" }
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("application/vnd.android.package-archive", intent.type)
            assertEquals("dev.sytevio.relaycat.fileprovider", intent.data!!.authority)
            // The download lands under the app's external Download folder, named by version. Its
            // bytes must equal the served file exactly.
            val saved = File(RuntimeEnvironment.getApplication().getExternalFilesDir("Download"), "updates/relaycat-0.2.0.apk")
            assertArrayEquals(apk.readBytes(), saved.readBytes())
        }
    }

    @Test
    fun changedFileFailsTheChecksum() {
        val apk = serve("0.2.0")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(true)
        openAbout().use { app ->
            app.tap("Check")
            // The file changes after the manifest was published, so the download no longer matches it.
            apk.appendBytes("tampered".toByteArray())
            // The file grew after Check read the manifest, so the downloaded bytes no longer match
            // the published checksum.
            app.tap("Update")
            app.waitFor("APK checksum mismatch")
        }
    }

    @Test
    fun withoutInstallPermissionOpensItsSettings() {
        serve("0.2.0")
        // With installs not allowed, Update opens the unknown-sources settings screen for this
        // package instead of the installer.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(false)
        openAbout().use { app ->
            app.tap("Check")
            app.tap("Update")
            val intent = requireNotNull(nextStartedActivity()) { "nothing started: ${app.texts()}" }
            assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", intent.action)
            assertEquals(Uri.parse("package:dev.sytevio.relaycat"), intent.data)
        }
    }
}
