/*
 * Unchecked exception that also exposes its message as a public field.
 */
package app.relay;

public final class MessageException extends RuntimeException {
    public final String message;

    public MessageException(String str) {
        super(str);
        this.message = str;
    }
}
