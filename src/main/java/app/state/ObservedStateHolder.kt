/*
 * Exposes one value as Compose State and reports it once to the callback after a pass over the
 * font sources. The value always reads through the mutable state seeded with body. The finally
 * block in intercept runs even if that pass throws or the coroutine is cancelled, so intercepted
 * is cleared and the callback fires either way.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package app.state

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class ObservedStateHolder(
    val sources: List<androidx.compose.ui.text.font.Font>,
    body: Any?,
    val options: androidx.compose.ui.text.font.TypefaceRequest,
    owner: androidx.compose.ui.text.font.AsyncTypefaceCache,
    val callback: (androidx.compose.ui.text.font.TypefaceResult.Immutable) -> Unit,
    spec: androidx.compose.ui.text.font.PlatformFontLoader,
) : State<Any?> {
    val plugin = mutableStateOf(body)
    var intercepted = true

    suspend fun intercept() {
        try {
            // Only checks that every source is present
            for (index in 0 until sources.size) {
                sources[index].javaClass
            }
        } finally {
            // Read before the callback so the result carries whether the coroutine was still
            // active when the pass ended.
            val active = coroutineContext.isActive
            intercepted = false
            callback(androidx.compose.ui.text.font.TypefaceResult.Immutable(plugin.value, active))
        }
    }

    override val value: Any?
        get() = plugin.value

}
