@file:JvmMultifileClass
@file:JvmName("ComposeInterop")

package app.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Forwarders for the terminal's selection and scroll classes (SelectionChangeHandler,
// SelectionHighlightDraw, SelectionLambda, MouseWheelScroller). Offset / Size / Velocity as packed
// longs (x or width high 32 bits, y or height low), colours as packed longs.

internal fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/** PointerInputChange.position, packed. */
fun changePosition(change: PointerInputChange): Long = pack(change.position.x, change.position.y)

/** Velocity(x, y) from a packed long, boxed (the `d3.q_2` a fling returns). */
fun velocity(packed: Long): Any = Velocity(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/** DrawScope.size, packed. */
fun drawSize(scope: DrawScope): Long = pack(scope.size.width, scope.size.height)

/** DrawTransform.clipRect(left, top, right, bottom, ClipOp.Intersect). */
fun clipRect(transform: DrawTransform, left: Float, top: Float, right: Float, bottom: Float) =
    transform.clipRect(left, top, right, bottom, ClipOp.Intersect)

/** After a clipped draw: the canvas restored and the draw size set back (what DrawScope.withTransform does last). */
fun restoreDraw(context: DrawContext, size: Long) {
    context.canvas.restore()
    context.size = Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
}

/** DrawScope.drawRect(color, topLeft, size) with a packed offset and size. */
fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long) = scope.drawRect(
    Color(color.toULong()),
    Offset(Float.fromBits((topLeft shr 32).toInt()), Float.fromBits(topLeft.toInt())),
    Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())),
)

/** Box's placement of one child: aligned within width x height (foundation's private placeInBox). */
fun placeInBox(
    scope: Placeable.PlacementScope,
    placeable: Placeable,
    measurable: Measurable,
    layoutDirection: LayoutDirection,
    width: Int,
    height: Int,
    alignment: Alignment,
) = with(scope) {
    placeable.place(alignment.align(IntSize(placeable.width, placeable.height), IntSize(width, height), layoutDirection))
}

/**
 * NestedScrollConnection for a Java class (the first commit's `z1.a_2`): `h0(source, available)` is
 * onPreScroll (source 1 = user input, 2 = side effect such as a fling, 3 = other), `t0(available,
 * continuation)` is onPreFling; offsets and velocities packed.
 */
abstract class NestedScrollBridge : NestedScrollConnection {
    abstract fun h0(source: Int, available: Long): Long

    abstract fun t0(available: Long, continuation: Continuation<Any?>): Any?

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val kind = when (source) {
            NestedScrollSource.UserInput -> 1
            NestedScrollSource.SideEffect -> 2
            else -> 3
        }
        val consumed = h0(kind, pack(available.x, available.y))
        return Offset(Float.fromBits((consumed shr 32).toInt()), Float.fromBits(consumed.toInt()))
    }

    override suspend fun onPreFling(available: Velocity): Velocity =
        suspendCoroutineUninterceptedOrReturn<Any?> { t0(pack(available.x, available.y), it) } as Velocity
}
