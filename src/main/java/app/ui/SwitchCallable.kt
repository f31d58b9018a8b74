/*
 * Packs many small, unrelated actions into one no-argument function object: type picks a branch,
 * and payload is cast to whatever that branch expects. Some branches read or convert a value.
 * Others invalidate cached layout or draw state. Still others send intents, close resources or
 * write to a connection and return Unit. A payload of the wrong type for the chosen branch fails
 * at its cast with ClassCastException. The queue branch drains pending observer entries under the
 * queue's lock, and a running flag keeps a second pass from draining at the same time.
 */
package app.ui

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.util.Log
import android.view.ViewParent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LifecycleOwner
import app.channel.FailedResult
import app.channel.Mailbox
import app.compose.saveable.BundleRegistry
import app.compose.saveable.ValueHolder
import app.draw.DrawNode
import app.field.AnnotatedLayoutNode
import app.field.TextLayoutNode
import app.focus.TrackedNode
import app.foundation.Interaction
import app.foundation.ScrollSource
import app.foundation.StateHolder
import app.geometry.OffsetBox
import app.input.InputSession
import app.input.InputTarget
import app.material.TagState
import app.material.Wrapper
import app.math.LayoutMath
import app.modifier.NodeUtils
import app.navigation.OffsetNavigator
import app.net.Connection
import app.net.ErrorCode
import app.observe.Entry
import app.observe.Queue
import app.os.BundleUtils
import app.os.Lists
import app.progress.Progress
import app.progress.ProgressDefaults
import app.resource.LazySource
import app.resource.Resource
import app.scope.ContextUtils
import app.shape.Bounds
import app.state.LifecycleEvent
import app.state.OwnerHolder
import app.task.TaskImpl
import kotlinx.coroutines.CoroutineScope
import app.text.OptionsHelper
import app.ui.compose.AnnotatedText
import app.unit.DpValue
import app.unit.DurationSource
import app.unit.DurationValue
import app.widget.Holder
import app.widget.Info
import app.widget.InfoKeys
import app.widget.InfoNode
import app.widget.InfoSnapshot
import java.io.IOException

// Runs the small action selected by [type] against [payload].
class SwitchCallable(val type: Int, val payload: Any?) : () -> Any? {

    /**
     * Each branch casts payload itself, so payload must match the type the chosen branch expects;
     * any type above 28 treats payload as a nullable ViewParent.
     */
    override fun invoke(): Any? = when (type) {
        0 -> payload as AnnotatedText?
        1 -> FocusScrollState(payload as ScrollSource, 0.0f)
        2 -> (payload as ActionProvider).value()
        3 -> DurationValue((payload as DurationSource).rawValue())
        4 -> {
            // Returns the mapped offset only when the packed value is neither the unset sentinel
            // nor rejected by OffsetBox.isInvalid; otherwise the result is null.
            val navigator = payload as OffsetNavigator
            val offsetState = navigator.offsetState
            // 9205357640488583168L packs two NaN floats, i.e. an unset offset
            if ((offsetState.value as OffsetBox).packedValue != 9205357640488583168L &&
                !OffsetBox.isInvalid((offsetState.value as OffsetBox).packedValue)
            ) navigator.mapper.map((offsetState.value as OffsetBox).packedValue) else null
        }
        5 -> {
            val holder = payload as ValueHolder
            val saver = holder.saver
            // A null value breaks this branch's precondition and throws IllegalArgumentException
            // instead of being saved.
            val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
            saver.save(holder, value)
        }
        6 -> {
            val registry = payload as BundleRegistry
            // The provider writes into a fresh empty bundle; if it adds nothing, null is returned
            // instead of an empty bundle.
            val bundle = BundleUtils.bundleOf(*emptyArray<Pair<String, Any?>>())
            registry.provider.saveTo(bundle)
            if (!bundle.isEmpty) bundle else null
        }
        7 -> payload as List<*>?
        8 -> (payload as LazySource).load()
        9 -> Unit.also { (payload as Resource).close() }
        10 -> Unit.also {
            val pi = (payload as RemoteAction).actionIntent
            // From API level 34 the intent is sent with options prepared from
            // ActivityOptions.makeBasic, and a cancelled intent is only logged; below 34 it is
            // sent plainly and PendingIntent.CanceledException reaches the caller.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    pi.send(OptionsHelper.prepare(ActivityOptions.makeBasic()).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $pi error: $e")
                }
            } else {
                pi.send()
            }
        }
        // Queue runner: drain the queue under lock
        11 -> Unit.also {
            val queue = payload as Queue
            do {
                // Only one pass can hold running at a time; if another pass is already draining,
                // this one does nothing inside the lock, and the do-while then re-checks
                // hasPending.
                synchronized(queue.lock) {
                    if (!queue.running) {
                        queue.running = true
                        // The finally block clears running even when an action throws, so later
                        // passes are not locked out.
                        try {
                            val store = queue.store
                            val items = store.content
                            val count = store.size
                            for (i in 0 until count) {
                                val entry = items[i] as Entry
                                val set = entry.map
                                val action = entry.action
                                val elements = set.elements
                                val metadata = set.metadata
                                // Each metadata word covers a group of 8 slots, one byte per slot;
                                // with fewer than 2 words nothing is scanned, and the set is only
                                // cleared.
                                val last = metadata.size - 2
                                if (last >= 0) {
                                    var group = 0
                                    while (true) {
                                        var slot = metadata[group]
                                        // Skip groups in which no control byte marks a full slot
                                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                            // inGroup is 8 for every group before last and 7 for
                                            // the last one; for example, with group 3 and last 3,
                                            // (0).inv() is -1, ushr 31 gives 1, and 8 minus 1 is
                                            // 7.
                                            val inGroup = 8 - ((group - last).inv() ushr 31)
                                            for (index in 0 until inGroup) {
                                                // A control byte below 128 counts as a full slot, so
                                                // action receives the element at group times 8 plus
                                                // index; shifting right by 8 moves to the next
                                                // slot's byte.
                                                if ((slot and 0xffL) < 128L) {
                                                    action(elements[(group shl 3) + index])
                                                }
                                                slot = slot shr 8
                                            }
                                            // Only the last group yields fewer than 8, so the scan
                                            // ends after that group.
                                            if (inGroup != 8) {
                                                break
                                            }
                                        }
                                        if (group == last) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // Each entry's set is emptied after its actions run, so the same
                                // elements are not delivered again on a later pass.
                                set.clear()
                            }
                        } finally {
                            queue.running = false
                        }
                    }
                }
            } while (queue.hasPending())
        }
        12 -> {
            val node = payload as TrackedNode
            // A detached node gets Bounds.EMPTY instead of having its bounds computed.
            if (node.attached) LayoutMath.boundsOf(node) else Bounds.EMPTY
        }
        13 -> Unit.also {
            val holder: LifecycleOwner = payload as OwnerHolder
            // Registers an observer bound to the holder on the holder's own lifecycle.
            holder.lifecycle.addObserver(LifecycleEvent(0, holder))
        }
        14 -> (payload as InputSession).view.context.getSystemService("input_method") as InputMethodManager
        // The false flag creates the connection as a non-full editor.
        15 -> BaseInputConnection((payload as InputTarget).view, false)
        16 -> {
            val node = payload as TextLayoutNode
            // Dropping the cached layout before invalidating semantics, layout and draw forces the
            // next pass to recompute the text layout instead of reusing the old one; the branch
            // always returns true.
            node.cachedLayout = null
            NodeUtils.invalidateSemantics(node)
            NodeUtils.invalidateLayout(node)
            NodeUtils.invalidateDraw(node)
            true
        }
        17 -> {
            val node = payload as AnnotatedLayoutNode
            // Same invalidation sequence as the previous branch, applied to an annotated layout
            // node.
            node.cachedLayout = null
            NodeUtils.invalidateSemantics(node)
            NodeUtils.invalidateLayout(node)
            NodeUtils.invalidateDraw(node)
            true
        }
        18 -> Unit.also {
            val conn = payload as Connection
            try {
                // An IOException from this write closes the connection with PROTOCOL_ERROR passed
                // as both codes and the exception as cause; the error is not rethrown.
                conn.writer.write(2, 0, false)
            } catch (e: IOException) {
                val code = ErrorCode.PROTOCOL_ERROR
                conn.close(code, code, e)
            }
        }
        19 -> ContextUtils.lookup((payload as TaskScope).context())
        // A missing onDone callback is skipped, and true is returned either way.
        20 -> {
            (payload as Holder).onDone?.invoke()
            true
        }
        21 -> Unit.also {
            val node = payload as InfoNode
            // When no Info is present, both info and snapshot become null; otherwise snapshot
            // copies the four edges of the info.
            val info = NodeUtils.currentValueOf(node, InfoKeys.LOCAL) as Info?
            node.info = info
            node.snapshot = if (info != null) InfoSnapshot(info.left, info.top, info.right, info.bottom) else null
        }
        22 -> Unit.also {
            val task = payload as TaskImpl
            val defaults = Lists.defaults
            // Cancels the task with a null cause.
            task.cancel(null)
        }
        23 -> {
            // A FailedResult from poll becomes null, so callers get either an Interaction or null.
            val received = (payload as Mailbox).poll()
            (if (received !is FailedResult) received else null) as Interaction?
        }
        24 -> (payload as StateHolder).current
        25 -> Unit.also { NodeUtils.invalidateDraw(payload as DrawNode) }
        26 -> Unit.also { (payload as Wrapper).handler() }
        27 -> {
            val progress = payload as Progress
            // Interpolates between START and END by the progress fraction: 0 gives START, 1 gives
            // END and 0.5 gives the midpoint.
            val x = LayoutMath.lerp(ProgressDefaults.START, ProgressDefaults.END, progress.fraction())
            DpValue(x)
        }
        28 -> (payload as TagState).tag
        else -> payload as ViewParent?
    }

}
