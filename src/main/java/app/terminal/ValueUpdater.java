/*
 * Writes one value to a single MutableState when invoked with no arguments, so an instance can be
 * passed wherever a no-argument function is expected. The kind chosen at construction decides the
 * write. It may set null, TRUE, FALSE or an empty string, toggle the current Boolean, or move the
 * selected match of a WorkspaceTextFindState backward or forward with wraparound.
 */
package app.terminal;

import android.content.Context;

import java.util.List;

import androidx.compose.runtime.MutableState;
import app.relay.RelaySessionViewModel;
import app.relay2.Language;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.workspace2.WorkspaceTextFindState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * state is the only thing ever written. Its held value must fit the kind, because kinds 5, 17 and
 * 18 cast the current value before writing.
 */
public final class ValueUpdater implements Function0 {
    public final int kind;
    public final MutableState state;

    public ValueUpdater(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                state.setValue(null);
                break;
            case 1:
                state.setValue(null);
                break;
            case 2:
                state.setValue(Boolean.FALSE);
                break;
            case 3:
                state.setValue(null);
                break;
            case 4:
                state.setValue(null);
                break;
            case 5:
                // Requires a non-null Boolean in state; a null value fails while unboxing, before
                // anything is written. TRUE becomes FALSE and FALSE becomes TRUE.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            case 6:
                state.setValue(Boolean.TRUE);
                break;
            case 7:
                state.setValue(Boolean.TRUE);
                break;
            case 8:
                state.setValue(Boolean.FALSE);
                break;
            case 9:
                state.setValue(Boolean.FALSE);
                break;
            case 10:
                state.setValue(Boolean.TRUE);
                break;
            case 11:
                state.setValue(Boolean.FALSE);
                break;
            case 12:
                state.setValue(null);
                break;
            case 13:
                state.setValue(Boolean.FALSE);
                break;
            case 14:
                state.setValue(Boolean.TRUE);
                break;
            case 15:
                state.setValue(Boolean.FALSE);
                break;
            case 16:
                state.setValue(Boolean.TRUE);
                break;
            case 17: {
                // Select the previous match, wrapping to the last one
                WorkspaceTextFindState find = (WorkspaceTextFindState) state.getValue();
                List matches = find.matches;
                // With no matches the index is left alone and the same find object is written back
                // below. This also avoids taking a remainder by zero.
                if (!matches.isEmpty()) {
                    Integer selected = find.selectedIndex;
                    int previous;
                    if (selected != null) {
                        previous = selected.intValue();
                    } else {
                        previous = 0;
                    }
                    // Adding the size keeps the left operand non-negative, since Java's % keeps
                    // the dividend's sign. With 3 matches, selected 0 gives (0 - 1 + 3) % 3 = 2,
                    // the last match, and no selection is treated as 0, so it also lands on 2.
                    find = WorkspaceTextFindState.withSelectedIndex(find, (previous - 1 + matches.size()) % matches.size());
                }
                state.setValue(find);
                break;
            }
            case 18: {
                // Select the next match, wrapping to the first one
                WorkspaceTextFindState find = (WorkspaceTextFindState) state.getValue();
                List matches = find.matches;
                if (!matches.isEmpty()) {
                    Integer selected = find.selectedIndex;
                    int next;
                    if (selected != null) {
                        next = selected.intValue();
                    } else {
                        // -1 makes a missing selection step forward to index 0, the first match.
                        next = -1;
                    }
                    // With 3 matches, selected 2 gives (2 + 1) % 3 = 0, wrapping to the first, and
                    // selected 0 gives 1.
                    find = WorkspaceTextFindState.withSelectedIndex(find, (next + 1) % matches.size());
                }
                state.setValue(find);
                break;
            }
            case 19:
                state.setValue(Boolean.TRUE);
                break;
            case 20:
                state.setValue(Boolean.FALSE);
                break;
            case 21:
                state.setValue(Boolean.TRUE);
                break;
            case 22:
                state.setValue(null);
                break;
            case 23:
                // Kind 23 is the only one that writes an empty string, so its state must accept a
                // String.
                state.setValue("");
                break;
            case 24:
                state.setValue(null);
                break;
            case 25:
                state.setValue(Boolean.FALSE);
                break;
            case 26:
                state.setValue(Boolean.TRUE);
                break;
            case 27:
                state.setValue(Boolean.FALSE);
                break;
            case 28:
                state.setValue(Boolean.FALSE);
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }

    // Only the first state is kept; the other arguments are not used
    public ValueUpdater(MutableState state, SessionState session, WorkspaceAvailabilityPolicy policy, RelaySessionViewModel options,
            MutableState otherState, Language localizer, CoroutineScope scope, Context context) {
        // Fixing kind at 19 means invoke writes TRUE, as case 19 does.
        kind = 19;
        this.state = state;
    }
}
