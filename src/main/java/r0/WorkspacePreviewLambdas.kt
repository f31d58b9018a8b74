package r0

import android.webkit.WebView
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

/**
 * The image preview's tap handler (kind 2): a pointer-input block
 * that calls onSave on a tap.
 */
class PreviewTapHandler(private val onSave: () -> Unit, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Function2<PointerInputScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: PointerInputScope, continuation: Continuation<Unit>): Any? {
        val block: suspend PointerInputScope.() -> Unit = { detectTapGestures(onTap = { onSave() }) }
        @Suppress("UNCHECKED_CAST")
        return (block as Function2<PointerInputScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
    }
}

/**
 * The SVG preview's WebView update (kind 5): loads the markup as a
 * page of its own (ExternalLinkBlocker keeps it from loading anything else).
 */
class SvgPageLoader(@Suppress("UNUSED_PARAMETER") kind: Int, private val markup: String) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        (view as WebView).loadDataWithBaseURL(null, markup, "image/svg+xml", "utf-8", null)
    }
}
