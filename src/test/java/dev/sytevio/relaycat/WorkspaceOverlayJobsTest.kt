package dev.sytevio.relaycat

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.relay.idleUntil
import app.relay2.TerminalUtilsKt
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J33-J38, J39-J45, J46-J48 and J65 through the workspace overlay drawn over the terminal, from the app's start against the
 * stand-in CLI. Animations are off (as on a test device): the refresh badge spins without end otherwise.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WorkspaceOverlayJobsTest {
    @Before
    fun freshStatics() = ComposeTree.resetStaticsForNextTest()

    private fun overlay(folder: Path, body: (root: () -> View, vm: app.relay.RelaySessionViewModel) -> Unit) {
        withConnectedApp(folder, "room-overlay") { app, _ ->
            val root = { app.get().window.decorView }
            val vm = app.get().viewModel
            // The compact layout opens with its session drawer: picking the session closes it.
            val state = vm.stateFlow.value
            assertTrue(ComposeTree.tap(root(), TerminalUtilsKt.buildSessionItem(state.activeSession(), state.resolvedLanguage()).title))
            body(root, vm)
        }
    }

    private fun shows(root: () -> View, seconds: Long = 10, condition: (List<String>) -> Boolean) =
        idleUntil(Duration.ofSeconds(seconds)) { condition(ComposeTree.texts(root())) }
            .also { if (!it) println("on screen: " + ComposeTree.texts(root()).filter { t -> t.isNotBlank() }) }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    @Test
    fun filesTabListsAndPreviews() {
        val folder = Files.createTempDirectory("relaycat-overlay")
        Files.createDirectories(folder.resolve("sub"))
        Files.writeString(folder.resolve("main.kt"), "fun main() = println(\"needle\")\n")
        Files.writeString(folder.resolve("sub/deep.txt"), "deeper\n")
        Files.writeString(folder.resolve("README.md"), "# Title\n\nSome *text*.\n")
        Files.writeString(folder.resolve("data.csv"), "name,size\n\"a,b\",1\n")
        overlay(folder) { root, vm ->
            // J33 / J34: the Files button opens the panel on the project folder's entries.
            assertTrue(ComposeTree.tap(root(), "Files"))
            assertTrue(shows(root) { "main.kt" in it && "sub" in it })
            // J36: a tap on a file shows its text; J63: markdown shows rendered, a CSV file as its table.
            assertTrue(ComposeTree.tap(root(), "main.kt"))
            assertTrue(shows(root) { texts -> texts.any { "needle" in it } })
            assertTrue(ComposeTree.tap(root(), "README.md"))
            assertTrue(shows(root) { "Title" in it })
            assertTrue(ComposeTree.tap(root(), "data.csv"))
            assertTrue(shows(root) { "a,b" in it && "size" in it })
            // J35: a search finds the file in the folder below, and its preview opens from the results.
            assertTrue(ComposeTree.tap(root(), "Find files"))
            settle()
            assertTrue(ComposeTree.type(root(), "deep"))
            assertTrue(ComposeTree.imeAction(root()))
            assertTrue(shows(root) { "sub/deep.txt" in it })
            assertTrue(ComposeTree.tap(root(), "sub/deep.txt"))
            assertTrue(shows(root) { texts -> texts.any { "deeper" in it } })
            assertTrue(ComposeTree.tap(root(), "Find files"))
            settle()
            // J65: dragging the preview's header up 100 dp makes the preview higher by that, less the touch slop.
            val store = vm.sessionFor(vm.stateFlow.value.activeSessionId!!)
            val height = store.previewHeight.value as Float
            val header = ComposeTree.nodes(root()).last { it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text == "deep.txt" }.boundsInWindow.center
            val down = android.os.SystemClock.uptimeMillis()
            fun touch(action: Int, at: Int, dy: Float) = root().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + at, action, header.x, header.y + dy, 0))
            touch(android.view.MotionEvent.ACTION_DOWN, 0, 0f)
            for (step in 1..10) touch(android.view.MotionEvent.ACTION_MOVE, step * 16, -20f * step)
            touch(android.view.MotionEvent.ACTION_UP, 200, -200f)
            settle()
            assertTrue(store.previewHeight.value as Float in (height + 50f)..(height + 100f))
            // J37: find in the file counts the matches and steps between them.
            assertTrue(ComposeTree.tap(root(), "Find in file"))
            settle()
            assertTrue(ComposeTree.type(root(), "e"))
            assertTrue(shows(root) { "1/3" in it })
            // The find field keeps the theme's labelSmall size where it only changes the colour.
            val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
            ComposeTree.nodes(root()).last { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "e" }
                .config[androidx.compose.ui.semantics.SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
            assertEquals(androidx.compose.material3.Typography().labelSmall.fontSize, layouts[0].layoutInput.style.fontSize)
            // The arrows after the "i/n" label: previous, then next.
            val nodes = ComposeTree.nodes(root())
            val next = nodes.drop(nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text == "1/3" })
                .filter { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null }[1]
            next.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
            assertTrue(shows(root) { "2/3" in it })
        }
    }

    @Test
    fun otherPreviewKindsShow() {
        val folder = Files.createTempDirectory("relaycat-overlay")
        java.sql.DriverManager.getConnection("jdbc:sqlite:${folder.resolve("app.db")}").use {
            it.createStatement().execute("CREATE TABLE notes (id INTEGER PRIMARY KEY, body TEXT NOT NULL)")
        }
        java.util.zip.ZipOutputStream(Files.newOutputStream(folder.resolve("bundle.zip"))).use { it.putNextEntry(java.util.zip.ZipEntry("inner.txt")); it.write(1) }
        Files.write(folder.resolve("blob.bin"), byteArrayOf(0, 1, 2, 0))
        Files.write(folder.resolve("huge.log"), ByteArray(3 shl 20) { 'x'.code.toByte() })
        Files.writeString(folder.resolve("doc.json"), "{\"k\": [1, 2]}")
        Files.writeString(folder.resolve("log.jsonl"), "{\"a\": 1}\n{\"b\": 2}\n")
        val svg = "<svg xmlns=\"http://www.w3.org/2000/svg\"/>"
        Files.writeString(folder.resolve("pic.svg"), svg)
        Files.writeString(folder.resolve("fix.diff"), "--- a/x\n+++ b/x\n@@ -1 +1 @@\n-old\n+new\n")
        Files.writeString(folder.resolve("bad.json"), "{\"k\": ")
        overlay(folder) { root, _ ->
            assertTrue(ComposeTree.tap(root(), "Files"))
            assertTrue(shows(root) { "app.db" in it })
            assertTrue(ComposeTree.tap(root(), "Find files"))
            settle()
            fun search(query: String) {
                val field = ComposeTree.nodes(root()).last { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.SetText) != null }
                field.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(query))
                assertTrue(ComposeTree.imeAction(root()))
            }
            fun webView(v: View): android.webkit.WebView? = v as? android.webkit.WebView
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
            fun has(part: String) = { texts: List<String> -> texts.any { part in it } }
            // J36: each file, found by a search and opened from the results, shows its kind's view; a structured text file
            // its rendered view (a JSON tree, JSON lines' numbered rows, a diff's lines, an SVG in a web view), malformed
            // JSON its numbered source.
            for ((file, seen) in listOf<Pair<String, (List<String>) -> Boolean>>(
                "doc.json" to { "k: " in it }, "log.jsonl" to { "2  " in it && "b: " in it }, "fix.diff" to { "@@ -1 +1 @@" in it },
                "pic.svg" to { webView(root())?.let { shadowOf(it).lastLoadDataWithBaseURL?.data } == svg }, "bad.json" to { "1 │ {\"k\": " in it },
                "app.db" to has("notes"), "bundle.zip" to has("inner.txt"), "blob.bin" to has("not supported"), "huge.log" to has("too large"),
            )) {
                search(file.substringBefore('.'))
                assertTrue(file, shows(root) { file in it })
                assertTrue(ComposeTree.tap(root(), file))
                assertTrue(file, shows(root, condition = seen))
            }
            // J35: a search without a match says so.
            search("nothing-here")
            assertTrue(shows(root) { "No matching files" in it })
        }
    }

    @Test
    fun imagePreviewSavesToPictures() {
        val folder = Files.createTempDirectory("relaycat-overlay")
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", folder.resolve("pixel.png").toFile())
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val saved = java.io.ByteArrayOutputStream()
        shadowOf(resolver).registerOutputStream(Uri.parse("content://media/external/images/media/1"), saved)
        overlay(folder) { root, vm ->
            assertTrue(ComposeTree.tap(root(), "Files"))
            assertTrue(shows(root) { "pixel.png" in it })
            assertTrue(ComposeTree.tap(root(), "pixel.png"))
            // J38: a tap on the image asks to save it; Save puts the original bytes into the device's pictures.
            val store = vm.sessionFor(vm.stateFlow.value.activeSessionId!!)
            assertTrue(idleUntil(Duration.ofSeconds(10)) { store.previewContent.value != null })
            assertTrue(shows(root) { it.count { text -> text == "pixel.png" } == 2 })
            val title = ComposeTree.nodes(root()).last { it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text == "pixel.png" }
            val at = title.boundsInWindow.let { androidx.compose.ui.geometry.Offset(it.center.x, it.bottom + 150f) }
            val now = android.os.SystemClock.uptimeMillis()
            root().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, at.x, at.y, 0))
            root().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, at.x, at.y, 0))
            assertTrue(shows(root) { "Save this image?" in it })
            assertTrue(ComposeTree.tap(root(), "Save"))
            assertTrue(idleUntil(Duration.ofSeconds(10)) { saved.size() > 0 })
            assertTrue(saved.toByteArray().contentEquals(Files.readAllBytes(folder.resolve("pixel.png"))))
            val values = shadowOf(resolver).insertStatements.single().contentValues
            assertTrue(values.getAsString(android.provider.MediaStore.MediaColumns.DISPLAY_NAME) == "pixel.png")
            assertTrue(values.getAsString(android.provider.MediaStore.MediaColumns.MIME_TYPE) == "image/png")
        }
    }

    @Test
    fun gitTabOnPlainFolderSaysNotARepository() = overlay(Files.createTempDirectory("relaycat-overlay")) { root, _ ->
        // J39: git_summary on a folder that is not a repository.
        assertTrue(ComposeTree.tap(root(), "Git"))
        assertTrue(shows(root) { "This project is not a Git repository." in it })
    }

    private fun git(dir: java.io.File, cmd: String): String {
        val p = ProcessBuilder("sh", "-c", cmd).directory(dir).redirectErrorStream(true).start()
        val out = p.inputStream.readBytes().decodeToString()
        check(p.waitFor() == 0) { "$cmd: $out" }
        return out.trim()
    }

    @Test
    fun gitTabDiffsStagesAndCommitsWithPush() {
        val root0 = Files.createTempDirectory("relaycat-overlay-git").toFile()
        git(root0, "git init -q --bare remote.git && git init -q -b main work")
        val work = java.io.File(root0, "work")
        git(work, "git config user.name Tester && git config user.email t@example.com && echo a > a.txt && git add . " +
            "&& git commit -qm first && git remote add origin ../remote.git && git push -q -u origin main " +
            "&& echo b >> a.txt && git commit -qam second && echo c >> a.txt")
        overlay(work.toPath()) { root, _ ->
            // J39: the branch, one commit ahead (Push (1)); J40: the changed file and its diff.
            assertTrue(ComposeTree.tap(root(), "Git"))
            assertTrue(shows(root) { "main" in it && "Push (1)" in it && "a.txt" in it && "MODIFIED" in it })
            assertTrue(ComposeTree.tap(root(), "Diff"))
            assertTrue(shows(root) { texts -> texts.any { it.startsWith("diff --git a/a.txt") } })
            // J41: the row's stage button puts the file in the index.
            assertTrue(ComposeTree.tap(root(), "Stage"))
            assertTrue(idleUntil(Duration.ofSeconds(10)) { git(work, "git diff --cached --name-only") == "a.txt" })
            // J42: the commit form (its button shows once the row is staged) commits the message and pushes it.
            assertTrue(idleUntil(Duration.ofSeconds(10)) { ComposeTree.tap(root(), "Open commit form") })
            assertTrue(shows(root) { "Commit + Push" in it })
            assertTrue(ComposeTree.type(root(), "third"))
            assertTrue(ComposeTree.tap(root(), "Commit + Push"))
            assertTrue(idleUntil(Duration.ofSeconds(15)) { git(work, "git log -1 --format=%s origin/main") == "third" })
            // J43: Pull brings in a commit pushed to the remote from elsewhere.
            git(root0, "git clone -q -b main remote.git other && cd other && git config user.name Other && git config user.email o@example.com " +
                "&& git commit -q --allow-empty -m fourth && git push -q origin main")
            assertTrue(ComposeTree.tap(root(), "Pull"))
            assertTrue(idleUntil(Duration.ofSeconds(15)) { git(work, "git log -1 --format=%s") == "fourth" })
            git(work, "git branch feature")
            // J44: the history lists the commits and a commit's detail opens; J45: the branches tab lists the branches.
            assertTrue(ComposeTree.tap(root(), "History"))
            val head = git(work, "git rev-parse --short=7 HEAD")
            assertTrue(shows(root) { head in it })
            assertTrue(ComposeTree.tap(root(), head))
            assertTrue(shows(root) { texts -> texts.any { "fourth" in it } })
            assertTrue(ComposeTree.tap(root(), "Branches"))
            assertTrue(shows(root) { "refs/heads/feature" in it && "refs/remotes/origin/main" in it && "Checkout" in it })
            // J45: Checkout beside the feature branch switches the work tree to it.
            val refs = ComposeTree.nodes(root())
            refs.drop(refs.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text == "refs/heads/feature" })
                .first { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null }
                .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
            assertTrue(idleUntil(Duration.ofSeconds(10)) { git(work, "git rev-parse --abbrev-ref HEAD") == "feature" })
        }
    }

    @Test
    fun shellTabRunsTypedCommand() = overlay(Files.createTempDirectory("relaycat-overlay")) { root, vm ->
        // J46 / J47: the Shell tab creates the first shell; J48: a typed command's output shows in its terminal.
        assertTrue(ComposeTree.tap(root(), "Shell"))
        assertTrue(shows(root) { "Shell 1" in it && "Shell input" in it })
        assertTrue(ComposeTree.type(root(), "echo over\$((40+2))"))
        assertTrue(ComposeTree.imeAction(root()))
        assertTrue(shows(root) { texts -> texts.any { "over42" in it } })
        // J48 quick keys: Ctrl+C interrupts a running command, so the next one runs.
        assertTrue(ComposeTree.type(root(), "sleep 60"))
        assertTrue(ComposeTree.imeAction(root()))
        settle()
        assertTrue(ComposeTree.tap(root(), "Ctrl+C"))
        assertTrue(shows(root) { texts -> texts.indexOfFirst { it.startsWith("^C") }.let { at -> at >= 0 && texts.drop(at).any { it.startsWith("$") } } })
        assertTrue(ComposeTree.type(root(), "echo back\$((1+1))"))
        assertTrue(ComposeTree.imeAction(root()))
        assertTrue(shows(root) { texts -> texts.any { "back2" in it } })
        // J47: closing asks first; Close ends the shell and clears the selection.
        val store = vm.sessionFor(vm.stateFlow.value.activeSessionId!!)
        val first = store.selectedShellId.value
        assertTrue(ComposeTree.tap(root(), "Close Shell"))
        assertTrue(shows(root) { "Close this Shell?" in it })
        assertTrue(ComposeTree.tap(root(), "Close"))
        assertTrue(first != null && idleUntil(Duration.ofSeconds(10)) { store.selectedShellId.value == null })
    }
}
