/*
 * Fills a lazy list with the Changes tab from the session's working tree. invoke takes one
 * snapshot of the staged and unstaged rows. It adds one fixed header item, then one run of items
 * per list. Every row and the header are built from the same captured states, so taps anywhere
 * reach the same view model, focus and dialog states. The row content gets its list and a 0 or 1
 * that tells staged rows from work-tree rows.
 */
package app.workspace;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import app.relay.RelaySessionViewModel;
import app.relay2.Language;
import app.ui.KeyFactory;
import app.ui.compose.SwitchMapper;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.workspace2.WorkspaceGitState;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The git panel's Changes tab (PullRefreshContent kind 1, written there as a 12-argument
 * app.workspace.RelaySessionViewModel): the Staged header with its count and the Fetch / Pull / Push
 * buttons (StagedSectionContent), then the staged rows and the work-tree rows (LazyItemContent 0 /
 * 1), keyed "staged:path" / "unstaged:path" (SwitchMapper 10 / 11).
 */
public final class ChangesListContent implements Function1 {
    /**
     * All twelve fields are captured once and passed on unchanged; invoke itself reads only tabs.
     */
    public final SessionState tabs;
    public final Language strings;
    public final WorkspaceAvailabilityPolicy policy;
    public final RelaySessionViewModel options;
    public final FocusManager focusManager;
    public final SoftwareKeyboardController keyboard;
    public final MutableState showMessages;
    public final MutableState diffText;
    public final MutableState commitBarOpen;
    public final MutableState activeTab;
    public final MutableState pendingPaths;
    public final MutableState discardPath;

    public ChangesListContent(SessionState tabs, Language strings, WorkspaceAvailabilityPolicy policy, RelaySessionViewModel options,
            FocusManager focusManager, SoftwareKeyboardController keyboard, MutableState showMessages, MutableState diffText,
            MutableState commitBarOpen, MutableState activeTab, MutableState pendingPaths, MutableState discardPath) {
        this.tabs = tabs;
        this.strings = strings;
        this.policy = policy;
        this.options = options;
        this.focusManager = focusManager;
        this.keyboard = keyboard;
        this.showMessages = showMessages;
        this.diffText = diffText;
        this.commitBarOpen = commitBarOpen;
        this.activeTab = activeTab;
        this.pendingPaths = pendingPaths;
        this.discardPath = discardPath;
    }

    @Override
    public Object invoke(Object scopeObj) {
        LazyListScope scope = (LazyListScope) scopeObj;
        // The tree is read once per invoke, so the counts and the lists handed to the key,
        // content-type and row lambdas all come from the same snapshot.
        WorkspaceGitState tree = this.tabs.workingTree();
        ArrayList staged = tree.getSelectedRows();
        ArrayList unstaged = tree.getUnselectedRows();
        // The header's key is the constant "staged" and it has no content type, so it keeps its
        // place and state across recompositions.
        scope.item("staged", null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1201546345, true,
                new StagedSectionContent(this.keyboard, this.focusManager, this.options, this.strings, this.showMessages, this.diffText,
                        this.commitBarOpen, this.activeTab, this.policy, this.tabs)));
        // items takes a count, a key lambda, a content-type lambda and the row content. Here the
        // key lambda is KeyFactory with SwitchMapper 10 over the staged list. Example: with 3
        // staged rows, indices 0 to 2 are laid out, and each lambda reads the staged list at that
        // index.
        scope.items(staged.size(), new KeyFactory(10, new SwitchMapper(10), staged), new IndexedGetAction(0, staged),
                (Function4) (Object) ComposableLambdaKt.composableLambdaInstance(1583212906, true, new LazyItemContent(staged,
                        this.strings, this.policy, this.options, this.tabs, this.focusManager, this.keyboard, this.pendingPaths,
                        this.diffText, this.commitBarOpen, this.discardPath, 0)));
        // The work-tree rows get their own items call with the unstaged snapshot, SwitchMapper 11,
        // IndexedGetAction 1 and row variant 1. Their indices count from 0 again, within that
        // list.
        scope.items(unstaged.size(), new KeyFactory(11, new SwitchMapper(11), unstaged), new IndexedGetAction(1, unstaged),
                (Function4) (Object) ComposableLambdaKt.composableLambdaInstance(-1063018191, true, new LazyItemContent(unstaged,
                        this.strings, this.policy, this.options, this.tabs, this.focusManager, this.keyboard, this.pendingPaths,
                        this.diffText, this.commitBarOpen, this.discardPath, 1)));
        return Unit.INSTANCE;
    }
}
