/*
 * Composes one row of a lazy list of git changes. The row looks up its change by index and hands
 * ChatComposables.ChangeRow three click callbacks plus a flag saying whether the change's path is
 * in the shared pending set. The callbacks, GitActionRunner, GitStageActionRunner and
 * CommitTextSetter, live in the composer's remembered slots and are rebuilt only when their listed
 * inputs change, not on every recomposition. The two variants differ only in their group keys and
 * in the variant number passed on to each callback. The four MutableState fields are shared with
 * those callbacks rather than owned here.
 */
package app.workspace;

import app.relay2.Language;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.workspace2.WorkspaceGitChange;
import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LazyItemContent implements Function4 {
    /**
     * Zero runs the first branch, and any other value runs the default branch. The value 0 or 1 is
     * forwarded to the callbacks built in each branch.
     */
    public final int variant;
    public final ArrayList changes;
    public final Language language;
    public final WorkspaceAvailabilityPolicy policy;
    public final app.relay.RelaySessionViewModel itemOptions;
    public final SessionState session;
    public final androidx.compose.ui.focus.FocusManager actionsHandler;
    public final androidx.compose.ui.platform.SoftwareKeyboardController formState;
    /**
     * Holds the Set of paths currently pending. Each row reads it during composition and so
     * recomposes when it changes, and the stage runner receives the same state object.
     */
    public final androidx.compose.runtime.MutableState pendingPaths;
    public final androidx.compose.runtime.MutableState actionState;
    public final androidx.compose.runtime.MutableState resultState;
    public final androidx.compose.runtime.MutableState textState;

    public LazyItemContent(ArrayList changes, Language language, WorkspaceAvailabilityPolicy policy, app.relay.RelaySessionViewModel itemOptions, SessionState session, androidx.compose.ui.focus.FocusManager actionsHandler, androidx.compose.ui.platform.SoftwareKeyboardController formState, androidx.compose.runtime.MutableState pendingPaths,
            androidx.compose.runtime.MutableState actionState, androidx.compose.runtime.MutableState resultState, androidx.compose.runtime.MutableState textState, int variant) {
        this.variant = variant;
        this.changes = changes;
        this.language = language;
        this.policy = policy;
        this.itemOptions = itemOptions;
        this.session = session;
        this.actionsHandler = actionsHandler;
        this.formState = formState;
        this.pendingPaths = pendingPaths;
        this.actionState = actionState;
        this.resultState = resultState;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (variant) {
            case 0:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                    int changedArg = ((Number) obj4).intValue();
                    int changed;
                    // Bits 1 to 3 describe the item scope. If the caller supplied nothing there,
                    // the composer is asked and records 4 for changed or 2 for unchanged.
                    if ((changedArg & 6) == 0) {
                        changed = (composer.changed(itemScope) ? 4 : 2) | changedArg;
                    } else {
                        changed = changedArg;
                    }
                    // Bits 5 and 6 describe the index the same way: 32 means changed and 16 means
                    // unchanged.
                    if ((changedArg & 0x30) == 0) {
                        changed |= composer.changed(index) ? 32 : 16;
                    }
                    // The mask 0x93 keeps the force bit and both parameters' low flags. The value
                    // 146 means both were reported unchanged, so the row is skipped only then and
                    // only while the composer is skipping.
                    if (((changed & 0x93) != 146 || !composer.getSkipping())) {
                        // The index comes from the lazy list, so the list passed in must contain
                        // at least index + 1 changes.
                        WorkspaceGitChange change = (WorkspaceGitChange) changes.get(index);
                        composer.startReplaceGroup(-77808265);
                        String path = change.path;
                        Set value = (Set) this.pendingPaths.getValue();
                        Intrinsics.checkNotNullParameter(value, "pendingPaths");
                        // A null set fails the check above. The result is true only when this
                        // exact path string is in the pending set.
                        boolean contains = value.contains(path);
                        app.relay.RelaySessionViewModel options = this.itemOptions;
                        boolean optionsChanged = composer.changedInstance(options);
                        SessionState session = this.session;
                        // The first callback must be rebuilt if the view model, session or focus
                        // manager changes identity, or if the keyboard controller changes by
                        // equality.
                        boolean inputsChanged = optionsChanged | composer.changedInstance(session) | composer.changedInstance(this.actionsHandler) | composer.changed(this.formState);
                        Language language = this.language;
                        // The language is compared by ordinal, so switching language also rebuilds
                        // the callback with the new language.
                        boolean actionChanged = inputsChanged | composer.changed(language.ordinal()) | composer.changed(change);
                        // The three rememberedValue calls read consecutive slots in order.
                        // Reordering, adding or removing any of them between compositions would
                        // hand a callback of the wrong type to the cast below.
                        Object actionValue = composer.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        // The empty sentinel marks the first composition. On that pass the slot
                        // holds nothing yet, so the runner is created even if no input reports a
                        // change.
                        if (actionChanged || actionValue == empty) {
                            GitActionRunner runner = new GitActionRunner(change, this.actionState, this.itemOptions, session, this.actionsHandler, this.formState, language, this.resultState, 0);
                            composer.updateRememberedValue(runner);
                            actionValue = runner;
                        }
                        Function0 action = (Function0) actionValue;
                        WorkspaceAvailabilityPolicy policy = this.policy;
                        boolean policyChanged = composer.changed(policy);
                        // The staging callback depends on the policy instead of the focus manager
                        // and keyboard controller. It captures the pending-paths state, so it can
                        // act on the same set this row reads.
                        boolean stageChanged = composer.changedInstance(options) | policyChanged | composer.changedInstance(session) | composer.changed(language.ordinal()) | composer.changed(change);
                        Object stageValue = composer.rememberedValue();
                        if (stageChanged || stageValue == empty) {
                            GitStageActionRunner stageRunner = new GitStageActionRunner(change, policy, this.itemOptions, this.pendingPaths, session, language, 0);
                            composer.updateRememberedValue(stageRunner);
                            stageValue = stageRunner;
                        }
                        Function0 stageAction = (Function0) stageValue;
                        // The text setter depends only on the change. Language, session or policy
                        // changes therefore keep the same setter instance.
                        boolean changeChanged = composer.changed(change);
                        Object textValue = composer.rememberedValue();
                        if (changeChanged || textValue == empty) {
                            textValue = new CommitTextSetter(change, this.textState, 0);
                            composer.updateRememberedValue(textValue);
                        }
                        // The final 0 passes no change information, so ChangeRow works out for
                        // itself which arguments changed.
                        ChatComposables.ChangeRow(change, language, policy, contains, action, stageAction, (Function0) textValue, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                    int changedArg = ((Number) obj4).intValue();
                    int changed;
                    if ((changedArg & 6) == 0) {
                        changed = (composer.changed(itemScope) ? 4 : 2) | changedArg;
                    } else {
                        changed = changedArg;
                    }
                    if ((changedArg & 0x30) == 0) {
                        changed |= composer.changed(index) ? 32 : 16;
                    }
                    if (((changed & 0x93) != 146 || !composer.getSkipping())) {
                        WorkspaceGitChange change = (WorkspaceGitChange) changes.get(index);
                        // This variant mirrors the first branch step for step, with its own group
                        // key so the two variants never share slots.
                        composer.startReplaceGroup(-659572240);
                        String path = change.path;
                        Set value = (Set) this.pendingPaths.getValue();
                        Intrinsics.checkNotNullParameter(value, "pendingPaths");
                        boolean contains = value.contains(path);
                        app.relay.RelaySessionViewModel options = this.itemOptions;
                        boolean optionsChanged = composer.changedInstance(options);
                        SessionState session = this.session;
                        boolean inputsChanged = optionsChanged | composer.changedInstance(session) | composer.changedInstance(this.actionsHandler) | composer.changed(this.formState);
                        Language language = this.language;
                        boolean actionChanged = inputsChanged | composer.changed(language.ordinal()) | composer.changed(change);
                        Object actionValue = composer.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        if (actionChanged || actionValue == empty) {
                            // A variant value of 1 is passed to all three callbacks here, while
                            // the first branch passes 0.
                            GitActionRunner runner = new GitActionRunner(change, this.actionState, this.itemOptions, session, this.actionsHandler, this.formState, language, this.resultState, 1);
                            composer.updateRememberedValue(runner);
                            actionValue = runner;
                        }
                        Function0 action = (Function0) actionValue;
                        WorkspaceAvailabilityPolicy policy = this.policy;
                        boolean policyChanged = composer.changed(policy);
                        boolean stageChanged = composer.changedInstance(options) | policyChanged | composer.changedInstance(session) | composer.changed(language.ordinal()) | composer.changed(change);
                        Object stageValue = composer.rememberedValue();
                        if (stageChanged || stageValue == empty) {
                            GitStageActionRunner stageRunner = new GitStageActionRunner(change, policy, this.itemOptions, this.pendingPaths, session, language, 1);
                            composer.updateRememberedValue(stageRunner);
                            stageValue = stageRunner;
                        }
                        Function0 stageAction = (Function0) stageValue;
                        boolean changeChanged = composer.changed(change);
                        Object textValue = composer.rememberedValue();
                        if (changeChanged || textValue == empty) {
                            textValue = new CommitTextSetter(change, this.textState, 1);
                            composer.updateRememberedValue(textValue);
                        }
                        ChatComposables.ChangeRow(change, language, policy, contains, action, stageAction, (Function0) textValue, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
