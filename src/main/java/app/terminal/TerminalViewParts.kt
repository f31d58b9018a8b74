package app.terminal

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import app.relay2.TerminalSelection
import app.relay2.TerminalSelectionPoint
import kotlinx.coroutines.CoroutineScope

// Small pieces that TerminalViewKt.TerminalContent builds (areas/terminal.md 3.1). The selection
// parts here are the smallest working form: the first commit's own selection classes
// (SelectionPointerHandler / WordSelectionHandler, SelectionLambda, SelectionHighlightDraw) and its
// mouse-wheel passthrough (MouseWheelScroller) come with their own jobs.

private fun Offset.packed(): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/**
 * The grid-size observer (onSizeChanged): the first commit's handleWorkspaceAction variant 0 as a
 * class. Records the view size; on a new (columns, rows) stores it, bumps the scroll-to-end tick
 * unless the user scrolled away, and calls onResize(columns, rows).
 */
@Suppress("UNCHECKED_CAST")
class TerminalSizeObserver(
    private val cellSize: Pair<Float, Float>,
    private val onResize: (Int, Int) -> Unit,
    private val containerSize: MutableState<Pair<Int, Int>?>,
    private val lastSize: MutableState<Pair<Int, Int>?>,
    private val scrolledAway: State<Boolean>,
    private val scrollToEndTick: MutableState<Int>,
    private val variant: Int,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        containerSize.value = Pair(size.width, size.height)
        val columns = if (cellSize.first > 0f) (size.width / cellSize.first).toInt() else 0
        val rows = if (cellSize.second > 0f) (size.height / cellSize.second).toInt() else 0
        if (columns <= 0 || rows <= 0) return
        val grid = Pair(columns, rows)
        if (grid != lastSize.value) {
            if (!scrolledAway.value) scrollToEndTick.value = scrollToEndTick.value + 1
            lastSize.value = grid
            onResize(columns, rows)
        }
    }
}

/**
 * The terminal's tap handler (app.ui.PointerHandler kind 3 in the first commit, with
 * ResetCallback kind 0): a tap clears an open selection, otherwise it runs onTap.
 */
class TerminalTapHandler(
    private val onTap: () -> Unit,
    private val selection: MutableState<TerminalSelection?>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = {
            if (selection.value != null) selection.value = null else onTap()
        })
    }
}

/**
 * A selection handle's drag (app.ui.PointerHandler kind 4 in the first commit): each drag step
 * reports the handle's position plus the drag so far to onDrag, as a packed Offset.
 */
class TerminalHandleDragHandler(
    private val onDrag: (Offset) -> Unit,
    private val position: State<Offset>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        var total = Offset.Zero
        scope.detectDragGestures(onDragStart = { total = Offset.Zero }) { change, amount ->
            change.consume()
            total += amount
            onDrag(position.value + total)
        }
    }
}

/** Long press selects the cell under the finger; dragging moves the selection's focus. */
class SelectionGestureHandler(
    private val rows: List<*>,
    private val columns: Int,
    private val listState: LazyListState,
    private val cellSize: Pair<Float, Float>,
    private val rowCount: Int,
    private val horizontalScroll: ScrollState,
    private val selection: MutableState<TerminalSelection?>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectDragGesturesAfterLongPress(
            onDragStart = { start ->
                val point = TerminalViewKt.visibleCellRange(listState, cellSize, rowCount, columns, horizontalScroll, start.packed())
                if (point != null) selection.value = TerminalSelection(point, point)
            },
        ) { change, _ ->
            val current = selection.value ?: return@detectDragGesturesAfterLongPress
            val point = TerminalViewKt.visibleCellRange(listState, cellSize, rowCount, columns, horizontalScroll, change.position.packed())
            if (point != null) selection.value = TerminalSelection(current.anchor, point)
        }
    }
}

/** Start (kind 0) or end (kind 1) handle moved to a position: that end of the selection follows. */
class HandleDragLambda(
    private val columns: Int,
    private val listState: LazyListState,
    private val cellSize: Pair<Float, Float>,
    private val rowCount: Int,
    private val horizontalScroll: ScrollState,
    private val selection: MutableState<TerminalSelection?>,
    private val kind: Int,
) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        val current = selection.value ?: return
        val point = TerminalViewKt.visibleCellRange(listState, cellSize, rowCount, columns, horizontalScroll, position.packed()) ?: return
        val (start, end) = ordered(current.anchor, current.focus)
        selection.value = if (kind == 0) TerminalSelection(point, end) else TerminalSelection(start, point)
    }
}

internal fun ordered(a: TerminalSelectionPoint, b: TerminalSelectionPoint): Pair<TerminalSelectionPoint, TerminalSelectionPoint> =
    if (a.row < b.row || (a.row == b.row && a.col <= b.col)) Pair(a, b) else Pair(b, a)

/** The nested-scroll hook of the list; the mouse-wheel passthrough (MouseWheelScroller) is not in yet. */
class TerminalScrollConnection(
    val cellSize: Pair<Float, Float>,
    val scrollLocked: State<Boolean>,
    val pendingDelta: MutableState<Float>,
    val lastTime: MutableState<Long>,
    val terminalState: State<*>,
    val onInputBytes: State<*>,
) : NestedScrollConnection

/**
 * The LaunchedEffect bodies of TerminalContent as the classes the first commit constructs
 * (scrollToLatest / jumpToLatest are the functions they run).
 */
class PollingLoopSuspend private constructor(
    private val variant: Int,
    private val rowCount: Int,
    private val listState: LazyListState,
    private val callback: (Boolean) -> Unit,
    private val primary: MutableState<*>,
    private val scrolledAway: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    constructor(listState: LazyListState, rowCount: Int, callback: (Boolean) -> Unit, initialScrollDone: MutableState<Boolean>, scrolledAway: MutableState<Boolean>, unused: Any?) :
        this(0, rowCount, listState, callback, initialScrollDone, scrolledAway)
    constructor(rowCount: Int, listState: LazyListState, callback: (Boolean) -> Unit, tick: MutableState<Int>, scrolledAway: MutableState<Boolean>, unused: Any?) :
        this(1, rowCount, listState, callback, tick, scrolledAway)

    override suspend fun invoke(scope: CoroutineScope) = scope.scrollToLatest(variant, rowCount, listState, callback, primary, scrolledAway)
}

class ResetDelaySuspend(
    private val trigger: Int,
    private val rowCount: Int,
    private val listState: LazyListState,
    private val callback: (Boolean) -> Unit,
    private val scrolledAway: MutableState<Boolean>,
    unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.jumpToLatest(trigger, rowCount, listState, callback, scrolledAway)
}

/** Highlight (0.32 alpha) behind the selected cells of the visible rows. */
class SelectionHighlightDrawer(
    private val layoutInfo: androidx.compose.foundation.lazy.LazyListLayoutInfo,
    private val rows: List<*>,
    private val columns: Int,
    private val selection: TerminalSelection,
    private val cellWidth: Float,
    private val scrollOffset: Float,
) : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        val (start, end) = ordered(selection.anchor, selection.focus)
        val color = androidx.compose.ui.graphics.Color(SelectionColors.highlight.toULong()).copy(alpha = 0.32f)
        for (item in layoutInfo.visibleItemsInfo) {
            if (item.index < start.row || item.index > end.row) continue
            val from = if (item.index == start.row) start.col else 0
            val to = if (item.index == end.row) end.col else columns - 1
            if (to < from) continue
            scope.drawRect(
                color,
                topLeft = Offset(from * cellWidth - scrollOffset, item.offset.toFloat()),
                size = androidx.compose.ui.geometry.Size((to - from + 1) * cellWidth, item.size.toFloat()),
            )
        }
    }
}
