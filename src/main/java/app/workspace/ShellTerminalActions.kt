package app.workspace

import androidx.compose.foundation.gestures.detectTransformGestures
import app.relay.RelaySessionViewModel

/** The workspace shell's terminal: a new size (columns, rows) goes to the CLI's shell (the first commit's `o.f0_2`). */
class TerminalResizeAction(private val options: RelaySessionViewModel) : (Int, Int) -> Unit {
    override fun invoke(cols: Int, rows: Int) = options.resizeWorkspaceTerminal(cols, rows)
}

/** The workspace shell's terminal: typed bytes go to the CLI's shell (the first commit's `a0.t2_2`). */
class TerminalBytesAction(private val options: RelaySessionViewModel) : (ByteArray) -> Unit {
    override fun invoke(bytes: ByteArray) = options.sendWorkspaceTerminalBytes(bytes)
}

/** Clears the focus and hides the soft keyboard (the shell terminal's and the commit field's dismiss; kind 1 both). */
class KeyboardDismissAction(
    private val focusManager: androidx.compose.ui.focus.FocusManager,
    private val keyboard: androidx.compose.ui.platform.SoftwareKeyboardController?,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus(false)
        keyboard?.hide()
    }
}

/**
 * The image preview's pinch and pan (a pointerInput block): zoom multiplies the scale (kept within 1x..5x), a pan moves
 * the offsets.
 */
class DragGestureHandler2(
    private val scale: androidx.compose.runtime.MutableFloatState,
    private val offsetX: androidx.compose.runtime.MutableFloatState,
    private val offsetY: androidx.compose.runtime.MutableFloatState,
) : (androidx.compose.ui.input.pointer.PointerInputScope, kotlin.coroutines.Continuation<Unit>) -> Any? {
    private val block: suspend androidx.compose.ui.input.pointer.PointerInputScope.() -> Unit = {
        detectTransformGestures { _, pan, zoom, _ ->
            scale.floatValue = (scale.floatValue * zoom).coerceIn(1f, 5f)
            offsetX.floatValue += pan.x
            offsetY.floatValue += pan.y
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.ui.input.pointer.PointerInputScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? =
        (block as (androidx.compose.ui.input.pointer.PointerInputScope, kotlin.coroutines.Continuation<Unit>) -> Any?)(scope, continuation)
}
