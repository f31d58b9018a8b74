@file:JvmMultifileClass
@file:JvmName("FormComposablesKt")

package app.terminal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.relay.RelaySessionViewModel
import app.relay.UiState
import app.relay2.RelayCatSession
import app.workspace2.ListingSource

/**
 * The session breadcrumb of the content pane's header: while [open], the popup centred under the session title, in
 * its column (ActionsLambda variant 0, its marker at the start of the title, [titleWidth] px wide; a Popup window's
 * location polling kept the test's frame loop busy without end): kind, folder, state, link quality and the CLI's status (PathBreadcrumb). Browse (a tap on it) shows the folder in the workspace's
 * Files panel; edit (a long press) opens the "Pairing URL" dialog (ToolbarActions 1), whose "Update" button
 * (DialogLambda 1) hands the typed link to the view model's pairing-URL acceptance and closes it.
 */
@Composable
fun SessionBreadcrumb(uiState: UiState, viewModel: RelaySessionViewModel, session: RelayCatSession, open: MutableState<Boolean>, titleWidth: MutableState<Int>) {
    val language = uiState.resolvedLanguage()
    val editing = remember { mutableStateOf(false) }
    val onBrowse = { if (uiState.selectedWorkspaceTool != ListingSource.FILES) viewModel.selectWorkspaceTool(ListingSource.FILES) }
    if (open.value) Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        val colors = ContentInput(MaterialTheme.colorScheme.inverseSurface.value.toLong(), MaterialTheme.colorScheme.inverseOnSurface.value.toLong())
        ActionsLambda(LocalDensity.current, titleWidth, colors, session, uiState.connectionState, uiState, language, onBrowse, { editing.value = true }, open)
            .invoke(currentComposer, 0)
    }
    if (editing.value) {
        val text = remember { mutableStateOf("") }
        val onSubmit = { url: Any? -> viewModel.acceptPairingUrl(url as String) }
        AlertDialog({ editing.value = false }, { DialogLambda(onSubmit, text, editing, language).invoke(currentComposer, 0) },
            title = { ToolbarActions(language, 1).invoke(currentComposer, 0) },
            text = { OutlinedTextField(text.value, { text.value = it }, placeholder = { Text("relaycat://pair?...") }) })
    }
}
