@file:JvmName("Components")

package app.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

/**
 * A small outlined label that runs onClick when tapped; drawn at 0.42 alpha and not clickable while
 * disabled. Its restart lambda is app.terminal.SettingsRowLambda (default kind). The same row is
 * written out in app/workspace/ChatComposables.9.java as drawPathLabel (not in the build yet).
 */
@Composable
fun SelectableRow(label: String, enabled: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(6.dp)
    Box(
        modifier = Modifier
            .height(24.dp)
            .border(1.dp, MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.24f), shape)
            .clickable(enabled = enabled, onClick = onClick)
            .alpha(if (enabled) 1.0f else 0.42f)
            .padding(horizontal = 7.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, maxLines = 1, style = MaterialTheme.typography.labelSmall)
    }
}
