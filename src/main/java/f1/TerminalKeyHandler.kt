package f1

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.utf16CodePoint

/**
 * The terminal's hardware-key handler (kind 1): a key press becomes the bytes a terminal expects
 * (Enter CR, Backspace DEL, Tab, Esc, arrows ESC [ A-D, Ctrl+letter the control code, other keys
 * their character) and goes to onInputBytes. Key shortcuts come later.
 */
class TerminalKeyHandler(
    private val kind: Int,
    private val onInputBytes: (ByteArray) -> Unit,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.type != KeyEventType.KeyDown) return false
        val bytes: ByteArray? = when (event.key) {
            Key.Enter, Key.NumPadEnter -> byteArrayOf(13)
            Key.Backspace -> byteArrayOf(0x7f)
            Key.Tab -> byteArrayOf(9)
            Key.Escape -> byteArrayOf(27)
            Key.DirectionUp -> "\u001b[A".toByteArray()
            Key.DirectionDown -> "\u001b[B".toByteArray()
            Key.DirectionRight -> "\u001b[C".toByteArray()
            Key.DirectionLeft -> "\u001b[D".toByteArray()
            Key.Delete -> "\u001b[3~".toByteArray()
            else -> {
                // Ctrl+letter by the key (the character of a Ctrl chord is not the letter's).
                val letter = event.key.nativeKeyCode - android.view.KeyEvent.KEYCODE_A
                val code = event.utf16CodePoint
                when {
                    event.isCtrlPressed && letter in 0..25 -> byteArrayOf((letter + 1).toByte())
                    code > 0 -> String(Character.toChars(code)).toByteArray()
                    else -> null
                }
            }
        }
        if (bytes == null) return false
        onInputBytes(bytes)
        return true
    }
}
