/*
 * Builds chat workspace UI: tagged file previews, a shell panel, git change rows, a commit bar,
 * diff, markdown, JSON and table renderers, and the FilePreview file browser. Their dirty masks
 * give each argument three bits, 2 meaning unchanged and 4 changed, and a body is skipped only
 * when every slot reads unchanged. Pure helpers such as buildDiffText and flattenJsonTree prepare
 * text and rows for these composables. Requests go through sendToolRequest, which keeps
 * per-channel tokens, cancel handles and busy channels in SessionState, so a newer request on a
 * channel replaces the older one.
 */
package app.workspace;

import app.config.TaskDispatcher;
import app.relay2.Language;
import app.ui.IconStyleKt;
import app.update.RelayUpdateSuspendLambda;
import util.AppUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.NoWhenBranchMatchedException;
import app.workspace2.DatabaseColumn;
import app.workspace2.DatabaseObject;
import app.workspace2.DatabasePreview;
import app.workspace2.FilePreviews;
import app.workspace2.JsonValue;
import app.workspace2.MapValue;
import app.workspace2.PreviewRenderStrategy;
import app.workspace2.SourcePreview;
import app.workspace2.StringValue;
import app.workspace2.UIntValue;
import app.workspace2.WorkspaceArchiveEntry;
import app.workspace2.WorkspaceArchivePreview;
import app.workspace2.WorkspaceTaggedValue;
import app.workspace2.WorkspaceTextFindState;
import app.workspace2.WorkspaceTextMatch;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import app.terminal.SheetContentLambda;
import app.ui.RefreshIndicatorUpdate;
import app.workspace2.LoadingRefreshState;
import app.workspace2.RefreshState;
import androidx.compose.foundation.layout.LayoutWeightElement;
import java.util.UUID;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.relay.UiState;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import app.workspace2.BoolValue;
import app.workspace2.DelimitedTable;
import app.workspace2.ListingSource;
import app.workspace2.NullValue;
import app.workspace2.SourceSegment;
import app.workspace2.TokenKind;
import app.workspace2.WorkspaceDiffLine;
import app.workspace2.WorkspaceDiffPreview;
import app.workspace2.WorkspaceGitChange;
import app.workspace2.WorkspaceOperation;
import app.workspace2.WorkspaceRequestToken;
import app.workspace2.WorkspaceSourceLine;
import app.workspace2.WorkspaceTextHighlight;
import app.relay.RelaySessionViewModel;
import app.relay.WorkspaceUtils;
import app.terminal.ConfigAction;
import terminal.SaveResultCallback;
import app.ui.ContentLambda;
import app.ui.ContentSlot;
import ui.ResponseHandler;
import app.ui.StateSetter;
import app.workspace2.WorkspaceGitCommitDetail;
import support.ObjectSupport;
import app.terminal.ToolbarActions;
import app.ui.ContentLambda2;
import app.ui.ReadyAction;
import app.workspace2.JsonNodeKind;
import app.workspace2.WorkspaceJsonNode;
import app.ui.ClickLambda;
import app.workspace2.CodeBlock;
import app.workspace2.HeadingBlock;
import app.workspace2.ImagePlaceholderBlock;
import app.workspace2.MarkdownBlock;
import app.workspace2.OrderedItem;
import app.workspace2.Paragraph;
import app.workspace2.Quote;
import app.workspace2.Table;
import app.workspace2.Task;
import app.workspace2.ThematicBreak;
import app.workspace2.UnorderedItem;
import app.workspace2.WorkspaceContent;
import app.workspace2.WorkspaceMarkdownSpan;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import app.workspace2.FileDisplay;
import kotlin.Pair;
import kotlin.UShort;
import app.search.SearchResultsContent;
import app.terminal.SettingsRowLambda;
import app.terminal.MultiActionSuspend;
import app.workspace2.ArrayValue;
import kotlin.collections.MapsKt;

/**
 * Holds static composables for workspace previews. Each one tracks argument changes in packed bit
 * flags and ends by registering a restart block.
 *
 * Abstract, and used only through its static members.
 *
 * Stateless composables and helpers for the workspace chat: status tabs, image preview, diff and
 * find-highlight text, and workspace tool requests.
 *
 * Workspace git panels: one row per file change, a commit group header with drag-to-resize height,
 * and the commit message bar.
 *
 * Composable panels for the chat workspace: a resizable diff preview, an item list, a one-line
 * text row, and a JSON tree drawn as flat indented rows. Each method follows the same composer
 * pattern: open a restart group, build a change mask, skip the body when nothing changed, then
 * register itself to run again on recomposition.
 *
 * Renderers for chat workspace content: single markdown blocks, table lines, compact rows, web
 * markup and the top-level content switch. Every method opens a group with a fixed key in a0 and
 * registers a restart action on the scope returned by t().
 */
public abstract class ChatComposables {
    /**
     * Default trailing slot for showTextBlock. When the caller's defaultFlags has 4 set, this
     * lambda is invoked in place of a caller-supplied content. It must therefore accept (Composer,
     * int) like any other Function2 slot. Because the field is static and final, every row that
     * falls back to it shares one instance, so the slot never counts as a changed argument between
     * compositions.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda BranchesPanelContent;
    public static androidx.compose.runtime.internal.ComposableLambda buttonContent;
    public static androidx.compose.runtime.internal.ComposableLambda cachedContent;
    public static androidx.compose.runtime.internal.ComposableLambda extraCachedContent;
    /**
     * Icon content for the start-shell IconButton in renderShellPanel. That button is shown only
     * while no shell id is selected. Being static and final, the same lambda instance is passed on
     * every composition, so the button's content argument never counts as changed.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda startShellButtonContent;
    public static androidx.compose.runtime.internal.ComposableLambda contentLambda;
    public static androidx.compose.runtime.internal.ComposableLambda secondContentLambda;
    public static androidx.compose.runtime.internal.ComposableLambda thirdContentLambda;
    public static androidx.compose.runtime.internal.ComposableLambda ChangesPanelContent;
    public static androidx.compose.runtime.internal.ComposableLambda HistoryPanelContent;
    public static androidx.compose.runtime.internal.ComposableLambda DiscardDialogContent;
    public static androidx.compose.runtime.internal.ComposableLambda primaryContent;
    public static androidx.compose.runtime.internal.ComposableLambda secondaryContent;
    /**
     * Icon contents for the find bar's previous and next buttons in FilePreview. The click
     * handlers for those buttons are remembered there; these fields supply only the icons, and
     * every preview instance shares them.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda previousMatchIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda nextMatchIcon;
    public static androidx.compose.runtime.internal.ComposableLambda auxiliaryContent;
    public static androidx.compose.runtime.internal.ComposableLambda trailingContent;
    public static androidx.compose.runtime.internal.ComposableLambda composableContent;

    // Nothing reads the other fields; these four get the content the first commit lost (ChatComposableSlots.kt).
    static {
        // The four slots are filled once, at class initialization, from the ChatComposableSlots
        // getters. The cast through Object compiles whatever type those getters declare. A value
        // that is not a ComposableLambda therefore fails here with ClassCastException and surfaces
        // as ExceptionInInitializerError, and every later use of ChatComposables then fails with
        // NoClassDefFoundError.
        BranchesPanelContent = (androidx.compose.runtime.internal.ComposableLambda) (Object) ChatComposableSlots.getEmptyTrailingSlot();
        startShellButtonContent = (androidx.compose.runtime.internal.ComposableLambda) (Object) ChatComposableSlots.getStartShellSlot();
        previousMatchIcon = (androidx.compose.runtime.internal.ComposableLambda) (Object) ChatComposableSlots.getPreviousMatchSlot();
        nextMatchIcon = (androidx.compose.runtime.internal.ComposableLambda) (Object) ChatComposableSlots.getNextMatchSlot();
    }

    /**
     * Composable function to render tagged workspace preview containers (text, image, database, archive, etc).
     */
    public static final void renderPreview(final WorkspaceTaggedValue workspaceTaggedValue, final String str, final Language language, final androidx.compose.ui.Modifier modifier, WorkspaceTextFindState workspaceTextFindState, final Function0 function0, androidx.compose.runtime.Composer composer, final int i, final int i2) {
        int i3;
        androidx.compose.ui.Modifier modifier2;
        WorkspaceTextFindState workspaceTextFindState2;
        // Opens the restart group that every exit below must close with endRestartGroup. The text,
        // image, database and archive branches return early, so each of them closes this group
        // itself and registers its own ActionInvoker before returning.
        composer.startRestartGroup(-636101412);
        // Slot 0 (bits 1-3) tracks workspaceTaggedValue. It is queried only when the caller left
        // the slot at zero. Bit 3 of i (value 8) switches the check from equality to instance
        // identity. A changed value sets 4 and an unchanged one sets 2; every later slot repeats
        // this convention three bits higher.
        if ((i & 6) == 0) {
            i3 = (((i & 8) == 0 ? composer.changed(workspaceTaggedValue) : composer.changedInstance(workspaceTaggedValue)) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        // str lives in slot 1 (16 unchanged, 32 changed) and language in slot 2 (128 or 256).
        // language is compared through its ordinal, so any two references to the same constant
        // count as equal and no equals call is needed.
        if ((i & 48) == 0) {
            i3 |= composer.changed(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composer.changed(language.ordinal()) ? 256 : 128;
        }
        // Bit 3 of i2 means the caller omitted modifier. The slot is then forced to 3072, both low
        // bits of slot 3, which satisfies the skip test's check of bit 10. The real default,
        // Modifier.Companion, is substituted later inside the defaults block.
        int modifierDefault = i2 & 8;
        if (modifierDefault != 0) {
            i3 |= 3072;
            modifier2 = modifier;
        } else if ((i & 3072) == 0) {
            modifier2 = modifier;
            i3 |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // Slot 4 tracks the find state. When bit 4 of i2 marks it as omitted, the slot records
        // 8192 (unchanged) without asking the composer, because the value is replaced by a freshly
        // built default in the defaults block anyway.
        if ((i & 24576) == 0) {
            int findStateFlag;
            if ((i2 & 16) == 0) {
                workspaceTextFindState2 = workspaceTextFindState;
                if (composer.changedInstance(workspaceTextFindState)) {
                    findStateFlag = 16384;
                } else {
                    findStateFlag = 8192;
                }
            } else {
                workspaceTextFindState2 = workspaceTextFindState;
                findStateFlag = 8192;
            }
            i3 |= findStateFlag;
        } else {
            workspaceTextFindState2 = workspaceTextFindState;
        }
        // function0 is slot 5, bits 16-18 (65536 unchanged, 131072 changed). The callback's
        // identity is what matters, so changedInstance is used. These bits are later shifted into
        // imagePreview's third slot, so the image branch can skip when the callback is unchanged.
        if ((196608 & i) == 0) {
            i3 |= composer.changedInstance(function0) ? 131072 : 65536;
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup;
        ActionInvoker actionInvoker;
        body: {
            // 74899 selects bit 0 plus the unchanged bit of all six slots; 74898 is the same set
            // without bit 0. The body runs unless every slot reports unchanged, bit 0 is clear and
            // the composer allows skipping. In the skipped case only skipToGroupEnd and the
            // restart registration at the end execute.
            if (((74899 & i3) != 74898 || !composer.getSkipping())) {
                // Defaults are resolved inside startDefaults and endDefaults. This lets the
                // composer record them and tell on a later pass whether they must be recomputed or
                // can be reused.
                composer.startDefaults();
                androidx.compose.ui.Modifier modifierCompanion = androidx.compose.ui.Modifier.Companion;
                // When bit 0 of i is set and the defaults are still valid, the defaults group is
                // skipped and the arguments already resolved on an earlier pass are kept. Whenever
                // the find state was defaulted, slot 4 is cleared with -57345, which is ~0xE000.
                // The mask then no longer claims that the find state was checked.
                if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd();
                    if ((i2 & 16) != 0) {
                        i3 &= -57345;
                    }
                } else {
                    if (modifierDefault != 0) {
                        modifier2 = modifierCompanion;
                    }
                    if ((i2 & 16) != 0) {
                        // The default find state is whatever AppUtils.findMatches returns for
                        // empty text and an empty query. From here on the body and every restart
                        // lambda use the local copy, not the parameter.
                        workspaceTextFindState2 = AppUtils.findMatches("", "");
                        i3 &= -57345;
                    }
                }
                composer.endDefaults();
                // The payload reference is read twice. jsonValue feeds the loose kind lookup that
                // text, image, binary and too_large rely on. jsonValue2 is checked again,
                // strictly, by the database and archive parsers, which throw instead of falling
                // back.
                JsonValue jsonValue = workspaceTaggedValue.value;
                JsonValue jsonValue2 = workspaceTaggedValue.value;
                String str3 = workspaceTaggedValue.kind;
                // A non-map payload, a missing kind, or a kind that is not a string all give an
                // empty str5. An empty str5 matches none of the branches and ends in the generic
                // 'Preview unavailable' text at the bottom of the method.
                MapValue mapValue = jsonValue instanceof MapValue ? (MapValue) jsonValue : null;
                JsonValue kindField = mapValue != null ? mapValue.findField("kind") : null;
                StringValue stringValue = kindField instanceof StringValue ? (StringValue) kindField : null;
                String str4 = stringValue != null ? stringValue.value : null;
                String str5 = str4 == null ? "" : str4;
                // Composer.Empty is the marker rememberedValue returns for a slot that was never
                // written. Each remember block below compares against it, so the first composition
                // always builds its value.
                Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                // Text previews are prepared outside the composition body. Content and path feed
                // produceState, and until its producer publishes a SourcePreview the preview shows
                // a progress bar with a 'Preparing preview' label.
                if (str5.equals("text")) {
                    composer.startReplaceableGroup(-700817702);
                    JsonValue contentField = mapValue != null ? mapValue.findField("content") : null;
                    StringValue stringValue2 = contentField instanceof StringValue ? (StringValue) contentField : null;
                    String str6 = stringValue2 != null ? stringValue2.value : null;
                    String str7 = str6 == null ? "" : str6;
                    // The identity hash of the content string is a produceState key. A new String
                    // instance therefore restarts the producer even when its characters are equal.
                    // composer.changed below compares by equals instead, so only a textual change
                    // rebuilds the producer lambda.
                    Integer valueOf = Integer.valueOf(System.identityHashCode(str7));
                    boolean changed = composer.changed(str7);
                    // i7 isolates slot 1. i7 == 32 means the caller reported the path as changed.
                    // Either that or a changed content rebuilds the producer lambda, so a
                    // restarted producer never captures an older path or text.
                    int i7 = i3 & 112;
                    boolean changed2 = changed | (i7 == 32);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed2 || rememberedValue == empty) {
                        // The producer captures the content and the path. Remembering it keeps one
                        // instance across recompositions, so produceState restarts only when its
                        // keys change, not on every pass.
                        rememberedValue = new RelayUpdateSuspendLambda(str7, str, null, 9);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // produceState starts at null and reruns its producer when the path or the
                    // content identity key changes. i7 | 6 forwards the path slot's flags to
                    // produceState's own change tracking.
                    SourcePreview sourcePreview = (SourcePreview) androidx.compose.runtime.SnapshotStateKt.produceState(null, str, valueOf, (Function2) rememberedValue, composer, i7 | 6).getValue();
                    // While the producer is still running, the preview is a full-width progress
                    // bar above a 'Preparing preview…' label. Both sit in a start-aligned column
                    // that uses the caller's modifier.
                    if (sourcePreview == null) {
                        composer.startReplaceableGroup(-700600237);
                        androidx.compose.ui.Alignment.Horizontal alignment = androidx.compose.ui.Alignment.Companion.getStart();
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), alignment, composer, 48);
                        int i8 = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materializeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier2);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        // Inlined Column emission. A node is created only while the composer is
                        // inserting; otherwise the existing node is reused. Measure policy,
                        // composition locals, compound key hash and modifier are then applied in
                        // this fixed order, and endNode must close the node before the enclosing
                        // groups end.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        app.compose.ComposeInterop.updaterSet(columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                        app.compose.ComposeInterop.updaterSet(currentCompositionLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                        kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The compound key hash is pushed to the node only on first insertion or
                        // when the remembered hash differs. An unchanged node therefore skips that
                        // update.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i8)) {
                            support.ObjectSupport.setCompositeKeyHash(i8, composer, i8, setCompositeKeyHash);
                        }
                        app.compose.ComposeInterop.updaterSet(materializeModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                        app.compose.ComposeInterop.wsLinearProgress(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), app.compose.ComposeInterop.color(4294937149L), app.compose.ComposeInterop.color(872385085L), 0, 0.0f, composer, 0);
                        // language.pick receives the English and the Chinese string and returns
                        // the one for the session language. The label uses bodyMedium and the
                        // theme's onSurface color, with a padding of 12.
                        app.compose.ComposeInterop.wsText(language.pick("Preparing preview\u2026", "正在处理预览…"), app.compose.ComposeInterop.padding(modifierCompanion, 12), app.compose.ComposeInterop.wsOnSurface(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()))), 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodyMedium(), 131064, composer, 0, 0);
                        composer.endNode();
                        // Two endReplaceGroup calls close the loading group and then the text
                        // group. This path returns early and never reaches the text branch's own
                        // closing calls, so the stack must be unwound here.
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        endRestartGroup = composer.endRestartGroup();
                        if (endRestartGroup != null) {
                            // Each of the six exits registers an ActionInvoker with its own
                            // trailing index, 0 to 5. The restart lambda receives the resolved
                            // modifier and find state together with the original i and i2.
                            actionInvoker = new ActionInvoker(workspaceTaggedValue, str, language, modifier2, workspaceTextFindState2, function0, i, i2, 0);
                            break body;
                        }
                        return;
                    }
                    // renderStrategy decides between one annotated document in a scroll state and
                    // chunked lazy rendering. The empty group that follows sits where the other
                    // kinds emit the same key, so the group sequence at this position stays
                    // identical.
                    PreviewRenderStrategy previewRenderStrategy = sourcePreview.renderStrategy;
                    composer.startReplaceableGroup(-752201690);
                    composer.endReplaceGroup();
                    // This outer ScrollState is shared by the scroll effects, the content lambdas
                    // and the Separator drawn after the preview. All of them therefore see the
                    // same scroll position.
                    androidx.compose.foundation.ScrollState boxConstraintsState = androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
                    androidx.compose.runtime.ProvidableCompositionLocal providedLocal = androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
                    // Colors passed to buildDiffText: j5 (onSurface at 60% alpha) styles line
                    // numbers, j6 the separator, j7 tokens of kind ordinal 0 and j8 tokens of
                    // ordinal 4. withAlpha (34%) and withAlpha2 (72%) are copies of one fixed
                    // color. They become the backgrounds of ordinary and selected find matches.
                    long j5 = app.compose.ComposeInterop.colorCopy(0.6f, app.compose.ComposeInterop.wsOnSurface(((androidx.compose.material3.ColorScheme) composer.consume(providedLocal))));
                    long j6 = app.compose.ComposeInterop.wsOnSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(providedLocal)));
                    long j7 = app.compose.ComposeInterop.wsSurfaceColor(((androidx.compose.material3.ColorScheme) composer.consume(providedLocal)));
                    long j8 = app.compose.ComposeInterop.wsOnSurface(((androidx.compose.material3.ColorScheme) composer.consume(providedLocal)));
                    long j9 = app.compose.ComposeInterop.color(4294937149L);
                    long withAlpha = app.compose.ComposeInterop.colorCopy(0.34f, j9);
                    long withAlpha2 = app.compose.ComposeInterop.colorCopy(0.72f, j9);
                    // The selected match is null when no index is selected or when the index lies
                    // outside the match list, because getOrNull returns null instead of throwing.
                    // The scroll effects then receive null as their key and target.
                    Number num = workspaceTextFindState2.selectedIndex;
                    WorkspaceTextMatch workspaceTextMatch = num != null ? (WorkspaceTextMatch) CollectionsKt.getOrNull(workspaceTextFindState2.matches, num.intValue()) : null;
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy2 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 0);
                    int i9 = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializeModifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier2);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor2 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor2);
                    } else {
                        composer.useNode();
                    }
                    app.compose.ComposeInterop.updaterSet(columnPolicy2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    app.compose.ComposeInterop.updaterSet(currentCompositionLocalMap2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    kotlin.jvm.functions.Function2 setCompositeKeyHash2 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i9)) {
                        support.ObjectSupport.setCompositeKeyHash(i9, composer, i9, setCompositeKeyHash2);
                    }
                    app.compose.ComposeInterop.updaterSet(materializeModifier2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                    // SINGLE_DOCUMENT renders the whole preview as one AnnotatedString inside a
                    // selection container. Every other strategy goes through the chunked lazy list
                    // in the else branch.
                    if (previewRenderStrategy == PreviewRenderStrategy.SINGLE_DOCUMENT) {
                        composer.startReplaceableGroup(-1721754590);
                        // A second ScrollState is created here. It is handed to the content lambda
                        // and, together with the outer one, to the scroll effect.
                        androidx.compose.foundation.ScrollState innerBoxConstraintsState = androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
                        float density = ((androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity())).getDensity();
                        boolean changedInstance = composer.changed(workspaceTextMatch) | composer.changed(innerBoxConstraintsState) | composer.changed(density) | composer.changed(boxConstraintsState);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changedInstance || rememberedValue2 == empty) {
                            // The effect block is rebuilt when the match, either scroll state or
                            // the density changes. LaunchedEffect itself is keyed only on the
                            // match, so a rebuilt block starts running only when the selected
                            // match changes.
                            rememberedValue2 = new LaunchedSizeEffect(workspaceTextMatch, innerBoxConstraintsState, density, boxConstraintsState, null);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        androidx.compose.runtime.EffectsKt.LaunchedEffect(workspaceTextMatch, (Function2) rememberedValue2, composer, 0);
                        // The document text is rebuilt when the preview, any of the four
                        // theme-derived colors, or the find state changes. The two highlight
                        // colors derive from a constant, so they cannot change on their own and
                        // are not keys.
                        boolean changedInstance2 = composer.changed(sourcePreview) | composer.changed(j5) | composer.changed(j6) | composer.changed(j7) | composer.changed(j8) | composer.changed(workspaceTextFindState2);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changedInstance2 || rememberedValue3 == empty) {
                            rememberedValue3 = buildDiffText(sourcePreview.lines, sourcePreview.lineNumberWidth, j5, j6, j7, j8, workspaceTextFindState2, withAlpha, withAlpha2);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        androidx.compose.ui.text.AnnotatedString annotatedText = (androidx.compose.ui.text.AnnotatedString) rememberedValue3;
                        // ContentLambda2 with index 9 receives both scroll states and the prepared
                        // text. rememberComposableLambda keeps one lambda instance, so the
                        // selection container receives stable content.
                        androidx.compose.foundation.text.selection.SelectionContainerKt.SelectionContainer(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1216045357, true, (kotlin.jvm.functions.Function2) new app.ui.ContentLambda2(boxConstraintsState, innerBoxConstraintsState, annotatedText, 9), composer, 54), composer, 48, 0);
                        composer.endReplaceGroup();
                    } else {
                        // The chunk list is rebuilt only when the SourcePreview changes. It groups
                        // renderLines so the lazy list can compose one chunk per item.
                        composer.startReplaceableGroup(-1720108862);
                        boolean changedInstance3 = composer.changed(sourcePreview);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (changedInstance3 || rememberedValue4 == empty) {
                            ArrayList arrayList = sourcePreview.renderLines;
                            // Ordinal 0 wraps the full line list in a single chunk, ordinal 1
                            // splits it into chunks of 128, and any other ordinal throws
                            // NoWhenBranchMatchedException during composition.
                            int ordinal = previewRenderStrategy.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                // Split the render lines into chunks of 128
                                kotlin.collections.SlidingWindowKt.checkWindowSizeStep(128, 128);
                                // Worked case: 300 lines give i10 = 2 full chunks and i11 = 1
                                // partial chunk, so the outer list is sized 3 and holds chunks of
                                // 128, 128 and 44 lines. The i12 >= 0 test ends the loop if i12 +=
                                // 128 ever overflows int.
                                int size = arrayList.size();
                                int i10 = size / 128;
                                int i11 = size % 128 == 0 ? 0 : 1;
                                ArrayList arrayList2 = new ArrayList(i10 + i11);
                                for (int i12 = 0; i12 >= 0 && i12 < size; i12 += 128) {
                                    int i13 = size - i12;
                                    if (128 <= i13) {
                                        i13 = 128;
                                    }
                                    // Each chunk copies references to its lines into a new
                                    // ArrayList. A chunk is exactly i13 long, the smaller of 128
                                    // and the lines left.
                                    ArrayList arrayList3 = new ArrayList(i13);
                                    for (int i14 = 0; i14 < i13; i14++) {
                                        arrayList3.add(arrayList.get(i14 + i12));
                                    }
                                    arrayList2.add(arrayList3);
                                }
                                rememberedValue4 = arrayList2;
                            } else {
                                // The single chunk is the renderLines list itself, wrapped in a
                                // one-element list, not a copy.
                                rememberedValue4 = CollectionsKt.listOf(arrayList);
                            }
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        List list = (List) rememberedValue4;
                        // The lazy list state feeds both the scroll effect and the chunked content
                        // lambda, so both work on the same list position.
                        androidx.compose.foundation.lazy.LazyListState rememberSize = androidx.compose.foundation.lazy.LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
                        float density2 = ((androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity())).getDensity();
                        boolean changedInstance4 = composer.changed(workspaceTextMatch) | composer.changed(rememberSize) | composer.changed(boxConstraintsState) | composer.changed(density2);
                        Object rememberedValue5 = composer.rememberedValue();
                        if (changedInstance4 || rememberedValue5 == empty) {
                            // This LaunchedSizeEffect overload takes the lazy list state, the
                            // outer scroll and the density. As in the single-document path, it is
                            // rebuilt on any of its inputs but relaunched only when the selected
                            // match changes.
                            rememberedValue5 = new LaunchedSizeEffect(workspaceTextMatch, rememberSize, boxConstraintsState, density2, null);
                            composer.updateRememberedValue(rememberedValue5);
                        }
                        androidx.compose.runtime.EffectsKt.LaunchedEffect(workspaceTextMatch, (Function2) rememberedValue5, composer, 0);
                        // BoxWithConstraintsContent receives the preview, both scroll states, the
                        // chunk list, all six colors and the find state. The chunked view thus
                        // gets the same inputs that buildDiffText uses in the single-document
                        // path.
                        androidx.compose.foundation.text.selection.SelectionContainerKt.SelectionContainer(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-903641724, true, new BoxWithConstraintsContent(sourcePreview, boxConstraintsState, rememberSize, list, j5, j6, j7, j8, workspaceTextFindState2, withAlpha, withAlpha2), composer, 54), composer, 48, 0);
                        composer.endReplaceGroup();
                    }
                    composer.startReplaceableGroup(-1717489052);
                    // Separator receives the outer scroll state and is drawn inside the column
                    // after the preview. Its own replace group keeps the column's group layout the
                    // same for both strategies.
                    screens.WorkspaceComposables.Separator(boxConstraintsState, composer, 0);
                    composer.endReplaceGroup();
                    // endNode closes the column. The text group then ends before the restart
                    // group, and the ActionInvoker index 1 is registered.
                    composer.endNode();
                    composer.endReplaceGroup();
                    endRestartGroup = composer.endRestartGroup();
                    if (endRestartGroup != null) {
                        actionInvoker = new ActionInvoker(workspaceTaggedValue, str, language, modifier2, workspaceTextFindState2, function0, i, i2, 1);
                        break body;
                    }
                    return;
                }
                // Image payloads go to imagePreview with the bytes from AppUtils.getBytesValue and
                // a padding of 10 on the modifier. function0 is handed on to imagePreview's save
                // path.
                composer.startReplaceableGroup(-752201690);
                composer.endReplaceGroup();
                if (str5.equals("image")) {
                    composer.startReplaceableGroup(-694715910);
                    // (i3 >> 9) & 896 moves function0's slot from bits 16-18 to bits 7-9,
                    // imagePreview's third slot. The bytes and modifier slots stay zero, so
                    // imagePreview queries those itself.
                    imagePreview(AppUtils.getBytesValue(workspaceTaggedValue), app.compose.ComposeInterop.padding(modifier2, 10), function0, composer, (i3 >> 9) & 896);
                    composer.endReplaceGroup();
                    endRestartGroup = composer.endRestartGroup();
                    if (endRestartGroup != null) {
                        actionInvoker = new ActionInvoker(workspaceTaggedValue, str, language, modifier2, workspaceTextFindState2, function0, i, i2, 2);
                        break body;
                    }
                    return;
                }
                composer.startReplaceableGroup(-752201690);
                composer.endReplaceGroup();
                // Database payloads require the tagged kind 'file', a map body and a nested kind
                // of 'database'. Any violation throws IllegalArgumentException or
                // IllegalStateException out of composition rather than showing a fallback text.
                boolean isDatabase = str5.equals("database");
                EmptyList emptyLists = EmptyList.INSTANCE;
                if (isDatabase) {
                    composer.startReplaceableGroup(-694413567);
                    if (!str3.equals("file")) {
                        throw new IllegalArgumentException("Invalid database response");
                    }
                    MapValue mapValue2 = jsonValue2 instanceof MapValue ? (MapValue) jsonValue2 : null;
                    if (mapValue2 == null) {
                        throw new IllegalStateException("Invalid database response");
                    }
                    if (!Intrinsics.areEqual(AppUtils.getStringField("kind", mapValue2), "database")) {
                        throw new IllegalArgumentException("Invalid database preview");
                    }
                    // At most 50 objects are parsed; objects beyond that are neither validated nor
                    // shown. A missing 'objects' list is treated as empty and yields a preview
                    // with no objects.
                    List listField = AppUtils.getListField("objects", mapValue2);
                    if (listField == null) {
                        listField = emptyLists;
                    }
                    Iterable take = CollectionsKt.take(listField, 50);
                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(take, 10));
                    for (Object item : take) {
                        MapValue mapValue3 = item instanceof MapValue ? (MapValue) item : null;
                        if (mapValue3 == null) {
                            throw new IllegalStateException("Invalid database object");
                        }
                        // Per object, name and kind are mandatory and throw when absent.
                        // table_name is optional and stays null.
                        String stringField = AppUtils.getStringField("name", mapValue3);
                        if (stringField == null) {
                            throw new IllegalStateException("Missing database object name");
                        }
                        String stringField2 = AppUtils.getStringField("kind", mapValue3);
                        if (stringField2 == null) {
                            throw new IllegalStateException("Missing database object kind");
                        }
                        String stringField3 = AppUtils.getStringField("table_name", mapValue3);
                        Iterable items2 = AppUtils.getListField("columns", mapValue3);
                        if (items2 == null) {
                            items2 = emptyLists;
                        }
                        // Column defaults when keys are missing: declared_type becomes an empty
                        // string, nullable becomes true and primary_key becomes false. Only the
                        // column name is mandatory, and a non-map column throws.
                        ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(items2, 10));
                        for (Object column : items2) {
                            MapValue mapValue4 = column instanceof MapValue ? (MapValue) column : null;
                            if (mapValue4 == null) {
                                throw new IllegalStateException("Invalid database column");
                            }
                            String stringField4 = AppUtils.getStringField("name", mapValue4);
                            if (stringField4 == null) {
                                throw new IllegalStateException("Missing database column name");
                            }
                            String stringField5 = AppUtils.getStringField("declared_type", mapValue4);
                            String str8 = stringField5 == null ? "" : stringField5;
                            Boolean booleanField = AppUtils.getBooleanField("nullable", mapValue4);
                            boolean booleanValue = booleanField != null ? booleanField.booleanValue() : true;
                            Boolean booleanField2 = AppUtils.getBooleanField("primary_key", mapValue4);
                            arrayList5.add(new DatabaseColumn(stringField4, str8, booleanValue, booleanField2 != null ? booleanField2.booleanValue() : false));
                        }
                        arrayList4.add(new DatabaseObject(stringField, stringField2, stringField3, arrayList5));
                    }
                    // The top-level path, format and size are checked only after the objects. A
                    // payload with bad objects and a missing path therefore reports the object
                    // error first.
                    String stringField6 = AppUtils.getStringField("path", mapValue2);
                    if (stringField6 == null) {
                        throw new IllegalStateException("Missing database path");
                    }
                    String stringField7 = AppUtils.getStringField("format", mapValue2);
                    if (stringField7 == null) {
                        throw new IllegalStateException("Missing database format");
                    }
                    Long longField = AppUtils.getLongField("size", mapValue2);
                    if (longField == null) {
                        throw new IllegalStateException("Missing database size");
                    }
                    long j11 = longField.longValue();
                    // hasMore is true when the payload says has_more or when more than 50 objects
                    // arrived. Example: 73 objects and no has_more give 50 shown and hasMore true.
                    boolean hasMore = Intrinsics.areEqual(AppUtils.getBooleanField("has_more", mapValue2), Boolean.TRUE) || listField.size() > 50;
                    DatabasePreview databasePreview = new DatabasePreview(stringField6, stringField7, j11, arrayList4, hasMore);
                    // The DatabasePreview is built anew on every pass through this branch and
                    // passed to ContentLambda2 index 10 together with the modifier and language,
                    // inside a selection container.
                    androidx.compose.foundation.text.selection.SelectionContainerKt.SelectionContainer(null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1416468070, true, (kotlin.jvm.functions.Function2) new app.ui.ContentLambda2(modifier2, databasePreview, language, 10), composer, 54), composer, 48, 1);
                    composer.endReplaceGroup();
                    endRestartGroup = composer.endRestartGroup();
                    if (endRestartGroup != null) {
                        actionInvoker = new ActionInvoker(workspaceTaggedValue, str, language, modifier2, workspaceTextFindState2, function0, i, i2, 3);
                        break body;
                    }
                    return;
                }
                composer.startReplaceableGroup(-752201690);
                composer.endReplaceGroup();
                // Archive payloads follow the database rules: tagged kind 'file', a map body with
                // kind 'archive', at most 50 parsed entries, and exceptions on malformed data.
                if (str5.equals("archive")) {
                    composer.startReplaceableGroup(-691889206);
                    if (!str3.equals("file")) {
                        throw new IllegalArgumentException("Invalid archive response");
                    }
                    MapValue mapValue5 = jsonValue2 instanceof MapValue ? (MapValue) jsonValue2 : null;
                    if (mapValue5 == null) {
                        throw new IllegalStateException("Invalid archive response");
                    }
                    if (!Intrinsics.areEqual(AppUtils.getStringField("kind", mapValue5), "archive")) {
                        throw new IllegalArgumentException("Invalid archive preview");
                    }
                    List listField3 = AppUtils.getListField("entries", mapValue5);
                    if (listField3 == null) {
                        listField3 = emptyLists;
                    }
                    Iterable take2 = CollectionsKt.take(listField3, 50);
                    ArrayList arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(take2, 10));
                    for (Object entry : take2) {
                        MapValue mapValue6 = entry instanceof MapValue ? (MapValue) entry : null;
                        if (mapValue6 == null) {
                            throw new IllegalStateException("Invalid archive entry");
                        }
                        // Each entry needs path, is_directory and size. modified_unix_seconds is
                        // optional, and its nullable Long goes through wsULong before reaching
                        // WorkspaceArchiveEntry.
                        String stringField9 = AppUtils.getStringField("path", mapValue6);
                        if (stringField9 == null) {
                            throw new IllegalStateException("Missing archive path");
                        }
                        Boolean booleanField3 = AppUtils.getBooleanField("is_directory", mapValue6);
                        if (booleanField3 == null) {
                            throw new IllegalStateException("Missing archive directory flag");
                        }
                        boolean booleanValue2 = booleanField3.booleanValue();
                        Long longField2 = AppUtils.getLongField("size", mapValue6);
                        if (longField2 == null) {
                            throw new IllegalStateException("Missing archive size");
                        }
                        long j12 = longField2.longValue();
                        Long modifiedField = AppUtils.getLongField("modified_unix_seconds", mapValue6);
                        arrayList6.add(new WorkspaceArchiveEntry(stringField9, booleanValue2, j12, (kotlin.ULong) app.compose.ComposeInterop.wsULong(modifiedField)));
                    }
                    // As with databases, the archive's own path and format are checked only after
                    // all taken entries were parsed.
                    String stringField10 = AppUtils.getStringField("path", mapValue5);
                    if (stringField10 == null) {
                        throw new IllegalStateException("Missing archive path");
                    }
                    String stringField11 = AppUtils.getStringField("format", mapValue5);
                    if (stringField11 == null) {
                        throw new IllegalStateException("Missing archive format");
                    }
                    // hasMore is set by has_more or by more than 50 raw entries, even though only
                    // the first 50 are kept.
                    boolean hasMore2 = Intrinsics.areEqual(AppUtils.getBooleanField("has_more", mapValue5), Boolean.TRUE) || listField3.size() > 50;
                    WorkspaceArchivePreview workspaceArchivePreview = new WorkspaceArchivePreview(stringField10, stringField11, arrayList6, hasMore2);
                    // (i3 & 896) == 256 means the caller reported language as changed. Together
                    // with a changed preview instance, it rebuilds the TaskDispatcher index 2 that
                    // supplies the LazyColumn's content.
                    boolean changedInstance5 = composer.changedInstance(workspaceArchivePreview) | ((i3 & 896) == 256);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (changedInstance5 || rememberedValue6 == empty) {
                        rememberedValue6 = new TaskDispatcher(2, workspaceArchivePreview, language);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    // (i3 >> 9) & 14 moves the modifier slot from bits 10-12 down to the
                    // LazyColumn's first slot, so the column can reuse the caller's verdict on the
                    // modifier.
                    androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(modifier2, null, null, false, null, null, null, true, (Function1) rememberedValue6, composer, (i3 >> 9) & 14, 510);
                    composer.endReplaceGroup();
                    endRestartGroup = composer.endRestartGroup();
                    if (endRestartGroup != null) {
                        actionInvoker = new ActionInvoker(workspaceTaggedValue, str, language, modifier2, workspaceTextFindState2, function0, i, i2, 4);
                        break body;
                    }
                    return;
                }
                composer.startReplaceableGroup(-752201690);
                composer.endReplaceGroup();
                // binary and too_large payloads only produce a message string. The shared
                // monospace text at the end renders it for them and for any unknown kind.
                boolean isBinary = str5.equals("binary");
                long j = 0L;
                String str2;
                if (isBinary) {
                    // The path comes from the payload and falls back to the path argument. A size
                    // that is missing or not a UIntValue counts as 0.
                    JsonValue pathField = mapValue != null ? mapValue.findField("path") : null;
                    StringValue stringValue3 = pathField instanceof StringValue ? (StringValue) pathField : null;
                    String str9;
                    if (stringValue3 == null || (str9 = stringValue3.value) == null) {
                        str9 = str;
                    }
                    JsonValue sizeField = mapValue != null ? mapValue.findField("size") : null;
                    UIntValue uIntValue = sizeField instanceof UIntValue ? (UIntValue) sizeField : null;
                    if (uIntValue != null) {
                        j = uIntValue.value;
                    }
                    // The extension is whatever follows the last dot, upper-cased with Locale.ROOT
                    // so it does not depend on the device locale. 'logo.png' gives 'PNG'.
                    // 'Makefile' has no dot and gives an empty string, which becomes the localized
                    // 'Binary'.
                    String extension = StringsKt.substringAfterLast(str9, '.', "").toUpperCase(Locale.ROOT);
                    if (extension.length() == 0) {
                        extension = language.pick("Binary", "二进制");
                    }
                    // FilePreviews.formatSize formats the size for both language variants; pick
                    // then chooses the sentence for the session language.
                    str2 = language.pick(extension + " files are not supported for preview (" + FilePreviews.formatSize(j) + ").", extension + " 文件类型暂不支持预览（" + FilePreviews.formatSize(j) + "）。");
                } else if (str5.equals("too_large")) {
                    JsonValue sizeField2 = mapValue != null ? mapValue.findField("size") : null;
                    UIntValue uIntValue2 = sizeField2 instanceof UIntValue ? (UIntValue) sizeField2 : null;
                    long j13 = uIntValue2 != null ? uIntValue2.value : 0L;
                    JsonValue limitField = mapValue != null ? mapValue.findField("limit") : null;
                    UIntValue uIntValue3 = limitField instanceof UIntValue ? (UIntValue) limitField : null;
                    if (uIntValue3 != null) {
                        j = uIntValue3.value;
                    }
                    str2 = language.pick("File is too large to preview (" + FilePreviews.formatSize(j13) + "; limit " + FilePreviews.formatSize(j) + ").", "文件过大，无法预览（" + FilePreviews.formatSize(j13) + "，限制 " + FilePreviews.formatSize(j) + "）。");
                } else {
                    str2 = language.pick("Preview unavailable", "无法预览");
                }
                // The fallback text is wrapped in two wsScroll calls, one with false and one with
                // true, each with its own remembered ScrollState, followed by a padding of 10.
                androidx.compose.ui.Modifier g = app.compose.ComposeInterop.padding(app.compose.ComposeInterop.wsScroll(app.compose.ComposeInterop.wsScroll(modifier2, androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), false), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true), 10);
                androidx.compose.ui.text.TextStyle textStyleSpec = ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodyMedium();
                // The message is drawn in monospace bodyMedium with the default color argument.
                app.compose.ComposeInterop.wsText(str2, g, 0L, 0.0F, null, androidx.compose.ui.text.font.FontFamily.Companion.getMonospace(), 0.0F, null, 0.0F, 0, false, 0, 0, textStyleSpec, 130940, composer, 0, 0);
            } else {
                // When skipping, the composer jumps past this function's stored groups. The
                // restart registration below still runs, with index 5 and the arguments as
                // received.
                composer.skipToGroupEnd();
            }
            endRestartGroup = composer.endRestartGroup();
            if (endRestartGroup == null) {
                return;
            }
            actionInvoker = new ActionInvoker(workspaceTaggedValue, str, language, modifier2, workspaceTextFindState2, function0, i, i2, 5);
        }
        // Every path that breaks out of body has an ActionInvoker ready. updateScope stores it so
        // the composer can call this function again with the same arguments when its scope is
        // invalidated.
        endRestartGroup.updateScope(actionInvoker);
    }

    /**
     * Draws a refresh indicator at the top center of the enclosing Box, using the padding passed
     * to wsPadding. A rotation runs linearly from 0 to 360 degrees every 800 ms and restarts. The
     * skip test uses mask 147, that is bit 0 plus the unchanged bits of its three slots.
     */
    public static final void RefreshIndicator(androidx.compose.foundation.layout.BoxScope refreshIndicator, RefreshState refreshState, Language language, androidx.compose.runtime.Composer composer, int i) {
        int i2;
        composer.startRestartGroup(974135817);
        // Work out which arguments changed so that recomposition can be skipped
        if ((i & 6) == 0) {
            i2 = (composer.changed(refreshIndicator) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            // Slot 1 tracks refreshState. Bit 6 of i (64) switches from equality to identity
            // comparison, the same convention that renderPreview applies to its first argument.
            i2 |= ((i & 64) == 0 ? composer.changed(refreshState) : composer.changedInstance(refreshState)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(language.ordinal()) ? 256 : 128;
        }
        if (((i2 & 147) != 146 || !composer.getSkipping())) {
            // The infinite transition is remembered under the label 'workspace-refresh', so the
            // rotation keeps its phase across recompositions. The rotation State is handed to the
            // content lambda rather than read here.
            androidx.compose.runtime.State d0_2VarF = androidx.compose.animation.core.InfiniteTransitionKt.animateFloat(androidx.compose.animation.core.InfiniteTransitionKt.rememberInfiniteTransition("workspace-refresh", composer, 0, 0), 0.0f, 360.0f, app.compose.ComposeInterop.wsInfiniteRepeatable(androidx.compose.animation.core.AnimationSpecKt.tween(800, 0, androidx.compose.animation.core.EasingKt.getLinearEasing()), androidx.compose.animation.core.RepeatMode.Restart), "workspace-refresh-rotation", composer, 29112, 0);
            // The indicator is visible whenever the state is anything other than
            // LoadingRefreshState. When the state becomes LoadingRefreshState, the exit transition
            // runs.
            boolean z2 = !(refreshState instanceof LoadingRefreshState);
            androidx.compose.ui.Modifier modifierK = app.compose.ComposeInterop.wsPadding(refreshIndicator.align(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.Alignment.Companion.getTopCenter()), 0.0f, 7, 0.0f, 0.0f);
            // Enter: fade in over 120 ms plus a scale-in over 160 ms from the centre; exit: fade out
            // and scale out over 180 ms (EnterExitTransition's builders, which Java cannot call).
            androidx.compose.animation.EnterTransition m7347a = app.compose.ComposeInterop.wsScaleFadeIn(120, 160);
            androidx.compose.animation.ExitTransition x_2VarA = app.compose.ComposeInterop.wsScaleFadeOut(180, 180);
            // SheetContentLambda with index 2 renders the indicator from the state, language and
            // rotation.
            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(z2, modifierK, m7347a, x_2VarA, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1332210975, true, new SheetContentLambda(refreshState, language, d0_2VarF, 2), composer, 54), composer, 196608, 16);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // RefreshIndicatorUpdate with index 11 calls this function again with the same scope,
            // state, language and mask.
            endRestartGroup.updateScope(new RefreshIndicatorUpdate(refreshIndicator, refreshState, language, i, 11));
        }
    }

    /**
     * Shell panel: a header with the shell tab or start button, an action button and the language
     * button, then a status badge, the terminal output area, a row of quick keys and a command
     * field, plus a confirmation dialog before closing the shell. The command text and dialog flag
     * live in this composition only.
     */
    public static final void renderShellPanel(UiState uiState, SessionState sessionState, app.relay.RelaySessionViewModel options,
            WorkspaceAvailabilityPolicy policy, kotlin.jvm.functions.Function0 onClose, androidx.compose.runtime.Composer composer, int changed) {
        // These three alignments are looked up before the restart group. The terminal box and
        // command field box use top-start, the rows center their children vertically, and the
        // center alignment places notices and key labels.
        androidx.compose.ui.Alignment contentAlignment = androidx.compose.ui.Alignment.Companion.getTopStart();
        androidx.compose.ui.Alignment.Vertical rowAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        androidx.compose.ui.Alignment centerAlignment = androidx.compose.ui.Alignment.Companion.getCenter();
        composer.startRestartGroup(-1535824861);
        // Unlike renderPreview, every slot is queried unconditionally and ORed over changed.
        // options and policy are compared with equals; uiState, sessionState and onClose are
        // compared by identity.
        int dirty = changed | (composer.changedInstance(uiState) ? 4 : 2) | (composer.changedInstance(sessionState) ? 32 : 16)
                | (composer.changed(options) ? 256 : 128) | (composer.changed(policy) ? 2048 : 1024)
                | (composer.changedInstance(onClose) ? 16384 : 8192);
        // 0x2493 selects bit 0 and the unchanged bits of five slots; 9362 is the same set without
        // bit 0.
        if (((dirty & 0x2493) != 9362 || !composer.getSkipping())) {
            Language language = sessionState.language;
            // The focus manager and keyboard controller are read from composition locals on each
            // pass. They feed only the terminal's keyboard dismiss callback.
            androidx.compose.ui.focus.FocusManager focusManager = (androidx.compose.ui.focus.FocusManager) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalFocusManager());
            androidx.compose.ui.platform.SoftwareKeyboardController keyboardController = (androidx.compose.ui.platform.SoftwareKeyboardController) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalSoftwareKeyboardController());
            // The command text and the close-dialog flag are remembered without keys. They survive
            // recomposition, but start over as an empty string and false whenever the panel is
            // removed and composed again.
            Object inputSlot = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (inputSlot == empty) {
                inputSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(inputSlot);
            }
            androidx.compose.runtime.MutableState inputText = (androidx.compose.runtime.MutableState) inputSlot;
            Object closeDialogSlot = composer.rememberedValue();
            if (closeDialogSlot == empty) {
                closeDialogSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(closeDialogSlot);
            }
            androidx.compose.runtime.MutableState showCloseDialog = (androidx.compose.runtime.MutableState) closeDialogSlot;
            UUID sessionId = sessionState.id;
            Boolean shellSupported = Boolean.valueOf(policy.terminalStreamsAvailable);
            // policyChanged isolates slot 3 and optionsChanged slot 2. Comparing them with 2048
            // and 256 asks whether policy or options were marked changed, which decides when the
            // remembered callbacks below must be rebuilt.
            int policyChanged = dirty & 0x1c00;
            int optionsChanged = dirty & 0x380;
            // The ShellCapabilityEffect block is rebuilt when policy, options or the session
            // instance changes. LaunchedEffect restarts it only when the session id or
            // terminalStreamsAvailable changes.
            boolean effectInvalid = policyChanged == 2048 | optionsChanged == 256 | composer.changedInstance(sessionState);
            Object effectSlot = composer.rememberedValue();
            if (effectInvalid || effectSlot == empty) {
                effectSlot = new ShellCapabilityEffect(policy, options, sessionState, null);
                composer.updateRememberedValue(effectSlot);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(sessionId, shellSupported, (kotlin.jvm.functions.Function2) effectSlot, composer, 0);
            // The outer column fills the whole size and holds, in this order, the header, the
            // status badge, a divider, the terminal box and the bottom bar.
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
            int columnKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            app.compose.ComposeInterop.updaterSet(columnPolicy, setMeasurePolicy, composer);
            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.compose.ComposeInterop.updaterSet(columnLocals, setLocals, composer);
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            app.compose.ComposeInterop.updaterSet(columnModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);

            // Header row: shell tab or start button, followed by the actions
            androidx.compose.ui.Modifier headerHeight = app.compose.ComposeInterop.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), 46.0F);
            // The header is 46 high on the surface color with a horizontal padding of 8. A
            // weighted spacer separates the tab or start button from the action button and the
            // language button.
            androidx.compose.runtime.ProvidableCompositionLocal colorSchemeLocal = androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
            androidx.compose.ui.Modifier headerBackground = app.compose.ComposeInterop.background(headerHeight, app.compose.ComposeInterop.wsSurfaceColor(((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal))), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            float smallPadding = 8;
            androidx.compose.ui.Modifier headerModifier = app.compose.ComposeInterop.padding(headerBackground, smallPadding, 0.0F);
            androidx.compose.foundation.layout.Arrangement.Horizontal rowArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            androidx.compose.ui.layout.MeasurePolicy headerPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48);
            int headerKeyHash = composer.getCompoundKeyHash();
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
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), headerKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            app.compose.ComposeInterop.updaterSet(headerMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            List shellKeys = app.workspace2.ShellShortcuts.SHORTCUTS;
            String tabTitle;
            // The tab title is the constant 'Shell 1' whenever any shell id is selected. With no
            // selection, tabShown stays null and the start button is shown instead.
            if (sessionState.selectedShellId.getValue() != null) {
                tabTitle = "Shell 1";
            } else {
                tabTitle = null;
            }
            androidx.compose.ui.Modifier modifierCompanion = androidx.compose.ui.Modifier.Companion;
            kotlin.Unit tabShown;
            if (tabTitle == null) {
                composer.startReplaceGroup(1653635732);
                composer.endReplaceGroup();
                tabShown = null;
            } else {
                composer.startReplaceGroup(1653635733);
                // The tab is a 32-high rounded chip with a leading padding of 10, holding the
                // monospace title and a 30-sized close button.
                androidx.compose.ui.Modifier tabModifier = app.compose.ComposeInterop.wsPadding(app.compose.ComposeInterop.background(app.compose.ComposeInterop.height(modifierCompanion,
                        32), app.compose.ComposeInterop.color(704612925L), app.compose.ComposeInterop.roundedCorner(6)), 10, 0.0F, 0.0F, 0.0F);
                androidx.compose.ui.layout.MeasurePolicy tabPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48);
                int tabKeyHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap tabLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier tabMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, tabModifier);
                kotlin.jvm.functions.Function0 tabFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(tabFactory);
                } else {
                    composer.useNode();
                }
                app.compose.ComposeInterop.updaterSet(tabPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                app.compose.ComposeInterop.updaterSet(tabLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                kotlin.jvm.functions.Function2 tabKeyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), tabKeyHash)) {
                    support.ObjectSupport.setCompositeKeyHash(tabKeyHash, composer, tabKeyHash, tabKeyHashSetter);
                }
                app.compose.ComposeInterop.updaterSet(tabMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                androidx.compose.ui.text.TextStyle tabTextStyle = ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodyMedium();
                app.compose.ComposeInterop.wsText(tabTitle, null, 0L, 0.0F, null, androidx.compose.ui.text.font.FontFamily.Companion.getMonospace(), 0.0F, null, 0.0F, 0, false, 0, 0, tabTextStyle, 130942, composer, 0, 0);
                // The close button is enabled only while the policy reports the workspace
                // available. Its click handler is created once over showCloseDialog and never
                // rebuilt, which is safe because it holds only that remembered state.
                boolean closeEnabled = policy.isAvailable();
                androidx.compose.ui.Modifier closeModifier = app.compose.ComposeInterop.size(modifierCompanion, 30);
                Object closeClickSlot = composer.rememberedValue();
                if (closeClickSlot == empty) {
                    closeClickSlot = new app.terminal.ValueUpdater(showCloseDialog, 26);
                    composer.updateRememberedValue(closeClickSlot);
                }
                androidx.compose.material3.IconButtonKt.IconButton((kotlin.jvm.functions.Function0) closeClickSlot, closeModifier, closeEnabled, null, null,
                        (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(163248486, true, new app.terminal.ToolbarActions(language, 12), composer, 54), composer, 1572918, 56);
                composer.endNode();
                composer.endReplaceGroup();
                tabShown = kotlin.Unit.INSTANCE;
            }
            if (tabShown == null) {
                composer.startReplaceGroup(1654337604);
                // With no shell selected, a 32-sized start button appears under the same
                // availability rule. Its ShellPaneAction index 0 is rebuilt when options or the
                // session instance changes.
                boolean startEnabled = policy.isAvailable();
                androidx.compose.ui.Modifier startModifier = app.compose.ComposeInterop.size(modifierCompanion, 32);
                boolean startInvalid = optionsChanged == 256 | composer.changedInstance(sessionState);
                Object startSlot = composer.rememberedValue();
                if (startInvalid || startSlot == empty) {
                    startSlot = new ShellPaneAction(0, options, sessionState);
                    composer.updateRememberedValue(startSlot);
                }
                androidx.compose.material3.IconButtonKt.IconButton((kotlin.jvm.functions.Function0) startSlot, startModifier, startEnabled, null, null, (kotlin.jvm.functions.Function2) startShellButtonContent, composer, 1572912, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1023172316);
                composer.endReplaceGroup();
            }
            // The weight check mirrors Modifier.weight's validation and always passes with 1.0.
            // The weighted spacer pushes the remaining header buttons to the end of the row.
            double weight = 1.0F;
            if (!(weight > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            androidx.compose.foundation.layout.SpacerKt.Spacer(new LayoutWeightElement(1.0F, true), composer, 0);
            boolean optionsInvalid = optionsChanged == 256;
            boolean actionInvalid = composer.changedInstance(sessionState) | optionsInvalid;
            Object actionSlot = composer.rememberedValue();
            if (actionInvalid || actionSlot == empty) {
                // ShellPaneAction index 1 backs the second header button. It is also enabled only
                // while the policy is available and is rebuilt under the same rule as the start
                // button.
                actionSlot = new ShellPaneAction(1, options, sessionState);
                composer.updateRememberedValue(actionSlot);
            }
            androidx.compose.material3.IconButtonKt.IconButton((kotlin.jvm.functions.Function0) actionSlot, null, policy.isAvailable(), null, null,
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1242915483, true, new app.terminal.ToolbarActions(language, 13), composer, 54), composer, 1572864, 58);
            // dirty >> 9 & 0x70 moves onClose's slot from bits 13-15 into LanguageButton's second
            // slot, so an unchanged onClose lets that call skip too.
            screens.WorkspaceComposables.LanguageButton(language, onClose, composer, dirty >> 9 & 0x70);
            composer.endNode();
            // The badge shows sessionState.getStatus() below the header on the surface color,
            // followed by a full-width divider.
            screens.WorkspaceComposables.ColorBadge(sessionState.getStatus(), app.compose.ComposeInterop.wsSurfaceColor(((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal))), composer, 0);
            app.compose.ComposeInterop.wsHorizontalDivider(null, 0.0F, 0L, 7, composer, 0);

            // Terminal output area
            androidx.compose.ui.Modifier terminalWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            if (!(weight > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The terminal area takes all height left between the header and the bottom bar
            // through a weight of 1. It is a top-start Box on a black background.
            androidx.compose.ui.Modifier terminalWeighted = terminalWidth.then(new LayoutWeightElement(1.0F, true));
            androidx.compose.ui.Modifier terminalModifier = app.compose.ComposeInterop.background(terminalWeighted, app.compose.ComposeInterop.wsColorBlack(), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            androidx.compose.ui.layout.MeasurePolicy terminalBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            int terminalKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap terminalLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier terminalMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, terminalModifier);
            kotlin.jvm.functions.Function0 terminalFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(terminalFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(terminalBoxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(terminalLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 terminalKeyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), terminalKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(terminalKeyHash, composer, terminalKeyHash, terminalKeyHashSetter);
            }
            app.compose.ComposeInterop.updaterSet(terminalMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            app.relay2.TerminalSemanticState terminal = uiState.workspaceTerminalState;
            // With terminal state present, TerminalContent gets the font size and font from
            // uiState plus three remembered callbacks. TerminalResizeAction and
            // TerminalBytesAction are rebuilt only when options changed; KeyboardDismissAction is
            // rebuilt when the focus manager or keyboard controller instance changes.
            if (terminal != null) {
                composer.startReplaceGroup(-679840413);
                double fontScale = uiState.terminalFontSize;
                app.relay2.FontFamily terminalConfig = uiState.terminalFont;
                boolean resizeInvalid = optionsChanged == 256;
                Object resizeSlot = composer.rememberedValue();
                if (resizeInvalid || resizeSlot == empty) {
                    resizeSlot = new TerminalResizeAction(options);
                    composer.updateRememberedValue(resizeSlot);
                }
                kotlin.jvm.functions.Function2 onResize = (kotlin.jvm.functions.Function2) resizeSlot;
                boolean terminalInputInvalid = optionsChanged == 256;
                Object terminalInputSlot = composer.rememberedValue();
                if (terminalInputInvalid || terminalInputSlot == empty) {
                    terminalInputSlot = new TerminalBytesAction(options);
                    composer.updateRememberedValue(terminalInputSlot);
                }
                kotlin.jvm.functions.Function1 onTerminalInput = (kotlin.jvm.functions.Function1) terminalInputSlot;
                boolean dismissKeyboardInvalid = composer.changedInstance(focusManager) | composer.changed(keyboardController);
                Object dismissKeyboardSlot = composer.rememberedValue();
                if (dismissKeyboardInvalid || dismissKeyboardSlot == empty) {
                    dismissKeyboardSlot = new KeyboardDismissAction(focusManager, keyboardController, 1);
                    composer.updateRememberedValue(dismissKeyboardSlot);
                }
                app.terminal.TerminalViewKt.TerminalContent(terminal, null, fontScale, terminalConfig, onResize, onTerminalInput, 0, null,
                        (kotlin.jvm.functions.Function0) dismissKeyboardSlot, null, false, language.pick("Copy", "\u590d\u5236"),
                        language.pick("Cancel", "\u53d6\u6d88"), androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifierCompanion, 1.0F),
                        composer, 0, 1730);
                composer.endReplaceGroup();
            } else {
                // Without terminal state: if the transport is connected but terminal streams are
                // unavailable, an upgrade notice is centered. Otherwise a loading column appears
                // only while a shell id is selected, and nothing is drawn when none is.
                boolean needsUpgrade = policy.transportConnected && !Boolean.valueOf(policy.terminalStreamsAvailable);
                androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                if (needsUpgrade) {
                    composer.startReplaceGroup(-679069970);
                    app.compose.ComposeInterop.wsText(language.pick("Shell requires a newer computer GUI/CLI. Upgrade the computer side to continue.",
                            "Shell \u9700\u8981\u66f4\u65b0\u7684\u7535\u8111\u7aef GUI/CLI\uff0c\u8bf7\u5347\u7ea7\u7535\u8111\u7aef\u540e\u7ee7\u7eed\u3002"), app.compose.ComposeInterop.padding(boxScope.align(modifierCompanion, centerAlignment), 24), app.compose.ComposeInterop.colorCopy(0.72F, app.compose.ComposeInterop.wsColorBlack()), 0.0F, null, null, 0.0F, app.compose.ComposeInterop.wsTextAlign(3), 0.0F, 0, false, 0, 0, null, 261112, composer, 0, 0);
                    composer.endReplaceGroup();
                } else {
                    if (sessionState.selectedShellId.getValue() != null) {
                        composer.startReplaceGroup(-678557571);
                        androidx.compose.ui.Modifier loadingModifier = boxScope.align(modifierCompanion, centerAlignment);
                        androidx.compose.ui.layout.MeasurePolicy loadingPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 48);
                        int loadingKeyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap loadingLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier loadingMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, loadingModifier);
                        kotlin.jvm.functions.Function0 loadingFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(loadingFactory);
                        } else {
                            composer.useNode();
                        }
                        app.compose.ComposeInterop.updaterSet(loadingPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                        app.compose.ComposeInterop.updaterSet(loadingLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                        kotlin.jvm.functions.Function2 loadingKeyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), loadingKeyHash)) {
                            support.ObjectSupport.setCompositeKeyHash(loadingKeyHash, composer, loadingKeyHash, loadingKeyHashSetter);
                        }
                        app.compose.ComposeInterop.updaterSet(loadingMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                        // The loading column shows a 120-wide progress bar above the 'Loading
                        // Shell…' label, drawn in black at 72% alpha.
                        app.compose.ComposeInterop.wsLinearProgress(app.compose.ComposeInterop.width(modifierCompanion, 120), app.compose.ComposeInterop.color(4294937149L), app.compose.ComposeInterop.color(872385085L), 0, 0.0F, composer, 0);
                        app.compose.ComposeInterop.wsText(language.pick("Loading Shell\u2026", "\u6b63\u5728\u52a0\u8f7d\u7ec8\u7aef\u2026"), app.compose.ComposeInterop.wsPadding(modifierCompanion, 0.0F, 10, 0.0F, 0.0F), app.compose.ComposeInterop.colorCopy(0.72F, app.compose.ComposeInterop.wsColorBlack()), 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodyMedium(), 131064, composer, 0, 0);
                        composer.endNode();
                    } else {
                        // This empty group keeps the group layout aligned with the loading branch,
                        // whose group ends at the shared endReplaceGroup below.
                        composer.startReplaceGroup(-793851965);
                    }
                    composer.endReplaceGroup();
                }
            }
            composer.endNode();

            // Bottom area: quick keys and the command input
            boolean inputEnabled;
            // Input is enabled only when a shell is selected, the terminal has not exited and the
            // policy reports availability. Both the quick keys and the command field read this
            // flag.
            if (sessionState.selectedShellId.getValue() != null && !uiState.workspaceTerminalExited && policy.isAvailable()) {
                inputEnabled = true;
            } else {
                inputEnabled = false;
            }
            androidx.compose.ui.Modifier bottomWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            androidx.compose.ui.Modifier bottomModifier = app.compose.ComposeInterop.background(bottomWidth, app.compose.ComposeInterop.wsSurfaceColor(((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal))), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            androidx.compose.ui.layout.MeasurePolicy bottomPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
            int bottomKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap bottomLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier bottomMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, bottomModifier);
            kotlin.jvm.functions.Function0 bottomFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(bottomFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(bottomPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(bottomLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 bottomKeyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), bottomKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(bottomKeyHash, composer, bottomKeyHash, bottomKeyHashSetter);
            }
            app.compose.ComposeInterop.updaterSet(bottomMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            // The bottom column opens with a divider above the quick keys, then the command row.
            app.compose.ComposeInterop.wsHorizontalDivider(null, 0.0F, 0L, 7, composer, 0);
            // The quick keys row scrolls through wsScroll with its own remembered ScrollState, is
            // padded 10 by 5, and spaces its keys 5 apart.
            androidx.compose.ui.Modifier keysScroll = app.compose.ComposeInterop.wsScroll(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), false);
            float mediumPadding = 10;
            float keySpacing = 5;
            androidx.compose.ui.Modifier keysModifier = app.compose.ComposeInterop.padding(keysScroll, mediumPadding, keySpacing);
            androidx.compose.ui.layout.MeasurePolicy keysPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.compose.ComposeInterop.wsSpacedBy(keySpacing), androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
            int keysKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap keysLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier keysMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, keysModifier);
            kotlin.jvm.functions.Function0 keysFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(keysFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(keysPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(keysLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 keysKeyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keysKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(keysKeyHash, composer, keysKeyHash, keysKeyHashSetter);
            }
            app.compose.ComposeInterop.updaterSet(keysMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            composer.startReplaceGroup(-611031592);
            // One clickable box per entry of ShellShortcuts.SHORTCUTS. Remembered slots inside
            // this loop are matched by position, not by key; composer.changed(key) is what
            // rebuilds a click handler when the shortcut at a position changes.
            for (app.workspace2.WorkspaceShellShortcut key : (List<app.workspace2.WorkspaceShellShortcut>) app.workspace2.ShellShortcuts.SHORTCUTS) {
                androidx.compose.foundation.shape.RoundedCornerShape keyShape = app.compose.ComposeInterop.roundedCorner(7);
                androidx.compose.runtime.ProvidableCompositionLocal keyColorScheme = androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
                long keyBackground;
                // The key background depends on whether the theme background equals black: black
                // at 5.5% alpha in that case, otherwise surfaceVariant at 36%. Each branch opens
                // its own group because only the second one reads surfaceVariant.
                if (app.compose.ComposeInterop.wsColorEquals(app.compose.ComposeInterop.wsBackground(((androidx.compose.material3.ColorScheme) composer.consume(keyColorScheme))), app.compose.ComposeInterop.wsColorBlack())) {
                    composer.startReplaceGroup(-1249895585);
                    composer.endReplaceGroup();
                    keyBackground = app.compose.ComposeInterop.colorCopy(0.055F, app.compose.ComposeInterop.wsColorBlack());
                } else {
                    composer.startReplaceGroup(-1249809405);
                    keyBackground = app.compose.ComposeInterop.colorCopy(0.36F, app.compose.ComposeInterop.wsSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(keyColorScheme))));
                    composer.endReplaceGroup();
                }
                // Each key is at least 30 wide and 28 high, with a rounded corner of 7 and a 0.5
                // border in outlineVariant at 52%.
                androidx.compose.ui.Modifier keyBorder = app.compose.ComposeInterop.border(app.compose.ComposeInterop.background(app.compose.ComposeInterop.wsDefaultMinSize(app.compose.ComposeInterop.height(modifierCompanion,
                        28), 30, Float.NaN), keyBackground, keyShape), (float) 0.5,
                        app.compose.ComposeInterop.colorCopy(0.52F, app.compose.ComposeInterop.wsOutlineVariant(((androidx.compose.material3.ColorScheme) composer.consume(keyColorScheme)))), keyShape);
                // TwoValueAction index 24 pairs options with this key. It is rebuilt when options
                // or the key changes, and wsClickable receives inputEnabled so the key reacts only
                // while input is enabled.
                boolean keyClickInvalid = optionsChanged == 256 | composer.changed(key);
                Object keyClickSlot = composer.rememberedValue();
                if (keyClickInvalid || keyClickSlot == empty) {
                    keyClickSlot = new a0.TwoValueAction(24, options, key);
                    composer.updateRememberedValue(keyClickSlot);
                }
                androidx.compose.ui.Modifier keyModifier = app.compose.ComposeInterop.padding(app.compose.ComposeInterop.wsClickable(keyBorder, inputEnabled, (kotlin.jvm.functions.Function0) keyClickSlot), mediumPadding, 0.0F);
                androidx.compose.ui.layout.MeasurePolicy keyBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
                int keyKeyHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap keyLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier keyMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, keyModifier);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 keyFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(keyFactory);
                } else {
                    composer.useNode();
                }
                app.compose.ComposeInterop.updaterSet(keyBoxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                app.compose.ComposeInterop.updaterSet(keyLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                kotlin.jvm.functions.Function2 keyKeyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyKeyHash)) {
                    support.ObjectSupport.setCompositeKeyHash(keyKeyHash, composer, keyKeyHash, keyKeyHashSetter);
                }
                app.compose.ComposeInterop.updaterSet(keyMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                String keyLabel = key.title;
                androidx.compose.ui.text.TextStyle keyTextStyle = ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelMedium();
                app.compose.ComposeInterop.wsText(keyLabel, null, 0L, 0.0F, null, null, 0.0F, null, 14.0F, 0, false, 1, 0, keyTextStyle, 112638, composer, 0, 0);
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
            androidx.compose.runtime.ProvidableCompositionLocal inputColorScheme = androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
            // A 0.5-thick divider in outlineVariant at 42% separates the quick keys from the
            // command row.
            app.compose.ComposeInterop.wsHorizontalDivider(null, (float) 0.5, app.compose.ComposeInterop.colorCopy(0.42F, app.compose.ComposeInterop.wsOutlineVariant(((androidx.compose.material3.ColorScheme) composer.consume(inputColorScheme)))), 1, composer, 0);
            androidx.compose.ui.Modifier inputRowModifier = app.compose.ComposeInterop.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), mediumPadding, smallPadding);
            androidx.compose.ui.layout.MeasurePolicy inputRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
            int inputRowKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap inputRowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier inputRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, inputRowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 inputRowFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(inputRowFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(inputRowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(inputRowLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 inputRowKeyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), inputRowKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(inputRowKeyHash, composer, inputRowKeyHash, inputRowKeyHashSetter);
            }
            app.compose.ComposeInterop.updaterSet(inputRowMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            long fieldBackground;
            // The command field background uses the same test as the keys: black at 8% alpha when
            // the background equals black, otherwise surfaceVariant at 58%.
            if (app.compose.ComposeInterop.wsColorEquals(app.compose.ComposeInterop.wsBackground(((androidx.compose.material3.ColorScheme) composer.consume(inputColorScheme))), app.compose.ComposeInterop.wsColorBlack())) {
                composer.startReplaceGroup(1152104017);
                composer.endReplaceGroup();
                fieldBackground = app.compose.ComposeInterop.colorCopy(0.08F, app.compose.ComposeInterop.wsColorBlack());
            } else {
                composer.startReplaceGroup(1152181300);
                fieldBackground = app.compose.ComposeInterop.colorCopy(0.58F, app.compose.ComposeInterop.wsSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(inputColorScheme))));
                composer.endReplaceGroup();
            }
            float largeSpacing = 12;
            androidx.compose.foundation.shape.RoundedCornerShape fieldShape = app.compose.ComposeInterop.roundedCorner(largeSpacing);
            // The field box fills the width, with a default minimum height of 42 and a height cap
            // of 92 through heightIn, on a shape rounded by 12.
            androidx.compose.ui.Modifier fieldModifier = app.compose.ComposeInterop.background(app.compose.ComposeInterop.heightIn(app.compose.ComposeInterop.wsDefaultMinSize(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), Float.NaN, 42), Float.NaN, 92), fieldBackground, fieldShape);
            androidx.compose.ui.layout.MeasurePolicy fieldBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            int fieldKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap fieldLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier fieldMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fieldModifier);
            kotlin.jvm.functions.Function0 fieldFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(fieldFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(fieldBoxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(fieldLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 fieldKeyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), fieldKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(fieldKeyHash, composer, fieldKeyHash, fieldKeyHashSetter);
            }
            app.compose.ComposeInterop.updaterSet(fieldMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            // The field shows inputText's current value. Typing, sending and the decoration box
            // all read or write this one state.
            String currentInput = (String) inputText.getValue();
            androidx.compose.ui.text.TextStyle inputTextStyle = app.compose.ComposeInterop.wsTextStyleCopy(((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodyMedium(), app.compose.ComposeInterop.wsOnSurface(((androidx.compose.material3.ColorScheme) composer.consume(inputColorScheme))), 0.0F, null, null, null, 0.0F, 20.0F, null);
            // The cursor brush uses the theme's primary color.
            androidx.compose.ui.graphics.SolidColor cursorBrush = app.compose.ComposeInterop.wsSolidColor(app.compose.ComposeInterop.wsPrimary((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())));
            androidx.compose.foundation.text.KeyboardOptions keyboardOptions = app.compose.ComposeInterop.wsKeyboardOptions(4);
            // The send handler is rebuilt when the session instance, policy or options change. It
            // is installed as KeyboardActions' sixth callback, onSend, so the IME send action runs
            // it with inputText.
            boolean sendInvalid = composer.changedInstance(sessionState) | policyChanged == 2048 | optionsChanged == 256;
            Object sendSlot = composer.rememberedValue();
            if (sendInvalid || sendSlot == empty) {
                sendSlot = new app.ui.BranchingLambda(sessionState, policy, options, inputText, 10);
                composer.updateRememberedValue(sendSlot);
            }
            kotlin.jvm.functions.Function1 onSend = (kotlin.jvm.functions.Function1) sendSlot;
            androidx.compose.foundation.text.KeyboardActions keyboardActions = new androidx.compose.foundation.text.KeyboardActions(null, null, null, null, null, onSend);
            androidx.compose.ui.Modifier textFieldModifier = app.compose.ComposeInterop.wsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 14, mediumPadding, largeSpacing, mediumPadding);
            Object valueChangeSlot = composer.rememberedValue();
            if (valueChangeSlot == empty) {
                // Typing writes straight into inputText through a StateSetter that is created
                // once. The field is single-line and enabled only while inputEnabled is true.
                valueChangeSlot = new app.ui.StateSetter(inputText, 22);
                composer.updateRememberedValue(valueChangeSlot);
            }
            kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) valueChangeSlot;
            // InputFieldContent index 3 is the field's decoration box, built from language and
            // inputText.
            androidx.compose.runtime.internal.ComposableLambda placeholder = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1957920877, true, new app.terminal.InputFieldContent(3, language, inputText), composer, 54);
            androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(currentInput, onValueChange, textFieldModifier, inputEnabled, false, inputTextStyle, keyboardOptions, keyboardActions, true,
                    0, 0, null, null, null, cursorBrush, (kotlin.jvm.functions.Function3) placeholder, composer, 102236592, 221184, 15888);
            // These four endNode calls close, innermost first, the field box, the command row, the
            // bottom column and the outer column opened at the top.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            composer.endNode();

            // Confirmation before closing the shell
            if ((Boolean) showCloseDialog.getValue()) {
                composer.startReplaceGroup(539943202);
                String title = language.pick("Close this Shell?", "\u5173\u95ed\u6b64\u7ec8\u7aef\uff1f");
                String message = language.pick("This closes the terminal process on the computer.",
                        "\u8fd9\u4f1a\u5173\u95ed\u7535\u8111\u7aef\u7684\u7ec8\u7aef\u8fdb\u7a0b\u3002");
                String confirmLabel = language.pick("Close", "\u5173\u95ed");
                String cancelLabel = language.pick("Cancel", "\u53d6\u6d88");
                // CloseShellAction is rebuilt when the session instance or options change and also
                // receives showCloseDialog. The dismiss handler is a ValueUpdater created once
                // over the same flag.
                boolean confirmInvalid = composer.changedInstance(sessionState) | optionsChanged == 256;
                Object confirmSlot = composer.rememberedValue();
                if (confirmInvalid || confirmSlot == empty) {
                    confirmSlot = new CloseShellAction(sessionState, options, showCloseDialog);
                    composer.updateRememberedValue(confirmSlot);
                }
                kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) confirmSlot;
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new app.terminal.ValueUpdater(showCloseDialog, 27);
                    composer.updateRememberedValue(dismissSlot);
                }
                app.terminal.DialogComposables.ConfirmDialog(title, message, confirmLabel, onConfirm, (kotlin.jvm.functions.Function0) dismissSlot, cancelLabel, true, composer, 1597440, 0);
            } else {
                composer.startReplaceGroup(418911359);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ShellPanelRestart with index 1 replays the call with the original changed value, not
            // with dirty, so the next pass queries the composer again.
            scope.updateScope(new ShellPanelRestart(uiState, sessionState, options, policy, onClose, changed, 1));
        }
    }

    /**
     * Asks for a new shell sized 80 columns by 24 rows under a fresh random request id. Defaults
     * mask 48 drops onComplete and makes the channel the operation name 'shell_create', so a
     * second call while one is pending cancels the first. The response goes to
     * ShellSnapshotHandler index 0.
     */
    public static final void createShellSession(app.relay.RelaySessionViewModel callbacks, SessionState state) {
        sendToolRequest(callbacks, state, new WorkspaceOperation("shell_create", new MapValue(kotlin.collections.ArraysKt.toList(new kotlin.Pair[] {
            new kotlin.Pair("cols", new UIntValue(80L)),
            new kotlin.Pair("rows", new UIntValue(24L))
        }))), UUID.randomUUID().toString(), null, null, new ShellSnapshotHandler(0, callbacks, state), 48);
    }

    /**
     * A 38-sized tab button that draws a 1.5-wide rounded border when widthState is the same
     * constant as rowState. Clicking runs NavigateAction with options and rowState, and
     * TabItemContent draws the icon with an optional status.
     */
    public static final void drawStatusButton(
        final ListingSource rowState,
        final ListingSource widthState,
        final androidx.compose.ui.graphics.vector.ImageVector style,
        final app.relay.RelaySessionViewModel options,
        final Language language,
        final Integer status,
        androidx.compose.runtime.Composer layout,
        int encoding,
        int cursor
    ) {
        layout.startRestartGroup(1138875971);
        // Slot 0 (rowState) is never queried here, so the skip test, which needs slot 0's
        // unchanged bit, passes only if the caller's encoding already marks it. widthState counts
        // as -1 when null; style and options compare by equals, language by ordinal.
        int dirty = encoding | (layout.changed(widthState == null ? -1 : widthState.ordinal()) ? 32 : 16)
                | (layout.changed(style) ? 256 : 128)
                | (layout.changed(options) ? 2048 : 1024) | (layout.changed(language.ordinal()) ? 16384 : 8192);
        // Bit 5 of cursor (0x20) marks status as omitted. Slot 5 then gets 0x30000, both low bits,
        // and status becomes null once the body runs.
        int statusDefault = cursor & 0x20;
        int dirtyAll;
        Integer status2;
        if (statusDefault != 0) {
            dirtyAll = dirty | 0x30000;
            status2 = status;
        } else {
            status2 = status;
            dirtyAll = dirty | (layout.changed(status) ? 131072 : 65536);
        }
        if (((0x12493 & dirtyAll) != 74898 || !layout.getSkipping())) {
            if (statusDefault != 0) {
                status2 = null;
            }
            // widthState == rowState compares references, which for enum constants is the same as
            // equality.
            boolean selected = widthState == rowState;
            boolean optionsChanged = (dirtyAll & 0x1c00) == 2048;
            Object rememberedValue2 = layout.rememberedValue();
            if (optionsChanged || rememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // NavigateAction is rebuilt only when the options slot says changed; otherwise the
                // handler from an earlier composition is kept.
                rememberedValue2 = new NavigateAction(options, rowState, 3);
                layout.updateRememberedValue(rememberedValue2);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedValue2;
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
            // The border is a separate chain built from Modifier.Companion and appended after the
            // size with then. When unselected, the plain companion is appended, which adds
            // nothing.
            androidx.compose.material3.IconButtonKt.IconButton(onClick,
                    app.compose.ComposeInterop.size(modifier, 38)
                    .then(selected ? app.compose.ComposeInterop.border(modifier, 1.5f, app.compose.ComposeInterop.color(4294937149L), app.compose.ComposeInterop.roundedCorner(9)) : modifier), false, null, null,
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1139773665, true, new TabItemContent(style, rowState, language, selected, status2), layout, 54), layout, 1572864, 60);
        } else {
            layout.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = layout.endRestartGroup();
        if (scope != null) {
            // ConfigAction receives status2, so a defaulted status is replayed as null together
            // with the original encoding and cursor.
            scope.updateScope(new ConfigAction(rowState, widthState, style, options, language, status2, encoding, cursor));
        }
    }

    /**
     * Shows decoded image bytes fitted and centered. Transform gestures go through
     * DragGestureHandler2 into remembered scale and offset states, and a tap handler is built
     * around a save action that uses a document-creation launcher. Bytes that cannot be decoded
     * render nothing.
     */
    public static final void imagePreview(final byte[] bytes, androidx.compose.ui.Modifier modifier2, final kotlin.jvm.functions.Function0 function0, androidx.compose.runtime.Composer layout, int encoding) {
        layout.startRestartGroup(-886635577);
        int dirty;
        if ((encoding & 6) == 0) {
            dirty = (layout.changedInstance(bytes) ? 4 : 2) | encoding;
        } else {
            dirty = encoding;
        }
        if ((encoding & 0x30) == 0) {
            dirty |= layout.changed(modifier2) ? 32 : 16;
        }
        if ((encoding & 0x180) == 0) {
            dirty |= layout.changedInstance(function0) ? 256 : 128;
        }
        androidx.compose.runtime.ScopeUpdateScope scope;
        // 0x93 selects bit 0 and the unchanged bits of the three slots.
        if (((dirty & 0x93) != 146 || !layout.getSkipping())) {
            // The bitmap is keyed on Arrays.hashCode of the bytes, a content hash. A new array
            // with the same contents reuses the decoded image, while a change of bytes decodes
            // again.
            boolean bytesChanged = layout.changed(Arrays.hashCode(bytes));
            Object rememberedImage = layout.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (bytesChanged || rememberedImage == empty) {
                // decodeByteArray returns null for data it cannot decode. The null is remembered
                // too, so the same bytes are not decoded again on each recomposition.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    rememberedImage = androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                } else {
                    rememberedImage = null;
                }
                layout.updateRememberedValue(rememberedImage);
            }
            androidx.compose.ui.graphics.ImageBitmap image = (androidx.compose.ui.graphics.ImageBitmap) rememberedImage;
            // With no image, the function closes its restart group early and registers
            // ByteFileWriter index 0. None of the scale, save or gesture slots are created on this
            // path.
            if (image == null) {
                scope = layout.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new ByteFileWriter(bytes, modifier2, function0, encoding, 0));
                }
                return;
            }
            // Scale starts at 1 and the offsets at 0. They are remembered without keys, so they
            // survive a change of bytes and reset only when this composition is removed.
            Object rememberedScale = layout.rememberedValue();
            if (rememberedScale == empty) {
                rememberedScale = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);
                layout.updateRememberedValue(rememberedScale);
            }
            androidx.compose.runtime.MutableFloatState scale = (androidx.compose.runtime.MutableFloatState) rememberedScale;
            Object rememberedOffsetX = layout.rememberedValue();
            if (rememberedOffsetX == empty) {
                rememberedOffsetX = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                layout.updateRememberedValue(rememberedOffsetX);
            }
            androidx.compose.runtime.MutableFloatState offsetX = (androidx.compose.runtime.MutableFloatState) rememberedOffsetX;
            Object rememberedOffsetY = layout.rememberedValue();
            if (rememberedOffsetY == empty) {
                rememberedOffsetY = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                layout.updateRememberedValue(rememberedOffsetY);
            }
            androidx.compose.runtime.MutableFloatState offsetY = (androidx.compose.runtime.MutableFloatState) rememberedOffsetY;
            // The saving flag is shared by SaveResultCallback and LaunchSaveAction.
            Object rememberedSaving = layout.rememberedValue();
            if (rememberedSaving == empty) {
                rememberedSaving = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                layout.updateRememberedValue(rememberedSaving);
            }
            androidx.compose.runtime.MutableState saving = (androidx.compose.runtime.MutableState) rememberedSaving;
            Context context = (Context) layout.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            androidx.activity.result.contract.ActivityResultContracts.CreateDocument contract = new androidx.activity.result.contract.ActivityResultContracts.CreateDocument("image/*");
            int callbackBits = dirty & 0x380;
            boolean callbackChanged = callbackBits == 256;
            Object rememberedCallback = layout.rememberedValue();
            if (callbackChanged || rememberedCallback == empty) {
                rememberedCallback = new SaveResultCallback(function0, saving, 1);
                layout.updateRememberedValue(rememberedCallback);
            }
            androidx.activity.compose.ManagedActivityResultLauncher launcher = androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (kotlin.jvm.functions.Function1) rememberedCallback, layout, 0);
            // LaunchSaveAction index 7 holds the context, launcher, function0 and saving. It is
            // rebuilt when the context or launcher instance changes or function0 changed, and it
            // becomes onSave for the tap handler.
            boolean actionChanged = layout.changedInstance(context) | layout.changedInstance(launcher) | (callbackBits == 256);
            Object rememberedAction = layout.rememberedValue();
            if (actionChanged || rememberedAction == empty) {
                actions.LaunchSaveAction action = new actions.LaunchSaveAction(context, launcher, function0, saving, 7);
                layout.updateRememberedValue(action);
                rememberedAction = action;
            }
            kotlin.jvm.functions.Function0 onSave = (kotlin.jvm.functions.Function0) rememberedAction;
            // The graphics layer reads scale and offsets during composition. Each gesture step
            // that writes these float states therefore recomposes this function with the new
            // transform.
            androidx.compose.ui.Modifier transformed = app.compose.ComposeInterop.wsGraphicsLayer(modifier2, scale.getFloatValue(), scale.getFloatValue(), 1.0F, offsetX.getFloatValue(), offsetY.getFloatValue());
            Object rememberedHandler = layout.rememberedValue();
            if (rememberedHandler == empty) {
                // The transform handler is created once and keyed on Unit in pointerInput, so its
                // gesture coroutine is not restarted by recomposition.
                rememberedHandler = new DragGestureHandler2(scale, offsetX, offsetY);
                layout.updateRememberedValue(rememberedHandler);
            }
            kotlin.jvm.functions.Function2 handler = (kotlin.jvm.functions.Function2) rememberedHandler;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            androidx.compose.ui.Modifier withTransform = androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(transformed, unit, handler);
            boolean onSaveChanged = layout.changed(onSave);
            Object rememberedTapHandler = layout.rememberedValue();
            if (onSaveChanged || rememberedTapHandler == empty) {
                // PreviewTapHandler index 2 wraps onSave and is rebuilt when onSave changes. It
                // goes into a second pointerInput, also keyed on Unit.
                rememberedTapHandler = new r0.PreviewTapHandler(onSave, 2);
                layout.updateRememberedValue(rememberedTapHandler);
            }
            androidx.compose.ui.Modifier withGestures = androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(withTransform, unit, (kotlin.jvm.functions.Function2) rememberedTapHandler);
            androidx.compose.ui.Alignment alignment = androidx.compose.ui.Alignment.Companion.getCenter();
            boolean imageChanged = layout.changed(image);
            Object rememberedPainter = layout.rememberedValue();
            // The painter is rebuilt only when the ImageBitmap instance changes.
            if (imageChanged || rememberedPainter == empty) {
                // For a 640 x 480 bitmap the packed size is 640 * 2^32 + 480 = 2748779069920. The
                // 0xffffffffL mask keeps the height from sign-extending over the width bits.
                Bitmap source = androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asAndroidBitmap(image);
                // Width in the high 32 bits, height in the low 32 bits
                long size = (long) source.getWidth() << 32 | source.getHeight() & 0xffffffffL;
                androidx.compose.ui.graphics.painter.BitmapPainter painter = app.compose.ComposeInterop.wsBitmapPainter(image, size, 1);
                layout.updateRememberedValue(painter);
                rememberedPainter = painter;
            }
            // ContentScale.Fit scales the whole image into the gesture-transformed box, centered,
            // with no content description.
            androidx.compose.foundation.ImageKt.Image((androidx.compose.ui.graphics.painter.BitmapPainter) rememberedPainter, null, withGestures, alignment, androidx.compose.ui.layout.ContentScale.Companion.getFit(), 1.0F, null, layout, 0, 0);
        } else {
            layout.skipToGroupEnd();
        }
        scope = layout.endRestartGroup();
        if (scope == null) {
            return;
        }
        // ByteFileWriter index 1 replays the bytes, modifier, callback and mask.
        scope.updateScope(new ByteFileWriter(bytes, modifier2, function0, encoding, 1));
    }

    /**
     * Requests the diff of one changed path, honoring whether the change is staged, with no cursor
     * and at most 786432 bytes (768 KiB). It goes through sendRequest, so its channel is
     * 'git_diff' and a newer diff request cancels this one. isSelected is both the first state
     * passed on and the target of the StateSetter index 23 callback.
     */
    public static final void gitDiff(
        final androidx.compose.runtime.MutableState isSelected,
        final app.relay.RelaySessionViewModel options,
        final SessionState state,
        final androidx.compose.ui.focus.FocusManager handler,
        final androidx.compose.ui.platform.SoftwareKeyboardController formState,
        final Language language,
        final androidx.compose.runtime.MutableState flag,
        final WorkspaceGitChange change
    ) {
        sendRequest(
            options, state, handler, formState, language, isSelected, flag,
            new WorkspaceOperation("git_diff", new MapValue(kotlin.collections.ArraysKt.toList(new kotlin.Pair[] {
                new kotlin.Pair("target", new MapValue(kotlin.collections.ArraysKt.asList(new kotlin.Pair[] {
                    new kotlin.Pair("kind", new StringValue("path")),
                    new kotlin.Pair("path", new StringValue(change.path)),
                    new kotlin.Pair("staged", new BoolValue(change.staged))
                }))),
                new kotlin.Pair("cursor", NullValue.INSTANCE),
                new kotlin.Pair("max_bytes", new UIntValue(786432L))
            }))),
            null, new StateSetter(isSelected, 23)
        );
    }

    /**
     * Builds one AnnotatedString for a source preview. Each line gets a padded line number, a
     * separator string, and token-colored segments with find matches as background spans. n is the
     * number width; n2 to n5 color the number, separator and two token kinds; n6 and n7 are the
     * backgrounds of ordinary and selected matches.
     */
    public static final androidx.compose.ui.text.AnnotatedString buildDiffText(
        List list,
        int n,
        long n2,
        long n3,
        long n4,
        long n5,
        WorkspaceTextFindState workspaceTextFindState,
        long n6,
        long n7
    ) {
        Iterable matches = workspaceTextFindState.matches;
        // Each match becomes a highlight flagged as selected when its position equals
        // selectedIndex; a null selectedIndex flags none. The negative-index check only triggers
        // after int overflow of the counter.
        ArrayList highlights = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(matches, 10));
        int matchIndex = 0;
        for (Object element : matches) {
            int nextMatchIndex = matchIndex + 1;
            if (matchIndex < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            WorkspaceTextMatch match = (WorkspaceTextMatch) element;
            Integer current;
            highlights.add(new WorkspaceTextHighlight(match.start, match.length, match.lineNumber, match.column,
                    (current = workspaceTextFindState.selectedIndex) != null && matchIndex == current.intValue()));
            matchIndex = nextMatchIndex;
        }
        // Group the highlights by line so each source line only looks at its own
        LinkedHashMap map = new LinkedHashMap<>();
        // Highlights keep their match order inside each line's bucket, and the LinkedHashMap keeps
        // lines in order of first appearance. Only the per-line order matters to the slicing
        // below.
        int size = highlights.size();
        int highlightIndex = 0;
        while (highlightIndex < size) {
            Object element = highlights.get(highlightIndex);
            highlightIndex++;
            Integer line = ((WorkspaceTextHighlight) element).lineNumber;
            Object group = map.get(line);
            if (group == null) {
                group = new ArrayList<>();
                map.put(line, group);
            }
            ((List) group).add(element);
        }
        // The builder capacity of 16 is only an initial size. Every pushStyle is paired with pop
        // in a finally block, so an exception while appending cannot leave a style open on the
        // builder.
        androidx.compose.ui.text.AnnotatedString.Builder builder = new androidx.compose.ui.text.AnnotatedString.Builder(16);
        Iterator iterator = list.iterator();
        int lineIndex = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            int nextLineIndex = lineIndex + 1;
            if (lineIndex < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            WorkspaceSourceLine sourceLine = (WorkspaceSourceLine) element;
            int numberStyle = builder.pushStyle(app.compose.ComposeInterop.wsSpanStyle(n2, 0.0F, null, null, null, 0.0F, 0L, null));
            try {
                builder.append(kotlin.text.StringsKt.padStart(String.valueOf(sourceLine.number), n, ' '));
            } finally {
                builder.pop(numberStyle);
            }
            int separatorStyle = builder.pushStyle(app.compose.ComposeInterop.wsSpanStyle(n3, 0.0F, null, null, null, 0.0F, 0L, null));
            try {
                builder.append(" \u2502 ");
            } finally {
                builder.pop(separatorStyle);
            }
            // Lines without matches get an empty list, so the segment loop below writes each
            // segment as one plain span.
            Iterable lineHighlights = (List) map.get(sourceLine.number);
            if (lineHighlights == null) {
                lineHighlights = kotlin.collections.EmptyList.INSTANCE;
            }
            Iterator segments = sourceLine.segments.iterator();
            // column counts String.length units from the start of the line's first segment and
            // advances by each segment's length. Highlight columns are compared in the same units.
            int column = 0;
            while (segments.hasNext()) {
                SourceSegment segment = (SourceSegment) segments.next();
                TokenKind kind = segment.kind;
                String text = segment.text;
                // Token colors by kind ordinal: 0 uses n4, 1 to 3 fixed colors, and 4 uses n5. Any
                // other ordinal throws NoWhenBranchMatchedException.
                int ordinal = kind.ordinal();
                long color;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                }
                                color = n5;
                            } else {
                                color = app.compose.ComposeInterop.color(4280908287L);
                            }
                        } else {
                            color = app.compose.ComposeInterop.color(4281240407L);
                        }
                    } else {
                        color = app.compose.ComposeInterop.color(4288433612L);
                    }
                } else {
                    color = n4;
                }
                // Each highlight is clipped to the segment. Worked case: the segment 'return x;'
                // at column 4 spans 4 to 13; a highlight at column 11 of length 5 clips to 11..13,
                // so 'return ' is written plain, 'x;' highlighted, and nothing remains.
                int segmentEnd = text.length() + column;
                int written = 0;
                // Highlights are expected in ascending column order without overlap. written only
                // moves forward, and a highlight starting before written would append its text a
                // second time.
                for (WorkspaceTextHighlight highlight : (Iterable<WorkspaceTextHighlight>) lineHighlights) {
                    int start = Math.max(column, highlight.column);
                    int end = Math.min(segmentEnd, highlight.column + highlight.length);
                    if (start < end) {
                        int localStart = start - column;
                        int localEnd = end - column;
                        if (written < localStart) {
                            int plainStyle = builder.pushStyle(app.compose.ComposeInterop.wsSpanStyle(color, 0.0F, null, null, null, 0.0F, 0L, null));
                            try {
                                String part = text.substring(written, localStart);
                                builder.append(part);
                            } finally {
                                builder.pop(plainStyle);
                            }
                        }
                        // The selected match gets n7 as background and every other match n6; the
                        // token color stays as the foreground.
                        int highlightStyle = builder.pushStyle(app.compose.ComposeInterop.wsSpanStyle(color, 0.0F, null, null, null, 0.0F, highlight.isSelected ? n7 : n6, null));
                        try {
                            String part = text.substring(localStart, localEnd);
                            builder.append(part);
                        } finally {
                            builder.pop(highlightStyle);
                        }
                        written = localEnd;
                    }
                }
                // Text after the last highlight, or the whole segment when none touched it, is
                // appended in the plain token color.
                if (written < text.length()) {
                    int restStyle = builder.pushStyle(app.compose.ComposeInterop.wsSpanStyle(color, 0.0F, null, null, null, 0.0F, 0L, null));
                    try {
                        String part = text.substring(written);
                        builder.append(part);
                    } finally {
                        builder.pop(restStyle);
                    }
                }
                column = segmentEnd;
            }
            // A newline separates lines but none follows the last, so these calls add list.size()
            // - 1 newlines. An empty list gives an empty string.
            if (lineIndex < kotlin.collections.CollectionsKt.getLastIndex(list)) {
                builder.append('\n');
            }
            lineIndex = nextLineIndex;
        }
        return builder.toAnnotatedString();
    }

    /**
     * Turns raw diff text into colored lines. AppUtils.parseDiff splits it, and each line gets a
     * text color by kind ordinal (0 to 3 fixed colors, 4 unspecified) plus a background only for
     * ordinals 1 to 3. The result is recomputed on every call.
     */
    public static final androidx.compose.ui.text.AnnotatedString buildAnnotatedText(String content) {
        WorkspaceDiffPreview workspaceDiffPreview = util.AppUtils.parseDiff(content);
        androidx.compose.ui.text.AnnotatedString.Builder builder = new androidx.compose.ui.text.AnnotatedString.Builder(16);
        ArrayList diffLines = workspaceDiffPreview.lines;
        int size = diffLines.size();
        int lineIndex = 0;
        int position = 0;
        while (position < size) {
            Object element = diffLines.get(position);
            position++;
            int nextLineIndex = lineIndex + 1;
            if (lineIndex < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            WorkspaceDiffLine workspaceDiffLine = (WorkspaceDiffLine) element;
            int ordinal = workspaceDiffLine.kind.ordinal();
            long textColor;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            textColor = app.compose.ComposeInterop.unspecifiedColor();
                        } else {
                            textColor = app.compose.ComposeInterop.color(4292433751L);
                        }
                    } else {
                        textColor = app.compose.ComposeInterop.color(4281772134L);
                    }
                } else {
                    textColor = app.compose.ComposeInterop.color(4288441054L);
                }
            } else {
                textColor = app.compose.ComposeInterop.color(4283272703L);
            }
            int kindOrdinal = workspaceDiffLine.kind.ordinal();
            // Ordinals 0 and 4 get the unspecified color as background, so their spans carry no
            // background fill.
            long background = kindOrdinal != 1
                    ? kindOrdinal != 2 ? kindOrdinal != 3 ? app.compose.ComposeInterop.unspecifiedColor() : app.compose.ComposeInterop.color(383342423L) : app.compose.ComposeInterop.color(372680806L)
                    : app.compose.ComposeInterop.color(345795294L);
            int style = builder.pushStyle(app.compose.ComposeInterop.wsSpanStyle(textColor, 0.0F, null, null, null, 0.0F, background, null));
            try {
                String str2 = workspaceDiffLine.text;
                // An empty line is replaced by a single space, so its styled span has a character
                // to carry the background and keeps a visible row.
                if (str2.length() == 0) {
                    str2 = " ";
                }
                builder.append(str2);
                // The newline is appended inside the pushed style, so a line's background also
                // covers its line break; the last line gets none.
                if (lineIndex < kotlin.collections.CollectionsKt.getLastIndex(diffLines)) {
                    builder.append('\n');
                }
            } finally {
                builder.pop(style);
            }
            lineIndex = nextLineIndex;
        }
        return builder.toAnnotatedString();
    }

    /**
     * Sends one workspace operation and keeps at most one live request per channel. In defaults, 8
     * drops requestId, 0x10 drops onComplete and 0x20 uses the operation name as channel. While
     * the session is disconnected nothing happens: no counter change, no busy flag and no
     * callback.
     */
    public static void sendToolRequest(
        app.relay.RelaySessionViewModel itemOptions,
        SessionState sessionState,
        WorkspaceOperation workspaceOperation,
        String requestId,
        kotlin.jvm.functions.Function1 onComplete,
        String channel,
        kotlin.jvm.functions.Function1 onResponse,
        int defaults
    ) {
        String requestId2 = (defaults & 8) != 0 ? null : requestId;
        kotlin.jvm.functions.Function1 onComplete2 = (defaults & 0x10) != 0 ? null : onComplete;
        String channel2;
        if ((defaults & 0x20) != 0) {
            channel2 = workspaceOperation.op;
        } else {
            channel2 = channel;
        }
        boolean connected = sessionState.connected;
        LinkedHashMap channelTokens = sessionState.pendingLoads;
        Map subscriptions = sessionState.activeJobs;
        if (!connected) {
            return;
        }
        // The counter is incremented before the token is built, so each request gets a new
        // sequence, paired with a random UUID token id.
        sessionState.requestCounter += 1L;
        String tokenId = UUID.randomUUID().toString();
        long sequence = sessionState.requestCounter;
        WorkspaceRequestToken workspaceRequestToken = new WorkspaceRequestToken(tokenId, sequence, channel2);
        // A previous subscription on the same channel is removed and cancelled, by invoking its
        // holder's value, before the new request is recorded. Example: two quick searches on
        // 'files.search' with sequences 7 and 8; the second cancels the first, and only (token, 8)
        // stays pending.
        app.workspace2.ValueHolder previous = (app.workspace2.ValueHolder) subscriptions.remove(channel2);
        if (previous != null) {
            previous.value.invoke();
        }
        Long sequenceValue = Long.valueOf(sequence);
        // pendingLoads maps the channel to the current (token, sequence). The check after
        // openWorkspace compares against this entry.
        channelTokens.put(channel2, new kotlin.Pair(tokenId, sequenceValue));
        Set channels = sessionState.getBusyChannels();
        // The busy set is copied, not mutated. A new LinkedHashSet sized by mapCapacity(size + 1)
        // receives the old channels plus this one and is written back, so readers of busyChannels
        // see a new value.
        int capacity = kotlin.collections.MapsKt.mapCapacity(channels.size() + 1);
        AbstractCollection collection = new LinkedHashSet<>(capacity);
        collection.addAll((Collection) channels);
        collection.add(channel2);
        sessionState.busyChannels.setValue(collection);
        // ResponseHandler index 6 gets the session, this token, both callbacks and the operation;
        // it is the only callback that openWorkspace receives.
        ResponseHandler responseHandler = new ResponseHandler(sessionState, workspaceRequestToken, onResponse, onComplete2, workspaceOperation, 6);
        app.workspace2.ValueHolder subscription = ((RelaySessionViewModel) itemOptions).openWorkspace(workspaceOperation, requestId2, responseHandler);
        Object latest = channelTokens.get(channel2);
        Long expectedSequence = Long.valueOf(sequence);
        // Keep the subscription only if no newer request took over the channel meanwhile
        if (Objects.equals(latest, new kotlin.Pair(tokenId, expectedSequence))) {
            subscriptions.put(channel2, subscription);
            return;
        }
        // The comparison is structural on Pair. An entry that was removed rather than replaced
        // also fails it, and the fresh subscription is then cancelled at once.
        subscription.value.invoke();
    }

    /**
     * Returns the content string of a payload whose kind is 'text', an empty string when such a
     * payload has no string content, and null for anything else, including non-map payloads.
     * FilePreview uses null to mean that the find bar and the text checks do not apply.
     */
    public static final String textContent(WorkspaceTaggedValue taggedValue) {
        JsonValue payload = taggedValue.value;
        boolean isMap = payload instanceof MapValue;
        String text = null;
        MapValue mapValue;
        if (isMap) {
            mapValue = (MapValue) payload;
        } else {
            mapValue = null;
        }
        if (mapValue != null) {
            JsonValue kind = mapValue.findField("kind");
            StringValue kindString;
            if (kind instanceof StringValue) {
                kindString = (StringValue) kind;
            } else {
                kindString = null;
            }
            if (Objects.equals(kindString != null ? kindString.value : null, "text")) {
                JsonValue contentValue = mapValue.findField("content");
                StringValue contentString;
                if (contentValue instanceof StringValue) {
                    contentString = (StringValue) contentValue;
                } else {
                    contentString = null;
                }
                if (contentString != null) {
                    text = contentString.value;
                }
                if (text == null) {
                    return "";
                }
                return text;
            }
        }
        return null;
    }

    /**
     * Shows a DelimitedTable in a selection container, with the table and modifier passed to
     * ContentSlot index 15. With two slots the skip mask is 0x13 against 18.
     */
    public static final void renderBlock(final DelimitedTable table, androidx.compose.ui.Modifier modifier2, androidx.compose.runtime.Composer layout, int encoding) {
        layout.startRestartGroup(-605914635);
        int dirty;
        if ((encoding & 6) == 0) {
            dirty = (layout.changedInstance(table) ? 4 : 2) | encoding;
        } else {
            dirty = encoding;
        }
        if ((encoding & 0x30) == 0) {
            dirty |= layout.changed(modifier2) ? 32 : 16;
        }
        if (((dirty & 0x13) != 18 || !layout.getSkipping())) {
            androidx.compose.foundation.text.selection.SelectionContainerKt.SelectionContainer(null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1594585512, true, new ContentSlot(15, modifier2, table), layout, 54), layout, 48, 1);
        } else {
            layout.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = layout.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentLambda(encoding, 6, table, modifier2));
        }
    }

    /**
     * One row per git change: the monospace path with row actions, then the upper-cased status and
     * an optional onStageClick button, then an indented divider. The staged parameter and
     * change.staged are separate inputs: the parameter swaps all actions for a spinner, while
     * change.staged decides the status color and whether onDiscardClick is offered.
     */
    public static final void ChangeRow(WorkspaceGitChange change, Language language, WorkspaceAvailabilityPolicy policy,
            boolean staged, kotlin.jvm.functions.Function0 onStageClick, kotlin.jvm.functions.Function0 onUnstageClick, kotlin.jvm.functions.Function0 onDiscardClick, androidx.compose.runtime.Composer composer,
            int i) {
        composer.startRestartGroup(-826156432);
        // Flags telling which arguments changed since the last composition
        int dirty = i | (composer.changed(change) ? 4 : 2) | (composer.changed(language.ordinal()) ? 32 : 16)
                | (composer.changed(policy) ? 256 : 128) | (composer.changed(staged) ? 2048 : 1024)
                | (composer.changedInstance(onStageClick) ? 16384 : 8192) | (composer.changedInstance(onUnstageClick) ? 131072 : 65536)
                | (composer.changedInstance(onDiscardClick) ? 1048576 : 524288);
        // 0x92493 selects bit 0 and the unchanged bits of seven slots; 599186 is that set without
        // bit 0.
        if (((0x92493 & dirty) != 599186 || !composer.getSkipping())) {
            // The outer column is full width, padded 10 by 4, with 2 between its two rows.
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            float horizontalPadding = 10;
            androidx.compose.ui.Modifier columnModifier = app.compose.ComposeInterop.padding(fillWidth, horizontalPadding, 4.0F);
            float spacing = 2;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeInterop.wsSpacedBy(spacing), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
            int columnKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            app.compose.ComposeInterop.updaterSet(columnPolicy, setMeasurePolicy, composer);
            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.compose.ComposeInterop.updaterSet(columnLocals, setLocals, composer);
            kotlin.jvm.functions.Function2 setKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                support.ObjectSupport.setCompositeKeyHash(columnKey, composer, columnKey, setKey);
            }
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.compose.ComposeInterop.updaterSet(columnMaterialized, setModifier, composer);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            androidx.compose.ui.layout.MeasurePolicy topRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int topRowKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap topRowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier topRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(topRowPolicy, setMeasurePolicy, composer);
            app.compose.ComposeInterop.updaterSet(topRowLocals, setLocals, composer);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), topRowKey)) {
                support.ObjectSupport.setCompositeKeyHash(topRowKey, composer, topRowKey, setKey);
            }
            app.compose.ComposeInterop.updaterSet(topRowMaterialized, setModifier, composer);
            String path = change.path;
            String status = change.status;
            boolean inIndex = change.staged;
            // This weight check always passes with 1.0. The weight lets the path take the row's
            // free width, so the buttons stay at the end.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = androidx.compose.material3.TypographyKt.getLocalTypography();
            androidx.compose.ui.text.TextStyle pathStyle = ((androidx.compose.material3.Typography) composer.consume(typographyLocal)).getBodySmall();
            androidx.compose.ui.text.font.FontFamily fontWeight = androidx.compose.ui.text.font.FontFamily.Companion.getMonospace();
            app.compose.ComposeInterop.wsText(path, element, 0L, 0.0F, null, fontWeight, 0.0F, null, 0.0F, 2, false, 2, 0, pathStyle, 110460, composer, 0, 0);
            androidx.compose.ui.Modifier emptyModifier = androidx.compose.ui.Modifier.Companion;
            // While the staged parameter is true, the row shows a 17-sized circular progress
            // indicator in a 30-sized box in place of every action button.
            if (staged) {
                composer.startReplaceGroup(1963923945);
                androidx.compose.ui.Modifier progressBoxModifier = app.compose.ComposeInterop.size(emptyModifier, 30);
                androidx.compose.ui.layout.MeasurePolicy progressBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                int progressBoxKey = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap progressBoxLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier progressBoxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, progressBoxModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                app.compose.ComposeInterop.updaterSet(progressBoxPolicy, setMeasurePolicy, composer);
                app.compose.ComposeInterop.updaterSet(progressBoxLocals, setLocals, composer);
                if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), progressBoxKey)) {
                    support.ObjectSupport.setCompositeKeyHash(progressBoxKey, composer, progressBoxKey, setKey);
                }
                app.compose.ComposeInterop.updaterSet(progressBoxMaterialized, setModifier, composer);
                app.compose.ComposeInterop.wsCircularProgress(app.compose.ComposeInterop.size(emptyModifier, 17), app.compose.ComposeInterop.color(4294937149L), spacing, 0L, 0, 56, composer, 0);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1964297061);
                // All three row actions are enabled only while policy.isAvailable() is true. The
                // buttons still render when it is false.
                boolean unstageEnabled = policy.isAvailable();
                float iconSize = 30;
                // dirty >> 15 & 0xe moves onUnstageClick's slot from bits 16-18 into IconButton's
                // first slot, so the button's skip logic sees the caller's verdict on that
                // callback.
                androidx.compose.material3.IconButtonKt.IconButton(onUnstageClick, app.compose.ComposeInterop.size(emptyModifier, iconSize),
                        unstageEnabled, null, null,
                        (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(505832588, true, new app.ui.ContentSlot(18, change, language), composer, 54), composer,
                        dirty >> 15 & 0xe | 0x180030, 56);
                // The onDiscardClick button is offered only for changes not in the index; dirty >>
                // 18 & 0xe hands over its slot in the same way.
                if (!inIndex) {
                    composer.startReplaceGroup(1964999521);
                    boolean discardEnabled = policy.isAvailable();
                    androidx.compose.material3.IconButtonKt.IconButton(onDiscardClick, app.compose.ComposeInterop.size(emptyModifier, iconSize),
                            discardEnabled, null, null,
                            (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-743586393, true, new app.terminal.ToolbarActions(language, 19), composer, 54), composer,
                            dirty >> 18 & 0xe | 0x180030, 56);
                } else {
                    composer.startReplaceGroup(1864443736);
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
            composer.endNode();
            // The second row has no fill modifier, so it is only as wide as the status label and
            // the button.
            androidx.compose.ui.layout.MeasurePolicy statusRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int statusRowKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap statusRowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier statusRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(statusRowPolicy, setMeasurePolicy, composer);
            app.compose.ComposeInterop.updaterSet(statusRowLocals, setLocals, composer);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), statusRowKey)) {
                support.ObjectSupport.setCompositeKeyHash(statusRowKey, composer, statusRowKey, setKey);
            }
            app.compose.ComposeInterop.updaterSet(statusRowMaterialized, setModifier, composer);
            // Locale.ROOT keeps the upper-casing stable across device locales. The label color
            // depends on change.staged: one color for index changes, another for the rest.
            String statusLabel = status.toUpperCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusLabel, "toUpperCase(...)");
            app.compose.ComposeInterop.wsText(statusLabel, null, inIndex ? app.compose.ComposeInterop.color(4281772134L) : app.compose.ComposeInterop.color(4294937149L), 0.0F, null, fontWeight, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(typographyLocal)).getLabelSmall(), 130938, composer, 0, 0);
            // The onStageClick text button is hidden for status 'untracked' in any letter case and
            // shown for every other status, enabled while the policy is available. dirty >> 12 &
            // 0xe passes its slot.
            if (!status.equalsIgnoreCase("untracked")) {
                composer.startReplaceGroup(-1780464485);
                boolean stageEnabled = policy.isAvailable();
                androidx.compose.ui.Modifier buttonModifier = app.compose.ComposeInterop.height(emptyModifier, 22);
                float horizontalContentPadding = 7;
                float verticalContentPadding = 0;
                androidx.compose.material3.ButtonKt.TextButton(onStageClick, buttonModifier, stageEnabled, null, null, null, null,
                        app.compose.ComposeInterop.wsPaddingValues(horizontalContentPadding, verticalContentPadding, horizontalContentPadding, verticalContentPadding), null,
                        (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(801805913, true, new app.terminal.RepoContentLambda(language, 18), composer, 54), composer,
                        dirty >> 12 & 0xe | 0x30c00030, 376);
            } else {
                composer.startReplaceGroup(-1882167487);
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
            // The divider starts after a leading padding of 10, matching the row's horizontal
            // padding.
            app.compose.ComposeInterop.wsHorizontalDivider(app.compose.ComposeInterop.wsPadding(emptyModifier, horizontalPadding, 0.0F, 0.0F, 0.0F), 0.0F, 0L, 6, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // RepoActionRunner replays all seven arguments with the original i.
            restartScope.updateScope(new RepoActionRunner(change, language, policy, staged, onStageClick, onUnstageClick,
                    onDiscardClick, i));
        }
    }

    /**
     * Header for one commit's file group, with a height that follows expandedHeight: a 30-high bar
     * with the subject, an actions button and a toggle, then a selectable body in the remaining
     * height. Vertical drags on the bar go through DragGestureHandler, which holds onDrag.
     */
    public static final void FileGroupHeader(WorkspaceGitCommitDetail commit, float expandedHeight, Language language,
            kotlin.jvm.functions.Function1 onDrag, kotlin.jvm.functions.Function1 onActionsClick, kotlin.jvm.functions.Function0 onToggle, androidx.compose.runtime.Composer composer, int i) {
        composer.startRestartGroup(1823632402);
        // Flags telling which arguments changed since the last composition
        int dirty = i | (composer.changedInstance(commit) ? 4 : 2) | (composer.changed(expandedHeight) ? 32 : 16)
                | (composer.changed(language.ordinal()) ? 256 : 128) | (composer.changedInstance(onActionsClick) ? 16384 : 8192);
        // onDrag (slot 3) and onToggle (slot 5) are never queried, so the 0x12493 test can skip
        // only when the caller's i already marks both unchanged.
        if (((0x12493 & dirty) != 74898 || !composer.getSkipping())) {
            float density = ((androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity())).getDensity();
            Object heightState = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The local height state is seeded from expandedHeight only once. HeightSyncEffect
            // index 0 is keyed on expandedHeight and is rebuilt when that slot reports a change.
            if (heightState == empty) {
                heightState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(expandedHeight, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(heightState);
            }
            androidx.compose.runtime.MutableState height = (androidx.compose.runtime.MutableState) heightState;
            Float heightKey = expandedHeight;
            int heightChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object syncEffect = composer.rememberedValue();
            if (heightChanged != 0 || syncEffect == empty) {
                syncEffect = new HeightSyncEffect(expandedHeight, height, null, 0);
                composer.updateRememberedValue(syncEffect);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(heightKey, (kotlin.jvm.functions.Function2) syncEffect, composer, 0);
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            // The column is sized by the expandedHeight argument, not by the local state; the
            // local state is what the drag handler works with.
            androidx.compose.ui.Modifier columnModifier = app.compose.ComposeInterop.height(fillWidth, expandedHeight);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int columnKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            app.compose.ComposeInterop.updaterSet(columnPolicy, setMeasurePolicy, composer);
            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.compose.ComposeInterop.updaterSet(columnLocals, setLocals, composer);
            kotlin.jvm.functions.Function2 setKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                support.ObjectSupport.setCompositeKeyHash(columnKey, composer, columnKey, setKey);
            }
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.compose.ComposeInterop.updaterSet(columnMaterialized, setModifier, composer);
            // The bar is 30 high and tinted with surfaceVariant at 72%. Through wsPadding it gets
            // 10 and 2 of horizontal inset.
            androidx.compose.ui.Modifier headerBackground = app.compose.ComposeInterop.background(
                    app.compose.ComposeInterop.height(fillWidth, 30.0F),
                    app.compose.ComposeInterop.colorCopy(0.72F, app.compose.ComposeInterop.wsSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())))), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            Float densityKey = density;
            boolean densityChanged = composer.changed(density);
            Object dragHandler = composer.rememberedValue();
            // The drag handler captures density, onDrag and the height state, and is rebuilt only
            // when density changes. Density is also the pointerInput key.
            if (densityChanged || dragHandler == empty) {
                dragHandler = new DragGestureHandler(density, onDrag, height, 0);
                composer.updateRememberedValue(dragHandler);
            }
            androidx.compose.ui.Modifier headerModifier = app.compose.ComposeInterop.wsPadding(androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(headerBackground, densityKey, (kotlin.jvm.functions.Function2) dragHandler), 10, 0.0F, 2, 0.0F);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy headerRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int headerRowKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap headerRowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier headerRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(headerRowPolicy, setMeasurePolicy, composer);
            app.compose.ComposeInterop.updaterSet(headerRowLocals, setLocals, composer);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), headerRowKey)) {
                support.ObjectSupport.setCompositeKeyHash(headerRowKey, composer, headerRowKey, setKey);
            }
            app.compose.ComposeInterop.updaterSet(headerRowMaterialized, setModifier, composer);
            // The subject takes the row's free width through a weight of 1.
            String title = commit.item.subject;
            double weight = 1.0F;
            if (!(weight > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            app.compose.ComposeInterop.wsText(title, new LayoutWeightElement(1.0F, true), 0L, 0.0F, null, null, 0.0F, null, 0.0F, 2, false, 1, 0, ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelMedium(), 110588, composer, 0, 0);
            // ClickAction index 25 binds onActionsClick to this commit. It is rebuilt when the
            // commit instance or the callback changes.
            boolean actionsChanged = (dirty & 0xe000) == 16384;
            boolean clickChanged = composer.changedInstance(commit) | actionsChanged;
            Object actionsClick = composer.rememberedValue();
            if (clickChanged || actionsClick == empty) {
                actionsClick = new app.ui.ClickAction(25, onActionsClick, commit);
                composer.updateRememberedValue(actionsClick);
            }
            kotlin.jvm.functions.Function0 onActionsButtonClick = (kotlin.jvm.functions.Function0) actionsClick;
            float iconSize = 30;
            androidx.compose.ui.Modifier emptyModifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.material3.IconButtonKt.IconButton(onActionsButtonClick, app.compose.ComposeInterop.size(emptyModifier, iconSize), false,
                    null, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2142463350, true, new app.terminal.ToolbarActions(language, 17), composer, 54), composer,
                    1572912, 60);
            androidx.compose.material3.IconButtonKt.IconButton(onToggle, app.compose.ComposeInterop.size(emptyModifier, iconSize), false, null, null,
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-56278591, true, new app.terminal.ToolbarActions(language, 18), composer, 54), composer, 1572918, 60);
            composer.endNode();
            app.compose.ComposeInterop.wsHorizontalDivider(null, 0.0F, 0L, 7, composer, 0);
            if (!(weight > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The body, ContentSlot index 17 with commit and language, takes the height left under
            // the bar and divider through a weight of 1.
            androidx.compose.foundation.text.selection.SelectionContainerKt.SelectionContainer(fillWidth.then(new LayoutWeightElement(1.0F, true)),
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(792969835, true, new app.ui.ContentSlot(17, commit, language), composer, 54), composer, 48, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // FileGroupHeaderRestart replays all six arguments with the original i.
            restartScope.updateScope(new FileGroupHeaderRestart(commit, expandedHeight, language, onDrag, onActionsClick,
                    onToggle, i));
        }
    }

    /**
     * Commit form lifted above the keyboard by imePadding: a header with a title and close button,
     * an outlined message field, and two buttons that both follow enabled. onMessageChange (slot
     * 1) is not queried, so skipping needs the caller to mark it unchanged.
     */
    public static final void CommitBar(String message, kotlin.jvm.functions.Function1 onMessageChange, boolean enabled, Language language,
            kotlin.jvm.functions.Function0 onClose, kotlin.jvm.functions.Function0 onPrimaryClick, kotlin.jvm.functions.Function0 onSecondaryClick, androidx.compose.runtime.Composer composer, int i) {
        composer.startRestartGroup(-433619278);
        // Flags telling which arguments changed since the last composition
        int dirty = i | (composer.changed(message) ? 4 : 2) | (composer.changed(enabled) ? 256 : 128)
                | (composer.changed(language.ordinal()) ? 2048 : 1024) | (composer.changedInstance(onClose) ? 16384 : 8192)
                | (composer.changedInstance(onPrimaryClick) ? 131072 : 65536) | (composer.changedInstance(onSecondaryClick) ? 1048576 : 524288);
        if (((0x92493 & dirty) != 599186 || !composer.getSkipping())) {
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.imePadding(fillWidth);
            androidx.compose.foundation.layout.Arrangement.Vertical topArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            androidx.compose.ui.Alignment.Horizontal startAlignment = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
            int columnKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            app.compose.ComposeInterop.updaterSet(columnPolicy, setMeasurePolicy, composer);
            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.compose.ComposeInterop.updaterSet(columnLocals, setLocals, composer);
            kotlin.jvm.functions.Function2 setKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                support.ObjectSupport.setCompositeKeyHash(columnKey, composer, columnKey, setKey);
            }
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.compose.ComposeInterop.updaterSet(columnMaterialized, setModifier, composer);
            // The header is 30 high, tinted with surfaceVariant at 72% like the file group header,
            // with a padding of 10.
            androidx.compose.ui.Modifier headerHeight = app.compose.ComposeInterop.height(fillWidth, 30.0F);
            androidx.compose.runtime.ProvidableCompositionLocal colorSchemeLocal = androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
            long headerColor = app.compose.ComposeInterop.colorCopy(0.72F, app.compose.ComposeInterop.wsSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal))));
            androidx.compose.ui.graphics.Shape rectangleShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            androidx.compose.ui.Modifier headerBackground = app.compose.ComposeInterop.background(headerHeight, headerColor, rectangleShape);
            float padding = 10;
            androidx.compose.ui.Modifier headerModifier = app.compose.ComposeInterop.padding(headerBackground, padding, 0.0F);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy headerRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int headerRowKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap headerRowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier headerRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(headerRowPolicy, setMeasurePolicy, composer);
            app.compose.ComposeInterop.updaterSet(headerRowLocals, setLocals, composer);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), headerRowKey)) {
                support.ObjectSupport.setCompositeKeyHash(headerRowKey, composer, headerRowKey, setKey);
            }
            app.compose.ComposeInterop.updaterSet(headerRowMaterialized, setModifier, composer);
            String title = language.pick("Commit changes", "\u63d0\u4ea4\u66f4\u6539");
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            app.compose.ComposeInterop.wsText(title, new LayoutWeightElement(1.0F, true), 0L, 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelMedium(), 131068, composer, 0, 0);
            // dirty >> 12 & 0xe moves onClose's slot, bits 13-15, into the close button's first
            // slot.
            androidx.compose.material3.IconButtonKt.IconButton(onClose, app.compose.ComposeInterop.size(androidx.compose.ui.Modifier.Companion, 30), false, null, null,
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-587911366, true, new app.terminal.ToolbarActions(language, 10), composer, 54), composer,
                    dirty >> 12 & 0xe | 0x180030, 60);
            composer.endNode();
            app.compose.ComposeInterop.wsHorizontalDivider(null, 0.0F, 0L, 7, composer, 0);
            // The body is a column spaced 6 apart, on the surface color at 96%, with a padding of
            // 10.
            androidx.compose.ui.Modifier bodyModifier = app.compose.ComposeInterop.padding(app.compose.ComposeInterop.background(fillWidth,
                    app.compose.ComposeInterop.colorCopy(0.96F, app.compose.ComposeInterop.wsSurfaceColor(((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal)))), rectangleShape), padding);
            androidx.compose.ui.layout.MeasurePolicy bodyPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeInterop.wsSpacedBy(6), startAlignment, composer, 6);
            int bodyKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap bodyLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier bodyMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, bodyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(bodyPolicy, setMeasurePolicy, composer);
            app.compose.ComposeInterop.updaterSet(bodyLocals, setLocals, composer);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), bodyKey)) {
                support.ObjectSupport.setCompositeKeyHash(bodyKey, composer, bodyKey, setKey);
            }
            app.compose.ComposeInterop.updaterSet(bodyMaterialized, setModifier, composer);
            // The field shows message and reports edits through onMessageChange; its label content
            // is ToolbarActions index 11.
            app.compose.ComposeInterop.wsOutlinedTextField(message, onMessageChange, fillWidth,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1906251501, true, new app.terminal.ToolbarActions(language, 11), composer, 54), 4, 2,
                    composer, 0);
            // The buttons align to the end of a full-width row: first the text button, then the
            // filled button.
            androidx.compose.ui.layout.MeasurePolicy buttonRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getEnd(), androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
            int buttonRowKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier buttonRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(buttonRowPolicy, setMeasurePolicy, composer);
            app.compose.ComposeInterop.updaterSet(buttonRowLocals, setLocals, composer);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), buttonRowKey)) {
                support.ObjectSupport.setCompositeKeyHash(buttonRowKey, composer, buttonRowKey, setKey);
            }
            app.compose.ComposeInterop.updaterSet(buttonRowMaterialized, setModifier, composer);
            androidx.compose.runtime.internal.ComposableLambda primaryLabel = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2005235141, true, new app.terminal.RepoContentLambda(language, 11), composer, 54);
            // enabledFlags is the enabled slot, bits 7-9, which is also the third slot of
            // TextButton and Button, so it passes unshifted. onPrimaryClick and onSecondaryClick
            // are shifted from slots 5 and 6 into the buttons' first slot.
            int enabledFlags = dirty & 0x380;
            androidx.compose.material3.ButtonKt.TextButton(onPrimaryClick, null, enabled, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) primaryLabel, composer,
                    dirty >> 15 & 0xe | 0x30000000 | enabledFlags, 506);
            androidx.compose.material3.ButtonKt.Button(onSecondaryClick, null, enabled, null, null, null, null, null, null,
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-199955854, true, new app.terminal.RepoContentLambda(language, 12), composer, 54), composer,
                    dirty >> 18 & 0xe | 0x30000000 | enabledFlags, 506);
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // RepoActionRunner, through its seven-argument constructor, replays the commit bar
            // with the original i.
            restartScope.updateScope(new RepoActionRunner(message, onMessageChange, enabled, language, onClose, onPrimaryClick,
                    onSecondaryClick, i));
        }
    }

    /**
     * Resizable diff panel. Its height is the height argument; a 30-high header holds the title
     * and the hide button; the diff text fills the rest inside a selection container. Only
     * diffText, height and language are queried, so onHeightChange and onHide need the caller's
     * mask to skip.
     */
    public static final void showDiffPreview(final String diffText, final float height, final Language language, final Function1 onHeightChange, final Function0 onHide, androidx.compose.runtime.Composer composer, final int changed) {
        composer.startRestartGroup(316048558);
        int dirty = changed | (composer.changed(diffText) ? 4 : 2) | (composer.changed(height) ? 32 : 16)
                | (composer.changed(language.ordinal()) ? 256 : 128);
        if (((dirty & 0x2493) != 9362 || !composer.getSkipping())) {
            float pxPerDp = ((androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity())).getDensity();
            Object heightSlot = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (heightSlot == empty) {
                // mutableFloatStateOf returns a MutableFloatState, which also implements
                // MutableState<Float>, so the cast holds. The state is seeded from height only on
                // first composition.
                heightSlot = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(height);
                composer.updateRememberedValue(heightSlot);
            }
            androidx.compose.runtime.MutableState heightState = (androidx.compose.runtime.MutableState) heightSlot;
            Float heightKey = height;
            boolean heightChanged = (dirty & 0x70) == 32;
            Object syncSlot = composer.rememberedValue();
            if (heightChanged || syncSlot == empty) {
                syncSlot = new HeightSyncEffect(height, heightState, null, 1);
                composer.updateRememberedValue(syncSlot);
            }
            // Keeps the local height state in step with the height passed in.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(heightKey, (Function2) syncSlot, composer, 0);
            // The diff is parsed and colored again each time this body runs; the result is not
            // remembered.
            androidx.compose.ui.text.AnnotatedString annotatedDiff = buildAnnotatedText(diffText);
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.ui.Modifier panelModifier = app.compose.ComposeInterop.height(fillWidth, height);
            // The column centers its children vertically and horizontally within the fixed height.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, panelModifier);
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            app.compose.ComposeInterop.updaterSet(columnPolicy, setMeasurePolicy, composer);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.compose.ComposeInterop.updaterSet(localMap, setLocalMap, composer);
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ObjectSupport.setInt(keyHash, composer, keyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.compose.ComposeInterop.updaterSet(materialized, setModifier, composer);
            androidx.compose.ui.Modifier handleModifier = app.compose.ComposeInterop.background(app.compose.ComposeInterop.height(fillWidth, 30.0F),
                    app.compose.ComposeInterop.colorCopy(0.72F, app.compose.ComposeInterop.wsSurfaceColor(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())))), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            Float densityKey = pxPerDp;
            boolean densityChanged = composer.changed(pxPerDp);
            Object dragSlot = composer.rememberedValue();
            if (densityChanged || dragSlot == empty) {
                // DragGestureHandler index 1 captures density, onHeightChange and the local height
                // state. It is rebuilt on a density change, which is also the pointerInput key.
                dragSlot = new DragGestureHandler(pxPerDp, onHeightChange, heightState, 1);
                composer.updateRememberedValue(dragSlot);
            }
            // The header row doubles as a drag handle that resizes the panel.
            androidx.compose.ui.Modifier handle = app.compose.ComposeInterop.padding(androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(handleModifier, densityKey, (kotlin.jvm.functions.Function2) dragSlot), 10, 0.0F);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, handle);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(rowPolicy, setMeasurePolicy, composer);
            app.compose.ComposeInterop.updaterSet(rowLocalMap, setLocalMap, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                ObjectSupport.setInt(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            app.compose.ComposeInterop.updaterSet(rowMaterialized, setModifier, composer);
            String diffLabel = language.pick("Diff preview", "\u5dee\u5f02\u9884\u89c8");
            double weight = 1.0F;
            if (!(weight > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            app.compose.ComposeInterop.wsText(diffLabel, new LayoutWeightElement(1.0F, true), 0L, 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodyMedium(), 131068, composer, 0, 0);
            androidx.compose.material3.IconButtonKt.IconButton(onHide, app.compose.ComposeInterop.size(androidx.compose.ui.Modifier.Companion, 30), false, null, null,
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1199738662, true, new ToolbarActions(language, 15), composer, 54), composer, 1572918, 60);
            composer.endNode();
            app.compose.ComposeInterop.wsHorizontalDivider(null, 0.0F, 0L, 7, composer, 0);
            if (!(weight > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // ReadyAction index 17 draws the prepared diff. The weighted container takes all
            // height below the header and divider.
            androidx.compose.foundation.text.selection.SelectionContainerKt.SelectionContainer(fillWidth.then(new LayoutWeightElement(1.0F, true)), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(93623175, true, new ReadyAction(17, annotatedDiff), composer, 54), composer, 48, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // SearchBarContent replays the five arguments with the original mask.
            endRestartGroup.updateScope(new SearchBarContent(diffText, height, language, onHeightChange, onHide, changed));
        }
    }

    /**
     * A 110-high panel: a 28-high header with one button that calls onRequestItems, a divider,
     * then the paths shown selectably by TextPreviewLambda index 0 in the remaining height.
     * onRequestItems is not queried for skipping.
     */
    public static final void showItemList(final List paths, final Language language, final Function0 onRequestItems, androidx.compose.runtime.Composer composer, final int changed) {
        composer.startRestartGroup(1403607754);
        int dirty = changed | (composer.changedInstance(paths) ? 4 : 2) | (composer.changed(language.ordinal()) ? 32 : 16);
        if (((dirty & 0x93) != 146 || !composer.getSkipping())) {
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.ui.Modifier listModifier = app.compose.ComposeInterop.height(fillWidth, 110);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 48);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, listModifier);
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            app.compose.ComposeInterop.updaterSet(columnPolicy, setMeasurePolicy, composer);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.compose.ComposeInterop.updaterSet(localMap, setLocalMap, composer);
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ObjectSupport.setInt(keyHash, composer, keyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.compose.ComposeInterop.updaterSet(materialized, setModifier, composer);
            float headerHeight = 28;
            // The header row is 28 high with a padding of 4, and the button is sized to the same
            // 28.
            androidx.compose.ui.Modifier header = app.compose.ComposeInterop.padding(app.compose.ComposeInterop.height(fillWidth, headerHeight), 4, 0.0F);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 54);
            int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, header);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(rowPolicy, setMeasurePolicy, composer);
            app.compose.ComposeInterop.updaterSet(rowLocalMap, setLocalMap, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                ObjectSupport.setInt(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            app.compose.ComposeInterop.updaterSet(rowMaterialized, setModifier, composer);
            androidx.compose.material3.IconButtonKt.IconButton(onRequestItems, app.compose.ComposeInterop.size(androidx.compose.ui.Modifier.Companion, headerHeight), false, null, null,
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(870929730, true, new ToolbarActions(language, 14), composer, 54), composer, 1572918, 60);
            composer.endNode();
            app.compose.ComposeInterop.wsHorizontalDivider(null, 0.0F, 0L, 7, composer, 0);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            androidx.compose.foundation.text.selection.SelectionContainerKt.SelectionContainer(fillWidth.then(new LayoutWeightElement(1.0F, true)), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1143618467, true, new TextPreviewLambda(0, paths), composer, 54), composer, 48, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ContentLambda2 index 11 replays paths, language and callback with the original mask.
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ContentLambda2(paths, language, onRequestItems, changed, 11));
        }
    }

    /**
     * One-line row on a 45% surface tint: the body text, an indent text, a weighted spacer and a
     * trailing slot. When defaultFlags has 4 set, the trailing slot is BranchesPanelContent and
     * slot 2 is marked 0x180, both low bits, so it never blocks skipping.
     */
    public static final void showTextBlock(final String body, final int indent, Function2 content, androidx.compose.runtime.Composer composer, final int changed, final int defaultFlags) {
        composer.startRestartGroup(-638965269);
        int dirty = (composer.changed(body) ? 4 : 2) | changed | (composer.changed(indent) ? 32 : 16);
        boolean useDefaultContent = (defaultFlags & 4) != 0;
        Function2 trailing;
        if (useDefaultContent) {
            dirty |= 0x180;
            trailing = content;
        } else if ((changed & 0x180) == 0) {
            trailing = content;
            dirty |= composer.changedInstance(content) ? 256 : 128;
        } else {
            trailing = content;
        }
        if (((dirty & 0x93) != 146 || !composer.getSkipping())) {
            trailing = useDefaultContent ? BranchesPanelContent : trailing;
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.runtime.ProvidableCompositionLocal colorSchemeLocal = androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
            androidx.compose.ui.Modifier rowModifier = app.compose.ComposeInterop.padding(app.compose.ComposeInterop.background(fillWidth,
                    app.compose.ComposeInterop.colorCopy(0.45F, app.compose.ComposeInterop.wsSurfaceColor(((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal)))), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 10, 5.0F);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ObjectSupport.setInt(keyHash, composer, keyHash, setKeyHash);
            }
            app.compose.ComposeInterop.updaterSet(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = androidx.compose.material3.TypographyKt.getLocalTypography();
            app.compose.ComposeInterop.wsText(body, null, 0L, 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(typographyLocal)).getBodyMedium(), 131070, composer, 0, 0);
            // indentText comes from ObjectSupport.repeatString with indent and a two-space unit.
            // It is drawn in onSurfaceVariant with bodySmall right after the body.
            String indentText = ObjectSupport.repeatString(indent, "  ");
            androidx.compose.ui.text.TextStyle captionStyle = ((androidx.compose.material3.Typography) composer.consume(typographyLocal)).getBodySmall();
            app.compose.ComposeInterop.wsText(indentText, null, app.compose.ComposeInterop.wsOnSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal))), 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, captionStyle, 131066, composer, 0, 0);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            androidx.compose.foundation.layout.SpacerKt.Spacer(new LayoutWeightElement(1.0F, true), composer, 0);
            // dirty >> 6 & 0xe hands the trailing slot's bits 7-9 to the lambda as its own first
            // slot.
            trailing.invoke(composer, dirty >> 6 & 0xe);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // DelegatingContent receives the resolved trailing lambda, so a defaulted slot is
            // replayed as BranchesPanelContent while defaultFlags still has 4 set.
            endRestartGroup.updateScope(new DelegatingContent(body, indent, trailing, changed, defaultFlags));
        }
    }

    /**
     * Shows a JSON tree inside a selection container; ContentSlot index 16 receives the modifier
     * and the node.
     */
    public static final void showTreeNode(final WorkspaceJsonNode node, final androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, final int changed) {
        composer.startRestartGroup(809057483);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(node) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if (((dirty & 0x13) != 18 || !composer.getSkipping())) {
            androidx.compose.foundation.text.selection.SelectionContainerKt.SelectionContainer(null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1447561288, true, new ContentSlot(16, modifier, node), composer, 54), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentLambda(changed, 7, node, modifier));
        }
    }

    /**
     * Draws one flattened JSON row, indented by depth times 14, with an optional 'key: ' prefix
     * and the value text colored by kind and content. Only the row is tracked: mask 3 against 2
     * skips when bit 0 is clear and the row is unchanged.
     */
    public static final void showTreeRow(final JsonDisplayRow row, androidx.compose.runtime.Composer composer, final int changed) {
        composer.startRestartGroup(-2071674795);
        int dirty = changed | (composer.changed(row) ? 4 : 2);
        if (((dirty & 3) != 2 || !composer.getSkipping())) {
            int depth = row.depth;
            String text = row.text;
            androidx.compose.ui.Modifier indented = app.compose.ComposeInterop.wsPadding(androidx.compose.ui.Modifier.Companion, depth * 14, 0.0F, 0.0F, 2);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, indented);
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ObjectSupport.setInt(keyHash, composer, keyHash, setKeyHash);
            }
            app.compose.ComposeInterop.updaterSet(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            String key = row.key;
            androidx.compose.ui.text.font.FontFamily muted = androidx.compose.ui.text.font.FontFamily.Companion.getMonospace();
            if (key == null) {
                composer.startReplaceableGroup(450917361);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(450917362);
                // The key is printed with ': ' appended, in the same color that is used below for
                // numeric values.
                app.compose.ComposeInterop.wsText(key.concat(": "), null, app.compose.ComposeInterop.color(4280908287L), 0.0F, null, muted, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelSmall(), 130938, composer, 0, 0);
                composer.endReplaceGroup();
            }
            long color;
            // Rows of any kind other than VALUE use onSurface. For VALUE rows the exact texts
            // true, false and null get one color, numeric text another and anything else a third;
            // each branch opens its own group, so the slots line up.
            if (row.kind != JsonNodeKind.VALUE) {
                composer.startReplaceableGroup(-1370918886);
                color = app.compose.ComposeInterop.wsOnSurface(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())));
                composer.endReplaceGroup();
            } else if (AppUtils.setOf(new String[]{"true", "false", "null"}).contains(text)) {
                composer.startReplaceableGroup(-1370916574);
                composer.endReplaceGroup();
                color = app.compose.ComposeInterop.color(4288433612L);
            } else {
                Double number = null;
                try {
                    if ((kotlin.text.StringsKt.toDoubleOrNull(text) != null)) {
                        number = Double.parseDouble(text);
                    }
                } catch (NumberFormatException notNumber) {
                    // Not a number; falls through to the plain value color.
                }
                if (number != null) {
                    composer.startReplaceableGroup(-1370914302);
                    composer.endReplaceGroup();
                    color = app.compose.ComposeInterop.color(4280908287L);
                } else {
                    composer.startReplaceableGroup(-1370912958);
                    composer.endReplaceGroup();
                    color = app.compose.ComposeInterop.color(4281240407L);
                }
            }
            // Values use the same monospace labelSmall style as keys.
            app.compose.ComposeInterop.wsText(text, null, color, 0.0F, null, muted, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelSmall(), 130938, composer, 0, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ReadyAction(changed, 16, row));
        }
    }

    /**
     * Flattens a JSON tree depth-first, in pre-order, into display rows: each node yields one row,
     * then its children at depth + 1. Worked case: a node of ordinal 0 holding one ordinal-1 child
     * with value children 1 and 2 gives '{}' at depth 0, '[]' at 1, and '1' and '2' at 2.
     * Recursion uses one frame per tree level.
     */
    public static final List flattenJsonTree(WorkspaceJsonNode node, int depth) {
        List mutableList = CollectionsKt.createListBuilder();
        JsonNodeKind nodeKind = node.kind;
        List children = node.children;
        int ordinal = nodeKind.ordinal();
        String text;
        // Containers show their brackets, plain values their text.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                // A value node with a null value shows the literal 'null'. Ordinals beyond 2 throw
                // NoWhenBranchMatchedException.
                text = node.value;
                if (text == null) {
                    text = "null";
                }
            } else {
                text = "[]";
            }
        } else {
            text = "{}";
        }
        mutableList.add(new JsonDisplayRow(depth, node.key, text, node.kind));
        Iterator it = children.iterator();
        while (it.hasNext()) {
            mutableList.addAll(flattenJsonTree((WorkspaceJsonNode) it.next(), depth + 1));
        }
        // A truncated node with at least one child gets a trailing '…' row one level deeper. A
        // truncated node with no children gets none.
        if (node.truncated && !children.isEmpty()) {
            mutableList.add(new JsonDisplayRow(depth + 1, null, "\u2026", JsonNodeKind.VALUE));
        }
        // build() finishes the list builder, and the caller receives a read-only list.
        return CollectionsKt.build(mutableList);
    }

    /**
     * Draws one markdown block. The instanceof chain picks one branch per block type. Any type
     * that no branch matches throws kotlin.NoWhenBranchMatchedException after its group has been closed.
     */
    public static final void RenderBlock(MarkdownBlock block, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.ui.Alignment.Horizontal startAlignment = androidx.compose.ui.Alignment.Companion.getStart();
        composer.startRestartGroup(-1478203611);
        int dirty = changed | (composer.changed(block) ? 4 : 2);
        if (((dirty & 3) != 2 || !composer.getSkipping())) {
            // Heading levels map to typography: 1 headlineSmall, 2 titleLarge, 3 titleMedium, and
            // any other level, including 0 or 6, titleSmall, always semi-bold. Each level opens
            // its own group because each reads LocalTypography inside its own branch.
            if (block instanceof HeadingBlock) {
                composer.startReplaceGroup(-863963675);
                HeadingBlock headingBlock = (HeadingBlock) block;
                String text = headingBlock.text;
                int level = headingBlock.level;
                androidx.compose.ui.text.TextStyle textStyleSpec;
                if (level != 1) {
                    if (level != 2) {
                        if (level != 3) {
                            composer.startReplaceGroup(1080517935);
                            textStyleSpec = ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getTitleSmall();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1080515984);
                            textStyleSpec = ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getTitleMedium();
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(1080514159);
                        textStyleSpec = ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getTitleLarge();
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(1080512242);
                    textStyleSpec = ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getHeadlineSmall();
                    composer.endReplaceGroup();
                }
                app.compose.ComposeInterop.wsText(text, null, 0L, 0.0F, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0.0F, null, 0.0F, 0, false, 0, 0, textStyleSpec, 131006, composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                boolean isParagraph = block instanceof Paragraph;
                androidx.compose.ui.text.font.FontFamily codeFont = androidx.compose.ui.text.font.FontFamily.Companion.getMonospace();
                if (isParagraph) {
                    composer.startReplaceGroup(1080523065);
                    composer.startReplaceGroup(1080523219);
                    androidx.compose.ui.text.AnnotatedString.Builder textBuilder = new androidx.compose.ui.text.AnnotatedString.Builder(16);
                    composer.startReplaceGroup(1080524666);
                    // Spans are appended in order with one style each: ordinal 0 plain, 1 bold, 2
                    // with wsFontStyle(1), 3 line-through, 4 monospace in a fixed color, 5
                    // underlined in another, 6 onSurfaceVariant with wsFontStyle(1). Every case
                    // opens its own group, so each loop iteration leaves the same group shape.
                    ArrayList spans = ((Paragraph) block).spans;
                    int size = spans.size();
                    int index = 0;
                    while (index < size) {
                        Object item = spans.get(index);
                        index++;
                        WorkspaceMarkdownSpan workspaceMarkdownSpan = (WorkspaceMarkdownSpan) item;
                        // Pick the span style that matches the span's kind
                        androidx.compose.ui.text.SpanStyle spanStyle;
                        switch (workspaceMarkdownSpan.kind.ordinal()) {
                            case 0:
                                composer.startReplaceGroup(230665204);
                                composer.endReplaceGroup();
                                spanStyle = app.compose.ComposeInterop.wsSpanStyle(0L, 0.0F, null, null, null, 0.0F, 0L, null);
                                break;
                            case 1:
                                composer.startReplaceGroup(230667408);
                                composer.endReplaceGroup();
                                spanStyle = app.compose.ComposeInterop.wsSpanStyle(0L, 0.0F, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, null, 0.0F, 0L, null);
                                break;
                            case 2:
                                composer.startReplaceGroup(230670544);
                                composer.endReplaceGroup();
                                spanStyle = app.compose.ComposeInterop.wsSpanStyle(0L, 0.0F, null, app.compose.ComposeInterop.wsFontStyle(1), null, 0.0F, 0L, null);
                                break;
                            case 3:
                                composer.startReplaceGroup(230673855);
                                composer.endReplaceGroup();
                                spanStyle = app.compose.ComposeInterop.wsSpanStyle(0L, 0.0F, null, null, null, 0.0F, 0L, androidx.compose.ui.text.style.TextDecoration.Companion.getLineThrough());
                                break;
                            case 4:
                                composer.startReplaceGroup(230677360);
                                composer.endReplaceGroup();
                                spanStyle = app.compose.ComposeInterop.wsSpanStyle(app.compose.ComposeInterop.color(4294937149L), 0.0F, null, null, codeFont, 0.0F, 0L, null);
                                break;
                            case 5:
                                composer.startReplaceGroup(230681400);
                                composer.endReplaceGroup();
                                spanStyle = app.compose.ComposeInterop.wsSpanStyle(app.compose.ComposeInterop.color(4280908287L), 0.0F, null, null, null, 0.0F, 0L, androidx.compose.ui.text.style.TextDecoration.Companion.getUnderline());
                                break;
                            case 6:
                                composer.startReplaceGroup(230686116);
                                spanStyle = app.compose.ComposeInterop.wsSpanStyle(app.compose.ComposeInterop.wsOnSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()))), 0.0F, null, app.compose.ComposeInterop.wsFontStyle(1), null, 0.0F, 0L, null);
                                composer.endReplaceGroup();
                                break;
                            default:
                                composer.startReplaceGroup(230663659);
                                composer.endReplaceGroup();
                                // An unknown span kind still opens and closes a group before
                                // throwing, so the group stack stays balanced for whatever handles
                                // the exception.
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                        int styleIndex = textBuilder.pushStyle(spanStyle);
                        try {
                            textBuilder.append(workspaceMarkdownSpan.text);
                        } finally {
                            textBuilder.pop(styleIndex);
                        }
                    }
                    composer.endReplaceGroup();
                    androidx.compose.ui.text.AnnotatedString annotatedText = textBuilder.toAnnotatedString();
                    composer.endReplaceGroup();
                    app.compose.ComposeInterop.wsTextAnnotated(annotatedText, null, 0L, 0.0F, null, 0.0F, 0.0F, 0, false, 0, 0, null, null, null, 524286, composer, 0, 0);
                    composer.endReplaceGroup();
                } else if (block instanceof Task) {
                    composer.startReplaceGroup(1080555870);
                    Task taskBlock = (Task) block;
                    // Tasks print a checked or empty ballot-box character, two spaces and the
                    // text. Unordered items print a bullet and two spaces. Ordered items print
                    // their own index followed by '.  ', not a position counted here.
                    app.compose.ComposeInterop.wsText((taskBlock.checked ? "\u2611" : "\u2610") + "  " + taskBlock.text, null, 0L, 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, null, 262142, composer, 0, 0);
                    composer.endReplaceGroup();
                } else if (block instanceof UnorderedItem) {
                    composer.startReplaceGroup(1080559325);
                    app.compose.ComposeInterop.wsText("\u2022  ".concat(((UnorderedItem) block).text), null, 0L, 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, null, 262142, composer, 0, 0);
                    composer.endReplaceGroup();
                } else if (block instanceof OrderedItem) {
                    composer.startReplaceGroup(1080561707);
                    OrderedItem orderedBlock = (OrderedItem) block;
                    app.compose.ComposeInterop.wsText(orderedBlock.index + ".  " + orderedBlock.text, null, 0L, 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, null, 262142, composer, 0, 0);
                    composer.endReplaceGroup();
                } else {
                    boolean isCodeBlock = block instanceof CodeBlock;
                    androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
                    if (isCodeBlock) {
                        composer.startReplaceGroup(1080564870);
                        androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                        androidx.compose.runtime.ProvidableCompositionLocal localColorScheme = androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
                        // Code blocks sit in a box rounded by 6 and tinted with surfaceVariant at
                        // 55%, scrolled through wsScroll with a remembered state and padded 10.
                        // Inside, a start-aligned column holds the optional language label and the
                        // monospace code in bodySmall.
                        androidx.compose.ui.Modifier boxModifier = app.compose.ComposeInterop.padding(app.compose.ComposeInterop.wsScroll(
                                app.compose.ComposeInterop.background(fillMaxWidth,
                                        app.compose.ComposeInterop.colorCopy(0.55F, app.compose.ComposeInterop.wsSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(localColorScheme)))), app.compose.ComposeInterop.roundedCorner(6)),
                                androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), false), 10);
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                        int boxKeyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
                        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        // Emit the box layout node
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
                        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                            support.ObjectSupport.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                        app.compose.ComposeInterop.updaterSet(boxMaterialized, setModifier, composer);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), startAlignment, composer, 0);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
                        // Emit the column layout node inside the box
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        app.compose.ComposeInterop.updaterSet(columnPolicy, setMeasurePolicy, composer);
                        app.compose.ComposeInterop.updaterSet(columnLocals, setLocals, composer);
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            support.ObjectSupport.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        app.compose.ComposeInterop.updaterSet(columnMaterialized, setModifier, composer);
                        CodeBlock codeBlock = (CodeBlock) block;
                        String language = codeBlock.language;
                        // A null or blank language gets no label line.
                        // Only the code text is drawn then.
                        if (language == null || kotlin.text.StringsKt.isBlank(language)) {
                            language = null;
                        }
                        if (language == null) {
                            composer.startReplaceGroup(451397006);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(451397007);
                            app.compose.ComposeInterop.wsText(language, null, app.compose.ComposeInterop.wsOnSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(localColorScheme))), 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelSmall(), 131066, composer, 0, 0);
                            composer.endReplaceGroup();
                        }
                        app.compose.ComposeInterop.wsText(codeBlock.text, null, 0L, 0.0F, null, codeFont, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodySmall(), 122750, composer, 0, 0);
                        // Two endNode calls close the column and then the box before the branch's
                        // group ends.
                        composer.endNode();
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else if (block instanceof Quote) {
                        composer.startReplaceGroup(1080585375);
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
                        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        // Emit the row layout node
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        app.compose.ComposeInterop.updaterSet(rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                        app.compose.ComposeInterop.updaterSet(rowLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            support.ObjectSupport.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        app.compose.ComposeInterop.updaterSet(rowMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                        // Colored bar in front of the quoted text
                        androidx.compose.foundation.layout.BoxKt.Box(app.compose.ComposeInterop.padding(app.compose.ComposeInterop.wsWidthIn(app.compose.ComposeInterop.background(app.compose.ComposeInterop.wsPadding(companion, 0.0F, 0.0F, 8, 0.0F), app.compose.ComposeInterop.color(4294937149L), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 3, Float.NaN), 0.0F, 12), composer, 6);
                        app.compose.ComposeInterop.wsText(((Quote) block).text, null, app.compose.ComposeInterop.wsOnSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()))), 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, null, 262138, composer, 0, 0);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(block, ThematicBreak.INSTANCE)) {
                        composer.startReplaceGroup(1080593528);
                        app.compose.ComposeInterop.wsHorizontalDivider(null, 0.0F, 0L, 7, composer, 0);
                        composer.endReplaceGroup();
                    } else if (block instanceof Table) {
                        composer.startReplaceGroup(1080595706);
                        androidx.compose.ui.Modifier scrollModifier = app.compose.ComposeInterop.wsScroll(companion, androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), false);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), startAlignment, composer, 0);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, scrollModifier);
                        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        // Emit the column layout node
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        app.compose.ComposeInterop.updaterSet(columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                        app.compose.ComposeInterop.updaterSet(columnLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            support.ObjectSupport.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        app.compose.ComposeInterop.updaterSet(columnMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                        // The header row goes through renderLines with header true, then each row
                        // with header false, in a column scrolled through wsScroll. The 48 sets
                        // both low bits of renderLines' header slot, which its skip test reads as
                        // unchanged.
                        Table table = (Table) block;
                        renderLines(table.headers, true, composer, 48);
                        composer.startReplaceGroup(-82604196);
                        ArrayList rows = table.rows;
                        int size = rows.size();
                        int index = 0;
                        while (index < size) {
                            Object row = rows.get(index);
                            index++;
                            renderLines((List) row, false, composer, 48);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        if (!(block instanceof ImagePlaceholderBlock)) {
                            composer.startReplaceGroup(1080509762);
                            composer.endReplaceGroup();
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        composer.startReplaceGroup(1080603252);
                        // Image placeholders show a marker, the alt text and a closing bracket,
                        // built with ObjectSupport.concat, in onSurfaceVariant with bodySmall. No
                        // image is loaded.
                        app.compose.ComposeInterop.wsText(support.ObjectSupport.concat("\u25a7  [Image: ", ((ImagePlaceholderBlock) block).alt, "]"), null, app.compose.ComposeInterop.wsOnSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()))), 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodySmall(), 131066, composer, 0, 0);
                        composer.endReplaceGroup();
                    }
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ReadyAction(changed, 20, block));
        }
    }

    /**
     * Draws one table row of cells, each at least 96 wide with a padding of 7. Header rows use a
     * surfaceVariant background and semi-bold text, body rows a transparent background and normal
     * weight; a divider follows every row. The header flag is not queried, so callers must mark it
     * unchanged for the row to skip.
     */
    public static final void renderLines(List lines, boolean header, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(1582428109);
        int dirty = changed | (composer.changedInstance(lines) ? 4 : 2);
        if (((dirty & 0x13) != 18 || !composer.getSkipping())) {
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
            int rowKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Emit the row layout node
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(rowLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            app.compose.ComposeInterop.updaterSet(rowMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            composer.startReplaceGroup(1779301205);
            for (String cell : (List<String>) lines) {
                androidx.compose.ui.Modifier cellWidth = app.compose.ComposeInterop.wsWidthIn(companion, 96, Float.NaN);
                long background;
                if (header) {
                    composer.startReplaceGroup(-1954726009);
                    background = app.compose.ComposeInterop.wsSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1954725180);
                    composer.endReplaceGroup();
                    background = app.compose.ComposeInterop.wsColorTransparent();
                }
                app.compose.ComposeInterop.wsText(cell, app.compose.ComposeInterop.padding(app.compose.ComposeInterop.background(cellWidth,
                                background, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 7), 0L, 0.0F, header ? androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold() : androidx.compose.ui.text.font.FontWeight.Companion.getNormal(), null, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodySmall(), 131004, composer, 0, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
            app.compose.ComposeInterop.wsHorizontalDivider(null, 0.0F, 0L, 7, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new SwitchableContent(lines, header, changed, 1));
        }
    }

    public static final void renderWebView(String content, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-716383302);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if (((dirty & 0x13) != 18 || !composer.getSkipping())) {
            Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            androidx.compose.ui.Modifier modifierE = modifier.then(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F));
            boolean contextChanged = composer.changedInstance(context);
            Object factory = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (contextChanged || factory == empty) {
                factory = new ClickLambda(23, context);
                composer.updateRememberedValue(factory);
            }
            kotlin.jvm.functions.Function1 viewFactory = (kotlin.jvm.functions.Function1) factory;
            boolean contentChanged = (dirty & 0xe) == 4;
            Object update = composer.rememberedValue();
            if (contentChanged || update == empty) {
                update = new r0.SvgPageLoader(5, content);
                composer.updateRememberedValue(update);
            }
            androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(viewFactory, modifierE, (kotlin.jvm.functions.Function1) update, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ContentLambda(changed, 8, content, modifier));
        }
    }

    public static final void renderCompactRow(List cells, boolean highlighted, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(1053863897);
        int dirty = changed | (composer.changedInstance(cells) ? 4 : 2);
        if (((dirty & 0x13) != 18 || !composer.getSkipping())) {
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
            int rowKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Emit the row layout node
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(rowLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            app.compose.ComposeInterop.updaterSet(rowMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            composer.startReplaceGroup(705225235);
            for (String cell : (List<String>) cells) {
                androidx.compose.ui.Modifier cellModifier = app.compose.ComposeInterop.padding(app.compose.ComposeInterop.background(
                        app.compose.ComposeInterop.wsWidthIn(companion, 96, 220),
                        highlighted ? app.compose.ComposeInterop.color(536840765L) : app.compose.ComposeInterop.wsColorTransparent(), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 6);
                androidx.compose.ui.text.font.FontWeight fontWeight = highlighted ? androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold() : androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
                androidx.compose.ui.text.TextStyle textStyleSpec = ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodySmall();
                app.compose.ComposeInterop.wsText(cell, cellModifier, 0L, 0.0F, fontWeight, androidx.compose.ui.text.font.FontFamily.Companion.getMonospace(), 0.0F, null, 0.0F, 0, false, 3, 0, textStyleSpec, 114492, composer, 0, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new SwitchableContent(cells, highlighted, changed, 0));
        }
    }

    public static final void renderContent(WorkspaceContent content, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(1778639105);
        int dirty = (composer.changed(content) ? 4 : 2) | changed;
        if (((dirty & 0x13) != 18 || !composer.getSkipping())) {
            if (content instanceof app.workspace2.JsonDocument) {
                composer.startReplaceGroup(-124798459);
                ChatComposables.showTreeNode(((app.workspace2.JsonDocument) content).root, modifier, composer, 48);
                composer.endReplaceGroup();
            } else if (content instanceof app.workspace2.JsonLinesDocument) {
                composer.startReplaceGroup(-124795024);
                androidx.compose.foundation.text.selection.SelectionContainerKt.SelectionContainer(null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-403752251, true, new RepoPanelContent(modifier, content, 0), composer, 54),
                        composer, 48, 1);
                composer.endReplaceGroup();
            } else if (content instanceof app.workspace2.TableView) {
                composer.startReplaceGroup(-124773141);
                ChatComposables.renderBlock(((app.workspace2.TableView) content).table, modifier, composer, 48);
                composer.endReplaceGroup();
            } else if (content instanceof app.workspace2.SvgImage) {
                composer.startReplaceGroup(-124770325);
                renderWebView(((app.workspace2.SvgImage) content).content, modifier, composer, 48);
                composer.endReplaceGroup();
            } else {
                if (!(content instanceof app.workspace2.DiffView)) {
                    composer.startReplaceGroup(-124798501);
                    composer.endReplaceGroup();
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(-124766515);
                androidx.compose.foundation.text.selection.SelectionContainerKt.SelectionContainer(null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(358980258, true, new RepoPanelContent(modifier, content, 1), composer, 54),
                        composer, 48, 1);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((kotlin.jvm.functions.Function2) new RepoPanelContent(content, modifier, changed));
        }
    }

    public static final void FilePreview(SessionState session, app.relay.RelaySessionViewModel options, WorkspaceAvailabilityPolicy availabilityPolicy, kotlin.jvm.functions.Function0 onClose, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.MutableState previewContent = session.previewContent;
        boolean available = availabilityPolicy.isAvailable();
        composer.startRestartGroup(-1942445816);
        int dirty = changed | (composer.changedInstance(session) ? 4 : 2) | (composer.changed(options) ? 32 : 16) | (composer.changed(availabilityPolicy) ? 256 : 128) | (composer.changedInstance(onClose) ? 2048 : 1024);
        if (((dirty & 0x493) != 1170 || !composer.getSkipping())) {
            Language language = session.language;
            Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            float density = ((androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity())).getDensity();
            Object scopeValue = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (scopeValue == empty) {
                scopeValue = app.compose.ComposeInterop.wsRememberedScope(androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer));
                composer.updateRememberedValue(scopeValue);
            }
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeValue;
            Object savingValue = composer.rememberedValue();
            if (savingValue == empty) {
                savingValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(savingValue);
            }
            androidx.compose.runtime.MutableState saving = (androidx.compose.runtime.MutableState) savingValue;
            Object saveDialogValue = composer.rememberedValue();
            if (saveDialogValue == empty) {
                saveDialogValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(saveDialogValue);
            }
            androidx.compose.runtime.MutableState saveDialogVisible = (androidx.compose.runtime.MutableState) saveDialogValue;
            Object previewModeValue = composer.rememberedValue();
            PreviewSource preview = PreviewSource.PREVIEW;
            if (previewModeValue == empty) {
                previewModeValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(preview, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(previewModeValue);
            }
            androidx.compose.runtime.MutableState previewMode = (androidx.compose.runtime.MutableState) previewModeValue;
            Object searchOpenValue = composer.rememberedValue();
            if (searchOpenValue == empty) {
                searchOpenValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(searchOpenValue);
            }
            androidx.compose.runtime.MutableState searchOpen = (androidx.compose.runtime.MutableState) searchOpenValue;
            Object searchQueryValue = composer.rememberedValue();
            if (searchQueryValue == empty) {
                searchQueryValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(searchQueryValue);
            }
            androidx.compose.runtime.MutableState searchQuery = (androidx.compose.runtime.MutableState) searchQueryValue;
            Object searchResultValue = composer.rememberedValue();
            if (searchResultValue == empty) {
                searchResultValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(kotlin.collections.CollectionsKt.emptyList(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(searchResultValue);
            }
            androidx.compose.runtime.MutableState searchResult = (androidx.compose.runtime.MutableState) searchResultValue;
            Object searchActiveValue = composer.rememberedValue();
            if (searchActiveValue == empty) {
                searchActiveValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(searchActiveValue);
            }
            androidx.compose.runtime.MutableState searchActive = (androidx.compose.runtime.MutableState) searchActiveValue;
            Object searchLoadingValue = composer.rememberedValue();
            if (searchLoadingValue == empty) {
                searchLoadingValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(searchLoadingValue);
            }
            androidx.compose.runtime.MutableState searchLoading = (androidx.compose.runtime.MutableState) searchLoadingValue;
            Object findBarValue = composer.rememberedValue();
            if (findBarValue == empty) {
                findBarValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(findBarValue);
            }
            androidx.compose.runtime.MutableState findBarOpen = (androidx.compose.runtime.MutableState) findBarValue;
            Object findQueryValue = composer.rememberedValue();
            if (findQueryValue == empty) {
                findQueryValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(findQueryValue);
            }
            androidx.compose.runtime.MutableState findQuery = (androidx.compose.runtime.MutableState) findQueryValue;
            Object findStateValue = composer.rememberedValue();
            if (findStateValue == empty) {
                findStateValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(util.AppUtils.findMatches("", ""), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(findStateValue);
            }
            androidx.compose.runtime.MutableState findState = (androidx.compose.runtime.MutableState) findStateValue;
            androidx.compose.material3.pulltorefresh.PullToRefreshState refreshState = androidx.compose.material3.pulltorefresh.PullToRefreshKt.rememberPullToRefreshState(composer, 0);
            Object refreshingValue = composer.rememberedValue();
            if (refreshingValue == empty) {
                refreshingValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(refreshingValue);
            }
            androidx.compose.runtime.MutableState refreshing = (androidx.compose.runtime.MutableState) refreshingValue;
            UUID sessionId = session.id;
            Boolean availableKey = available;
            boolean sessionChanged = composer.changedInstance(session);
            int policyFlags = dirty & 0x380;
            int optionsFlags = dirty & 0x70;
            boolean syncInvalid = sessionChanged | policyFlags == 256 | optionsFlags == 32;
            Object syncEffect = composer.rememberedValue();
            if (syncInvalid || syncEffect == empty) {
                syncEffect = new SessionSyncEffect(session, availabilityPolicy, options, null, 0);
                composer.updateRememberedValue(syncEffect);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(sessionId, availableKey, (kotlin.jvm.functions.Function2) syncEffect, composer, 0);
            Boolean refreshingKey = (Boolean) refreshing.getValue();
            Boolean loadingKey = session.isLoading();
            Boolean searchingKey = session.getBusyChannels().contains("files.search");
            boolean refreshSessionChanged = composer.changedInstance(session);
            Object refreshEffect = composer.rememberedValue();
            if (refreshSessionChanged || refreshEffect == empty) {
                refreshEffect = new RefreshEffect(session, refreshing, null, 0);
                composer.updateRememberedValue(refreshEffect);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(refreshingKey, loadingKey, searchingKey, (kotlin.jvm.functions.Function2) refreshEffect, composer, 0);
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifier, 1.0F);
            androidx.compose.foundation.layout.Arrangement.Vertical verticalTop = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            androidx.compose.ui.Alignment.Horizontal startAlign = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalTop, startAlign, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
            kotlin.jvm.functions.Function0 columnFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(columnLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 columnSetHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                support.ObjectSupport.setCompositeKeyHash(columnHash, composer, columnHash, columnSetHash);
            }
            app.compose.ComposeInterop.updaterSet(columnMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            // Toolbar
            androidx.compose.ui.Modifier toolbarHeight = app.compose.ComposeInterop.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 46.0F);
            androidx.compose.ui.Modifier toolbarBackground = app.compose.ComposeInterop.background(toolbarHeight, app.compose.ComposeInterop.colorCopy(0.55F, app.compose.ComposeInterop.wsSurfaceVariant(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6))), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            float smallPadding = 6;
            androidx.compose.ui.Modifier toolbarModifier = app.compose.ComposeInterop.padding(toolbarBackground, smallPadding, 0.0F);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.foundation.layout.Arrangement.Horizontal horizontalStart = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            androidx.compose.ui.layout.MeasurePolicy toolbarPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(horizontalStart, centerVertically, composer, 48);
            int toolbarHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap toolbarLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier toolbarMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, toolbarModifier);
            kotlin.jvm.functions.Function0 toolbarFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(toolbarFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(toolbarPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(toolbarLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 toolbarSetHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), toolbarHash)) {
                support.ObjectSupport.setCompositeKeyHash(toolbarHash, composer, toolbarHash, toolbarSetHash);
            }
            app.compose.ComposeInterop.updaterSet(toolbarMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            boolean upEnabled = session.currentPath().length() > 0 && available;
            androidx.compose.ui.Modifier upButtonSize = app.compose.ComposeInterop.size(modifier, 40);
            boolean upInvalid = policyFlags == 256 | composer.changedInstance(session) | optionsFlags == 32;
            Object upAction = composer.rememberedValue();
            if (upInvalid || upAction == empty) {
                upAction = new i7.FilesPanelAction(session, availabilityPolicy, options, 9);
                composer.updateRememberedValue(upAction);
            }
            androidx.compose.material3.IconButtonKt.IconButton((kotlin.jvm.functions.Function0) upAction, upButtonSize, upEnabled, null, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1018902656, true, new ToolbarActions(language, 6), composer, 54), composer, 1572912, 56);
            String title = FileDisplay.displayName(session.currentPath());
            androidx.compose.ui.Modifier titleModifier = (modifier).then(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true));
            androidx.compose.ui.text.TextStyle titleStyle = androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium();
            androidx.compose.ui.text.font.FontFamily titleWeight = androidx.compose.ui.text.font.FontFamily.Companion.getMonospace();
            app.compose.ComposeInterop.wsText(title, titleModifier, 0L, 0.0F, null, titleWeight, 0.0F, null, 0.0F, 0, false, 1, 0, titleStyle, 114556, composer, 0, 0);
            boolean toggleSessionChanged = composer.changedInstance(session);
            Object searchToggleValue = composer.rememberedValue();
            if (toggleSessionChanged || searchToggleValue == empty) {
                searchToggleValue = new e1.SixValueAction(searchOpen, session, searchQuery, searchResult, searchActive, searchLoading, 1);
                composer.updateRememberedValue(searchToggleValue);
            }
            kotlin.jvm.functions.Function0 onToggleSearch = (kotlin.jvm.functions.Function0) searchToggleValue;
            float compactSize = 32;
            androidx.compose.material3.IconButtonKt.IconButton(onToggleSearch, app.compose.ComposeInterop.size(modifier, compactSize), false, null, null,
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-979921481, true, new ToolbarActions(language, 8), composer, 54), composer, 1572912, 60);
            screens.WorkspaceComposables.LanguageButton(language, onClose, composer, dirty >> 6 & 0x70);
            composer.endNode();
            screens.WorkspaceComposables.ColorBadge(session.isLoading() || session.getBusyChannels().contains("files.search"), app.compose.ComposeInterop.colorCopy(0.55F, app.compose.ComposeInterop.wsSurfaceVariant(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6))), composer, 0);
            // Search bar
            if (readBooleanState(searchOpen)) {
                composer.startReplaceGroup(1932263654);
                androidx.compose.ui.Modifier searchHeight = app.compose.ComposeInterop.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 36);
                androidx.compose.ui.Modifier searchModifier = app.compose.ComposeInterop.padding(app.compose.ComposeInterop.background(searchHeight, app.compose.ComposeInterop.colorCopy(0.25F,
                        app.compose.ComposeInterop.wsSurfaceVariant(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6))), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 10, 0.0F);
                androidx.compose.ui.layout.MeasurePolicy searchPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(horizontalStart, centerVertically, composer, 48);
                int searchHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap searchLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier searchMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, searchModifier);
                kotlin.jvm.functions.Function0 searchFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(searchFactory);
                } else {
                    composer.useNode();
                }
                app.compose.ComposeInterop.updaterSet(searchPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                app.compose.ComposeInterop.updaterSet(searchLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                kotlin.jvm.functions.Function2 searchSetHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), searchHash)) {
                    support.ObjectSupport.setCompositeKeyHash(searchHash, composer, searchHash, searchSetHash);
                }
                app.compose.ComposeInterop.updaterSet(searchMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                androidx.compose.ui.graphics.vector.ImageVector searchIcon = androidx.compose.material.icons.outlined.SearchKt.getSearch(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
                long iconTint = app.compose.ComposeInterop.wsOnSurfaceVariant(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                app.compose.ComposeInterop.wsIcon(searchIcon, null, app.compose.ComposeInterop.size(modifier, 16), iconTint, 0, composer, 0);
                String queryText = (String) searchQuery.getValue();
                androidx.compose.ui.Modifier fieldModifier = (app.compose.ComposeInterop.wsPadding(modifier, 7, 0.0F, 0.0F, 0.0F)).then(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true));
                androidx.compose.ui.text.TextStyle fieldStyle = app.compose.ComposeInterop.wsTextStyleCopy(androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium(), app.compose.ComposeInterop.wsOnSurface(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0.0F, null, null, null, 0.0F, 0.0F, null);
                androidx.compose.ui.graphics.SolidColor cursorBrush = app.compose.ComposeInterop.wsSolidColor(app.compose.ComposeInterop.color(4294937149L));
                androidx.compose.foundation.text.KeyboardOptions keyboardOptions = app.compose.ComposeInterop.wsKeyboardOptions(3);
                boolean submitInvalid = policyFlags == 256 | optionsFlags == 32 | composer.changedInstance(session);
                Object submitValue = composer.rememberedValue();
                if (submitInvalid || submitValue == empty) {
                    submitValue = new ShellRequestHandler(availabilityPolicy, options, session, searchQuery, searchResult, searchActive, searchLoading);
                    composer.updateRememberedValue(submitValue);
                }
                kotlin.jvm.functions.Function1 onSubmit = (kotlin.jvm.functions.Function1) submitValue;
                androidx.compose.foundation.text.KeyboardActions keyboardActions = new androidx.compose.foundation.text.KeyboardActions(null, null, null, null, onSubmit, null);
                boolean queryChangeSessionChanged = composer.changedInstance(session);
                Object queryChangeValue = composer.rememberedValue();
                if (queryChangeSessionChanged || queryChangeValue == empty) {
                    queryChangeValue = new app.ui.BranchingLambda(session, searchQuery, searchResult, searchLoading, 9);
                    composer.updateRememberedValue(queryChangeValue);
                }
                androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(queryText, (kotlin.jvm.functions.Function1) queryChangeValue, fieldModifier, false, false, fieldStyle, keyboardOptions, keyboardActions, true, 0, 0, null, null, null, cursorBrush,
                        (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1559519162, true, new app.terminal.InputFieldContent(2, language, searchQuery), composer, 54), composer, 102236160, 221184, 15896);
                if (((String) searchQuery.getValue()).length() > 0) {
                    composer.startReplaceGroup(-339177776);
                    boolean clearSessionChanged = composer.changedInstance(session);
                    Object clearValue = composer.rememberedValue();
                    if (clearSessionChanged || clearValue == empty) {
                        clearValue = new m.FourValueAction(session, searchQuery, searchResult, searchLoading, 6);
                        composer.updateRememberedValue(clearValue);
                    }
                    androidx.compose.material3.IconButtonKt.IconButton((kotlin.jvm.functions.Function0) clearValue, app.compose.ComposeInterop.size(modifier, 28), false, null, null,
                            (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1944223562, true, new ToolbarActions(language, 9), composer, 54), composer, 1572912, 60);
                } else {
                    composer.startReplaceGroup(-366951451);
                }
                composer.endReplaceGroup();
                composer.endNode();
                app.compose.ComposeInterop.wsHorizontalDivider(null, 0.0F, 0L, 7, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1906380452);
                composer.endReplaceGroup();
            }
            // File list with pull to refresh
            int busy = !session.isLoading() && !session.getBusyChannels().contains("files.search") ? 0 : 1;
            boolean showRefreshing = (Boolean) refreshing.getValue() && busy != 0;
            boolean refreshInvalid = optionsFlags == 32 | policyFlags == 256 | composer.changedInstance(session);
            Object refreshValue = composer.rememberedValue();
            if (refreshInvalid || refreshValue == empty) {
                refreshValue = new ShellPaneRunnable(session, refreshing, searchOpen, searchLoading, availabilityPolicy, options, searchQuery, searchResult, searchActive);
                composer.updateRememberedValue(refreshValue);
            }
            kotlin.jvm.functions.Function0 onRefresh = (kotlin.jvm.functions.Function0) refreshValue;
            androidx.compose.ui.Modifier listModifier = (modifier).then(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true));
            androidx.compose.runtime.internal.ComposableLambda indicator = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-995911657, true, new PullToRefreshContent(refreshState, showRefreshing, language, refreshing, 0), composer, 54);
            androidx.compose.material3.pulltorefresh.PullToRefreshKt.PullToRefreshBox(showRefreshing, onRefresh, listModifier, refreshState, null, (kotlin.jvm.functions.Function3) indicator,
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1553895720, true, new PullRefreshContent(refreshState, session, availabilityPolicy, options, language, searchOpen, searchLoading, searchResult, searchQuery, searchActive, findBarOpen, findQuery,
                    findState, previewMode), composer, 54), composer, 1769472, 16);
            // Preview pane
            if (!session.getBusyChannels().contains("files.preview") && (WorkspaceTaggedValue) previewContent.getValue() == null) {
                composer.startReplaceGroup(1906380452);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1943879292);
                boolean isMarkdown = FileDisplay.isMarkdown(session.selectedFile());
                WorkspaceTaggedValue content = (WorkspaceTaggedValue) previewContent.getValue();
                String text;
                if (content != null) {
                    text = textContent(content);
                } else {
                    text = null;
                }
                boolean withinLimit;
                if (text != null) {
                    byte[] bytes = text.getBytes(kotlin.text.Charsets.UTF_8);
                    if (FileDisplay.isWithinPreviewLimit(bytes.length)) {
                        withinLimit = true;
                    } else {
                        withinLimit = false;
                    }
                } else {
                    withinLimit = false;
                }
                app.workspace2.DocumentFormat tableFormat = app.util.CoreUtils.detectFileFormat(session.selectedFile());
                app.workspace2.PreparedPreview markdownInitial = new app.workspace2.PreparedPreview(null, false);
                String markdownKey = session.selectedFile();
                Boolean withinLimitKey = withinLimit;
                boolean markdownInvalid = composer.changed(isMarkdown) | composer.changed(text) | composer.changed(withinLimit);
                Object markdownLoaderValue = composer.rememberedValue();
                if (markdownInvalid || markdownLoaderValue == empty) {
                    markdownLoaderValue = new MarkdownLoader(isMarkdown, text, withinLimit, null);
                    composer.updateRememberedValue(markdownLoaderValue);
                }
                androidx.compose.runtime.State markdownResult = androidx.compose.runtime.SnapshotStateKt.produceState(markdownInitial, markdownKey, text, withinLimitKey, (kotlin.jvm.functions.Function2) markdownLoaderValue, composer, 0);
                app.workspace2.PreparedPreview tableInitial = new app.workspace2.PreparedPreview(null, false);
                String tableKey = session.selectedFile();
                boolean markdownChanged = composer.changed(isMarkdown);
                int noFormat = -1;
                boolean tableInvalid = markdownChanged | composer.changed(tableFormat == null ? -1 : tableFormat.ordinal()) | composer.changed(text) | composer.changedInstance(session);
                Object tableLoaderValue = composer.rememberedValue();
                if (tableInvalid || tableLoaderValue == empty) {
                    tableLoaderValue = new app.components.TableLoader(isMarkdown, tableFormat, text, session, null);
                    composer.updateRememberedValue(tableLoaderValue);
                }
                Object[] effectKeys = new Object[7];
                androidx.compose.runtime.State tableResult = androidx.compose.runtime.SnapshotStateKt.produceState(tableInitial, tableKey, text, tableFormat, (kotlin.jvm.functions.Function2) tableLoaderValue, composer, 0);
                app.workspace2.WorkspaceMarkdownDocument markdownDoc = (app.workspace2.WorkspaceMarkdownDocument) ((app.workspace2.PreparedPreview) markdownResult.getValue()).value;
                WorkspaceContent table = (WorkspaceContent) ((app.workspace2.PreparedPreview) tableResult.getValue()).value;
                effectKeys[0] = session.selectedFile();
                Boolean withinLimitBox = withinLimit;
                Boolean markdownLoading = ((app.workspace2.PreparedPreview) markdownResult.getValue()).complete;
                Boolean tableLoading = ((app.workspace2.PreparedPreview) tableResult.getValue()).complete;
                effectKeys[1] = text;
                effectKeys[2] = withinLimitBox;
                effectKeys[3] = markdownLoading;
                effectKeys[4] = markdownDoc;
                effectKeys[5] = tableLoading;
                effectKeys[6] = table;
                boolean previewSyncInvalid = composer.changed(isMarkdown) | composer.changed(text) | composer.changed(withinLimit) | composer.changed(markdownResult) | composer.changedInstance(markdownDoc)
                        | composer.changed(tableFormat != null ? tableFormat.ordinal() : noFormat) | composer.changed(tableResult) | composer.changedInstance(table);
                Object previewSyncValue = composer.rememberedValue();
                if (previewSyncInvalid || previewSyncValue == empty) {
                    previewSyncValue = new PreviewSyncEffect(isMarkdown, text, withinLimit, markdownDoc, tableFormat, table, previewMode, markdownResult, tableResult, null);
                    composer.updateRememberedValue(previewSyncValue);
                }
                androidx.compose.runtime.EffectsKt.LaunchedEffect(effectKeys, (kotlin.jvm.functions.Function2) previewSyncValue, composer, 0);
                androidx.compose.ui.Modifier previewModifier = app.compose.ComposeInterop.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F),
                        ((Number) session.previewHeight.getValue()).floatValue());
                androidx.compose.ui.layout.MeasurePolicy previewPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalTop, startAlign, composer, 0);
                int previewHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap previewLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier previewMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, previewModifier);
                kotlin.jvm.functions.Function0 previewFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(previewFactory);
                } else {
                    composer.useNode();
                }
                app.compose.ComposeInterop.updaterSet(previewPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                app.compose.ComposeInterop.updaterSet(previewLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                kotlin.jvm.functions.Function2 previewSetHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), previewHash)) {
                    support.ObjectSupport.setCompositeKeyHash(previewHash, composer, previewHash, previewSetHash);
                }
                app.compose.ComposeInterop.updaterSet(previewMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                // Header that can be dragged to resize the preview
                androidx.compose.ui.Modifier headerWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                float headerSize = 30;
                androidx.compose.ui.Modifier headerSized = app.compose.ComposeInterop.height(headerWidth, headerSize);
                androidx.compose.ui.Modifier headerBackground = app.compose.ComposeInterop.background(headerSized, app.compose.ComposeInterop.colorCopy(0.72F, app.compose.ComposeInterop.wsSurfaceVariant(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6))), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                Float densityKey = density;
                // The drag handler (its vertical drag steps) captures density, and density is also
                // the pointer-input key. A density change replaces the handler.
                boolean resizeInvalid = composer.changedInstance(session) | composer.changed(density);
                Object resizeValue = composer.rememberedValue();
                if (resizeInvalid || resizeValue == empty) {
                    resizeValue = new app.terminal.LambdaAction(session, density);
                    composer.updateRememberedValue(resizeValue);
                }
                androidx.compose.ui.Modifier headerDraggable = androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(headerBackground, densityKey, app.compose.ComposeInterop.verticalDrags((kotlin.jvm.functions.Function2) resizeValue));
                float mediumPadding = 10;
                androidx.compose.ui.Modifier headerModifier = app.compose.ComposeInterop.padding(headerDraggable, mediumPadding, 0.0F);
                androidx.compose.ui.layout.MeasurePolicy headerPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(horizontalStart, centerVertically, composer, 48);
                int headerHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier headerMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, headerModifier);
                kotlin.jvm.functions.Function0 headerFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(headerFactory);
                } else {
                    composer.useNode();
                }
                app.compose.ComposeInterop.updaterSet(headerPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                app.compose.ComposeInterop.updaterSet(headerLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                kotlin.jvm.functions.Function2 headerSetHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
                    support.ObjectSupport.setCompositeKeyHash(headerHash, composer, headerHash, headerSetHash);
                }
                app.compose.ComposeInterop.updaterSet(headerMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                app.compose.ComposeInterop.wsText(FileDisplay.fileName(session.selectedFile()), (modifier).then(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true)), 0L, 0.0F, null, titleWeight, 0.0F, null, 0.0F, 0, false, 1, 0, androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium(), 114556, composer, 0, 0);
                if (!isMarkdown && tableFormat == null) {
                    composer.startReplaceGroup(-519349224);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-478186060);
                    PreviewSource mode = (PreviewSource) previewMode.getValue();
                    boolean canRender = !session.getBusyChannels().contains("files.preview") && (markdownDoc != null || table != null);
                    boolean hasText = !session.getBusyChannels().contains("files.preview") && text != null;
                    Object modeSelectValue = composer.rememberedValue();
                    if (modeSelectValue == empty) {
                        modeSelectValue = new app.ui.StateSetter(previewMode, 18);
                        composer.updateRememberedValue(modeSelectValue);
                    }
                    screens.WorkspaceComposables.PreviewSourceTabs(mode, language, canRender, hasText, (kotlin.jvm.functions.Function1) modeSelectValue, composer, 24576);
                    composer.endReplaceGroup();
                }
                if (text != null) {
                    composer.startReplaceGroup(-477651093);
                    Object findToggleValue = composer.rememberedValue();
                    if (findToggleValue == empty) {
                        findToggleValue = new m.FourValueAction(findBarOpen, previewMode, findQuery, findState, 5);
                        composer.updateRememberedValue(findToggleValue);
                    }
                    androidx.compose.material3.IconButtonKt.IconButton((kotlin.jvm.functions.Function0) findToggleValue, app.compose.ComposeInterop.size(modifier, 28), false, null, null,
                            (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1517352806, true, new ToolbarActions(language, 4), composer, 54), composer, 1572918, 60);
                } else {
                    composer.startReplaceGroup(-519349224);
                }
                composer.endReplaceGroup();
                boolean closeSessionChanged = composer.changedInstance(session);
                Object closePreviewValue = composer.rememberedValue();
                if (closeSessionChanged || closePreviewValue == empty) {
                    closePreviewValue = new ClosePreviewAction(session, previewMode, findBarOpen, findQuery, findState);
                    composer.updateRememberedValue(closePreviewValue);
                }
                kotlin.jvm.functions.Function0 onClosePreview = (kotlin.jvm.functions.Function0) closePreviewValue;
                androidx.compose.ui.Modifier closePreviewSize = app.compose.ComposeInterop.size(modifier, headerSize);
                androidx.compose.runtime.internal.ComposableLambda closePreviewIcon = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(78332616, true, new ToolbarActions(language, 5), composer, 54);
                androidx.compose.material3.IconButtonKt.IconButton(onClosePreview, closePreviewSize, false, null, null, (kotlin.jvm.functions.Function2) closePreviewIcon, composer, 1572912, 60);
                composer.endNode();
                // Find-in-text bar
                if ((Boolean) findBarOpen.getValue() && text != null) {
                    composer.startReplaceGroup(2065368577);
                    androidx.compose.ui.Modifier findHeight = app.compose.ComposeInterop.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F),
                            compactSize);
                    androidx.compose.ui.Modifier findModifier = app.compose.ComposeInterop.padding(app.compose.ComposeInterop.background(findHeight, app.compose.ComposeInterop.colorCopy(0.32F,
                            app.compose.ComposeInterop.wsSurfaceVariant(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6))), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 8, 0.0F);
                    androidx.compose.ui.layout.MeasurePolicy findPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(horizontalStart, centerVertically, composer, 48);
                    int findHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap findLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier findMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, findModifier);
                    kotlin.jvm.functions.Function0 findFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(findFactory);
                    } else {
                        composer.useNode();
                    }
                    app.compose.ComposeInterop.updaterSet(findPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    app.compose.ComposeInterop.updaterSet(findLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    kotlin.jvm.functions.Function2 findSetHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), findHash)) {
                        support.ObjectSupport.setCompositeKeyHash(findHash, composer, findHash, findSetHash);
                    }
                    app.compose.ComposeInterop.updaterSet(findMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                    String findText = (String) findQuery.getValue();
                    androidx.compose.ui.Modifier findFieldModifier = (modifier).then(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true));
                    androidx.compose.ui.text.TextStyle findStyle = app.compose.ComposeInterop.wsTextStyleCopy(androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelSmall(), app.compose.ComposeInterop.wsOnSurface(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0.0F, null, null, null, 0.0F, 0.0F, null);
                    androidx.compose.ui.graphics.SolidColor findCursorBrush = app.compose.ComposeInterop.wsSolidColor(app.compose.ComposeInterop.color(4294937149L));
                    boolean findInvalid = composer.changedInstance(scope) | composer.changed(text);
                    Object findChangeValue = composer.rememberedValue();
                    if (findInvalid || findChangeValue == empty) {
                        findChangeValue = new app.ui.BranchingLambda(scope, findQuery, text, findState, 8);
                        composer.updateRememberedValue(findChangeValue);
                    }
                    androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(findText, (kotlin.jvm.functions.Function1) findChangeValue, findFieldModifier, false, false, findStyle, null, null, true, 0, 0, null, null, null, findCursorBrush,
                            (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-218363134, true, new app.terminal.InputFieldContent(1, language, findQuery), composer, 54), composer, 100663296, 221184, 16088);
                    app.compose.ComposeInterop.wsText(((WorkspaceTextFindState) findState.getValue()).formatPosition(language), app.compose.ComposeInterop.padding(modifier, 5, 0.0F), app.compose.ComposeInterop.wsOnSurfaceVariant(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelSmall(), 131064, composer, 0, 0);
                    boolean hasPrevious = !((WorkspaceTextFindState) findState.getValue()).matches.isEmpty();
                    float findButtonSize = 26;
                    androidx.compose.ui.Modifier previousSize = app.compose.ComposeInterop.size(modifier, findButtonSize);
                    Object previousValue = composer.rememberedValue();
                    if (previousValue == empty) {
                        previousValue = new app.terminal.ValueUpdater(findState, 17);
                        composer.updateRememberedValue(previousValue);
                    }
                    androidx.compose.material3.IconButtonKt.IconButton((kotlin.jvm.functions.Function0) previousValue, previousSize, hasPrevious, null, null, (kotlin.jvm.functions.Function2) ChatComposables.previousMatchIcon, composer, 1572918, 56);
                    boolean hasNext = !((WorkspaceTextFindState) findState.getValue()).matches.isEmpty();
                    androidx.compose.ui.Modifier nextSize = app.compose.ComposeInterop.size(modifier, findButtonSize);
                    Object nextValue = composer.rememberedValue();
                    if (nextValue == empty) {
                        nextValue = new app.terminal.ValueUpdater(findState, 18);
                        composer.updateRememberedValue(nextValue);
                    }
                    kotlin.jvm.functions.Function0 onNext = (kotlin.jvm.functions.Function0) nextValue;
                    androidx.compose.runtime.internal.ComposableLambda nextIcon = nextMatchIcon;
                    androidx.compose.material3.IconButtonKt.IconButton(onNext, nextSize, hasNext, null, null, (kotlin.jvm.functions.Function2) nextIcon, composer, 1572918, 56);
                    Object closeFindValue = composer.rememberedValue();
                    if (closeFindValue == empty) {
                        closeFindValue = new i7.FilesPanelAction(findBarOpen, findQuery, findState, 10);
                        composer.updateRememberedValue(closeFindValue);
                    }
                    androidx.compose.material3.IconButtonKt.IconButton((kotlin.jvm.functions.Function0) closeFindValue, app.compose.ComposeInterop.size(modifier, findButtonSize), false, null, null,
                            (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1559116965, true, new ToolbarActions(language, 7), composer, 54), composer, 1572918, 60);
                    composer.endNode();
                    app.compose.ComposeInterop.wsHorizontalDivider(null, 0.0F, 0L, 7, composer, 0);
                } else {
                    composer.startReplaceGroup(2022596668);
                }
                composer.endReplaceGroup();
                app.compose.ComposeInterop.wsHorizontalDivider(null, 1, app.compose.ComposeInterop.wsOutlineVariant(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 1, composer, 0);
                androidx.compose.ui.Modifier contentModifier = (androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F)).then(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true));
                androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                int boxHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, contentModifier);
                kotlin.jvm.functions.Function0 boxFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(boxFactory);
                } else {
                    composer.useNode();
                }
                app.compose.ComposeInterop.updaterSet(boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                app.compose.ComposeInterop.updaterSet(boxLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                kotlin.jvm.functions.Function2 boxSetHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                    support.ObjectSupport.setCompositeKeyHash(boxHash, composer, boxHash, boxSetHash);
                }
                app.compose.ComposeInterop.updaterSet(boxMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                WorkspaceTaggedValue loadedContent = (WorkspaceTaggedValue) previewContent.getValue();
                if (loadedContent == null) {
                    composer.startReplaceGroup(-2147164385);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-2147164384);
                    if ((PreviewSource) previewMode.getValue() == preview && markdownDoc != null) {
                        composer.startReplaceGroup(40551035);
                        screens.WorkspaceComposables.ScreenContainer(markdownDoc, androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifier, 1.0F), composer, 48);
                        composer.endReplaceGroup();
                    } else if ((PreviewSource) previewMode.getValue() == preview && table != null) {
                        composer.startReplaceGroup(40757433);
                        ChatComposables.renderContent(table, androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifier, 1.0F), composer, 48);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(40901428);
                        String path = session.selectedFile();
                        androidx.compose.ui.Modifier viewerModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifier, 1.0F);
                        WorkspaceTextFindState currentFind = (WorkspaceTextFindState) findState.getValue();
                        boolean policyChanged = policyFlags == 256;
                        boolean saveInvalid = composer.changedInstance(session) | policyChanged | optionsFlags == 32 | composer.changed(language.ordinal()) | composer.changedInstance(scope) | composer.changedInstance(context);
                        Object saveValue = composer.rememberedValue();
                        if (saveInvalid || saveValue == empty) {
                            saveValue = new app.terminal.ValueUpdater(saveDialogVisible, session, availabilityPolicy, options, saving, language, scope, context);
                            composer.updateRememberedValue(saveValue);
                        }
                        renderPreview(loadedContent, path, language, viewerModifier, currentFind, (kotlin.jvm.functions.Function0) saveValue, composer, 3072, 0);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
                boolean previewLoading = session.getBusyChannels().contains("files.preview");
                androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                if (previewLoading) {
                    composer.startReplaceGroup(-2146058738);
                    androidx.compose.ui.Modifier overlayModifier = boxScope.align(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), androidx.compose.ui.Alignment.Companion.getTopCenter());
                    androidx.compose.ui.layout.MeasurePolicy overlayPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalTop, startAlign, composer, 0);
                    int overlayHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap overlayLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier overlayMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, overlayModifier);
                    kotlin.jvm.functions.Function0 overlayFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(overlayFactory);
                    } else {
                        composer.useNode();
                    }
                    app.compose.ComposeInterop.updaterSet(overlayPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    app.compose.ComposeInterop.updaterSet(overlayLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    kotlin.jvm.functions.Function2 overlaySetHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), overlayHash)) {
                        support.ObjectSupport.setCompositeKeyHash(overlayHash, composer, overlayHash, overlaySetHash);
                    }
                    app.compose.ComposeInterop.updaterSet(overlayMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                    app.compose.ComposeInterop.wsLinearProgress(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), app.compose.ComposeInterop.color(4294937149L), app.compose.ComposeInterop.color(872385085L), 0, 0.0F, composer, 0);
                    String loadingText = FileDisplay.loadingText(language);
                    androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                    app.compose.ComposeInterop.wsText(loadingText, app.compose.ComposeInterop.padding(new HorizontalAlignElement(centerHorizontally), mediumPadding), app.compose.ComposeInterop.wsOnSurfaceVariant(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium(), 131064, composer, 0, 0);
                    composer.endNode();
                } else {
                    composer.startReplaceGroup(2101605782);
                }
                composer.endReplaceGroup();
                if (isMarkdown && text != null && !withinLimit && !session.getBusyChannels().contains("files.preview")) {
                    composer.startReplaceGroup(-2145283366);
                    app.compose.ComposeInterop.wsText(FileDisplay.tooLargeText(language), app.compose.ComposeInterop.padding(boxScope.align(modifier, androidx.compose.ui.Alignment.Companion.getBottomCenter()), smallPadding), app.compose.ComposeInterop.wsOnSurfaceVariant(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelSmall(), 131064, composer, 0, 0);
                } else {
                    composer.startReplaceGroup(2101605782);
                }
                composer.endReplaceGroup();
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            }
            composer.endNode();
            if (readBooleanFlag(saveDialogVisible)) {
                composer.startReplaceGroup(-1278446556);
                String dialogTitle = language.pick("Save this image?", "\u4fdd\u5b58\u8fd9\u5f20\u56fe\u7247\uff1f");
                String dialogMessage = language.pick("Save the original image to this device?",
                        "\u662f\u5426\u5c06\u539f\u59cb\u56fe\u7247\u4fdd\u5b58\u5230\u6b64\u8bbe\u5907\uff1f");
                String confirmLabel = language.pick("Save", "\u4fdd\u5b58");
                String cancelLabel = language.pick("Cancel", "\u53d6\u6d88");
                boolean policyChanged = policyFlags == 256;
                boolean confirmInvalid = composer.changedInstance(session) | policyChanged | optionsFlags == 32 | composer.changed(language.ordinal()) | composer.changedInstance(scope) | composer.changedInstance(context);
                Object confirmValue = composer.rememberedValue();
                if (confirmInvalid || confirmValue == empty) {
                    confirmValue = new SaveImageAction(saveDialogVisible, availabilityPolicy, session, options, saving, language, scope, context);
                    composer.updateRememberedValue(confirmValue);
                }
                kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) confirmValue;
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new app.terminal.ValueUpdater(saveDialogVisible, 20);
                    composer.updateRememberedValue(dismissValue);
                }
                app.terminal.DialogComposables.ConfirmDialog(dialogTitle, dialogMessage, confirmLabel, onConfirm, (kotlin.jvm.functions.Function0) dismissValue, cancelLabel, false, composer, 1597440, 0);
            } else {
                composer.startReplaceGroup(-1327026470);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ComposableRestarter(session, options, availabilityPolicy, onClose, changed, 0));
        }
    }

  public static final boolean readBooleanState(androidx.compose.runtime.MutableState flagState) {
    return ((Boolean) flagState.getValue()).booleanValue();
  }

  public static final boolean readBooleanFlag(androidx.compose.runtime.MutableState flagState) {
    return ((Boolean) flagState.getValue()).booleanValue();
  }

  public static final void searchFiles(WorkspaceAvailabilityPolicy workspaceAvailabilityPolicy, app.relay.RelaySessionViewModel effects, SessionState sessionState, androidx.compose.runtime.MutableState flagState, androidx.compose.runtime.MutableState flagState2, androidx.compose.runtime.MutableState flagState3, androidx.compose.runtime.MutableState flagState4) {
    String query = kotlin.text.StringsKt.trim((CharSequence) (String) flagState.getValue()).toString();
    if (workspaceAvailabilityPolicy.transportConnected) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "query");
      if (kotlin.text.StringsKt.isBlank(query)) {
        return;
      }
      sendToolRequest(effects, sessionState, new WorkspaceOperation("search_files", new MapValue(kotlin.collections.CollectionsKt.listOf(new Pair("query", new StringValue(query)), new Pair("limit", new UIntValue(Math.min(100L, 100L)))))), null, null, "files.search", new SearchResultsContent(flagState2, flagState3, flagState4), 24);
    }
  }

  public static final void loadDirectory(WorkspaceAvailabilityPolicy workspaceAvailabilityPolicy, SessionState sessionState, app.relay.RelaySessionViewModel effects, String requestedPath, boolean paging) {
    if (workspaceAvailabilityPolicy.transportConnected) {
      if (paging) {
        // A further page is only requested for the path already shown and while no listing is in flight
        String currentPath = sessionState.currentPath();
        boolean contains = sessionState.getBusyChannels().contains("files.directory.navigation");
        boolean contains2 = sessionState.getBusyChannels().contains("files.directory.page");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestedPath, "requestedPath");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentPath, "currentPath");
        if (!requestedPath.equals(currentPath) || contains || contains2) {
          return;
        }
      }
      if (!paging) {
        sessionState.cancelRequest("files.directory.page");
      }
      short offset = 0;
      if (paging) {
        UShort currentPage = (UShort) sessionState.directoryNextOffset.getValue();
        if (currentPage != null) {
          offset = (short) app.compose.ComposeInterop.wsUShortValue(currentPage);
        }
      }
      String featureKey = paging ? "files.directory.page" : "files.directory.navigation";
      sendToolRequest(effects, sessionState, new WorkspaceOperation("list_directory", new MapValue(kotlin.collections.CollectionsKt.listOf(new Pair("path", new StringValue(requestedPath)), new Pair("offset", new UIntValue(offset & 0xFFFFL)), new Pair("limit", new UIntValue(Long.valueOf(100L).longValue()))))), null, null, featureKey, new DirectoryListingLoader(paging, requestedPath, sessionState), 24);
    }
  }

  public static final void drawPathLabel(final String label, final boolean enabled, final kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, final int changed) {
    composer.startRestartGroup(1060612108);
    int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(enabled) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
    if (((dirty & 147) != 146 || !composer.getSkipping())) {
      androidx.compose.foundation.shape.RoundedCornerShape roundedCornerShape = app.compose.ComposeInterop.roundedCorner(6.0f);
      final androidx.compose.ui.Modifier modifier = app.compose.ComposeInterop.padding(androidx.compose.ui.draw.AlphaKt.alpha(app.compose.ComposeInterop.wsClickable(app.compose.ComposeInterop.border(app.compose.ComposeInterop.height(androidx.compose.ui.Modifier.Companion, 24.0f), 1.0f, app.compose.ComposeInterop.colorCopy(0.24f, app.compose.ComposeInterop.wsOnSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())))), roundedCornerShape), enabled, onClick), !enabled ? 0.42f : 1.0f), 7, 0.0f);
      androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
      int compositeKeyHash = composer.getCompoundKeyHash();
      androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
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
      kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
      if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
        support.ObjectSupport.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
      }
      app.compose.ComposeInterop.updaterSet(materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
      app.compose.ComposeInterop.wsText(label, null, 0L, 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 1, 0, ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelSmall(), 114686, composer, 0, 0);
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
    if (scopeUpdate != null) {
      scopeUpdate.updateScope(new SettingsRowLambda(label, enabled, onClick, changed, 3));
    }
  }

    public static final void gitCommit(androidx.compose.runtime.MutableState messageState, androidx.compose.ui.focus.FocusManager actions, androidx.compose.ui.platform.SoftwareKeyboardController form,
            androidx.compose.runtime.MutableState selectionState, SessionState session, app.relay.RelaySessionViewModel options, Language language,
            androidx.compose.runtime.MutableState listState, androidx.compose.runtime.MutableState pushState, boolean pushAfter) {
        Pair[] fields = new Pair[3];
        String value = (String) messageState.getValue();
        StringValue stringValue = new StringValue(value);
        fields[0] = new Pair("message", stringValue);
        BoolValue boolValue = new BoolValue(false);
        fields[1] = new Pair("amend", boolValue);
        BoolValue boolValue1 = new BoolValue(pushAfter);
        fields[2] = new Pair("push_after", boolValue1);
        List list = CollectionsKt.listOf(fields);
        MapValue mapValue = new MapValue(list);
        sendRequest(options, session, actions, form, language, listState, selectionState,
                new WorkspaceOperation("git_commit", mapValue), UUID.randomUUID().toString(),
                new GitCommitCallback(form, actions, options, language, messageState, selectionState, listState, pushState, session));
    }

    public static final void sendRequest(app.relay.RelaySessionViewModel options, SessionState session, androidx.compose.ui.focus.FocusManager actions,
            androidx.compose.ui.platform.SoftwareKeyboardController form, Language language, androidx.compose.runtime.MutableState stateA, androidx.compose.runtime.MutableState stateB, WorkspaceOperation operation,
            String requestId, kotlin.jvm.functions.Function1 callback) {
        sendToolRequest(options, session, operation, requestId, new ShellRequestHandler(actions, form, session, operation, language, stateA, stateB), null, new TaskDispatcher(4, callback, session), 32);
    }

    public static final void gitHistory(SessionState session, app.relay.RelaySessionViewModel options, androidx.compose.ui.focus.FocusManager actions,
            androidx.compose.ui.platform.SoftwareKeyboardController form, Language language, androidx.compose.runtime.MutableState stateA, androidx.compose.runtime.MutableState stateB, boolean loadMore) {
        StringValue queryValue = new StringValue("");
        Pair query = new Pair("query", queryValue);
        StringValue authorValue = new StringValue("");
        Pair author = new Pair("author", authorValue);
        StringValue referenceValue = new StringValue("");
        Pair reference = new Pair("reference", referenceValue);
        Object cursor = NullValue.INSTANCE;
        if (loadMore) {
            String value = (String) session.historyCursor.getValue();
            if (value != null) {
                cursor = new StringValue(value);
            }
        }
        Pair[] fields = new Pair[5];
        fields[0] = query;
        fields[1] = author;
        fields[2] = reference;
        fields[3] = new Pair("cursor", cursor);
        UIntValue limitValue = new UIntValue(20L);
        fields[4] = new Pair("limit", limitValue);
        MapValue mapValue = new MapValue(CollectionsKt.listOf(fields));
        sendRequest(options, session, actions, form, language, stateA, stateB,
                new WorkspaceOperation("git_history", mapValue), null, new GitHistoryLoader(session, loadMore));
    }

    // Marks the path as pending and sends the operation only if it was not pending yet.
    public static final void trackPendingPath(WorkspaceAvailabilityPolicy policy, app.relay.RelaySessionViewModel options, androidx.compose.runtime.MutableState pendingPathsState,
            SessionState session, Language language, String operation, String path) {
        if (policy.transportConnected) {
            Set value = (Set) pendingPathsState.getValue();
            if (!value.contains(path)) {
                Set value1 = (Set) pendingPathsState.getValue();
                int capacity = MapsKt.mapCapacity(value1.size() + 1);
                AbstractCollection collection = new LinkedHashSet<>(capacity);
                collection.addAll((Collection) value1);
                collection.add(path);
                pendingPathsState.setValue(collection);
                Pair[] fields = new Pair[1];
                List list = CollectionsKt.listOf(new StringValue(path));
                ArrayValue pathsValue = new ArrayValue(list);
                fields[0] = new Pair("paths", pathsValue);
                List list1 = CollectionsKt.listOf(fields);
                MapValue mapValue = new MapValue(list1);
                WorkspaceOperation operationValue = new WorkspaceOperation(operation, mapValue);
                String requestId = UUID.randomUUID().toString();
                MultiActionSuspend callback = new MultiActionSuspend(path, options, session, operation, pendingPathsState, language);
                ((RelaySessionViewModel) options).openWorkspace(operationValue, requestId, callback);
            }
        }
    }
}
