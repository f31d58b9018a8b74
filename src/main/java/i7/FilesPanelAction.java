/*
 * A no-argument callback whose action is picked by kind and whose three untyped slots are filled
 * by one of two constructors. Kind 9 asks ChatComposables.loadDirectory to load the parent of the
 * session's current path. Every other kind resets the three find-bar states it was built with.
 */
package i7;

import androidx.compose.runtime.MutableState;

import app.relay.RelaySessionViewModel;
import app.workspace.ChatComposables;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceAvailabilityPolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import util.AppUtils;

/**
 * Actions of the Files panel: kind 9 goes up to the parent folder,
 * kind 10 closes the find bar (empty query, no matches).
 */
public final class FilesPanelAction implements Function0 {
    /**
     * The slots hold whatever the constructor received and are cast only inside invoke, so a kind
     * must be paired with its matching constructor; otherwise the cast throws ClassCastException.
     */
    private final int kind;
    private final Object first;
    private final Object second;
    private final Object third;

    public FilesPanelAction(SessionState session, WorkspaceAvailabilityPolicy policy, RelaySessionViewModel options, int kind) {
        this.kind = kind;
        this.first = session;
        this.second = policy;
        this.third = options;
    }

    public FilesPanelAction(MutableState findBarOpen, MutableState findQuery, MutableState findState, int kind) {
        this.kind = kind;
        this.first = findBarOpen;
        this.second = findQuery;
        this.third = findState;
    }

    @Override
    public Object invoke() {
        // Only 9 is tested, so any other kind, not just 10, takes the find-bar branch.
        if (kind == 9) {
            SessionState session = (SessionState) first;
            String path = session.currentPath();
            // "a/b" goes to "a", "a" to the project folder "".
            String parent = StringsKt.substringBeforeLast(path, '/', "");
            // The policy and view model come from the same constructor as the session.
            ChatComposables.loadDirectory((WorkspaceAvailabilityPolicy) second, session, (RelaySessionViewModel) third, parent, false);
        } else {
            ((MutableState) first).setValue(Boolean.FALSE);
            ((MutableState) second).setValue("");
            ((MutableState) third).setValue(AppUtils.findMatches("", ""));
        }
        return Unit.INSTANCE;
    }
}
