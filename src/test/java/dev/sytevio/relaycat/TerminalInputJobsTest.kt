package dev.sytevio.relaycat

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.getOrNull
import app.relay.idleUntil
import app.relay.copy
import app.relay2.RelayCatShortcut
import kotlinx.coroutines.flow.update
import app.relay2.FontFamily
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.cli.StubCli
import stubs.relay.StubRelay

/** J25-J27: the command field, the dangerous-command prompt and the keys, from the app's start against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TerminalInputJobsTest {
    private lateinit var relay: StubRelay
    private lateinit var cli: StubCli
    private lateinit var folder: Path
    private lateinit var app: ActivityController<MainActivity>

    @Before
    fun connect() {
        ComposeTree.resetStaticsForNextTest()
        relay = StubRelay.start(0)
        folder = Files.createTempDirectory("relaycat-input")
        cli = StubCli.start(relay.relayUrl(), "room-input", folder)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse(cli.link()))
        app = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle()
        tap("Reconnect")
        assertTrue(texts().toString(), idleUntil(Duration.ofSeconds(15)) { app.get().viewModel.stateFlow.value.terminalSemanticState != null && texts().contains("Message") })
    }

    @After
    fun close() {
        app.close()
        cli.close()
        relay.close()
    }

    private val root get() = app.get().window.decorView
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    private fun texts() = ComposeTree.texts(root)
    private fun tap(label: String) = assertTrue("no '$label' in ${texts()}", ComposeTree.tap(root, label)).also { settle() }
    private fun screenShows(text: String) = idleUntil(Duration.ofSeconds(10)) { cli.screenText().contains(text) }

    /** J23: input over one event's 256 KiB goes out as several frames, each under the 1 MiB frame limit; over 1 MiB at once it is refused. */
    @Test
    fun largeInputIsSplitOrRefused() {
        val vm = app.get().viewModel
        val received = { cli.events().count { it == "recv input_event_v2" } }
        val before = received()
        assertTrue(vm.processSecureBytes(ByteArray(600_000) { 'x'.code.toByte() }))
        assertTrue(idleUntil(Duration.ofSeconds(15)) { received() == before + 3 && vm.stateFlow.value.pendingInputBytes == 0 })
        assertFalse(vm.processSecureBytes(ByteArray(1_048_577) { 'x'.code.toByte() }))
        assertTrue(vm.stateFlow.value.inputValidationError.orEmpty().contains("exceeds 1048576"))
    }

    /** J25: what is typed reaches the prompt as it is typed (live sync, an edit as DELs and the new tail); send adds CR and clears the field. */
    @Test
    fun typedTextIsSyncedLiveAndSubmitted() {
        assertTrue(ComposeTree.type(root, "echo onx"))
        assertTrue(cli.screenText(), screenShows("$ echo onx"))
        val field = ComposeTree.nodes(root).last { it.config.getOrNull(SemanticsActions.SetText) != null }
        assertTrue(field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("echo one two")))
        assertTrue(cli.screenText(), screenShows("$ echo one two"))
        assertFalse(cli.screenText().contains("\none two"))
        assertTrue(ComposeTree.imeAction(root))
        assertTrue(cli.screenText(), screenShows("\none two"))
        settle()
        assertTrue(texts().toString(), texts().contains("Message"))
        assertEquals("", app.get().viewModel.stateFlow.value.inputText)
    }

    /** J27: rm -rf is held back for confirmation: Cancel drops it, Run sends it. */
    @Test
    fun dangerousCommandWaitsForConfirmation() {
        val victim = Files.createDirectories(folder.resolve("victim/inner"))
        assertTrue(ComposeTree.type(root, "rm -rf victim"))
        assertTrue(ComposeTree.imeAction(root))
        settle()
        assertTrue(texts().toString(), texts().contains("Run this command?"))
        tap("Cancel")
        assertFalse(texts().contains("Run this command?"))
        assertTrue(Files.exists(victim))
        assertTrue(texts().contains("rm -rf victim"))

        assertTrue(ComposeTree.imeAction(root))
        settle()
        tap("Run")
        assertTrue(idleUntil(Duration.ofSeconds(10)) { !Files.exists(folder.resolve("victim")) })
        assertFalse(texts().contains("Run this command?"))
        assertEquals("", app.get().viewModel.stateFlow.value.inputText)
    }

    /** J26: the shortcut keys and hardware keys on the terminal reach the shell as the terminal's bytes. */
    @Test
    fun keysReachTheShell() {
        assertTrue(ComposeTree.type(root, "cat -A"))
        assertTrue(ComposeTree.imeAction(root))
        assertTrue(screenShows("$ cat -A\n"))
        // Tab from the shortcut row, Enter from the keyboard (the terminal has the focus): cat shows the tab as ^I.
        tap("Tab")
        val terminal = ComposeTree.nodes(root).first {
            it.config.getOrNull(SemanticsActions.RequestFocus) != null && it.config.getOrNull(SemanticsActions.SetText) == null &&
                it.config.getOrNull(SemanticsActions.OnClick) == null
        }
        terminal.config[SemanticsActions.RequestFocus].action!!.invoke()
        settle()
        key(KeyEvent.KEYCODE_ENTER)
        assertTrue(cli.screenText(), screenShows("\n^I$\n"))
        // Ctrl+C from the keyboard ends cat; the prompt is back.
        key(KeyEvent.KEYCODE_C, KeyEvent.META_CTRL_ON)
        assertTrue(cli.screenText(), screenShows("^C\n$"))
    }

    /** J58: a custom shortcut shows in the keys row and sends its text, Enter included. */
    @Test
    fun customShortcutSendsItsText() {
        app.get().viewModel.stateFlow.update { it.copy(customShortcuts = listOf(RelayCatShortcut("greet", "echo custom-$((40+2))\r"))) }
        settle()
        tap("greet")
        assertTrue(cli.screenText(), screenShows("\ncustom-42\n"))
    }

    /** J32: the font size stepper and the font choice change the terminal's font, and a new activity keeps them. */
    @Test
    fun terminalFontAndSizeAreShownAndKept() {
        tap("Settings")
        assertTrue(texts().toString(), texts().contains("14 pt"))
        // The font size's "+" comes first (the connection timeout's is the last).
        val plus = ComposeTree.nodes(root).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "+" } }
        generateSequence(plus) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        tap("IBM Plex Mono")
        assertTrue(texts().toString(), texts().contains("15 pt"))
        val state = app.get().viewModel.stateFlow.value
        assertEquals(15.0, state.terminalFontSize, 0.0)
        assertEquals(FontFamily.IBM_PLEX_MONO, state.terminalFont)
        app.close()
        app = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()
        settle()
        val kept = app.get().viewModel.stateFlow.value
        assertEquals(15.0, kept.terminalFontSize, 0.0)
        assertEquals(FontFamily.IBM_PLEX_MONO, kept.terminalFont)
    }

    private fun key(code: Int, meta: Int = 0) {
        app.get().dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0, meta))
        app.get().dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_UP, code, 0, meta))
        settle()
    }
}
