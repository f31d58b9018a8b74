package app.workspace2

/** The pull-to-refresh indicator's state while the refresh runs. */
object LoadingRefreshState : RefreshState

/** The pull-to-refresh indicator's state when nothing is pulled or loading. */
object RefreshIdle : RefreshState
