package app.workspace;

import app.workspace2.SessionState;
import app.workspace2.StringValue;
import app.workspace2.MapValue;
import app.workspace2.WorkspaceOperation;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function0;



import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

/**
 * Function reference with two kinds. Kind 0 closes the selected shell, and kind 1 computes a local
 * rect for bring-into-view. The fields are typed Object because each kind stores different types
 * in them. Kind 1 (Compose foundation's bringIntoView localRect, merged in by the shrinker) is left
 * out: it calls a library-internal function that Java cannot reach.
 */
public final class CloseShellAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public final int kind;
    public final Object store;
    public final Object actions;
    public final Object state;

    public CloseShellAction(SessionState store, app.relay.RelaySessionViewModel actions, androidx.compose.runtime.MutableState state) {
        super(0, ChatComposables.class, "closeSelectedShell",
                "WorkspaceShellPane$closeSelectedShell(Ldev/sytevio/relaycat/workspace/SessionState;Ldev/sytevio/relaycat/RelayCatActions;Landroidx/compose/runtime/MutableState;)V",
                0);
        kind = 0;
        this.store = store;
        this.actions = actions;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
                {
                    SessionState store = (SessionState) this.store;
                    app.relay.RelaySessionViewModel actions = (app.relay.RelaySessionViewModel) this.actions;
                    androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.state;
                    // This value is sent as the shell id. When it is null, no request is sent and
                    // only the state flag is cleared.
                    String errorMessage = (String) store.selectedShellId.getValue();
                    if (errorMessage == null) {
                        state.setValue(Boolean.FALSE);
                    } else {
                        // The store is marked dirty before the close request goes out.
                        store.dirty = true;
                        Pair[] fields = new Pair[1];
                        StringValue value = new StringValue(errorMessage);
                        fields[0] = new Pair("shell_id", value);
                        List list = CollectionsKt.listOf(fields);
                        MapValue params = new MapValue(list);
                        // Each close request gets a fresh random UUID. Its result goes to
                        // WorkspaceResultHandler mode 2, and the follow-up snapshot goes to
                        // ShellSnapshotHandler mode 1.
                        ChatComposables.sendToolRequest(actions, store, new WorkspaceOperation("shell_close", params),
                                UUID.randomUUID().toString(), new WorkspaceResultHandler(store, 2), null,
                                new ShellSnapshotHandler(1, actions, store), 32);
                        // The flag is cleared at once in both branches, without waiting for the
                        // close to finish.
                        state.setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
