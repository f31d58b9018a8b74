@file:JvmMultifileClass
@file:JvmName("ComposeInterop")

package app.compose

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Forwarders for first-commit files (Java cannot implement value-class-mangled members).

/**
 * Shape for a Java class (the first commit's `o1.k0_2` implementors, e.g. app/ui/DefaultValue):
 * `a(size, layoutDirection, density)` is createOutline, the size packed (width high 32 bits, height low).
 */
abstract class ShapeBridge : Shape {
    abstract fun a(size: Long, layoutDirection: LayoutDirection, density: Density): Outline

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        a(pack(size.width, size.height), layoutDirection, density)
}
