/*
 * Tracks one workspace shell terminal: the outbound input sequencer, the last applied semantic
 * snapshot and its size. decodeMessages pushes local bytes through the sequencer and turns the
 * queued payloads into wire messages; toStateMessage reports the current position for resuming.
 * connect applies an incremental patch to the held snapshot, while resync replaces it with a full
 * snapshot. Both do that work on the IO dispatcher and drop the result if isCurrent() is false
 * once it finishes. pendingInput must be assigned before any method that reads it.
 */
package app.workspace2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkspaceTerminalSession {
    lateinit var pendingInput: app.relay2.TerminalV2OutboundSequencer
    var snapshot: app.relay2.TerminalSemanticState? = null
    var cols: Int = 0
    var rows: Int = 0
    /**
     * Only resync changes this flag here, clearing it when a snapshot is adopted.
     */
    var pending: Boolean = false

    fun decodeMessages(bytes: ByteArray): List<protocol.TerminalStream> {
        // A null result means nothing is ready to send; the sequencer is then left as it was.
        val input = pendingInput.enqueueInput(bytes) ?: return emptyList()
        // The sequencer is replaced by its successor, so the next call continues from the advanced
        // input counters.
        pendingInput = input.next
        return input.messages.map { toWireMessage(it) }
    }

    /**
     * With no snapshot held, the run id and snapshot id are null and stateSeq is 0, which tells
     * the peer no state is present.
     */
    fun toStateMessage(): protocol.TerminalStream {
        return protocol.TerminalStream(
            "workspace_shell",
            protocol.Resume(
                protocol.ResumeV2(
                    snapshot?.terminalRunId,
                    snapshot?.stateSeq ?: 0L,
                    snapshot?.snapshotId?.toULong(),
                    pendingInput.inputStreamId,
                    pendingInput.lastInputAck,
                ),
            ),
        )
    }

    suspend fun connect(
        request: protocol.TerminalPatch,
        isCurrent: () -> Boolean,
    ): List<protocol.TerminalStream> {
        // A patch needs a base state, so without one the peer is asked for a full snapshot with
        // reason RECONNECT and the current cols and rows.
        val current = snapshot
            ?: return listOf(
                protocol.TerminalStream(
                    "workspace_shell",
                    protocol.RequestSnapshot(request.terminalRunId, protocol.RejectReason.RECONNECT, cols, rows),
                ),
            )
        // The patch is applied to the snapshot captured before suspending, not to whatever the
        // field holds afterwards.
        val result = withContext(Dispatchers.IO) { current.apply(request) }
        // A superseded session neither stores the new state nor acknowledges it.
        if (!isCurrent()) {
            return emptyList()
        }
        // A rejected patch leaves the stored state untouched and requests a full snapshot carrying
        // the rejection reason; any other result type throws.
        return when (result) {
            is app.relay2.AppliedState -> {
                val restored = result.state
                snapshot = restored
                cols = restored.cols
                rows = restored.rows
                listOf(
                    protocol.TerminalStream(
                        "workspace_shell",
                        protocol.RenderAck(restored.terminalRunId, restored.snapshotId, restored.stateSeq),
                    ),
                )
            }

            is app.relay2.RejectedPatch -> listOf(
                protocol.TerminalStream(
                    "workspace_shell",
                    protocol.RequestSnapshot(request.terminalRunId, result.reason, cols, rows),
                ),
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun resync(
        message: protocol.TerminalSnapshot,
        isCurrent: () -> Boolean,
    ): List<protocol.TerminalStream> {
        // A reset request bypasses the staleness check and always loads the snapshot.
        if (!message.resetAppCache) {
            // Ids compare as unsigned. For example, with snapshot 5 at seq 10 held, an incoming
            // 5/10 or 4/anything is skipped, 5/11 or 6/0 is loaded, and any different run id is
            // loaded.
            val current = snapshot
            // Skip snapshots that are not newer than the one already held
            if (current != null &&
                message.terminalRunId == current.terminalRunId &&
                (message.snapshotId.toULong() < current.snapshotId.toULong() ||
                    message.snapshotId == current.snapshotId && message.stateSeq.toULong() <= current.stateSeq.toULong())
            ) {
                return emptyList()
            }
        }
        val loaded = withContext(Dispatchers.IO) { app.relay2.RelayUiHelpers.stateFromSnapshot(message) }
        // Only a still-current session adopts the loaded state, clears pending and sends the
        // render acknowledgement.
        if (isCurrent()) {
            snapshot = loaded
            cols = loaded.cols
            rows = loaded.rows
            pending = false
            return listOf(
                protocol.TerminalStream(
                    "workspace_shell",
                    protocol.RenderAck(loaded.terminalRunId, loaded.snapshotId, loaded.stateSeq),
                ),
            )
        }
        return emptyList()
    }

    companion object {
        /**
         * Input events become RelayInput and resize events become Resize, both tagged
         * workspace_shell; any other payload kind throws IllegalStateException.
         */
        fun toWireMessage(message: protocol.Payload): protocol.TerminalStream {
            return when (message) {
                is protocol.InputEventV2 -> protocol.TerminalStream(
                    "workspace_shell",
                    protocol.RelayInput(
                        message.inputStreamId,
                        message.inputSeq,
                        message.bytes,
                    ),
                )

                is protocol.ResizeEventV2 -> protocol.TerminalStream(
                    "workspace_shell",
                    protocol.Resize(
                        message.resizeSeq,
                        message.cols,
                        message.rows,
                        message.inputStreamId,
                        message.lastInputAck,
                    ),
                )

                else -> error("unsupported workspace terminal outbound message: ${message.kind()}")
            }
        }
    }

}
