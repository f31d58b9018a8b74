/*
 * Turns a value into a Compose Color, reading an Int as packed ARGB and false as Unspecified.
 */
package app.ui.compose

object IntToTimeMapper : (Any?) -> androidx.compose.ui.graphics.Color {
    override fun invoke(o: Any?): androidx.compose.ui.graphics.Color {
        // Only Boolean false is checked; null or other non-Int values reach the cast and throw.
        if (o != false) {
            return androidx.compose.ui.graphics.Color(o as Int)
        } else {
            return androidx.compose.ui.graphics.Color(androidx.compose.ui.graphics.Color.Unspecified.value)
        }
    }
}
