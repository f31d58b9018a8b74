package app.workspace;

import app.form.FormState;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.relay.ItemOptions;
import app.relay.RelaySessionViewModel;
import app.relay.WorkspaceUtils;
import app.relay2.Language;
import app.terminal.MultiActionSuspend;
import app.config.TaskDispatcher;
import app.workspace2.ArrayValue;
import app.workspace2.BoolValue;
import app.workspace2.MapValue;
import app.workspace2.NullValue;
import app.workspace2.SessionState;
import app.workspace2.StringValue;
import app.workspace2.UIntValue;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.workspace2.WorkspaceOperation;
import app.actions.ActionsHandler;
import app.callback.Callback;
import app.state.FlagState;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class ChatComposables {

    /**
     * The message is sent as read from messageState at call time, with a fresh random request id.
     */
    public static final void gitCommit(FlagState messageState, ActionsHandler actions, FormState form,
            FlagState selectionState, SessionState session, ItemOptions options, Language language,
            FlagState listState, FlagState pushState, boolean pushAfter) {
        Pair[] fields = new Pair[3];
        String value = (String) messageState.getValue();
        StringValue stringValue = new StringValue(value);
        fields[0] = new Pair("message", stringValue);
        BoolValue boolValue = new BoolValue(false);
        // Amend is always false here; only push_after depends on the caller.
        fields[1] = new Pair("amend", boolValue);
        BoolValue boolValue1 = new BoolValue(pushAfter);
        fields[2] = new Pair("push_after", boolValue1);
        List list = CollectionsKt.listOf(fields);
        MapValue mapValue = new MapValue(list);
        sendRequest(options, session, actions, form, language, listState, selectionState,
                new WorkspaceOperation("git_commit", mapValue), UUID.randomUUID().toString(),
                new GitCommitCallback(form, actions, options, language, messageState, selectionState, listState, pushState, session));
    }

    public static final void sendRequest(ItemOptions options, SessionState session, ActionsHandler actions,
            FormState form, Language language, FlagState stateA, FlagState stateB, WorkspaceOperation operation,
            String requestId, Callback callback) {
        sendToolRequest(options, session, operation, requestId, new ShellRequestHandler(actions, form, session, operation, language, stateA, stateB), null, new TaskDispatcher(4, callback, session), 32);
    }

    public static final void gitHistory(SessionState session, ItemOptions options, ActionsHandler actions,
            FormState form, Language language, FlagState stateA, FlagState stateB, boolean loadMore) {
        StringValue queryValue = new StringValue("");
        Pair query = new Pair("query", queryValue);
        StringValue authorValue = new StringValue("");
        Pair author = new Pair("author", authorValue);
        StringValue referenceValue = new StringValue("");
        Pair reference = new Pair("reference", referenceValue);
        // The first page, and a load-more while no cursor is stored, both send a null cursor and
        // so start from the beginning.
        Object cursor = NullValue.INSTANCE;
        if (loadMore) {
            String value = (String) session.historyCursor.getValue();
            if (value != null) {
                cursor = new StringValue(value);
            }
        }
        Pair[] fields = new Pair[5];
        fields[0] = query;
        fields[1] = author;
        fields[2] = reference;
        fields[3] = new Pair("cursor", cursor);
        // Asks for at most 20 entries per page.
        UIntValue limitValue = new UIntValue(20L);
        fields[4] = new Pair("limit", limitValue);
        MapValue mapValue = new MapValue(CollectionsKt.listOf(fields));
        sendRequest(options, session, actions, form, language, stateA, stateB,
                new WorkspaceOperation("git_history", mapValue), null, new GitHistoryLoader(session, loadMore));
    }

    // Marks the path as pending and sends the operation only if it was not pending yet.
    public static final void trackPendingPath(WorkspaceAvailabilityPolicy policy, ItemOptions options, FlagState pendingPathsState,
            SessionState session, Language language, String operation, String path) {
        // When the transport is not connected nothing happens: the path is not marked pending and
        // no request is sent.
        if (policy.transportConnected) {
            Set value = (Set) pendingPathsState.getValue();
            // A path already pending is skipped, so repeated calls for one path send a single
            // request until it leaves the set.
            if (!value.contains(path)) {
                Set value1 = (Set) pendingPathsState.getValue();
                // Sized for the current paths plus the one being added.
                int capacity = MapsKt.mapCapacity(value1.size() + 1);
                // Builds a new set instead of adding to the one the state holds, which stays
                // unchanged; LinkedHashSet keeps earlier paths in their order and the new path
                // last.
                AbstractCollection collection = new LinkedHashSet<>(capacity);
                collection.addAll((Collection) value1);
                collection.add(path);
                pendingPathsState.setValue(collection);
                Pair[] fields = new Pair[1];
                // The request carries only this one path, not the whole pending set.
                List list = CollectionsKt.listOf(new StringValue(path));
                ArrayValue pathsValue = new ArrayValue(list);
                fields[0] = new Pair("paths", pathsValue);
                List list1 = CollectionsKt.listOf(fields);
                MapValue mapValue = new MapValue(list1);
                WorkspaceOperation operationValue = new WorkspaceOperation(operation, mapValue);
                String requestId = UUID.randomUUID().toString();
                MultiActionSuspend callback = new MultiActionSuspend(path, options, session, operation, pendingPathsState, language);
                ((RelaySessionViewModel) options).send(operationValue, requestId, callback);
            }
        }
    }
}
