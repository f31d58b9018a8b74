/*
 * A fling drives a decay animation from a boosted start velocity and feeds each frame's change
 * into scrollBy. It stops early once the scroll stops absorbing movement, and returns the velocity
 * left at that point.
 */
package app.terminal

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs

class FlingBehaviorImpl(
    val flingDecay: DecayAnimationSpec<Float>,
) : FlingBehavior {
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        var lastValue = 0f
        // Flings are boosted slightly over the raw gesture velocity.
        var seed = initialVelocity * 1.18f
        // Below 1 px/s no animation starts and nothing is left over, so a near-zero fling is a
        // no-op.
        if (abs(seed) < 1f) return 0f
        val decay = AnimationState(initialValue = 0f, initialVelocity = seed)
        decay.animateDecay(flingDecay) {
            val delta = value - lastValue
            val consumed = scrollBy(delta)
            lastValue = value
            seed = velocity
            // A gap over half a pixel between the requested and consumed delta means the list hit
            // an edge, so the decay is cancelled and seed keeps that frame's velocity as the
            // return value.
            if (abs(delta - consumed) > 0.5f) cancelAnimation()
        }
        return seed
    }
}
