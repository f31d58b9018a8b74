/*
 * Holds the suspended state of owner.applySnapshot: two UUIDs, a TerminalSemanticState, a
 * TerminalSnapshot, an attempt count, an offset, the resumed input and a label. invokeSuspend
 * stores the input, sets the label's sign bit and re-enters applySnapshot with this object,
 * passing null and zero for the other arguments.
 */
package app.relay;

import app.relay2.TerminalSemanticState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;
import java.util.UUID;
import protocol.TerminalSnapshot;

public final class DraftSubmitContinuation extends ContinuationImpl {
    public UUID sessionId;
    public TerminalSemanticState snapshot;
    public TerminalSnapshot draft;
    public UUID chatId;
    public int attempt;
    public long offset;
    public Object input;
    public int continuationLabel;
    public final RelaySessionViewModel owner;

    public DraftSubmitContinuation(RelaySessionViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.continuationLabel |= Integer.MIN_VALUE;
        List list = RelaySessionViewModel.features;
        return this.owner.applySnapshot(null, null, 0L, this);
    }
}
