@file:JvmMultifileClass
@file:JvmName("ComposeInterop")

package app.compose

import androidx.compose.ui.graphics.Color

// bundled: forwarders for the bundled library code (Java cannot box a value class)
fun boxColor(value: Long): Any = Color(value.toULong())
