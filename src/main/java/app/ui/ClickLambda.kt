package app.ui

import android.content.Context
import android.webkit.WebView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.terminal.ContentInput
import app.workspace.ExternalLinkBlocker

/**
 * Kind 19: the popup marker under a breadcrumb (ActionsLambda variant 0): a triangle pointing up,
 * in the popup's container colour. Kind 23: the SVG preview's WebView factory
 * (ChatComposables.renderWebView): no JavaScript, and ExternalLinkBlocker lets only data: and
 * about: loads through.
 */
class ClickLambda(private val kind: Int, private val captured: Any) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        19 -> with(input as DrawScope) {
            val marker = Path()
            marker.moveTo(size.width / 2, 0f)
            marker.lineTo(size.width, size.height)
            marker.lineTo(0f, size.height)
            marker.close()
            drawPath(marker, Color((captured as ContentInput).containerColor.toULong()))
        }
        23 -> WebView(input as? Context ?: captured as Context).apply {
            settings.javaScriptEnabled = false
            webViewClient = ExternalLinkBlocker()
        }
        else -> throw IllegalArgumentException("ClickLambda kind $kind")
    }
}
