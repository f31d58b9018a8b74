@file:JvmMultifileClass
@file:JvmName("AppScreensKt")

package app.terminal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.relay2.ConnectionState
import app.relay2.Language
import androidx.compose.runtime.Composable
import app.relay.RelaySessionViewModel
import app.relay.UiState

// Composables that ModalBottomSheetContent and StateHolderContent name, whose bodies are not in the first commit.

/** The options sheet: header, settings, close (the ActionLambda parts). */
@Composable
fun ItemOptionsSheet(state: UiState, options: RelaySessionViewModel, sheetState: () -> Unit, onHide: () -> Unit) = Column {
    OptionsHeader(state, options, onHide)
    OptionsSection(state, options, sheetState)
    OptionsActions(state, options, onHide)
}

/** The connection state with its retry (onConfirm) and dismiss actions, in its colours (StateHolderContent). */
@Composable
fun ConnectionPanel(state: UiState, language: Language, connection: ConnectionState, colors: ContentInput, onDismiss: () -> Unit, onConfirm: () -> Unit, modifier: Modifier) =
    Surface(modifier, color = Color(colors.containerColor.toULong()), contentColor = Color(colors.contentColor.toULong())) {
        Column {
            Text(state.connectionFailureMessage ?: connection.name.lowercase())
            TextButton(onConfirm) { Text(language.pick("Retry", "重试")) }
            TextButton(onDismiss) { Text(language.pick("Dismiss", "关闭")) }
        }
    }

/** A scrim over the frame, [scale] its strength from 0 to 1 (LambdaAction mode 0 is its restart). */
@Composable
fun FrameOverlay(scale: Float, modifier: Modifier) = androidx.compose.foundation.layout.Box(
    modifier.background(Color.Black.copy(alpha = 0.32f * scale.coerceIn(0f, 1f))),
)
