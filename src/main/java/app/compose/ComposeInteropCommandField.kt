@file:JvmMultifileClass
@file:JvmName("ComposeInterop")

package app.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

// Forwarders for the command field (app/terminal/InputDecorator). Colours as packed longs.

/** Text(text, color, lineHeight sp, style): the command field's placeholder. */
@Composable
fun placeholderText(text: String, color: Long, lineHeight: Float, style: TextStyle) {
    Text(text, color = Color(color.toULong()), lineHeight = lineHeight.sp, style = style)
}
