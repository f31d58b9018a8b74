/*
 * Animates an alpha value and suspends until the animation ends or is cancelled.
 */
package app.terminal

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

class AnimateAlphaJob(
    private val config: Animatable<Float, AnimationVector1D>,
    private val visible: Boolean,
    private val alpha: Float,
    private val animationSpec: AnimationSpec<Float>,
) {
    suspend fun run() {
        // Hidden always targets 0 whatever alpha is; for example, visible=false with alpha=0.7
        // fades to 0.0.
        val targetAlpha = if (visible) alpha else 0.0f
        config.animateTo(targetAlpha, animationSpec)
    }
}
