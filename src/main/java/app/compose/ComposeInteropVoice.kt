@file:JvmMultifileClass
@file:JvmName("ComposeInterop")

package app.compose

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

// Forwarders for Java callers of TextFieldValue members whose JVM names are mangled (TextRange is a value class).

/** The selection, boxed (compare with equals). */
fun selectionOf(value: TextFieldValue): Any = value.selection

/** The composition range, boxed, or null. */
fun compositionOf(value: TextFieldValue): Any? = value.composition

/** A value holding [text] with the selection [packedSelection] (a packed TextRange, as TextRangeKt.TextRange returns). */
fun textFieldValue(text: String, packedSelection: Long): TextFieldValue =
    TextFieldValue(text, TextRange(packedSelection.ushr(32).toInt(), packedSelection.toInt()))
