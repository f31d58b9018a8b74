/*
 * Result of enqueueResize: the resize event to send and the sequencer state that must replace the
 * current one.
 */
package app.relay2;

import kotlin.jvm.internal.Intrinsics;
import protocol.ResizeEventV2;

public final class TerminalV2ResizeEnvelope {
    public final ResizeEventV2 message;
    public final TerminalV2OutboundSequencer next;

    public TerminalV2ResizeEnvelope(ResizeEventV2 message, TerminalV2OutboundSequencer next) {
        this.message = message;
        this.next = next;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TerminalV2ResizeEnvelope)) return false;
        TerminalV2ResizeEnvelope that = (TerminalV2ResizeEnvelope) other;
        return Intrinsics.areEqual(this.message, that.message) && Intrinsics.areEqual(this.next, that.next);
    }

    public int hashCode() {
        // Combines both field hashes with multiplier 31, in the same order equals compares them.
        return this.message.hashCode() * 31 + this.next.hashCode();
    }

    public String toString() {
        return "TerminalV2ResizeEnvelope(message=" + this.message + ", next=" + this.next + ")";
    }
}
