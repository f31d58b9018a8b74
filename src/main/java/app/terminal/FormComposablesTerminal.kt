@file:JvmMultifileClass
@file:JvmName("FormComposablesKt")

package app.terminal

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.relay.RelaySessionViewModel
import app.relay.UiState
import app.compose.ActionFunctionReference
import app.input.SessionAction
import app.relay2.ConnectionState
import app.relay2.DangerousCommandConfirmation
import app.relay2.Language
import app.relay2.RelayCatShortcut
import kotlinx.coroutines.CoroutineScope

/**
 * The active session's terminal (TerminalViewKt.TerminalContent, filling the space) above the
 * shortcut keys (ShortcutBar) and the command row (CommandRow); a command waiting for confirmation
 * shows its prompt over them (DangerousCommandPrompt).
 */
@Composable
fun TerminalPane(uiState: UiState, viewModel: RelaySessionViewModel, modifier: Modifier = Modifier) {
    Box(modifier) {
        Column(Modifier.fillMaxSize()) {
            TerminalArea(uiState, viewModel, Modifier.weight(1f).fillMaxWidth())
            ShortcutBar(uiState, viewModel, Modifier.fillMaxWidth().padding(top = 8.dp))
            CommandRow(uiState, viewModel, Modifier.fillMaxWidth().padding(top = 8.dp))
        }
        uiState.dangerousCommandConfirmation?.let { DangerousCommandPrompt(it, uiState.resolvedLanguage(), viewModel) }
    }
}

/**
 * The shortcut keys: RelayCatShortcut.SPECIAL_KEYS (Enter, Esc, Backspace, arrows, Tab,
 * Ctrl+C, Del), CONTINUE_SHORTCUTS and the user's custom shortcuts (UiState.customShortcuts), in one
 * scrolling row. A key sends its value's bytes (UTF-8) to the terminal as they are, after what the
 * command field has not sent yet (the first commit's a0.TwoValueAction kind 21).
 */
@Composable
private fun ShortcutBar(uiState: UiState, viewModel: RelaySessionViewModel, modifier: Modifier) {
    val enabled = uiState.connectionState == ConnectionState.CONNECTED
    val shortcuts = RelayCatShortcut.SPECIAL_KEYS + RelayCatShortcut.CONTINUE_SHORTCUTS + uiState.customShortcuts
    Row(modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        for (item in shortcuts) {
            val shortcut = item as RelayCatShortcut
            // a0.TwoValueAction kind 21: the field's unsent edits, then the key's bytes.
            val send = remember(viewModel, shortcut) { a0.TwoValueAction(21, viewModel, shortcut) }
            OutlinedButton(
                onClick = { send.invoke() },
                enabled = enabled,
                shape = RoundedCornerShape(8.dp),
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp),
                modifier = Modifier.height(32.dp),
            ) {
                Text(shortcut.title, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}

/**
 * The dangerous-command confirmation over the terminal: the command that CommandInputActions
 * held back (UiState.dangerousCommandConfirmation), why, and Cancel / Run. Cancel drops it (the
 * first commit's ActionFunctionReference kind 8); Run clears it and has the view model send it
 * (kind 7: confirmedCommand, executeConfirmedCommand). Tapping outside cancels: the first commit's
 * DialogComposables.DismissOverlay (0.24 black scrim) around a ConfirmCard (ComposeContentLambda
 * kind 0: title, message, Cancel and the red Run button).
 */
@Composable
private fun DangerousCommandPrompt(confirmation: DangerousCommandConfirmation, language: Language, viewModel: RelaySessionViewModel) {
    val confirm = remember(viewModel) {
        ActionFunctionReference(0, viewModel, RelaySessionViewModel::class.java, "executeConfirmedCommand", "executeConfirmedCommand()V", 0, 0, 7)
    }
    val cancelAction = remember(viewModel) {
        ActionFunctionReference(0, viewModel, RelaySessionViewModel::class.java, "cancelConfirmation", "cancelConfirmation()V", 0, 0, 8)
    }
    val cancel: () -> Unit = { cancelAction.invoke() }
    val title = language.pick("Run this command?", "要运行这条命令吗？")
    val message = language.pick("It looks dangerous (${confirmation.matchedPattern}):", "这条命令可能有危险（${confirmation.matchedPattern}）：") +
        "\n" + confirmation.commandPreview
    val card: (Composer, Int) -> Unit = { c, _ ->
        DialogComposables.ConfirmCard(title, message, language.pick("Run", "运行"), { confirm.invoke() }, cancel, language.pick("Cancel", "取消"), true, c, 0)
    }
    DialogComposables.DismissOverlay(cancel, null, card, currentComposer, 0, 2)
}

/** The receiver the send button hands to CommandInputActions mode 0 (it is the keyboard's send action). */
private object SendButtonScope : KeyboardActionScope {
    override fun defaultKeyboardAction(imeAction: ImeAction) {}
}

/**
 * The command field: its text is a TextFieldValue state; an edit goes through
 * CommandInputActions mode 1 (live input sync), the keyboard's send action and the send button
 * (AppScreensKt.ActionButton) through mode 0 (submit, with the dangerous-command check). The
 * decoration is InputDecorator (placeholder "Message", or "Connect before sending" while not
 * connected). The field follows UiState.inputText when it changes elsewhere (a submit clears it,
 * voice input fills it): SessionAction stage 7, launched on each new inputText.
 */
@Composable
private fun CommandRow(uiState: UiState, viewModel: RelaySessionViewModel, modifier: Modifier) {
    val language = uiState.resolvedLanguage()
    val enabled = uiState.connectionState == ConnectionState.CONNECTED
    val field = remember { mutableStateOf(TextFieldValue(uiState.inputText, TextRange(uiState.inputText.length))) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(uiState.inputText, block = SessionAction(uiState, field, null, 7) as suspend CoroutineScope.() -> Unit)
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
    // The terminal's history (transcript rows above the screen), asked for as the terminal
    // changes; ActionFunctionReference kind 11 asks again only when the latest entry changed or
    // after 10 s.
    val requestTranscript = remember(viewModel) {
        ActionFunctionReference(0, viewModel, RelaySessionViewModel::class.java, "requestTranscript", "requestTranscript()V", 0, 0, 11)
    }
    LaunchedEffect(state.stateSeq) { requestTranscript.invoke() }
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
