package a3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.relay2.Language
import app.workspace2.WorkspaceArchivePreview

/** The archive preview's header item (kind 6, the first commit's shrunk name): the format and the number of entries. */
class a_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val archive: WorkspaceArchivePreview, private val language: Language) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.() -> Unit = {
        Text(
            "${archive.format.uppercase()} \u00b7 " + language.pick("${archive.entries.size} entries", "${archive.entries.size} \u4e2a\u6761\u76ee"),
            Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        (content as Function3<LazyItemScope, Composer, Int, Unit>).invoke(scope, composer, changed)
}
