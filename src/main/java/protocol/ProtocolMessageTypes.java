/*
 * Holds MESSAGE_TYPES, a list of 23 wire message-type strings in a fixed order, reachable
 * statically or through the INSTANCE singleton.
 */
package protocol;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProtocolMessageTypes {

    public static final ProtocolMessageTypes INSTANCE = new ProtocolMessageTypes();

    /**
     * Entries include the strings returned by Heartbeat.kind() and HelloAck.kind(); most end in
     * "_v2", while heartbeat, process_exit and the cli_ and workspace_ entries do not.
     */
    public static final List MESSAGE_TYPES =
        CollectionsKt.listOf(
            new String[] {
                "hello_v2",
                "hello_ack_v2",
                "protocol_reject_v2",
                "resume_v2",
                "resume_accepted_v2",
                "process_exit",
                "terminal_snapshot_v2",
                "terminal_patch_v2",
                "render_ack_v2",
                "request_snapshot_v2",
                "request_transcript_v2",
                "transcript_chunk_v2",
                "input_event_v2",
                "input_ack_v2",
                "resize_event_v2",
                "resize_ack_v2",
                "terminal_stream_v2",
                "heartbeat",
                "cli_status",
                "cli_metadata",
                "workspace_request",
                "workspace_response",
                "workspace_event"
            }
        );
}
