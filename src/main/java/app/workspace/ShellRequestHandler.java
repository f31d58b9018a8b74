/*
 * Single-argument callback with two modes. Mode 0 is a keyboard action that starts
 * ChatComposables.searchFiles with the captured policy, view model, store and four states. Mode 1
 * handles a failed workspace request: a cancellation is ignored, a wire error is mapped to a
 * workspace error, and any result other than not-a-repository is stored on the session as a
 * message. A not-a-repository result instead clears the input and busy states, releases focus and
 * the keyboard, resets the store's git fields, and drops pending loads, running jobs and busy
 * channels whose keys start with "git_".
 */
package app.workspace;



import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;



import app.relay.WorkspaceUtils;

import app.relay2.Language;


import kotlin.collections.CollectionsKt;

import app.workspace2.NotGitRepositoryState;
import app.workspace2.FailedState;
import app.workspace2.RepoStatus;
import app.workspace2.SessionState;
import app.workspace2.ValueHolder;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.workspace2.WorkspaceErrorKind;
import app.workspace2.WorkspaceGitState;
import app.workspace2.WorkspaceOperation;
import app.workspace2.WorkspaceWireError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class ShellRequestHandler implements Function1 {
    public final int mode;
    /**
     * actions, repository, state and strings are Object because the two constructors store
     * different types in them. Mode 0 keeps a policy, a view model and two MutableStates; mode 1
     * keeps a FocusManager, a keyboard controller, the failed WorkspaceOperation and a Language.
     */
    public final Object actions;
    public final Object repository;
    public final SessionState store;
    public final Object state;
    public final Object strings;
    public final androidx.compose.runtime.MutableState inputText;
    public final androidx.compose.runtime.MutableState busy;

    /**
     * Always builds mode 1, the error handler. repository may be null, because it is null-checked
     * before the keyboard is hidden.
     */
    public ShellRequestHandler(androidx.compose.ui.focus.FocusManager actions, androidx.compose.ui.platform.SoftwareKeyboardController repository, SessionState store, WorkspaceOperation operation,
            Language strings, androidx.compose.runtime.MutableState inputText, androidx.compose.runtime.MutableState busy) {
        mode = 1;
        this.actions = actions;
        this.repository = repository;
        this.store = store;
        this.state = operation;
        this.strings = strings;
        this.inputText = inputText;
        this.busy = busy;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                {
                    // Only checks that the keyboard action scope is non-null; the scope itself is
                    // not used.
                    Intrinsics.checkNotNullParameter((androidx.compose.foundation.text.KeyboardActionScope) value, "$this$KeyboardActions");
                    ChatComposables.searchFiles((WorkspaceAvailabilityPolicy) this.actions, (app.relay.RelaySessionViewModel) this.repository,
                            this.store, this.inputText, this.busy, (androidx.compose.runtime.MutableState) this.state, (androidx.compose.runtime.MutableState) this.strings);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.ui.focus.FocusManager actions = (androidx.compose.ui.focus.FocusManager) this.actions;
                    androidx.compose.ui.platform.SoftwareKeyboardController repository = (androidx.compose.ui.platform.SoftwareKeyboardController) this.repository;
                    SessionState store = this.store;
                    WorkspaceOperation operation = (WorkspaceOperation) this.state;
                    Language strings = (Language) this.strings;
                    Throwable error = (Throwable) value;
                    Intrinsics.checkNotNullParameter(error, "error");
                    // A CancellationException means the request was cancelled rather than failed,
                    // so it leaves all state untouched.
                    if (!(error instanceof CancellationException)) {
                        boolean isWireError = error instanceof WorkspaceWireError;
                        app.relay.WorkspaceReplicator errorDetail;
                        if (isWireError) {
                            errorDetail = errors.WireErrors.toWorkspaceError((WorkspaceWireError) error);
                        } else {
                            // Any throwable that is not a wire error becomes FailedState, which
                            // does not equal NotGitRepositoryState and so takes the message path
                            // with the generic text.
                            errorDetail = FailedState.INSTANCE;
                        }
                        // "Not a repository" is shown inline and resets the git state; anything else is reported.
                        int ordinal = (errorDetail.equals(NotGitRepositoryState.INSTANCE) ? WorkspaceErrorKind.INLINE_NOT_REPOSITORY
                                : WorkspaceErrorKind.GLOBAL_ERROR).ordinal();
                        // The ordinal selects the branch: 1 stores a message, 0 resets git state,
                        // and any other value throws NoWhenBranchMatchedException.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            // Wire errors get a message built from the failed operation, the
                            // mapped error and the language; other failures use the generic text,
                            // chosen by language.
                            store.setPendingRevision(isWireError ? WorkspaceUtils.gitErrorMessage(operation, errorDetail, strings)
                                    : strings.pick("The workspace request failed.",
                                    "\u5de5\u4f5c\u533a\u8bf7\u6c42\u5931\u8d25\u3002"));
                        } else {
                            // Input, busy flag, focus and keyboard are all cleared before the git
                            // data is reset.
                            inputText.setValue("");
                            Boolean b = Boolean.FALSE;
                            busy.setValue(b);
                            actions.clearFocus(false);
                            if (repository != null) {
                                ((androidx.compose.ui.platform.SoftwareKeyboardController) repository).hide();
                            }
                            LinkedHashMap activeJobs = store.activeJobs;
                            RepoStatus notRepository = RepoStatus.NOT_REPOSITORY;
                            store.repoStatus.setValue(notRepository);
                            store.branchInfo.setValue(null);
                            kotlin.collections.EmptyList emptyList;
                            // The listing becomes an empty git state, and the same empty list is
                            // shared by history, refs and worktrees.
                            WorkspaceGitState gitState = new WorkspaceGitState(null, emptyList = kotlin.collections.EmptyList.INSTANCE, 0);
                            store.listing.setValue(gitState);
                            store.gitHistory.setValue(emptyList);
                            store.historyCursor.setValue(null);
                            store.gitRefs.setValue(emptyList);
                            store.worktrees.setValue(emptyList);
                            LinkedHashMap pendingLoads = store.pendingLoads;
                            Iterable pendingKeys = (Iterable) pendingLoads.keySet();
                            // Matching keys are collected first and removed afterwards, because
                            // removing from a LinkedHashMap while iterating its key set would
                            // throw ConcurrentModificationException.
                            ArrayList gitPendingKeys = new ArrayList<>();
                            for (Object key : pendingKeys) {
                                Object item;
                                Object candidate = item = key;
                                // The match is case-sensitive (ignoreCase false), so a key such as
                                // "GIT_log" is kept while "git_log" is removed.
                                if (kotlin.text.StringsKt.startsWith((String) item, "git_", false)) {
                                    gitPendingKeys.add(candidate);
                                }
                            }
                            int pendingCount = gitPendingKeys.size();
                            int pendingIndex = 0;
                            while (pendingIndex < pendingCount) {
                                Object key = gitPendingKeys.get(pendingIndex);
                                pendingIndex++;
                                pendingLoads.remove((String) key);
                            }
                            Iterable jobKeys = (Iterable) activeJobs.keySet();
                            ArrayList gitJobKeys = new ArrayList<>();
                            for (Object key : jobKeys) {
                                Object item;
                                Object candidate = item = key;
                                if (kotlin.text.StringsKt.startsWith((String) item, "git_", false)) {
                                    gitJobKeys.add(candidate);
                                }
                            }
                            int jobCount = gitJobKeys.size();
                            int jobIndex = 0;
                            while (jobIndex < jobCount) {
                                Object key = gitJobKeys.get(jobIndex);
                                jobIndex++;
                                // The callback of each removed job's holder is invoked once; a key
                                // whose remove returns null is skipped.
                                ValueHolder holder = (ValueHolder) activeJobs.remove((String) key);
                                if (holder != null) {
                                    holder.value.invoke();
                                }
                            }
                            // Keeps only channels without the "git_" prefix, and the result
                            // replaces the old set. For example, {"git_log", "files"} becomes
                            // {"files"}. An empty input leaves an empty set.
                            Iterable busyChannels = (Iterable) store.getBusyChannels();
                            ArrayList nonGitChannels = new ArrayList<>();
                            for (Object key : busyChannels) {
                                Object item;
                                Object candidate = item = key;
                                if (!kotlin.text.StringsKt.startsWith((String) item, "git_", false)) {
                                    nonGitChannels.add(candidate);
                                }
                            }
                            // toSet keeps the list's order and drops duplicates, so {"files",
                            // "files"} becomes {"files"}.
                            Set set = CollectionsKt.toSet(nonGitChannels);
                            store.busyChannels.setValue(set);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Always builds mode 0, the search keyboard action; state and strings hold the two extra
     * MutableStates that searchFiles takes.
     */
    public ShellRequestHandler(WorkspaceAvailabilityPolicy actions, app.relay.RelaySessionViewModel repository, SessionState store,
            androidx.compose.runtime.MutableState inputText, androidx.compose.runtime.MutableState busy, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState strings) {
        mode = 0;
        this.actions = actions;
        this.repository = repository;
        this.store = store;
        this.inputText = inputText;
        this.busy = busy;
        this.state = state;
        this.strings = strings;
    }
}
