@file:JvmMultifileClass
@file:JvmName("FormComposablesKt")

package app.terminal

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The compact layout's session drawer: ToggleAction, SuspendActionJob (drag stop) and
// AnimatedValueLambda (drag steps, through scrollStep) move it; these two settle it.

/** Opens or closes the drawer: the flag at once, the offset animated to widthPx (open) or 0. */
fun updateToggle(
    scope: CoroutineScope,
    state: MutableState<Boolean>,
    offset: Animatable<Float, AnimationVector1D>,
    widthPx: Float,
    spec: AnimationSpec<Float>,
    open: Boolean,
) {
    state.value = open
    scope.launch { offset.animateTo(if (open) widthPx else 0f, spec) }
}

/**
 * The end of a drawer drag: a fling (over 400 px/s) opens or closes it by its direction, a slower
 * release keeps it open when more than half of it shows. (guess: the thresholds)
 */
fun settleDrag(
    offset: Animatable<Float, AnimationVector1D>,
    widthPx: Float,
    scope: CoroutineScope,
    state: MutableState<Boolean>,
    spec: AnimationSpec<Float>,
    velocity: Float,
) {
    val open = when {
        velocity > 400f -> true
        velocity < -400f -> false
        else -> offset.value > widthPx / 2
    }
    updateToggle(scope, state, offset, widthPx, spec, open)
}
