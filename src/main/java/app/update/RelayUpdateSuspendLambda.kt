/*
 * Runs several unrelated coroutine bodies from one suspend lambda class, with the integer kind
 * choosing the body: an animation driver, an in-file search, a source preview load, a
 * sharing-command handler for a state flow, and an update download that ends in the package
 * installer. invoke asks create for a fresh instance holding the captured slots and then calls
 * invokeSuspend on it. invokeSuspend is a label-driven state machine: before each suspending call
 * it stores the next label and any local still needed in a slot, and the resumed call reads them
 * back. Suspending calls go through withContextFrom and suspendFrom, which start the call with the
 * lambda itself as continuation and hand COROUTINE_SUSPENDED up to the caller.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import app.workspace.FileHighlightLoader
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import updater.InstallerLaunched
import updater.LaunchActivityLambda
import updater.NeedsInstallPermission
import update.UpdateManifest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import app.workspace2.WorkspaceTextFindState
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Several suspend lambdas sharing one class; [kind] selects the body that runs. The app's kinds are
 * 8 (in-file search), 9 (source preview) and 10 (update download and install); 4 (animateTo, then
 * the finish listener) and 11 (a sharing command applied to a state flow) are library lambdas the
 * shrinker merged in. The other library kinds (0-3, 5-7, 12) are left out: they stand on the
 * libraries' private classes and members (see the README).
 */
class RelayUpdateSuspendLambda : kotlin.coroutines.jvm.internal.SuspendLambda, kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 on the first run, then the number stored just before a
     * suspension; any value a branch does not expect makes invokeSuspend throw
     * IllegalStateException.
     */
    var label: Int = 0

    /**
     * Chooses the body in invoke, create and invokeSuspend; any value other than 4, 8, 9 or 11
     * takes the update-install path, which create rebuilds as kind 10.
     */
    val kind: Int
    /**
     * Meaning depends on kind: the spec state for kind 4, the current-query state for kind 8, a
     * string for the loader in kind 9, the UpdateManifest for kind 10 and the target
     * MutableStateFlow for kind 11.
     */
    val second: Any?
    val third: Any?
    var first: Any? = null
    /**
     * Holds the target value for kind 4, the query for kind 8 and the invocation argument for
     * kinds 9 and 11; kind 10 keeps the written APK file here across the installer suspension.
     */
    var fourth: Any? = null

    /**
     * Three-slot form used by create for kind 9; first stays null until invokeSuspend parks the
     * producer state there.
     */
    constructor(
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
    }

    /**
     * Four-slot form used by create for kind 11 and the update path; fourth starts null.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Full form used by create for kinds 4 and 8, which carry their target value or query in
     * fourth from the template.
     */
    constructor(
        fourth: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.fourth = fourth
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Each call goes through create first, so every invocation runs on a fresh instance with label 0
     * and never on this template.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every kind follows the same steps and only the cast of the first argument differs: kind
        // 9 expects a MutableState and kind 11 a SharingCommand, while the rest expect a
        // CoroutineScope.
        return when (this.kind) {
            4 -> (this.create(p1 as CoroutineScope, p2 as Continuation<*>) as RelayUpdateSuspendLambda).invokeSuspend(Result.success(kotlin.Unit))
            8 -> (this.create(p1 as CoroutineScope, p2 as Continuation<*>) as RelayUpdateSuspendLambda).invokeSuspend(Result.success(kotlin.Unit))
            9 -> (this.create(p1 as MutableState<*>, p2 as Continuation<*>) as RelayUpdateSuspendLambda).invokeSuspend(Result.success(kotlin.Unit))
            11 -> (this.create(p1 as kotlinx.coroutines.flow.SharingCommand, p2 as Continuation<*>) as RelayUpdateSuspendLambda).invokeSuspend(Result.success(kotlin.Unit))
            else -> (this.create(p1 as CoroutineScope, p2 as Continuation<*>) as RelayUpdateSuspendLambda).invokeSuspend(Result.success(kotlin.Unit))
        }
    }

    /**
     * Copies the captured slots into a new instance; for kinds 9 and 11 the invocation argument goes
     * into fourth, and the other kinds drop it.
     */
    override fun create(value: Any?, c: Continuation<*>): Continuation<kotlin.Unit> {
        val c = c as Continuation<Any?>
        return when (this.kind) {
            4 -> RelayUpdateSuspendLambda(this.fourth, this.first, this.second, this.third, c, 4)
            8 -> RelayUpdateSuspendLambda(this.fourth, this.first, this.second, this.third, c, 8)
            9 -> {
                // The template's first slot is not copied, so the fresh kind 9 instance starts
                // with first null.
                val k = RelayUpdateSuspendLambda(this.second, this.third, c, 9)
                k.fourth = value
                k
            }
            11 -> {
                val k = RelayUpdateSuspendLambda(this.first, this.second, this.third, c, 11)
                k.fourth = value
                k
            }
            else -> RelayUpdateSuspendLambda(this.first, this.second, this.third, c, 10)
        } as Continuation<kotlin.Unit>
    }

    /**
     * In every branch, label 0 runs up to the first suspending call and sets label beforehand, so
     * that a resume with that call's result lands on the next case; result.getOrThrow rethrows a
     * failure delivered by the resume.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = kotlin.Unit
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (this.kind) {
            4 -> {
                val animation = this.first as androidx.compose.animation.core.Animatable<Any?, androidx.compose.animation.core.AnimationVector>
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // When the animation already targets the requested value, nothing runs,
                        // not even the finish callback.
                        if (this.fourth == animation.targetValue) return unit
                        val target = this.fourth
                        // The spec is read from its state once, at the start of this run.
                        val spec = (this.second as MutableState<Any?>).value as androidx.compose.animation.core.AnimationSpec<Any?>?
                        this.label = 1
                        if (suspendFrom(this) { animation.animateTo(target, spec as androidx.compose.animation.core.AnimationSpec<Any?>) } === suspended) return suspended
                    }
                    // Resumed after animateTo; its result is ignored except for a failure, which
                    // getOrThrow rethrows.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The callback is read only after the animation ends, so it sees the latest value
                // stored in third and gets the final value from animation.value.
                val onFinished = (this.third as MutableState<Any?>).value as kotlin.jvm.functions.Function1<Any?, Any?>?
                onFinished?.invoke(animation.value)
                return unit
            }
            8 -> {
                // The query captured in fourth is both passed to the loader and compared with the
                // live query once loading ends.
                val query = this.fourth as String?
                val loaded: Any?
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // The file is loaded off the caller through withContext on Dispatchers.Default.
                        val dispatcher = kotlinx.coroutines.Dispatchers.Default
                        // Built from first, the query and a trailing 0, where kind 9 passes its
                        // two strings and a trailing 1.
                        val loader = FileHighlightLoader(this.first as String?, query, null, 0)
                        this.label = 1
                        loaded = withContextFrom(dispatcher, loader, this)
                        if (loaded === suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                        // On resume the withContext result arrives as the resume value.
                        loaded = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // For example, if the query was "ab" at start and the state holds "abc" by the
                // time loading finishes, the "ab" result is dropped and third is left unchanged.
                val findState = loaded as WorkspaceTextFindState?
                // Only publish the result if the query has not changed meanwhile.
                if ((this.second as MutableState<Any?>).value as String? == query) {
                    (this.third as MutableState<Any?>).value = findState
                }
                return unit
            }
            9 -> {
                // The MutableState handed to invoke; it is the only place the loaded value goes.
                var producer = this.fourth as MutableState<Any?>?
                val loaded: Any?
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val dispatcher = kotlinx.coroutines.Dispatchers.Default
                        val loader = FileHighlightLoader(this.second as String?, this.third as String?, null, 1)
                        // The state moves from fourth to first before suspending, so after
                        // resumption it is read back from first.
                        this.fourth = null
                        this.first = producer
                        this.label = 1
                        loaded = withContextFrom(dispatcher, loader, this)
                        if (loaded === suspended) return suspended
                    }
                    1 -> {
                        producer = this.first as MutableState<Any?>?
                        result.getOrThrow()
                        loaded = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Stores the loader's result, null included; a null state throws
                // NullPointerException here, and only after the load has run.
                producer!!.value = loaded
                return unit
            }
            11 -> {
                val state = this.second as MutableStateFlow<Any?>
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // Branches on the SharingCommand ordinal: START collects upstream with the
                        // state flow as collector, STOP does nothing, and
                        // STOP_AND_RESET_REPLAY_CACHE resets the state to the value in third.
                        when ((this.fourth as kotlinx.coroutines.flow.SharingCommand).ordinal) {
                            0 -> {
                                val upstream = this.first as kotlinx.coroutines.flow.Flow<Any?>
                                this.label = 1
                                if (suspendFrom(this) { upstream.collect(state) } === suspended) return suspended
                            }
                            1 -> {
                            }
                            2 -> {
                                val initial = this.third as Float?
                                if ((initial as Any?) === kotlinx.coroutines.flow.NO_VALUE) {
                                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                                }
                                // MutableStateFlow.tryEmit(initial), which the first commit had inlined.
                                state.tryEmit(initial)
                            }
                            else -> throw kotlin.NoWhenBranchMatchedException()
                        }
                    }
                    // Resumed after the upstream collection completes; only a failure is acted on.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            else -> {
                // Kind 10: downloads the update APK, checks its SHA-256 checksum and opens the package installer.
                val release = this.second as UpdateManifest
                val context = this.first as Context
                val apkFile: File
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // Without permission to install packages, the settings page for this
                        // package is opened on the Main dispatcher and the run ends with
                        // NeedsInstallPermission before anything is downloaded.
                        if (!context.packageManager.canRequestPackageInstalls()) {
                            val uri = Uri.parse("package:" + context.packageName)
                            val intent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri)
                                .addFlags(268435456)
                            val openSettings = LaunchActivityLambda(context, intent, null, 0)
                            this.label = 1
                            // Both the immediate path and the resumed path at label 1 return
                            // NeedsInstallPermission.
                            if (withContextFrom(kotlinx.coroutines.Dispatchers.Main, openSettings, this) === suspended) return suspended
                            return NeedsInstallPermission
                        }
                        val requestBuilder = Request.Builder()
                        requestBuilder.url(release.asset.url)
                        val request = requestBuilder.build()
                        val client = this.third as OkHttpClient
                        // execute is a blocking call on whatever thread runs this body.
                        val response = client.newCall(request).execute()
                        // The whole APK is read into memory; a failed response throws
                        // IllegalArgumentException with the response's status code.
                        val bytes = response.use {
                            require(it.isSuccessful) { "APK download failed: " + it.code }
                            it.body.bytes()
                        }
                        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
                        // Each byte is masked to 0..255 and printed as two lowercase hex digits,
                        // so a 32-byte digest gives a 64-character string; for example, byte -1
                        // becomes ff.
                        val checksum = digest.joinToString("") { "%02x".format(it.toInt() and 0xff) }
                        // The comparison ignores case, so an uppercase hex value in the manifest
                        // still matches; a mismatch throws before anything is written to disk.
                        if (!checksum.equals(release.asset.sha256, ignoreCase = true)) {
                            throw IllegalArgumentException("APK checksum mismatch")
                        }
                        val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                        // Falls back to the internal cache directory when getExternalFilesDir
                        // returns null.
                        val baseDir = externalFilesDir ?: context.cacheDir
                        val updatesDir = File(baseDir, "updates")
                        updatesDir.mkdirs()
                        // The file name carries the release version, so downloading the same
                        // version again overwrites the earlier file.
                        apkFile = File(updatesDir, "relaycat-" + release.version + ".apk")
                        FileOutputStream(apkFile).use { it.write(bytes) }
                        // The content URI from FileProvider gives the installer a way to read the
                        // app-private file; the authority has to match a provider the app
                        // declares.
                        val uri = FileProvider.getUriForFile(context, "dev.sytevio.relaycat.fileprovider", apkFile)
                        val intent = Intent("android.intent.action.VIEW")
                            .setDataAndType(uri, "application/vnd.android.package-archive")
                            .addFlags(1)
                            .addFlags(268435456)
                        val openInstaller = LaunchActivityLambda(context, intent, null, 1)
                        // Locals do not survive the suspension, so the file is parked in fourth
                        // and read back at label 2.
                        this.fourth = apkFile
                        this.label = 2
                        if (withContextFrom(kotlinx.coroutines.Dispatchers.Main, openInstaller, this) === suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                        return NeedsInstallPermission
                    }
                    2 -> {
                        apkFile = this.fourth as File
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The success result carries the saved APK and is reached either directly, when
                // the installer launch does not suspend, or after resuming at label 2.
                return InstallerLaunched(apkFile)
            }
        }
    }
}

/**
 * withContext(context, block) called from the state machines above with the lambda itself as the
 * continuation (the compiled form of a suspending call): returns COROUTINE_SUSPENDED, and later
 * resumes the continuation with the block's result, or returns the result at once.
 */
private fun withContextFrom(context: CoroutineContext, block: Any?, continuation: Continuation<*>): Any? =
    suspendFrom(continuation) { withContext(context, block as suspend CoroutineScope.() -> Any?) }

/** Runs the suspending call with the lambda as its continuation (see withContextFrom). */
private fun suspendFrom(continuation: Continuation<*>, call: suspend () -> Any?): Any? =
    call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
