@file:JvmName("UiStateCopy")

package app.relay

import app.relay2.ConnectionState
import app.relay2.LinkQuality
import app.relay2.DangerousCommandConfirmation
import app.relay2.DisconnectReason
import app.relay2.FontFamily
import app.relay2.Language
import app.relay2.Readable
import app.relay2.TerminalSemanticState
import app.relay2.TerminalTranscriptState
import app.workspace2.ListingSource
import speech.transcription.VoiceState
import java.time.Instant
import java.util.UUID

/**
 * The Kotlin form of UiState.copy$default: every argument is named and defaults to this state's
 * value, so Kotlin callers write `state.copy(negotiationComplete = false)`.
 */
fun UiState.copy(
    language: Language = this.language,
    terminalFontSize: Double = this.terminalFontSize,
    terminalFont: FontFamily = this.terminalFont,
    keepScreenAwake: Boolean = this.keepScreenAwake,
    connectionTimeoutSeconds: Double = this.connectionTimeoutSeconds,
    sessions: List<*> = this.sessions,
    activeSessionId: UUID? = this.activeSessionId,
    connectionState: ConnectionState = this.connectionState,
    linkQuality: LinkQuality = this.linkQuality,
    sessionConnectionStates: Map<*, *> = this.sessionConnectionStates,
    inputText: String = this.inputText,
    inputValidationError: String? = this.inputValidationError,
    customShortcuts: List<*> = this.customShortcuts,
    terminalSemanticState: TerminalSemanticState? = this.terminalSemanticState,
    terminalSyncState: Readable = this.terminalSyncState,
    terminalTranscriptState: TerminalTranscriptState? = this.terminalTranscriptState,
    terminalResetGeneration: Long = this.terminalResetGeneration,
    terminalFrameGeneration: Long = this.terminalFrameGeneration,
    snapshotLastSeenAt: Instant? = this.snapshotLastSeenAt,
    lastSentBytes: ByteArray? = this.lastSentBytes,
    connectionFailureMessage: String? = this.connectionFailureMessage,
    voiceState: VoiceState = this.voiceState,
    cliStatus: CliStatusSnapshot? = this.cliStatus,
    dangerousCommandConfirmation: DangerousCommandConfirmation? = this.dangerousCommandConfirmation,
    pendingInputBytes: Int = this.pendingInputBytes,
    hasCliPeer: Boolean = this.hasCliPeer,
    connectionFailureCategory: DisconnectReason? = this.connectionFailureCategory,
    negotiationComplete: Boolean = this.negotiationComplete,
    workspaceAvailable: Boolean = this.workspaceAvailable,
    workspaceTerminalAvailable: Boolean = this.workspaceTerminalAvailable,
    selectedWorkspaceTool: ListingSource? = this.selectedWorkspaceTool,
    workspaceContent: String = this.workspaceContent,
    workspaceTerminalState: TerminalSemanticState? = this.workspaceTerminalState,
    workspaceTerminalExited: Boolean = this.workspaceTerminalExited,
): UiState = UiState(
    language, terminalFontSize, terminalFont, keepScreenAwake, connectionTimeoutSeconds, sessions,
    activeSessionId, connectionState, linkQuality, sessionConnectionStates, inputText,
    inputValidationError, customShortcuts, terminalSemanticState, terminalSyncState,
    terminalTranscriptState, terminalResetGeneration, terminalFrameGeneration, snapshotLastSeenAt,
    lastSentBytes, connectionFailureMessage, voiceState, cliStatus, dangerousCommandConfirmation,
    pendingInputBytes, hasCliPeer, connectionFailureCategory, negotiationComplete,
    workspaceAvailable, workspaceTerminalAvailable, selectedWorkspaceTool, workspaceContent,
    workspaceTerminalState, workspaceTerminalExited
)
