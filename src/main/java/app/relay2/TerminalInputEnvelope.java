/*
 * Result of enqueueInput: the newly created input events to send, and the sequencer state that
 * must replace the caller's old one.
 */
package app.relay2;

import java.util.ArrayList;

import protocol.InputEventV2;

public final class TerminalInputEnvelope {
    public final ArrayList<InputEventV2> messages;
    public final TerminalV2OutboundSequencer next;

    public TerminalInputEnvelope(ArrayList<InputEventV2> messages, TerminalV2OutboundSequencer next) {
        this.messages = messages;
        this.next = next;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TerminalInputEnvelope)) return false;
        TerminalInputEnvelope that = (TerminalInputEnvelope) other;
        // Two envelopes are equal only when they carry the same events in the same order and the
        // same successor state.
        return this.messages.equals(that.messages) && this.next.equals(that.next);
    }

    public int hashCode() {
        return this.messages.hashCode() * 31 + this.next.hashCode();
    }

    public String toString() {
        return "TerminalV2InputEnvelope(messages=" + this.messages + ", next=" + this.next + ")";
    }
}
