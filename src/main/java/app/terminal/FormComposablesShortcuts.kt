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

// The custom shortcuts from the settings (J58): the "Shortcuts" sheet (SheetContentLambda2
// selector 1: the list with move up / down and remove, its "+" sets `adding`) and the "New
// Shortcut" form.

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
        NewShortcutSheet(uiState, viewModel) { adding.value = false }
    }
}

/**
 * "New Shortcut": label, text to send, Append Enter (↵); Add saves it through SendInputAction (the
 * first commit's ModalSaveLambda), which closes the form (onClose) when the text is not blank.
 * Interim piece: the first commit draws this sheet with ComposeContentLambda kind 1, which stays
 * out of the build until its other kind and its form parts (InvokeDispatcher, InputFieldContent,
 * SheetContentLambda, StateSetter, ReadyAction) compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewShortcutSheet(uiState: UiState, viewModel: RelaySessionViewModel, onClose: () -> Unit) {
    val language = uiState.resolvedLanguage()
    val label = remember { mutableStateOf("") }
    val text = remember { mutableStateOf("") }
    val appendEnter = remember { mutableStateOf(true) }
    val save = remember(viewModel, onClose) { SendInputAction(viewModel, onClose, label, text, appendEnter) }
    ModalBottomSheet(onDismissRequest = onClose) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                // RepoContentLambda kinds 8 / 9: "Cancel", "Add".
                TextButton(onClick = onClose) { RepoContentLambda(language, 8).invoke(this, currentComposer, 0) }
                Text(
                    language.pick("New Shortcut", "新建快捷键"),
                    Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                )
                TextButton(onClick = { save.invoke() }, enabled = text.value.isNotBlank()) {
                    RepoContentLambda(language, 9).invoke(this, currentComposer, 0)
                }
            }
            Text(language.pick("Label", "标签"), style = MaterialTheme.typography.labelLarge)
            OutlinedTextField(label.value, { label.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                placeholder = { Text(language.pick("e.g. y↵", "例：y↵")) })
            Text(language.pick("Text to Send", "发送内容"), style = MaterialTheme.typography.labelLarge)
            OutlinedTextField(text.value, { text.value = it }, Modifier.fillMaxWidth(),
                placeholder = { Text(language.pick("e.g. yes", "例：yes")) })
            SettingsItem(language.pick("Append Enter (↵)", "追加回车 (↵)")) {
                Switch(appendEnter.value, { appendEnter.value = it })
            }
        }
    }
}
