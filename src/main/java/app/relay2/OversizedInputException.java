/*
 * Thrown by enqueueInput when a single input exceeds 1048576 bytes.
 */
package app.relay2;

/// 超大输入异常
public final class OversizedInputException extends IllegalArgumentException
{

    public OversizedInputException(String msg) {
        super(msg);
    }
}
