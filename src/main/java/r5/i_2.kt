package r5

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.relay2.Language

/** The archive preview's footer item when more entries exist than shown (kind 17, the first commit's shrunk name). */
class i_2(private val language: Language, @Suppress("UNUSED_PARAMETER") kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.() -> Unit = {
        Text(
            language.pick("More entries are not shown.", "\u66f4\u591a\u6761\u76ee\u672a\u663e\u793a\u3002"),
            Modifier.padding(12.dp),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        (content as Function3<LazyItemScope, Composer, Int, Unit>).invoke(scope, composer, changed)
}
