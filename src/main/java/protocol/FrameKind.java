package protocol;

/**
 * Kind of a transcript entry (TerminalTranscriptEntryV2.kind). The values are not in the code
 * (guess).
 */
public enum FrameKind {
    SCREEN,
    SCROLLBACK;
}
