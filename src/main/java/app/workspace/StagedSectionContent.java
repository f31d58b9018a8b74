package app.workspace;

import app.workspace2.SessionState;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.relay2.Language;
import app.terminal.ActionsLambda;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Composes the staged section inside a lazy list item: a title, the count of selected working-tree
 * rows, and an ActionsLambda slot. The slot is remembered under a fixed key and gets the
 * controllers, view model, language, four mutable states, policy and session. Recomposition is
 * skipped when the flags report no change and the composer allows skipping.
 */
public final class StagedSectionContent implements Function3 {
    public final Language labels;
    public final SessionState uiState;
    public final WorkspaceAvailabilityPolicy actions;
    public final app.relay.RelaySessionViewModel palette;
    public final androidx.compose.ui.focus.FocusManager navigator;
    public final androidx.compose.ui.platform.SoftwareKeyboardController dialogs;
    public final androidx.compose.runtime.MutableState stagedState;
    public final androidx.compose.runtime.MutableState unstagedState;
    public final androidx.compose.runtime.MutableState commitState;
    public final androidx.compose.runtime.MutableState errorState;

    /**
     * Parameters arrive in a different order than the fields: formState becomes dialogs,
     * actionsHandler becomes navigator, itemOptions becomes palette, and the four flag states
     * become staged, unstaged, commit and error in that order.
     */
    public StagedSectionContent(androidx.compose.ui.platform.SoftwareKeyboardController formState, androidx.compose.ui.focus.FocusManager actionsHandler, app.relay.RelaySessionViewModel itemOptions, Language language, androidx.compose.runtime.MutableState flagState, androidx.compose.runtime.MutableState flagState2, androidx.compose.runtime.MutableState flagState3, androidx.compose.runtime.MutableState flagState4, WorkspaceAvailabilityPolicy workspaceAvailabilityPolicy, SessionState sessionState) {
        this.labels = language;
        this.uiState = sessionState;
        this.actions = workspaceAvailabilityPolicy;
        this.palette = itemOptions;
        this.navigator = actionsHandler;
        this.dialogs = formState;
        this.stagedState = flagState;
        this.unstagedState = flagState2;
        this.commitState = flagState3;
        this.errorState = flagState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope item = (LazyItemScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Composes unless the flags say nothing changed and skipping is allowed; otherwise the
        // group is skipped.
        if (((intValue & 17) != 16 || !composer.getSkipping())) {
            Language language = this.labels;
            // The language chooses between the two given titles.
            String title = language.pick("Staged", "已暂存");
            SessionState sessionState = this.uiState;
            // The count is recomputed from the working tree on every composition, while the
            // actions lambda is remembered by its key and rebuilt with the current captures.
            ChatComposables.showTextBlock(title, sessionState.workingTree().getSelectedRows().size(), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1493787453, true, new ActionsLambda(this.dialogs, this.navigator, this.palette, language, this.stagedState, this.unstagedState, this.commitState, this.errorState, this.actions, sessionState), composer, 54), composer, 384, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
