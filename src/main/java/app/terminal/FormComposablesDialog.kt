@file:JvmMultifileClass
@file:JvmName("FormComposablesKt")

package app.terminal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.relay.RelaySessionViewModel
import app.relay.UiState
import app.relay2.ConnectionState

// Form parts the first commit's New Shortcut sheet (ComposeContentLambda kind 1), MessageText
// and DialogLambda / DialogHostLambda call (missing own composables; look guessed from the names).

/** A small label (MessageText's default kind). */
@Composable
fun LabelText(text: String) {
    Text(text, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/** The caption above a form section of the New Shortcut sheet. */
@Composable
fun FormLabel(text: String, modifier: Modifier?) {
    Text(text, modifier ?: Modifier, style = MaterialTheme.typography.labelLarge)
}

/** A form section: its content in a full-width column. */
@Composable
fun FormSection(modifier: Modifier?, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) {
    Column((modifier ?: Modifier).fillMaxWidth()) { content() }
}

/**
 * The New Shortcut sheet (DialogHostLambda kind 1 is its restart): a bottom sheet drawn by
 * ComposeContentLambda kind 1 over its three form states (label, text to send, append Enter); the
 * sheet's Cancel and a saved shortcut call onDismiss. Save is enabled while the text is not blank.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShortcutDialog(
    uiState: UiState, controller: RelaySessionViewModel, connectionState: ConnectionState?, dismissable: Boolean,
    onConfirm: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit,
) {
    val label = remember { mutableStateOf("") }
    val text = remember { mutableStateOf("") }
    val appendEnter = remember { mutableStateOf(true) }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        ComposeContentLambda(onDismiss, uiState.resolvedLanguage(), controller, text.value.isNotBlank(), label, text, appendEnter)
            .invoke(this, currentComposer, 0)
    }
}

/** A card with a title and a subtitle: a tap runs primaryAction, its close button secondaryAction. */
@Composable
fun CardContent(title: String, subtitle: String, primaryAction: () -> Unit, secondaryAction: () -> Unit) {
    androidx.compose.material3.Card(onClick = primaryAction, modifier = Modifier.fillMaxWidth()) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        Text(subtitle, style = MaterialTheme.typography.bodySmall)
        TextButton(onClick = secondaryAction) { Text("×") }
    }
}

/** A form's text field (InputFieldContent 0, SheetContentLambda 1): placeholder while empty, at least minHeight dp high. */
@Composable
fun FormTextField(value: String, onValueChange: (String) -> Unit, placeholder: String, singleLine: Boolean, minHeight: Float = 0f) {
    androidx.compose.material3.OutlinedTextField(value, onValueChange,
        Modifier.fillMaxWidth().heightIn(min = minHeight.dp),
        singleLine = singleLine, placeholder = { Text(placeholder) })
}
