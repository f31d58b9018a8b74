/*
 * Zero-argument Kotlin function that returns, as a Boolean, whether a session is still current for
 * its generation and still maps to the expected WorkspaceTerminalSession.
 */
package app.relay;

import app.workspace2.WorkspaceTerminalSession;

import java.util.List;
import java.util.UUID;

public final class SessionMatcher implements kotlin.jvm.functions.Function0 {
    public final RelaySessionViewModel owner;
    public final UUID sessionId;
    public final long generation;
    public final WorkspaceTerminalSession expectedValue;

    public SessionMatcher(RelaySessionViewModel relaySessionViewModel, UUID session, long gen, WorkspaceTerminalSession expectedSession) {
        this.owner = relaySessionViewModel;
        this.sessionId = session;
        this.generation = gen;
        this.expectedValue = expectedSession;
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        List list = RelaySessionViewModel.features;
        RelaySessionViewModel model = this.owner;
        UUID id = this.sessionId;
        if (model.isCurrentSession(id, generation)) {
            // The comparison is by reference, so an equal but distinct session object yields
            // false; both checks must pass for true.
            if (model.peerStates.get(id) == expectedValue) {
                z = true;
            }
        }
        return z;
    }
}
