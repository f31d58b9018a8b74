package app.workspace2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkspaceTerminalSession {
    lateinit var pendingInput: app.relay2.TerminalV2OutboundSequencer
    var snapshot: terminal.StringColon? = null
    var cols: Int = 0
    var rows: Int = 0
    var pending: Boolean = false

    /**
     * A null decode returns nothing and keeps the sequencer. Otherwise the returned sequencer
     * replaces it, so calls must run in byte order.
     */
    fun decodeMessages(bytes: ByteArray): List<protocol.TerminalStream> {
        val input = pendingInput.decode(bytes) ?: return emptyList()
        pendingInput = input.less
        return input.messages.map { toWireMessage(it) }
    }

    /**
     * With no snapshot held, the run and snapshot ids are null and stateSeq is 0.
     */
    fun toStateMessage(): protocol.TerminalStream {
        return protocol.TerminalStream(
            "workspace_shell",
            protocol.Resume(
                protocol.ObservedStateHolderV2(
                    terminalRunId = snapshot?.appCache,
                    stateSeq = snapshot?.stateSeq ?: 0uL,
                    snapshotId = snapshot?.snapshotId,
                    inputStreamId = pendingInput.interceptors,
                    lastInputAck = pendingInput.lastParameterCache,
                ),
            ),
        )
    }

    suspend fun connect(
        request: protocol.TerminalPatchV22,
        isCurrent: () -> Boolean,
    ): List<protocol.TerminalStream> {
        // With no snapshot there is nothing to resume, so a snapshot is requested at the last
        // known size.
        val current = snapshot
            ?: return app.relay.WorkspaceUtils.singletonList2(
                protocol.TerminalStream(
                    "workspace_shell",
                    protocol.RequestSnapshot(request.inputStreamId, protocol.RejectReason.RECONNECT, cols, rows),
                ),
            )
        val result = withContext(Dispatchers.IO) { current.resume(request) }
        // The session may have been superseded while resume ran, so a stale result is dropped
        // unapplied.
        if (!isCurrent()) {
            return emptyList()
        }
        return when (result) {
            is terminal.ResumeAccepted -> {
                val restored = result.snapshot
                snapshot = restored
                cols = restored.cols
                rows = restored.rows
                app.relay.WorkspaceUtils.singletonList2(
                    protocol.TerminalStream(
                        "workspace_shell",
                        protocol.RenderAck(restored.appCache, restored.snapshotId, restored.stateSeq),
                    ),
                )
            }

            is terminal.ResumeRejected -> app.relay.WorkspaceUtils.singletonList2(
                protocol.TerminalStream(
                    "workspace_shell",
                    protocol.RequestSnapshot(request.inputStreamId, result.reason, cols, rows),
                ),
            )
        }
    }

    suspend fun resync(
        message: protocol.TerminalSnapshot,
        isCurrent: () -> Boolean,
    ): List<protocol.TerminalStream> {
        // resetAppCache forces a reload. Otherwise, if the held snapshot is (snapshotId 5,
        // stateSeq 10), (5, 10) and (4, 99) are skipped, while (5, 11) and (6, 0) load.
        if (!message.resetAppCache) {
            val current = snapshot
            // Skip snapshots that are not newer than the one already held
            if (current != null &&
                message.appCache == current.appCache &&
                (message.snapshotId < current.snapshotId ||
                    message.snapshotId == current.snapshotId && message.stateSeq <= current.stateSeq)
            ) {
                return emptyList()
            }
        }
        val loaded = withContext(Dispatchers.IO) { message.toSnapshot() }
        // Only a still-current session applies the snapshot and clears pending.
        if (isCurrent()) {
            snapshot = loaded
            cols = loaded.cols
            rows = loaded.rows
            pending = false
            return app.relay.WorkspaceUtils.singletonList2(
                protocol.TerminalStream(
                    "workspace_shell",
                    protocol.RenderAck(loaded.appCache, loaded.snapshotId, loaded.stateSeq),
                ),
            )
        }
        return emptyList()
    }

    companion object {
        /**
         * Only input and resize events are relayed; any other payload throws.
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
                        message.width,
                        message.height,
                        message.inputStreamId,
                        message.lastInputAck,
                    ),
                )

                else -> error("unsupported workspace terminal outbound message: ${message.kind()}")
            }
        }
    }

}
