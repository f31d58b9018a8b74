package app.relay2

/**
 * Sync state of a session that holds no terminal state yet: it waits for its first snapshot
 * (the snapshot request is resent with RejectReason.RECONNECT).
 */
object NoSyncState : Readable {
    override fun isWaiting(): Boolean = true

    override fun toString(): String = "NoSyncState"
}
