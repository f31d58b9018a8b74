@file:JvmMultifileClass
@file:JvmName("FormComposablesKt")

package app.terminal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.relay.RelaySessionViewModel
import app.relay.UiState

/**
 * The connection settings row; of the first commit only its restart lambda is left
 * (SelectionChangeHandler mode 1). It shows the connection timeout the way the settings list does
 * ("Connection Timeout", "N s"); a tap runs onAction.
 */
@Composable
fun ConnectionSettings(uiState: UiState, viewModel: RelaySessionViewModel, modifier: Modifier = Modifier, onAction: () -> Unit = {}) {
    val language = uiState.resolvedLanguage()
    Row(modifier.clickable(onClick = onAction)) {
        Text(language.pick("Connection Timeout", "\u8fde\u63a5\u8d85\u65f6"), Modifier.weight(1f))
        Text("${uiState.connectionTimeoutSeconds.toInt()} s")
    }
}
