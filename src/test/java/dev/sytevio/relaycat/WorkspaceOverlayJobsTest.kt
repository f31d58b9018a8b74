package dev.sytevio.relaycat

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.relay.idleUntil
import app.relay2.TerminalUtilsKt
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.cli.StubCli
import stubs.relay.StubRelay

/**
 * J33, J34, J36, J39-J45, J46-J48 through the workspace overlay drawn over the terminal, from the app's start against the
 * stand-in CLI. Animations are off (as on a test device): the refresh badge spins without end otherwise.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WorkspaceOverlayJobsTest {
    @Before
    fun freshStatics() = ComposeTree.resetStaticsForNextTest()

    private fun overlay(folder: Path, body: (root: () -> View) -> Unit) {
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val relay = StubRelay.start(0)
        val cli = StubCli.start(relay.relayUrl(), "room-overlay", folder)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse(cli.link()))
        val app = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val root = { app.get().window.decorView }
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            assertTrue(ComposeTree.tap(root(), "Reconnect"))
            val vm = app.get().viewModel
            assertTrue(idleUntil(Duration.ofSeconds(15)) { vm.stateFlow.value.workspaceAvailable && vm.stateFlow.value.negotiationComplete })
            // The compact layout opens with its session drawer: picking the session closes it.
            val state = vm.stateFlow.value
            assertTrue(ComposeTree.tap(root(), TerminalUtilsKt.buildSessionItem(state.activeSession(), state.resolvedLanguage()).title))
            body(root)
        } finally {
            app.pause().stop().destroy()
            cli.close()
            relay.close()
        }
    }

    private fun shows(root: () -> View, seconds: Long = 10, condition: (List<String>) -> Boolean) =
        idleUntil(Duration.ofSeconds(seconds)) { condition(ComposeTree.texts(root())) }

    @Test
    fun filesTabListsAndPreviews() {
        val folder = Files.createTempDirectory("relaycat-overlay")
        Files.createDirectories(folder.resolve("sub"))
        Files.writeString(folder.resolve("main.kt"), "fun main() = println(\"needle\")\n")
        overlay(folder) { root ->
            // J33 / J34: the Files button opens the panel on the project folder's entries.
            assertTrue(ComposeTree.tap(root(), "Files"))
            assertTrue(shows(root) { "main.kt" in it && "sub" in it })
            // J36: a tap on the file shows its text in the preview.
            assertTrue(ComposeTree.tap(root(), "main.kt"))
            assertTrue(shows(root) { texts -> texts.any { "needle" in it } })
        }
    }

    @Test
    fun gitTabOnPlainFolderSaysNotARepository() = overlay(Files.createTempDirectory("relaycat-overlay")) { root ->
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
        val root = Files.createTempDirectory("relaycat-overlay-git").toFile()
        git(root, "git init -q --bare remote.git && git init -q -b main work")
        val work = java.io.File(root, "work")
        git(work, "git config user.name Tester && git config user.email t@example.com && echo a > a.txt && git add . " +
            "&& git commit -qm first && git remote add origin ../remote.git && git push -q -u origin main " +
            "&& echo b >> a.txt && git commit -qam second && echo c >> a.txt")
        overlay(work.toPath()) { root ->
            // J39: the branch, one commit ahead (Push (1)); J40: the changed file and its diff.
            assertTrue(ComposeTree.tap(root(), "Git"))
            assertTrue(shows(root) { "main" in it && "Push (1)" in it && "a.txt" in it && "MODIFIED" in it })
            assertTrue(ComposeTree.tap(root(), "Diff"))
            assertTrue(shows(root) { texts -> texts.any { it.startsWith("diff --git a/a.txt") } })
            // J41: the row's stage button puts the file in the index.
            assertTrue(ComposeTree.tap(root(), "Stage"))
            assertTrue(idleUntil(Duration.ofSeconds(10)) { git(work, "git diff --cached --name-only") == "a.txt" })
            // J42: the commit form commits the message and pushes it.
            assertTrue(ComposeTree.tap(root(), "Open commit form"))
            assertTrue(shows(root) { "Commit & Push" in it })
            assertTrue(ComposeTree.type(root(), "third"))
            assertTrue(ComposeTree.tap(root(), "Commit & Push"))
            assertTrue(idleUntil(Duration.ofSeconds(15)) { git(work, "git log -1 --format=%s origin/main") == "third" })
            // J44: the history lists the commits; J45: the branches tab lists the local and remote branches.
            assertTrue(ComposeTree.tap(root(), "History"))
            val head = git(work, "git rev-parse --short=7 HEAD")
            assertTrue(shows(root) { head in it })
            assertTrue(ComposeTree.tap(root(), "Branches"))
            assertTrue(shows(root) { "refs/heads/main" in it && "refs/remotes/origin/main" in it && "Checkout" in it })
        }
    }

    @Test
    fun shellTabRunsTypedCommand() = overlay(Files.createTempDirectory("relaycat-overlay")) { root ->
        // J46 / J47: the Shell tab creates the first shell; J48: a typed command's output shows in its terminal.
        assertTrue(ComposeTree.tap(root(), "Shell"))
        assertTrue(shows(root) { "Shell 1" in it && "Shell input" in it })
        assertTrue(ComposeTree.type(root(), "echo over\$((40+2))"))
        assertTrue(ComposeTree.imeAction(root()))
        assertTrue(shows(root) { texts -> texts.any { "over42" in it } })
    }
}
