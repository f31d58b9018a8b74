/*
 * Thrown by enqueueInput when unacknowledged queued input would pass 1048576 bytes.
 */
package app.relay2;

/// 待输入溢出异常
public final class PendingInputOverflowException extends IllegalStateException {

    public PendingInputOverflowException(String msg) {
        super(msg);
    }
}
