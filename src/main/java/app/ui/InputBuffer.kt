package app.ui

import app.relay2.ByteSource
import app.relay2.TextDiffSource

/**
 * The command field's text as the remote prompt is to hold it (live input sync, J25). [text] is
 * the text the prompt holds once [chunks] are sent; each change of text adds the edit that turns
 * the old text into the new one (TextDiffSource: a DEL per removed char, then the new tail,
 * bracketed as a paste when multiline). The view model sends the chunks (syncLiveInput) and the
 * command submit takes what is left, followed by CR (CommandInputActions mode 0).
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

    /** prefix followed by the bytes of the queued edits, in order. The edits stay queued. */
    fun collect(prefix: ByteArray): ByteArray {
        var bytes = prefix
        for (chunk in chunks) {
            bytes += chunk.toBytes()
        }
        return bytes
    }
}
