/*
 * Jetpack Compose pieces and one refresh routine for a per-session workspace view.
 * TerminalWorkspace is the entry point: it looks up the active SessionState through the view
 * model, writes language and connection status into it, starts two keyed effects, lays out the
 * body in a BoxWithConstraints slot, and overlays confirmation dialogs driven by the session's
 * pending revision and a remembered shell-closed flag. refreshWorkspace sends git requests through
 * ChatComposables.sendRequest, with a SessionResultHandler bound to the same session for each
 * request. The smaller composables share one restart-group pattern: fold argument changes into a
 * dirty mask, skip when nothing changed, and register a restart lambda built from the same
 * arguments.
 */
package screens;


import app.ui.ContentLambda;
import app.ui.ContentSlot;
import app.ui.ImageSaveAction;
import app.ui.ReadyAction;
import support.ObjectSupport;

import java.util.List;
import java.util.UUID;


import app.terminal.DialogComposables;
import app.terminal.MenuIconContent;
import app.terminal.ToolbarActions;
import terminal.UiStateHandler;
import app.terminal.ValueUpdater;
import app.workspace2.ListingSource;
import app.workspace2.RepoStatus;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.workspace2.WorkspaceMarkdownDocument;
import app.workspace2.WorkspaceOperation;
import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import app.relay2.ConnectionState;
import app.relay2.Language;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.workspace.BoxConstraintsContent;
import app.workspace.PreviewSource;
import app.workspace.ResetAction;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class WorkspaceComposables {
    public static androidx.compose.runtime.internal.ComposableLambda slotContent20;
    public static androidx.compose.runtime.internal.ComposableLambda slotContent21;
    public static androidx.compose.runtime.internal.ComposableLambda slotContent22;
    public static androidx.compose.runtime.internal.ComposableLambda slotContent23;

    // Marks the repository as loading, then reloads the summary and the data of the selected tab.
    public static final void refreshWorkspace(SessionState session, app.relay.RelaySessionViewModel actions, androidx.compose.ui.focus.FocusManager handler, androidx.compose.ui.platform.SoftwareKeyboardController form,
            Language language, androidx.compose.runtime.MutableState primaryFlag, androidx.compose.runtime.MutableState secondaryFlag, androidx.compose.runtime.MutableState selectedTab) {
        // NOT_REPOSITORY is kept as it is; any other status, such as a ready or error status, is
        // switched to LOADING before the requests are sent.
        if (session.repoStatus() != RepoStatus.NOT_REPOSITORY) {
            RepoStatus loading = RepoStatus.LOADING;
            session.repoStatus.setValue(loading);
        }
        // The summary request is sent on every refresh, whatever tab is selected, with handler
        // variant 0 bound to this session.
        app.workspace.ChatComposables.sendRequest(actions, session, handler, form, language, primaryFlag, secondaryFlag,
                new WorkspaceOperation("git_summary"), null, new SessionResultHandler(session, 0));
        // The selected tab decides the second request: "changes" sends git_status (handler 1),
        // "history" hands off to gitHistory with false, and any other value, including null
        // because areEqual compares nulls safely, falls through to git_list_refs (handler 4).
        String value = (String) selectedTab.getValue();
        if (Intrinsics.areEqual(value, "changes")) {
            app.workspace.ChatComposables.sendRequest(actions, session, handler, form, language, primaryFlag, secondaryFlag,
                    new WorkspaceOperation("git_status"), null, new SessionResultHandler(session, 1));
            // Each branch returns so that only one tab-specific request follows the summary
            // request.
            return;
        }
        if (Intrinsics.areEqual(value, "history")) {
            app.workspace.ChatComposables.gitHistory(session, actions, handler, form, language, primaryFlag, secondaryFlag, false);
            return;
        }
        app.workspace.ChatComposables.sendRequest(actions, session, handler, form, language, primaryFlag, secondaryFlag,
                new WorkspaceOperation("git_list_refs"), null, new SessionResultHandler(session, 4));
    }

    /**
     * Draws a full-width bar 2 units high in the given color and, while loading is true, places a
     * linear progress bar of the same height inside that box.
     */
    public static final void ColorBadge(boolean loading, long color, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-97407717);
        // Each parameter takes its own bit pair: loading reports 4 if changed or 2 if not, and
        // color reports 32 or 16. The caller's changed bits are ORed in as well.
        int dirty = (composer.changed(loading) ? 4 : 2) | changed | (composer.changed(color) ? 32 : 16);
        // Mask 19 keeps bits 1, 2 and 16, and 18 means both inputs are unchanged with bit 0 clear.
        // For example, if color changed, dirty holds 32 instead of 16, so the masked value is 2,
        // not 18, and the body runs again. Skipping happens only when the value is 18 and the
        // composer allows skipping.
        if (((dirty & 19) != 18 || !composer.getSkipping())) {
            androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.ui.Modifier background = app.compose.ComposeInterop.background(app.compose.ComposeInterop.height(fillElement, 2.0f), color, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            // The compound key hash is narrowed to an int so that it can be compared with the
            // remembered value below and stored on the layout node.
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, background);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 composeUpdater = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            // A node is created only on the first composition at this position. Later passes reuse
            // the existing node and only update the properties set below.
            if (composer.getInserting()) {
                composer.createNode(composeUpdater);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 measureBlock = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written again only when the node is new or the remembered hash
            // differs. This avoids a redundant node update on every pass.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ObjectSupport.setCompositeKeyHash(keyHash, composer, keyHash, measureBlock);
            }
            app.compose.ComposeInterop.updaterSet(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            // Two different replace-group keys keep the loading and non-loading branches as
            // separate groups, so toggling loading swaps the progress bar in or out cleanly. The
            // single endReplaceGroup below closes whichever group was opened.
            if (loading) {
                composer.startReplaceGroup(-1059939576);
                app.compose.ComposeInterop.wsLinearProgress(app.compose.ComposeInterop.height(fillElement, 2.0f), app.compose.ComposeInterop.color(4294937149L), app.compose.ComposeInterop.color(872385085L), 0, 0.0f, composer, 0);
            } else {
                composer.startReplaceGroup(-1183458611);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup can return null. When it returns a scope, the stored lambda carries
        // changed, color and loading so that this badge can recompose on its own.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MenuIconContent(changed, color, loading));
        }
    }

    /**
     * Draws an 8-unit-high full-width strip tinted with the outline-variant color at 55% alpha.
     * Its content comes from WorkspaceSlots.scrollThumb for the given scroll state, laid out
     * inside BoxWithConstraints.
     */
    public static final void Separator(androidx.compose.foundation.ScrollState boxConstraintsState, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(778481813);
        int dirty = (composer.changed(boxConstraintsState) ? 4 : 2) | changed;
        // With only one parameter, mask 3 equal to 2 means the scroll state is unchanged and bit 0
        // is clear, so the body can be skipped.
        if (((dirty & 3) != 2 || !composer.getSkipping())) {
            androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(app.compose.ComposeInterop.background(app.compose.ComposeInterop.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), 8.0f), app.compose.ComposeInterop.colorCopy(0.55f, app.compose.ComposeInterop.wsOutlineVariant(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())))), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), null, false, (Function3) app.workspace.WorkspaceSlots.scrollThumb(boxConstraintsState), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ReadyAction(changed, 18, boxConstraintsState));
        }
    }

    /**
     * Renders a row of two tabs, Preview and Source, with labels chosen by language. The tab
     * matching previewSource is highlighted, and each tab is clickable and fully opaque only when
     * its own enabled flag is true.
     */
    public static final void PreviewSourceTabs(PreviewSource previewSource, Language language, boolean previewEnabled, boolean sourceEnabled, Function1 onSelect, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-1300794020);
        // Enums are compared by ordinal, in bit pairs 4/2, 32/16, 256/128 and 2048/1024. onSelect
        // is never compared here, so its unchanged bit (8192) can only come from the caller's
        // changed value.
        int dirty = changed | (composer.changed(previewSource.ordinal()) ? 4 : 2) | (composer.changed(language.ordinal()) ? 32 : 16)
                | (composer.changed(previewEnabled) ? 256 : 128) | (composer.changed(sourceEnabled) ? 2048 : 1024);
        // 9363 masks the four compared parameters, the onSelect bit and bit 0. Skipping therefore
        // requires all four compared inputs unchanged and the caller to report onSelect as
        // unchanged.
        if (((dirty & 9363) != 9362 || !composer.getSkipping())) {
            // f serves as the row's trailing padding and as the vertical padding of each tab
            // label.
            float f = 3;
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier tabsModifier = app.compose.ComposeInterop.padding(app.compose.ComposeInterop.background(app.compose.ComposeInterop.wsPadding(companion, 0.0f, 0.0f, f, 0.0f), app.compose.ComposeInterop.colorCopy(0.06f, app.compose.ComposeInterop.wsOnSurface(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())))), app.compose.ComposeInterop.roundedCorner(5)), 2);
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, tabsModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 composeUpdater = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(composeUpdater);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(rowMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 measureBlock = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ObjectSupport.setCompositeKeyHash(keyHash, composer, keyHash, measureBlock);
            }
            app.compose.ComposeInterop.updaterSet(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            composer.startReplaceGroup(-945294758);
            Intrinsics.checkNotNull(language, "language");
            // The list order fixes the display order, Preview then Source. Each pair joins a tab's
            // source value with its localized label.
            List tabs = CollectionsKt.listOf(new Pair(PreviewSource.PREVIEW, language.pick("Preview", "预览")), new Pair(PreviewSource.SOURCE, language.pick("Source", "源码")));
            int size = tabs.size();
            int index = 0;
            while (index < size) {
                Object item = tabs.get(index);
                index++;
                Pair field = (Pair) item;
                PreviewSource tabSource = (PreviewSource) field.getFirst();
                String label = (String) field.getSecond();
                // Each tab uses its own flag, so disabling Source leaves Preview clickable.
                boolean enabled = Intrinsics.areEqual(tabSource, PreviewSource.PREVIEW) ? previewEnabled : sourceEnabled;
                // The selected tab gets a tinted background inside a rounded clip of 4, and the
                // other tab stays transparent.
                androidx.compose.ui.Modifier tabModifier = app.compose.ComposeInterop.background(androidx.compose.ui.draw.ClipKt.clip(companion, app.compose.ComposeInterop.roundedCorner(4)), previewSource == tabSource ? app.compose.ComposeInterop.color(872385085L) : app.compose.ComposeInterop.wsColorTransparent(), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                // The loop runs twice, so each tab takes its own remembered slot in order. The
                // click lambda is rebuilt only when that tab's ordinal changes or the slot is
                // empty.
                boolean tabChanged = composer.changed(tabSource.ordinal());
                Object remembered = composer.rememberedValue();
                if (tabChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new a0.TwoValueAction(26, onSelect, tabSource);
                    composer.updateRememberedValue(remembered);
                }
                // A disabled tab is drawn at 0.42 alpha and is passed to wsClickable with enabled
                // set to false.
                app.compose.ComposeInterop.wsText(label, androidx.compose.ui.draw.AlphaKt.alpha(app.compose.ComposeInterop.padding(app.compose.ComposeInterop.wsClickable(tabModifier, enabled, (Function0) remembered), 6, f), enabled ? 1.0f : 0.42f), 0L, 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelSmall(), 131068, composer, 0, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewTabsRecompose(previewSource, language, previewEnabled, sourceEnabled, onSelect, changed));
        }
    }

    /**
     * Wraps the markdown document's content in a SelectionContainer so that the text it renders
     * can be selected. The content lambda is remembered under a fixed key.
     */
    public static final void ScreenContainer(WorkspaceMarkdownDocument workspaceMarkdownDocument, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(315006828);
        // The document is compared by instance. The modifier gets no comparison here, so whether
        // it counts as changed depends only on the caller's bits.
        int dirty = (composer.changedInstance(workspaceMarkdownDocument) ? 4 : 2) | changed;
        if (((dirty & 19) != 18 || !composer.getSkipping())) {
            androidx.compose.foundation.text.selection.SelectionContainerKt.SelectionContainer(modifier, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(389139049, true, new ReadyAction(19, workspaceMarkdownDocument), composer, 54), composer, 54, 0);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentSlot(changed, 19, workspaceMarkdownDocument, modifier));
        }
    }

    /**
     * Fields of uiState are read before the restart group opens, and checkNotNull fails fast on a
     * null state or actions before any composer call.
     */
    public static final void TerminalWorkspace(UiState uiState, app.relay.RelaySessionViewModel actions, androidx.compose.runtime.Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNull(uiState, "state");
        boolean workspaceSupported = uiState.workspaceAvailable;
        Intrinsics.checkNotNull(actions, "actions");
        composer.startRestartGroup(390857443);
        // If the caller already supplied bits for uiState, meaning (changed & 6) is non-zero, they
        // are reused instead of comparing again. The same applies to actions, with bits 48.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(uiState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 64 selects comparison by instance instead of by equality for actions, and the result
        // is folded in as 32 for changed or 16 for unchanged.
        int dirtyActions = (changed & 48) == 0 ? dirty | (((changed & 64) == 0 ? composer.changed(actions) : composer.changedInstance(actions)) ? 32 : 16) : dirty;
        if (((dirtyActions & 19) != 18 || !composer.getSkipping())) {
            UUID uuid = uiState.activeSessionId;
            // Without an active session nothing is drawn. The restart group is closed early and a
            // restart lambda (variant 6) is registered so that the screen recomposes once a
            // session id appears.
            if (uuid == null) {
                androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new UiStateHandler(uiState, actions, changed, 6));
                    return;
                }
                return;
            }
            SessionState session = ((RelaySessionViewModel) actions).sessionFor(uuid);
            ListingSource currentRepository = uiState.selectedWorkspaceTool;
            // Nothing is drawn when the workspace is unsupported and no tool is selected. If
            // either condition holds, the body continues; for example, a selected tool keeps the
            // body visible even when workspace support is off.
            if (!workspaceSupported && currentRepository == null) {
                androidx.compose.runtime.ScopeUpdateScope scope2 = composer.endRestartGroup();
                if (scope2 != null) {
                    scope2.updateScope(new UiStateHandler(uiState, actions, changed, 7));
                    return;
                }
                return;
            }
            Language language = uiState.resolvedLanguage();
            // The workspace counts as available only while the connection is CONNECTED and the
            // workspace is supported. This value feeds the availability policy, the session flag
            // and the effect keys.
            boolean available = uiState.connectionState == ConnectionState.CONNECTED && workspaceSupported;
            WorkspaceAvailabilityPolicy workspaceAvailabilityPolicy = new WorkspaceAvailabilityPolicy(available, uiState.workspaceTerminalAvailable);
            ListingSource repository = uiState.selectedWorkspaceTool;
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            boolean idChanged = composer.changed(uuid);
            Object remembered = composer.rememberedValue();
            // Both flags are keyed on the session id, so switching sessions replaces them with new
            // false states. Their rememberedValue calls are positional, so their order must not
            // change.
            if (idChanged || remembered == empty) {
                remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            androidx.compose.runtime.MutableState shellClosed = (androidx.compose.runtime.MutableState) remembered;
            boolean idChanged2 = composer.changed(uuid);
            Object remembered2 = composer.rememberedValue();
            if (idChanged2 || remembered2 == empty) {
                remembered2 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered2);
            }
            androidx.compose.runtime.MutableState reloadFlag = (androidx.compose.runtime.MutableState) remembered2;
            Intrinsics.checkNotNull(language, "<set-?>");
            // Language and connection status are written into the shared SessionState on every
            // composition, so other code that reads the session sees the current values.
            session.language = language;
            session.connected = available;
            Boolean shellAlive = uiState.workspaceTerminalExited;
            // This effect's lambda is rebuilt when uiState, session, the shell-closed state or
            // actions change. actionsBits equal to 32 means actions were already known to have
            // changed.
            boolean effectInputsChanged = composer.changedInstance(uiState) | composer.changedInstance(session) | composer.changed(shellClosed);
            int actionsBits = dirtyActions & 112;
            boolean effectChanged = effectInputsChanged | (actionsBits == 32 || (dirtyActions & 64) != 0 && composer.changedInstance(actions));
            Object remembered3 = composer.rememberedValue();
            if (effectChanged || remembered3 == empty) {
                remembered3 = new ImageSaveAction(uiState, session, actions, shellClosed, null, 2);
                composer.updateRememberedValue(remembered3);
            }
            // Keyed on workspaceTerminalExited, so the effect is cancelled and relaunched whenever
            // that value changes. It receives shellClosed, which controls the dialog below.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(shellAlive, (Function2) remembered3, composer, 0);
            // The second effect restarts when any key changes: whether terminal state exists, the
            // selected shell id, the reload flag, or availability. Toggling reloadFlag is
            // therefore enough to rerun it.
            Object[] keys = {uiState.workspaceTerminalState != null, (String) session.selectedShellId.getValue(), (Boolean) reloadFlag.getValue(), available};
            boolean keysChanged = composer.changed(workspaceAvailabilityPolicy) | composer.changedInstance(uiState) | composer.changedInstance(session) | composer.changed(reloadFlag) | (actionsBits == 32 || (dirtyActions & 64) != 0 && composer.changedInstance(actions));
            Object remembered4 = composer.rememberedValue();
            if (keysChanged || remembered4 == empty) {
                remembered4 = new ShellListLoadEffect(workspaceAvailabilityPolicy, uiState, session, actions, reloadFlag, null);
                composer.updateRememberedValue(remembered4);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(keys, (Function2) remembered4, composer, 0);
            // The layout body receives the language, availability policy, session and the selected
            // tool captured at this point.
            androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), null, false, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(580733133, true, new BoxConstraintsContent(actions, uiState, language, workspaceAvailabilityPolicy, session, repository), composer, 54), composer, 3078, 6);
            String revision = (String) session.pendingRevision.getValue();
            // Separate replace-group keys for the null and non-null revision keep the dialog's
            // remembered slots apart from the empty branch.
            if (revision == null) {
                composer.startReplaceGroup(383199811);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(383199812);
                String title = language.pick("Workspace", "工作区");
                String confirmLabel = language.pick("OK", "确定");
                boolean sessionChanged = composer.changedInstance(session);
                Object remembered5 = composer.rememberedValue();
                if (sessionChanged || remembered5 == empty) {
                    remembered5 = new ResetAction(session, 0);
                    composer.updateRememberedValue(remembered5);
                }
                Function0 onDismiss = (Function0) remembered5;
                boolean sessionChanged2 = composer.changedInstance(session);
                Object remembered6 = composer.rememberedValue();
                if (sessionChanged2 || remembered6 == empty) {
                    remembered6 = new ResetAction(session, 1);
                    composer.updateRememberedValue(remembered6);
                }
                // The pending revision text is shown as the dialog message. Dismiss and confirm
                // get distinct ResetAction variants, 0 and 1, each remembered per session
                // instance.
                app.terminal.DialogComposables.ConfirmDialog(title, revision, confirmLabel, onDismiss, (Function0) remembered6, null, false, composer, 1572864, 32);
                composer.endReplaceGroup();
            }
            // The closed-shell dialog appears only while the remembered flag is true. Its two
            // callbacks are ValueUpdater variants 28 and 29 on the same flag.
            if (((Boolean) shellClosed.getValue()).booleanValue()) {
                composer.startReplaceGroup(383623799);
                String closedTitle = language.pick("Shell closed", "终端已关闭");
                String closedMessage = language.pick("This terminal was closed on the computer.", "该终端已在电脑端关闭。");
                String closedConfirm = language.pick("OK", "确定");
                boolean flagChanged = composer.changed(shellClosed);
                Object remembered7 = composer.rememberedValue();
                if (flagChanged || remembered7 == empty) {
                    remembered7 = new ValueUpdater(shellClosed, 28);
                    composer.updateRememberedValue(remembered7);
                }
                Function0 onClosedDismiss = (Function0) remembered7;
                boolean flagChanged2 = composer.changed(shellClosed);
                Object remembered8 = composer.rememberedValue();
                if (flagChanged2 || remembered8 == empty) {
                    remembered8 = new ValueUpdater(shellClosed, 29);
                    composer.updateRememberedValue(remembered8);
                }
                app.terminal.DialogComposables.ConfirmDialog(closedTitle, closedMessage, closedConfirm, onClosedDismiss, (Function0) remembered8, null, false, composer, 1572864, 32);
            } else {
                composer.startReplaceGroup(367800159);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope3 = composer.endRestartGroup();
        if (scope3 != null) {
            // The restart lambda (variant 8) rebuilds this screen from the same uiState, actions
            // and changed value.
            scope3.updateScope(new UiStateHandler(uiState, actions, changed, 8));
        }
    }

    /**
     * Shows a 32-unit IconButton whose content is chosen from the current language, and passes
     * clicks straight to onClick.
     */
    public static final void LanguageButton(Language language, Function0 onClick, androidx.compose.runtime.Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(-614022328);
        // Comparison is skipped for each parameter whose bits the caller already supplied.
        // language is compared by ordinal and onClick by instance.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(language.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if (((dirty & 19) != 18 || !composer.getSkipping())) {
            // Shifting dirty right by 3 and masking with 14 moves onClick's change bits into the
            // first-parameter position, so IconButton can tell whether its onClick changed.
            androidx.compose.material3.IconButtonKt.IconButton(onClick, app.compose.ComposeInterop.size(androidx.compose.ui.Modifier.Companion, 32.0f), false, null, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-325391642, true, new ToolbarActions(language, 16), composer, 54), composer, ((dirty >> 3) & 14) | 1572912, 60);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentLambda(changed, 9, language, onClick));
        }
    }
}
