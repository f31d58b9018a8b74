@file:JvmMultifileClass
@file:JvmName("ComposeInterop")

package app.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Dp
import app.relay.RelaySessionViewModel

// rest13: forwarders for members Java cannot call (value-class boxing, mangled getters).

/** A boxed Dp. */
fun boxDp(value: Float): Any = Dp(value)

/** BoxWithConstraintsScope.maxHeight in dp. */
fun maxHeight(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value

/** The bound reference RelaySessionViewModel::disconnect (SessionCard's disconnect button). */
fun disconnectReference(viewModel: RelaySessionViewModel): () -> Unit = viewModel::disconnect
