package dev.sytevio.relaycat

import app.relay.RelaySessionViewModel
import app.relay.idleUntil
import app.relay.screenLines
import app.relay2.TerminalSemanticState
import app.workspace2.ArrayValue
import app.workspace2.MapValue
import app.workspace2.ShellShortcuts
import app.workspace2.StringValue
import app.workspace2.UIntValue
import app.workspace2.WorkspaceOperation
import app.workspace2.WorkspaceShellShortcut
import app.workspace2.WorkspaceTaggedValue
import java.nio.file.Files
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import util.AppUtils

/** J47-J48 from the app's start: a workspace shell is created, listed and closed, and its terminal stream runs typed commands. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WorkspaceShellJobsTest {
    @Before
    fun freshStatics() = ComposeTree.resetStaticsForNextTest()

    private fun screen(state: TerminalSemanticState?): List<String> = screenLines(state).map { it.trimEnd() }

    private fun RelaySessionViewModel.ask(op: String, args: MapValue? = null): WorkspaceTaggedValue {
        var answer: Result<*>? = null
        openWorkspace(WorkspaceOperation(op, args), "key-$op") { answer = it as Result<*> }
        assertTrue("no answer to $op", idleUntil(Duration.ofSeconds(15)) { answer != null })
        return answer!!.getOrThrow() as WorkspaceTaggedValue
    }

    @Test
    fun shellCreateTypeListClose() = withConnectedApp(Files.createTempDirectory("relaycat-shell"), "room-shell") { app, cli ->
        val vm = app.get().viewModel
        assertTrue(vm.stateFlow.value.workspaceTerminalAvailable)

        // J47: shell_create {cols: 80, rows: 24} gives the descriptor; the selected shell's stream starts.
        val created = vm.ask("shell_create", MapValue(listOf(kotlin.Pair("cols", UIntValue(80L)), kotlin.Pair("rows", UIntValue(24L)))))
        val shell = AppUtils.toShell((created.value as MapValue).findField("descriptor"))
        vm.onShellLoaded()
        assertTrue(idleUntil(Duration.ofSeconds(10)) { screen(vm.stateFlow.value.workspaceTerminalState).any { it.startsWith("$") } })

        // J48: typed bytes and a quick key (Enter) run a command whose output shows.
        vm.handleTerminalBytes("echo shell-ok".toByteArray())
        val enter = ShellShortcuts.SHORTCUTS.first { (it as WorkspaceShellShortcut).title == "Enter" } as WorkspaceShellShortcut
        vm.sendWorkspaceTerminalBytes(enter.value.toByteArray())
        assertTrue(screen(vm.stateFlow.value.workspaceTerminalState).toString(),
            idleUntil(Duration.ofSeconds(10)) { screen(vm.stateFlow.value.workspaceTerminalState).contains("shell-ok") })
        vm.resizeWorkspaceTerminal(60, 20)
        assertTrue(idleUntil(Duration.ofSeconds(10)) { vm.stateFlow.value.workspaceTerminalState?.cols == 60 })

        // shell_list lists it; shell_close ends it and the stream is dropped.
        val listed = AppUtils.toShellList(vm.ask("shell_list")).map { (it as app.workspace2.WorkspaceShellDescriptor).shellId }
        assertEquals(listOf(shell.shellId), listed)
        vm.ask("shell_close", MapValue(listOf(kotlin.Pair("shell_id", StringValue(shell.shellId)))))
        vm.onShellCleared()
        assertNull(vm.stateFlow.value.workspaceTerminalState)
        assertEquals(0, (vm.ask("shell_list").value as ArrayValue).values.size)
        assertTrue(cli.errors().toString(), cli.errors().isEmpty())
    }
}
