@file:JvmMultifileClass
@file:JvmName("ComposeInterop")

package app.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Forwarders for the terminal view (app/terminal/TerminalViewKt and its row renderers). Colours as
// packed longs, Dp as float, Offset / IntSize as packed longs (x or width high, y or height low).

/** Color(argb) (written `o1.g0_2.d(long)`). */
fun color(argb: Long): Long = Color(argb).value.toLong()

/** Color(red, green, blue) with 0..255 channels (written `o1.g0_2.e(r, g, b)`). */
fun color(red: Int, green: Int, blue: Int): Long = Color(red, green, blue).value.toLong()

/** Density: dp to px. */
fun dpToPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

/** Modifier.height(dp). */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** Modifier.offset(x, y) in dp. */
fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

/** Modifier.offset { IntOffset }; the lambda gets the Density and returns the packed pixel offset (x high, y low). */
fun offsetPx(modifier: Modifier, packed: (Density) -> Long): Modifier =
    modifier.offset { packed(this).let { IntOffset((it shr 32).toInt(), it.toInt()) } }

/** Modifier.border(width dp, color, shape). */
fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)

/** Modifier.clickable(onClick = onClick). */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/** RoundedCornerShape(dp). */
fun roundedCorner(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

/** Offset(x, y) from a packed long (x high 32 bits, y low), boxed. */
fun boxOffset(packed: Long): Any = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/** The packed long (x high 32 bits, y low) of a boxed Offset. */
fun offsetPacked(offset: Any): Long = (offset as Offset).let { (it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 0xffffffffL) }

/** LazyListLayoutInfo.viewportSize packed (width high, height low). */
fun viewportSize(info: LazyListLayoutInfo): Long = info.viewportSize.let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL) }

/** The width and height of an IntSize given as Any (a boxed IntSize from a Function1), packed. */
fun intSizePacked(size: Any): Long = (size as androidx.compose.ui.unit.IntSize).let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL) }

/** Font(resId) with the normal weight and style. */
fun font(resId: Int): Font = Font(resId)

/** TextStyle(color, fontSize sp, fontWeight, fontFamily, lineHeight sp); color 0 = unspecified, weight null = none. */
fun textStyle(color: Long, fontSize: Float, fontWeight: FontWeight?, fontFamily: FontFamily?, lineHeight: Float): TextStyle =
    TextStyle(
        color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
        fontSize = fontSize.sp,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        lineHeight = if (lineHeight == 0f) androidx.compose.ui.unit.TextUnit.Unspecified else lineHeight.sp,
    )

/** SpanStyle(color, fontWeight, fontStyle (0 normal, 1 italic), background, textDecoration). */
fun spanStyle(color: Long, fontWeight: FontWeight, fontStyle: Int, background: Long, decoration: TextDecoration): SpanStyle =
    SpanStyle(
        color = Color(color.toULong()),
        fontWeight = fontWeight,
        fontStyle = if (fontStyle == 1) FontStyle.Italic else FontStyle.Normal,
        background = Color(background.toULong()),
        textDecoration = decoration,
    )

/** TextMeasurer.measure(text, style) on one unwrapped line, unbounded; the size packed (width high, height low). */
fun measureText(measurer: TextMeasurer, text: String, style: TextStyle): Long =
    measurer.measure(AnnotatedString(text), style, TextOverflow.Clip, softWrap = false).size
        .let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL) }

/** Text(annotatedString, modifier, style). */
@androidx.compose.runtime.Composable
fun annotatedText(text: AnnotatedString, modifier: Modifier, style: TextStyle) {
    androidx.compose.material3.Text(text, modifier = modifier, style = style)
}
