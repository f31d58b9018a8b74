package screens;

import androidx.compose.foundation.layout.FillElement;

import app.ui.ContentLambda;
import app.ui.ContentSlot;
import app.ui.ImageSaveAction;
import app.ui.InvokeDispatcher;
import app.ui.MultiTask;
import app.ui.ReadyAction;
import app.scan.ButtonContent;
import app.scan.ComposableLambdaKt;
import draw.AlphaKt;
import support.ObjectSupport;
import measure.MeasurePolicy;
import node.ComposeKt;
import node.ComposeLayoutKt;
import node.ComposeUpdater;
import node.MeasureBlock;
import app.update.Alignment;
import app.update.Modifier;
import app.update.ModifierCompanion;
import app.update.ModifierKt;

import forms.FormState;
import java.util.List;
import java.util.UUID;

import material.ColorScheme;
import material.HorizontalDivider;
import material.LocalColorScheme;
import material.LocalTextStyle;
import material.MessageSlot;
import material.Text;
import material.TextStyle;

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
import app.relay.ItemOptions;
import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import app.relay2.ConnectionState;
import app.relay2.Language;
import input.ActionsHandler;
import state.BoxConstraintsState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import layout.Arrangement;
import layout.ColumnKt;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.SurfaceKt;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerKt;
import runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import runtime.FlagState;
import runtime.ScopeUpdate;
import app.ui.compose.ComposeSlotRenderer;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import containers.BoxKt;
import clipping.DpMath;
import graphics.ColorDefaults;
import graphics.ColorKt;
import shapes.RoundedCorners;

public abstract class WorkspaceComposables {
    public static final ButtonContent slotContent20 = new ButtonContent(-772741277, new ComposeSlotRenderer(20), false);
    public static final ButtonContent slotContent21 = new ButtonContent(1184195802, new ComposeSlotRenderer(21), false);
    public static final ButtonContent slotContent22 = new ButtonContent(1088079580, new ComposeSlotRenderer(22), false);
    public static final ButtonContent slotContent23 = new ButtonContent(529039635, new ComposeSlotRenderer(23), false);

    // Marks the repository as loading, then reloads the summary and the data of the selected tab.
    public static final void refreshWorkspace(SessionState session, ItemOptions actions, ActionsHandler handler, FormState form,
            Language language, FlagState primaryFlag, FlagState secondaryFlag, FlagState selectedTab) {
        // A folder already known not to be a repository keeps that status, so the loading marker
        // never hides it.
        if (session.repoStatus() != RepoStatus.NOT_REPOSITORY) {
            RepoStatus loading = RepoStatus.LOADING;
            session.repoStatusState.setValue(loading);
        }
        // The summary is requested on every refresh, whatever tab is selected.
        sendWorkspaceRequest(actions, session, handler, form, language, primaryFlag, secondaryFlag,
                new WorkspaceOperation("git_summary"), null, new SessionResultHandler(session, 0));
        // The selected tab decides the second request: "changes" asks for status, "history"
        // reloads history, and any other value, including null, asks for the ref list.
        String value = (String) selectedTab.getValue();
        if (Intrinsics.areEqual(value, "changes")) {
            sendWorkspaceRequest(actions, session, handler, form, language, primaryFlag, secondaryFlag,
                    new WorkspaceOperation("git_status"), null, new SessionResultHandler(session, 1));
            return;
        }
        if (Intrinsics.areEqual(value, "history")) {
            loadHistory(session, actions, handler, form, language, primaryFlag, secondaryFlag, false);
            return;
        }
        sendWorkspaceRequest(actions, session, handler, form, language, primaryFlag, secondaryFlag,
                new WorkspaceOperation("git_list_refs"), null, new SessionResultHandler(session, 4));
    }

    public static final void ColorBadge(boolean loading, long color, Composer composer, int changed) {
        composer.startRestartGroup(-97407717);
        // Each parameter takes two bits: loading uses 4 for changed and 2 for unchanged, and color
        // uses 32 and 16.
        int dirty = (composer.changed(loading) ? 4 : 2) | changed | (composer.changed(color) ? 32 : 16);
        // With both parameters unchanged, dirty is 2 | 16 = 18 and bit 1 is clear, so the body may
        // be skipped. Any other value runs it.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
            Modifier background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.f(fillElement, 2.0f), color, ColorKt.rectangleShape);
            MeasurePolicy measurePolicy = ColumnKt.measurePolicy(Alignment.boxAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier materialized = ModifierKt.materialize(background, composer);
            ComposeKt.companion.getClass();
            ComposeUpdater composeUpdater = ComposeLayoutKt.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(composeUpdater);
            } else {
                composer.useNode();
            }
            ComposerKt.applyUpdate(measurePolicy, ComposeLayoutKt.setMeasurePolicy, composer);
            ComposerKt.applyUpdate(locals, ComposeLayoutKt.setLocals, composer);
            MeasureBlock measureBlock = ComposeLayoutKt.setKeyHash;
            // The key hash is written only for a new node or when it differs from the remembered
            // one.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ObjectSupport.setCompositeKeyHash(keyHash, composer, keyHash, measureBlock);
            }
            ComposerKt.applyUpdate(materialized, ComposeLayoutKt.setModifier, composer);
            // Both branches open a replace group, so the endGroup(false) below always has a group
            // to close.
            if (loading) {
                composer.startReplaceGroup(-1059939576);
                MessageSlot.indicator(androidx.compose.foundation.layout.d_2.f(fillElement, 2.0f), ColorKt.colorOf(4294937149L), ColorKt.colorOf(872385085), 0, 0.0f, composer, 438);
            } else {
                composer.startReplaceGroup(-1183458611);
            }
            composer.endGroup(false);
            // This closes the node started above.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The scope is null when the body read no state, and then no restart block is needed.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MenuIconContent(changed, color, loading);
        }
    }

    public static final void Separator(BoxConstraintsState boxConstraintsState, Composer composer, int changed) {
        composer.startRestartGroup(778481813);
        // With a single parameter, only bits 1 to 3 take part in the skip check.
        int dirty = (composer.changed(boxConstraintsState) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            SurfaceKt.surface(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.a, 8.0f), ColorDefaults.withAlpha(0.55f, ((ColorScheme) composer.consume(LocalColorScheme.local)).lineColor), ColorKt.rectangleShape), null, ComposableLambdaKt.rememberLambda(2137620607, new InvokeDispatcher(9, boxConstraintsState), composer), composer, 3072);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ReadyAction(changed, 18, boxConstraintsState);
        }
    }

    public static final void PreviewSourceTabs(PreviewSource previewSource, Language language, boolean previewEnabled, boolean sourceEnabled, Function1 onSelect, Composer composer, int changed) {
        composer.startRestartGroup(-1300794020);
        // Enums are compared by ordinal. The four tracked parameters use the bit pairs 4/2, 32/16,
        // 256/128 and 2048/1024.
        int dirty = changed | (composer.changed(previewSource.ordinal()) ? 4 : 2) | (composer.changed(language.ordinal()) ? 32 : 16)
                | (composer.changed(previewEnabled) ? 256 : 128) | (composer.changed(sourceEnabled) ? 2048 : 1024);
        // 9362 is 2 + 16 + 128 + 1024 + 8192. This needs every tracked parameter unchanged, plus
        // the 8192 bit for onSelect, which only the caller's changed value can supply because
        // onSelect is never compared here.
        if (composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            // The same value of 3 pads the tab strip and each tab, so changing it moves both.
            float f = 3;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier tabsModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.k(companion, 0.0f, 0.0f, f, 0.0f, 11), ColorDefaults.withAlpha(0.06f, ((ColorScheme) composer.consume(LocalColorScheme.local)).contentColor), RoundedCorners.shape(5)), 2);
            RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.start, Alignment.rowAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier materialized = ModifierKt.materialize(tabsModifier, composer);
            ComposeKt.companion.getClass();
            ComposeUpdater composeUpdater = ComposeLayoutKt.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(composeUpdater);
            } else {
                composer.useNode();
            }
            ComposerKt.applyUpdate(rowMeasurePolicy, ComposeLayoutKt.setMeasurePolicy, composer);
            ComposerKt.applyUpdate(locals, ComposeLayoutKt.setLocals, composer);
            MeasureBlock measureBlock = ComposeLayoutKt.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ObjectSupport.setCompositeKeyHash(keyHash, composer, keyHash, measureBlock);
            }
            ComposerKt.applyUpdate(materialized, ComposeLayoutKt.setModifier, composer);
            composer.startReplaceGroup(-945294758);
            Intrinsics.checkNotNull(language, "language");
            // The tabs always come in this order, preview then source, with labels in the current
            // language.
            List tabs = CollectionsKt.listOf(new Pair(PreviewSource.PREVIEW, language.localized("Preview", "预览")), new Pair(PreviewSource.SOURCE, language.localized("Source", "源码")));
            int size = tabs.size();
            int index = 0;
            while (index < size) {
                Object item = tabs.get(index);
                index++;
                Pair field = (Pair) item;
                PreviewSource tabSource = (PreviewSource) field.getFirst();
                String label = (String) field.getSecond();
                // Each tab is enabled by its own flag, not by which tab is selected.
                boolean enabled = Intrinsics.areEqual(tabSource, PreviewSource.PREVIEW) ? previewEnabled : sourceEnabled;
                // Only the selected tab gets the highlight colour. The others stay transparent.
                Modifier tabModifier = androidx.compose.foundation.a_2.b(DpMath.clip(companion, RoundedCorners.shape(4)), previewSource == tabSource ? ColorKt.colorOf(872385085) : ColorDefaults.transparent, ColorKt.rectangleShape);
                // Only the tab's ordinal keys the remembered click action, so a new onSelect alone
                // reuses the action built earlier.
                boolean tabChanged = composer.changed(tabSource.ordinal());
                Object remembered = composer.rememberedValue();
                if (tabChanged || remembered == ComposerEmpty.EMPTY) {
                    remembered = new MultiTask(26, onSelect, tabSource);
                    composer.updateRememberedValue(remembered);
                }
                // A disabled tab is drawn at 0.42 alpha and gets no click.
                Text.text(label, AlphaKt.alpha(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.a_2.f(tabModifier, enabled, null, null, (Function0) remembered, 14), 6, f), enabled ? 1.0f : 0.42f), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyle) composer.consume(LocalTextStyle.local)).labelStyle, composer, 0, 0, 131068);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PreviewTabsRecompose(previewSource, language, previewEnabled, sourceEnabled, onSelect, changed);
        }
    }

    public static final void ScreenContainer(WorkspaceMarkdownDocument workspaceMarkdownDocument, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(315006828);
        // The document is compared by instance, so an equal but different object counts as a
        // change.
        int dirty = (composer.changedInstance(workspaceMarkdownDocument) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            BoxKt.box(modifier, ComposableLambdaKt.rememberLambda(389139049, new ReadyAction(19, workspaceMarkdownDocument), composer), composer, 54, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentSlot(changed, 19, workspaceMarkdownDocument, modifier);
        }
    }

    public static final void TerminalWorkspace(UiState uiState, ItemOptions actions, Composer composer, int changed) {
        int dirty;
        // Both arguments are checked before the restart group opens, so a null fails before any
        // group is started.
        Intrinsics.checkNotNull(uiState, "state");
        boolean workspaceSupported = uiState.workspaceSupported;
        Intrinsics.checkNotNull(actions, "actions");
        composer.startRestartGroup(390857443);
        // When the caller already reports state bits for uiState, they are used as given and no
        // comparison is made here.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(uiState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 64 selects an instance comparison for actions instead of an equality comparison.
        int dirtyActions = (changed & 48) == 0 ? dirty | (((changed & 64) == 0 ? composer.changed(actions) : composer.changedInstance(actions)) ? 32 : 16) : dirty;
        if (composer.shouldExecute(dirtyActions & 1, (dirtyActions & 19) != 18)) {
            UUID uuid = uiState.selectedSessionId;
            // With no selected session nothing is drawn. The restart block is still set so the
            // screen composes again once a session is selected.
            if (uuid == null) {
                ScopeUpdate scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new UiStateHandler(uiState, actions, changed, 6);
                    return;
                }
                return;
            }
            SessionState session = ((RelaySessionViewModel) actions).sessionFor(uuid);
            ListingSource currentRepository = session.getRepository();
            // A session with no repository is shown only when the workspace is supported.
            if (!workspaceSupported && currentRepository == null) {
                ScopeUpdate scope2 = composer.endRestartGroup();
                if (scope2 != null) {
                    scope2.block = new UiStateHandler(uiState, actions, changed, 7);
                    return;
                }
                return;
            }
            Language language = uiState.language();
            // The workspace counts as available only while connected and supported.
            boolean available = uiState.connectionState == ConnectionState.CONNECTED && workspaceSupported;
            WorkspaceAvailabilityPolicy workspaceAvailabilityPolicy = new WorkspaceAvailabilityPolicy(available, uiState.writeAccess);
            ListingSource repository = session.getRepository();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // Both flags are keyed to the session id, so switching sessions resets them to false.
            boolean idChanged = composer.changed(uuid);
            Object remembered = composer.rememberedValue();
            if (idChanged || remembered == empty) {
                remembered = ComposerKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            FlagState shellClosed = (FlagState) remembered;
            boolean idChanged2 = composer.changed(uuid);
            Object remembered2 = composer.rememberedValue();
            if (idChanged2 || remembered2 == empty) {
                remembered2 = ComposerKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered2);
            }
            FlagState reloadFlag = (FlagState) remembered2;
            Intrinsics.checkNotNull(language, "<set-?>");
            // These session fields are rewritten on every composition. showHidden follows
            // availability.
            session.language = language;
            session.showHidden = available;
            Boolean shellAlive = uiState.shellAlive;
            // The shell effect restarts when shellAlive changes. Its block is rebuilt when the
            // state, the session, the closed flag or actions change.
            boolean effectInputsChanged = composer.changedInstance(uiState) | composer.changedInstance(session) | composer.changed(shellClosed);
            int actionsBits = dirtyActions & 112;
            boolean effectChanged = effectInputsChanged | (actionsBits == 32 || (dirtyActions & 64) != 0 && composer.changedInstance(actions));
            Object remembered3 = composer.rememberedValue();
            if (effectChanged || remembered3 == empty) {
                remembered3 = new ImageSaveAction(uiState, session, actions, shellClosed, null, 2);
                composer.updateRememberedValue(remembered3);
            }
            ComposerKt.launchedEffect(shellAlive, (Function2) remembered3, composer);
            // The list load restarts when any of these change: whether a shell is active, the
            // session error, the reload flag, or availability.
            Object[] keys = {uiState.activeShell != null, session.getErrorMessage(), (Boolean) reloadFlag.getValue(), available};
            // These inputs only decide whether the block is rebuilt. They do not restart it unless
            // a key above also changes.
            boolean keysChanged = composer.changed(workspaceAvailabilityPolicy) | composer.changedInstance(uiState) | composer.changedInstance(session) | composer.changed(reloadFlag) | (actionsBits == 32 || (dirtyActions & 64) != 0 && composer.changedInstance(actions));
            Object remembered4 = composer.rememberedValue();
            if (keysChanged || remembered4 == empty) {
                remembered4 = new ShellListLoadEffect(workspaceAvailabilityPolicy, uiState, session, actions, reloadFlag, null);
                composer.updateRememberedValue(remembered4);
            }
            ComposerKt.launchedEffectKeys(keys, (Function2) remembered4, composer);
            SurfaceKt.surface(androidx.compose.foundation.layout.d_2.c, null, ComposableLambdaKt.rememberLambda(580733133, new BoxConstraintsContent(actions, uiState, language, workspaceAvailabilityPolicy, session, repository), composer), composer, 3078);
            // The revision dialog is shown only while a pending revision is set.
            String revision = (String) session.pendingRevision.getValue();
            if (revision == null) {
                composer.startReplaceGroup(383199811);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(383199812);
                String title = language.localized("Workspace", "工作区");
                String confirmLabel = language.localized("OK", "确定");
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
                DialogComposables.alertDialog(title, revision, confirmLabel, onDismiss, (Function0) remembered6, null, false, composer, 1572864, 32);
                composer.endGroup(false);
            }
            // The shell-closed dialog stays up for as long as the flag is true.
            if (((Boolean) shellClosed.getValue()).booleanValue()) {
                composer.startReplaceGroup(383623799);
                String closedTitle = language.localized("Shell closed", "终端已关闭");
                String closedMessage = language.localized("This terminal was closed on the computer.", "该终端已在电脑端关闭。");
                String closedConfirm = language.localized("OK", "确定");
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
                DialogComposables.alertDialog(closedTitle, closedMessage, closedConfirm, onClosedDismiss, (Function0) remembered8, null, false, composer, 1572864, 32);
            } else {
                composer.startReplaceGroup(367800159);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope3 = composer.endRestartGroup();
        if (scope3 != null) {
            scope3.block = new UiStateHandler(uiState, actions, changed, 8);
        }
    }

    public static final void LanguageButton(Language language, Function0 onClick, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(-614022328);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(language.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // Shifting right by 3 moves onClick's bits into the button's first slot, so 32
            // (changed) becomes 4 and 16 (unchanged) becomes 2.
            HorizontalDivider.button(onClick, androidx.compose.foundation.layout.d_2.k(ModifierCompanion.INSTANCE, 32.0f), false, null, null, ComposableLambdaKt.rememberLambda(-325391642, new ToolbarActions(language, 16), composer), composer, ((dirty >> 3) & 14) | 1572912, 60);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentLambda(changed, 9, language, onClick);
        }
    }
}
