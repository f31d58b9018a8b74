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

private fun unpackOffset(packed: Long) = androidx.compose.ui.geometry.Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/** DrawScope: dp to px. */
fun updToPx(scope: androidx.compose.ui.graphics.drawscope.DrawScope, dp: Float): Float = with(scope) { dp.dp.toPx() }

/** DrawScope.drawRect(color, topLeft, size, style = style ?: Fill); offsets and sizes packed as above. */
fun updDrawRect(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long, topLeft: Long, size: Long, style: androidx.compose.ui.graphics.drawscope.DrawStyle?) =
    scope.drawRect(
        Color(color.toULong()), unpackOffset(topLeft),
        androidx.compose.ui.geometry.Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())),
        style = style ?: androidx.compose.ui.graphics.drawscope.Fill,
    )

/** DrawScope.drawLine(color, start, end, strokeWidth, cap (StrokeCap's value)). */
fun updDrawLine(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int) =
    scope.drawLine(
        Color(color.toULong()), unpackOffset(start), unpackOffset(end), strokeWidth,
        when (cap) { 1 -> androidx.compose.ui.graphics.StrokeCap.Round; 2 -> androidx.compose.ui.graphics.StrokeCap.Square; else -> androidx.compose.ui.graphics.StrokeCap.Butt },
    )

/** Stroke(width). */
fun updStroke(width: Float): androidx.compose.ui.graphics.drawscope.Stroke = androidx.compose.ui.graphics.drawscope.Stroke(width)
