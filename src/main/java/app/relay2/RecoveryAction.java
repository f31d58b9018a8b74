/*
 * Six recovery actions as plain constants with no attached behavior.
 */
package app.relay2;

public enum RecoveryAction {
    RETRY,
    RECONNECT,
    DISMISS,
    CLOSE_SESSION,
    RESCAN_PAIRING,
    SHOW_UPGRADE_HELP;
}
