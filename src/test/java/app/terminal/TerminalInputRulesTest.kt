/*
 * Robolectric tests of two input paths. CommandInputActions, invoked on a text field's contents,
 * records a dangerousCommandConfirmation in the view model's state when the command matches a
 * pattern; the confirmation holds the pattern's name and the bytes held back.
 * f1.TerminalKeyHandler turns Android key-down events into the bytes passed to its callback.
 */
package app.terminal

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import android.view.KeyEvent
import app.relay.RelaySessionViewModel
import app.relay.copy
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules under J26/J27: which commands wait for confirmation, and the bytes of the terminal's keys. */
@RunWith(RobolectricTestRunner::class)
class TerminalInputRulesTest {
    /**
     * A scope whose default action does nothing, so invoking the action runs only
     * CommandInputActions' own logic.
     */
    private object Scope : KeyboardActionScope {
        override fun defaultKeyboardAction(imeAction: ImeAction) {}
    }

    @Test
    fun dangerousCommandPatterns() {
        val vm = RelaySessionViewModel(RuntimeEnvironment.getApplication())
        // The previous confirmation is cleared first, so null means this command was not flagged
        // rather than a leftover from the last one.
        fun flagged(command: String): String? {
            vm.stateFlow.update { it.copy(dangerousCommandConfirmation = null) }
            CommandInputActions(vm, mutableStateOf(TextFieldValue(command)), 0).invoke(Scope)
            return vm.stateFlow.value.dangerousCommandConfirmation?.matchedPattern
        }
        assertEquals("fork bomb", flagged(":(){ :|:& };:"))
        // A sudo prefix, a /bin path, and separate -r with an upper-case -F still match; "rm -r
        // build" without force does not.
        assertEquals("rm -rf", flagged("sudo /bin/rm -r -F /"))
        assertNull(flagged("rm -r build"))
        assertEquals("chmod -R", flagged("chmod -R 0777 /srv"))
        // chmod without -R passes, and reboot as an argument to echo passes, while "reboot" on its
        // own is held further down.
        assertNull(flagged("chmod 777 x"))
        assertEquals("mkfs", flagged("mkfs.ext4 /dev/sdb1"))
        assertEquals("raw disk write", flagged("dd if=x of=/dev/sda"))
        assertNull(flagged("echo reboot"))
        // A held command keeps its bytes: the field's unsent edits (here the whole text) and CR.
        val held = RelaySessionViewModel(RuntimeEnvironment.getApplication())
        CommandInputActions(held, mutableStateOf(TextFieldValue("reboot")), 0).invoke(Scope)
        assertEquals("reboot\r", String(held.stateFlow.value.dangerousCommandConfirmation!!.bytes))
    }

    @Test
    fun keyBytes() {
        var sent = ""
        // The callback keeps the last bytes as text; press clears them first, so a key that sends
        // nothing returns "".
        val handler = f1.TerminalKeyHandler(1) { sent = String(it) }
        fun press(code: Int, meta: Int = 0): String {
            sent = ""
            // Wraps a platform key-down event with the given code and meta state in Compose's
            // KeyEvent.
            handler.invoke(androidx.compose.ui.input.key.KeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0, meta)))
            return sent
        }
        // Arrows give CSI A and CSI D, Escape gives ESC, backspace gives DEL (0x7f), forward
        // delete gives CSI 3 ~, and Ctrl+D gives 0x04, D being the fourth letter.
        assertEquals("\u001b[A", press(KeyEvent.KEYCODE_DPAD_UP))
        assertEquals("\u001b[D", press(KeyEvent.KEYCODE_DPAD_LEFT))
        assertEquals("\u001b", press(KeyEvent.KEYCODE_ESCAPE))
        assertEquals("\u007f", press(KeyEvent.KEYCODE_DEL))
        assertEquals("\u001b[3~", press(KeyEvent.KEYCODE_FORWARD_DEL))
        assertEquals("\u0004", press(KeyEvent.KEYCODE_D, KeyEvent.META_CTRL_ON))
    }
}
