/*
 * Runs when the save dialog is confirmed. It hides the dialog, then checks three things: a file is
 * selected, the transport is connected and no save is already running. If all hold, it sends a
 * read_file request for that path and routes the reply to the image-saving handler on the given
 * coroutine scope.
 */
package app.workspace;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.config.TaskDispatcher;
import app.relay.RelaySessionViewModel;
import app.relay2.Language;
import app.workspace2.MapValue;
import app.workspace2.SessionState;
import app.workspace2.StringValue;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.workspace2.WorkspaceOperation;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * The "Save this image?" dialog's Save: closes the dialog, reads the previewed file again
 * and hands the reply to handleWorkspaceAction variant 1, which names the image and saves it on the
 * device. A failed read shows TaskDispatcher kind 3's message.
 */
public final class SaveImageAction implements Function0 {
    public final MutableState dialogVisible;
    public final WorkspaceAvailabilityPolicy policy;
    public final SessionState session;
    public final RelaySessionViewModel options;
    public final MutableState saving;
    public final Language language;
    public final CoroutineScope scope;
    public final Context context;

    public SaveImageAction(MutableState dialogVisible, WorkspaceAvailabilityPolicy policy, SessionState session, RelaySessionViewModel options,
            MutableState saving, Language language, CoroutineScope scope, Context context) {
        this.dialogVisible = dialogVisible;
        this.policy = policy;
        this.session = session;
        this.options = options;
        this.saving = saving;
        this.language = language;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public Object invoke() {
        // The dialog closes first, so it also closes when a check below returns early without
        // sending anything.
        dialogVisible.setValue(Boolean.FALSE);
        String path = session.selectedFile();
        // saving blocks a second request while one is in progress; Boolean.TRUE.equals treats a
        // null value as not saving.
        if (path == null || !policy.transportConnected || Boolean.TRUE.equals(saving.getValue())) {
            return Unit.INSTANCE;
        }
        // The request carries a one-entry map from the key path to the selected path as a string
        // value.
        WorkspaceOperation operation = new WorkspaceOperation("read_file", new MapValue(kotlin.collections.CollectionsKt.listOf(new Pair("path", new StringValue(path)))));
        // The reply lambda captures this call's path, so the handler saves under the path that was
        // read even if the selection changes before the reply arrives.
        ChatComposables.sendToolRequest(options, session, operation, null, new TaskDispatcher(3, session, language), "files.image.save", response -> {
            // saving is not set in this class; it is passed to the handler together with the
            // reply.
            app.terminal.MultiActionSuspendKt.handleWorkspaceAction(1, path, scope, saving, context, language, session, response);
            return Unit.INSTANCE;
        }, 8);
        return Unit.INSTANCE;
    }
}
