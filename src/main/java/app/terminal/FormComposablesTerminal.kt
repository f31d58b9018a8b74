@file:JvmMultifileClass
@file:JvmName("FormComposablesKt")

package app.terminal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.relay.RelaySessionViewModel
import app.relay.UiState

/**
 * The active session's terminal (TerminalViewKt.TerminalContent, filling the space) above a
 * one-line command field. The field sends what is typed followed by "\r" (J25; the first commit's
 * CommandInputActions mode 0 is not in the build yet) and is cleared once the bytes were taken.
 */
@Composable
fun TerminalPane(uiState: UiState, viewModel: RelaySessionViewModel, modifier: Modifier = Modifier) {
    val language = uiState.resolvedLanguage()
    val command = remember { mutableStateOf("") }
    val send = {
        if (viewModel.processSecureBytes((command.value + "\r").toByteArray())) {
            command.value = ""
        }
    }
    Column(modifier) {
        TerminalArea(uiState, viewModel, Modifier.weight(1f).fillMaxWidth())
        TextField(
            value = command.value,
            onValueChange = { command.value = it },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            placeholder = { Text(language.pick("Message", "输入消息")) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = { send() }),
        )
    }
}

/**
 * The terminal of the active session (UiState.terminalSemanticState) through the first commit's
 * view, TerminalViewKt.TerminalContent; nothing while there is none. Keys and wheel bytes go to
 * the session like typed input; a new grid size goes to the CLI (resizeTerminal). The wheel goes to
 * the program while it runs on the alternate screen (full-screen programs), otherwise it scrolls
 * the rows. The selection menu's labels are "Copy" / "Clear".
 */
@Composable
private fun TerminalArea(uiState: UiState, viewModel: RelaySessionViewModel, modifier: Modifier) {
    val state = uiState.terminalSemanticState ?: return Box(modifier)
    val language = uiState.resolvedLanguage()
    val onResize: (Int, Int) -> Unit = remember(viewModel) { { cols, rows -> viewModel.resizeTerminal(cols, rows) } }
    val onInputBytes: (ByteArray) -> Unit = remember(viewModel) { { bytes -> viewModel.sendTerminalInput(bytes) } }
    val onScrollRequest: (Boolean) -> Unit = remember { { } }
    val onTap: () -> Unit = remember { { } }
    val onPaste: () -> Unit = remember { { } }
    TerminalViewKt.TerminalContent(
        state,
        uiState.terminalTranscriptState,
        uiState.terminalFontSize,
        uiState.terminalFont,
        onResize,
        onInputBytes,
        0,
        onScrollRequest,
        onTap,
        onPaste,
        state.modes.altScreen,
        language.pick("Copy", "复制"),
        language.pick("Clear", "清除"),
        modifier,
        currentComposer,
        0,
        0,
    )
}
