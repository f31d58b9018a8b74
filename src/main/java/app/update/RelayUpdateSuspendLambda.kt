package app.update

import app.ui.g1_2
import app.ui.m0
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.core.content.FileProvider
import h2.h1_2
import h2.t0_2
import app.workspace.FileHighlightLoader
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import l0.a1_2
import l0.y0_2
import l0.z_2
import m.e0_2
import m.f0_2
import o1.g0_2
import q.n2_2
import app.ui.compose.k0_2
import app.ui.compose.n0
import updater.InstallerLaunched
import updater.LaunchActivityLambda
import updater.NeedsInstallPermission
import updater.UpdateRelease
import v0.m1_2
import v0.s1_2
import v0.w0_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.CoroutineScope
import v6.x_2
import app.workspace2.WorkspaceTextFindState
import kotlinx.coroutines.flow.MutableStateFlow
import y6.y_2

/**
 * Several suspend lambdas sharing one class; [kind] selects the body that runs.
 */
class RelayUpdateSuspendLambda : kotlin.coroutines.jvm.internal.SuspendLambda, kotlin.jvm.functions.Function2 {
    /**
     * Resume point of the current body; each kind keeps its own numbering, and a label a body does
     * not expect makes it throw IllegalStateException.
     */
    var label: Int = 0

    val kind: Int
    /**
     * Slots are reused with a different meaning per kind, so a cast is only valid for the kind
     * that stored the value.
     */
    val second: Any?
    val third: Any?
    var first: Any? = null
    var fourth: Any? = null

    constructor(
        second: Any?,
        third: Any?,
        completion: kotlin.coroutines.Continuation?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: kotlin.coroutines.Continuation?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(
        fourth: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        completion: kotlin.coroutines.Continuation?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.fourth = fourth
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Always builds kind 0; the previous-session reference in second must be shared between
     * invocations for the sessions to be serialized.
     */
    constructor(
        start: kotlin.jvm.functions.Function1?,
        reference: AtomicReference<*>?,
        block: kotlin.jvm.functions.Function2?,
        completion: kotlin.coroutines.Continuation?,
    ) : super(2, completion) {
        kind = 0
        first = start
        second = reference
        third = block
    }

    /**
     * Always builds kind 2; first and fourth stay null until invokeSuspend stores the owner and its lock
     * there.
     */
    constructor(
        owner: l0.t_2?,
        block: kotlin.jvm.functions.Function2?,
        completion: kotlin.coroutines.Continuation?,
    ) : super(2, completion) {
        kind = 2
        second = owner
        third = block
    }

    /**
     * Each call goes through create first, so every invocation runs on a fresh instance with label 0
     * and never on this template.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.kind) {
            0 -> (this.create(p1 as CoroutineScope, p2 as kotlin.coroutines.Continuation) as RelayUpdateSuspendLambda).invokeSuspend(kotlin.Unit.INSTANCE)
            1 -> {
                (this.create(p1 as t0_2, p2 as kotlin.coroutines.Continuation) as RelayUpdateSuspendLambda).invokeSuspend(kotlin.Unit.INSTANCE)
                // Invoke reports suspension whatever invokeSuspend returned, because kind 1 never completes
                // normally: it either suspends or throws kotlin.NoWhenBranchMatchedException.
                kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
            }
            2 -> (this.create(p1 as CoroutineScope, p2 as kotlin.coroutines.Continuation) as RelayUpdateSuspendLambda).invokeSuspend(kotlin.Unit.INSTANCE)
            3 -> (this.create(p1 as CoroutineScope, p2 as kotlin.coroutines.Continuation) as RelayUpdateSuspendLambda).invokeSuspend(kotlin.Unit.INSTANCE)
            4 -> (this.create(p1 as CoroutineScope, p2 as kotlin.coroutines.Continuation) as RelayUpdateSuspendLambda).invokeSuspend(kotlin.Unit.INSTANCE)
            5 -> {
                (this.create(p1 as CoroutineScope, p2 as kotlin.coroutines.Continuation) as RelayUpdateSuspendLambda).invokeSuspend(kotlin.Unit.INSTANCE)
                // Kind 5 loops without end, so invoke reports suspension; only cancellation or a
                // thrown exception ends it.
                kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
            }
            6 -> (this.create(p1 as CoroutineScope, p2 as kotlin.coroutines.Continuation) as RelayUpdateSuspendLambda).invokeSuspend(kotlin.Unit.INSTANCE)
            7 -> (this.create(p1 as CoroutineScope, p2 as kotlin.coroutines.Continuation) as RelayUpdateSuspendLambda).invokeSuspend(kotlin.Unit.INSTANCE)
            8 -> (this.create(p1 as CoroutineScope, p2 as kotlin.coroutines.Continuation) as RelayUpdateSuspendLambda).invokeSuspend(kotlin.Unit.INSTANCE)
            9 -> (this.create(p1 as m1_2, p2 as kotlin.coroutines.Continuation) as RelayUpdateSuspendLambda).invokeSuspend(kotlin.Unit.INSTANCE)
            10 -> (this.create(p1 as CoroutineScope, p2 as kotlin.coroutines.Continuation) as RelayUpdateSuspendLambda).invokeSuspend(kotlin.Unit.INSTANCE)
            11 -> (this.create(p1 as kotlinx.coroutines.flow.SharingCommand, p2 as kotlin.coroutines.Continuation) as RelayUpdateSuspendLambda).invokeSuspend(kotlin.Unit.INSTANCE)
            else -> (this.create(p1 as CoroutineScope, p2 as kotlin.coroutines.Continuation) as RelayUpdateSuspendLambda).invokeSuspend(kotlin.Unit.INSTANCE)
        }
    }

    /**
     * Copies the captured slots into a new instance; for kinds 0, 1, 5, 7, 9 and 11 the invocation
     * argument goes into fourth, and the other kinds drop it.
     */
    override fun create(value: Any?, c: kotlin.coroutines.Continuation?): kotlin.coroutines.Continuation {
        return when (this.kind) {
            0 -> {
                val k = RelayUpdateSuspendLambda(this.first as kotlin.jvm.functions.Function1?, this.second as AtomicReference<*>?, this.third as kotlin.jvm.functions.Function2?, c)
                k.fourth = value
                k
            }
            1 -> {
                val k = RelayUpdateSuspendLambda(this.first, this.second, this.third, c, 1)
                k.fourth = value
                k
            }
            2 -> RelayUpdateSuspendLambda(this.second as l0.t_2?, this.third as kotlin.jvm.functions.Function2?, c)
            3 -> RelayUpdateSuspendLambda(this.fourth, this.first, this.second, this.third, c, 3)
            4 -> RelayUpdateSuspendLambda(this.fourth, this.first, this.second, this.third, c, 4)
            5 -> {
                val k = RelayUpdateSuspendLambda(this.second, this.third, c, 5)
                k.fourth = value
                k
            }
            6 -> RelayUpdateSuspendLambda(this.fourth, this.first, this.second, this.third, c, 6)
            7 -> {
                val k = RelayUpdateSuspendLambda(this.first, this.second, this.third, c, 7)
                k.fourth = value
                k
            }
            8 -> RelayUpdateSuspendLambda(this.fourth, this.first, this.second, this.third, c, 8)
            9 -> {
                val k = RelayUpdateSuspendLambda(this.second, this.third, c, 9)
                k.fourth = value
                k
            }
            10 -> RelayUpdateSuspendLambda(this.first, this.second, this.third, c, 10)
            11 -> {
                val k = RelayUpdateSuspendLambda(this.first, this.second, this.third, c, 11)
                k.fourth = value
                k
            }
            else -> RelayUpdateSuspendLambda(this.fourth, this.first, this.second, this.third, c, 12)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = kotlin.Unit.INSTANCE
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (this.kind) {
            0 -> {
                // Cancels the previous session before running the block in a new one.
                val reference = this.second as AtomicReference<RunningSession?>
                val session: RunningSession
                val outcome: Any?
                if (this.label == 2) {
                    session = this.fourth as RunningSession
                    try {
                        o8.c_2.M(result)
                        outcome = result
                    } catch (e: Throwable) {
                        // Clears the reference only while it still holds this session; if a newer
                        // session has replaced it, the loop stops and leaves that one in place.
                        while (!reference.compareAndSet(session, null) && reference.get() === session) {
                        }
                        throw e
                    }
                } else {
                    when (this.label) {
                        0 -> {
                            o8.c_2.M(result)
                            val scope = this.fourth as CoroutineScope
                            val job = scope.coroutineContext.job
                            val value = (this.first as kotlin.jvm.functions.Function1).invoke(scope)
                            session = RunningSession(job, value)
                            // The new session is published before waiting on the old one, so a
                            // third caller waits on this session rather than on a job that has
                            // already finished.
                            val previous = reference.getAndSet(session)
                            if (previous != null) {
                                this.fourth = session
                                this.label = 1
                                // The block does not start until x_2.d on the previous session's
                                // job returns; on resume, label 1 picks the session back up from
                                // fourth.
                                if (x_2.d(previous.job, this) === suspended) return suspended
                            }
                        }
                        1 -> {
                            session = this.fourth as RunningSession
                            o8.c_2.M(result)
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        this.fourth = session
                        this.label = 2
                        // Label 2 is set before the call, so a resumed call takes the branch
                        // above, which reads the block's outcome from result and still clears the
                        // reference.
                        outcome = (this.third as kotlin.jvm.functions.Function2).invoke(session.value, this)
                        if (outcome === suspended) return suspended
                    } catch (e: Throwable) {
                        while (!reference.compareAndSet(session, null) && reference.get() === session) {
                        }
                        throw e
                    }
                }
                while (!reference.compareAndSet(session, null) && reference.get() === session) {
                }
                return outcome
            }
            1 -> {
                when (this.label) {
                    0 -> {
                        o8.c_2.M(result)
                        val block = a0.w0_2(
                            this.fourth as t0_2?,
                            this.first as kotlin.jvm.functions.Function1?,
                            this.second as j0.b_2?,
                            this.third as j0.l_2?,
                            null,
                            2,
                        )
                        this.label = 1
                        if (x_2.e(block, this) === suspended) return suspended
                    }
                    1 -> o8.c_2.M(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only after the block has run; this kind never returns a value.
                throw kotlin.NoWhenBranchMatchedException()
            }
            2 -> {
                // Obtains the text classifier under the owner's lock, then runs the block with it.
                val mutex: kotlinx.coroutines.sync.Mutex
                val textClassifier: TextClassifier?
                when (this.label) {
                    0, 1 -> {
                        val owner: l0.t_2
                        if (this.label == 0) {
                            o8.c_2.M(result)
                            owner = this.second as l0.t_2
                            val lock = owner.e
                            mutex = lock
                            this.fourth = mutex
                            this.first = owner
                            this.label = 1
                            // The lock is taken before reading owner.f, so only one caller at a
                            // time checks for or creates the classifier.
                            if (lock.d(this) === suspended) return suspended
                        } else {
                            owner = this.first as l0.t_2
                            mutex = this.fourth as kotlinx.coroutines.sync.Mutex
                            o8.c_2.M(result)
                        }
                        try {
                            val current = owner.f
                            // A destroyed classifier is not reused; a new one is created through
                            // h3.b_2 instead.
                            if (current != null && !current.isDestroyed) {
                                textClassifier = current
                            } else {
                                val create = h3.b_2(owner, null, 1)
                                this.fourth = mutex
                                // The owner is not needed after this point, so it is released
                                // before suspending.
                                this.first = null
                                this.label = 2
                                // Creation goes through x_2.y with limit 300L; a null result is
                                // passed on as a null classifier.
                                val created = x_2.y(300L, create, this)
                                if (created === suspended) return suspended
                                textClassifier = created as TextClassifier?
                            }
                        } catch (e: Throwable) {
                            mutex.unlock(null)
                            throw e
                        }
                    }
                    2 -> {
                        mutex = this.fourth as kotlinx.coroutines.sync.Mutex
                        try {
                            o8.c_2.M(result)
                            textClassifier = result as TextClassifier?
                        } catch (e: Throwable) {
                            mutex.unlock(null)
                            throw e
                        }
                    }
                    3 -> {
                        o8.c_2.M(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                mutex.unlock(null)
                val action = g1_2(textClassifier, this.third as kotlin.jvm.functions.Function2?, null)
                this.fourth = null
                this.first = null
                this.label = 3
                // Label 3 is set first, so if this suspends, the resumed call returns the block's
                // result directly.
                return x_2.y(200L, action, this)
            }
            3 -> {
                val rangeRef = this.second as kotlin.jvm.internal.Ref.ObjectRef
                val textRef = this.first as kotlin.jvm.internal.Ref.ObjectRef
                val idRef = this.third as kotlin.jvm.internal.Ref.IntRef
                val manager = this.fourth as y0_2
                val registry = manager.a
                val newRange: n0?
                when (this.label) {
                    0 -> {
                        o8.c_2.M(result)
                        val owner = manager.w
                        if (owner == null) {
                            newRange = null
                        } else {
                            val text = textRef.element as CharSequence
                            val range = (rangeRef.element as n0).a
                            this.label = 1
                            // Empty text or a range rejected by n0.c gives no request and leaves
                            // the selection unchanged.
                            val computed = if (text.length == 0 || n0.c(range)) {
                                null
                            } else {
                                val request = l0.s_2(range, null, text, owner)
                                // The request runs in a nested kind 2 lambda on owner.a, so it
                                // shares the owner's lock and classifier.
                                x_2.x(owner.a, RelayUpdateSuspendLambda(owner, request, null), this)
                            }
                            if (computed === suspended) return suspended
                            newRange = computed as n0?
                        }
                    }
                    1 -> {
                        o8.c_2.M(result)
                        newRange = result as n0?
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (newRange != null) {
                    val range = newRange.a
                    // Nothing is updated when the new range equals the current one.
                    if (!n0.a(range, rangeRef.element)) {
                        val selectable = registry.c.e(idRef.element) as l0.p_2?
                        if (selectable != null && selectable.d() === textRef.element) {
                            val layout = selectable.c.a() as k0_2?
                            if (layout != null) {
                                // The range packs the start offset in the high 32 bits and the end in the low ones.
                                val start = (range shr 32).toInt()
                                val startDirection = a1_2.u(layout, start)
                                val startId = idRef.element
                                val startAnchor = l0.y_2(startDirection, start, startId)
                                // For range 0x0000000500000009 the start is 5 and the end is 9;
                                // masking keeps the low word from picking up sign bits.
                                val end = (range and 0xffffffffL).toInt()
                                val endDirection = a1_2.u(layout, end)
                                val endId = idRef.element
                                val endAnchor = l0.y_2(endDirection, end, endId)
                                val selection = z_2(startAnchor, endAnchor, false)
                                // The selection map is replaced with a new one that holds only
                                // this entry, not merged into the old one.
                                val selections = j.b0_2()
                                selections.h(endId, selection)
                                registry.k.value = selections
                                manager.d.k(selection)
                                manager.t = null
                            }
                        }
                    }
                }
                return unit
            }
            4 -> {
                val animation = this.first as m.c_2
                when (this.label) {
                    0 -> {
                        o8.c_2.M(result)
                        // If the target already equals the current value, the animation is skipped
                        // and the finish callback is not run.
                        if (this.fourth == animation.e.value) return unit
                        val target = this.fourth
                        val spec = (this.second as w0_2).value as m.j_2?
                        this.label = 1
                        if (m.c_2.c(animation, target, spec, null, this, 12) === suspended) return suspended
                    }
                    1 -> o8.c_2.M(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The callback is read only after the animation ends, so it sees the latest value
                // stored in third and gets the final value from animation.d().
                val onFinished = (this.third as w0_2).value as kotlin.jvm.functions.Function1?
                onFinished?.invoke(animation.d())
                return unit
            }
            5 -> {
                val scope: CoroutineScope
                val scaleRef: kotlin.jvm.internal.Ref.FloatRef
                when (this.label) {
                    0 -> {
                        o8.c_2.M(result)
                        scope = this.fourth as CoroutineScope
                        scaleRef = kotlin.jvm.internal.Ref.FloatRef()
                        // Scale starts at 1, so the first frame runs without waiting.
                        scaleRef.element = 1.0f
                    }
                    1 -> {
                        scaleRef = this.first as kotlin.jvm.internal.Ref.FloatRef
                        scope = this.fourth as CoroutineScope
                        o8.c_2.M(result)
                        // While the scale is 0, frames stop until the change flow meets the e0_2
                        // condition.
                        if (scaleRef.element == 0.0f) {
                            val changes = v0.b_2.z(a0.b0_2(19, scope))
                            val condition = e0_2(2, null)
                            this.fourth = scope
                            this.first = scaleRef
                            this.label = 2
                            if (y6.s_2.g(changes, condition, this) === suspended) return suspended
                        }
                    }
                    2 -> {
                        scaleRef = this.first as kotlin.jvm.internal.Ref.FloatRef
                        scope = this.fourth as CoroutineScope
                        o8.c_2.M(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    val frame = m0(this.second as w0_2?, this.third as f0_2?, scaleRef, scope, 2)
                    this.fourth = scope
                    this.first = scaleRef
                    this.label = 1
                    // A context element under h1_2.g makes this throw ClassCastException before
                    // any frame is requested.
                    if (g().y(h1_2.g) != null) {
                        throw ClassCastException()
                    }
                    if (v0.b_2.q(g()).j(frame, this) === suspended) return suspended
                    if (scaleRef.element == 0.0f) {
                        val changes = v0.b_2.z(a0.b0_2(19, scope))
                        val condition = e0_2(2, null)
                        this.fourth = scope
                        this.first = scaleRef
                        this.label = 2
                        if (y6.s_2.g(changes, condition, this) === suspended) return suspended
                    }
                }
            }
            6 -> {
                val bounds: Any?
                when (this.label) {
                    0 -> {
                        o8.c_2.M(result)
                        val captureState = this.fourth as n2.d_2?
                        val session = this.first as ScrollCaptureSession?
                        val rect = this.second as Rect
                        // The Rect's left, top, right and bottom carry over unchanged.
                        val area = d3.k_2(rect.left, rect.top, rect.right, rect.bottom)
                        this.label = 1
                        bounds = n2.d_2.a(captureState, session, area, this)
                        if (bounds === suspended) return suspended
                    }
                    1 -> {
                        o8.c_2.M(result)
                        bounds = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (this.third as Consumer<Any?>).accept(g0_2.v(bounds as d3.k_2))
                return unit
            }
            7 -> {
                val node = this.first as q.h_2
                val animation = node.u
                val starting = this.label == 0
                var job: Job? = null
                if (starting) {
                    o8.c_2.M(result)
                    job = (this.fourth as CoroutineScope).coroutineContext.job
                } else if (this.label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (starting) {
                        // z stays true only while the block runs under node.s_3; every exit below
                        // resets z and w.
                        node.z = true
                        val mutex = node.s_3
                        val block = a0.w0_2(this.second as n2_2?, node, this.third as q.d_2?, job, null, 3)
                        this.label = 1
                        if (mutex.f(o.w0_2.Default, block, this) === suspended) return suspended
                    } else {
                        o8.c_2.M(result)
                    }
                    // animation.b() runs only when the block completed normally.
                    animation.b()
                } catch (e: CancellationException) {
                    node.z = false
                    // Cancellation passes its exception to animation.a; any other outcome passes
                    // null.
                    animation.a(e)
                    node.w = false
                    throw e
                } catch (e: Throwable) {
                    node.z = false
                    animation.a(null)
                    node.w = false
                    throw e
                }
                node.z = false
                animation.a(null)
                node.w = false
                return unit
            }
            8 -> {
                val query = this.fourth as String?
                val loaded: Any?
                when (this.label) {
                    0 -> {
                        o8.c_2.M(result)
                        // The file is loaded off the caller through x_2.x on v6.f0_2.a.
                        val dispatcher = v6.f0_2.a
                        val loader = FileHighlightLoader(this.first as String?, query, null, 0)
                        this.label = 1
                        loaded = x_2.x(dispatcher, loader, this)
                        if (loaded === suspended) return suspended
                    }
                    1 -> {
                        o8.c_2.M(result)
                        loaded = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null result is published too, clearing an earlier find state for the same
                // query.
                val findState = loaded as WorkspaceTextFindState?
                // Only publish the result if the query has not changed meanwhile.
                if ((this.second as w0_2).value as String? == query) {
                    (this.third as w0_2).value = findState
                }
                return unit
            }
            9 -> {
                var producer = this.fourth as m1_2?
                val loaded: Any?
                when (this.label) {
                    0 -> {
                        o8.c_2.M(result)
                        val dispatcher = v6.f0_2.a
                        val loader = FileHighlightLoader(this.second as String?, this.third as String?, null, 1)
                        // The producer is moved from fourth to first before suspending, so it
                        // survives into label 1.
                        this.fourth = null
                        this.first = producer
                        this.label = 1
                        loaded = x_2.x(dispatcher, loader, this)
                        if (loaded === suspended) return suspended
                    }
                    1 -> {
                        producer = this.first as m1_2?
                        o8.c_2.M(result)
                        loaded = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                producer!!.value = loaded
                return unit
            }
            10 -> {
                // Downloads the update APK, checks its SHA-256 checksum and opens the package installer.
                val release = this.second as UpdateRelease
                val context = this.first as Context
                val apkFile: File
                when (this.label) {
                    0 -> {
                        o8.c_2.M(result)
                        // Without install permission the unknown-sources settings screen is opened
                        // and nothing is downloaded.
                        if (!context.packageManager.canRequestPackageInstalls()) {
                            val uri = Uri.parse("package:" + context.packageName)
                            val intent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri)
                                .addFlags(268435456)
                            val openSettings = LaunchActivityLambda(context, intent, null, 0)
                            this.label = 1
                            if (x_2.x(kotlinx.coroutines.Dispatchers.Main, openSettings, this) === suspended) return suspended
                            // Also returned on the resume path at label 1, so both paths report
                            // the same outcome.
                            return NeedsInstallPermission
                        }
                        val requestBuilder = c4.a_2(2)
                        requestBuilder.o(release.asset.url)
                        val request = e7.u_2(requestBuilder)
                        val client = this.third as e7.s_2
                        val response = i7.p_2(client, request, false).e()
                        // The whole APK is read into memory; a failed response throws
                        // IllegalArgumentException with the response's g value.
                        val bytes = response.use {
                            require(it.s) { "APK download failed: " + it.g }
                            it.j.b()
                        }
                        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
                        // Each byte becomes two lowercase hex digits: 0x0a gives "0a" and -1 gives
                        // "ff"; without the mask, -1 would format as "ffffffff".
                        val checksum = digest.joinToString("") { "%02x".format(it.toInt() and 0xff) }
                        // The checksum is checked before anything is written, so bytes that do not
                        // match never reach disk.
                        if (!t6.q_2.W(checksum, release.asset.sha256)) {
                            throw IllegalArgumentException("APK checksum mismatch")
                        }
                        val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                        // Falls back to the cache directory when external storage is unavailable.
                        val baseDir = externalFilesDir ?: context.cacheDir
                        val updatesDir = File(baseDir, "updates")
                        updatesDir.mkdirs()
                        // The name depends only on the version, so a second download of the same
                        // release overwrites the earlier file.
                        apkFile = File(updatesDir, "sampleapp-" + release.version + ".apk")
                        FileOutputStream(apkFile).use { it.write(bytes) }
                        // This authority must match the FileProvider declared in the manifest, or
                        // getUriForFile throws IllegalArgumentException.
                        val uri = FileProvider.getUriForFile(context, "dev.example.sampleapp.fileprovider", apkFile)
                        val intent = Intent("android.intent.action.VIEW")
                            .setDataAndType(uri, "application/vnd.android.package-archive")
                            .addFlags(1)
                            .addFlags(268435456)
                        val openInstaller = LaunchActivityLambda(context, intent, null, 1)
                        // The file is kept in fourth so it can be returned after the installer
                        // launch resumes.
                        this.fourth = apkFile
                        this.label = 2
                        if (x_2.x(kotlinx.coroutines.Dispatchers.Main, openInstaller, this) === suspended) return suspended
                    }
                    1 -> {
                        o8.c_2.M(result)
                        return NeedsInstallPermission
                    }
                    2 -> {
                        apkFile = this.fourth as File
                        o8.c_2.M(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return InstallerLaunched(apkFile)
            }
            11 -> {
                val state = this.second as MutableStateFlow<Any?>
                when (this.label) {
                    0 -> {
                        o8.c_2.M(result)
                        // Ordinal 0 collects upstream into the state, ordinal 1 does nothing,
                        // ordinal 2 resets the state to the initial value, and any other ordinal
                        // throws.
                        when ((this.fourth as kotlinx.coroutines.flow.SharingCommand).ordinal) {
                            0 -> {
                                val upstream = this.first as kotlinx.coroutines.flow.Flow<*>
                                this.label = 1
                                if (upstream.e(state, this) === suspended) return suspended
                            }
                            1 -> {
                            }
                            2 -> {
                                val initial = this.third as Float?
                                if ((initial as Any?) === y6.s_2.a) {
                                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                                }
                                state.k(null, initial)
                            }
                            else -> throw kotlin.NoWhenBranchMatchedException()
                        }
                    }
                    1 -> o8.c_2.M(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            else -> {
                val upstream = this.first as kotlinx.coroutines.flow.Flow<*>
                val state = this.second as MutableStateFlow<Any?>
                when (this.label) {
                    0 -> {
                        o8.c_2.M(result)
                        val started = this.fourth as y_2
                        // With y6.v_2.a, upstream is collected at once; with y6.v_2.b, collection
                        // waits for the first subscriber.
                        if (started === y6.v_2.a) {
                            this.label = 1
                            return if (upstream.e(state, this) === suspended) suspended else unit
                        }
                        if (started !== y6.v_2.b) {
                            val subscriptions = state.g()
                            val commands = y6.x_2(started, null)
                            // Any other start value drives collection through kind 11 lambdas, one
                            // for each command emitted for the subscription count.
                            val commandFlow = z6.j_2(commands, subscriptions, kotlin.coroutines.EmptyCoroutineContext, -2, kotlinx.coroutines.channels.BufferOverflow.SUSPEND)
                            val filter = s1_2(2, null, 1)
                            val flow = y6.s_2.e(y6.s_2.e(v3.d_2(9, commandFlow, filter)))
                            val collector = RelayUpdateSuspendLambda(upstream, state, this.third as Float?, null, 11)
                            this.label = 4
                            return if (y6.s_2.d(flow, collector, this) === suspended) suspended else unit
                        }
                        val subscriptions = state.g()
                        val firstSubscriber = y6.l_2(2, null)
                        this.label = 2
                        // Suspends until state.g() meets y6.l_2, then falls through to collect at
                        // label 3.
                        if (y6.s_2.g(subscriptions, firstSubscriber, this) === suspended) return suspended
                    }
                    1 -> {
                        o8.c_2.M(result)
                        return unit
                    }
                    2 -> o8.c_2.M(result)
                    3, 4 -> {
                        o8.c_2.M(result)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                this.label = 3
                return if (upstream.e(state, this) === suspended) suspended else unit
            }
        }
    }
}
