@file:JvmMultifileClass
@file:JvmName("FormComposablesKt")

package app.terminal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.relay.RelaySessionViewModel
import app.relay.UiState
import app.relay2.ConnectionState
import app.relay2.FontFamily
import app.relay2.Language
import app.relay2.LiveState
import app.relay2.ResumePoint
import app.relay2.SnapshotMarker

// The settings sheet: the body the content pane's settings button opens (OverlayDialog ->
// SettingsBody), its sections and the rows of SettingsGroupContent.

/** A number as the settings show it: whole numbers without ".0" ("14 pt", "10 s"). (guess) */
fun formatNumber(value: Double): String =
    if (value == Math.floor(value) && !value.isInfinite()) value.toLong().toString() else value.toString()

/**
 * The settings: a "Settings" header with Done (onConfirm), the language section (rowContent) and
 * the terminal section (sectionContent). Restart lambda: DialogLambda kind 3. onDismiss is the
 * dialog's own dismiss (the body has no control for it).
 */
@Composable
fun SettingsBody(uiState: UiState, viewModel: RelaySessionViewModel, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val language = uiState.resolvedLanguage()
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                language.pick("Settings", "设置"),
                Modifier.weight(1f),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold,
            )
            // RepoContentLambda kind 0: "Done".
            val doneLabel = remember(language) { RepoContentLambda(language, 0) }
            TextButton(onClick = onConfirm) { doneLabel.invoke(this, currentComposer, 0) }
        }
        rowContent(uiState, viewModel)
        sectionContent(uiState, viewModel)
        // The custom shortcuts: a row that opens the "Shortcuts" sheet.
        val shortcutsOpen = remember { mutableStateOf(false) }
        sectionCard {
            OptionRow(language.pick("Shortcuts", "快捷键"), false) { shortcutsOpen.value = true }
        }
        if (shortcutsOpen.value) ShortcutsSheet(uiState, viewModel) { shortcutsOpen.value = false }
        // The About entry, which opens the About sheet with the update check (AboutSheetHost).
        val aboutOpen = remember { mutableStateOf(false) }
        TextButton(onClick = { aboutOpen.value = true }) { Text(language.pick("About", "关于")) }
        if (aboutOpen.value) AboutSheetHost(uiState) { aboutOpen.value = false }
    }
}

/**
 * The language section: its title and SettingsGroupContent kind 0 (Follow System, English,
 * 简体中文). Restart lambda: KeepAwakeLambda kind 0. (guess: which section this is)
 */
@Composable
fun rowContent(uiState: UiState, viewModel: RelaySessionViewModel) {
    val language = uiState.resolvedLanguage()
    sectionTitle(language.pick("Language", "语言"))
    val group = remember(language, uiState, viewModel) { SettingsGroupContent(language, uiState, viewModel, 0) }
    sectionCard { group.invoke(this, currentComposer, 0) }
}

/**
 * The terminal section: its title and SettingsGroupContent kind 1 (fonts, font size, keep screen
 * awake, connection timeout). Restart lambda: KeepAwakeLambda kind 1. (guess: which section this is)
 */
@Composable
fun sectionContent(uiState: UiState, viewModel: RelaySessionViewModel) {
    val language = uiState.resolvedLanguage()
    sectionTitle(language.pick("Terminal", "终端"))
    val group = remember(language, uiState, viewModel) { SettingsGroupContent(language, uiState, viewModel, 1) }
    sectionCard { group.invoke(this, currentComposer, 0) }
}

/** A section heading above a settings card. */
@Composable
fun sectionTitle(title: String) {
    Text(
        title,
        Modifier.padding(start = 4.dp, top = 8.dp),
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/**
 * A settings card: a rounded surface holding a column of rows. Its contents name their receiver
 * `$this$SettingsGroup` (SettingsGroupContent, SettingsItemListContent, VersionSettingsContent).
 */
@Composable
fun sectionCard(content: @Composable ColumnScope.() -> Unit) {
    Surface(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceContainer,
    ) {
        Column(Modifier.padding(horizontal = 16.dp), content = content)
    }
}

/** A row with a label and a control on its end (the keep-awake switch, the append-Enter switch). */
@Composable
fun SettingsItem(label: String, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Row(modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        content()
    }
}

/** "Label    - value +": a value with a minus and a plus button (StepperButtonContent 0 / 1). */
@Composable
fun StepperRow(label: String, value: String, onMinus: () -> Unit, onPlus: () -> Unit) {
    val minus = remember { StepperButtonContent(0) }
    val plus = remember { StepperButtonContent(1) }
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        TextButton(onClick = onMinus) { minus.invoke(this, currentComposer, 0) }
        Text(value, style = MaterialTheme.typography.bodyLarge)
        TextButton(onClick = onPlus) { plus.invoke(this, currentComposer, 0) }
    }
}

/** A selectable row with a check mark on the chosen entry. */
@Composable
private fun OptionRow(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        if (selected) {
            Icon(Icons.Filled.Check, null, Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
        }
    }
}

/** One language choice (SettingsGroupContent kind 0). A tap sets and saves it (a0.TwoValueAction kind 19). */
@Composable
fun LanguageOption(label: String, language: Language, uiState: UiState, viewModel: RelaySessionViewModel) {
    val select = remember(viewModel, language) { a0.TwoValueAction(19, viewModel, language) }
    OptionRow(label, uiState.language == language) { select.invoke() }
}

/** One terminal font choice (SettingsGroupContent's other kind). A tap sets and saves it (a0.TwoValueAction kind 18). */
@Composable
fun FontOption(font: FontFamily, uiState: UiState, viewModel: RelaySessionViewModel) {
    val select = remember(viewModel, font) { a0.TwoValueAction(18, viewModel, font) }
    val label = when (font) {
        FontFamily.JETBRAINS_MONO -> "JetBrains Mono"
        FontFamily.IBM_PLEX_MONO -> "IBM Plex Mono"
        FontFamily.SYSTEM -> uiState.resolvedLanguage().pick("System Monospace", "系统等宽字体")
    }
    OptionRow(label, uiState.terminalFont == font) { select.invoke() }
}

/**
 * The content pane's sync indicator: "Syncing…" while SyncStateJob holds
 * it up (from connecting until the terminal has settled). The job runs again on every UiState.
 */
@Composable
fun SyncIndicator(uiState: UiState) {
    val lastConnection = remember { mutableStateOf<ConnectionState?>(null) }
    val visible = remember { mutableStateOf(false) }
    val since = remember { mutableStateOf(0L) }
    val ready = remember { mutableStateOf(false) }
    val baseline = remember { mutableStateOf(0UL) }
    val startSnapshot = remember { mutableStateOf<SnapshotMarker?>(null) }
    val advances = remember { ResumePoint() }
    val snapshot = (uiState.terminalSyncState as? LiveState)?.marker
    LaunchedEffect(uiState) {
        SyncStateJob(uiState, snapshot, advances, true, lastConnection, visible, since, ready, baseline, startSnapshot).run()
    }
    if (visible.value) {
        Text(
            uiState.resolvedLanguage().pick("Syncing…", "同步中…"),
            Modifier.padding(vertical = 4.dp),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.primary,
        )
    }
}
