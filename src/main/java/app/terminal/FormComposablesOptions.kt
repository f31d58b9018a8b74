@file:JvmMultifileClass
@file:JvmName("FormComposablesKt")

package app.terminal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import app.relay.CliStatusSnapshot
import app.relay2.DisconnectReason
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.relay.RelaySessionViewModel
import app.relay.UiState
import app.relay2.ConnectionState
import app.relay2.LinkQuality
import app.relay2.Language
import app.relay2.RelayCatSession
import app.workspace2.FilePreviews.formatSize

// Composables whose restart lambdas are in the first commit (ChangedFlagsLambda, DualModeAction, ActionLambda,
// FlaggedContent, RecomposeUpdater, SectionContentWrapper, ListItemContentWrapper, ActionContent) but whose bodies are not; written in the fewest lines.

/** The link quality (ChangedFlagsLambda). */
@Composable
fun ConnectionStatusBadge(state: LinkQuality) = Text(state.name.lowercase())

/** The connection state of the active session (DualModeAction). */
@Composable
fun DualModeRow(state: UiState) = Text(state.connectionState.name.lowercase())

/** The options sheet's settings (ActionLambda 0). */
@Composable
fun OptionsSection(state: UiState, options: RelaySessionViewModel, onDismiss: () -> Unit) = ConnectionSettings(state, options, Modifier, onDismiss)

/** The options sheet's close button (ActionLambda 1). */
@Composable
fun OptionsActions(state: UiState, options: RelaySessionViewModel, onDismiss: () -> Unit) =
    TextButton(onDismiss) { Text(state.resolvedLanguage().pick("Close", "关闭")) }

/** The options sheet's title (ActionLambda 2). */
@Composable
fun OptionsHeader(state: UiState, options: RelaySessionViewModel, onDismiss: () -> Unit) = Text(state.resolvedLanguage().pick("Options", "选项"))

/** The session title (FlaggedContent 0). */
@Composable
fun SessionHeader(state: UiState, options: RelaySessionViewModel, showHeader: Boolean) {
    if (showHeader) Text(state.workspaceContent ?: "")
}

/** The session's connection state and failure (FlaggedContent 1). */
@Composable
fun SessionBody(state: UiState, options: RelaySessionViewModel, showHeader: Boolean) =
    Text(state.connectionFailureMessage ?: state.connectionState.name.lowercase())

/** The session's disconnect button (FlaggedContent 2). */
@Composable
fun SessionFooter(state: UiState, options: RelaySessionViewModel, showHeader: Boolean) =
    TextButton(options::disconnect) { Text(state.resolvedLanguage().pick("Disconnect", "断开")) }

/** A settings row with a width (RecomposeUpdater). */
@Composable
fun OptionsItem(state: UiState, options: RelaySessionViewModel, width: Int, onValue: (Any?) -> Unit) =
    Text("$width", Modifier.clickable { onValue(width) })

/** A session row: tap opens, long press acts on it (SectionContentWrapper). */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SectionContent(session: RelayCatSession, enabled: Boolean, state: ConnectionState, language: Language, onClick: () -> Unit, onLongClick: () -> Unit) =
    Column(Modifier.combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick)) {
        Text(session.name)
        Text(state.name.lowercase())
    }

/**
 * The session row / path breadcrumb in its colours: kind, folder, path, the connection state (or its failure), the link
 * quality and the CLI's status when one came: process, CPU, memory, received / sent per second (ListItemContentWrapper;
 * PathBreadcrumbContent calls it as PathBreadcrumb).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ListItemContent(
    title: String, subtitle: String, caption: String?, state: ConnectionState, quality: LinkQuality, cliStatus: CliStatusSnapshot?,
    colors: ContentInput, language: Language, failure: DisconnectReason?, onPress: () -> Unit, onLongPress: () -> Unit,
) = Surface(Modifier.combinedClickable(onLongClick = onLongPress, onClick = onPress), color = Color(colors.containerColor.toULong()),
    contentColor = Color(colors.contentColor.toULong())) {
    Column {
        Text(title)
        Text(subtitle)
        Text(listOfNotNull(caption, (failure ?: state).name.lowercase()).joinToString(" · "))
        ConnectionStatusBadge(quality)
        cliStatus?.status?.run {
            Text("$processName · CPU ${(cpuPercentX10.toInt() and 0xFFFF) / 10.0}% · ${formatSize(memoryBytes)} · " +
                "rx ${formatSize(rxBytesPerSecond)}/s · tx ${formatSize(txBytesPerSecond)}/s")
        }
    }
}

/** The close icon of the connecting card's disconnect button (SessionCard). */
val disconnectButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.Close, "Disconnect") }

/** A label with its action beside it (ActionContent 0). */
@Composable
fun ActionRow(label: String, modifier: Modifier = Modifier, content: @Composable () -> Unit) = Row(modifier) {
    Text(label)
    content()
}

/** A label with its action below it (ActionContent 1). */
@Composable
fun ActionRowDetail(label: String, modifier: Modifier = Modifier, content: @Composable () -> Unit) = Column(modifier) {
    Text(label)
    content()
}
