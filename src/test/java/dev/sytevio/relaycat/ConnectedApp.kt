package dev.sytevio.relaycat

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.relay.idleUntil
import java.nio.file.Path
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.cli.StubCli
import stubs.relay.StubRelay

/**
 * Starts MainActivity on the pairing link of a stand-in CLI serving [folder] (behind a stand-in relay), taps
 * Reconnect and waits for the CLI's hello (the workspace is available); runs [body], then closes the app and the
 * stand-ins.
 */
fun <T> withConnectedApp(folder: Path, room: String, body: (ActivityController<MainActivity>, StubCli) -> T): T {
    val relay = StubRelay.start(0)
    val cli = StubCli.start(relay.relayUrl(), room, folder)
    try {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse(cli.link()))
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { app ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            assertTrue(ComposeTree.tap(app.get().window.decorView, "Reconnect"))
            val vm = app.get().viewModel
            assertTrue(idleUntil(Duration.ofSeconds(15)) { vm.stateFlow.value.workspaceAvailable && vm.stateFlow.value.negotiationComplete })
            return body(app, cli)
        }
    } finally {
        cli.close()
        relay.close()
    }
}
