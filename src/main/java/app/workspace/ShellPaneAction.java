/*
 * Zero-argument action bound to a session view model and a session store. Kind 0 calls
 * ChatComposables.createShellSession. Any other kind sends a "shell_list" operation through
 * ChatComposables.sendToolRequest, and a ShellSnapshotHandler in mode 2, built from the same view
 * model and store, receives the reply. The name and signature passed to the super constructor only
 * describe the reference; invoke branches on kind alone.
 */
package app.workspace;

import app.workspace2.SessionState;
import app.workspace2.WorkspaceOperation;

import kotlin.jvm.functions.Function0;


public final class ShellPaneAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public final int kind;
    public final app.relay.RelaySessionViewModel actions;
    public final SessionState store;

    public ShellPaneAction(int kind, app.relay.RelaySessionViewModel actions, SessionState store) {
        super(0, ChatComposables.class, kind == 1 ? "listAndResume" : "create",
                kind == 1
                        ? "WorkspaceShellPane$listAndResume(Ldev/sytevio/relaycat/RelayCatActions;Ldev/sytevio/relaycat/workspace/SessionState;)V"
                        : "WorkspaceShellPane$create(Ldev/sytevio/relaycat/RelayCatActions;Ldev/sytevio/relaycat/workspace/SessionState;)V",
                0);
        this.kind = kind;
        this.actions = actions;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ChatComposables.createShellSession(this.actions, this.store);
                return kotlin.Unit.INSTANCE;
            default:
                {
                    WorkspaceOperation operation = new WorkspaceOperation("shell_list");
                    app.relay.RelaySessionViewModel actions = this.actions;
                    SessionState store = this.store;
                    // No request id, handler or extra argument is passed here, unlike the close
                    // action, which supplies a random UUID and a WorkspaceResultHandler.
                    ChatComposables.sendToolRequest(actions, store, operation, null, null, null,
                            new ShellSnapshotHandler(2, actions, store), 56);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
