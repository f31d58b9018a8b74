@file:JvmMultifileClass
@file:JvmName("AppScreensKt")

package app.terminal

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.relay.RelaySessionViewModel
import app.relay.UiState

// rest13: the options sheet body that ModalBottomSheetContent names.

/** The options sheet: header, settings, close (the ActionLambda parts). */
@Composable
fun ItemOptionsSheet(state: UiState, options: RelaySessionViewModel, sheetState: () -> Unit, onHide: () -> Unit) = Column {
    OptionsHeader(state, options, onHide)
    OptionsSection(state, options, sheetState)
    OptionsActions(state, options, onHide)
}
