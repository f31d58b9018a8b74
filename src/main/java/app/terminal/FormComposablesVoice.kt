@file:JvmMultifileClass
@file:JvmName("FormComposablesKt")

package app.terminal

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.compose.ActionFunctionReference
import app.relay.RelaySessionViewModel
import app.relay.UiState
import app.relay2.ConnectionState
import app.relay2.Language
import app.relay2.MediaDevice
import app.relay2.RelayUiHelpers

/**
 * The command row's voice input: the push-to-talk button (AppScreensKt.ActionPanel) wired to the
 * view model (start: ActionFunctionReference kind 9, stop: kind 10; no microphone permission:
 * PermissionAction kind 1, which fails the capture and raises the microphone alert), and that
 * alert's dialog. The button works while the session is connected.
 */
@Composable
fun VoiceInputControl(uiState: UiState, viewModel: RelaySessionViewModel) {
    val alert = remember { mutableStateOf<Any?>(null) }
    val onDenied = remember(viewModel) { PermissionAction(viewModel, alert, 1) }
    val onStart = remember(viewModel) {
        ActionFunctionReference(0, viewModel, RelaySessionViewModel::class.java, "startTranscription", "startTranscription()V", 0, 0, 9)
    }
    val onStop = remember(viewModel) {
        ActionFunctionReference(0, viewModel, RelaySessionViewModel::class.java, "stopTranscription", "stopTranscription()V", 0, 0, 10)
    }
    ActionPanel(uiState.connectionState == ConnectionState.CONNECTED, uiState.voiceState, onDenied, onStart, onStop)
    PermissionAlertDialog(alert, uiState.resolvedLanguage())
}

/**
 * While [device] holds a MediaDevice (CAMERA or MICROPHONE), the alert that its permission is
 * missing (RelayUiHelpers.permissionDialog): Cancel closes it, Open Settings opens the app's system
 * settings page and closes it.
 */
@Composable
fun PermissionAlertDialog(device: MutableState<Any?>, language: Language) {
    val missing = device.value as? MediaDevice ?: return
    val context = LocalContext.current
    val content = RelayUiHelpers.permissionDialog(missing, language)
    AlertDialog(
        onDismissRequest = { device.value = null },
        title = { Text(content.title) },
        text = { Text(content.message) },
        confirmButton = {
            TextButton(onClick = {
                device.value = null
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }) { Text(content.settingsTitle) }
        },
        dismissButton = { TextButton(onClick = { device.value = null }) { Text(content.cancelTitle) } },
    )
}
