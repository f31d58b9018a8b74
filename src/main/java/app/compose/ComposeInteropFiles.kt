@file:JvmMultifileClass
@file:JvmName("ComposeInterop")

package app.compose

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.takeOrElse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// Forwarders for the workspace overlay (app/workspace/ChatComposables, SourceControlPanelKt,
// screens/WorkspaceComposables and the files on their path). Colours are packed longs, Dp and sp
// are floats (sp 0 = unspecified). The calls give the library's default mask: a set bit
// (the parameter's index in the library function) means "use the default", as in Compose's own
// calls; the forwarders apply the same rule.

private fun isDefault(defaults: Int, bit: Int) = defaults and (1 shl bit) != 0

private fun packedColor(value: Long): Color = Color(value.toULong())

private fun spUnit(value: Float): TextUnit = if (value == 0f) TextUnit.Unspecified else value.sp

/**
 * Text(String): text, modifier, color, fontSize (sp), fontWeight, fontFamily, letterSpacing (sp),
 * textAlign (a boxed TextAlign or null), lineHeight (sp), overflow (TextOverflow value), softWrap,
 * maxLines, minLines, style. Default bits: modifier 1, color 2, fontSize 4, fontWeight 6,
 * fontFamily 7, letterSpacing 8, textAlign 10, lineHeight 11, overflow 12, softWrap 13,
 * maxLines 14, minLines 15, style 17.
 */
@Composable
fun wsText(
    text: String, modifier: Modifier?, color: Long, fontSize: Float, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Float, textAlign: Any?, lineHeight: Float, overflow: Int, softWrap: Boolean, maxLines: Int,
    minLines: Int, style: TextStyle?, defaults: Int,
) {
    Text(
        text,
        modifier = if (isDefault(defaults, 1) || modifier == null) Modifier else modifier,
        color = if (isDefault(defaults, 2)) Color.Unspecified else packedColor(color),
        fontSize = if (isDefault(defaults, 4)) TextUnit.Unspecified else spUnit(fontSize),
        fontWeight = if (isDefault(defaults, 6)) null else fontWeight,
        fontFamily = if (isDefault(defaults, 7)) null else fontFamily,
        letterSpacing = if (isDefault(defaults, 8)) TextUnit.Unspecified else spUnit(letterSpacing),
        textAlign = if (isDefault(defaults, 10)) null else textAlign as TextAlign?,
        lineHeight = if (isDefault(defaults, 11)) TextUnit.Unspecified else spUnit(lineHeight),
        overflow = if (isDefault(defaults, 12) || overflow == 0) TextOverflow.Clip else textOverflow(overflow),
        softWrap = if (isDefault(defaults, 13)) true else softWrap,
        maxLines = if (isDefault(defaults, 14) || maxLines <= 0) Int.MAX_VALUE else maxLines,
        minLines = if (isDefault(defaults, 15) || minLines <= 0) 1 else minLines,
        style = if (isDefault(defaults, 17) || style == null) LocalTextStyle.current else style,
    )
}

/**
 * Text(AnnotatedString): text, modifier, color, fontSize (sp), fontFamily, letterSpacing (sp),
 * lineHeight (sp), overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style.
 */
@Composable
fun wsTextAnnotated(
    text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Float, fontFamily: FontFamily?, letterSpacing: Float,
    lineHeight: Float, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?,
    onTextLayout: Any?, style: TextStyle?, defaults: Int,
) {
    @Suppress("UNCHECKED_CAST")
    Text(
        text,
        modifier = if (isDefault(defaults, 1) || modifier == null) Modifier else modifier,
        color = if (isDefault(defaults, 2)) Color.Unspecified else packedColor(color),
        fontSize = if (isDefault(defaults, 4)) TextUnit.Unspecified else spUnit(fontSize),
        fontFamily = fontFamily,
        letterSpacing = if (isDefault(defaults, 8)) TextUnit.Unspecified else spUnit(letterSpacing),
        lineHeight = if (isDefault(defaults, 11)) TextUnit.Unspecified else spUnit(lineHeight),
        overflow = if (isDefault(defaults, 12) || overflow == 0) TextOverflow.Clip else textOverflow(overflow),
        softWrap = if (isDefault(defaults, 13)) true else softWrap,
        maxLines = if (isDefault(defaults, 14) || maxLines <= 0) Int.MAX_VALUE else maxLines,
        minLines = if (isDefault(defaults, 15) || minLines <= 0) 1 else minLines,
        inlineContent = if (isDefault(defaults, 16) || inlineContent == null) mapOf() else
            inlineContent as Map<String, androidx.compose.foundation.text.InlineTextContent>,
        onTextLayout = if (isDefault(defaults, 17) || onTextLayout == null) ({}) else
            onTextLayout as (androidx.compose.ui.text.TextLayoutResult) -> Unit,
        style = if (isDefault(defaults, 18) || style == null) LocalTextStyle.current else style,
    )
}

private fun textOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/** TextAlign by its value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End), boxed for the Text forwarders. */
fun wsTextAlign(value: Int): Any = TextAlign.values()[value - 1]

/** Icon(imageVector, contentDescription, modifier, tint); default bits: modifier 2, tint 3. */
@Composable
fun wsIcon(image: ImageVector, description: String?, modifier: Modifier?, tint: Long, defaults: Int) {
    Icon(
        image, description,
        modifier = if (isDefault(defaults, 2) || modifier == null) Modifier else modifier,
        tint = if (isDefault(defaults, 3)) LocalContentColor.current else packedColor(tint),
    )
}

/** HorizontalDivider(modifier, thickness dp, color); default bits: modifier 0, thickness 1, color 2. */
@Composable
fun wsHorizontalDivider(modifier: Modifier?, thickness: Float, color: Long, defaults: Int) {
    HorizontalDivider(
        modifier = if (isDefault(defaults, 0) || modifier == null) Modifier else modifier,
        thickness = if (isDefault(defaults, 1)) DividerDefaults.Thickness else thickness.dp,
        color = if (isDefault(defaults, 2)) DividerDefaults.color else packedColor(color),
    )
}

/** Indeterminate CircularProgressIndicator(modifier, color, strokeWidth dp, trackColor, strokeCap); default bits: modifier 0 .. strokeCap 4. */
@Composable
fun wsCircularProgress(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, defaults: Int) {
    CircularProgressIndicator(
        modifier = if (isDefault(defaults, 0) || modifier == null) Modifier else modifier,
        color = if (isDefault(defaults, 1)) ProgressIndicatorDefaults.circularColor else packedColor(color),
        strokeWidth = if (isDefault(defaults, 2)) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
        trackColor = if (isDefault(defaults, 3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else packedColor(trackColor),
        strokeCap = if (isDefault(defaults, 4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else strokeCap(strokeCap),
    )
}

/** Indeterminate LinearProgressIndicator(modifier, color, trackColor, strokeCap, gapSize dp), all given. */
@Composable
fun wsLinearProgress(modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float) {
    LinearProgressIndicator(modifier, packedColor(color), packedColor(trackColor), strokeCap(strokeCap), gapSize.dp)
}

private fun strokeCap(value: Int): StrokeCap = when (value) {
    1 -> StrokeCap.Round
    2 -> StrokeCap.Square
    else -> StrokeCap.Butt
}

/**
 * Surface(modifier, shape, color, contentColor, tonalElevation dp, shadowElevation dp, content);
 * default bits: modifier 0, shape 1, color 2, contentColor 3, tonalElevation 4, shadowElevation 5.
 */
@Composable
fun wsSurface(
    modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
    content: @Composable () -> Unit, defaults: Int,
) {
    val surfaceColor = if (isDefault(defaults, 2)) MaterialTheme.colorScheme.surface else packedColor(color)
    Surface(
        modifier = if (isDefault(defaults, 0) || modifier == null) Modifier else modifier,
        shape = if (isDefault(defaults, 1) || shape == null) RectangleShape else shape,
        color = surfaceColor,
        contentColor = if (isDefault(defaults, 3)) contentColorFor(surfaceColor) else packedColor(contentColor),
        tonalElevation = if (isDefault(defaults, 4)) 0.dp else tonalElevation.dp,
        shadowElevation = if (isDefault(defaults, 5)) 0.dp else shadowElevation.dp,
        content = content,
    )
}

/** Box(modifier, contentAlignment (null = TopStart)) { content } with a BoxScope content lambda. */
@Composable
fun wsBox(modifier: Modifier, alignment: Alignment?, content: @Composable BoxScope.() -> Unit) {
    Box(modifier, alignment ?: Alignment.TopStart) { content() }
}

/** A composition-scoped coroutine scope (EffectsKt.createCompositionCoroutineScope) to remember, cancelled when forgotten (rememberCoroutineScope). */
fun wsRememberedScope(scope: CoroutineScope): Any = RememberedScope(scope)

private class RememberedScope(scope: CoroutineScope) : CoroutineScope by scope, RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = cancel()
    override fun onAbandoned() = cancel()
}

/** Modifier.padding(start, top, end, bottom). */
fun wsPadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/** PaddingValues(start, top, end, bottom). */
fun wsPaddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Modifier.size(width, height). */
fun wsSize(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

/** Modifier.widthIn(min, max); NaN = unspecified. */
fun wsWidthIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(min.dp, max.dp)

/** Modifier.clickable(enabled, onClick). */
fun wsClickable(modifier: Modifier, enabled: Boolean, onClick: () -> Unit): Modifier = modifier.clickable(enabled, onClick = onClick)

/** verticalScroll (vertical = true) or horizontalScroll of the state. */
fun wsScroll(modifier: Modifier, state: ScrollState, vertical: Boolean): Modifier =
    if (vertical) modifier.verticalScroll(state) else modifier.horizontalScroll(state)

/** Arrangement.spacedBy(space dp), for rows and columns. */
fun wsSpacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** Modifier.graphicsLayer(scaleX, scaleY, alpha, translationX, translationY), the rest at their defaults. */
fun wsGraphicsLayer(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float): Modifier =
    modifier.graphicsLayer(scaleX = scaleX, scaleY = scaleY, alpha = alpha, translationX = translationX, translationY = translationY,
        transformOrigin = TransformOrigin.Center)

/** infiniteRepeatable(animation, repeatMode) with no start offset. */
fun <T> wsInfiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode): InfiniteRepeatableSpec<T> =
    infiniteRepeatable(animation, repeatMode)

/** KeyboardOptions(imeAction = ImeAction by its value: 3 Search, 4 Send, 7 Done ...). */
fun wsKeyboardOptions(imeAction: Int): KeyboardOptions = KeyboardOptions(imeAction = imeActionOf(imeAction))

/** The ImeAction whose value is [value] (-1 Unspecified, 0 None, 1 Default, 2 Go ... 7 Done). */
internal fun imeActionOf(value: Int): ImeAction = when (value) {
    -1 -> ImeAction.Unspecified; 0 -> ImeAction.None; 2 -> ImeAction.Go; 3 -> ImeAction.Search; 4 -> ImeAction.Send
    5 -> ImeAction.Previous; 6 -> ImeAction.Next; 7 -> ImeAction.Done; else -> ImeAction.Default
}

/**
 * TextStyle.copy(color, fontSize sp, fontWeight, fontStyle, fontFamily, letterSpacing sp, lineHeight sp,
 * textDecoration); 0 colour / sp and null keep the style's own value.
 */
fun wsTextStyleCopy(
    style: TextStyle, color: Long, fontSize: Float, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: FontFamily?,
    letterSpacing: Float, lineHeight: Float, textDecoration: TextDecoration?,
): TextStyle = style.copy(
    color = if (color == 0L) style.color else packedColor(color),
    fontSize = spUnit(fontSize).takeOrElse { style.fontSize }, fontWeight = fontWeight ?: style.fontWeight,
    fontStyle = fontStyle as FontStyle? ?: style.fontStyle, fontFamily = fontFamily ?: style.fontFamily,
    letterSpacing = spUnit(letterSpacing).takeOrElse { style.letterSpacing },
    lineHeight = spUnit(lineHeight).takeOrElse { style.lineHeight }, textDecoration = textDecoration ?: style.textDecoration,
)

/**
 * SpanStyle(color, fontSize sp, fontWeight, fontStyle, fontFamily, letterSpacing sp, background,
 * textDecoration); 0 colour / sp = unspecified.
 */
fun wsSpanStyle(
    color: Long, fontSize: Float, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: FontFamily?, letterSpacing: Float,
    background: Long, textDecoration: TextDecoration?,
): SpanStyle = SpanStyle(
    color = if (color == 0L) Color.Unspecified else packedColor(color), fontSize = spUnit(fontSize), fontWeight = fontWeight,
    fontStyle = fontStyle as FontStyle?, fontFamily = fontFamily, letterSpacing = spUnit(letterSpacing),
    background = if (background == 0L) Color.Unspecified else packedColor(background), textDecoration = textDecoration,
)

/** FontStyle by its value (0 Normal, 1 Italic). */
fun wsFontStyle(value: Int): Any = if (value == 1) FontStyle.Italic else FontStyle.Normal

/** Color.Transparent, Black, White as packed longs (Unspecified: unspecifiedColor). */
fun wsColorTransparent(): Long = Color.Transparent.value.toLong()
fun wsColorBlack(): Long = Color.Black.value.toLong()
fun wsColorWhite(): Long = Color.White.value.toLong()

/** Color equality of packed values. */
fun wsColorEquals(a: Long, b: Long): Boolean = a == b

/** ColorScheme colours by name (the letters of the shrunk class follow the declaration order). */
fun wsPrimary(s: ColorScheme): Long = s.primary.value.toLong()
fun wsSecondary(s: ColorScheme): Long = s.secondary.value.toLong()
fun wsBackground(s: ColorScheme): Long = s.background.value.toLong()
fun wsSurfaceColor(s: ColorScheme): Long = s.surface.value.toLong()
fun wsOnSurface(s: ColorScheme): Long = s.onSurface.value.toLong()
fun wsSurfaceVariant(s: ColorScheme): Long = s.surfaceVariant.value.toLong()
fun wsOnSurfaceVariant(s: ColorScheme): Long = s.onSurfaceVariant.value.toLong()
fun wsError(s: ColorScheme): Long = s.error.value.toLong()
fun wsOutline(s: ColorScheme): Long = s.outline.value.toLong()
fun wsOutlineVariant(s: ColorScheme): Long = s.outlineVariant.value.toLong()
fun wsOnPrimary(s: ColorScheme): Long = s.onPrimary.value.toLong()
fun wsOnBackground(s: ColorScheme): Long = s.onBackground.value.toLong()
fun wsPrimaryContainer(s: ColorScheme): Long = s.primaryContainer.value.toLong()
fun wsSurfaceContainer(s: ColorScheme): Long = s.surfaceContainer.value.toLong()

/** A boxed kotlin.ULong of the value (Java cannot box unsigned values), null for null. */
fun wsULong(value: Long?): Any? = value?.toULong()

/** The value of a boxed kotlin.ULong. */
fun wsULongValue(value: Any): Long = (value as ULong).toLong()

/** A boxed kotlin.UShort of the low 16 bits. */
fun wsUShort(value: Long): Any = value.toUShort()

/** The value of a boxed kotlin.UShort (0..65535). */
fun wsUShortValue(value: Any): Int = (value as UShort).toInt()

/** SolidColor(color). */
fun wsSolidColor(color: Long): androidx.compose.ui.graphics.SolidColor = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))

/**
 * BitmapPainter(image, srcSize = the packed size (width high, height low), filterQuality by its value
 * (0 None, 1 Low, 2 Medium, 3 High)).
 */
fun wsBitmapPainter(image: androidx.compose.ui.graphics.ImageBitmap, size: Long, filterQuality: Int): androidx.compose.ui.graphics.painter.BitmapPainter =
    androidx.compose.ui.graphics.painter.BitmapPainter(
        image, androidx.compose.ui.unit.IntOffset.Zero, androidx.compose.ui.unit.IntSize((size shr 32).toInt(), size.toInt()),
        when (filterQuality) {
            0 -> androidx.compose.ui.graphics.FilterQuality.None
            2 -> androidx.compose.ui.graphics.FilterQuality.Medium
            3 -> androidx.compose.ui.graphics.FilterQuality.High
            else -> androidx.compose.ui.graphics.FilterQuality.Low
        },
    )

/** Modifier.defaultMinSize(minWidth, minHeight); NaN = unspecified. */
fun wsDefaultMinSize(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
    modifier.defaultMinSize(minWidth.dp, minHeight.dp)

/** ImageVector.Builder(name, width dp, height dp, viewport width, viewport height, autoMirror). */
fun wsVectorBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, autoMirror: Boolean): ImageVector.Builder =
    ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

/** builder.addPath(nodes, fill). */
fun wsAddPath(builder: ImageVector.Builder, nodes: List<androidx.compose.ui.graphics.vector.PathNode>, fill: androidx.compose.ui.graphics.Brush): ImageVector.Builder =
    builder.addPath(nodes, fill = fill)

/** BoxWithConstraintsScope.maxWidth / maxHeight in dp. */
fun wsMaxWidth(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Float = scope.maxWidth.value
fun wsMaxHeight(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Float = scope.maxHeight.value

/** fadeIn(tween(fade ms)) + scaleIn(tween(scale ms)) from the centre. */
fun wsScaleFadeIn(fadeMillis: Int, scaleMillis: Int): androidx.compose.animation.EnterTransition =
    androidx.compose.animation.fadeIn(androidx.compose.animation.core.tween(fadeMillis)) +
        androidx.compose.animation.scaleIn(androidx.compose.animation.core.tween(scaleMillis), transformOrigin = TransformOrigin.Center)

/** fadeOut(tween(fade ms)) + scaleOut(tween(scale ms)) to the centre. */
fun wsScaleFadeOut(fadeMillis: Int, scaleMillis: Int): androidx.compose.animation.ExitTransition =
    androidx.compose.animation.fadeOut(androidx.compose.animation.core.tween(fadeMillis)) +
        androidx.compose.animation.scaleOut(androidx.compose.animation.core.tween(scaleMillis), transformOrigin = TransformOrigin.Center)
