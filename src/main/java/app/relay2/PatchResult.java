package app.relay2;

/**
 * Result of TerminalSemanticState.apply: AppliedState with the new state, or RejectedPatch with
 * the snapshot request to recover with.
 */
public interface PatchResult {
}
