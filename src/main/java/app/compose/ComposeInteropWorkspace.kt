@file:JvmMultifileClass
@file:JvmName("ComposeInterop")

package app.compose

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * material3 OutlinedTextField (the first commit's r0.e2_2.a) in the form the commit bar calls it:
 * value, onValueChange, modifier, placeholder, maxLines, minLines; the rest at defaults (the call's
 * default mask leaves its `false` argument, enabled, at its default).
 */
@Composable
fun wsOutlinedTextField(
    value: String, onValueChange: (String) -> Unit, modifier: Modifier,
    placeholder: ComposableLambda?, maxLines: Int, minLines: Int,
) {
    OutlinedTextField(value, onValueChange, modifier, placeholder = placeholder?.let { p -> @Composable { p.invoke(currentComposer, 0) } }, maxLines = maxLines, minLines = minLines)
}
