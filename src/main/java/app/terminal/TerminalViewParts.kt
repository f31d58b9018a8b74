package app.terminal

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import app.relay2.TerminalSelection
import app.relay2.TerminalUtilsKt
import kotlinx.coroutines.CoroutineScope

// Small pieces that TerminalViewKt.TerminalContent builds (areas/terminal.md 3.1) whose first-commit
// form cannot come into the build: the tap and handle-drag handlers are app.ui.PointerHandler kinds
// 3 and 4 (a merged class whose kinds 0-2 are foundation text-field gesture internals). The grid-size
// observer is the class TerminalViewKt builds, running the first commit's handleWorkspaceAction
// variant 0 (app/terminal/MultiActionSuspend.kt).

/**
 * The grid-size observer (onSizeChanged): the first commit's handleWorkspaceAction variant 0 as a
 * class. Records the view size; on a new grid (TerminalUtilsKt.computeGridSize) stores it, bumps the
 * scroll-to-end tick unless the user scrolled away, and calls onResize(columns, rows).
 */
class TerminalSizeObserver(
    private val cellSize: Pair<Float, Float>,
    private val onResize: (Int, Int) -> Unit,
    private val containerSize: MutableState<Pair<Int, Int>?>,
    private val lastSize: MutableState<Pair<Int, Int>?>,
    private val scrolledAway: State<Boolean>,
    private val scrollToEndTick: MutableState<Int>,
    private val variant: Int,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) = handleWorkspaceAction(variant, cellSize, onResize, containerSize, lastSize, scrolledAway, scrollToEndTick, size)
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
