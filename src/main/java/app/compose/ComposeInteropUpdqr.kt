@file:JvmMultifileClass
@file:JvmName("ComposeInterop")

package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Forwarders for the update and QR screens (app/terminal/AboutSheet and the update section, the
// scanner). Colours as packed longs, Dp as float.

/** Modifier.padding(start, top, end, bottom). */
fun updPadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/** Arrangement.spacedBy(space). */
fun updSpacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/**
 * Text(text, modifier, color, fontWeight, textAlign, style): as ComposeInterop.text, with a font
 * weight (null = the style's).
 */
@Composable
fun updText(text: String, modifier: Modifier?, color: Long, fontWeight: FontWeight?, textAlign: Int, style: TextStyle?) {
    Text(
        text,
        modifier = modifier ?: Modifier,
        color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
        fontWeight = fontWeight,
        textAlign = if (textAlign == 0) null else TextAlign.values()[textAlign - 1],
        style = style ?: LocalTextStyle.current,
    )
}

/** HorizontalDivider() with the default thickness and colour. */
@Composable
fun updDivider() = HorizontalDivider()
