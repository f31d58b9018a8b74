@file:JvmMultifileClass
@file:JvmName("FormComposablesKt")

package app.terminal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.relay.RelaySessionViewModel
import app.relay.UiState
import app.relay2.ConnectionState
import app.relay2.Language
import app.relay2.RelayCatSession
import app.relay2.TerminalUtilsKt
import app.ui.FlagStateAction
import app.ui.actions.ActionTask
import java.util.UUID

/**
 * One row of the session list (LazyDeviceItem): title, project path (or "Waiting for project
 * path"), relative time and a Delete button. Tapping the row runs onClick (switch to this
 * session); the button runs onDelete (asks for confirmation). The active session is highlighted.
 */
@Composable
fun DeviceItem(
    session: RelayCatSession,
    selected: Boolean,
    connectionState: ConnectionState,
    language: Language,
    onClick: () -> Unit,
    onDelete: () -> Unit,
) {
    val row = TerminalUtilsKt.buildSessionItem(session, language)
    val colors = MaterialTheme.colorScheme
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (selected) colors.secondaryContainer else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val dotColor = when (connectionState) {
            ConnectionState.CONNECTED -> colors.primary
            ConnectionState.CONNECTING -> colors.tertiary
            ConnectionState.FAILED -> colors.error
            else -> colors.outline
        }
        Box(Modifier.size(8.dp).background(dotColor, CircleShape))
        Column(Modifier.weight(1f)) {
            Text(
                row.title,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                maxLines = 1,
            )
            row.subtitle?.let {
                Text(it, style = MaterialTheme.typography.bodySmall, color = colors.onSurfaceVariant, maxLines = 1)
            }
            Text(row.timestamp, style = MaterialTheme.typography.labelSmall, color = colors.onSurfaceVariant)
        }
        TextButton(onClick = onDelete) {
            Text(row.deleteLabel ?: language.pick("Delete", "删除"))
        }
    }
}

/**
 * "Add Pairing URL": a text dialog for a pasted relaycat://pair?... link. Add submits through
 * TextSubmitAction mode 0, so the dialog closes (onDismiss) only when the view model accepts the
 * link; Cancel closes it.
 */
@Composable
fun PairingUrlDialog(
    viewModel: RelaySessionViewModel,
    language: Language,
    onDismiss: () -> Unit,
) {
    val text = remember { mutableStateOf("") }
    val submit = remember(viewModel, onDismiss) { TextSubmitAction(viewModel, onDismiss, text, 0) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { submit.invoke() }, enabled = text.value.isNotBlank()) {
                Text(language.pick("Add", "添加"))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(language.pick("Cancel", "取消"))
            }
        },
        title = { Text(language.pick("Add Pairing URL", "添加配对 URL")) },
        text = {
            OutlinedTextField(
                value = text.value,
                onValueChange = { text.value = it },
                placeholder = { Text("relaycat://pair?...") },
                modifier = Modifier.fillMaxWidth(),
            )
        },
    )
}
