/*
 * Holds a non-null RelayMessage with an int offset; component1 and component2 return them in that
 * order for Kotlin destructuring.
 */
package app.relay;

import kotlin.jvm.internal.Intrinsics;

import protocol.RelayMessage;

public final class FrameLocation {
    public final RelayMessage frame;
    public final int offset;

    public FrameLocation(RelayMessage relayMessage, int i) {
        Intrinsics.checkNotNullParameter(relayMessage, "frame");
        this.frame = relayMessage;
        this.offset = i;
    }

    public final RelayMessage component1() {
        return this.frame;
    }

    public final int component2() {
        return this.offset;
    }
}
