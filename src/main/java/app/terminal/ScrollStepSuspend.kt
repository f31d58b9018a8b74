package app.terminal

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.panBy
import androidx.compose.ui.geometry.Offset
import app.preview.ImageZoomState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Variants 0 and 1 nudge an animated value by delta within 0..bound;
// the other variant pans the zoom state by the offset (delta, bound).
@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.scrollStep(variant: Int, target: Any, delta: Float, bound: Float) {
        when (variant) {
            0, 1 -> {
                val animatable = target as Animatable<Float, AnimationVector1D>
                // Clamped so nudges never leave 0..bound; a value of 90 nudged by 20 with bound
                // 100 snaps to 100.
                val v = (animatable.value + delta).coerceIn(0f, bound)
                animatable.snapTo(v)
            }
            else -> {
                val zoomState = target as ImageZoomState
                // Here bound is the vertical pan distance, not a limit.
                zoomState.transformableState.panBy(Offset(delta, bound))
            }
    }
}

/**
 * scrollStep as the coroutine block callers launch (AnimatedValueLambda builds it as a class:
 * `ScrollStepSuspend(target, delta, bound, null, variant)`).
 */
class ScrollStepSuspend(
    private val target: Any,
    private val delta: Float,
    private val bound: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.scrollStep(variant, target, delta, bound)
}
