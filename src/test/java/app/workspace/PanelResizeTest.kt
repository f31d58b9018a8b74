/*
 * Tests DragOffsetHandler, called with a pointer change and a vertical drag in pixels. It consumes
 * the change, moves the height state the opposite way to the drag, scaled down by density with a
 * floor of 1, clamps the result, and reports each new height to its callback.
 */
package app.workspace

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J65: a resizable panel's drag step (DragOffsetHandler, the body of DragGestureHandler's vertical drags). */
class PanelResizeTest {
    /**
     * A pressed, unconsumed pointer change at the origin, fresh for each step.
     */
    private fun change() = PointerInputChange(PointerId(0), 0L, Offset.Zero, true, 0L, Offset.Zero, true, false)

    @Test
    fun dragMovesHeightAgainstTheDragScaledAndClamped() {
        val height = mutableStateOf(300f)
        val reported = mutableListOf<Float>()
        val step = DragOffsetHandler(2f, { reported += it as Float }, height, 0)
        val first = change()
        step.invoke(first, 40f) // 40 px down at density 2: 20 less
        assertTrue(first.isConsumed)
        assertEquals(280f, height.value)
        // Density 0.5 counts as 1, so 40 px lowers 280 to 240.
        DragOffsetHandler(0.5f, { reported += it as Float }, height, 1).invoke(change(), 40f) // scale under 1 counts as 1
        assertEquals(240f, height.value)
        // -2000 px at density 2 would raise 240 by 1000 to 1240; it is clamped to 520.
        step.invoke(change(), -2000f)
        assertEquals(520f, height.value)
        // 5000 px would take 520 down by 2500; it stops at 120, and each clamped value is what
        // gets reported.
        step.invoke(change(), 5000f)
        assertEquals(listOf(280f, 240f, 520f, 120f), reported)
    }
}
