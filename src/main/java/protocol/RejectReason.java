package protocol;

/**
 * Why the app asks for a snapshot (request_snapshot_v2.reason): a reconnect, or a rejected patch
 * (missing base, sequence gap, renderer reset).
 */
public enum RejectReason {
    RECONNECT,
    MISSING_BASE,
    SEQ_GAP,
    RENDERER_RESET;
}
