/*
 * IllegalArgumentException for an outbound relay frame over the byte limit, with a message built
 * from both sizes.
 */
package protocol;

import support.ObjectSupport;

public final class OutboundFrameTooLargeException extends IllegalArgumentException {
    public OutboundFrameTooLargeException(int frameSize, int maxBytes) {
        super(ObjectSupport.concatInts(maxBytes, frameSize, "outbound relay frame exceeds ", " bytes: "));
    }
}
