@file:JvmMultifileClass
@file:JvmName("ComposeInterop")

package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

// Forwarders for the confirm card / shortcut sheet (DialogComposables, ComposeContentLambda, MessageText).

/** Text with a packed colour, a TextAlign value (0 = none) and the line height of lineHeightOf. */
@Composable
fun dlgText(text: String, modifier: Modifier?, color: Long, fontWeight: FontWeight?, textAlign: Int, lineHeightOf: TextStyle?, style: TextStyle?) {
    Text(
        text, modifier ?: Modifier, color = Color(color.toULong()), fontWeight = fontWeight,
        textAlign = if (textAlign == 0) null else TextAlign.values()[textAlign - 1],
        lineHeight = lineHeightOf?.lineHeight ?: TextUnit.Unspecified, style = style ?: LocalTextStyle.current,
    )
}

/** Text-button colours (container, content, disabled container, disabled content; packed, Unspecified = default). */
@Composable
fun dlgTextButtonColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long): ButtonColors =
    ButtonDefaults.textButtonColors().copy(
        Color(container.toULong()), Color(content.toULong()), Color(disabledContainer.toULong()), Color(disabledContent.toULong()))

/** A button's RowScope content that draws a (Composer, Int) content (the first commit's button-content lambdas). */
fun dlgRowContent(content: Function2<Composer, Int, Unit>): Function3<RowScope, Composer, Int, Unit> =
    { _, composer, _ -> content.invoke(composer, 0) }
