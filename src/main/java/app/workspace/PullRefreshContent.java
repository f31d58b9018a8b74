/*
 * Supplies the content of a pull-to-refresh box: a full-size Box shifted down by the pull
 * distance, holding a LazyColumn whose item builder is cached in the composition. Kind 0 always
 * lists a WorkspaceContent built from all the stored states. The other kind first checks the
 * repository status. If the directory is not a repository it shows a fixed ProjectContent list.
 * Otherwise the changesFilter value picks the changes list, the history list, or a third list for
 * any other value. The two constructors put different types into the Object fields viewModel and
 * repository, and invoke casts them back by kind.
 */
package app.workspace;


import app.relay2.Language;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.workspace2.RepoStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only the two constructors write the fields. Which field a given argument lands in depends on
 * which constructor ran.
 */
public final class PullRefreshContent implements Function3 {
    /**
     * 0 comes from the constructor that takes MutableStates and 1 from the other; invoke treats
     * any non-zero value as the default branch.
     */
    public final int kind;
    public final androidx.compose.runtime.MutableState changesFilter;
    public final androidx.compose.runtime.MutableState historyFilter;
    public final androidx.compose.runtime.MutableState historyState;
    /**
     * Both branches read its distance fraction, which sets the Box's vertical offset.
     */
    public final androidx.compose.material3.pulltorefresh.PullToRefreshState modifier;
    public final androidx.compose.runtime.MutableState onDismiss;
    public final androidx.compose.runtime.MutableState onRefresh;
    public final androidx.compose.runtime.MutableState onRetry;
    public final androidx.compose.runtime.MutableState onSelect;
    public final app.relay.RelaySessionViewModel navigator;
    /**
     * Holds a MutableState in kind 0 and a SoftwareKeyboardController in kind 1.
     */
    public final Object repository;
    public final Language strings;
    public final SessionState tabs;
    public final WorkspaceAvailabilityPolicy colors;
    /**
     * Holds a MutableState in kind 0 and a FocusManager in kind 1.
     */
    public final Object viewModel;

    /**
     * Builds kind 1. viewModel and repository must be an m1.i_2 and an o2_2, because the default
     * branch of invoke casts them back to those types. Each v0.w0_2 argument is stored one field
     * over from its name: filter fills changesFilter, changesFilter fills historyFilter, and so on
     * until onRetry fills onDismiss. (A 15th parameter, never stored, is gone: its callers,
     * SourceControlPanel's PanelBody, pass 14 arguments.)
     */
    public PullRefreshContent(androidx.compose.material3.pulltorefresh.PullToRefreshState modifier, SessionState tabs, Language strings, WorkspaceAvailabilityPolicy colors, app.relay.RelaySessionViewModel navigator, androidx.compose.ui.focus.FocusManager viewModel, androidx.compose.ui.platform.SoftwareKeyboardController repository, androidx.compose.runtime.MutableState filter, androidx.compose.runtime.MutableState changesFilter, androidx.compose.runtime.MutableState historyFilter, androidx.compose.runtime.MutableState historyState, androidx.compose.runtime.MutableState onRefresh, androidx.compose.runtime.MutableState onSelect, androidx.compose.runtime.MutableState onRetry) {
        this.kind = 1;
        this.modifier = modifier;
        this.tabs = tabs;
        this.strings = strings;
        this.colors = colors;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.repository = repository;
        this.changesFilter = filter;
        this.historyFilter = changesFilter;
        this.historyState = historyFilter;
        this.onRefresh = historyState;
        this.onSelect = onRefresh;
        this.onRetry = onSelect;
        this.onDismiss = onRetry;
    }


    /**
     * Builds kind 0. Every argument goes to the field of the same name, and viewModel and
     * repository receive MutableStates.
     */
    public PullRefreshContent(androidx.compose.material3.pulltorefresh.PullToRefreshState modifier, SessionState tabs, WorkspaceAvailabilityPolicy colors, app.relay.RelaySessionViewModel navigator, Language strings, androidx.compose.runtime.MutableState changesFilter, androidx.compose.runtime.MutableState historyFilter, androidx.compose.runtime.MutableState historyState, androidx.compose.runtime.MutableState onRefresh, androidx.compose.runtime.MutableState onSelect, androidx.compose.runtime.MutableState onRetry, androidx.compose.runtime.MutableState onDismiss, androidx.compose.runtime.MutableState viewModel, androidx.compose.runtime.MutableState repository) {
        this.kind = 0;
        this.modifier = modifier;
        this.tabs = tabs;
        this.colors = colors;
        this.navigator = navigator;
        this.strings = strings;
        this.changesFilter = changesFilter;
        this.historyFilter = historyFilter;
        this.historyState = historyState;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.viewModel = viewModel;
        this.repository = repository;
    }

    /**
     * obj is the BoxScope receiver, obj2 the Composer and obj3 the change flags; it always returns
     * Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {

        switch (this.kind) {


            case 0: {
                // These casts succeed only for an instance from the kind 0 constructor. The other
                // constructor's values would throw ClassCastException here.
                androidx.compose.runtime.MutableState viewModel = (androidx.compose.runtime.MutableState) this.viewModel;
                androidx.compose.runtime.MutableState repository = (androidx.compose.runtime.MutableState) this.repository;
                androidx.compose.foundation.layout.BoxScope PullToRefreshBox = (androidx.compose.foundation.layout.BoxScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // A null receiver throws here, before anything is emitted.
                Intrinsics.checkNotNullParameter(PullToRefreshBox, "$this$PullToRefreshBox");
                // Skips only when flags & 17 equals 16 and the composer may skip. Flags 16 skip;
                // 17 (masks to 17) or 0 recompose.
                if (((intValue & 17) != 16 || !composer.getSkipping())) {
                    androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                    // modifier.a() is coerced into 0..1, and the result is
                    // multiplied by 64. A result of 0.5 gives 32.
                    androidx.compose.ui.Modifier indicatorModifier = app.compose.ComposeInterop.offset(fillMaxSize, 0.0F, kotlin.ranges.RangesKt.coerceIn(this.modifier.getDistanceFraction(), 0.0F, 1.0F) * 64.0F);
                    // TopStart alignment, with min constraints not propagated. The LazyColumn is
                    // the Box's only child.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int hashCode = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, indicatorModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // On first composition a new layout node is created; afterwards the existing
                    // node is reused and only its properties are updated.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    app.compose.ComposeInterop.updaterSet(measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    app.compose.ComposeInterop.updaterSet(localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written on insert, or when the remembered value at this slot
                    // differs from the current hash.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                        support.ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
                    }
                    app.compose.ComposeInterop.updaterSet(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                    SessionState tabs = this.tabs;
                    // WorkspaceContent is keyed on tabs and navigator by instance, on colors by
                    // equality and on the language ordinal. The other stored states are passed in
                    // but are not keys.
                    boolean changed = composer.changedInstance(tabs);
                    WorkspaceAvailabilityPolicy colors = this.colors;
                    boolean changed2 = changed | composer.changed(colors);
                    app.relay.RelaySessionViewModel navigator = this.navigator;
                    boolean changed3 = changed2 | composer.changedInstance(navigator);
                    Language strings = this.strings;
                    boolean changed4 = changed3 | composer.changed(strings.ordinal());
                    Object nextValue = composer.rememberedValue();
                    if (changed4 || nextValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        WorkspaceContent content = new WorkspaceContent(tabs, this.changesFilter, this.historyFilter, this.historyState, colors, navigator, this.onRefresh, this.onSelect, this.onRetry, this.onDismiss, viewModel, repository, strings);
                        composer.updateRememberedValue(content);
                        nextValue = content;
                    }
                    // The cached builder becomes the LazyColumn's content, and the same instance
                    // is reused while its keys stay equal.
                    androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(fillMaxSize, null, null, false, null, null, null, false, (Function1) nextValue, composer, 6, 510);
                    // Closes the Box node; the LazyColumn was emitted inside it.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }


            default: {
                // These casts match the values the kind 1 constructor stored. An instance from the
                // kind 0 constructor would throw here.
                androidx.compose.ui.focus.FocusManager viewModel = (androidx.compose.ui.focus.FocusManager) this.viewModel;
                androidx.compose.ui.platform.SoftwareKeyboardController repository = (androidx.compose.ui.platform.SoftwareKeyboardController) this.repository;
                androidx.compose.foundation.layout.BoxScope PullToRefreshBox = (androidx.compose.foundation.layout.BoxScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(PullToRefreshBox, "$this$PullToRefreshBox");
                if (((intValue & 17) != 16 || !composer.getSkipping())) {
                    androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                    // Same clamp as kind 0: a fraction of 1.7 is cut to 1 and gives an offset of
                    // 64, and 0 gives no offset.
                    androidx.compose.ui.Modifier indicatorModifier = app.compose.ComposeInterop.offset(fillMaxSize, 0.0F, kotlin.ranges.RangesKt.coerceIn(this.modifier.getDistanceFraction(), 0.0F, 1.0F) * 64.0F);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int hashCode = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, indicatorModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    app.compose.ComposeInterop.updaterSet(measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    app.compose.ComposeInterop.updaterSet(localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                        support.ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
                    }
                    app.compose.ComposeInterop.updaterSet(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                    SessionState tabs = this.tabs;
                    // The status is read on every composition and chooses between the fixed list
                    // and the tab lists.
                    RepoStatus repositoryStatus = tabs.repoStatus();
                    Language strings = this.strings;
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // Not a repository: the ProjectContent list is keyed only on the language, and
                    // the tab state is not read.
                    if (repositoryStatus == RepoStatus.NOT_REPOSITORY) {
                        composer.startReplaceGroup(-1943688908);
                        boolean changed = composer.changed(strings.ordinal());
                        Object nextValue = composer.rememberedValue();
                        if (changed || nextValue == empty) {
                            nextValue = new app.content.ProjectContent(24, strings);
                            composer.updateRememberedValue(nextValue);
                        }
                        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(fillMaxSize, null, null, false, null, null, null, false, (Function1) nextValue, composer, 6, 510);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1941728778);
                        androidx.compose.runtime.MutableState changesFilter = this.changesFilter;
                        // Reading the state during composition makes a tab switch recompose this
                        // box. A null or unknown value falls through to the last branch, because
                        // areEqual compares safely with null.
                        String selectedTab = (String) changesFilter.getValue();
                        boolean showChanges = Intrinsics.areEqual(selectedTab, "changes");
                        WorkspaceAvailabilityPolicy colors = this.colors;
                        app.relay.RelaySessionViewModel navigator = this.navigator;
                        androidx.compose.runtime.MutableState historyState = this.historyState;
                        androidx.compose.runtime.MutableState onRefresh = this.onRefresh;
                        if (showChanges) {
                            // Each tab branch opens its own keyed group. Switching tabs therefore
                            // drops the earlier branch's cached builder instead of reusing its
                            // slot.
                            composer.startReplaceGroup(214456773);
                            // The changes list is keyed on the language ordinal, on tabs,
                            // navigator and viewModel by instance, and on colors and repository by
                            // equality.
                            boolean changed = composer.changed(strings.ordinal()) | composer.changedInstance(tabs) | composer.changed(colors) | composer.changedInstance(navigator) | composer.changedInstance(viewModel) | composer.changed(repository);
                            Object nextValue = composer.rememberedValue();
                            if (changed || nextValue == empty) {
                                ChangesListContent content = new ChangesListContent(tabs, strings, colors, navigator, viewModel, repository, this.historyFilter, historyState, onRefresh, changesFilter, this.onSelect, this.onRetry);
                                composer.updateRememberedValue(content);
                                nextValue = content;
                            }
                            androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(fillMaxSize, null, null, false, null, null, null, false, (Function1) nextValue, composer, 6, 510);
                            composer.endReplaceGroup();
                        } else if (Intrinsics.areEqual(selectedTab, "history")) {
                            composer.startReplaceGroup(214548452);
                            boolean changed = composer.changedInstance(tabs) | composer.changed(colors) | composer.changedInstance(navigator) | composer.changedInstance(viewModel) | composer.changed(repository) | composer.changed(strings.ordinal());
                            Object nextValue = composer.rememberedValue();
                            if (changed || nextValue == empty) {
                                LazyListContent content = new LazyListContent(tabs, colors, navigator, viewModel, repository, strings, this.onDismiss, historyState, onRefresh);
                                composer.updateRememberedValue(content);
                                nextValue = content;
                            }
                            androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(fillMaxSize, null, null, false, null, null, null, false, (Function1) nextValue, composer, 6, 510);
                            composer.endReplaceGroup();
                        } else {
                            // Any other tab value, including null, uses the LazyListContent
                            // overload that takes strings second and changesFilter last.
                            composer.startReplaceGroup(214584218);
                            boolean changed = composer.changedInstance(tabs) | composer.changed(strings.ordinal()) | composer.changed(colors) | composer.changedInstance(navigator) | composer.changedInstance(viewModel) | composer.changed(repository);
                            Object nextValue = composer.rememberedValue();
                            if (changed || nextValue == empty) {
                                LazyListContent content = new LazyListContent(tabs, strings, colors, navigator, viewModel, repository, historyState, onRefresh, changesFilter);
                                composer.updateRememberedValue(content);
                                nextValue = content;
                            }
                            androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(fillMaxSize, null, null, false, null, null, null, false, (Function1) nextValue, composer, 6, 510);
                            composer.endReplaceGroup();
                        }
                        // Closes the repository-case group after whichever tab group ran.
                        composer.endReplaceGroup();
                    }
                    // Closes the Box node for both the placeholder case and the tab case.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
