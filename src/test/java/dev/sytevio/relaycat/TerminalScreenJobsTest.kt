package dev.sytevio.relaycat

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.relay.idleUntil
import app.relay.rowText
import app.relay.screenLines
import app.relay2.TerminalUtilsKt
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
import org.robolectric.annotation.GraphicsMode
import stubs.cli.StubCli
import stubs.relay.StubRelay

/** J28-J31: the terminal view, from the app's start against the stand-in relay and CLI. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TerminalScreenJobsTest {
    @Before
    fun freshStatics() = ComposeTree.resetStaticsForNextTest()

    /** Starts the app on the CLI's pairing link, connects and waits for the prompt. */
    private fun withTerminal(body: (ActivityController<MainActivity>, StubCli) -> Unit) {
        val relay = StubRelay.start(0)
        val cli = StubCli.start(relay.relayUrl(), "room-term2", Files.createTempDirectory("relaycat-term2"))
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse(cli.link()))
        val app = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        try {
            settle()
            assertTrue(ComposeTree.tap(root(app), "Reconnect"))
            assertTrue(idleUntil(Duration.ofSeconds(15)) { rows(app).any { it.startsWith("$") } })
            // The compact layout opens with its session drawer over the terminal: picking the session closes it.
            val title = TerminalUtilsKt.buildSessionItem(state(app).activeSession(), state(app).resolvedLanguage()).title
            assertTrue(ComposeTree.tap(root(app), title))
            settle()
            body(app, cli)
        } finally {
            app.pause().stop().destroy()
            cli.close()
            relay.close()
        }
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** Waits for the condition, laying the screen out as frames would (Robolectric draws no frames). */
    private fun awaitOnScreen(app: ActivityController<MainActivity>, seconds: Long, condition: () -> Boolean) =
        idleUntil(Duration.ofSeconds(seconds)) { ComposeTree.nodes(root(app)); condition() }

    private fun root(app: ActivityController<MainActivity>) = app.get().window.decorView

    private fun state(app: ActivityController<MainActivity>) = app.get().viewModel.stateFlow.value

    /** The screen rows of the view model's terminal state, as text. */
    private fun rows(app: ActivityController<MainActivity>): List<String> =
        screenLines(state(app).terminalSemanticState)

    private fun run(app: ActivityController<MainActivity>, command: String) {
        assertTrue(ComposeTree.type(root(app), command))
        assertTrue(ComposeTree.imeAction(root(app)))
        settle()
    }

    private fun touch(app: ActivityController<MainActivity>, action: Int, downAt: Long, x: Float, y: Float) {
        val event = MotionEvent.obtain(downAt, SystemClock.uptimeMillis(), action, x, y, 0)
        root(app).dispatchTouchEvent(event)
        event.recycle()
    }

    /** J28: the view's grid reaches the CLI (its screen takes the size and comes back in its snapshot), again after the view changes size. */
    @Test
    fun viewSizeReachesCli() = withTerminal { app, _ ->
        assertTrue(awaitOnScreen(app, 10) { state(app).terminalSemanticState?.cols != 80 })
        val narrow = state(app).terminalSemanticState!!
        assertTrue("cols=${narrow.cols}", narrow.cols in 20..79)

        RuntimeEnvironment.setQualifiers("w480dp-h640dp-xhdpi")
        app.recreate()
        assertTrue(awaitOnScreen(app, 10) { (state(app).terminalSemanticState?.cols ?: 0) > narrow.cols })
        run(app, "echo " + "x".repeat(narrow.cols + 5))
        // The CLI wraps at its new width: the line fits on one row now.
        assertTrue(rows(app).toString(), awaitOnScreen(app, 10) { rows(app).any { it.trim() == "x".repeat(narrow.cols + 5) } })
    }

    /** J29: a long press selects the word under the finger; Copy puts it on the clipboard. */
    @Test
    fun longPressSelectsWordAndCopies() = withTerminal { app, _ ->
        run(app, "echo hello, there")
        assertTrue(idleUntil(Duration.ofSeconds(10)) { rows(app).any { it.trim() == "hello, there" } })
        settle()
        val row = ComposeTree.nodes(root(app)).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.trim() == "hello, there" }
        }
        val cellWidth = row.boundsInWindow.width / row.config[SemanticsProperties.Text].first().text.length
        val x = row.boundsInWindow.left + cellWidth * 2.5f
        val y = row.boundsInWindow.center.y
        val downAt = SystemClock.uptimeMillis()
        touch(app, MotionEvent.ACTION_DOWN, downAt, x, y)
        assertTrue(idleUntil(Duration.ofSeconds(5)) { ComposeTree.texts(root(app)).contains("Copy") })
        touch(app, MotionEvent.ACTION_UP, downAt, x, y)
        settle()
        assertTrue(ComposeTree.tap(root(app), "Copy"))
        settle()
        val clipboard = app.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hello", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        assertTrue(!ComposeTree.texts(root(app)).contains("Copy"))
    }

    /** J31: older output (lines that scrolled off the CLI's screen) comes back as transcript rows above the screen. */
    @Test
    fun historyShowsAboveScreen() = withTerminal { app, _ ->
        run(app, "seq 1 60")
        assertTrue(awaitOnScreen(app, 10) { rows(app).any { it.trim() == "60" } })
        assertTrue(rows(app).none { it.trim() == "1" })
        // The first request (at connect) found no history; the next terminal change 10 s later asks again.
        idleUntil(Duration.ofSeconds(11)) { false }
        run(app, "echo done")
        assertTrue(awaitOnScreen(app, 10) {
            state(app).terminalTranscriptState?.entries.orEmpty().any { entry ->
                entry.rows.any { row -> rowText(row) == "1" }
            }
        })
        val list = ComposeTree.nodes(root(app)).first { it.config.contains(SemanticsProperties.HorizontalScrollAxisRange) }
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(0)
        assertTrue(awaitOnScreen(app, 5) { ComposeTree.texts(root(app)).contains("1") })
    }

    /** J30: while a full-screen program runs (alternate screen), a drag on the terminal reaches it as mouse-wheel reports. */
    @Test
    fun dragReachesFullScreenProgramAsWheel() = withTerminal { app, cli ->
        run(app, "printf '\\033[?1049h'; head -c 3 | od -An -tx1")
        assertTrue(awaitOnScreen(app, 10) { state(app).terminalSemanticState?.modes?.altScreen == true })
        val list = ComposeTree.nodes(root(app)).first { it.config.contains(SemanticsProperties.HorizontalScrollAxisRange) }
        val x = list.boundsInWindow.center.x
        var y = list.boundsInWindow.center.y - 120f
        val downAt = SystemClock.uptimeMillis()
        touch(app, MotionEvent.ACTION_DOWN, downAt, x, y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        repeat(10) {
            y += 25f
            touch(app, MotionEvent.ACTION_MOVE, downAt, x, y)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        touch(app, MotionEvent.ACTION_UP, downAt, x, y)
        // ESC [ < : the start of an SGR wheel report (ESC[<64;col;rowM), read by the program as bytes.
        assertTrue(cli.screenText(), awaitOnScreen(app, 10) { cli.screenText().contains("1b 5b 3c") })
    }

    /** J15: a new snapshot of the same run (here at the alternate screen's switch) keeps the rows shown that left the CLI's 500-row window. */
    @Test
    fun rowsSurviveNewSnapshotOfSameRun() = withTerminal { app, _ ->
        val scrollback = { state(app).terminalSemanticState?.scrollbackWindow.orEmpty().map { rowText(it).trim() } }
        val newSnapshot = "printf '\\033[?1049h'; sleep 1; printf '\\033[?1049l'"
        run(app, "seq 1 600; $newSnapshot; sleep 3; seq 1 300 | sed s/^/n/; $newSnapshot")
        assertTrue(awaitOnScreen(app, 15) { "101" in scrollback() })
        assertTrue(awaitOnScreen(app, 15) { "n200" in scrollback() })
        assertTrue(scrollback().toString(), "101" in scrollback())
    }
}
