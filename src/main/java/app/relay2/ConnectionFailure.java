/*
 * Immutable value describing one connection failure: a message, three flags telling the caller
 * whether to stop reconnecting at once, reset the terminal stream and show the message, and a
 * DisconnectReason category. The full constructor stores all five fields as given and rejects only
 * a null category. The short constructor fills in the rest from a bit mask. equals and hashCode
 * both use all five fields, so equal failures hash alike.
 */
package app.relay2;

import support.ObjectSupport;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionFailure {

    public final boolean shouldStopReconnectImmediately;

    public final boolean shouldResetTerminalStream;

    public final boolean shouldShowMessage;

    public final String message;

    public final DisconnectReason category;

    public ConnectionFailure(String message, boolean shouldStopReconnectImmediately, boolean shouldResetTerminalStream, boolean shouldShowMessage, DisconnectReason category) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.message = message;
        this.shouldStopReconnectImmediately = shouldStopReconnectImmediately;
        this.shouldResetTerminalStream = shouldResetTerminalStream;
        this.shouldShowMessage = shouldShowMessage;
        this.category = category;
    }

    /* Bits in defaultsMask mark arguments that take their default values. */
    public ConnectionFailure(String message, boolean shouldStopReconnectImmediately, DisconnectReason category, int defaultsMask) {
        // shouldShowMessage is always true here, and shouldResetTerminalStream is true unless bit
        // 4 is set. With bit 0x10 set the category is derived: AUTHENTICATION when
        // shouldStopReconnectImmediately is true, TRANSIENT_NETWORK otherwise. For example, mask
        // 0x14 with stop false gives reset false and TRANSIENT_NETWORK.
        this(message, shouldStopReconnectImmediately, (defaultsMask & 4) == 0, true,
                (defaultsMask & 0x10) != 0 ? shouldStopReconnectImmediately ? DisconnectReason.AUTHENTICATION : DisconnectReason.TRANSIENT_NETWORK : category);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionFailure)) {
            return false;
        }
        ConnectionFailure connectionFailure = (ConnectionFailure) other;
        // Intrinsics.areEqual lets two null messages compare equal, unlike the direct
        // message.hashCode() call below.
        if (!Intrinsics.areEqual(this.message, connectionFailure.message)) {
            return false;
        }
        if (this.shouldStopReconnectImmediately != connectionFailure.shouldStopReconnectImmediately) {
            return false;
        }
        if (this.shouldResetTerminalStream != connectionFailure.shouldResetTerminalStream) {
            return false;
        }
        if (this.shouldShowMessage != connectionFailure.shouldShowMessage) {
            return false;
        }
        // DisconnectReason values are compared by reference.
        if (this.category != connectionFailure.category) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the message hash times 31, folds in the three flags in field order through
        // ObjectSupport.hashBoolean, then adds the category hash.
        return this.category.hashCode() + ObjectSupport.hashBoolean(ObjectSupport.hashBoolean(ObjectSupport.hashBoolean(this.message.hashCode() * 31, 31, this.shouldStopReconnectImmediately), 31, this.shouldResetTerminalStream), 31, this.shouldShowMessage);
    }

    @Override
    public final String toString() {
        return "Failure(message=" + this.message + ", shouldStopReconnectImmediately=" + this.shouldStopReconnectImmediately + ", shouldResetTerminalStream=" + this.shouldResetTerminalStream + ", shouldShowMessage=" + this.shouldShowMessage + ", category=" + this.category + ")";
    }
}
