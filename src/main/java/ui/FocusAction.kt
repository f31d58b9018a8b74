package ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/** The git commit bar's dismiss (kind 11, SourceControlPanelKt): clears the focus, hides the soft keyboard and closes the bar. */
class FocusAction(
    private val focusManager: FocusManager,
    private val keyboard: SoftwareKeyboardController?,
    private val open: MutableState<Boolean>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus(false)
        keyboard?.hide()
        open.value = false
    }
}
