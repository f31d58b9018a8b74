package dev.sytevio.relaycat.devtools

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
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
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app for a person, outside the test suite: Robolectric is the host. MainActivity is
 * launched (with --link=relaycat://pair?... as the intent's data, if given) and a short script runs:
 *   texts | tap TEXT | type TEXT | key NAME (ENTER, TAB, DEL, ...) | wait MS | shot [FILE.png] | quit
 *   press TEXT | release (hold a finger on a node, e.g. press push-to-talk; wait 2000; release)
 * --mic=SCRIPT gives the app the microphone permission and the stand-in microphone's audio
 * (stubs.mic.StubMicrophone: tone:HZ:MS, silence:MS, wav:FILE, joined by commas).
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
class AppSession {
    private var shots = 0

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
        var commands = words.filterNot { it.startsWith("-") }
        if (commands.isEmpty()) commands = listOf("texts", "shot")
        // Animations off, as on a test device: the workspace refresh badge turns without end otherwise.
        android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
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
            "texts" -> ComposeTree.nodes(root).mapNotNull(ComposeTree::describe).forEach(::println)
            "tap" -> println(if (ComposeTree.tap(root, rest)) "tapped '$rest'" else "nothing to tap named '$rest'")
            "type" -> println(if (ComposeTree.type(root, rest)) "typed '$rest'" else "no text field")
            "key" -> if (rest.uppercase() == "ENTER" && ComposeTree.imeAction(root)) println("enter in the text field") else {
                val code = KeyEvent.keyCodeFromString("KEYCODE_" + rest.uppercase())
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            }
            "press" -> println(if (ComposeTree.press(root, rest)) "pressing '$rest'" else "nothing to press named '$rest'")
            "release" -> println(if (ComposeTree.release(root)) "released" else "nothing pressed")
            // Real time passes too (the stand-ins and the microphone run in it).
            "wait" -> app.relay.idleUntil(Duration.ofMillis(rest.toLongOrNull() ?: 200)) { false }
            "shot" -> {
                val file = File(rest.ifEmpty { "target/app/screen-${++shots}.png" })
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                file.parentFile?.mkdirs()
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot ${file.absolutePath}")
            }
            "quit" -> return false
            else -> println("unknown command '$command'")
        }
        settle()
        return true
    }
}
