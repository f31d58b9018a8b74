/*
 * Classifies why a connection ended; each reason carries a retryable flag, true for the first four
 * constants and false for the other five.
 */
package app.relay2;

public enum DisconnectReason {
    TRANSIENT_NETWORK(true),
    RELAY_TRANSIENT(true),
    PEER_TEMPORARILY_MISSING(true),
    SECURE_DESYNC(true),
    PROTOCOL_INCOMPATIBLE(false),
    AUTHENTICATION(false),
    EVICTED(false),
    CLI_EXITED(false),
    USER_DISCONNECT(false);

    public final boolean retryable;

    DisconnectReason(boolean retryable) {
        this.retryable = retryable;
    }
}
