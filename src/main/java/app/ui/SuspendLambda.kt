/*
 * Implements a two-argument suspending lambda as a resumable state machine that runs one of three
 * suspend operations against scope and action, chosen by variant. invoke makes a fresh copy
 * through create and starts it, so each call begins with label at 0. invokeSuspend sets label to 1
 * before issuing the suspending call. If that call suspends, the completion later resumes the same
 * instance at label 1, which only checks the result for failure and then finishes with Unit.
 */
package app.ui

import app.foundation.GestureConstants
import app.foundation.GestureLoop
import app.gesture.DragAdapter
import app.layout.ScrollHolder
import app.ref.ValueRef
import kotlinx.coroutines.CoroutineScope
import app.util.CoreUtils
import app.worker.Worker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendLambda(
    val scope: ScrollHolder,
    val action: ShellState,
    completion: Continuation<Any?>?,
    val variant: Int
) : ContinuationImpl2(2, completion), (Any?, Any?) -> Any? {
    /**
     * Resume point of the state machine: 0 before the first step and 1 after the suspending call
     * was issued; any other value makes invokeSuspend throw.
     */
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The second argument is the continuation to resume when the work is done; the first is
        // cast to TaskScope, but create does not use it.
        return (create(p2 as Continuation<Any?>, p1 as TaskScope) as SuspendLambda).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        // Copies only the captured scope, action and variant, so the new instance starts at label
        // 0 and has its own completion.
        return SuspendLambda(scope, action, completion, variant)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        CoreUtils.throwIfFailed(result)
                        // label is set before the call so that, if the call suspends, resumption
                        // lands in branch 1 instead of issuing the call again.
                        label = 1
                        if (ScopeHolder.run(scope, action, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Resumption path: rethrows a failure reported by the suspended call,
                    // otherwise falls through to return Unit.
                    1 -> CoreUtils.throwIfFailed(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        CoreUtils.throwIfFailed(result)
                        label = 1
                        if (Worker.launch(scope, ShellTask(action, null, 0), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> CoreUtils.throwIfFailed(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        CoreUtils.throwIfFailed(result)
                        label = 1
                        // Builds the drag-start, drag, drag-end and cancel callbacks, all bound to
                        // action, and hands them to a GestureLoop that Worker.launch runs within
                        // scope.
                        val onStart = ShellDragStart(action, 0)
                        val onDrag = ShellDragEvent(action, 0)
                        val onEnd = ShellDragEvent(action, 1)
                        val onCancel = ShellCancel(2, action)
                        val slop = GestureConstants.slop
                        val startAdapter = CallbackAdapter(4, onStart)
                        val dragAdapter = DragAdapter(onDrag, 2)
                        val filter = DefaultFilter(23)
                        val ref = ValueRef()
                        val loop = GestureLoop(filter, ref, null, startAdapter, onCancel, onEnd, dragAdapter, null)
                        if (Worker.launch(scope, loop, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> CoreUtils.throwIfFailed(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
