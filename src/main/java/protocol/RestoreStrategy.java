package protocol;

/**
 * A way to restore the terminal after a reconnect, offered in the hello capabilities
 * (ProtocolCompatibility.restoreStrategies): resume from the terminal state, or recover through a
 * snapshot.
 */
public enum RestoreStrategy {
    TERMINAL_STATE,
    SNAPSHOT_RECOVERY;
}
