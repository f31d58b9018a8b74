package app.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.relay2.Language
import app.workspace2.NotGitRepositoryState

/**
 * Lazy list content of a project state; kind 24 is the git panel's body when the project folder is
 * no git repository: the "not a Git repository" text.
 */
class ProjectContent(val kind: Int, val language: Language) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            Text(
                NotGitRepositoryState.INSTANCE.describeError(language),
                Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
