package app.state

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class ObservedStateHolder(
    val sources: List<Source>,
    body: Any?,
    val options: Options,
    owner: model.Owner,
    val callback: (Outcome) -> Unit,
    spec: Spec,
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
            // Read before anything else; the finally block reports to the callback even when a
            // source lookup throws.
            val active = coroutineContext.isActive
            intercepted = false
            callback(Outcome(plugin.value, active))
        }
    }

    override val value: Any?
        get() = plugin.value

}
