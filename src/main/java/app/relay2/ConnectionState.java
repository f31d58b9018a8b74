/*
 * Five connection lifecycle states, declared without any transition logic.
 */
package app.relay2;

public enum ConnectionState {
    IDLE,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    FAILED;
}
