package app.terminal

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import app.relay.UiState
import app.relay2.ConnectionState
import app.relay2.LiveState
import app.relay2.ResumePoint
import app.relay2.SnapshotMarker

// The debounce of the content pane's sync indicator (SyncIndicator): shown at once while connecting,
// held until the terminal has been quiet for 800 ms after connecting (at most 3 s), 400 ms at least.
// UiState's frame counter (terminalFrameGeneration) is the sequence it watches; ResumePoint's
// fromSeq / toSeq / format hold the first and latest advance times and the last sequence seen.

class SyncStateJob(
    private val uiState: UiState,
    private val snapshot: SnapshotMarker?,
    private val resumePoint: ResumePoint,
    private val enabled: Boolean,
    private val connectState: MutableState<ConnectionState?>,
    private val enabledState: MutableState<Boolean>,
    private val timestampState: MutableState<Long>,
    private val readyState: MutableState<Boolean>,
    private val latencyState: MutableState<ULong>,
    private val selectionState: MutableState<SnapshotMarker?>,
) {
    suspend fun run() {
        while (true) {
            // Capture current values
            val connectionState = uiState.connectionState
            val sequenceNumber = uiState.terminalFrameGeneration.toULong()
            val stateWasConnecting = uiState.connectionState
            
            // Handle CONNECTING state
            if (connectionState == ConnectionState.CONNECTING) {
                // True on entering CONNECTING from another recorded state, so each new attempt
                // restarts the clock and the baseline sequence.
                val shouldReset = stateWasConnecting == ConnectionState.CONNECTING && 
                                connectState.value != ConnectionState.CONNECTING
                
                if (!enabledState.value || shouldReset) {
                    enabledState.value = true
                    timestampState.value = System.currentTimeMillis()
                    readyState.value = true
                    latencyState.value = sequenceNumber
                    selectionState.value = snapshot
                    
                    resumePoint.fromSeq = null
                    resumePoint.toSeq = null
                    resumePoint.format = null
                }
                
                // Returning skips the reset below; connectState remembers CONNECTING so later
                // passes do not restart.
                connectState.value = stateWasConnecting
                return
            }
            
            // Handle non-CONNECTED state
            if (stateWasConnecting != ConnectionState.CONNECTED || !readyState.value) {
                if (!enabledState.value) {
                    return
                }
                
                // Wait out the rest of the 400ms debounce window
                val currentTime = System.currentTimeMillis()
                val elapsed = currentTime - timestampState.value
                // Example: a timestamp set 250 ms ago leaves 150 ms to wait, then the reset below
                // runs; at 400 ms or more it resets at once.
                val remaining = 400L - elapsed
                val debounceDelay = if (remaining < 0L) 0L else remaining
                
                if (debounceDelay <= 0L) {
                    break
                }
                
                delay(debounceDelay)
            } else {
                // CONNECTED state - process connection status
                connectState.value = stateWasConnecting
                
                val currentTime = System.currentTimeMillis()
                
                // Track when the sequence first and last moved past the recorded value
                if (enabled && sequenceNumber > latencyState.value) {
                    // Sequence 0 and a repeat of the last tracked value are ignored; startedAt
                    // keeps the first advance, updatedAt the latest.
                    val shouldTrack = sequenceNumber != 0UL && 
                                    (resumePoint.format == null || sequenceNumber != resumePoint.format)
                    
                    if (shouldTrack) {
                        resumePoint.fromSeq = if (resumePoint.fromSeq == null) currentTime else resumePoint.fromSeq
                        resumePoint.toSeq = currentTime
                        resumePoint.format = sequenceNumber
                    }
                }
                
                // Only wait when live with a session and a snapshot
                val selected = selectionState.value
                // Without a live sync, a session and a snapshot, return and keep state for the
                // next run.
                // Only a snapshot other than the one seen when connecting began counts (the
                // first commit's third alternative, snapshot == selected, made this always true).
                val shouldResetState = uiState.terminalSyncState is LiveState && 
                                     uiState.activeSession() != null && 
                                     snapshot != null &&
                                     (selected == null || snapshot != selected)
                
                if (!shouldResetState) {
                    return
                }
                
                // Calculate debounce delay
                val debounceDelay = if (enabled) {
                    val startedAt = resumePoint.fromSeq
                    val updatedAt = resumePoint.toSeq
                    if (startedAt == null || updatedAt == null) {
                        null
                    } else {
                        // Waits until 800 ms after the latest advance, capped at 3000 ms after the
                        // first. Example: startedAt 1000, updatedAt 2500, now 2600 gives min(3300,
                        // 4000) - 2600 = 700 ms.
                        val endTime = minOf(updatedAt + 800L, startedAt + 3000L) - currentTime
                        if (endTime < 0L) 0L else endTime
                    }
                } else {
                    null
                }
                
                // Wait before resetting
                if (debounceDelay != null) {
                    if (debounceDelay > 0L) {
                        delay(debounceDelay)
                    }
                } else {
                    // No tracked advance or tracking disabled: fixed 100 ms wait.
                    delay(100L)
                }
            }
            
            // Break out of loop
            break
        }
        
        // Reset all state
        enabledState.value = false
        readyState.value = false
        // The current sequence becomes the baseline, so only later advances are tracked.
        latencyState.value = uiState.terminalFrameGeneration.toULong()
        selectionState.value = null
        // Clearing connectState lets the next CONNECTING count as a new attempt.
        connectState.value = null
        
        resumePoint.fromSeq = null
        resumePoint.toSeq = null
        resumePoint.format = null
    }
}
