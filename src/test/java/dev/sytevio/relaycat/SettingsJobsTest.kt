/*
 * Checks the settings dialog and what it saves: language, keep-screen-awake, connection timeout,
 * custom shortcuts and the About sheet, along with the pairing guide shown when no session is
 * saved. start opens a fresh MainActivity with no deep link. A setting counts as kept when a
 * second activity, opened after the first is closed, reads it back. settings() reads the view
 * model's current state, so values can be checked without going through the UI.
 */
package dev.sytevio.relaycat

import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import app.relay2.RelayCatShortcut
import app.terminal.SendInputAction
import app.terminal.ShellState
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/** J54-J57: the settings dialog from the content pane's Settings button; J59: its About sheet; J60: the pairing guide. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsJobsTest {
    @Before
    fun freshStatics() = ComposeTree.resetStaticsForNextTest()

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    private fun start(): ActivityController<MainActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { settle() }
    }

    private fun ActivityController<MainActivity>.texts() = ComposeTree.texts(get().window.decorView)

    private fun ActivityController<MainActivity>.tap(label: String) {
        assertTrue("no '$label' in ${texts()}", ComposeTree.tap(get().window.decorView, label))
        settle()
    }

    /**
     * Returns the whole view-model state; tests read its setting fields such as keepScreenAwake or
     * customShortcuts.
     */
    private fun ActivityController<MainActivity>.settings() = get().viewModel.stateFlow.value

    @Test
    fun languageChangesTheTextsAndIsKept() {
        start().use { app ->
            app.tap("Settings")
            // Choosing Simplified Chinese changes the texts at once, without restarting the
            // activity.
            app.tap("简体中文")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("设置", "语言", "保持屏幕常亮", "如何获取配对二维码")))
        }
        start().use { app ->
            assertTrue(app.texts().contains("如何获取配对二维码"))
            app.tap("设置")
            // Choosing the follow-system option brings back the device locale's English texts.
            app.tap("跟随系统") // the test's locale is English
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Settings", "How to get a pairing QR code")))
        }
    }

    @Test
    fun keepScreenAwakeSwitchIsSavedAndSetsTheWindowFlag() {
        start().use { app ->
            app.tap("Settings")
            // single() fails unless exactly one node in the dialog is toggleable, which makes it
            // the keep-awake switch.
            val switch = ComposeTree.nodes(app.get().window.decorView)
                .single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            // The switch has no text label, so its OnClick semantics action is called directly.
            switch.config[SemanticsActions.OnClick].action!!()
            settle()
            assertTrue(app.settings().keepScreenAwake)
            // FLAG_KEEP_SCREEN_ON is a bit in the window's flags, so it is checked with a mask.
            assertTrue("keep-screen-on flag", app.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        }
        start().use { app ->
            assertTrue(app.settings().keepScreenAwake)
            assertTrue(app.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
            // Turning the setting off through the view model clears the window flag as well.
            app.get().viewModel.setKeepScreenAwake(false)
            settle()
            assertEquals(0, app.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    @Test
    fun connectionTimeoutStepperStaysWithinItsRange() {
        start().use { app ->
            app.tap("Settings")
            // The timeout starts at 10 s.
            assertTrue(app.texts().contains("10 s"))
            app.tap("+") // the last "+": the timeout's (the font size's comes first)
            assertTrue(app.texts().toString(), app.texts().contains("11 s"))
            // 11 s minus nine steps would be 2 s. Reading 3 s shows the stepper stops at its lower
            // bound.
            repeat(9) { app.tap("-") }
            assertTrue("held at 3 s: ${app.texts()}", app.texts().contains("3 s"))
            assertEquals(3.0, app.settings().connectionTimeoutSeconds, 0.0)
        }
        // A new activity still reads 3 s, so the clamped value was saved.
        start().use { app -> assertEquals(3.0, app.settings().connectionTimeoutSeconds, 0.0) }
    }

    @Test
    fun pairingGuideShowsItsThreeStepsUntilASessionExists() {
        // No session is saved, so the guide and its three steps are shown.
        start().use { app ->
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf(
                "How to get a pairing QR code", "Download desktop app", "Start desktop app", "Scan to pair",
                "Visit https://downloads.example and download the CLI or GUI.",
            )))
        }
    }

    /** J58, the settings side: a new custom shortcut is saved (its text trimmed, Enter as "\r"), moved and removed. */
    @Test
    fun customShortcutIsSavedMovedAndRemoved() {
        start().use { app ->
            val vm = app.get().viewModel
            // sent counts calls of the callback, one for each shortcut actually saved.
            var sent = 0
            // Text that is only spaces saves nothing and does not call the callback.
            SendInputAction(vm, { sent++ }, mutableStateOf(""), mutableStateOf("   "), mutableStateOf(true)).invoke()
            assertEquals("blank text saves nothing", 0, sent)
            // " y " with true is saved as text "y\r" and title "y↵".
            SendInputAction(vm, { sent++ }, mutableStateOf(""), mutableStateOf(" y "), mutableStateOf(true)).invoke()
            // With false, "ls -la" is kept without Enter and keeps its own title "List".
            SendInputAction(vm, { sent++ }, mutableStateOf("List"), mutableStateOf("ls -la"), mutableStateOf(false)).invoke()
            assertEquals(2, sent)
            assertEquals(listOf(RelayCatShortcut("y↵", "y\r"), RelayCatShortcut("List", "ls -la")), app.settings().customShortcuts)
            ShellState(vm, 1, 0).invoke() // "List" one place up
            // "List" has moved from index 1 to 0.
            assertEquals(listOf("List", "y↵"), app.settings().customShortcuts.map { (it as RelayCatShortcut).title })
        }
        start().use { app ->
            assertEquals(listOf("List", "y↵"), app.settings().customShortcuts.map { (it as RelayCatShortcut).title })
            ShellState(app.get().viewModel, 0, 2).invoke() // remove "List"
        }
        // After the removal, only "y↵" is left in a new activity.
        start().use { app -> assertEquals(listOf(RelayCatShortcut("y↵", "y\r")), app.settings().customShortcuts) }
    }

    @Test
    fun aboutSheetListsItsSectionsAndExpandsThem() {
        start().use { app ->
            app.tap("Settings")
            app.tap("About")
            assertTrue(app.texts().toString(), app.texts().containsAll(listOf("RelayCat", "Version 0.1.8", "What RelayCat does", "Install the desktop app", "How it works")))
            assertTrue("the first section starts open", app.texts().contains("Your terminal on the phone"))
            assertFalse(app.texts().contains("End-to-end encrypted"))
            // Tapping a section's heading expands it and shows its body text.
            app.tap("How it works")
            assertTrue(app.texts().toString(), app.texts().contains("End-to-end encrypted"))
        }
    }

    /** J58 from the settings: Shortcuts, "+", a text with Enter, Add: the list and the terminal's keys row show it. */
    @Test
    fun newShortcutFromTheSettingsShowsInTheListAndTheKeysRow() {
        val key = java.util.Base64.getUrlEncoder().withoutPadding()
        // The link pairs a session, so the terminal and its keys row are on screen for the final
        // count.
        val link = "relaycat://pair?relay=ws%3A%2F%2F127.0.0.1%3A9000&room=r1&pubkey=" + key.encodeToString(ByteArray(32) { 7 }) +
            "&token=" + key.encodeToString(ByteArray(16) { 9 }) + "&kind=build"
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setAction(Intent.ACTION_VIEW).setData(android.net.Uri.parse(link))
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { app ->
            settle()
            val root = app.get().window.decorView
            app.tap("Settings")
            app.tap("Shortcuts")
            assertTrue(app.texts().toString(), app.texts().contains("No custom shortcuts"))
            // The sheet's "+" (an icon button on the header row, left of Done).
            val nodes = ComposeTree.nodes(root)
            // The sheet's Done button is the last node whose text is "Done".
            val done = nodes.last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Done" } }
            // The "+" is taken as the last clickable node with no text of its own or in its
            // children, whose center lies within 20 px vertically of Done's, that is, an icon
            // button on the same header row.
            val add = nodes.last { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text) == null &&
                    n.children.none { it.config.getOrNull(SemanticsProperties.Text) != null } &&
                    kotlin.math.abs(n.boundsInWindow.center.y - done.boundsInWindow.center.y) < 20f
            }
            add.config[SemanticsActions.OnClick].action!!()
            settle()
            assertTrue(app.texts().toString(), app.texts().contains("New Shortcut"))
            // Only "y" is typed, and the saved shortcut below gets Enter appended.
            assertTrue(ComposeTree.type(root, "y"))
            settle()
            app.tap("Add")
            assertFalse(app.texts().contains("New Shortcut"))
            assertEquals(listOf(RelayCatShortcut("y↵", "y\r")), app.settings().customShortcuts)
            // At least two: one in the shortcut list and one in the terminal's keys row.
            assertTrue("list and keys row: ${app.texts()}", app.texts().count { it == "y↵" } >= 2)
        }
    }
}
