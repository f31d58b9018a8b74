/*
 * Unchecked exception for protocol errors that carries only a message; the second constructor does
 * not keep its int argument.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class ProtocolException extends RuntimeException {

    public ProtocolException(String detail) {
        super(detail);
        Intrinsics.checkNotNullParameter(detail, "detail");
    }

    public ProtocolException(String message, int variant) {
        super(message);
    }
}
