package app.workspace

import kotlin.coroutines.Continuation

/** A suspend block (LaunchedEffect, produceState) as a class the Java composables construct. */
abstract class SuspendBlock<R> : Function2<R, Continuation<Unit>, Any?> {
    protected abstract suspend fun R.body()

    override fun invoke(receiver: R, continuation: Continuation<Unit>): Any? {
        val block: suspend R.() -> Unit = { body() }
        @Suppress("UNCHECKED_CAST")
        return (block as Function2<R, Continuation<Unit>, Any?>).invoke(receiver, continuation)
    }
}
