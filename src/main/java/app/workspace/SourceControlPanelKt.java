package app.workspace;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import git.SourceControlState;
import h2.o2_2;
import h2.u1_2;
import java.util.List;

import r0.a4_2;
import r0.o3_2;
import r0.z3_2;

import v0.p2_2;

/**
 * Holds the source-control panel composable and four shared content blocks named for the changes,
 * history and branches tabs and the discard dialog.
 */
public abstract class SourceControlPanelKt {

    public static final d1.f ChangesPanelContent;

    public static final d1.f HistoryPanelContent;

    public static final d1.f BranchesPanelContent;

    public static final d1.f DiscardDialogContent;

    /**
     * Draws the header, tab row and pull-to-refresh body, then stacks overlays for the diff
     * preview, commit details, messages, commit bar, open-commit button and discard confirmation.
     * Every overlay except the discard dialog is skipped when the folder is not a repository.
     */
    public static final void SourceControlPanel(SourceControlState state, settings.WorkspaceOptions options,
            git.ActionPolicy policy, kotlin.jvm.functions.Function0 onAction, v0.r_2 composer, int changed) {
        v0.e1_2 messages = state.messages;
        v0.e1_2 branchInfo = state.branchInfo;
        boolean canCommit = policy.enabled;
        // The same boxed Float starts both the diff preview width and the commit panel width, so
        // both panels open at 280.
        Float defaultWidth = 280.0F;
        composer.a0(1666587981);
        // Each parameter adds one of two values into its own bit group: state 4 or 2 in bits 0-2,
        // options 32 or 16 in bits 4-6, policy 256 or 128 in bits 7-9, and onAction 2048 or 1024
        // in bits 10-12. The masks below read these groups back, so a new parameter needs its own
        // group and every mask must be checked.
        int dirty = changed | (composer.h(state) ? 4 : 2) | (composer.f(options) ? 32 : 16)
                | (composer.f(policy) ? 256 : 128) | (composer.h(onAction) ? 2048 : 1024);
        // 0x493 is 1171, which is bit 0 plus the smaller value of each group. With changed = 0 and
        // every check taking its second value, dirty & 0x493 is 2+16+128+1024 = 1170 and false is
        // passed. A single first value, such as 4 for state, makes it differ. When the whole test
        // fails, the else branch runs instead of the body.
        if (composer.R(dirty & 1, (dirty & 0x493) != 1170)) {
            app.relay2.Language language = state.language;
            Context context = (Context) composer.j(h2.r0_2.b);
            m1.i_2 focusManager = (m1.i_2) composer.j(u1_2.i);
            o2_2 keyboard = (o2_2) composer.j(u1_2.p);
            // Slots are read in a fixed order, and each is filled only when it holds the empty
            // marker. Inserting, removing or reordering one shifts every later read onto another
            // holder. Initial values are tab "changes", an empty commit message, an empty diff
            // file (meaning none is selected), width 280, messages shown, commit bar closed, no
            // discard path and no selected commit.
            Object activeTabSlot = composer.O();
            v0.s0_2 empty = v0.n_2.a;
            if (activeTabSlot == empty) {
                activeTabSlot = v0.b_2.s("changes");
                composer.j0(activeTabSlot);
            }
            v0.w0_2 activeTab = (v0.w0_2) activeTabSlot;
            Object commitMessageSlot = composer.O();
            if (commitMessageSlot == empty) {
                commitMessageSlot = v0.b_2.s("");
                composer.j0(commitMessageSlot);
            }
            v0.w0_2 commitMessage = (v0.w0_2) commitMessageSlot;
            Object diffFileSlot = composer.O();
            if (diffFileSlot == empty) {
                diffFileSlot = v0.b_2.s("");
                composer.j0(diffFileSlot);
            }
            v0.w0_2 diffFile = (v0.w0_2) diffFileSlot;
            Object diffPreviewWidthSlot = composer.O();
            if (diffPreviewWidthSlot == empty) {
                diffPreviewWidthSlot = v0.b_2.s(defaultWidth);
                composer.j0(diffPreviewWidthSlot);
            }
            v0.w0_2 diffPreviewWidth = (v0.w0_2) diffPreviewWidthSlot;
            Object showMessagesSlot = composer.O();
            if (showMessagesSlot == empty) {
                showMessagesSlot = v0.b_2.s(Boolean.TRUE);
                composer.j0(showMessagesSlot);
            }
            v0.w0_2 showMessages = (v0.w0_2) showMessagesSlot;
            Object commitBarOpenSlot = composer.O();
            if (commitBarOpenSlot == empty) {
                commitBarOpenSlot = v0.b_2.s(Boolean.FALSE);
                composer.j0(commitBarOpenSlot);
            }
            v0.w0_2 commitBarOpen = (v0.w0_2) commitBarOpenSlot;
            Object selectedPathsSlot = composer.O();
            if (selectedPathsSlot == empty) {
                selectedPathsSlot = v0.b_2.s(kotlin.collections.EmptySet.INSTANCE);
                composer.j0(selectedPathsSlot);
            }
            v0.w0_2 selectedPaths = (v0.w0_2) selectedPathsSlot;
            Object discardPathSlot = composer.O();
            if (discardPathSlot == empty) {
                discardPathSlot = v0.b_2.s(null);
                composer.j0(discardPathSlot);
            }
            v0.w0_2 discardPath = (v0.w0_2) discardPathSlot;
            Object selectedCommitSlot = composer.O();
            if (selectedCommitSlot == empty) {
                selectedCommitSlot = v0.b_2.s(null);
                composer.j0(selectedCommitSlot);
            }
            v0.w0_2 selectedCommit = (v0.w0_2) selectedCommitSlot;
            Object commitPanelWidthSlot = composer.O();
            if (commitPanelWidthSlot == empty) {
                commitPanelWidthSlot = v0.b_2.s(defaultWidth);
                composer.j0(commitPanelWidthSlot);
            }
            v0.w0_2 commitPanelWidth = (v0.w0_2) commitPanelWidthSlot;
            t0.i_2 pullState = t0.b_2.b(composer);
            Object refreshRequestedSlot = composer.O();
            if (refreshRequestedSlot == empty) {
                refreshRequestedSlot = v0.b_2.s(Boolean.FALSE);
                composer.j0(refreshRequestedSlot);
            }
            v0.w0_2 refreshRequested = (v0.w0_2) refreshRequestedSlot;

            // Re-run when the active tab changes
            String activeTabValue = (String) activeTab.getValue();
            boolean stateChanged = composer.h(state);
            // optionsChangedBits == 32 holds only when options gave 32 and changed added nothing
            // else to bits 4-6. Values of 16 or 48 both fail.
            int optionsChangedBits = dirty & 0x70;
            // The tab effect object is rebuilt when any of these checks is true or its slot is
            // empty, so it never keeps an older state, options, focus manager, keyboard or
            // language.
            boolean tabEffectChanged = stateChanged | optionsChangedBits == 32 | composer.h(focusManager)
                    | composer.f(keyboard) | composer.d(language.ordinal());
            Object tabEffect = composer.O();
            if (tabEffectChanged || tabEffect == empty) {
                tabEffect = new TabChangeEffect(activeTab, commitBarOpen, selectedCommit, state, options, focusManager,
                        keyboard, language, diffFile, null);
                composer.j0(tabEffect);
            }
            v0.b_2.h(activeTabValue, (kotlin.jvm.functions.Function2) tabEffect, composer);

            Boolean refreshValue = (Boolean) refreshRequested.getValue();
            Boolean busyKey = state.isBusy();
            boolean refreshEffectChanged = composer.h(state);
            Object refreshEffect = composer.O();
            if (refreshEffectChanged || refreshEffect == empty) {
                // RefreshEffect receives the refreshRequested holder itself rather than its
                // current value.
                refreshEffect = new RefreshEffect(state, refreshRequested, null, 1);
                composer.j0(refreshEffect);
            }
            // Both the refresh flag and the busy flag are read fresh on every pass and handed over
            // together with the effect.
            v0.b_2.g(refreshValue, busyKey, (kotlin.jvm.functions.Function2) refreshEffect, composer);

            // Outer box
            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
            e2.p0 boxPolicy = t.l_2.d(h1.c_2.d, false);
            // Every layout node below repeats one sequence: measure policy, locals, hash,
            // modifier. The hash setter runs only when composer.S is set or the stored value
            // differs from the current hash.
            int boxHash = Long.hashCode(composer.T);
            v0.k1_2 boxLocals = composer.l();
            h1.q_2 boxModifier = h1.a_2.c(fillMaxSize, composer);
            g2.c0_2 nodeFactory = g2.i_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            g2.h_2 setMeasurePolicy = g2.i_2.e;
            v0.b_2.y(boxPolicy, setMeasurePolicy, composer);
            g2.h_2 setLocals = g2.i_2.d;
            v0.b_2.y(boxLocals, setLocals, composer);
            g2.h_2 setHash = g2.i_2.f;
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), boxHash)) {
                support.ObjectSupport.setCompositeKeyHash(boxHash, composer, boxHash, setHash);
            }
            g2.h_2 setModifier = g2.i_2.c;
            v0.b_2.y(boxModifier, setModifier, composer);

            // Main column
            t.d_2 verticalTop = t.i_2.c;
            h1.f alignStart = h1.c_2.p;
            t.q_2 columnPolicy = t.o_2.a(verticalTop, alignStart, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            v0.k1_2 columnLocals = composer.l();
            h1.q_2 columnModifier = h1.a_2.c(fillMaxSize, composer);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(columnPolicy, setMeasurePolicy, composer);
            v0.b_2.y(columnLocals, setLocals, composer);
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), columnHash)) {
                support.ObjectSupport.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
            }
            v0.b_2.y(columnModifier, setModifier, composer);

            // Header row: branch name, commits behind and the header action
            FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
            h1.q_2 headerHeight = androidx.compose.foundation.layout.d_2.f(fillMaxWidth, 38.0F);
            p2_2 colorSchemeLocal = r0.a0_2.a;
            // The header background is colour r at 55% alpha. BusyIndicator below uses the same
            // tint.
            h1.q_2 headerBackground = androidx.compose.foundation.a_2.b(headerHeight,
                    o1.r_2.b(0.55F, ((r0.z_2) composer.j(colorSchemeLocal)).r), o1.g0_2.a);
            // The same 8 of horizontal padding is reused by the tab row, so tab pills line up with
            // the header text.
            float horizontalPadding = 8;
            h1.q_2 headerModifier = androidx.compose.foundation.layout.c_2.i(headerBackground, horizontalPadding, 0.0F, 2);
            h1.g_2 centerVertically = h1.c_2.n;
            t.q0_2 headerPolicy = t.p0.a(t.i_2.a, centerVertically, composer, 48);
            int headerHash = Long.hashCode(composer.T);
            v0.k1_2 headerLocals = composer.l();
            h1.q_2 headerMaterialized = h1.a_2.c(headerModifier, composer);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(headerPolicy, setMeasurePolicy, composer);
            v0.b_2.y(headerLocals, setLocals, composer);
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), headerHash)) {
                support.ObjectSupport.setCompositeKeyHash(headerHash, composer, headerHash, setHash);
            }
            v0.b_2.y(headerMaterialized, setModifier, composer);
            h1.n_2 modifierCompanion = h1.n_2.a;
            h1.q_2 weightedModifier = t.r0_2.a(modifierCompanion);
            t.q_2 titlePolicy = t.o_2.a(verticalTop, alignStart, composer, 0);
            int titleHash = Long.hashCode(composer.T);
            v0.k1_2 titleLocals = composer.l();
            h1.q_2 titleModifier = h1.a_2.c(weightedModifier, composer);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(titlePolicy, setMeasurePolicy, composer);
            v0.b_2.y(titleLocals, setLocals, composer);
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), titleHash)) {
                support.ObjectSupport.setCompositeKeyHash(titleHash, composer, titleHash, setHash);
            }
            v0.b_2.y(titleModifier, setModifier, composer);
            git.BranchInfo info = (git.BranchInfo) branchInfo.getValue();
            String branchName;
            // A null BranchInfo gives an empty title. Only a present BranchInfo with an empty name
            // shows the localized "Detached".
            if (info != null) {
                branchName = info.name;
                if (branchName.length() == 0) {
                    branchName = language.text("Detached", "\u6e38\u79bb\u72b6\u6001");
                }
            } else {
                branchName = null;
            }
            String branchTitle = branchName == null ? "" : branchName;
            p2_2 typographyLocal = a4_2.a;
            r2.o0_2 titleStyle = ((z3_2) composer.j(typographyLocal)).l;
            o3_2.b(branchTitle, null, 0L, 0L, null, v2.j_2.f, 0L, null, 0L, 0, false, 1, 0, titleStyle, composer, 0,
                    24576, 114558);
            git.BranchInfo behindInfo = (git.BranchInfo) branchInfo.getValue();
            // The comparison is unsigned, so the behind count is hidden only when it is exactly 0.
            // Any other int, including a negative one, counts as greater and is shown.
            if (behindInfo == null || Integer.compareUnsigned(behindInfo.behind, 0) <= 0) {
                behindInfo = null;
            }
            if (behindInfo == null) {
                composer.Z(844081564);
            } else {
                composer.Z(844081565);
                // For example, behind = 3 yields the arrow followed by format.Formats.count(3).
                String behindText = "\u2193" + format.Formats.count(behindInfo.behind);
                r2.o0_2 behindStyle = ((z3_2) composer.j(typographyLocal)).o;
                o3_2.b(behindText, null, ((r0.z_2) composer.j(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, behindStyle, composer, 0, 0, 131066);
            }
            composer.p(false);
            composer.p(true);
            // Shifting right by 6 and masking with 0x70 moves onAction's group from bits 10-12 to
            // bits 4-6, matching its place as the second argument. 2048 becomes 32 and 1024
            // becomes 16. Policy's bits land in bits 1-3 and are masked off.
            HeaderAction(language, onAction, composer, dirty >> 6 & 0x70);
            composer.p(true);
            BusyIndicator(state.isBusy(), o1.r_2.b(0.55F, ((r0.z_2) composer.j(colorSchemeLocal)).r), composer, 0);

            // Tab row
            app.workspace2.RepoStatus status = state.repoStatus();
            app.workspace2.RepoStatus notRepository = app.workspace2.RepoStatus.NOT_REPOSITORY;
            // The tab row is left out entirely for NOT_REPOSITORY. activeTab keeps its value and
            // still gates the overlays below.
            if (status != notRepository) {
                composer.Z(1620903613);
                h1.q_2 tabsModifier = androidx.compose.foundation.layout.c_2.h(fillMaxWidth, horizontalPadding, 4);
                t.q0_2 tabsPolicy = t.p0.a(t.i_2.g(4.0F), h1.c_2.m, composer, 6);
                int tabsHash = Long.hashCode(composer.T);
                v0.k1_2 tabsLocals = composer.l();
                h1.q_2 tabsMaterialized = h1.a_2.c(tabsModifier, composer);
                composer.c0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.m0();
                }
                v0.b_2.y(tabsPolicy, setMeasurePolicy, composer);
                v0.b_2.y(tabsLocals, setLocals, composer);
                if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), tabsHash)) {
                    support.ObjectSupport.setCompositeKeyHash(tabsHash, composer, tabsHash, setHash);
                }
                v0.b_2.y(tabsMaterialized, setModifier, composer);
                composer.Z(1273351701);
                // Tab ids are plain strings compared against activeTab. A new tab needs its id
                // here, a label in the chain below and matching checks in the overlays. Any id
                // other than "changes" or "history" is labelled Branches.
                for (String tab : (List<String>) kotlin.collections.ArraysKt.asList(new String[]{"changes", "history", "branches"})) {
                    String tabLabel = kotlin.jvm.internal.Intrinsics.areEqual(tab, "changes") ? language.text("Changes", "\u66f4\u6539")
                            : kotlin.jvm.internal.Intrinsics.areEqual(tab, "history") ? language.text("History", "\u5386\u53f2")
                            : language.text("Branches", "\u5206\u652f");
                    boolean isActive = kotlin.jvm.internal.Intrinsics.areEqual((String) activeTab.getValue(), tab);
                    z.d_2 pillShape = z.e_2.a(7);
                    h1.q_2 tabSize = androidx.compose.foundation.layout.d_2.f(t.r0_2.a(modifierCompanion), 28.0F);
                    long backgroundColor;
                    if (isActive) {
                        composer.Z(1189103881);
                        composer.p(false);
                        backgroundColor = o1.g0_2.c(620726845);
                    } else {
                        composer.Z(1189106955);
                        backgroundColor = o1.r_2.b(0.28F, ((r0.z_2) composer.j(r0.a0_2.a)).r);
                        composer.p(false);
                    }
                    h1.q_2 tabBackground = androidx.compose.foundation.a_2.b(tabSize, backgroundColor, pillShape);
                    float borderWidth = (float) 0.5;
                    long borderColor;
                    if (isActive) {
                        composer.Z(1189113769);
                        composer.p(false);
                        borderColor = o1.g0_2.c(1946126909);
                    } else {
                        composer.Z(1189116843);
                        borderColor = o1.r_2.b(0.45F, ((r0.z_2) composer.j(r0.a0_2.a)).B);
                        composer.p(false);
                    }
                    h1.q_2 tabBorder = a.a_2.n(tabBackground, borderWidth, borderColor, pillShape);
                    boolean tabChanged = composer.f(tab);
                    Object selectTab = composer.O();
                    if (tabChanged || selectTab == empty) {
                        // The select action is rebuilt only when the tab string changes. activeTab
                        // is the same holder on every pass, so it needs no key.
                        selectTab = new common.ValueAction(23, tab, activeTab);
                        composer.j0(selectTab);
                    }
                    h1.q_2 tabModifier = androidx.compose.foundation.a_2.f(tabBorder, false, null, null,
                            (kotlin.jvm.functions.Function0) selectTab, 15);
                    e2.p0 tabBoxPolicy = t.l_2.d(h1.c_2.h, false);
                    int tabHash = Long.hashCode(composer.T);
                    v0.k1_2 tabLocals = composer.l();
                    h1.q_2 tabMaterialized = h1.a_2.c(tabModifier, composer);
                    g2.c0_2 tabNodeFactory = g2.i_2.b;
                    composer.c0();
                    if (composer.S) {
                        composer.k(tabNodeFactory);
                    } else {
                        composer.m0();
                    }
                    v0.b_2.y(tabBoxPolicy, g2.i_2.e, composer);
                    v0.b_2.y(tabLocals, g2.i_2.d, composer);
                    g2.h_2 tabSetHash = g2.i_2.f;
                    if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), tabHash)) {
                        support.ObjectSupport.setCompositeKeyHash(tabHash, composer, tabHash, tabSetHash);
                    }
                    v0.b_2.y(tabMaterialized, g2.i_2.c, composer);
                    r2.o0_2 tabStyle = ((z3_2) composer.j(a4_2.a)).o;
                    v2.t_2 tabWeight = isActive ? v2.t_2.j : v2.t_2.h;
                    long textColor;
                    if (isActive) {
                        composer.Z(1296562947);
                        composer.p(false);
                        textColor = o1.g0_2.d(4294937149L);
                    } else {
                        composer.Z(1296564514);
                        textColor = ((r0.z_2) composer.j(r0.a0_2.a)).s;
                        composer.p(false);
                    }
                    o3_2.b(tabLabel, null, textColor, 0L, tabWeight, null, 0L, null, 0L, 0, false, 0, 0, tabStyle,
                            composer, 0, 0, 131002);
                    composer.p(true);
                }
                composer.p(false);
                composer.p(true);
                composer.p(false);
            } else {
                composer.Z(1543117049);
                composer.p(false);
            }

            // Pull-to-refresh body
            boolean refreshPending = (Boolean) refreshRequested.getValue();
            boolean busy = state.isBusy();
            // The refresh indicator spins only while refreshRequested is set and state is busy. A
            // pending request while idle, or busy work with no request, shows nothing.
            boolean isRefreshing = refreshPending && busy;
            boolean refreshKeys = composer.h(state) | optionsChangedBits == 32 | composer.h(focusManager)
                    | composer.f(keyboard);
            // The refresh action uses the same keys as the tab effect, so it never holds an older
            // state, options, focus manager, keyboard or language.
            boolean refreshActionChanged = composer.d(language.ordinal()) | refreshKeys;
            Object refreshAction = composer.O();
            if (refreshActionChanged || refreshAction == empty) {
                refreshAction = new PanelAction(keyboard, focusManager, options, language, refreshRequested, diffFile,
                        commitBarOpen, activeTab, state);
                composer.j0(refreshAction);
            }
            kotlin.jvm.functions.Function0 onRefresh = (kotlin.jvm.functions.Function0) refreshAction;
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1.0 with fill set gives the body all the column height left below the header
            // and tab row.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            String tabKey = (String) activeTab.getValue();
            boolean handlerChanged = composer.h(focusManager) | composer.f(keyboard);
            Object dismissHandler = composer.O();
            if (handlerChanged || dismissHandler == empty) {
                dismissHandler = new components.DismissKeyboardHandler(focusManager, keyboard, 1);
                composer.j0(dismissHandler);
            }
            h1.q_2 bodyModifier = a2.l0_2.b(element, tabKey, (PointerInputEventHandler) dismissHandler);
            d1.f indicator = d1.l_2.d(1311724514, new RefreshIndicator(pullState, isRefreshing, language,
                    refreshRequested, 1), composer);
            t0.b_2.a(isRefreshing, onRefresh, bodyModifier, pullState, null, indicator,
                    d1.l_2.d(-1154036445,
                    new PanelBody(pullState, state, language, policy, options, focusManager, keyboard, activeTab,
                    showMessages, diffFile, commitBarOpen, selectedPaths, discardPath, selectedCommit), composer),
                    composer, 1769472);

            // Diff preview of the selected changed file
            if (state.repoStatus() != notRepository
                    && (kotlin.jvm.internal.Intrinsics.areEqual((String) activeTab.getValue(), "changes") && ((String) diffFile.getValue()).length() > 0)) {
                composer.Z(1632567952);
                String diffPath = (String) diffFile.getValue();
                float previewWidth = ((Number) diffPreviewWidth.getValue()).floatValue();
                Object previewWidthSlot = composer.O();
                if (previewWidthSlot == empty) {
                    // Width and close actions are built once and never rebuilt. They capture
                    // holders that are themselves created once, so no keys are needed.
                    previewWidthSlot = new common.StateUpdate(diffPreviewWidth, 20);
                    composer.j0(previewWidthSlot);
                }
                kotlin.jvm.functions.Function1 onPreviewWidth = (kotlin.jvm.functions.Function1) previewWidthSlot;
                Object closePreviewSlot = composer.O();
                if (closePreviewSlot == empty) {
                    closePreviewSlot = new components.StateAction(diffFile, 23);
                    composer.j0(closePreviewSlot);
                }
                showDiffPreview(diffPath, previewWidth, language, onPreviewWidth, (kotlin.jvm.functions.Function0) closePreviewSlot, composer,
                        27648);
            } else {
                composer.Z(1543117049);
            }
            composer.p(false);

            // Details of the selected commit
            if (state.repoStatus() != notRepository && kotlin.jvm.internal.Intrinsics.areEqual((String) activeTab.getValue(), "history")
                    && (git.CommitDetail) selectedCommit.getValue() != null) {
                composer.Z(1632975788);
                git.CommitDetail commit = (git.CommitDetail) selectedCommit.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(commit);
                float panelWidth = ((Number) commitPanelWidth.getValue()).floatValue();
                Object panelWidthSlot = composer.O();
                if (panelWidthSlot == empty) {
                    panelWidthSlot = new common.StateUpdate(commitPanelWidth, 21);
                    composer.j0(panelWidthSlot);
                }
                kotlin.jvm.functions.Function1 onPanelWidth = (kotlin.jvm.functions.Function1) panelWidthSlot;
                boolean contextChanged = composer.h(context);
                // The context action is rebuilt when either the Context or the language changes.
                boolean contextActionChanged = composer.d(language.ordinal()) | contextChanged;
                Object contextActionSlot = composer.O();
                if (contextActionChanged || contextActionSlot == empty) {
                    contextActionSlot = new util.ContextAction(1, context, language);
                    composer.j0(contextActionSlot);
                }
                kotlin.jvm.functions.Function1 contextAction = (kotlin.jvm.functions.Function1) contextActionSlot;
                Object closeCommitSlot = composer.O();
                if (closeCommitSlot == empty) {
                    closeCommitSlot = new components.StateAction(selectedCommit, 24);
                    composer.j0(closeCommitSlot);
                }
                CommitDetailPanel(commit, panelWidth, language, onPanelWidth, contextAction, (kotlin.jvm.functions.Function0) closeCommitSlot,
                        composer, 199680);
            } else {
                composer.Z(1543117049);
            }
            composer.p(false);

            // The message list needs showMessages to be true and at least one message. An empty
            // list hides it without touching showMessages.
            if (state.repoStatus() != notRepository && (Boolean) showMessages.getValue()
                    && !((List) messages.getValue()).isEmpty()) {
                composer.Z(1633774999);
                List messageList = (List) messages.getValue();
                Object hideMessagesSlot = composer.O();
                if (hideMessagesSlot == empty) {
                    hideMessagesSlot = new components.StateAction(showMessages, 25);
                    composer.j0(hideMessagesSlot);
                }
                MessageList(messageList, language, (kotlin.jvm.functions.Function0) hideMessagesSlot, composer, 384);
            } else {
                composer.Z(1543117049);
            }
            composer.p(false);

            // Commit message bar
            if (state.repoStatus() != notRepository && kotlin.jvm.internal.Intrinsics.areEqual((String) activeTab.getValue(), "changes")
                    && (Boolean) commitBarOpen.getValue()) {
                composer.Z(1634020302);
                r0.o2_2.d(null, 0.0F, 0L, composer, 0, 7);
                String message = (String) commitMessage.getValue();
                Object messageSlot = composer.O();
                if (messageSlot == empty) {
                    messageSlot = new common.StateUpdate(commitMessage, 19);
                    composer.j0(messageSlot);
                }
                kotlin.jvm.functions.Function1 onMessageChange = (kotlin.jvm.functions.Function1) messageSlot;
                int fileCount = state.workingTree().files().size();
                boolean messageBlank = kotlin.text.StringsKt.isBlank((String) commitMessage.getValue());
                // Submitting needs at least one changed file, a message that is not blank, and
                // policy.enabled as read at the start of this call.
                boolean canSubmit = fileCount > 0 && !messageBlank && canCommit;
                boolean dismissChanged = composer.h(focusManager) | composer.f(keyboard);
                Object dismissSlot = composer.O();
                if (dismissChanged || dismissSlot == empty) {
                    dismissSlot = new ui.FocusAction(focusManager, keyboard, commitBarOpen, 11);
                    composer.j0(dismissSlot);
                }
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) dismissSlot;
                // The primary and secondary actions share the same keys and differ only in their
                // final argument, 0 or 1.
                boolean primaryChanged = optionsChangedBits == 32 | composer.h(state) | composer.h(focusManager)
                        | composer.f(keyboard) | composer.d(language.ordinal());
                Object primarySlot = composer.O();
                if (primaryChanged || primarySlot == empty) {
                    primarySlot = new PanelAction(commitMessage, focusManager, keyboard, commitBarOpen, state, options,
                            language, diffFile, activeTab, 0);
                    composer.j0(primarySlot);
                }
                kotlin.jvm.functions.Function0 primaryAction = (kotlin.jvm.functions.Function0) primarySlot;
                boolean secondaryChanged = optionsChangedBits == 32 | composer.h(state) | composer.h(focusManager)
                        | composer.f(keyboard) | composer.d(language.ordinal());
                Object secondarySlot = composer.O();
                if (secondaryChanged || secondarySlot == empty) {
                    secondarySlot = new PanelAction(commitMessage, focusManager, keyboard, commitBarOpen, state,
                            options, language, diffFile, activeTab, 1);
                    composer.j0(secondarySlot);
                }
                CommitBar(message, onMessageChange, canSubmit, language, onDismiss, primaryAction,
                        (kotlin.jvm.functions.Function0) secondarySlot, composer, 48);
            } else {
                composer.Z(1543117049);
            }
            composer.s();
            composer.r();

            // Button that opens the commit bar
            if (state.repoStatus() != notRepository && kotlin.jvm.internal.Intrinsics.areEqual((String) activeTab.getValue(), "changes")) {
                int fileCount = state.workingTree().files().size();
                boolean barOpen = (Boolean) commitBarOpen.getValue();
                // The button shows only with files present, the bar closed and committing enabled.
                // Opening the bar hides it, so the two are never shown together.
                if (fileCount > 0 && !barOpen && canCommit) {
                    composer.Z(-1021610914);
                    state.workingTree().files().size();
                    boolean enabled = policy.enabled;
                    h1.h_2 bottomEnd = h1.c_2.l;
                    // The button is 48 square and anchored bottom-end with 12 padding. Its alpha
                    // drops to 0.42 only when policy.enabled is false.
                    h1.q_2 buttonModifier = a.a_2.m(androidx.compose.foundation.layout.d_2.k(
                            androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.layout.a_2.a.a(modifierCompanion, bottomEnd), 12), 48.0F),
                            enabled ? 1.0F : 0.42F);
                    z.d_2 buttonShape = z.e_2.b();
                    float noPadding = 0;
                    t.l0_2 contentPadding = new t.l0_2(noPadding, noPadding, noPadding, noPadding);
                    Object openSlot = composer.O();
                    if (openSlot == empty) {
                        openSlot = new components.StateAction(commitBarOpen, 21);
                        composer.j0(openSlot);
                    }
                    kotlin.jvm.functions.Function0 openCommitBar = (kotlin.jvm.functions.Function0) openSlot;
                    d1.f buttonContent = d1.l_2.d(1773549918, new components.LabelContent(language, 10), composer);
                    r0.o2_2.b(openCommitBar, buttonModifier, enabled, buttonShape, null, null, contentPadding,
                            buttonContent, composer, 817889286, 368);
                } else {
                    composer.Z(-1113615473);
                }
            } else {
                composer.Z(-1113615473);
            }
            composer.s();
            composer.r();

            // Confirmation before discarding local changes of a file
            String discardTarget = (String) discardPath.getValue();
            // A null discardPath means no dialog. The dialog ignores repository status and the
            // active tab, and shows on any tab once a path is set.
            if (discardTarget == null) {
                composer.Z(-474607445);
                composer.s();
            } else {
                composer.Z(-474607444);
                String dialogTitle = language.text(
                        support.ObjectSupport.concat("Discard local changes to ", kotlin.text.StringsKt.substringAfterLast(discardTarget, '/', discardTarget), "?"),
                        "\u786e\u5b9a\u653e\u5f03" + kotlin.text.StringsKt.substringAfterLast(discardTarget, '/', discardTarget)
                        + " \u7684\u672c\u5730\u66f4\u6539\u5417\uff1f");
                String dialogMessage = language.text("This action cannot be undone.",
                        "\u6b64\u64cd\u4f5c\u65e0\u6cd5\u64a4\u9500\u3002");
                String confirmLabel = language.text("Discard Changes", "\u653e\u5f03\u66f4\u6539");
                String cancelLabel = language.text("Cancel", "\u53d6\u6d88");
                // (dirty & 0x380) == 256 holds only when policy gave its first value. 128 or 384
                // fail. Keying on discardTarget rebuilds the confirm action for each new path.
                boolean confirmChanged = (dirty & 0x380) == 256 | optionsChangedBits == 32 | composer.h(state)
                        | composer.d(language.ordinal()) | composer.f(discardTarget);
                Object confirmSlot = composer.O();
                if (confirmChanged || confirmSlot == empty) {
                    DiscardConfirm confirm = new DiscardConfirm(discardTarget, discardPath, policy, options,
                            selectedPaths, state, language);
                    composer.j0(confirm);
                    confirmSlot = confirm;
                }
                kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) confirmSlot;
                Object cancelSlot = composer.O();
                if (cancelSlot == empty) {
                    cancelSlot = new components.StateAction(discardPath, 22);
                    composer.j0(cancelSlot);
                }
                components.Dialogs.ConfirmDialog(dialogTitle, dialogMessage, confirmLabel, onConfirm,
                        (kotlin.jvm.functions.Function0) cancelSlot, cancelLabel, true, composer, 1597440, 0);
                composer.s();
            }
        } else {
            composer.U();
        }
        v0.p1_2 restartScope = composer.t();
        if (restartScope != null) {
            // The restart receives the original changed bits, not dirty, so the parameter checks
            // run again on the next pass.
            restartScope.f(new PanelRestart(state, options, policy, onAction, changed, 1));
        }
    }
}
