/*
 * Wraps one stored argument and an integer selector in a single suspend function value, so one
 * class can stand for many different suspending tasks. Each call to invoke casts the argument to
 * the type its selector expects and runs that task: collecting interaction flows, waiting out a
 * long-press timeout, looping on frames, awaiting results or animating a value to zero. The
 * secondary constructors fix the selector, and the session-state one also stores the index used by
 * selector 15. An argument of the wrong type fails with a ClassCastException when invoke runs, not
 * at construction.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import app.actions.NodeActions
import app.anim.FrameLambda
import app.collection.ItemList
import app.data.DataHolder
import app.frame.FrameCallback
import app.gesture.DragInteractionNode
import app.gesture.FrameLoopNode
import app.gesture.GestureNode
import app.gesture.LongClickNode
import app.input.PointerInputNode
import app.layout.LayoutTask
import app.lifecycle.Awaiter
import app.motion.SpringHolder
import app.ref.ValueRef
import app.input.SessionState
import app.state.ScopedState
import app.state.ScopedStateTask
import app.sync.SignalChannel
import app.widget.AnimatedNode
import app.widget.InteractionStateNode
import app.work.WorkQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Several unrelated suspend blocks share this class; `kind` selects which one runs.
class PointerInputContinuation(
    argument: Any?,
    kind: Int,
) : suspend (Any?) -> Any? {
    /**
     * Chosen at construction; values 0 to 17 pick their own branch, and any other value runs the
     * spring animation branch.
     */
    private val kind: Int
    /**
     * Cast differently by each branch; the no-argument constructor leaves it null because branch 9
     * uses the receiver instead.
     */
    private var argument: Any? = null
    /**
     * Only the session-state constructor sets this; only branch 15 reads it, and it stays 0
     * otherwise.
     */
    private var index = 0

    init {
        this.kind = kind
        this.argument = argument
    }

    // Frame loop that runs while the receiving scope is active.
    constructor() : this(null, 9)

    /**
     * Branch 3 runs the wrapped lambda and discards its result, returning Unit.
     */
    constructor(block: suspend () -> Any?) : this(block, 3)

    /**
     * The delegated init runs first, so index is set after kind and argument and before any call
     * to invoke.
     */
    constructor(state: SessionState, index: Int) : this(state, 15) {
        this.index = index
    }

    /**
     * The casts to generic function, Animatable and AnimationState types cannot be checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = argument as ScopedState
                // coroutineScope returns only after every child the task launches has finished.
                coroutineScope(ScopedStateTask(state, null, 0))
                Unit
            }
            1 -> {
                val node = argument as InteractionNode
                val interactions = ItemList()
                // A fresh list per call, so tracked interactions do not carry over between runs;
                // collect suspends until the flow ends or this coroutine is cancelled.
                node.interactionSource.interactions.collect(InteractionCollector(0, interactions, node))
            }
            2 -> {
                val node = argument as PointerInputNode
                with(node.handler) { node.invoke() }
                Unit
            }
            3 -> {
                (argument as suspend () -> Any?).invoke()
                Unit
            }
            4 -> {
                val node = argument as LongClickNode
                // With a 500 ms timeout, onLongClick runs 500 ms later unless the coroutine is
                // cancelled first; a null callback does nothing.
                delay(node.currentValueOf(LocalViewConfiguration).longPressTimeoutMillis)
                node.onLongClick?.invoke()
                Unit
            }
            5 -> {
                val first = ValueRef()
                val second = ValueRef()
                val third = ValueRef()
                val node = argument as DragInteractionNode
                node.interactionSource.interactions.collect(
                    InteractionRefCollector(first, second, third, node, 1),
                )
            }
            6 -> {
                NodeActions.perform(argument as GestureNode, null)
                Unit
            }
            7 -> {
                val node = argument as FrameLoopNode
                // Wait for a signal, then deliver one frame to the listener; never completes.
                while (true) {
                    node.signal?.receive()
                    // The listener is read again after the frame because it may change while
                    // suspended.
                    if (node.frameListener != null) {
                        withFrameNanos(FrameCallback(2, FrameLambda(15)))
                        node.frameListener?.onFrame()
                    }
                }
            }
            8 -> (argument as DataHolder).source.load()
            9 -> {
                // Cancelling the scope makes isActive false, so the loop stops at its next check.
                val scope = receiver as CoroutineScope
                while (scope.isActive) {
                    withFrameNanos(FrameLambda(15))
                }
                Unit
            }
            10 -> {
                val channel = (argument as WorkQueue).channel as SignalChannel
                coroutineScope(ChannelTask(channel, null, 15))
            }
            11 -> {
                (argument as AnimatedNode).animatable.animateTo(0f)
                Unit
            }
            12 -> {
                (argument as Animatable<Float, AnimationVector1D>).animateTo(0f)
                Unit
            }
            13 -> {
                val pressed = ValueRef()
                val node = argument as InteractionStateNode
                node.interactionSource.interactions.collect(InteractionCollector(4, pressed, node))
            }
            14 -> {
                (argument as LayoutTask).execute()
                Unit
            }
            15 -> {
                (argument as SessionState).moveTo(index)
                Unit
            }
            16 -> {
                (argument as Awaiter).await()
                Unit
            }
            // Returns the awaited value, or rethrows the failure of the Deferred.
            17 -> (argument as Deferred<*>).await()
            else -> {
                val state = (argument as SpringHolder).animationState as AnimationState<Float, AnimationVector1D>
                // The spring stops once the value is within 0.5 of the target 0.
                state.animateTo(0f, spring(stiffness = 400f, visibilityThreshold = 0.5f), true)
                Unit
            }
        }
    }
}
