package app.ui

import android.content.Context
import android.webkit.WebView
import app.workspace.ExternalLinkBlocker

/**
 * Kind 23: the SVG preview's WebView factory (ChatComposables.renderWebView): no JavaScript, and
 * ExternalLinkBlocker lets only data: and about: loads through. Other kinds: the callers that need
 * them add them here.
 */
class ClickLambda(private val kind: Int, private val context: Context) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        23 -> WebView(input as? Context ?: context).apply {
            settings.javaScriptEnabled = false
            webViewClient = ExternalLinkBlocker()
        }
        else -> throw IllegalArgumentException("ClickLambda kind $kind")
    }
}
