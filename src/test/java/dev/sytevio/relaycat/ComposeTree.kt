package dev.sytevio.relaycat

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import kotlin.coroutines.ContinuationInterceptor

/** Reads and drives a composed screen through the view tree and Compose semantics (tests and the launcher). */
object ComposeTree {
    private fun composeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    /**
     * Robolectric runs the tests of a class in one class loader but gives each its own main looper
     * state, Choreographer and Application; Compose's main dispatcher and the shared view-model
     * factory are static and keep the first ones. Point them at this test's, and turn animations off.
     */
    fun resetStaticsForNextTest() {
        fun set(target: Any, name: String, value: Any?) =
            target.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val choreographer = Choreographer.getInstance()
        set(dispatcher, "choreographer", choreographer)
        set(dispatcher.frameClock, "choreographer", choreographer)
        set(dispatcher, "scheduledTrampolineDispatch", false)
        set(dispatcher, "scheduledFrameDispatch", false)
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        animationsOff()
    }

    /**
     * Animations off, as on a test device: an endless animation (the connecting card's spinner, the workspace refresh
     * badge) keeps the looper busy otherwise.
     */
    fun animationsOff() = android.provider.Settings.Global.putFloat(org.robolectric.RuntimeEnvironment.getApplication().contentResolver,
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)

    private fun activityOf(view: View): Activity? {
        var context: Context? = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /** The root views of the activity's windows: its own, then those of the dialogs and sheets it shows, top one last. */
    fun windows(root: View): List<View> {
        val main = root.rootView
        val activity = activityOf(requireNotNull(composeRoot(main)) { "no Compose root under $root" }.view)
        // Every window's root view (the names of dialog windows repeat, so getRootView(name) would not do).
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<*>
        return listOf(main) + views.filterIsInstance<View>()
            .filter { it !== main && it.isAttachedToWindow && composeRoot(it)?.let { r -> activityOf(r.view) } === activity }
    }

    /** The semantics nodes of the activity's window, then of the dialogs it shows, top one last. */
    fun nodes(root: View): List<SemanticsNode> = windows(root).flatMap(::nodesOf)

    /** The semantics nodes of one window. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodesOf(window: View): List<SemanticsNode> {
        val owner = composeRoot(window) ?: return emptyList()
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out += n
            n.children.forEach(::walk)
        }
        // Lay out what a frame has not yet (nodes added since the last traversal read as 0x0).
        owner.measureAndLayoutForTest()
        walk(owner.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun textsOf(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)

    fun texts(root: View): List<String> = nodes(root).flatMap(::textsOf)

    /** Taps the last clickable node (or its clickable parent) whose text, test tag or content description is [label]. */
    fun tap(root: View, label: String): Boolean {
        var node: SemanticsNode? = nodes(root).lastOrNull { n ->
            n.config.getOrNull(SemanticsProperties.TestTag) == label || textsOf(n).any { it == label } ||
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label)
        }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        val action = node?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: return false
        action()
        return true
    }

    /** Types [text] into the focused text field (or the only one on screen). */
    fun type(root: View, text: String): Boolean {
        val fields = nodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.lastOrNull()
        val current = field?.config?.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()
        val action = field?.config?.getOrNull(SemanticsActions.SetText)?.action ?: return false
        return action(AnnotatedString(current + text))
    }

    /** Enter in the text field: its IME action (send, done, ...); false when no field has one. */
    fun imeAction(root: View): Boolean {
        val field = nodes(root).lastOrNull { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
        return field?.config?.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke() ?: false
    }

    private var pressedAt: Pair<Long, androidx.compose.ui.geometry.Offset>? = null

    /** Puts a finger down on the node whose text or test tag is [label] and keeps it there (see [release]). */
    fun press(root: View, label: String): Boolean {
        val node = nodes(root).lastOrNull { n ->
            n.config.getOrNull(SemanticsProperties.TestTag) == label || textsOf(n).any { it == label }
        } ?: return false
        val at = node.boundsInWindow.center
        val now = android.os.SystemClock.uptimeMillis()
        pressedAt = now to at
        return root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, at.x, at.y, 0))
    }

    /** Lifts the finger that [press] put down. */
    fun release(root: View): Boolean {
        val (downTime, at) = pressedAt ?: return false
        pressedAt = null
        val now = android.os.SystemClock.uptimeMillis()
        return root.dispatchTouchEvent(android.view.MotionEvent.obtain(downTime, now, android.view.MotionEvent.ACTION_UP, at.x, at.y, 0))
    }

    /** A node's bounds (its window placed at [dx], [dy]), text, test tag and whether it takes a tap; null if none. */
    fun describe(n: SemanticsNode, dx: Int = 0, dy: Int = 0): String? {
        val text = textsOf(n).joinToString()
        val tag = n.config.getOrNull(SemanticsProperties.TestTag)
        val click = n.config.getOrNull(SemanticsActions.OnClick) != null
        if (text.isEmpty() && tag == null && !click) return null
        val b = n.boundsInWindow
        return buildString {
            append("[${b.left.toInt() + dx},${b.top.toInt() + dy} ${b.width.toInt()}x${b.height.toInt()}]")
            if (text.isNotEmpty()) append(" \"$text\"")
            if (tag != null) append(" tag=$tag")
            if (click) append(" (tap)")
        }
    }
}
