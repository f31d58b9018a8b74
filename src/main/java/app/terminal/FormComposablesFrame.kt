@file:JvmMultifileClass
@file:JvmName("FormComposablesKt")

package app.terminal

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.components.SelectableRow
import app.relay.RelaySessionViewModel
import app.relay.UiState
import app.relay2.ConnectionState
import app.relay2.PairingGuideContent
import app.relay2.RecoveryAction
import app.relay2.PairingGuideStep
import app.relay2.RelayUiHelpers
import app.relay2.TerminalUtilsKt
import app.ui.BranchingLambda
import java.util.UUID

// The main frame (SettingsRowLambda kind 0): wide = SidePanel 280 dp + ContentPane, OverlayDialog;
// narrow = CompactLayout with the same parts stacked.

/**
 * The side panel: "RelayCat", the saved sessions (a LazyColumn of LazyDeviceItem rows, each
 * a DeviceItem), an "Add Pairing URL" button and a "Scan pairing code" button. onDismiss runs after
 * a session is picked (the frames here have nothing to close, so it defaults to nothing). The panel
 * also hosts what its rows and buttons open: "Delete session?", "Add Pairing URL", the QR scanner
 * and the scanner's message.
 */
@Composable
fun SidePanel(
    uiState: UiState,
    viewModel: RelaySessionViewModel,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
) {
    val language = uiState.resolvedLanguage()
    val pendingDelete = remember { mutableStateOf<UUID?>(null) }
    val addingPairingUrl = remember { mutableStateOf(false) }
    val scanning = remember { mutableStateOf(false) }
    val scanError = remember { mutableStateOf<String?>(null) }
    Surface(modifier = modifier.fillMaxHeight(), color = MaterialTheme.colorScheme.surfaceContainerLow) {
        Column(Modifier.fillMaxSize().padding(vertical = 12.dp)) {
            Text(
                "RelayCat",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(8.dp))
            // The list's items are BranchingLambda kind 5 (LazyDeviceItem rows, newest first).
            val items = remember(uiState, viewModel, onDismiss) { BranchingLambda(uiState, viewModel, onDismiss, pendingDelete, 5) }
            LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
                items.invoke(this)
            }
            // The label is RepoContentLambda kind 1, "Add Pairing URL".
            val addLabel = remember(language) { RepoContentLambda(language, 1) }
            Button(
                onClick = { addingPairingUrl.value = true },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                addLabel.invoke(this, currentComposer, 0)
            }
            // The QR pairing scanner (QrScanner), labelled as the first commit's rescan action.
            OutlinedButton(onClick = { scanning.value = true }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Text(RelayUiHelpers.actionLabel(RecoveryAction.RESCAN_PAIRING, language))
            }
        }
    }
    if (scanning.value) QrScanner(viewModel, language, scanning, scanError)
    ScanErrorDialog(language, scanError)
    // The "Delete session?" confirm is the first commit's DialogLambda kind 0 (a ConfirmCard) over
    // DismissOverlay, in a full-screen dialog window as DialogComposables.ConfirmDialog opens it.
    val deleting = pendingDelete.value
    if (deleting != null) {
        val dismissDelete = remember { app.ui.FlagStateAction(pendingDelete, 23) }
        val deleteCard = remember(language, viewModel, deleting) { DialogLambda(language, viewModel, deleting, pendingDelete) }
        androidx.compose.ui.window.Dialog({ dismissDelete.invoke() }, androidx.compose.ui.window.DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)) {
            DialogComposables.DismissOverlay(dismissDelete, null, deleteCard, currentComposer, 0, 2)
        }
    }
    if (addingPairingUrl.value) {
        PairingUrlDialog(viewModel, language) { addingPairingUrl.value = false }
    }
}

/**
 * The active session's area: its title (kind and last path segment) and project path, with a
 * "Settings" button that opens the overlay dialog (onShowDialog). With no active session it shows
 * the pairing guide (RelayUiHelpers.pairingHelpCard). The button is the Filled.Settings icon the
 * first commit builds for it (app/ui/compose/ComposeSlotRenderer kind 12). compact = the narrow layout, where a
 * "Sessions" button (onShowSessions) shows or hides the stacked session list; the wide layout passes
 * false and a no-op. The last parameter is always left to its default by the first commit's
 * caller; here it is the optional body below the header (null: the active session's terminal and its
 * command field, TerminalPane).
 */
@Composable
fun ContentPane(
    uiState: UiState,
    viewModel: RelaySessionViewModel,
    compact: Boolean,
    onShowSessions: () -> Unit,
    onShowDialog: () -> Unit,
    modifier: Modifier = Modifier,
    body: (@Composable () -> Unit)? = null,
) {
    val language = uiState.resolvedLanguage()
    val session = uiState.activeSession()
    Column(modifier = modifier.fillMaxHeight().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (compact) {
                TextButton(onClick = onShowSessions) {
                    Text(language.pick("Sessions", "会话"))
                }
            }
            // A tap on the session title / path opens or closes the session breadcrumb under it.
            val breadcrumb = remember { mutableStateOf(false) }
            val titleWidth = remember { mutableStateOf(0) }
            Column(Modifier.weight(1f).onSizeChanged { titleWidth.value = it.width }.clickable(session != null) { breadcrumb.value = !breadcrumb.value }) {
                if (session != null) {
                    val row = TerminalUtilsKt.buildSessionItem(session, language)
                    Text(row.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold, maxLines = 1)
                    row.subtitle?.let {
                        Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
                    }
                    SessionBreadcrumb(uiState, viewModel, session, breadcrumb, titleWidth)
                }
            }
            if (session != null) {
                // Connect (ConnectionControlAction kind 1: clear the error, connect) or disconnect (the other kind); while
                // connected, Disconnect asks first (ContentLambda2 state 8: "Disconnect?", then PermissionAction 0).
                val live = uiState.connectionState == ConnectionState.CONNECTED || uiState.connectionState == ConnectionState.CONNECTING
                val connection = app.relay2.RelayCatConnectionAction(
                    if (live) language.pick("Disconnect", "断开") else RelayUiHelpers.actionLabel(RecoveryAction.RECONNECT, language),
                    if (live) app.relay2.RelayCatConnectionIntent.DISCONNECT else app.relay2.RelayCatConnectionIntent.CONNECT,
                )
                val action = remember(viewModel, connection.intent) { ConnectionControlAction(viewModel, if (connection.intent == app.relay2.RelayCatConnectionIntent.DISCONNECT) 2 else 1) }
                val confirming = remember { mutableStateOf(false) }
                TextButton(onClick = { if (uiState.connectionState == ConnectionState.CONNECTED) confirming.value = true else action.invoke() }) {
                    Text(connection.title)
                }
                if (confirming.value) app.ui.ContentLambda2(uiState, viewModel, confirming, 8).invoke(currentComposer, 0)
            }
            IconButton(onClick = onShowDialog) {
                Icon(Icons.Filled.Settings, language.pick("Settings", "设置"), tint = MaterialTheme.colorScheme.secondary)
            }
        }
        SyncIndicator(uiState)
        uiState.connectionFailureMessage?.let {
            Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
        }
        Spacer(Modifier.height(12.dp))
        if (session == null) {
            PairingGuide(RelayUiHelpers.pairingHelpCard(language))
        } else if (body != null) {
            body()
        } else {
            // The workspace overlay (Files / Git / Shell buttons and the open panel) lies over the terminal.
            Box(Modifier.weight(1f)) {
                TerminalPane(uiState, viewModel, Modifier.fillMaxSize())
                // Connecting, no terminal yet: the connecting card (SessionCard; its close button disconnects).
                val overlay = if (uiState.connectionState == ConnectionState.CONNECTING && uiState.terminalSemanticState == null) app.relay2.OverlayState.CONNECTING else null
                if (overlay == app.relay2.OverlayState.CONNECTING) {
                    androidx.compose.material3.Card(Modifier.align(Alignment.Center).padding(24.dp)) {
                        SessionCard(viewModel, false, language.pick("Syncing…", "同步中…"), uiState, language).invoke(this, currentComposer, 0)
                    }
                }
                screens.WorkspaceComposables.TerminalWorkspace(uiState, viewModel, currentComposer, 0)
            }
        }
    }
}

/**
 * The narrow layout: the content pane with the session list (SidePanel) as a drawer over it, open
 * at start. The pane's "Sessions" button toggles it (ToggleAction), a tap on the scrim or a picked
 * session closes it, a swipe from the left edge or on the drawer moves it (AnimatedValueLambda
 * kinds 0 / 1, settled by SuspendActionJob); the scrim fades with it (AnimateAlphaJob). It hosts its
 * own overlay dialog (the frame draws that one only in the wide layout).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CompactLayout(uiState: UiState, viewModel: RelaySessionViewModel) {
    val dialogVisible = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val drawerWidth = minOf(280.dp, maxWidth - 56.dp)
        val widthPx = with(LocalDensity.current) { drawerWidth.toPx() }
        val open = remember { mutableStateOf(true) }
        val offset = remember(widthPx) { Animatable(if (open.value) widthPx else 0f) }
        val spec = remember { tween<Float>(250) }
        val scrimAlpha = remember { Animatable(0f) }
        LaunchedEffect(open.value) { AnimateAlphaJob(scrimAlpha, open.value, 0.32f, spec).run() }
        val toggle = remember(scope, offset) { ToggleAction(open, scope, offset, widthPx, spec) }
        val close = remember(scope, offset) { ToggleAction(scope, open, offset, widthPx, spec, 1) }
        val settle = remember(scope, offset) {
            SuspendActionJob(offset, widthPx, scope, open, spec, null, 0) as suspend CoroutineScope.(Float) -> Unit
        }
        val edgeSwipe = remember(scope, offset) { AnimatedValueLambda(scope, offset, widthPx, 0) }
        val drawerDrag = remember(scope, offset) { AnimatedValueLambda(scope, offset, widthPx, 1) }
        ContentPane(uiState, viewModel, true, { toggle.invoke() }, { dialogVisible.value = true }, Modifier.fillMaxSize())
        Box(
            Modifier.fillMaxHeight().width(16.dp)
                .draggable(rememberDraggableState { edgeSwipe.invoke(it) }, Orientation.Horizontal, onDragStopped = settle),
        )
        if (offset.value > 0f) {
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = scrimAlpha.value)).clickable { close.invoke() })
            SidePanel(
                uiState,
                viewModel,
                Modifier.width(drawerWidth)
                    .offset { IntOffset((offset.value - widthPx).roundToInt(), 0) }
                    .draggable(rememberDraggableState { drawerDrag.invoke(it) }, Orientation.Horizontal, onDragStopped = settle),
            ) { close.invoke() }
        }
    }
    if (dialogVisible.value) {
        OverlayDialog(uiState, viewModel, { dialogVisible.value = false }, { dialogVisible.value = false })
    }
}

/**
 * The dialog the content pane's "Settings" button opens: the settings (SettingsBody, the same
 * parameters). Tapping outside runs onDismiss, its Done button onConfirm.
 */
@Composable
fun OverlayDialog(
    uiState: UiState,
    viewModel: RelaySessionViewModel,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(16.dp), tonalElevation = 6.dp) {
            SettingsBody(uiState, viewModel, onDismiss, onConfirm)
        }
    }
}

/**
 * The pairing guide: title and numbered steps (install the desktop app, start it, scan its
 * QR code), from RelayUiHelpers.pairingHelpCard.
 */
@Composable
fun PairingGuide(content: PairingGuideContent, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceContainer,
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(content.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            content.steps.forEachIndexed { index, item ->
                val step = item as PairingGuideStep
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text("${index + 1}", style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary)
                    Column {
                        Text(step.title, style = MaterialTheme.typography.titleSmall)
                        Text(step.body, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
        }
    }
}

/**
 * One selectable entry of a list (restart lambda: SettingsRowLambda kind 1). The entry's type,
 * written app.relay2.ListEntry, exists nowhere in the code and EntryRow has no caller, so the entry
 * is shown by its text.
 */
@Composable
fun EntryRow(entry: Any, enabled: Boolean, onClick: () -> Unit) {
    SelectableRow(entry.toString(), enabled, onClick)
}

/**
 * Reorder callback (SettingsRowLambda kind 2, no caller in the code): while enabled, moves the
 * custom shortcut at from to to and keeps the moved index in movedIndex. (guess)
 */
fun onIndicesChanged(
    enabled: Boolean,
    viewModel: RelaySessionViewModel,
    movedIndex: MutableState<Int?>,
    from: Int?,
    to: Int?,
) {
    if (!enabled || from == null || to == null || from == to) return
    viewModel.moveShortcut(from, to)
    movedIndex.value = to
}
