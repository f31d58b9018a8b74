/*
 * Forwards Compose calls whose parameters or results are value classes, so callers can pass plain
 * Long, Int, Float or boxed Any values that are rebuilt or unwrapped on the Kotlin side.
 */
@file:JvmMultifileClass
@file:JvmName("ComposeInterop")

package app.compose

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

// bundled: forwarders for the bundled library code (Java cannot box a value class)
fun boxColor(value: Long): Any = Color(value.toULong())
/**
 * Null when the span sets no font style, otherwise FontStyle's Int value.
 */
fun fontStyleOf(style: SpanStyle): Int? = style.fontStyle?.value
fun fontSynthesisOf(style: SpanStyle): Any? = style.fontSynthesis
fun fontSynthesisAll(): Any = FontSynthesis.All
/**
 * The synthesis must be a FontSynthesis, such as one from fontSynthesisOf or fontSynthesisAll, or
 * the cast throws ClassCastException.
 */
fun resolveFont(resolver: FontFamily.Resolver, family: FontFamily?, weight: FontWeight, style: Int, synthesis: Any): State<Any> =
    resolver.resolve(family, weight, FontStyle(style), synthesis as FontSynthesis)
/**
 * Divides by the density's scale, so 30 px at density 3 gives 10f.
 */
fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }
fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)
