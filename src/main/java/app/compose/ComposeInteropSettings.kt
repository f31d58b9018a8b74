@file:JvmMultifileClass
@file:JvmName("ComposeInterop")

package app.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import app.relay.RelaySessionViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Forwarders for the settings sheet, the dialogs and the frame's drawer (Java callers).

/** HorizontalDivider() with its defaults (written `r0.o2_2.d(null, 0f, 0L, composer, 0, 7)`). */
@Composable
fun divider() = HorizontalDivider()

/** The bound reference `viewModel::setKeepScreenAwake` (the first commit's BridgeFunction kind 6). */
fun keepScreenAwakeSetter(viewModel: RelaySessionViewModel): FunctionReferenceImpl =
    KeepScreenAwakeReference(viewModel)

private class KeepScreenAwakeReference(viewModel: RelaySessionViewModel) :
    FunctionReferenceImpl(1, viewModel, RelaySessionViewModel::class.java, "setKeepScreenAwake", "setKeepScreenAwake(Z)V", 0),
    (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = (boundReceiver as RelaySessionViewModel).setKeepScreenAwake(p0 as Boolean)
}

/** Density.roundToPx(dp). */
fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

/** measurable.measure(constraints.offset(horizontal, vertical)); constraints is the boxed Constraints. */
fun measureOffset(measurable: Measurable, constraints: Any, horizontal: Int, vertical: Int): Placeable =
    measurable.measure((constraints as Constraints).offset(horizontal, vertical))

/** Color.Unspecified as a packed long. */
fun unspecifiedColor(): Long = Color.Unspecified.value.toLong()

/** ColorScheme.surface. */
fun surface(scheme: ColorScheme): Long = scheme.surface.value.toLong()

/** Modifier.widthIn(max = max). */
fun widthIn(modifier: Modifier, max: Float): Modifier = modifier.widthIn(max = max.dp)

/** ButtonDefaults.buttonElevation(defaultElevation, pressedElevation). */
@Composable
fun buttonElevation(defaultElevation: Float, pressedElevation: Float): ButtonElevation =
    ButtonDefaults.buttonElevation(defaultElevation.dp, pressedElevation.dp)

/** ButtonDefaults.buttonColors(container, content, disabledContainer, disabledContent). */
@Composable
fun buttonColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long): ButtonColors =
    ButtonDefaults.buttonColors(Color(container.toULong()), Color(content.toULong()), Color(disabledContainer.toULong()), Color(disabledContent.toULong()))

/** CardDefaults.cardElevation(defaultElevation). */
@Composable
fun cardElevation(defaultElevation: Float): CardElevation = CardDefaults.cardElevation(defaultElevation.dp)

/** CardDefaults.cardColors(containerColor). */
@Composable
fun cardColors(container: Long): CardColors = CardDefaults.cardColors(Color(container.toULong()))

/** A pointerInput block that runs onTap on each tap (the scrim of DismissOverlay). */
fun tapGesture(onTap: () -> Unit): suspend PointerInputScope.() -> Unit = { detectTapGestures { onTap() } }

/** A pointerInput block: detectVerticalDragGestures(onVerticalDrag = onDrag), the other callbacks left to their defaults (the preview header's resize). */
fun verticalDrags(onDrag: (PointerInputChange, Float) -> Unit): suspend PointerInputScope.() -> Unit =
    { detectVerticalDragGestures(onVerticalDrag = onDrag) }
