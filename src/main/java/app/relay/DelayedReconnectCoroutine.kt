/*
 * Suspends until awaitConnection returns for this session id and delay.
 */
package app.relay

import java.util.UUID

internal suspend fun RelaySessionViewModel.runDelayedReconnect(id: UUID, delayMs: Long) {
    awaitConnection(id, delayMs)
}
