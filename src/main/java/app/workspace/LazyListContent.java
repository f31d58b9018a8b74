package app.workspace;

import app.workspace2.SessionState;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.relay2.Language;
import app.ui.compose.SwitchMapper;
import app.ui.KeyFactory;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Builds the content of a LazyColumn in one of two modes, chosen by the constructor. The first
 * constructor, with the policy before the view model, sets mode 0 and lists uiState.gitHistory.
 * The second, with the language second, sets mode 1 and lists uiState.gitRefs. Both register the
 * list with items(count, key, contentType, itemContent), using a KeyFactory for keys, an
 * IndexedGetAction for content types and a ListItemsContent for each item's UI. All captured
 * states and controllers are handed on to that item content.
 */
public final class LazyListContent implements Function1 {

    /**
     * Only 0 and 1 are ever assigned; invoke treats anything other than 0 as 1.
     */
    public final int mode;

    public final SessionState uiState;
    public final Language labels;
    public final WorkspaceAvailabilityPolicy stageActions;
    public final app.relay.RelaySessionViewModel palette;
    public final androidx.compose.ui.focus.FocusManager navigator;
    public final androidx.compose.ui.platform.SoftwareKeyboardController dialogs;
    public final androidx.compose.runtime.MutableState stagedState;
    public final androidx.compose.runtime.MutableState unstagedState;
    public final androidx.compose.runtime.MutableState commitState;

    public LazyListContent(SessionState uiState, WorkspaceAvailabilityPolicy stageActions, app.relay.RelaySessionViewModel palette, androidx.compose.ui.focus.FocusManager navigator, androidx.compose.ui.platform.SoftwareKeyboardController dialogs, Language labels, androidx.compose.runtime.MutableState stagedState, androidx.compose.runtime.MutableState unstagedState, androidx.compose.runtime.MutableState commitState) {
        this.mode = 0;
        this.uiState = uiState;
        this.stageActions = stageActions;
        this.palette = palette;
        this.navigator = navigator;
        this.dialogs = dialogs;
        this.labels = labels;
        this.stagedState = stagedState;
        this.unstagedState = unstagedState;
        this.commitState = commitState;
    }

    public LazyListContent(SessionState uiState, Language labels, WorkspaceAvailabilityPolicy stageActions, app.relay.RelaySessionViewModel palette, androidx.compose.ui.focus.FocusManager navigator, androidx.compose.ui.platform.SoftwareKeyboardController dialogs, androidx.compose.runtime.MutableState stagedState, androidx.compose.runtime.MutableState unstagedState, androidx.compose.runtime.MutableState commitState) {
        this.mode = 1;
        this.uiState = uiState;
        this.labels = labels;
        this.stageActions = stageActions;
        this.palette = palette;
        this.navigator = navigator;
        this.dialogs = dialogs;
        this.stagedState = stagedState;
        this.unstagedState = unstagedState;
        this.commitState = commitState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                androidx.compose.foundation.lazy.LazyListScope lazyColumn = (androidx.compose.foundation.lazy.LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");

                // The count and the item lambdas all use this one read, so they see the same list.
                final List historyItems = (List) uiState.gitHistory.getValue();
                SwitchMapper switchMapper = new SwitchMapper(12);
                IndexedGetAction paths = new IndexedGetAction(1, historyItems);
                KeyFactory from = new KeyFactory(9, switchMapper, historyItems);

                // Arguments are count, key factory, content-type lambda and the item composable,
                // in that order.
                lazyColumn.items(historyItems.size(), from, paths, (kotlin.jvm.functions.Function4) (Object) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(802480018, true, new ListItemsContent(historyItems, stageActions, palette, uiState, navigator, dialogs, labels, stagedState, unstagedState, commitState)));
                return Unit.INSTANCE;

            default:
                androidx.compose.foundation.lazy.LazyListScope lazyColumn2 = (androidx.compose.foundation.lazy.LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyColumn2, "$this$LazyColumn");

                // Mirrors the branch above with refs, different mapper and indexer arguments,
                // and the same group key.
                final List refs = (List) uiState.gitRefs.getValue();
                SwitchMapper switchMapper2 = new SwitchMapper(9);
                IndexedGetAction paths2 = new IndexedGetAction(2, refs);
                KeyFactory from2 = new KeyFactory(10, switchMapper2, refs);

                // Same call as the history branch, over refs, and with the language moved to the
                // second constructor argument of ListItemsContent.
                lazyColumn2.items(refs.size(), from2, paths2, (kotlin.jvm.functions.Function4) (Object) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(802480018, true, new ListItemsContent(refs, labels, stageActions, palette, uiState, navigator, dialogs, stagedState, unstagedState, commitState)));
                return Unit.INSTANCE;
        }
    }
}
