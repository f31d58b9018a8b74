package app.search

import app.workspace2.WorkspaceDirectoryEntry

/** The found entries of a search_files reply; truncated when the CLI stopped at the request's limit. */
class SearchResult(entries: List<WorkspaceDirectoryEntry>, val truncated: Boolean) : List<WorkspaceDirectoryEntry> by entries
