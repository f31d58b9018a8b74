/*
 * Runs git requests through RelaySessionViewModel.openWorkspace against a real repository built
 * with the git command line. Replies go into the session's store through SessionResultHandler or
 * GitHistoryLoader, or are checked directly. gitPanelJobs is one ordered scenario: each step
 * changes the work tree with sh and then asks, so later assertions depend on the commits, index
 * and branch left by earlier steps. notARepositoryAndNoGit maps wire errors to workspace error
 * states.
 */
package dev.sytevio.relaycat

import app.relay.RelaySessionViewModel
import app.relay.idleUntil
import app.workspace.GitHistoryLoader
import app.workspace2.BoolValue
import app.workspace2.MapValue
import app.workspace2.NotGitRepositoryState
import app.workspace2.GitNotInstalledState
import app.workspace2.StringValue
import app.workspace2.UIntValue
import app.workspace2.NullValue
import app.workspace2.WorkspaceGitHistoryItem
import app.workspace2.WorkspaceGitRef
import app.workspace2.WorkspaceGitState
import app.workspace2.WorkspaceGitSummary
import app.workspace2.WorkspaceOperation
import app.workspace2.WorkspaceTaggedValue
import app.workspace2.WorkspaceWireError
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import screens.SessionResultHandler

/**
 * J39-J45 from the app's start against the stand-in CLI running real git: the workspace requests go through the view
 * model (openWorkspace) and land in the session's workspace store through the git panel's reply handlers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WorkspaceGitJobsTest {
    @Before
    fun freshStatics() = ComposeTree.resetStaticsForNextTest()

    /**
     * Runs a shell command in dir. Stderr is merged so a failure message carries it, and the
     * output is read before waitFor so a full pipe cannot stall the process.
     */
    private fun sh(dir: File, cmd: String) {
        val p = ProcessBuilder("sh", "-c", cmd).directory(dir).redirectErrorStream(true).start()
        val out = p.inputStream.readBytes().decodeToString()
        check(p.waitFor() == 0) { "$cmd: $out" }
    }

    /** A work tree with two commits pushed to a bare repository on disk (its `origin`). */
    private fun repository(): Path {
        val root = Files.createTempDirectory("relaycat-git").toFile()
        // A bare remote.git sits beside the work tree, which starts on branch main.
        sh(root, "git init -q --bare remote.git && git init -q -b main work")
        val work = File(root, "work")
        // An identity is needed for commit, and push -u sets the upstream that ahead counts are
        // measured against.
        sh(work, "git config user.name Tester && git config user.email t@example.com && echo a > a.txt && git add . " +
            "&& git commit -qm first && git remote add origin ../remote.git && git push -q -u origin main")
        return work.toPath()
    }

    private fun <T> connected(folder: Path, room: String, body: (RelaySessionViewModel) -> T): T =
        withConnectedApp(folder, room) { app, _ -> body(app.get().viewModel) }

    /**
     * Turns Kotlin values into tagged values. Only Long maps to UIntValue, so an Int, like null,
     * becomes NullValue.
     */
    private fun args(vararg pairs: Pair<String, Any?>) = MapValue(pairs.map {
        kotlin.Pair(it.first, when (val v = it.second) {
            is String -> StringValue(v)
            is Boolean -> BoolValue(v)
            is Long -> UIntValue(v)
            is List<*> -> app.workspace2.ArrayValue(v.map { StringValue(it as String) })
            is MapValue -> v
            else -> NullValue.INSTANCE
        })
    })

    /** One workspace request through the view model; its kotlin.Result once answered. */
    private fun RelaySessionViewModel.ask(op: String, args: MapValue? = null): Result<WorkspaceTaggedValue> {
        var answer: Result<WorkspaceTaggedValue>? = null
        // Requests named git_ other than git_summary get the key "key-<op>"; every other request
        // passes null.
        @Suppress("UNCHECKED_CAST")
        openWorkspace(WorkspaceOperation(op, args), if (op.startsWith("git_") && op != "git_summary") "key-$op" else null) {
            answer = it as Result<WorkspaceTaggedValue>
        }
        // Waits up to 15 s for the callback to store the answer.
        assertTrue("no answer to $op", idleUntil(Duration.ofSeconds(15)) { answer != null })
        // Returns the Result unwrapped, so a caller chooses getOrThrow or exceptionOrNull, as
        // notARepositoryAndNoGit does.
        return answer!!
    }

    @Test
    fun gitPanelJobs() {
        // The repository exists before connecting, so the session opens on the work tree.
        val work = repository()
        connected(work, "room-git") { vm ->
            val store = vm.sessionFor(vm.stateFlow.value.activeSessionId!!)
            // J39: branch and ahead/behind (a local commit is one ahead of origin).
            sh(work.toFile(), "echo b >> a.txt && git commit -qam second")
            // The handler's second argument is paired with the request here: 0 with git_summary
            // (branchInfo), 1 with git_status (workingTree), 4 with git_list_refs (gitRefs).
            SessionResultHandler(store, 0).invoke(vm.ask("git_summary").getOrThrow())
            val summary = store.branchInfo.value as WorkspaceGitSummary
            // Commit "second" was made only locally, so main is one ahead of origin.
            assertEquals("main" to 1, summary.branch to summary.ahead)

            // J40: the changes list and a file's diff.
            sh(work.toFile(), "echo c >> a.txt && echo n > new.txt")
            SessionResultHandler(store, 1).invoke(vm.ask("git_status").getOrThrow())
            val rows = (store.workingTree() as WorkspaceGitState).rows.map { "${it.path}:${it.status}:${it.staged}" }
            // a.txt gained a line and new.txt was never added, so neither row is staged.
            assertEquals(listOf("a.txt:modified:false", "new.txt:untracked:false"), rows)
            val target = args("kind" to "path", "path" to "a.txt", "staged" to false)
            // A null cursor starts the diff from its beginning, and max_bytes 786432 is 768 KiB.
            val diff = vm.ask("git_diff", args("target" to target, "cursor" to null, "max_bytes" to 786432L)).getOrThrow()
            // The added line c shows as "+c" on its own line.
            assertTrue(util.AppUtils.getBytesValue(diff).decodeToString().contains("\n+c\n"))

            // J41: stage, unstage, discard.
            vm.ask("git_stage", args("paths" to listOf("a.txt"))).getOrThrow()
            // Discarding the untracked new.txt takes it out of the next status.
            vm.ask("git_discard", args("paths" to listOf("new.txt"))).getOrThrow()
            SessionResultHandler(store, 1).invoke(vm.ask("git_status").getOrThrow())
            assertEquals(listOf("a.txt:modified:true"), store.workingTree()!!.rows.map { "${it.path}:${it.status}:${it.staged}" })

            // J42: commit with push; J43: the summary shows nothing ahead any more.
            vm.ask("git_commit", args("message" to "third", "amend" to false, "push_after" to true)).getOrThrow()
            // Fetches before the summary so origin/main reflects the push.
            vm.ask("git_remote", args("kind" to "fetch")).getOrThrow()
            SessionResultHandler(store, 0).invoke(vm.ask("git_summary").getOrThrow())
            assertEquals(0, (store.branchInfo.value as WorkspaceGitSummary).ahead)

            // J44: history pages (20 a page, appended without repeats) and a commit's detail.
            sh(work.toFile(), "for i in $(seq 1 19); do git commit -q --allow-empty -m c\$i; done")
            // The first page sends a null cursor; a following page sends the historyCursor the
            // loader stored.
            fun page(more: Boolean) = GitHistoryLoader(store, more).invoke(vm.ask("git_history", args("query" to "",
                "author" to "", "reference" to "", "cursor" to (if (more) store.historyCursor.value else null), "limit" to 20L)).getOrThrow())
            page(false)
            // The cursor is stored as the string "20", the count of items returned so far.
            assertEquals("20", store.historyCursor.value)
            page(true)
            @Suppress("UNCHECKED_CAST")
            val items = store.gitHistory.value as List<WorkspaceGitHistoryItem>
            assertEquals(listOf("c19", "first"), listOf(items.first().subject, items.last().subject))
            // The commits are first, second, third and c1 to c19, which makes 22: a page of 20,
            // then the 2 left, with none repeated.
            assertEquals(22, items.size)
            // Newest first: c19 to c1 take indexes 0 to 18, so items[19] is "third".
            val detail = vm.ask("git_commit_detail", args("oid" to items[19].oid, "cursor" to null, "max_bytes" to 786432L)).getOrThrow()
            assertEquals("git_commit_detail", detail.kind)

            // J45: branches and checkout.
            sh(work.toFile(), "git branch feature")
            SessionResultHandler(store, 4).invoke(vm.ask("git_list_refs").getOrThrow())
            @Suppress("UNCHECKED_CAST")
            val refs = store.gitRefs.value as List<WorkspaceGitRef>
            // Only main is current; origin/main shows as a remote ref.
            assertEquals(listOf("feature:local:false", "main:local:true", "origin/main:remote:false"),
                refs.map { "${it.shortName}:${it.type}:${it.current}" })
            vm.ask("git_checkout", args("reference" to "feature")).getOrThrow()
            SessionResultHandler(store, 0).invoke(vm.ask("git_summary").getOrThrow())
            // After the checkout, the summary reports the new branch.
            assertEquals("feature", (store.branchInfo.value as WorkspaceGitSummary).branch)
        }
    }

    /** J39's error paths: a plain folder is "not a repository", a computer without git "git not installed". */
    @Test
    fun notARepositoryAndNoGit() {
        // A fresh temp folder has no .git, so git_summary fails.
        connected(Files.createTempDirectory("relaycat-plain"), "room-plain") { vm ->
            val failure = vm.ask("git_summary").exceptionOrNull() as WorkspaceWireError
            assertEquals(NotGitRepositoryState.INSTANCE, errors.WireErrors.toWorkspaceError(failure))
            // Pointing stubcli.git at a path that does not exist makes the next git request fail.
            System.setProperty("stubcli.git", "/nonexistent/git")
            try {
                val missing = vm.ask("git_status").exceptionOrNull() as WorkspaceWireError
                assertEquals(GitNotInstalledState.INSTANCE, errors.WireErrors.toWorkspaceError(missing))
            } finally {
                // Cleared in finally, so later requests in this JVM run real git even if the
                // assertion fails.
                System.clearProperty("stubcli.git")
            }
        }
    }
}
