/*
 * Unchecked exception that carries a ConnectionFailure and takes its message from the failure's
 * message field.
 */
package app.relay;

import app.relay2.ConnectionFailure;

public final class StatusException extends RuntimeException {
    public final ConnectionFailure error;

    public StatusException(ConnectionFailure connectionFailure) {
        super(connectionFailure.message);
        this.error = connectionFailure;
    }
}
