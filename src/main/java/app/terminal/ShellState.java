/*
 * Acts on the custom shortcut at one index. Kind 1 asks the view model to move it one place later
 * and kind 0 one place earlier. Any other kind removes it from UiState.customShortcuts by updating
 * the view model's state flow, then calls startSession.
 */
package app.terminal;

import java.util.ArrayList;
import java.util.List;

import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import app.relay2.RelayCatShortcut;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ShellState implements Function0 {
    public final int kind;
    public final int index;
    public final RelaySessionViewModel owner;

    public ShellState(RelaySessionViewModel owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1: {
                ((RelaySessionViewModel)this.owner).moveShortcut(this.index, this.index + 1);
                return Unit.INSTANCE;
            }
            case 0: {
                ((RelaySessionViewModel)this.owner).moveShortcut(this.index, this.index - 1);
                return Unit.INSTANCE;
            }
        }
        RelaySessionViewModel viewModel = (RelaySessionViewModel)this.owner;
        kotlinx.coroutines.flow.MutableStateFlow stateFlow = viewModel.stateFlow;
        Object current;
        UiState state;
        ArrayList<RelayCatShortcut> remaining;
        // Compare-and-set retry: each pass reads the current UiState, builds a list without the
        // shortcut at index, and stores the copy only if the flow still holds the value that was
        // read. If another update got in first, the pass repeats on the fresh value, so that
        // update is not lost.
        do {
            current = stateFlow.getValue();
            state = (UiState)current;
            List<RelayCatShortcut> shortcuts = state.customShortcuts;
            Intrinsics.checkNotNullParameter(shortcuts, "shortcuts");
            remaining = new ArrayList<RelayCatShortcut>();
            // Example: index 1 over [a, b, c] keeps positions 0 and 2, giving [a, c]; an index
            // outside the list keeps every item.
            int position = 0;
            for (Object item : shortcuts) {
                int next = position + 1;
                if (position < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Keep every shortcut except the one at the removed position
                if (position != this.index) {
                    remaining.add((RelayCatShortcut)item);
                }
                position = next;
            }
        } while (!stateFlow.compareAndSet(current, UiState.copy$default(state, null, 0.0, null, false, 0.0, null, null, null, null, null, null, null, remaining, null, null, null, 0L, 0L, null, null, null, null, null, null, 0, false, null, false, false, false, null, null, null, false, -4097, 3)));
        // Runs only after the removal has been stored: saves the settings (startSession).
        viewModel.startSession();
        return Unit.INSTANCE;
    }
}
