package app.ui.compose

import app.workspace2.WorkspaceMarkdownDocument

/**
 * kind picks the branch: the app's keys and labels (3, 6, 7, 9-13, 20, 21; 8 and 16 are no-ops) and
 * library lambdas the shrinker merged in (14, 17 the LazyListState saver's restore, 19). The other
 * library kinds (0-2, 4, 5, 15, 18 and the default) are left out: their classes are private or not
 * identified (see the README). Any other value falls to the last branch (21).
 */
class SwitchMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            3 -> {
                val it = o as app.relay2.RelayCatSession
                return it.id
            }
            6 -> {
                val it = o as app.workspace2.WorkspaceDirectoryEntry
                return it.path
            }
            7 -> {
                val it = o as app.workspace2.WorkspaceGitChange
                // Two spaces separate status from path.
                return "${it.status.uppercase()}  ${it.path}"
            }
            8 -> {
                o as Throwable
                return Unit
            }
            9 -> {
                return (o as app.workspace2.WorkspaceGitRef).name
            }
            10 -> {
                // The prefix keeps staged and unstaged keys for one path distinct.
                return "staged:${(o as app.workspace2.WorkspaceGitChange).path}"
            }
            11 -> {
                return "unstaged:${(o as app.workspace2.WorkspaceGitChange).path}"
            }
            12 -> {
                return (o as app.workspace2.WorkspaceGitHistoryItem).oid
            }
            13 -> {
                val last = (o as List<app.workspace2.WorkspaceSourceLine>).lastOrNull()
                return last?.number ?: 0
            }
            14 -> {
                o as androidx.compose.ui.layout.Placeable.PlacementScope?
                return Unit
            }
            16 -> {
                o as Int
                return null
            }
            17 -> {
                val l = o as List<*>
                return androidx.compose.foundation.lazy.LazyListState(l[0] as Int, l[1] as Int)
            }
            20 -> {
                val request = o as org.commonmark.node.Node
                // Reads the value; the result is unused.
                WorkspaceMarkdownDocument.blockPlugins
                return app.util.CoreUtils.getNodeText(request)
            }
            19 -> {
                o!!
                // Always fails the cast.
                throw ClassCastException()
            }
            else -> {
                // 21
                return (o as app.workspace2.SourceSegment).text
            }
        }
    }

    /**
     * Fixes kind at 19, so every invoke throws.
     */
    constructor(value: androidx.compose.ui.unit.Dp) : this(19)
}
