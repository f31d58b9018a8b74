@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:JvmMultifileClass
@file:JvmName("ComposeInterop")

package app.compose

import androidx.compose.foundation.text.DeadKeyCombiner
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.UndoManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

// Forwarders for members Java cannot call (value-class boxing, mangled names) in app/ui CursorUpdateAction and
// KeyInputModifier.

/** TextLayoutResultProxy.getOffsetForPosition for a packed Offset (CursorUpdateAction). */
fun offsetForPosition(proxy: TextLayoutResultProxy, packedPosition: Long, coerceInVisibleBounds: Boolean): Int =
    proxy.getOffsetForPosition(boxOffset(packedPosition) as Offset, coerceInVisibleBounds)

/** TextFieldValue.copy(selection = the packed TextRange) (CursorUpdateAction). */
fun copyWithSelection(value: TextFieldValue, packedSelection: Long): TextFieldValue =
    value.copy(selection = TextRange(packedSelection.ushr(32).toInt(), packedSelection.toInt()))

/** TextFieldSelectionManager.deselect(position), position a boxed Offset or null (CursorUpdateAction). */
fun deselect(manager: TextFieldSelectionManager, position: Any?) = manager.deselect(position as Offset?)

/** TextFieldKeyInput's constructor (boxes the ImeAction; keyMapping keeps its default) (KeyInputModifier). */
fun textFieldKeyInput(
    state: LegacyTextFieldState, selectionManager: TextFieldSelectionManager, value: TextFieldValue, editable: Boolean,
    singleLine: Boolean, preparedSelectionState: TextPreparedSelectionState, offsetMapping: OffsetMapping,
    undoManager: UndoManager?, keyCombiner: DeadKeyCombiner, onValueChange: (TextFieldValue) -> Unit, imeAction: Int,
): TextFieldKeyInput = TextFieldKeyInput(
    state, selectionManager, value, editable, singleLine, preparedSelectionState, offsetMapping, undoManager,
    keyCombiner, onValueChange = onValueChange, imeAction = imeActionOf(imeAction),
)

/**
 * The bound reference TextFieldKeyInput::process (process-ZmokQxo, value-class-mangled) (KeyInputModifier), as a lambda:
 * Kotlin builds no callable reference to an internal library member.
 */
fun keyInputProcessReference(keyInput: TextFieldKeyInput): (KeyEvent) -> Boolean = { keyInput.process(it) }
