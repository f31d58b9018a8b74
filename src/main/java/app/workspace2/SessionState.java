package app.workspace2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.relay2.Language;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * The workspace store of one session (the leaked name is dev/sytevio/relaycat/workspace/WorkspaceStore;
 * also written WorkspaceStore, git.SourceControlState, workspace.SessionState, ui.ImageScreenState):
 * the Compose state of the workspace overlay's Files, Git and Shell panels and the bookkeeping of its
 * requests. RelaySessionViewModel.sessionFor(id) keeps one per session.
 */
public final class SessionState {
    public final UUID id;
    /** The UI language, set on every composition of the overlay. */
    public Language language = Language.SYSTEM;
    /** Whether requests may be sent (the transport is connected and the workspace supported), set on every composition. */
    public boolean connected;

    // ------------------------------------------------------------ requests
    /** The sequence number of the last request. */
    public long requestCounter;
    /** Per channel, the (token id, sequence) of the newest request: only its response is applied. */
    public final LinkedHashMap pendingLoads = new LinkedHashMap();
    /** Per channel, the ValueHolder whose function cancels the newest request's subscription. */
    public final LinkedHashMap activeJobs = new LinkedHashMap();
    /** The channels with a request in flight. */
    public final MutableState busyChannels = state(SetsKt.emptySet());

    // ------------------------------------------------------------ files
    /** The directory shown ("" = the project folder). */
    public final MutableState directoryPath = state("");
    public final MutableState directoryEntries = state(CollectionsKt.emptyList());
    /** The offset of the next page (a boxed kotlin.UShort), null when the listing is complete. */
    public final MutableState directoryNextOffset = state(null);
    public final MutableState directoryCapped = state(Boolean.FALSE);
    /** The previewed file's path, null when no preview is open. */
    public final MutableState previewPath = state(null);
    /** The preview response (kind "file"), null while loading or closed. */
    public final MutableState previewContent = state(null);
    /** The height of the preview pane (dp), dragged between 120 and 520. */
    public final MutableState previewHeight = state(Float.valueOf(320.0F));

    // ------------------------------------------------------------ git
    public final MutableState repoStatus = state(RepoStatus.LOADING);
    /** git_summary. */
    public final MutableState branchInfo = state(null);
    /** git_status (a WorkspaceGitState). */
    public final MutableState listing = state(new WorkspaceGitState(null, kotlin.collections.CollectionsKt.emptyList(), 0));
    /** git_history items and the cursor of the next page. */
    public final MutableState gitHistory = state(CollectionsKt.emptyList());
    public final MutableState historyCursor = state(null);
    /** git_list_refs. */
    public final MutableState gitRefs = state(CollectionsKt.emptyList());
    public final MutableState worktrees = state(CollectionsKt.emptyList());
    public final MutableState messages = state(CollectionsKt.emptyList());
    /** The workspace error shown in the overlay's dialog, null when none. */
    public final MutableState pendingRevision = state(null);

    // ------------------------------------------------------------ shells
    public final MutableState shells = state(CollectionsKt.emptyList());
    public final MutableState selectedShellId = state(null);
    public final MutableState terminalSessions = state(CollectionsKt.emptyList());
    /** Set before a shell is closed on purpose. */
    public boolean dirty;

    public SessionState(UUID id) {
        this.id = id;
    }

    private static MutableState state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final Set getBusyChannels() {
        return (Set) busyChannels.getValue();
    }

    /** Cancels the request in flight on the channel, if any, and forgets it. */
    public final void cancelRequest(String channel) {
        pendingLoads.remove(channel);
        ValueHolder job = (ValueHolder) activeJobs.remove(channel);
        if (job != null) {
            job.value.invoke();
        }
        Set channels = getBusyChannels();
        if (channels.contains(channel)) {
            LinkedHashSet remaining = new LinkedHashSet(channels);
            remaining.remove(channel);
            busyChannels.setValue(remaining);
        }
    }

    /** A directory page is being loaded. */
    public final boolean isLoading() {
        Set channels = getBusyChannels();
        return channels.contains("files.directory.navigation") || channels.contains("files.directory.page");
    }

    /** A git request is in flight. */
    public final boolean isBusy() {
        for (Object channel : getBusyChannels()) {
            if (((String) channel).startsWith("git_")) {
                return true;
            }
        }
        return false;
    }

    /** A shell request is in flight. */
    public final boolean getStatus() {
        for (Object channel : getBusyChannels()) {
            if (((String) channel).startsWith("shell_")) {
                return true;
            }
        }
        return false;
    }

    public final String currentPath() {
        return (String) directoryPath.getValue();
    }

    public final String selectedFile() {
        return (String) previewPath.getValue();
    }

    public final RepoStatus repoStatus() {
        return (RepoStatus) repoStatus.getValue();
    }

    public final void setPendingRevision(String message) {
        pendingRevision.setValue(message);
    }

    /** The git_status listing. */
    public final WorkspaceGitState workingTree() {
        return (WorkspaceGitState) listing.getValue();
    }
}
