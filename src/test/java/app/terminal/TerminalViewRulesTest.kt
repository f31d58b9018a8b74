package app.terminal

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize
import app.relay2.TerminalSemanticState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules the terminal jobs rest on: the grid the view reports (J28), the wheel reports it sends (J30). */
@RunWith(RobolectricTestRunner::class)
class TerminalViewRulesTest {
    private fun packed(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @Test
    fun gridIsReportedOnlyWhenItFitsAndChanges() {
        val reported = mutableListOf<Pair<Int, Int>>()
        val tick = mutableStateOf(0)
        val observer = TerminalSizeObserver(Pair(10f, 20f), { c, r -> reported += Pair(c, r) }, mutableStateOf(null), mutableStateOf(null),
            mutableStateOf(false), tick, 0)
        observer(IntSize(190, 400)) // 19 columns: under 20, nothing
        observer(IntSize(400, 90)) // 4 rows: under 5, nothing
        observer(IntSize(405, 410)) // 40 x 20
        observer(IntSize(409, 419)) // the same grid again
        assertEquals(listOf(Pair(40, 20)), reported)
        assertEquals(1, tick.value)
    }

    @Test
    fun wheelReportsAreCappedPacedAndOnlyWhileLocked() {
        val sent = StringBuilder()
        val locked = mutableStateOf(true)
        val pending = mutableStateOf(0f)
        val terminal = TerminalSemanticState("run", 1, 1, 80, 24, "", null, null, null, emptyList<Any>(), emptyList<Any>(),
            List(24) { it }, 0)
        val scroller = MouseWheelScroller(Pair(9f, 20f), locked, pending, mutableStateOf(0L), mutableStateOf(terminal),
            mutableStateOf({ bytes: ByteArray -> sent.append(String(bytes)) }))
        // 200 px at 20 px a line is 10 lines up: at most 6 reports, at the screen centre.
        scroller.h0(1, packed(0f, 200f))
        assertEquals("\u001b[<64;40;12M".repeat(6), sent.toString())
        // Within 50 ms of the last report the drag only adds up.
        scroller.h0(1, packed(0f, -45f))
        assertEquals(-45f, pending.value)
        assertEquals(6, sent.count { it == 'M' })
        // A fling (source 2) sends nothing, nor a drag while the terminal is not scroll-locked.
        scroller.h0(2, packed(0f, -400f))
        locked.value = false
        scroller.h0(1, packed(0f, -400f))
        assertEquals(6, sent.count { it == 'M' })
    }
}
