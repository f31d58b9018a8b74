/*
 * Zero-argument callback that first clears an error state and then calls
 * ChatComposables.trackPendingPath with the operation name "git_discard" and the shell id, along
 * with the policy, view model, state holder, store and language it captured.
 */
package app.workspace;

import app.workspace2.SessionState;
import app.workspace2.WorkspaceAvailabilityPolicy;

import kotlin.jvm.functions.Function0;


import app.relay2.Language;


import kotlin.Unit;

public final class DiscardChangesAction implements Function0 {
    public final String shellId;
    public final androidx.compose.runtime.MutableState errorState;
    public final WorkspaceAvailabilityPolicy actions;
    public final app.relay.RelaySessionViewModel repository;
    public final androidx.compose.runtime.MutableState state;
    public final SessionState store;
    public final Language strings;

    public DiscardChangesAction(String shellId, androidx.compose.runtime.MutableState errorState, WorkspaceAvailabilityPolicy actions, app.relay.RelaySessionViewModel repository,
            androidx.compose.runtime.MutableState state, SessionState store, Language strings) {
        this.shellId = shellId;
        this.errorState = errorState;
        this.actions = actions;
        this.repository = repository;
        this.state = state;
        this.store = store;
        this.strings = strings;
    }

    @Override
    public final Object invoke() {
        // The reset comes before the request starts, so an error that trackPendingPath sets during
        // this call is not wiped out by it.
        errorState.setValue(null);
        ChatComposables.trackPendingPath(actions, repository, state, store, strings, "git_discard", shellId);
        return Unit.INSTANCE;
    }
}
