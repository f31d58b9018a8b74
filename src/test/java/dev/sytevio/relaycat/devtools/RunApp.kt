package dev.sytevio.relaycat.devtools

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import dev.sytevio.relaycat.ComposeTree
import dev.sytevio.relaycat.MainActivity
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.notification.Failure
import org.junit.runner.notification.RunListener
import org.junit.runner.notification.RunNotifier
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.camera.StubCameraDevice
import stubs.media.StubPictures

/**
 * Starts the app for a person, outside the test suite: Robolectric is the host. MainActivity is
 * launched (with --link=relaycat://pair?... as the intent's data, if given) and a short script runs:
 *   texts | tap TEXT | tap @X,Y | type TEXT | key NAME (ENTER, TAB, DEL, ...) | wait MS | shot [FILE.png] | quit
 *   press TEXT | release (hold a finger on a node, e.g. press push-to-talk; wait 2000; release)
 * texts also prints each activity the app started since the last texts (what opens in another app).
 * --mic=SCRIPT gives the app the microphone permission and the stand-in microphone's audio
 * (stubs.mic.StubMicrophone: tone:HZ:MS, silence:MS, wav:FILE, joined by commas).
 * --camera=TEXT gives it the camera permission and the stand-in camera (stubs.camera.StubCameraDevice), which shows
 * a QR code of TEXT while the script waits. A permission the app asks for is given if granted above, else refused.
 * --allow-installs answers the "install unknown apps" setting as allowed, so an update goes to the installer.
 * Images saved to the phone's Pictures land in target/app/Pictures (stubs.media.StubPictures); texts prints them.
 * Commands are separated by ';'; with -i more are read from standard input.
 *   mvn -q test-compile exec:java -Dapp.args="--link=relaycat://pair?... ; texts; shot"
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        // The session runs in Robolectric's own class loader: the arguments travel as a property.
        System.setProperty("relaycat.app.args", args.joinToString(" "))
        var failure: Failure? = null
        val notifier = RunNotifier()
        notifier.addListener(object : RunListener() {
            override fun testFailure(f: Failure) { failure = f }
        })
        RobolectricTestRunner(AppSession::class.java).run(notifier)
        failure?.let { System.err.println(it.trace); exitProcess(1) }
        exitProcess(0)
    }
}

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StubCameraDevice::class])
class AppSession {
    private var shots = 0
    private var camera: String? = null
    private var answered: Any? = null

    @Test
    fun run() {
        val words = System.getProperty("relaycat.app.args", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        val options = words.filter { it.startsWith("-") }
        val link = options.firstOrNull { it.startsWith("--link=") }?.substringAfter('=')
        RuntimeEnvironment.setQualifiers(options.firstOrNull { it.startsWith("--qualifiers=") }?.substringAfter('=') ?: "w360dp-h640dp-xhdpi")
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        if (link != null) intent.action = Intent.ACTION_VIEW
        if (link != null) intent.data = Uri.parse(link)
        options.firstOrNull { it.startsWith("--mic=") }?.let {
            stubs.mic.StubMicrophone.install(it.substringAfter('='))
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        }
        camera = options.firstOrNull { it.startsWith("--camera=") }?.substringAfter('=')?.also {
            StubCameraDevice.install()
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        }
        if ("--allow-installs" in options) shadowOf(RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(true)
        StubPictures.install(File("target/app/Pictures"))
        var commands = words.filterNot { it.startsWith("-") }
        if (commands.isEmpty()) commands = listOf("texts", "shot")
        ComposeTree.animationsOff()
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            settle()
            for (command in commands) if (!execute(activity, command)) return
            if ("-i" in options) {
                while (true) {
                    print("> ")
                    System.out.flush()
                    val line = readLine() ?: break
                    if (line.isNotBlank() && !execute(activity, line.trim())) break
                }
            }
        }
    }

    private fun settle(ms: Long = 200) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun execute(activity: MainActivity, command: String): Boolean {
        val root = activity.window.decorView
        val rest = command.substringAfter(' ', "").trim()
        when (command.substringBefore(' ')) {
            "texts" -> {
                for (window in ComposeTree.windows(root)) {
                    val at = placeOf(root, window)
                    ComposeTree.nodesOf(window).mapNotNull { ComposeTree.describe(it, at.x, at.y) }.forEach(::println)
                }
                while (true) {
                    val started = shadowOf(activity.application).nextStartedActivity ?: break
                    // The permission request is answered below, not shown as a screen.
                    if (started.action == PackageManager.ACTION_REQUEST_PERMISSIONS) continue
                    println("opened: ${started.action} ${started.data ?: ""}" + (started.type?.let { " ($it)" } ?: ""))
                }
                StubPictures.takeSaved().forEach { println("saved: ${it.path} (${it.length()} B)") }
            }
            "tap" -> println(when {
                rest.startsWith("@") -> if (tapAt(root, rest.substring(1))) "tapped at $rest" else "no window at $rest"
                ComposeTree.tap(root, rest) -> "tapped '$rest'"
                else -> "nothing to tap named '$rest'"
            })
            "type" -> println(if (ComposeTree.type(root, rest)) "typed '$rest'" else "no text field")
            "key" -> if (rest.uppercase() == "ENTER" && ComposeTree.imeAction(root)) println("enter in the text field") else {
                val code = KeyEvent.keyCodeFromString("KEYCODE_" + rest.uppercase())
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            }
            "press" -> println(if (ComposeTree.press(root, rest)) "pressing '$rest'" else "nothing to press named '$rest'")
            "release" -> println(if (ComposeTree.release(root)) "released" else "nothing pressed")
            // Real time passes too (the stand-ins and the microphone run in it).
            "wait" -> app.relay.idleUntil(Duration.ofMillis(rest.toLongOrNull() ?: 200)) {
                // The display sizes the scanner's preview surface; the camera shows the QR code.
                camera?.let { ComposeTree.windows(root).forEach(StubCameraDevice::sizeSurfaces); StubCameraDevice.showQr(it) }
                false
            }
            "shot" -> {
                val file = File(rest.ifEmpty { "target/app/screen-${++shots}.png" })
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // Each window at its place; the screen dims under the top window that asks for it (a dialog).
                val windows = ComposeTree.windows(root)
                val dim = windows.mapNotNull { it.layoutParams as? WindowManager.LayoutParams }
                    .lastOrNull { it.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0 }
                for (window in windows) {
                    if (window.layoutParams === dim) canvas.drawColor(Color.argb((dim!!.dimAmount * 255).toInt(), 0, 0, 0))
                    val at = placeOf(root, window)
                    canvas.save()
                    canvas.translate(at.x.toFloat(), at.y.toFloat())
                    window.draw(canvas)
                    canvas.restore()
                }
                file.parentFile?.mkdirs()
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot ${file.absolutePath}")
            }
            "quit" -> return false
            else -> println("unknown command '$command'")
        }
        settle()
        // A permission request is answered as the person would: given if granted (--mic, --camera), else refused.
        val request = shadowOf(activity).lastRequestedPermission
        if (request != null && request !== answered) {
            answered = request
            val results = request.requestedPermissions.map { activity.checkSelfPermission(it) }.toIntArray()
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
            settle()
        }
        return true
    }

    /** Where [window] shows on the screen (the activity's window): by its gravity, as the window manager places it. */
    private fun placeOf(root: View, window: View): Point {
        val params = window.layoutParams as? WindowManager.LayoutParams ?: return Point()
        val frame = Rect()
        Gravity.apply(params.gravity, window.width, window.height, Rect(0, 0, root.width, root.height), params.x, params.y, frame)
        return Point(frame.left, frame.top)
    }

    /** A finger's tap at screen pixels X,Y (as texts prints them), on the top window there. */
    private fun tapAt(root: View, point: String): Boolean {
        val (x, y) = point.split(',').map { it.trim().toFloat() }
        for (window in ComposeTree.windows(root).reversed()) {
            val at = placeOf(root, window)
            if (x < at.x || y < at.y || x >= at.x + window.width || y >= at.y + window.height) continue
            val now = android.os.SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                window.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x - at.x, y - at.y, 0))
            }
            return true
        }
        return false
    }
}
