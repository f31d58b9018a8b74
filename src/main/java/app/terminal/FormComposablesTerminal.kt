@file:JvmMultifileClass
@file:JvmName("FormComposablesKt")

package app.terminal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.relay.RelaySessionViewModel
import app.relay.UiState
import app.relay2.ConnectionState

/**
 * The active session's terminal (TerminalViewKt.TerminalContent, filling the space) above the
 * command row (CommandRow).
 */
@Composable
fun TerminalPane(uiState: UiState, viewModel: RelaySessionViewModel, modifier: Modifier = Modifier) {
    Column(modifier) {
        TerminalArea(uiState, viewModel, Modifier.weight(1f).fillMaxWidth())
        CommandRow(uiState, viewModel, Modifier.fillMaxWidth().padding(top = 8.dp))
    }
}

/** The receiver the send button hands to CommandInputActions mode 0 (it is the keyboard's send action). */
private object SendButtonScope : KeyboardActionScope {
    override fun defaultKeyboardAction(imeAction: ImeAction) {}
}

/**
 * The command field (J25): its text is a TextFieldValue state; an edit goes through
 * CommandInputActions mode 1 (live input sync), the keyboard's send action and the send button
 * (AppScreensKt.ActionButton) through mode 0 (submit, with the dangerous-command check). The
 * decoration is InputDecorator (placeholder "Message", or "Connect before sending" while not
 * connected). The field follows UiState.inputText when it changes elsewhere (a submit clears it,
 * voice input fills it): the body of the first commit's SessionAction stage 7.
 */
@Composable
private fun CommandRow(uiState: UiState, viewModel: RelaySessionViewModel, modifier: Modifier) {
    val language = uiState.resolvedLanguage()
    val enabled = uiState.connectionState == ConnectionState.CONNECTED
    val field = remember { mutableStateOf(TextFieldValue(uiState.inputText, TextRange(uiState.inputText.length))) }
    LaunchedEffect(uiState.inputText) {
        val current = field.value
        if (current.text != uiState.inputText && current.composition == null) {
            field.value = TextFieldValue(uiState.inputText, TextRange(uiState.inputText.length))
        }
    }
    val onEdit = remember(viewModel) { CommandInputActions(viewModel, field, 1) }
    val onSubmit = remember(viewModel) { CommandInputActions(viewModel, field, 0) }
    val colors = MaterialTheme.colorScheme
    val decoration = InputDecorator(enabled, language, colors.onSurfaceVariant.value.toLong(), field)
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        @Suppress("UNCHECKED_CAST")
        BasicTextField(
            value = field.value,
            onValueChange = onEdit as (TextFieldValue) -> Unit,
            modifier = Modifier.weight(1f)
                .background(colors.surfaceVariant, RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp, vertical = 10.dp),
            enabled = enabled,
            textStyle = MaterialTheme.typography.bodyMedium.copy(color = colors.onSurface),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = onSubmit as KeyboardActionScope.() -> Unit),
            cursorBrush = SolidColor(colors.primary),
            decorationBox = { inner -> decoration.invoke(inner, currentComposer, 0) },
        )
        VoiceInputControl(uiState, viewModel)
        ActionButton(enabled) { onSubmit.invoke(SendButtonScope) }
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
