/*
 * Draws the command row's send button, which ignores taps while disabled and is tinted primary
 * when enabled or onSurfaceVariant when not.
 */
@file:JvmMultifileClass
@file:JvmName("AppScreensKt")

package app.terminal

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The command row's send button: the Send icon, dimmed while not enabled. */
@Composable
fun ActionButton(enabled: Boolean, onClick: () -> Unit) {
    IconButton(onClick = onClick, enabled = enabled) {
        // The icon stays the same in both states; only the tint changes.
        Icon(Icons.AutoMirrored.Filled.Send, "Send", tint = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
