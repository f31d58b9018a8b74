/*
 * Tests of TerminalV2OutboundSequencer. enqueueInput and enqueueResize return an envelope holding
 * the messages to send and the next sequencer, and acknowledgeInput returns the sequencer to use
 * afterwards, so each step below calls the one produced by the step before.
 */
package app.relay2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import protocol.InputEventV2;

/** J25 / J28: terminal input goes out in numbered chunks with bounded pending bytes; resizes are numbered too. */
public class TerminalV2OutboundSequencerTest {
    @Test
    public void chunksAcksAndResizes() {
        TerminalV2OutboundSequencer fresh = new TerminalV2OutboundSequencer(1, null);
        // Empty input produces no envelope.
        assertNull(fresh.enqueueInput(new byte[0]));

        // 600 KiB is 614,400 bytes: chunks of 262,144, 262,144 and 90,112, numbered 1 to 3 from
        // the starting value 1, leaving 4 as the next sequence.
        TerminalInputEnvelope sent = fresh.enqueueInput(new byte[600 * 1024]);
        assertEquals(3, sent.messages.size());
        assertEquals(262144, ((InputEventV2) sent.messages.get(0)).bytes.length);
        assertEquals(600 * 1024 - 2 * 262144, ((InputEventV2) sent.messages.get(2)).bytes.length);
        assertEquals(3L, ((InputEventV2) sent.messages.get(2)).inputSeq);
        assertEquals(4L, sent.next.nextInputSeq);

        // Acknowledging 2 on the matching stream drops inputs 1 and 2, leaving input 3 pending; an
        // ack for another stream returns the very same sequencer.
        TerminalV2OutboundSequencer acked = sent.next.acknowledgeInput(2, sent.next.inputStreamId);
        assertEquals(1, acked.pendingInputs.size());
        assertEquals(2L, acked.lastInputAck);
        assertSame(sent.next, sent.next.acknowledgeInput(2, "another-stream"));

        // Resizes are numbered on their own counter starting at 1, and carry the last input ack,
        // 2.
        TerminalV2ResizeEnvelope resize = acked.enqueueResize(80, 24);
        assertEquals(1L, resize.message.resizeSeq);
        assertEquals(80, resize.message.cols);
        assertEquals(2L, resize.message.lastInputAck);
        assertEquals(2L, resize.next.nextResizeSeq);
    }

    @Test
    public void refusesOversizedAndOverflowingInput() {
        TerminalV2OutboundSequencer fresh = new TerminalV2OutboundSequencer(1, null);
        // 1,048,577 bytes, one more than 1 MiB, is refused as a single input.
        assertThrows(OversizedInputException.class, () -> fresh.enqueueInput(new byte[1048577]));
        TerminalV2OutboundSequencer pending = fresh.enqueueInput(new byte[600 * 1024]).next;
        // 614,400 unacknowledged bytes plus 512,000 more is 1,126,400, which overflows the pending
        // bound even though 512,000 alone is accepted as one input size.
        assertThrows(PendingInputOverflowException.class, () -> pending.enqueueInput(new byte[500 * 1024]));
    }
}
