@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
@file:JvmMultifileClass
@file:JvmName("ComposeInterop")

package app.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Dp

// Forwarders for members Java cannot call (value-class boxing, mangled getters).

/** A boxed Dp. */
fun boxDp(value: Float): Any = Dp(value)

/** BoxWithConstraintsScope.maxHeight in dp. */
fun maxHeight(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value

/** LegacyTextFieldState.selectionPreviewHighlightRange = TextRange.Zero (app.input.CancelListener kind 0). */
fun setSelectionPreviewHighlightRangeZero(state: LegacyTextFieldState) {
    state.selectionPreviewHighlightRange = TextRange.Zero
}

/** LegacyTextFieldState.deletionPreviewHighlightRange = TextRange.Zero (app.input.CancelListener kind 0). */
fun setDeletionPreviewHighlightRangeZero(state: LegacyTextFieldState) {
    state.deletionPreviewHighlightRange = TextRange.Zero
}
