package protocol;

/**
 * A message inside a terminal_stream_v2 payload (TerminalStream.message): RelayInput,
 * RelayInputAck, RelayPatch, SnapshotMessage, RenderAck, Resize, ResizeAck, Resume,
 * ResumeAccepted or RequestSnapshot.
 */
public sealed interface RelayPayload permits RelayInput, RelayInputAck, RelayPatch, SnapshotMessage, RenderAck, Resize, ResizeAck, Resume, ResumeAccepted, RequestSnapshot {
}
