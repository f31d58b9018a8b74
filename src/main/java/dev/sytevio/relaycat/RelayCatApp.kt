package dev.sytevio.relaycat

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.relay.RelaySessionViewModel
import app.input.SessionAction
import app.terminal.SettingsRowLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The root screen: Material theme (dark or light as the system is) and the main frame,
 * SettingsRowLambda kind 0, laid out wide (side panel and content pane) from 600 dp on.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RelayCatApp(viewModel: RelaySessionViewModel) {
    val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Keep Screen Awake: SessionAction stage 1 sets or clears the window's keep-screen-on flag
    // (it reads the UiState through a MutableState), run when the setting changes.
    val activity = LocalContext.current as? MainActivity
    val current = remember { mutableStateOf(uiState) }
    current.value = uiState
    if (activity != null) {
        LaunchedEffect(uiState.keepScreenAwake) {
            (SessionAction(activity, current, null, 1) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
    MaterialTheme(colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()) {
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            BoxWithConstraints(Modifier.fillMaxSize()) {
                val wide = maxWidth >= 600.dp
                val frame = remember(wide, uiState, viewModel) { SettingsRowLambda(wide, uiState, viewModel) }
                frame.invoke(currentComposer, 0)
            }
        }
    }
}
