package app.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.relay2.Language
import app.terminal.RepoContentLambda

/**
 * Lazy list content of a project state; kind 24 is the git panel's body when the project folder is
 * no git repository: RepoContentLambda kind 16 (the git icon and the "not a Git repository" texts).
 */
class ProjectContent(val kind: Int, val language: Language) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val notRepository = RepoContentLambda(language, 16)
        scope.item { notRepository.invoke(this, currentComposer, 0) }
    }
}
