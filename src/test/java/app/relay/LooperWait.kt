package app.relay

import android.os.Looper
import java.time.Duration
import app.relay2.TerminalSemanticState
import org.robolectric.Shadows.shadowOf
import protocol.CellRun
import protocol.TerminalCell
import protocol.TerminalRow

/**
 * Runs the main looper (where viewModelScope runs) until the condition holds or the time is up,
 * letting real time pass: the connection works on other threads.
 */
fun idleUntil(timeout: Duration, condition: () -> Boolean): Boolean {
    val deadline = System.nanoTime() + timeout.toNanos()
    while (System.nanoTime() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return true
        Thread.sleep(10)
    }
    return condition()
}

/** A terminal row's text: its cells' text in order. */
fun rowText(row: Any?): String =
    (row as TerminalRow).cells.joinToString("") { run -> (run as CellRun).cells.joinToString("") { (it as TerminalCell).text } }

/** The screen rows of a terminal state, as text. */
fun screenLines(state: TerminalSemanticState?): List<String> = state?.screenRows.orEmpty().map(::rowText)
