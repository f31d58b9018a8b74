package dev.sytevio.relaycat

import androidx.compose.runtime.mutableStateOf
import app.relay.RelaySessionViewModel
import app.relay.idleUntil
import app.search.SearchResultsContent
import app.workspace.DirectoryListingLoader
import app.workspace2.ListingSource
import app.workspace2.MapValue
import app.workspace2.StringValue
import app.workspace2.UIntValue
import app.workspace2.WorkspaceDirectoryEntry
import app.workspace2.WorkspaceOperation
import app.workspace2.WorkspaceTaggedValue
import app.workspace2.WorkspaceTextFindState
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import util.AppUtils

/**
 * J33-J37 from the app's start against the stand-in CLI answering from a real folder: the Files requests go through the
 * view model (openWorkspace, the arguments the Files tab sends) into the session's store through the tab's reply handlers.
 * WorkspaceOverlayJobsTest runs the same jobs through the overlay; this one checks the rules under them (paging, every preview kind).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WorkspaceFilesJobsTest {
    @Before
    fun freshStatics() = ComposeTree.resetStaticsForNextTest()

    /** A project folder: 120 files in `many/`, a source file, a PNG, a SQLite database, a zip, a binary, a large file. */
    private fun project(): Path {
        val root = Files.createTempDirectory("relaycat-files")
        Files.createDirectories(root.resolve("many"))
        for (i in 0 until 120) Files.writeString(root.resolve("many/f%03d.txt".format(i)), "line $i\n")
        Files.writeString(root.resolve("main.kt"), "fun main() = println(\"needle\")\n")
        Files.write(root.resolve("pixel.png"), byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        java.sql.DriverManager.getConnection("jdbc:sqlite:${root.resolve("app.db")}").use {
            it.createStatement().execute("CREATE TABLE notes (id INTEGER PRIMARY KEY, body TEXT NOT NULL)")
        }
        ZipOutputStream(Files.newOutputStream(root.resolve("bundle.zip"))).use { it.putNextEntry(ZipEntry("a.txt")); it.write(1) }
        Files.write(root.resolve("blob.bin"), byteArrayOf(0, 1, 2, 0))
        Files.write(root.resolve("huge.log"), ByteArray(3 shl 20) { 'x'.code.toByte() })
        Files.writeString(root.resolve("README.md"), "# Title\n\nSome *text*.\n\n- item\n\n```kotlin\nval x = 1\n```\n")
        return root
    }

    private fun <T> connected(folder: Path, body: (RelaySessionViewModel) -> T): T =
        withConnectedApp(folder, "room-files") { app, _ -> body(app.get().viewModel) }

    private fun RelaySessionViewModel.ask(op: String, vararg args: Pair<String, Any>): WorkspaceTaggedValue {
        var answer: Result<*>? = null
        val map = MapValue(args.map { kotlin.Pair(it.first, if (it.second is String) StringValue(it.second as String) else UIntValue(it.second as Long)) })
        openWorkspace(WorkspaceOperation(op, map), null) { answer = it as Result<*> }
        assertTrue("no answer to $op", idleUntil(Duration.ofSeconds(15)) { answer != null })
        return answer!!.getOrThrow() as WorkspaceTaggedValue
    }

    @Test
    fun filesTabJobs() = connected(project()) { vm ->
        // J33: the Files tool opens on the connected session, whose store the tab reads.
        vm.selectWorkspaceTool(ListingSource.FILES)
        assertEquals(ListingSource.FILES, vm.stateFlow.value.selectedWorkspaceTool)
        val store = vm.sessionFor(vm.stateFlow.value.activeSessionId!!)

        // J34: a folder lists 100 entries a page; the next page appends the rest.
        DirectoryListingLoader(false, "many", store).invoke(vm.ask("list_directory", "path" to "many", "offset" to 0L, "limit" to 100L))
        assertEquals(100, (store.directoryEntries.value as List<*>).size)
        val next = (store.directoryNextOffset.value as UShort).toLong()
        DirectoryListingLoader(true, "many", store).invoke(vm.ask("list_directory", "path" to "many", "offset" to next, "limit" to 100L))
        val names = (store.directoryEntries.value as List<*>).map { (it as WorkspaceDirectoryEntry).name }
        assertEquals(listOf(120, "f000.txt", "f119.txt"), listOf(names.size, names.first(), names.last()))
        assertEquals(null, store.directoryNextOffset.value)

        // J35: a search finds the file by name.
        val results = mutableStateOf<Any?>(null)
        SearchResultsContent(results, mutableStateOf(false), mutableStateOf(false))
            .invoke(vm.ask("search_files", "query" to "main", "limit" to 100L))
        assertEquals(listOf("main.kt"), (results.value as List<*>).map { (it as WorkspaceDirectoryEntry).path })

        // J36: the preview kinds of read_file.
        fun kind(path: String) = AppUtils.getStringField("kind", vm.ask("read_file", "path" to path).value as MapValue)
        assertEquals(listOf("text", "image", "database", "archive", "binary", "too_large"),
            listOf("main.kt", "pixel.png", "app.db", "bundle.zip", "blob.bin", "huge.log").map(::kind))

        // J36 text kinds (J63 markdown): highlighted source and markdown blocks (the structured views: WorkspaceOverlayJobsTest).
        fun text(path: String) = AppUtils.getStringField("content", vm.ask("read_file", "path" to path).value as MapValue)!!
        @Suppress("UNCHECKED_CAST")
        val source = kotlinx.coroutines.runBlocking {
            (app.workspace.FileHighlightLoader(text("main.kt"), "main.kt", null, 1) as suspend (kotlinx.coroutines.CoroutineScope) -> Any?)(this)
        } as app.workspace2.SourcePreview
        assertTrue(source.usesSyntaxHighlighting)
        assertEquals(listOf("HeadingBlock", "Paragraph", "UnorderedItem", "CodeBlock"),
            app.util.CoreUtils.parseMarkdown(text("README.md")).blocks.map { it!!::class.java.simpleName })

        // J37: find in the previewed text (the find field, BranchingLambda kind 8) selects the first match; next / previous wrap.
        val text = AppUtils.getStringField("content", vm.ask("read_file", "path" to "main.kt").value as MapValue)!!
        val query = mutableStateOf<Any?>("")
        val find = mutableStateOf<Any?>(AppUtils.findMatches(text, ""))
        app.ui.BranchingLambda(kotlinx.coroutines.MainScope(), query, text, find, 8).invoke("n")
        assertTrue(idleUntil(Duration.ofSeconds(5)) { (find.value as WorkspaceTextFindState).matches.size == 5 })
        fun step(kind: Int) = app.terminal.ValueUpdater(find, kind).invoke().let { (find.value as WorkspaceTextFindState).selectedIndex }
        assertEquals(listOf(1, 2, 1, 0, 4), listOf(step(18), step(18), step(17), step(17), step(17)))
    }
}
