@file:JvmMultifileClass
@file:JvmName("ComposeInterop")

package app.compose

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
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
