/*
 * Animates an anchored draggable from its current offset to the target anchor's position, starting
 * at the given velocity with the state's animation spec and passing each frame's value and speed
 * to the drag scope.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE")

package app.config

import androidx.compose.animation.core.animate
import androidx.compose.material3.internal.AnchoredDragScope
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.DraggableAnchors

class SuspendingLoader(
    val state: AnchoredDraggableState<Any?>,
    val velocity: Float,
) : suspend (AnchoredDragScope, DraggableAnchors<Any?>, Any?) -> Unit {
    override suspend fun invoke(scope: AnchoredDragScope, anchors: DraggableAnchors<Any?>, target: Any?) {
        val targetOffset = anchors.positionOf(target)
        // A target with no anchor position gives NaN, so nothing animates.
        if (!targetOffset.isNaN()) {
            val previous = kotlin.jvm.internal.Ref.FloatRef()
            // A NaN offset (not yet set) starts the animation at 0.
            val start = if (state.offset.isNaN()) 0f else state.offset
            previous.element = start
            animate(start, targetOffset, velocity, state.animationSpec) { value, speed ->
                scope.dragTo(value, speed)
                previous.element = value
            }
        }
    }
}
