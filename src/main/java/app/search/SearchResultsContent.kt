/*
 * Turns a search_files reply into the Files list's results. It reads the reply's map, builds one
 * WorkspaceDirectoryEntry per entry, stores the list with its truncated flag in result, then sets
 * active and shown to true.
 */
package app.search

import androidx.compose.runtime.MutableState
import app.workspace2.MapValue
import app.workspace2.WorkspaceDirectoryEntry
import app.workspace2.WorkspaceTaggedValue
import util.AppUtils

/**
 * The reply to search_files ({query, entries: [like list_directory's], truncated}): the found
 * entries become the results (a SearchResult, truncated as the reply says), which the Files list then shows.
 */
class SearchResultsContent(
    private val result: MutableState<Any?>,
    private val active: MutableState<Any?>,
    private val shown: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(reply: Any?) {
        // A reply that is not a tagged map throws before any of the three states is written.
        val map = (reply as WorkspaceTaggedValue).value as? MapValue ?: throw IllegalStateException("Invalid search response")
        // A missing entries field counts as no results, so an empty list is still stored and
        // shown.
        val entries = (AppUtils.getListField("entries", map) ?: emptyList<Any>()).map { item ->
            val entry = item as? MapValue ?: throw IllegalStateException("Invalid search entry")
            // Name and path are required. is_directory and size fall back to false and 0, and a
            // missing modified time stays null rather than becoming zero.
            val name = AppUtils.getStringField("name", entry) ?: throw IllegalStateException("Missing name")
            val path = AppUtils.getStringField("path", entry) ?: throw IllegalStateException("Missing path")
            WorkspaceDirectoryEntry(
                name, path, AppUtils.getBooleanField("is_directory", entry) ?: false,
                AppUtils.getLongField("size", entry) ?: 0L,
                AppUtils.getLongField("modified_unix_seconds", entry)?.toULong(),
            )
        }
        // truncated is read from the outer map, not from an entry, and defaults to false.
        result.value = SearchResult(entries, AppUtils.getBooleanField("truncated", map) ?: false)
        active.value = true
        shown.value = true
    }
}
