/*
 * Pointer-input handler whose behaviour is fixed by caseId: case 0 handles one press gesture,
 * while any other value streams a flag per pointer event, and every result goes to the collector
 * callback.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
package app.connectivity.wait

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.foundation.text.selection.isPrecisePointer

class ConnectivityWaitLambda(
    private val collector: (Any?) -> Unit,
    private val caseId: Int
) : suspend (AwaitPointerEventScope) -> Unit {

    override suspend fun invoke(scope: AwaitPointerEventScope) {
        when (caseId) {
            0 -> {
                // Reports the position of the first down, then consumes the matching up.
                val down = scope.awaitFirstDown()
                // The down is marked consumed before its position is handed to the collector.
                down.consume()
                collector(down.position)
                // If the gesture is cancelled the wait yields null and nothing is consumed.
                scope.waitForUpOrCancellation(PointerEventPass.Main)?.consume()
            }

            else -> {
                // Forwards the negated check for every event seen in the initial pass.
                while (true) {
                    // The loop has no exit; it ends only when this await throws on coroutine
                    // cancellation.
                    val event = scope.awaitPointerEvent(PointerEventPass.Initial)
                    collector(!event.isPrecisePointer)
                }
            }
        }
    }
}
