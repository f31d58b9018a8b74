/*
 * Renders a workspace's source-control panel in Jetpack Compose. It has a header with the branch
 * and behind count, a row of three tabs and a pull-to-refresh body. Below the body sit sections
 * for a diff preview, commit details, messages and a commit bar, plus a floating commit button and
 * a discard confirmation dialog. Repository data comes from SessionState, while UI state lives in
 * remembered snapshot states: active tab, commit text, open diff file, panel widths, selections
 * and the pending discard. Those states are passed to the effect and callback objects built here,
 * and each composition decides from the repository status, active tab and those states which
 * sections appear. Remembered slots are read by position, so the order of the remember blocks and
 * replace groups must stay as written.
 */
package app.workspace;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.workspace2.SessionState;
import java.util.List;



/**
 * Abstract holder for the static panel composable and four public static ComposableLambda slots;
 * it has no instance members.
 */
public abstract class SourceControlPanelKt {

    public static androidx.compose.runtime.internal.ComposableLambda ChangesPanelContent;

    public static androidx.compose.runtime.internal.ComposableLambda HistoryPanelContent;

    public static androidx.compose.runtime.internal.ComposableLambda BranchesPanelContent;

    public static androidx.compose.runtime.internal.ComposableLambda DiscardDialogContent;

    /**
     * Draws the whole panel for one SessionState. options and policy are passed down to the
     * effects and actions built here, and policy also gates committing. onAction goes to the
     * header's LanguageButton and to the restart object. composer and changed follow Compose's
     * calling convention: changed carries the caller's per-parameter change bits, which are
     * widened into dirty below.
     */
    public static final void SourceControlPanel(SessionState state, app.relay.RelaySessionViewModel options,
            app.workspace2.WorkspaceAvailabilityPolicy policy, kotlin.jvm.functions.Function0 onAction, androidx.compose.runtime.Composer composer, int changed) {
        // messages and branchInfo are the state holders, not their values; reading getValue()
        // later, inside composition, is what makes this panel recompose when they change.
        androidx.compose.runtime.MutableState messages = state.messages;
        androidx.compose.runtime.MutableState branchInfo = state.branchInfo;
        // canCommit is read once per call, before the restart group opens. Both the commit bar's
        // submit check and the floating button's visibility use it, so a change in policy
        // availability is seen only when the panel composes again.
        boolean canCommit = policy.isAvailable();
        // One boxed 280 is the starting value of both the diff preview width and the commit detail
        // width; each gets its own state, so resizing one leaves the other at 280.
        Float defaultWidth = 280.0F;
        // Opens the restart group that lets Compose re-run just this function; endRestartGroup at
        // the end closes it on both the full and the skipped path.
        composer.startRestartGroup(1666587981);
        // Each parameter gets two bits in dirty, ORed on top of the caller's bits. The higher bit
        // means changed (4, 32, 256, 2048) and the lower one means unchanged (2, 16, 128, 1024).
        // For example, if only options changed, the bits added here are 2|32|128|1024 = 1186.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(options) ? 32 : 16)
                | (composer.changed(policy) ? 256 : 128) | (composer.changedInstance(onAction) ? 2048 : 1024);
        // The body is skipped only when the masked bits equal 1170, and the composer allows
        // skipping. 1170 is 2|16|128|1024, the unchanged code for all four parameters. Because
        // 0x493 is 1170 plus 1, a set low bit in changed also forces the body to run.
        if (((dirty & 0x493) != 1170 || !composer.getSkipping())) {
            app.relay2.Language language = state.language;
            // Context, focus manager and keyboard controller come from composition locals. The
            // effect and action objects below capture them, and their remembered instances are
            // rebuilt when these change.
            Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            androidx.compose.ui.focus.FocusManager focusManager = (androidx.compose.ui.focus.FocusManager) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalFocusManager());
            androidx.compose.ui.platform.SoftwareKeyboardController keyboard = (androidx.compose.ui.platform.SoftwareKeyboardController) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalSoftwareKeyboardController());
            // Every remember below follows one pattern: read the next slot, and if it still holds
            // Composer.Empty, create the value and store it. Slots are matched by position, so
            // adding, removing or reordering one of these blocks shifts every later slot.
            Object activeTabSlot = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (activeTabSlot == empty) {
                // The active tab id starts on "changes"; the tab row, the effects and the sections
                // compare it against "changes", "history" and "branches".
                activeTabSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("changes", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(activeTabSlot);
            }
            androidx.compose.runtime.MutableState activeTab = (androidx.compose.runtime.MutableState) activeTabSlot;
            Object commitMessageSlot = composer.rememberedValue();
            if (commitMessageSlot == empty) {
                // Text of the commit message, starting empty; a StateSetter built on it is passed
                // to CommitBar as the change callback.
                commitMessageSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(commitMessageSlot);
            }
            androidx.compose.runtime.MutableState commitMessage = (androidx.compose.runtime.MutableState) commitMessageSlot;
            Object diffFileSlot = composer.rememberedValue();
            if (diffFileSlot == empty) {
                // Path of the changed file whose diff is open; the empty string means no preview,
                // since the diff section requires length() > 0.
                diffFileSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(diffFileSlot);
            }
            androidx.compose.runtime.MutableState diffFile = (androidx.compose.runtime.MutableState) diffFileSlot;
            Object diffPreviewWidthSlot = composer.rememberedValue();
            if (diffPreviewWidthSlot == empty) {
                // Width of the diff preview, starting at 280; it changes through the StateSetter
                // handed to showDiffPreview.
                diffPreviewWidthSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(defaultWidth, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(diffPreviewWidthSlot);
            }
            androidx.compose.runtime.MutableState diffPreviewWidth = (androidx.compose.runtime.MutableState) diffPreviewWidthSlot;
            Object showMessagesSlot = composer.rememberedValue();
            if (showMessagesSlot == empty) {
                // Whether the message list may show; it starts true, and the list's hide callback
                // is built on this holder.
                showMessagesSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(showMessagesSlot);
            }
            androidx.compose.runtime.MutableState showMessages = (androidx.compose.runtime.MutableState) showMessagesSlot;
            Object commitBarOpenSlot = composer.rememberedValue();
            if (commitBarOpenSlot == empty) {
                // Whether the commit bar is open; it starts closed. The commit bar section and the
                // floating button both read it, and the tab effect and several actions capture it.
                commitBarOpenSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(commitBarOpenSlot);
            }
            androidx.compose.runtime.MutableState commitBarOpen = (androidx.compose.runtime.MutableState) commitBarOpenSlot;
            Object selectedPathsSlot = composer.rememberedValue();
            if (selectedPathsSlot == empty) {
                // Selected paths, starting as the empty set; the body content and the discard
                // action receive this holder.
                selectedPathsSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(kotlin.collections.EmptySet.INSTANCE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(selectedPathsSlot);
            }
            androidx.compose.runtime.MutableState selectedPaths = (androidx.compose.runtime.MutableState) selectedPathsSlot;
            Object discardPathSlot = composer.rememberedValue();
            if (discardPathSlot == empty) {
                // Path waiting for discard confirmation; null means no dialog, and any non-null
                // path opens the dialog for that path.
                discardPathSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(discardPathSlot);
            }
            androidx.compose.runtime.MutableState discardPath = (androidx.compose.runtime.MutableState) discardPathSlot;
            Object selectedCommitSlot = composer.rememberedValue();
            if (selectedCommitSlot == empty) {
                // Commit whose details are open in the history tab; null hides the detail section.
                selectedCommitSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(selectedCommitSlot);
            }
            androidx.compose.runtime.MutableState selectedCommit = (androidx.compose.runtime.MutableState) selectedCommitSlot;
            Object commitPanelWidthSlot = composer.rememberedValue();
            if (commitPanelWidthSlot == empty) {
                commitPanelWidthSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(defaultWidth, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(commitPanelWidthSlot);
            }
            androidx.compose.runtime.MutableState commitPanelWidth = (androidx.compose.runtime.MutableState) commitPanelWidthSlot;
            // The library remembers the pull state, and the indicator and the body content share
            // it so both track the same drag.
            androidx.compose.material3.pulltorefresh.PullToRefreshState pullState = androidx.compose.material3.pulltorefresh.PullToRefreshKt.rememberPullToRefreshState(composer, 0);
            Object refreshRequestedSlot = composer.rememberedValue();
            if (refreshRequestedSlot == empty) {
                // Set when a refresh is requested. Together with state.isBusy() it drives the
                // spinner, and it keys the refresh effect.
                refreshRequestedSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(refreshRequestedSlot);
            }
            androidx.compose.runtime.MutableState refreshRequested = (androidx.compose.runtime.MutableState) refreshRequestedSlot;

            // Re-run when the active tab changes
            String activeTabValue = (String) activeTab.getValue();
            // composer.changed calls also consume slots, so they must all run every time and in
            // this order. The non-short-circuit | operator keeps each one evaluated even after an
            // earlier one is true.
            boolean stateChanged = composer.changedInstance(state);
            int optionsChangedBits = dirty & 0x70;
            // optionsChangedBits == 32 reuses the changed bit for options already in dirty instead
            // of asking the composer again; language is compared by its ordinal.
            boolean tabEffectChanged = stateChanged | optionsChangedBits == 32 | composer.changedInstance(focusManager)
                    | composer.changed(keyboard) | composer.changed(language.ordinal());
            Object tabEffect = composer.rememberedValue();
            // The effect object is rebuilt when any captured input changes. LaunchedEffect,
            // though, restarts only when its key changes, so a rebuilt object takes over at the
            // next tab switch, not at once.
            if (tabEffectChanged || tabEffect == empty) {
                tabEffect = new TabChangeEffect(activeTab, commitBarOpen, selectedCommit, state, options, focusManager,
                        keyboard, language, diffFile, null);
                composer.updateRememberedValue(tabEffect);
            }
            // Keyed on the tab id, so switching tabs cancels the running coroutine and starts
            // TabChangeEffect again with the new value.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(activeTabValue, (kotlin.jvm.functions.Function2) tabEffect, composer, 0);

            Boolean refreshValue = (Boolean) refreshRequested.getValue();
            // isBusy() is boxed to serve as the refresh effect's second key.
            Boolean busyKey = state.isBusy();
            boolean refreshEffectChanged = composer.changedInstance(state);
            Object refreshEffect = composer.rememberedValue();
            // RefreshEffect is rebuilt only for a new state instance; refreshRequested is a
            // remembered holder and stays the same object.
            if (refreshEffectChanged || refreshEffect == empty) {
                refreshEffect = new RefreshEffect(state, refreshRequested, null, 1);
                composer.updateRememberedValue(refreshEffect);
            }
            // Keyed on both the request flag and the busy flag, so the effect restarts whenever
            // either one flips, for example busy going false to true and then true to false.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(refreshValue, busyKey, (kotlin.jvm.functions.Function2) refreshEffect, composer, 0);

            // Outer box
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int boxHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            // Each layout node below is emitted the same way. Start a reusable node, and create it
            // on first insertion or reuse the existing one. Then update measure policy,
            // composition locals, key hash and modifier, in that order, before emitting its
            // children.
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            app.compose.ComposeInterop.updaterSet(boxPolicy, setMeasurePolicy, composer);
            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.compose.ComposeInterop.updaterSet(boxLocals, setLocals, composer);
            kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged hash leaves the node alone on recomposition.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                support.ObjectSupport.setCompositeKeyHash(boxHash, composer, boxHash, setHash);
            }
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.compose.ComposeInterop.updaterSet(boxModifier, setModifier, composer);

            // Main column
            androidx.compose.foundation.layout.Arrangement.Vertical verticalTop = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            androidx.compose.ui.Alignment.Horizontal alignStart = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalTop, alignStart, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(columnPolicy, setMeasurePolicy, composer);
            app.compose.ComposeInterop.updaterSet(columnLocals, setLocals, composer);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                support.ObjectSupport.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
            }
            app.compose.ComposeInterop.updaterSet(columnModifier, setModifier, composer);

            // Header row: branch name, commits behind and the header action
            androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.ui.Modifier headerHeight = app.compose.ComposeInterop.height(fillMaxWidth, 38.0F);
            androidx.compose.runtime.ProvidableCompositionLocal colorSchemeLocal = androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
            androidx.compose.ui.Modifier headerBackground = app.compose.ComposeInterop.background(headerHeight,
                    app.compose.ComposeInterop.colorCopy(0.55F, app.compose.ComposeInterop.wsSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal)))), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            // The tab row reuses this 8, so header content and tabs start at the same inset.
            float horizontalPadding = 8;
            androidx.compose.ui.Modifier headerModifier = app.compose.ComposeInterop.padding(headerBackground, horizontalPadding, 0.0F);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy headerPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int headerHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier headerMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(headerPolicy, setMeasurePolicy, composer);
            app.compose.ComposeInterop.updaterSet(headerLocals, setLocals, composer);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
                support.ObjectSupport.setCompositeKeyHash(headerHash, composer, headerHash, setHash);
            }
            app.compose.ComposeInterop.updaterSet(headerMaterialized, setModifier, composer);
            androidx.compose.ui.Modifier modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // Weight 1 with fill true makes the title column take the remaining row width after
            // the unweighted language button is measured.
            androidx.compose.ui.Modifier weightedModifier = (modifierCompanion).then(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true));
            androidx.compose.ui.layout.MeasurePolicy titlePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalTop, alignStart, composer, 0);
            int titleHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier titleModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, weightedModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(titlePolicy, setMeasurePolicy, composer);
            app.compose.ComposeInterop.updaterSet(titleLocals, setLocals, composer);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), titleHash)) {
                support.ObjectSupport.setCompositeKeyHash(titleHash, composer, titleHash, setHash);
            }
            app.compose.ComposeInterop.updaterSet(titleModifier, setModifier, composer);
            // branchInfo is read twice, once for the name and once for the behind count; both
            // reads go through the same holder.
            app.workspace2.WorkspaceGitSummary info = (app.workspace2.WorkspaceGitSummary) branchInfo.getValue();
            String branchName;
            // A null summary gives an empty title. A summary with an empty branch string shows the
            // localized Detached label. For example, branch "main" shows main and branch "" shows
            // Detached.
            if (info != null) {
                branchName = info.branch;
                if (branchName.length() == 0) {
                    branchName = language.pick("Detached", "\u6e38\u79bb\u72b6\u6001");
                }
            } else {
                branchName = null;
            }
            String branchTitle = branchName == null ? "" : branchName;
            androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = androidx.compose.material3.TypographyKt.getLocalTypography();
            androidx.compose.ui.text.TextStyle titleStyle = ((androidx.compose.material3.Typography) composer.consume(typographyLocal)).getBodySmall();
            // The title is drawn in the monospace family with the bodySmall style.
            app.compose.ComposeInterop.wsText(branchTitle, null, 0L, 0.0F, null, androidx.compose.ui.text.font.FontFamily.Companion.getMonospace(), 0.0F, null, 0.0F, 0, false, 1, 0, titleStyle, 114558, composer, 0, 0);
            app.workspace2.WorkspaceGitSummary behindInfo = (app.workspace2.WorkspaceGitSummary) branchInfo.getValue();
            // The behind count shows only when it is non-zero. compareUnsigned treats the int as
            // unsigned, so any non-zero value, negative ints included, counts as greater than 0.
            if (behindInfo == null || Integer.compareUnsigned(behindInfo.behind, 0) <= 0) {
                behindInfo = null;
            }
            if (behindInfo == null) {
                // The two branches use different group keys, so the behind text's slots exist only
                // while it is shown.
                composer.startReplaceGroup(844081564);
            } else {
                composer.startReplaceGroup(844081565);
                // toUnsignedString matches the unsigned check above. behind = 3 prints 3 after the
                // fixed prefix, and an int of -1 would print 4294967295.
                String behindText = "\u2193" + Integer.toUnsignedString(behindInfo.behind);
                androidx.compose.ui.text.TextStyle behindStyle = ((androidx.compose.material3.Typography) composer.consume(typographyLocal)).getLabelSmall();
                app.compose.ComposeInterop.wsText(behindText, null, app.compose.ComposeInterop.wsOnSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal))), 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, behindStyle, 131066, composer, 0, 0);
            }
            composer.endReplaceGroup();
            // Closes the title column; the language button then becomes the header row's second
            // child.
            composer.endNode();
            // dirty >> 6 & 0x70 moves onAction's bits (1024/2048) into LanguageButton's second
            // parameter slot (16/32). For example, 2048 >> 6 is 32, telling the button its
            // callback changed.
            screens.WorkspaceComposables.LanguageButton(language, onAction, composer, dirty >> 6 & 0x70);
            // Closes the header row; the busy badge that follows sits in the main column under the
            // header, tinted with the same 0.55 surfaceVariant.
            composer.endNode();
            screens.WorkspaceComposables.ColorBadge(state.isBusy(), app.compose.ComposeInterop.colorCopy(0.55F, app.compose.ComposeInterop.wsSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal)))), composer, 0);

            // Tab row
            app.workspace2.RepoStatus status = state.repoStatus();
            app.workspace2.RepoStatus notRepository = app.workspace2.RepoStatus.NOT_REPOSITORY;
            if (status != notRepository) {
                composer.startReplaceGroup(1620903613);
                androidx.compose.ui.Modifier tabsModifier = app.compose.ComposeInterop.padding(fillMaxWidth, horizontalPadding, 4);
                // Tabs are spaced 4 apart, and the row has 8 horizontal and 4 vertical padding.
                androidx.compose.ui.layout.MeasurePolicy tabsPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.compose.ComposeInterop.wsSpacedBy(4.0F), androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
                int tabsHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap tabsLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier tabsMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, tabsModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                app.compose.ComposeInterop.updaterSet(tabsPolicy, setMeasurePolicy, composer);
                app.compose.ComposeInterop.updaterSet(tabsLocals, setLocals, composer);
                if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), tabsHash)) {
                    support.ObjectSupport.setCompositeKeyHash(tabsHash, composer, tabsHash, setHash);
                }
                app.compose.ComposeInterop.updaterSet(tabsMaterialized, setModifier, composer);
                composer.startReplaceGroup(1273351701);
                // The three tab ids are fixed and in a fixed order, so the click handler
                // remembered inside the loop lands on the same slot for the same tab on each pass.
                for (String tab : (List<String>) kotlin.collections.ArraysKt.asList(new String[]{"changes", "history", "branches"})) {
                    // Any id other than changes and history gets the Branches label.
                    String tabLabel = kotlin.jvm.internal.Intrinsics.areEqual(tab, "changes") ? language.pick("Changes", "\u66f4\u6539")
                            : kotlin.jvm.internal.Intrinsics.areEqual(tab, "history") ? language.pick("History", "\u5386\u53f2")
                            : language.pick("Branches", "\u5206\u652f");
                    boolean isActive = kotlin.jvm.internal.Intrinsics.areEqual((String) activeTab.getValue(), tab);
                    androidx.compose.foundation.shape.RoundedCornerShape pillShape = app.compose.ComposeInterop.roundedCorner(7);
                    // Each tab gets weight 1 and height 28, so the three tabs share the row width
                    // equally.
                    androidx.compose.ui.Modifier tabSize = app.compose.ComposeInterop.height((modifierCompanion).then(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true)), 28.0F);
                    long backgroundColor;
                    // Active and inactive tabs use different fill colors; the inactive one is
                    // surfaceVariant at 0.28 alpha. The two groups differ by key, so the color
                    // scheme read in the inactive branch keeps its own slots.
                    if (isActive) {
                        composer.startReplaceGroup(1189103881);
                        composer.endReplaceGroup();
                        backgroundColor = app.compose.ComposeInterop.color(620726845L);
                    } else {
                        composer.startReplaceGroup(1189106955);
                        backgroundColor = app.compose.ComposeInterop.colorCopy(0.28F, app.compose.ComposeInterop.wsSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()))));
                        composer.endReplaceGroup();
                    }
                    androidx.compose.ui.Modifier tabBackground = app.compose.ComposeInterop.background(tabSize, backgroundColor, pillShape);
                    // Every tab gets a 0.5 border; inactive tabs use outlineVariant at 0.45 alpha.
                    float borderWidth = (float) 0.5;
                    long borderColor;
                    if (isActive) {
                        composer.startReplaceGroup(1189113769);
                        composer.endReplaceGroup();
                        borderColor = app.compose.ComposeInterop.color(1946126909L);
                    } else {
                        composer.startReplaceGroup(1189116843);
                        borderColor = app.compose.ComposeInterop.colorCopy(0.45F, app.compose.ComposeInterop.wsOutlineVariant(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()))));
                        composer.endReplaceGroup();
                    }
                    androidx.compose.ui.Modifier tabBorder = app.compose.ComposeInterop.border(tabBackground, borderWidth, borderColor, pillShape);
                    // The click handler is rebuilt only if the tab id at this position changes; it
                    // captures the id and the activeTab holder.
                    boolean tabChanged = composer.changed(tab);
                    Object selectTab = composer.rememberedValue();
                    if (tabChanged || selectTab == empty) {
                        selectTab = new a0.TwoValueAction(23, tab, activeTab);
                        composer.updateRememberedValue(selectTab);
                    }
                    androidx.compose.ui.Modifier tabModifier = app.compose.ComposeInterop.wsClickable(tabBorder, false, (kotlin.jvm.functions.Function0) selectTab);
                    // Each tab is a box that centres its label.
                    androidx.compose.ui.layout.MeasurePolicy tabBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    int tabHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap tabLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier tabMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, tabModifier);
                    kotlin.jvm.functions.Function0 tabNodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(tabNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    app.compose.ComposeInterop.updaterSet(tabBoxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    app.compose.ComposeInterop.updaterSet(tabLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    kotlin.jvm.functions.Function2 tabSetHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), tabHash)) {
                        support.ObjectSupport.setCompositeKeyHash(tabHash, composer, tabHash, tabSetHash);
                    }
                    app.compose.ComposeInterop.updaterSet(tabMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                    androidx.compose.ui.text.TextStyle tabStyle = ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelSmall();
                    // Only the active tab's label is semibold; inactive labels use normal weight
                    // and onSurfaceVariant.
                    androidx.compose.ui.text.font.FontWeight tabWeight = isActive ? androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold() : androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
                    long textColor;
                    if (isActive) {
                        composer.startReplaceGroup(1296562947);
                        composer.endReplaceGroup();
                        textColor = app.compose.ComposeInterop.color(4294937149L);
                    } else {
                        composer.startReplaceGroup(1296564514);
                        textColor = app.compose.ComposeInterop.wsOnSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())));
                        composer.endReplaceGroup();
                    }
                    app.compose.ComposeInterop.wsText(tabLabel, null, textColor, 0.0F, tabWeight, null, 0.0F, null, 0.0F, 0, false, 0, 0, tabStyle, 131002, composer, 0, 0);
                    composer.endNode();
                }
                // Closes the loop group, then the tab row node, then the tab-row replace group,
                // reversing the order in which they were opened.
                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1543117049);
                composer.endReplaceGroup();
            }

            // Pull-to-refresh body
            boolean refreshPending = (Boolean) refreshRequested.getValue();
            boolean busy = state.isBusy();
            boolean isRefreshing = refreshPending && busy;
            // Same keys as the tab effect; the refresh action is rebuilt when state, options,
            // focus manager, keyboard or language change.
            boolean refreshKeys = composer.changedInstance(state) | optionsChangedBits == 32 | composer.changedInstance(focusManager)
                    | composer.changed(keyboard);
            boolean refreshActionChanged = composer.changed(language.ordinal()) | refreshKeys;
            Object refreshAction = composer.rememberedValue();
            // This ShellPaneRunnable captures the refresh flag, diff file, commit bar and tab
            // holders together with the state. It becomes the onRefresh callback of
            // PullToRefreshBox.
            if (refreshActionChanged || refreshAction == empty) {
                refreshAction = new ShellPaneRunnable(keyboard, focusManager, options, language, refreshRequested, diffFile,
                        commitBarOpen, activeTab, state);
                composer.updateRememberedValue(refreshAction);
            }
            kotlin.jvm.functions.Function0 onRefresh = (kotlin.jvm.functions.Function0) refreshAction;
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The body takes weight 1 in the column, leaving the header, tabs and the sections
            // after it at their natural height.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            String tabKey = (String) activeTab.getValue();
            // The tap handler is rebuilt when focus manager or keyboard change. pointerInput is
            // keyed on the tab id, so its gesture coroutine restarts after each tab switch.
            boolean handlerChanged = composer.changedInstance(focusManager) | composer.changed(keyboard);
            Object dismissHandler = composer.rememberedValue();
            if (handlerChanged || dismissHandler == empty) {
                // A tap on the body runs KeyboardDismissAction with the focus manager and
                // keyboard.
                dismissHandler = app.compose.ComposeInterop.tapGesture(new KeyboardDismissAction(focusManager, keyboard, 1));
                composer.updateRememberedValue(dismissHandler);
            }
            androidx.compose.ui.Modifier bodyModifier = androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(element, tabKey, (kotlin.jvm.functions.Function2) dismissHandler);
            // The indicator shares pullState and the refresh flag with the box, so it draws from
            // the same isRefreshing value passed to PullToRefreshBox.
            androidx.compose.runtime.internal.ComposableLambda indicator = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1311724514, true, new PullToRefreshContent(pullState, isRefreshing, language,
                    refreshRequested, 1), composer, 54);
            // The body content receives every UI holder it may change, including the selected
            // paths, pending discard and selected commit that the sections after it read.
            androidx.compose.material3.pulltorefresh.PullToRefreshKt.PullToRefreshBox(isRefreshing, onRefresh, bodyModifier, pullState, null, (kotlin.jvm.functions.Function3) indicator,
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1154036445, true, new PullRefreshContent(pullState, state, language, policy, options, focusManager, keyboard, activeTab,
                    showMessages, diffFile, commitBarOpen, selectedPaths, discardPath, selectedCommit), composer, 54),
                    composer, 1769472, 16);

            // Diff preview of the selected changed file
            if (state.repoStatus() != notRepository
                    && (kotlin.jvm.internal.Intrinsics.areEqual((String) activeTab.getValue(), "changes") && ((String) diffFile.getValue()).length() > 0)) {
                composer.startReplaceGroup(1632567952);
                String diffPath = (String) diffFile.getValue();
                float previewWidth = ((Number) diffPreviewWidth.getValue()).floatValue();
                // The width setter and close callback are remembered once with no keys, because
                // they capture only remembered holders whose identity does not change.
                Object previewWidthSlot = composer.rememberedValue();
                if (previewWidthSlot == empty) {
                    previewWidthSlot = new app.ui.StateSetter(diffPreviewWidth, 20);
                    composer.updateRememberedValue(previewWidthSlot);
                }
                kotlin.jvm.functions.Function1 onPreviewWidth = (kotlin.jvm.functions.Function1) previewWidthSlot;
                Object closePreviewSlot = composer.rememberedValue();
                if (closePreviewSlot == empty) {
                    closePreviewSlot = new app.terminal.ValueUpdater(diffFile, 23);
                    composer.updateRememberedValue(closePreviewSlot);
                }
                // showDiffPreview gets the path, the current width, the language, a width setter
                // and a close callback built on diffFile.
                ChatComposables.showDiffPreview(diffPath, previewWidth, language, onPreviewWidth, (kotlin.jvm.functions.Function0) closePreviewSlot, composer,
                        27648);
            } else {
                composer.startReplaceGroup(1543117049);
            }
            // One endReplaceGroup serves both branches; each else branch here opens a group with
            // the same key so both paths stay balanced.
            composer.endReplaceGroup();

            // Details of the selected commit
            if (state.repoStatus() != notRepository && kotlin.jvm.internal.Intrinsics.areEqual((String) activeTab.getValue(), "history")
                    && (app.workspace2.WorkspaceGitCommitDetail) selectedCommit.getValue() != null) {
                composer.startReplaceGroup(1632975788);
                app.workspace2.WorkspaceGitCommitDetail commit = (app.workspace2.WorkspaceGitCommitDetail) selectedCommit.getValue();
                // The holder is read again here, and checkNotNull turns a null between the two
                // reads into an exception instead of passing a null commit on.
                kotlin.jvm.internal.Intrinsics.checkNotNull(commit);
                float panelWidth = ((Number) commitPanelWidth.getValue()).floatValue();
                Object panelWidthSlot = composer.rememberedValue();
                if (panelWidthSlot == empty) {
                    panelWidthSlot = new app.ui.StateSetter(commitPanelWidth, 21);
                    composer.updateRememberedValue(panelWidthSlot);
                }
                kotlin.jvm.functions.Function1 onPanelWidth = (kotlin.jvm.functions.Function1) panelWidthSlot;
                // The context action depends on the Android context and the language, so it is
                // rebuilt when either changes; the width setter and close callback are remembered
                // once.
                boolean contextChanged = composer.changedInstance(context);
                boolean contextActionChanged = composer.changed(language.ordinal()) | contextChanged;
                Object contextActionSlot = composer.rememberedValue();
                if (contextActionChanged || contextActionSlot == empty) {
                    contextActionSlot = new app.config.TaskDispatcher(1, context, language);
                    composer.updateRememberedValue(contextActionSlot);
                }
                kotlin.jvm.functions.Function1 contextAction = (kotlin.jvm.functions.Function1) contextActionSlot;
                Object closeCommitSlot = composer.rememberedValue();
                if (closeCommitSlot == empty) {
                    closeCommitSlot = new app.terminal.ValueUpdater(selectedCommit, 24);
                    composer.updateRememberedValue(closeCommitSlot);
                }
                ChatComposables.FileGroupHeader(commit, panelWidth, language, onPanelWidth, contextAction, (kotlin.jvm.functions.Function0) closeCommitSlot,
                        composer, 199680);
            } else {
                composer.startReplaceGroup(1543117049);
            }
            composer.endReplaceGroup();

            // The message list needs a repository, showMessages true and a non-empty messages
            // list; an empty list hides it even while showMessages is true.
            if (state.repoStatus() != notRepository && (Boolean) showMessages.getValue()
                    && !((List) messages.getValue()).isEmpty()) {
                composer.startReplaceGroup(1633774999);
                List messageList = (List) messages.getValue();
                Object hideMessagesSlot = composer.rememberedValue();
                if (hideMessagesSlot == empty) {
                    // The hide callback is built on showMessages.
                    hideMessagesSlot = new app.terminal.ValueUpdater(showMessages, 25);
                    composer.updateRememberedValue(hideMessagesSlot);
                }
                ChatComposables.showItemList(messageList, language, (kotlin.jvm.functions.Function0) hideMessagesSlot, composer, 384);
            } else {
                composer.startReplaceGroup(1543117049);
            }
            composer.endReplaceGroup();

            // Commit message bar
            if (state.repoStatus() != notRepository && kotlin.jvm.internal.Intrinsics.areEqual((String) activeTab.getValue(), "changes")
                    && (Boolean) commitBarOpen.getValue()) {
                composer.startReplaceGroup(1634020302);
                // A divider separates the bar from the sections above it.
                app.compose.ComposeInterop.wsHorizontalDivider(null, 0.0F, 0L, 7, composer, 0);
                String message = (String) commitMessage.getValue();
                Object messageSlot = composer.rememberedValue();
                if (messageSlot == empty) {
                    messageSlot = new app.ui.StateSetter(commitMessage, 19);
                    composer.updateRememberedValue(messageSlot);
                }
                kotlin.jvm.functions.Function1 onMessageChange = (kotlin.jvm.functions.Function1) messageSlot;
                // fileCount counts the working tree's selected rows, read from state during
                // composition.
                int fileCount = state.workingTree().getSelectedRows().size();
                boolean messageBlank = kotlin.text.StringsKt.isBlank((String) commitMessage.getValue());
                // Submitting needs at least one staged file, a message that is not blank, and
                // policy.isAvailable() as read at the start of this call.
                boolean canSubmit = fileCount > 0 && !messageBlank && canCommit;
                // The dismiss action captures the focus manager, keyboard and commitBarOpen
                // holder, so it is rebuilt only when one of the first two changes.
                boolean dismissChanged = composer.changedInstance(focusManager) | composer.changed(keyboard);
                Object dismissSlot = composer.rememberedValue();
                if (dismissChanged || dismissSlot == empty) {
                    dismissSlot = new ui.FocusAction(focusManager, keyboard, commitBarOpen, 11);
                    composer.updateRememberedValue(dismissSlot);
                }
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) dismissSlot;
                // The primary and secondary actions use the same captures and keys and differ only
                // in their last argument, 0 versus 1.
                boolean primaryChanged = optionsChangedBits == 32 | composer.changedInstance(state) | composer.changedInstance(focusManager)
                        | composer.changed(keyboard) | composer.changed(language.ordinal());
                Object primarySlot = composer.rememberedValue();
                if (primaryChanged || primarySlot == empty) {
                    primarySlot = new ShellPaneRunnable(commitMessage, focusManager, keyboard, commitBarOpen, state, options,
                            language, diffFile, activeTab, 0);
                    composer.updateRememberedValue(primarySlot);
                }
                kotlin.jvm.functions.Function0 primaryAction = (kotlin.jvm.functions.Function0) primarySlot;
                boolean secondaryChanged = optionsChangedBits == 32 | composer.changedInstance(state) | composer.changedInstance(focusManager)
                        | composer.changed(keyboard) | composer.changed(language.ordinal());
                Object secondarySlot = composer.rememberedValue();
                if (secondaryChanged || secondarySlot == empty) {
                    secondarySlot = new ShellPaneRunnable(commitMessage, focusManager, keyboard, commitBarOpen, state,
                            options, language, diffFile, activeTab, 1);
                    composer.updateRememberedValue(secondarySlot);
                }
                // canSubmit is passed in already decided, so CommitBar receives the result rather
                // than the file count and message.
                ChatComposables.CommitBar(message, onMessageChange, canSubmit, language, onDismiss, primaryAction,
                        (kotlin.jvm.functions.Function0) secondarySlot, composer, 48);
            } else {
                composer.startReplaceGroup(1543117049);
            }
            composer.endReplaceGroup();
            // Closes the main column; the floating button after it goes into the outer box and so
            // is stacked over the column.
            composer.endNode();

            // Button that opens the commit bar
            if (state.repoStatus() != notRepository && kotlin.jvm.internal.Intrinsics.areEqual((String) activeTab.getValue(), "changes")) {
                int fileCount = state.workingTree().getSelectedRows().size();
                boolean barOpen = (Boolean) commitBarOpen.getValue();
                // The button shows only with staged files (what a commit takes), the bar closed and committing enabled.
                // Opening the bar hides it, so the two are never shown together.
                if (fileCount > 0 && !barOpen && canCommit) {
                    composer.startReplaceGroup(-1021610914);
                    state.workingTree().getUnselectedRows().size();
                    // policy is read again here to set the enabled flag and the alpha.
                    boolean enabled = policy.isAvailable();
                    androidx.compose.ui.Alignment bottomEnd = androidx.compose.ui.Alignment.Companion.getBottomEnd();
                    // The button is 48 square and anchored bottom-end with 12 padding. Its alpha
                    // drops to 0.42 only when policy.isAvailable() is false.
                    androidx.compose.ui.Modifier buttonModifier = androidx.compose.ui.draw.AlphaKt.alpha(app.compose.ComposeInterop.size(
                            app.compose.ComposeInterop.padding(
                            androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(modifierCompanion, bottomEnd), 12), 48.0F),
                            enabled ? 1.0F : 0.42F);
                    androidx.compose.foundation.shape.RoundedCornerShape buttonShape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
                    float noPadding = 0;
                    androidx.compose.foundation.layout.PaddingValues contentPadding = app.compose.ComposeInterop.wsPaddingValues(noPadding, noPadding, noPadding, noPadding);
                    Object openSlot = composer.rememberedValue();
                    if (openSlot == empty) {
                        // Clicking the button runs ValueUpdater on the commitBarOpen holder.
                        openSlot = new app.terminal.ValueUpdater(commitBarOpen, 21);
                        composer.updateRememberedValue(openSlot);
                    }
                    kotlin.jvm.functions.Function0 openCommitBar = (kotlin.jvm.functions.Function0) openSlot;
                    // The button content is remembered under a fixed key and captures only the
                    // language.
                    androidx.compose.runtime.internal.ComposableLambda buttonContent = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1773549918, true, new app.terminal.RepoContentLambda(language, 10), composer, 54);
                    androidx.compose.material3.ButtonKt.Button(openCommitBar, buttonModifier, enabled, buttonShape, null, null, null, contentPadding, null,
                            (kotlin.jvm.functions.Function3) buttonContent, composer, 817889286, 368);
                } else {
                    composer.startReplaceGroup(-1113615473);
                }
            } else {
                composer.startReplaceGroup(-1113615473);
            }
            composer.endReplaceGroup();
            // Closes the outer box; the discard dialog is emitted after it, at the level of the
            // restart group.
            composer.endNode();

            // Confirmation before discarding local changes of a file
            String discardTarget = (String) discardPath.getValue();
            if (discardTarget == null) {
                composer.startReplaceGroup(-474607445);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-474607444);
                // The title uses the last path segment: substringAfterLast on '/' falls back to
                // the whole path. So "src/app/Main.kt" shows Main.kt and "README" shows README.
                String dialogTitle = language.pick(
                        support.ObjectSupport.concat("Discard local changes to ", kotlin.text.StringsKt.substringAfterLast(discardTarget, '/', discardTarget), "?"),
                        "\u786e\u5b9a\u653e\u5f03" + kotlin.text.StringsKt.substringAfterLast(discardTarget, '/', discardTarget)
                        + " \u7684\u672c\u5730\u66f4\u6539\u5417\uff1f");
                String dialogMessage = language.pick("This action cannot be undone.",
                        "\u6b64\u64cd\u4f5c\u65e0\u6cd5\u64a4\u9500\u3002");
                String confirmLabel = language.pick("Discard Changes", "\u653e\u5f03\u66f4\u6539");
                String cancelLabel = language.pick("Cancel", "\u53d6\u6d88");
                // (dirty & 0x380) == 256 checks policy's changed bit the same way
                // optionsChangedBits checks options. The discard target is a key too, so the
                // confirm action is rebuilt for each new path shown.
                boolean confirmChanged = (dirty & 0x380) == 256 | optionsChangedBits == 32 | composer.changedInstance(state)
                        | composer.changed(language.ordinal()) | composer.changed(discardTarget);
                Object confirmSlot = composer.rememberedValue();
                if (confirmChanged || confirmSlot == empty) {
                    // The confirm action captures the target path, the discardPath holder, policy,
                    // options, selected paths, state and language.
                    DiscardChangesAction confirm = new DiscardChangesAction(discardTarget, discardPath, policy, options,
                            selectedPaths, state, language);
                    composer.updateRememberedValue(confirm);
                    confirmSlot = confirm;
                }
                kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) confirmSlot;
                Object cancelSlot = composer.rememberedValue();
                if (cancelSlot == empty) {
                    // Cancel runs ValueUpdater on the discardPath holder.
                    cancelSlot = new app.terminal.ValueUpdater(discardPath, 22);
                    composer.updateRememberedValue(cancelSlot);
                }
                app.terminal.DialogComposables.ConfirmDialog(dialogTitle, dialogMessage, confirmLabel, onConfirm,
                        (kotlin.jvm.functions.Function0) cancelSlot, cancelLabel, true, composer, 1597440, 0);
                composer.endReplaceGroup();
            }
        } else {
            // On the skipped path no child is composed, and the composer jumps past this group's
            // contents.
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null. When it returns a scope, that scope gets a PanelRestart
        // holding the four arguments and the original changed value, not dirty, so it can call the
        // panel again on its own.
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new PanelRestart(state, options, policy, onAction, changed, 1));
        }
    }
}
