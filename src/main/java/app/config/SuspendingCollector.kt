/*
 * Suspending callback that ignores both arguments and hands holder.a to action.h.
 */
package app.config

class SuspendingCollector(
    val holder: l_2,
    val action: g0.f,
) : suspend (j_2, a0_2) -> Unit {
    override suspend fun invoke(scope: j_2, anchors: a0_2) {
        action.h(holder.a)
    }
}
