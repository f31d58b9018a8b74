/*
 * Draws the command row's push-to-talk circle and, when the voice state is Failed, its message
 * beside it. Touches go to a TapHandler built inside pointerInput. That handler receives enabled,
 * the three callbacks and the remembered pressed flag, and the circle's colour reads that same
 * flag together with the voice state. The circle shows a spinner while the voice state is
 * RequestingURL and the microphone icon otherwise, dimmed when not enabled.
 */
@file:JvmMultifileClass
@file:JvmName("AppScreensKt")

package app.terminal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import speech.transcription.Failed
import speech.transcription.Listening
import speech.transcription.RequestingURL
import speech.transcription.Speaking
import speech.transcription.VoiceState

/**
 * The push-to-talk button of the command row (restart lambda ComposeCallback in the first commit):
 * pressing it runs TapHandler / RecordAudioPermissionJob, which calls onDenied without the
 * microphone permission, else onStart, and onStop when the finger lifts. The icon shows the voice
 * state (busy while the URL is fetched, highlighted while listening, red while speech is heard); a
 * failed capture shows its message beside it.
 */
@Composable
fun ActionPanel(enabled: Boolean, voiceState: VoiceState, onDenied: () -> Any?, onStart: () -> Any?, onStop: () -> Any?) {
    // The context is read here because LocalContext can only be read during composition, while the
    // pointerInput block runs outside it.
    val context = LocalContext.current
    // Remembered so the press highlight survives recomposition; the same state object is handed to
    // TapHandler.
    val pressed = remember { mutableStateOf(false) }
    val colors = MaterialTheme.colorScheme
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The error text comes first in the row, capped at two lines and 160 dp wide with a 4 dp
        // gap before the circle.
        if (voiceState is Failed) {
            Text(
                voiceState.message,
                color = colors.error,
                fontSize = 11.sp,
                maxLines = 2,
                modifier = Modifier.widthIn(max = 160.dp).padding(end = 4.dp),
            )
        }
        // Order matters: Speaking is tested first, so the circle stays error-coloured even while
        // pressed; otherwise a press or Listening gives primary, and anything else surfaceVariant.
        val background = when {
            voiceState is Speaking -> colors.error
            pressed.value || voiceState is Listening -> colors.primary
            else -> colors.surfaceVariant
        }
        Surface(
            shape = CircleShape,
            color = background,
            modifier = Modifier
                .size(44.dp)
                .testTag("push-to-talk")
                .pointerInput(enabled, onDenied, onStart, onStop) {
                    // pointerInput restarts this block only when enabled or one of the callbacks
                    // changes, building a new TapHandler with the current values; a change of
                    // voiceState alone keeps the running handler.
                    val handler = TapHandler(enabled, context, onDenied, onStart, onStop, pressed)
                    // Runs the handler as a suspending call in this pointer scope, handing it the
                    // block's continuation directly.
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> handler.invoke(this, continuation) }
                },
        ) {
            Box(contentAlignment = Alignment.Center) {
                // While the URL is requested the spinner replaces the icon, so the disabled tint
                // is not shown then.
                if (voiceState is RequestingURL) {
                    CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    // A disabled button is only drawn at 0.38 alpha; touches still reach
                    // TapHandler, which receives enabled.
                    Icon(
                        Icons.Filled.Mic,
                        contentDescription = null,
                        tint = if (enabled) colors.onSurface else colors.onSurface.copy(alpha = 0.38f),
                    )
                }
            }
        }
    }
}
