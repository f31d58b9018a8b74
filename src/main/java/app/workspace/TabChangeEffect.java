/*
 * A coroutine body run when the git panel's active tab changes. It clears the diff file, the
 * selected commit and the commit-bar flag, then calls WorkspaceComposables.refreshWorkspace with
 * those same states and the captured services. create copies every stored field into a new
 * instance bound to a continuation, and invoke always runs create before invokeSuspend.
 * invokeSuspend has no suspension points, so one call completes the whole body.
 */
package app.workspace;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import app.relay.RelaySessionViewModel;
import app.relay2.Language;
import app.workspace2.SessionState;
import kotlin.coroutines.Continuation;

/**
 * LaunchedEffect(activeTab) of the git panel: a tab change closes the overlays of the previous tab
 * (diff preview, commit detail, commit bar) and refreshes the panel for the new tab.
 */
public final class TabChangeEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState activeTab;
    public final MutableState commitBarOpen;
    public final MutableState selectedCommit;
    public final SessionState state;
    public final RelaySessionViewModel options;
    public final FocusManager focusManager;
    public final SoftwareKeyboardController keyboard;
    public final Language language;
    public final MutableState diffFile;

    public TabChangeEffect(MutableState activeTab, MutableState commitBarOpen, MutableState selectedCommit, SessionState state,
            RelaySessionViewModel options, FocusManager focusManager, SoftwareKeyboardController keyboard, Language language,
            MutableState diffFile, Continuation continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, continuation);
        this.activeTab = activeTab;
        this.commitBarOpen = commitBarOpen;
        this.selectedCommit = selectedCommit;
        this.state = state;
        this.options = options;
        this.focusManager = focusManager;
        this.keyboard = keyboard;
        this.language = language;
        this.diffFile = diffFile;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each run goes through create, so it works on a fresh instance bound to the given
        // continuation. It starts that instance with Unit as the first result.
        return ((TabChangeEffect) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TabChangeEffect(activeTab, commitBarOpen, selectedCommit, state, options, focusManager, keyboard, language,
                diffFile, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the result passed in is a failure. invoke passes Unit, so nothing is
        // thrown on that path.
        kotlin.ResultKt.throwOnFailure(result);
        this.diffFile.setValue("");
        this.selectedCommit.setValue(null);
        this.commitBarOpen.setValue(Boolean.FALSE);
        // Runs after the three resets, so the refresh sees the previous tab's diff, commit
        // selection and commit bar already cleared.
        screens.WorkspaceComposables.refreshWorkspace(this.state, this.options, this.focusManager, this.keyboard, this.language,
                this.diffFile, this.commitBarOpen, this.activeTab);
        return kotlin.Unit.INSTANCE;
    }
}
