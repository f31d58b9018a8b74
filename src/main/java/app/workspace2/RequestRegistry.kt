/*
 * Sends workspace operations through the client and suspends until the deferred registered under a
 * random request id is completed or 30 seconds pass. Each request is entered in sessions before
 * sending and removed in finally, so the map holds only requests still in flight. Cancellation,
 * timeout or closeAll also sends a cancel for that request to the client.
 */
package app.workspace2

import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class RequestRegistry(val client: transport.WorkspaceClient) {
    val sessions = LinkedHashMap<String, PendingWorkspaceEvent>()

    suspend fun request(
        projectId: String,
        type: WorkspaceOperation,
        idempotencyKey: String?,
    ): WorkspaceTaggedValue {
        val requestId = UUID.randomUUID().toString()
        val deferred = CompletableDeferred<WorkspaceTaggedValue>()
        sessions[requestId] = PendingWorkspaceEvent(projectId, deferred)
        try {
            client.send(
                protocol.WorkspaceRequestPayload(
                    WorkspaceRequestEnvelope(
                        requestId,
                        projectId,
                        System.currentTimeMillis() + 30000L,
                        idempotencyKey,
                        type,
                    ),
                ),
            )
            // A timeout raises TimeoutCancellationException, a CancellationException, so it also
            // reaches the catch block and triggers the remote cancel.
            return withTimeout(30000L) { deferred.await() }
        } catch (e: CancellationException) {
            // The request was still registered when it got cancelled
            if (sessions.remove(requestId) != null) {
                // Failures of the cancel call are swallowed so the original cancellation is what
                // propagates.
                runCatching {
                    // NonCancellable lets the cancel call suspend and complete even though the
                    // calling coroutine is already cancelled.
                    withContext(NonCancellable) {
                        client.cancel(projectId, requestId)
                    }
                }
            }
            throw e
        } finally {
            // Also covers success and non-cancellation failures, such as an exception from send.
            sessions.remove(requestId)
        }
    }

    fun closeAll() {
        // A copy: each failed request leaves sessions as it fails.
        sessions.values.toList().forEach { session ->
            session.deferred.cancel()
        }
    }
}
