package app.ui

import app.relay2.ByteArraySource
import app.relay2.ByteSource
import app.relay2.TextDiffSource

/**
 * The command field's text as the remote prompt is to hold it (live input sync). [text] is
 * the text the prompt holds once [chunks] are sent; each change of text adds the edit that turns
 * the old text into the new one (TextDiffSource: a DEL per removed char, then the new tail,
 * bracketed as a paste when multiline), and a shortcut key that could not be sent is queued after
 * them. The view model sends the chunks (syncLiveInput) and the command submit takes what is left,
 * followed by CR (CommandInputActions mode 0).
 */
class InputBuffer {
    @JvmField
    var text: String = ""

    @JvmField
    val chunks: ArrayList<ByteSource> = ArrayList()

    /** Takes a new text: the edit from the current text is queued. An equal text changes nothing. */
    fun setText(newText: String, multiline: Boolean) {
        if (newText == text) {
            return
        }
        chunks.add(TextDiffSource(text, newText, multiline))
        text = newText
    }

    /** The bytes of the queued edits, in order, followed by tail. The edits stay queued. */
    fun collect(tail: ByteArray): ByteArray {
        var bytes = ByteArray(0)
        for (chunk in chunks) {
            bytes += chunk.toBytes()
        }
        return bytes + tail
    }

    /** Queues raw bytes (a shortcut key that could not be sent) after the edits; false when there are none. */
    fun append(bytes: ByteArray): Boolean {
        if (bytes.isEmpty()) {
            return false
        }
        chunks.add(ByteArraySource(bytes))
        return true
    }
}
