@file:JvmMultifileClass
@file:JvmName("ComposeInterop")

package app.compose

/** A boxed kotlin.ULong (Java cannot call ULong's box-impl). */
fun boxULong(value: Long): Any = value.toULong()
