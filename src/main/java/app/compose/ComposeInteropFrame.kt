@file:JvmMultifileClass
@file:JvmName("ComposeInterop")

package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Forwarders for Java callers of Compose functions whose JVM names are mangled (value classes).
// Colours are passed as their packed long value, Dp as float.

/** Updater.set(value, block) on the node being built (written `v0.b_2.y(value, setter, composer)`). */
fun <T, V> updaterSet(value: V, block: T.(V) -> Unit, composer: Composer) = Updater<T>(composer).set(value, block)

/** Modifier.width(dp). */
fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

/** Modifier.background(color, shape). */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

/** Color.copy(alpha = alpha). */
fun colorCopy(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** ColorScheme.surfaceVariant. */
fun surfaceVariant(scheme: ColorScheme): Long = scheme.surfaceVariant.value.toLong()

/** ColorScheme.onSurfaceVariant. */
fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()

/** Modifier.padding(all). */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/** Modifier.padding(horizontal, vertical). */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

/** Modifier.size(dp). */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** Arrangement.spacedBy(space, alignment) for a Column. */
fun spacedBy(space: Float, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(space.dp, alignment)

/** Modifier.animateItem() of a lazy list item with the default specs. */
fun animateItem(scope: LazyItemScope): Modifier = with(scope) { Modifier.animateItem() }

/**
 * Text(text, modifier, color, textAlign, style). modifier null = Modifier; color 0 = unspecified
 * (the style's colour); textAlign 0 = none, else TextAlign's value (3 = Center); style null = the
 * current LocalTextStyle.
 */
@Composable
fun text(text: String, modifier: Modifier?, color: Long, textAlign: Int, style: TextStyle?) {
    Text(
        text,
        modifier = modifier ?: Modifier,
        color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
        // TextAlign.values() lists Left, Right, Center, Justify, Start, End: the values 1 to 6.
        textAlign = if (textAlign == 0) null else TextAlign.values()[textAlign - 1],
        style = style ?: LocalTextStyle.current,
    )
}

/** Icon(imageVector, contentDescription, modifier, tint). modifier null = Modifier; tint 0 = LocalContentColor. */
@Composable
fun icon(image: ImageVector, description: String?, modifier: Modifier?, tint: Long) {
    Icon(
        image,
        description,
        modifier = modifier ?: Modifier,
        tint = if (tint == 0L) LocalContentColor.current else Color(tint.toULong()),
    )
}
