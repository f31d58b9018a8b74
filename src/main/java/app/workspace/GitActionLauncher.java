/*
 * Sends one of two Git workspace operations when invoked, chosen by which constructor built the
 * action. A history item gives kind 0 and a commit-detail request; a Git ref gives kind 1 and a
 * checkout. Both paths build a MapValue of named fields, wrap it in a WorkspaceOperation and pass
 * it to ChatComposables.sendRequest with the session, focus, keyboard and language objects. The
 * follow-up differs: commit detail hands its result to a StateSetter over tabState, while checkout
 * uses a FormSubmitHandler so the workspace is refreshed afterwards.
 */
package app.workspace;

import app.relay2.Language;
import app.workspace2.MapValue;
import app.workspace2.NullValue;
import app.workspace2.SessionState;
import app.workspace2.StringValue;
import app.workspace2.UIntValue;
import app.workspace2.WorkspaceGitHistoryItem;
import app.workspace2.WorkspaceGitRef;
import app.workspace2.WorkspaceOperation;


import java.util.List;
import java.util.UUID;

public final class GitActionLauncher implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Holds a WorkspaceGitHistoryItem when kind is 0 and a WorkspaceGitRef when kind is 1, and
     * invoke casts it on that assumption.
     */
    public final Object source;
    public final androidx.compose.runtime.MutableState tabState;
    public final app.relay.RelaySessionViewModel repository;
    public final SessionState host;
    public final androidx.compose.ui.focus.FocusManager scope;
    public final androidx.compose.ui.platform.SoftwareKeyboardController hostState;
    public final Language strings;
    public final androidx.compose.runtime.MutableState busyState;
    public final androidx.compose.runtime.MutableState resultState;

    public GitActionLauncher(WorkspaceGitHistoryItem workspaceGitHistoryItem, androidx.compose.runtime.MutableState flagState, app.relay.RelaySessionViewModel repository, SessionState host, androidx.compose.ui.focus.FocusManager scope, androidx.compose.ui.platform.SoftwareKeyboardController hostState, Language strings, androidx.compose.runtime.MutableState flagState2, androidx.compose.runtime.MutableState flagState3) {
        this.kind = 0;
        this.source = workspaceGitHistoryItem;
        this.tabState = flagState;
        this.repository = repository;
        this.host = host;
        this.scope = scope;
        this.hostState = hostState;
        this.strings = strings;
        this.busyState = flagState2;
        this.resultState = flagState3;
    }

    public GitActionLauncher(WorkspaceGitRef workspaceGitRef, SessionState host, app.relay.RelaySessionViewModel repository, androidx.compose.ui.focus.FocusManager scope, androidx.compose.ui.platform.SoftwareKeyboardController hostState, Language strings, androidx.compose.runtime.MutableState flagState, androidx.compose.runtime.MutableState busyState, androidx.compose.runtime.MutableState flagState3) {
        this.kind = 1;
        this.source = workspaceGitRef;
        this.host = host;
        this.repository = repository;
        this.scope = scope;
        this.hostState = hostState;
        this.strings = strings;
        this.tabState = flagState;
        this.busyState = busyState;
        this.resultState = flagState3;
    }

    @Override
    public final Object invoke() {
        List list;
        // The constructors only ever store 0 or 1, so default is the checkout branch.
        switch (this.kind) {
            case 0:
                // load the details of one commit
                WorkspaceGitHistoryItem item = (WorkspaceGitHistoryItem) this.source;
                // The request asks for the item's oid with a null cursor and a max_bytes cap of
                // 786432, sent as an unsigned value.
                list = kotlin.collections.ArraysKt.toList(new kotlin.Pair[]{new kotlin.Pair("oid", new StringValue(item.oid)), new kotlin.Pair("cursor", NullValue.INSTANCE), new kotlin.Pair("max_bytes", new UIntValue(786432))});
                WorkspaceOperation workspaceOperation = new WorkspaceOperation("git_commit_detail", new MapValue(list));
                app.ui.StateSetter stateSetter = new app.ui.StateSetter(this.tabState, 24);
                // No request id is supplied here (null), unlike the checkout branch, and busyState
                // and resultState fill sendRequest's sixth and seventh slots.
                ChatComposables.sendRequest(this.repository, this.host, this.scope, this.hostState, this.strings, this.busyState, this.resultState, workspaceOperation, null, stateSetter);
                break;
            default:
                // check out a reference, then refresh the Git panel
                String reference = ((WorkspaceGitRef) this.source).shortName;
                list = kotlin.collections.ArraysKt.toList(new kotlin.Pair[]{new kotlin.Pair("reference", new StringValue(reference))});
                WorkspaceOperation workspaceOperation2 = new WorkspaceOperation("git_checkout", new MapValue(list));
                String uuid = UUID.randomUUID().toString();
                FormSubmitHandler formSubmitHandler = new FormSubmitHandler(this.host, this.repository, this.scope, this.hostState, this.strings, this.tabState, this.busyState, this.resultState);
                // Here tabState and busyState fill the sixth and seventh slots, one state earlier
                // than in the commit-detail branch, and a fresh UUID is the request id.
                ChatComposables.sendRequest(this.repository, this.host, this.scope, this.hostState, this.strings, this.tabState, this.busyState, workspaceOperation2, uuid, formSubmitHandler);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
