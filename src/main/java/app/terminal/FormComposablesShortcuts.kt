@file:JvmMultifileClass
@file:JvmName("FormComposablesKt")

package app.terminal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.relay.RelaySessionViewModel
import app.relay.UiState

// The custom shortcuts from the settings: the "Shortcuts" sheet (SheetContentLambda2
// selector 1: the list with move up / down and remove, its "+" sets `adding`) and the "New
// Shortcut" form (ShortcutDialog: ComposeContentLambda kind 1).

/** The "Shortcuts" sheet; Done (onDismiss) closes it, "+" opens the New Shortcut form. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShortcutsSheet(uiState: UiState, viewModel: RelaySessionViewModel, onDismiss: () -> Unit) {
    val language = uiState.resolvedLanguage()
    val adding = remember { mutableStateOf(false) }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        val body = remember(language, onDismiss, uiState, viewModel) { SheetContentLambda2(language, onDismiss, adding, uiState, viewModel) }
        body.invoke(this, currentComposer, 0)
    }
    if (adding.value) {
        ShortcutDialog(uiState, viewModel, null, true, {}, {}) { adding.value = false } // the first commit's sheet (ComposeContentLambda kind 1)
    }
}

