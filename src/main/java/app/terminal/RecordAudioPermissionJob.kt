/*
 * Handles a press as a suspend callback. When enabled and recording is permitted, it marks
 * grantedState, calls onRequest, waits for the press to end, then clears the state and calls
 * onComplete; a missing permission calls only onDenied.
 */
package app.terminal

import android.content.Context
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.core.content.ContextCompat

class RecordAudioPermissionJob(
    private val enabled: Boolean,
    private val context: Context,
    private val onDenied: () -> Unit,
    private val onRequest: () -> Unit,
    private val onComplete: () -> Unit,
    private val grantedState: MutableState<Boolean>,
) : suspend (PressGestureScope, Offset) -> Unit {
    // TapHandler hands this job to detectTapGestures as its onPress.
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) = scope.handlePress(offset)

    suspend fun PressGestureScope.handlePress(offset: Offset) {
        if (!enabled) {
            return
        }
        
        val permissionStatus = ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO")
        
        // 0 is PackageManager.PERMISSION_GRANTED, so any other result, such as denied (-1), leaves
        // grantedState untouched.
        if (permissionStatus != 0) {
            onDenied()
            return
        }
        
        grantedState.value = true
        
        // Hold until the press ends; the state is cleared on release or cancellation
        try {
            onRequest()
            tryAwaitRelease()
        } finally {
            // The finally block runs on release, gesture cancellation or an exception from
            // onRequest, so the flag is reset.
            grantedState.value = false
            onComplete()
        }
    }
}
