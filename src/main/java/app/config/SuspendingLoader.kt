package app.config

import r0.a3_2
import r0.y2_2

class SuspendingLoader(
    val state: m_2,
    val velocity: Float,
) : suspend (j_2, a0_2, Any?) -> Unit {
    override suspend fun invoke(scope: j_2, anchors: a0_2, target: Any?) {
        val targetOffset = anchors.d(target)
        if (!targetOffset.isNaN()) {
            val previous = kotlin.jvm.internal.Ref.FloatRef()
            // A NaN current value counts as 0, so the animation then starts from zero rather than
            // NaN.
            val start = if (state.i.h().isNaN()) 0f else state.i.h()
            previous.element = start
            m.d_2.c(start, targetOffset, velocity, (state.c.e as a3_2).c, y2_2(scope, previous, 1))
        }
    }
}
