package app.workspace;

import app.compose.ComposeRuntime;
import app.compose.Composer;
import app.compose.ComposerCompanion;
import app.compose.ComposerEmpty;
import app.compose.CompositionLocalMap;
import app.compose.ProvidedLocal;
import app.compose.ScopeUpdate;
import app.config.TaskDispatcher;
import app.content.FaviconState;
import app.layout.Arrangements;
import app.layout.ColumnLayouts;
import app.layout.ColumnPolicy;
import app.layout.LayoutModifiers;
import app.node.NodeConstructor;
import app.node.NodeSetter;
import app.node.NodeUpdates;
import app.node.UiNode;
import app.node.UiNodeCompanion;
import app.platform.CompositionLocals;
import app.relay2.Language;
import app.scan.ButtonContent;
import app.scan.ComposableLambdas;
import app.selection.SelectionContainers;
import app.state.TextColorSpec;
import app.ui.BoxConstraintsState;
import app.ui.ColorDefaults;
import app.ui.ColorKt;
import app.ui.DpMath;
import app.ui.IconStyleKt;
import app.ui.compose.AnnotatedText;
import app.ui.compose.TextStyleSpec;
import app.ui.theme.ColorScheme;
import app.ui.theme.LocalColorScheme;
import app.ui.theme.LocalTypography;
import app.ui.theme.MessageSlot;
import app.ui.theme.Text;
import app.ui.theme.Typography;
import app.unit.ScreenDensity;
import app.update.AlignmentSpec;
import app.update.Alignments;
import app.update.Modifier;
import app.update.ModifierCompanion;
import app.update.ModifierKt;
import app.update.RelayUpdateSuspendLambda;
import util.AppUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.util.Size2;
import app.util.SizeUtils;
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
import app.ui.x1_2;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import core.TerminalConfig;
import core.TerminalSnapshot;
import h2.o2_2;
import h2.u1_2;
import java.util.UUID;
import app.workspace2.SessionState;
import model.ShellKey;
import model.ShellKeys;
import app.workspace2.WorkspaceAvailabilityPolicy;
import r0.a4_2;
import r0.m2_2;
import r0.o3_2;
import r0.z3_2;
import app.relay.ItemOptions;
import app.relay.UiState;
import ui.KeyboardDismissAction;
import ui.LocalizedIconContent;
import ui.PlaceholderContent;
import ui.StateFlagAction;
import ui.TerminalColors;
import app.terminal.TerminalView;
import v0.p2_2;
import actions.LaunchSaveAction;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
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
import protocol.ChannelSubscription;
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
import util.DiffParser;
import app.workspace2.WorkspaceGitCommitDetail;
import app.box.BoxKt;
import app.check.Checks;
import app.input.PointerInputKt;
import app.layout.Arrangement;
import app.layout.ColumnKt;
import app.layout.ColumnMeasurePolicy;
import app.layout.RowKt;
import app.layout.RowMeasurePolicy;
import app.layout.SpacerKt;
import app.node.ComposeLayoutKt;
import app.node.ComposeUpdater;
import app.node.NodeFactory;
import app.runtime.ComposerKt;
import app.runtime.EmptySlot;
import app.runtime.ProvidableLocal;
import app.scan.ComposableLambdaKt;
import app.state.TextColorValue;
import support.ObjectSupport;
import app.terminal.ToolbarActions;
import app.text.Strings;
import app.theme.HorizontalDivider;
import app.theme.LocalTextStyle;
import app.theme.TypographyValues;
import app.ui.ContentLambda2;
import app.ui.ReadyAction;
import app.ui.compose.TextAppearance;
import app.unit.Density;
import app.update.Alignment;
import app.workspace2.JsonNodeKind;
import app.workspace2.WorkspaceJsonNode;
import app.ui.ClickLambda;
import app.workspace2.CodeBlock;
import app.workspace2.HeadingBlock;
import app.workspace2.ImagePlaceholderBlock;
import app.workspace2.MarkdownBlock;
import app.workspace2.NodeContent;
import app.workspace2.OrderedItem;
import app.workspace2.Paragraph;
import app.workspace2.Quote;
import app.workspace2.RecordContent;
import app.workspace2.SelectableContent;
import app.workspace2.SelectableTextContent;
import app.workspace2.Table;
import app.workspace2.Task;
import app.workspace2.ThematicBreak;
import app.workspace2.UnorderedItem;
import app.workspace2.WebContent;
import app.workspace2.WorkspaceContent;
import app.workspace2.WorkspaceMarkdownSpan;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import app.components.FieldPlaceholder;
import app.components.StateActions;
import app.components.TableLoader;
import app.files.FileKinds;
import app.search.SearchResult;
import app.workspace2.FileContent;
import app.workspace2.FileDisplay;
import app.workspace2.LoadResult;
import app.workspace2.MarkdownDocument;
import app.workspace2.TableData;
import app.workspace2.TableFormat;
import kotlin.Pair;
import kotlin.UShort;
import app.search.SearchResultsContent;
import app.terminal.SettingsRowLambda;
import app.form.FormState;
import app.terminal.MultiActionSuspend;
import app.workspace2.ArrayValue;
import app.actions.ActionsHandler;
import app.callback.Callback;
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
    public static final ButtonContent BranchesPanelContent;
    public static final d1.f buttonContent;
    public static final d1.f cachedContent;
    public static final d1.f extraCachedContent;
    public static final d1.f startShellButtonContent;
    public static final d1.f contentLambda;
    public static final d1.f secondContentLambda;
    public static final d1.f thirdContentLambda;
    public static final d1.f ChangesPanelContent;
    public static final d1.f HistoryPanelContent;
    public static final d1.f DiscardDialogContent;
    public static final d1.f primaryContent;
    public static final d1.f secondaryContent;
    public static final d1.f previousMatchIcon;
    public static final d1.f nextMatchIcon;
    public static final d1.f auxiliaryContent;
    public static final d1.f trailingContent;
    public static final d1.f composableContent;

    /**
     * Composable function to render tagged workspace preview containers (text, image, database, archive, etc).
     */
    public static final void renderPreview(final WorkspaceTaggedValue workspaceTaggedValue, final String str, final Language language, final Modifier modifier, WorkspaceTextFindState workspaceTextFindState, final Function0 function0, Composer composer, final int i, final int i2) {
        // The caller's change flags are in i, with three bits per parameter; the slot for
        // parameter n starts at bit 1 + 3n. In each slot the low bit means unchanged and the next
        // bit means changed. Omitted arguments are marked in i2: 8 for the modifier and 16 for the
        // find state. i3 collects the resolved flags in the same layout.
        int i3;
        Modifier modifier2;
        WorkspaceTextFindState workspaceTextFindState2;
        composer.startRestartGroup(-636101412);
        if ((i & 6) == 0) {
            // Bit 8 in the first slot chooses which of the two change checks is applied to the
            // tagged value.
            i3 = (((i & 8) == 0 ? composer.changed(workspaceTaggedValue) : composer.changedInstance(workspaceTaggedValue)) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composer.changed(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            // The language is compared by its ordinal.
            i3 |= composer.changed(language.ordinal()) ? 256 : 128;
        }
        int modifierDefault = i2 & 8;
        if (modifierDefault != 0) {
            // An omitted modifier sets both bits of its slot and is never compared.
            i3 |= 3072;
            modifier2 = modifier;
        } else if ((i & 3072) == 0) {
            modifier2 = modifier;
            i3 |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        if ((i & 24576) == 0) {
            int findStateFlag;
            // An omitted find state is recorded as unchanged without a check, because the default
            // built below replaces it.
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
        if ((196608 & i) == 0) {
            i3 |= composer.changedInstance(function0) ? 131072 : 65536;
        }
        ScopeUpdate endRestartGroup;
        ActionInvoker actionInvoker;
        body: {
            // The mask 74899 picks the "unchanged" bit of each of the six parameter slots plus bit
            // 0. It equals 74898 only when all six slots read unchanged and bit 0 is clear, and
            // only then is the second argument false. A new parameter needs its slot bit added to
            // both constants.
            if (composer.shouldExecute(i3 & 1, (74899 & i3) != 74898)) {
                composer.startDefaults();
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                // On a restart with valid defaults, the defaults group is skipped and the values
                // already held are kept. Otherwise omitted arguments get their defaults here.
                if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd();
                    if ((i2 & 16) != 0) {
                        // 57344 covers bits 13 to 15, the find state slot. Clearing it drops
                        // change flags that no longer hold once the default replaces the argument.
                        i3 &= -57345;
                    }
                } else {
                    if (modifierDefault != 0) {
                        modifier2 = modifierCompanion;
                    }
                    if ((i2 & 16) != 0) {
                        workspaceTextFindState2 = AppUtils.findMatches("", "");
                        i3 &= -57345;
                    }
                }
                composer.endDefaults();
                JsonValue jsonValue = workspaceTaggedValue.value;
                JsonValue jsonValue2 = workspaceTaggedValue.value;
                String str3 = workspaceTaggedValue.kind;
                // The payload's "kind" string picks the branch. A payload that is not a map, or
                // has a missing or non-string kind, yields an empty kind. That kind matches no
                // branch and ends in the "Preview unavailable" message.
                MapValue mapValue = jsonValue instanceof MapValue ? (MapValue) jsonValue : null;
                JsonValue kindField = mapValue != null ? mapValue.findField("kind") : null;
                StringValue stringValue = kindField instanceof StringValue ? (StringValue) kindField : null;
                String str4 = stringValue != null ? stringValue.value : null;
                String str5 = str4 == null ? "" : str4;
                ComposerEmpty empty = ComposerCompanion.empty;
                if (str5.equals("text")) {
                    composer.startReplaceableGroup(-700817702);
                    JsonValue contentField = mapValue != null ? mapValue.findField("content") : null;
                    StringValue stringValue2 = contentField instanceof StringValue ? (StringValue) contentField : null;
                    String str6 = stringValue2 != null ? stringValue2.value : null;
                    String str7 = str6 == null ? "" : str6;
                    // The producer is keyed on the path argument and on the identity hash of the
                    // content string. A new but equal string therefore restarts it, while the same
                    // instance does not.
                    Integer valueOf = Integer.valueOf(System.identityHashCode(str7));
                    boolean changed = composer.changed(str7);
                    // 112 selects the path slot, where 32 means the caller reported the path as
                    // changed. That also forces a new producer lambda.
                    int i7 = i3 & 112;
                    boolean changed2 = changed | (i7 == 32);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed2 || rememberedValue == empty) {
                        rememberedValue = new RelayUpdateSuspendLambda(str7, str, null, 9);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The state starts as null, so the "Preparing preview…" placeholder shows
                    // until the producer delivers a preview.
                    SourcePreview sourcePreview = (SourcePreview) ComposeRuntime.produceState(null, str, valueOf, (Function2) rememberedValue, composer, i7 | 6).getValue();
                    if (sourcePreview == null) {
                        composer.startReplaceableGroup(-700600237);
                        AlignmentSpec alignment = Alignments.TopStart;
                        ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, alignment, composer, 48);
                        int i8 = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                        Modifier materializeModifier = ModifierKt.materializeModifier(modifier2, composer);
                        UiNode.Companion.getClass();
                        NodeConstructor constructor = UiNodeCompanion.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeRuntime.set(columnPolicy, UiNodeCompanion.SetMeasurePolicy, composer);
                        ComposeRuntime.set(currentCompositionLocalMap, UiNodeCompanion.SetResolvedCompositionLocals, composer);
                        NodeSetter setCompositeKeyHash = UiNodeCompanion.SetCompositeKeyHash;
                        // The key hash is written only on insertion or when the stored value
                        // differs from the current hash.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), i8)) {
                            NodeUpdates.updateKeyHash(i8, composer, i8, setCompositeKeyHash);
                        }
                        ComposeRuntime.set(materializeModifier, UiNodeCompanion.SetModifier, composer);
                        MessageSlot.show(androidx.compose.foundation.layout.d_2.a, ColorKt.colorLong(4294937149L), ColorKt.colorInt(872385085), 0, 0.0f, composer, 438);
                        Text.draw(language.localize("Preparing preview\u2026", "正在处理预览…"), androidx.compose.foundation.layout.c_2.g(modifierCompanion, 12), ((ColorScheme) composer.consume(LocalColorScheme.key)).textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(LocalTypography.key)).bodyMedium, composer, 48, 0, 131064);
                        // This closes the node, then the two replaceable groups this branch
                        // opened, and then the restart group. The counts must match the starts
                        // above.
                        composer.endGroup(true);
                        composer.endGroup(false);
                        composer.endGroup(false);
                        endRestartGroup = composer.endRestartGroup();
                        if (endRestartGroup != null) {
                            actionInvoker = new ActionInvoker(workspaceTaggedValue, str, language, modifier2, workspaceTextFindState2, function0, i, i2, 0);
                            break body;
                        }
                        return;
                    }
                    PreviewRenderStrategy previewRenderStrategy = sourcePreview.renderStrategy;
                    // Each path that passes over a branch opens and closes an empty group with
                    // this same key. This keeps the group sequence the same shape whichever kind
                    // is shown, so the start and end must stay paired.
                    composer.startReplaceableGroup(-752201690);
                    composer.endGroup(false);
                    BoxConstraintsState boxConstraintsState = DpMath.rememberBoxConstraintsState(composer);
                    ProvidedLocal providedLocal = LocalColorScheme.key;
                    long j5 = ColorDefaults.withAlpha(0.6f, ((ColorScheme) composer.consume(providedLocal)).textColor);
                    long j6 = ((ColorScheme) composer.consume(providedLocal)).onSurfaceVariant;
                    long j7 = ((ColorScheme) composer.consume(providedLocal)).surface;
                    long j8 = ((ColorScheme) composer.consume(providedLocal)).textColor;
                    long j9 = ColorDefaults.fallback;
                    long withAlpha = ColorDefaults.withAlpha(0.34f, j9);
                    long withAlpha2 = ColorDefaults.withAlpha(0.72f, j9);
                    // A null or out of range selected index gives no current match.
                    Number num = workspaceTextFindState2.selectedIndex;
                    WorkspaceTextMatch workspaceTextMatch = num != null ? (WorkspaceTextMatch) CollectionsKt.getOrNull(workspaceTextFindState2.matches, num.intValue()) : null;
                    ColumnPolicy columnPolicy2 = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.Center, composer, 0);
                    int i9 = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
                    Modifier materializeModifier2 = ModifierKt.materializeModifier(modifier2, composer);
                    UiNode.Companion.getClass();
                    NodeConstructor constructor2 = UiNodeCompanion.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor2);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.set(columnPolicy2, UiNodeCompanion.SetMeasurePolicy, composer);
                    ComposeRuntime.set(currentCompositionLocalMap2, UiNodeCompanion.SetResolvedCompositionLocals, composer);
                    NodeSetter setCompositeKeyHash2 = UiNodeCompanion.SetCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), i9)) {
                        NodeUpdates.updateKeyHash(i9, composer, i9, setCompositeKeyHash2);
                    }
                    ComposeRuntime.set(materializeModifier2, UiNodeCompanion.SetModifier, composer);
                    if (previewRenderStrategy == PreviewRenderStrategy.SINGLE_DOCUMENT) {
                        composer.startReplaceableGroup(-1721754590);
                        BoxConstraintsState innerBoxConstraintsState = DpMath.rememberBoxConstraintsState(composer);
                        float density = ((ScreenDensity) composer.consume(CompositionLocals.densityLocal)).density();
                        // The effect block is rebuilt when the match, either constraint state or
                        // the density changes, but the effect itself is keyed only on the current
                        // match.
                        boolean changedInstance = composer.changed(workspaceTextMatch) | composer.changed(innerBoxConstraintsState) | composer.changed(density) | composer.changed(boxConstraintsState);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changedInstance || rememberedValue2 == empty) {
                            rememberedValue2 = new LaunchedSizeEffect(workspaceTextMatch, innerBoxConstraintsState, density, boxConstraintsState, null);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        ComposeRuntime.launchedEffect(workspaceTextMatch, (Function2) rememberedValue2, composer);
                        // The annotated text is rebuilt when the preview, any of the four theme
                        // colors or the find state changes. The two highlight colors are derived
                        // from a fixed fallback color, so they are not tracked.
                        boolean changedInstance2 = composer.changed(sourcePreview) | composer.changed(j5) | composer.changed(j6) | composer.changed(j7) | composer.changed(j8) | composer.changed(workspaceTextFindState2);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changedInstance2 || rememberedValue3 == empty) {
                            rememberedValue3 = buildDiffText(sourcePreview.lines, sourcePreview.lineNumberWidth, j5, j6, j7, j8, workspaceTextFindState2, withAlpha, withAlpha2);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        AnnotatedText annotatedText = (AnnotatedText) rememberedValue3;
                        SelectionContainers.container(LayoutModifiers.fill(androidx.compose.foundation.layout.d_2.a), ComposableLambdas.remember(1216045357, new FaviconState(boxConstraintsState, innerBoxConstraintsState, annotatedText, 9), composer), composer, 48, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-1720108862);
                        // The chunk list depends only on the preview, which also carries the
                        // strategy, so a changed preview is its only trigger.
                        boolean changedInstance3 = composer.changed(sourcePreview);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (changedInstance3 || rememberedValue4 == empty) {
                            ArrayList arrayList = sourcePreview.renderLines;
                            // Ordinal 0 keeps all render lines as one chunk, ordinal 1 splits
                            // them, and any other ordinal throws.
                            int ordinal = previewRenderStrategy.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                // Split the render lines into chunks of 128
                                IconStyleKt.reserveSize(128, 128);
                                // For example, 300 lines give 300 / 128 = 2 full chunks plus one
                                // of 44, so the capacity is 3. 256 lines give exactly 2 with no
                                // remainder chunk. An empty list gives no chunks because the loop
                                // never runs.
                                int size = arrayList.size();
                                int i10 = size / 128;
                                int i11 = size % 128 == 0 ? 0 : 1;
                                ArrayList arrayList2 = new ArrayList(i10 + i11);
                                // The i12 >= 0 check ends the loop if adding 128 overflows int.
                                for (int i12 = 0; i12 >= 0 && i12 < size; i12 += 128) {
                                    int i13 = size - i12;
                                    if (128 <= i13) {
                                        i13 = 128;
                                    }
                                    ArrayList arrayList3 = new ArrayList(i13);
                                    for (int i14 = 0; i14 < i13; i14++) {
                                        arrayList3.add(arrayList.get(i14 + i12));
                                    }
                                    arrayList2.add(arrayList3);
                                }
                                rememberedValue4 = arrayList2;
                            } else {
                                rememberedValue4 = CollectionsKt.listOf(arrayList);
                            }
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        List list = (List) rememberedValue4;
                        Size2 rememberSize = SizeUtils.rememberSize(composer);
                        float density2 = ((ScreenDensity) composer.consume(CompositionLocals.densityLocal)).density();
                        boolean changedInstance4 = composer.changed(workspaceTextMatch) | composer.changed(rememberSize) | composer.changed(boxConstraintsState) | composer.changed(density2);
                        Object rememberedValue5 = composer.rememberedValue();
                        if (changedInstance4 || rememberedValue5 == empty) {
                            rememberedValue5 = new LaunchedSizeEffect(workspaceTextMatch, rememberSize, boxConstraintsState, density2, null);
                            composer.updateRememberedValue(rememberedValue5);
                        }
                        ComposeRuntime.launchedEffect(workspaceTextMatch, (Function2) rememberedValue5, composer);
                        SelectionContainers.container(LayoutModifiers.fill(androidx.compose.foundation.layout.d_2.a), ComposableLambdas.remember(-903641724, new ComposableContentBlock(sourcePreview, boxConstraintsState, rememberSize, list, j5, j6, j7, j8, workspaceTextFindState2, withAlpha, withAlpha2), composer), composer, 48, 0);
                        composer.endGroup(false);
                    }
                    composer.startReplaceableGroup(-1717489052);
                    // The separator follows both rendering paths inside the same column.
                    Separator(boxConstraintsState, composer, 0);
                    composer.endGroup(false);
                    composer.endGroup(true);
                    composer.endGroup(false);
                    endRestartGroup = composer.endRestartGroup();
                    if (endRestartGroup != null) {
                        actionInvoker = new ActionInvoker(workspaceTaggedValue, str, language, modifier2, workspaceTextFindState2, function0, i, i2, 1);
                        break body;
                    }
                    return;
                }
                composer.startReplaceableGroup(-752201690);
                composer.endGroup(false);
                if (str5.equals("image")) {
                    composer.startReplaceableGroup(-694715910);
                    // Shifting by 9 moves the callback's slot (bits 16 to 18) into imagePreview's
                    // third parameter slot (mask 896). A changed callback, 131072, becomes 256.
                    imagePreview(AppUtils.getBytesValue(workspaceTaggedValue), androidx.compose.foundation.layout.c_2.g(modifier2, 10), function0, composer, (i3 >> 9) & 896);
                    composer.endGroup(false);
                    endRestartGroup = composer.endRestartGroup();
                    if (endRestartGroup != null) {
                        actionInvoker = new ActionInvoker(workspaceTaggedValue, str, language, modifier2, workspaceTextFindState2, function0, i, i2, 2);
                        break body;
                    }
                    return;
                }
                composer.startReplaceableGroup(-752201690);
                composer.endGroup(false);
                boolean isDatabase = str5.equals("database");
                EmptyList emptyLists = EmptyList.INSTANCE;
                if (isDatabase) {
                    composer.startReplaceableGroup(-694413567);
                    // The database branch requires the outer tag "file", a map payload and an
                    // inner kind of "database". Anything else throws during composition instead of
                    // falling back to the unavailable message.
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
                    List listField = AppUtils.getListField("objects", mapValue2);
                    if (listField == null) {
                        listField = emptyLists;
                    }
                    // At most 50 objects are parsed; the columns of each object are not capped.
                    Iterable take = CollectionsKt.take(listField, 50);
                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(take, 10));
                    for (Object item : take) {
                        MapValue mapValue3 = item instanceof MapValue ? (MapValue) item : null;
                        // Each listed object must be a map with a name and a kind, or parsing
                        // throws. table_name may be null.
                        if (mapValue3 == null) {
                            throw new IllegalStateException("Invalid database object");
                        }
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
                            // Missing column fields default to an empty declared type, nullable
                            // true and primary key false.
                            String stringField5 = AppUtils.getStringField("declared_type", mapValue4);
                            String str8 = stringField5 == null ? "" : stringField5;
                            Boolean booleanField = AppUtils.getBooleanField("nullable", mapValue4);
                            boolean booleanValue = booleanField != null ? booleanField.booleanValue() : true;
                            Boolean booleanField2 = AppUtils.getBooleanField("primary_key", mapValue4);
                            arrayList5.add(new DatabaseColumn(stringField4, str8, booleanValue, booleanField2 != null ? booleanField2.booleanValue() : false));
                        }
                        arrayList4.add(new DatabaseObject(stringField, stringField2, stringField3, arrayList5));
                    }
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
                    // hasMore is true when the payload says so or when more than 50 objects were
                    // listed. With 73 objects and no flag, 50 are shown and hasMore is true.
                    boolean hasMore = Intrinsics.areEqual(AppUtils.getBooleanField("has_more", mapValue2), Boolean.TRUE) || listField.size() > 50;
                    DatabasePreview databasePreview = new DatabasePreview(stringField6, stringField7, j11, arrayList4, hasMore);
                    SelectionContainers.container(null, ComposableLambdas.remember(1416468070, new FaviconState(modifier2, databasePreview, language, 10), composer), composer, 48, 1);
                    composer.endGroup(false);
                    endRestartGroup = composer.endRestartGroup();
                    if (endRestartGroup != null) {
                        actionInvoker = new ActionInvoker(workspaceTaggedValue, str, language, modifier2, workspaceTextFindState2, function0, i, i2, 3);
                        break body;
                    }
                    return;
                }
                composer.startReplaceableGroup(-752201690);
                composer.endGroup(false);
                if (str5.equals("archive")) {
                    composer.startReplaceableGroup(-691889206);
                    // The archive branch has the same rules as the database one: outer tag "file",
                    // a map payload and an inner kind of "archive", or it throws.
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
                    // At most 50 entries are parsed. Each needs a path, a directory flag and a
                    // size, while the modified time may be absent. As with databases, more than 50
                    // entries or a true has_more sets hasMore2.
                    Iterable take2 = CollectionsKt.take(listField3, 50);
                    ArrayList arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(take2, 10));
                    for (Object entry : take2) {
                        MapValue mapValue6 = entry instanceof MapValue ? (MapValue) entry : null;
                        if (mapValue6 == null) {
                            throw new IllegalStateException("Invalid archive entry");
                        }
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
                        arrayList6.add(new WorkspaceArchiveEntry(stringField9, booleanValue2, j12, modifiedField));
                    }
                    String stringField10 = AppUtils.getStringField("path", mapValue5);
                    if (stringField10 == null) {
                        throw new IllegalStateException("Missing archive path");
                    }
                    String stringField11 = AppUtils.getStringField("format", mapValue5);
                    if (stringField11 == null) {
                        throw new IllegalStateException("Missing archive format");
                    }
                    boolean hasMore2 = Intrinsics.areEqual(AppUtils.getBooleanField("has_more", mapValue5), Boolean.TRUE) || listField3.size() > 50;
                    WorkspaceArchivePreview workspaceArchivePreview = new WorkspaceArchivePreview(stringField10, stringField11, arrayList6, hasMore2);
                    // 896 selects the language slot, where 256 means the language changed. That
                    // also rebuilds the remembered list content.
                    boolean changedInstance5 = composer.changedInstance(workspaceArchivePreview) | ((i3 & 896) == 256);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (changedInstance5 || rememberedValue6 == empty) {
                        rememberedValue6 = new TaskDispatcher(2, workspaceArchivePreview, language);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    // Shifting by 9 moves the modifier slot (bits 10 to 12) into the low slot
                    // selected by 14. A changed modifier, 2048, becomes 4.
                    IconStyleKt.lazyColumn((i3 >> 9) & 14, 510, null, modifier2, (Function1) rememberedValue6, null, null, null, null, null, composer, false);
                    composer.endGroup(false);
                    endRestartGroup = composer.endRestartGroup();
                    if (endRestartGroup != null) {
                        actionInvoker = new ActionInvoker(workspaceTaggedValue, str, language, modifier2, workspaceTextFindState2, function0, i, i2, 4);
                        break body;
                    }
                    return;
                }
                composer.startReplaceableGroup(-752201690);
                composer.endGroup(false);
                boolean isBinary = str5.equals("binary");
                long j = 0L;
                String str2;
                if (isBinary) {
                    JsonValue pathField = mapValue != null ? mapValue.findField("path") : null;
                    StringValue stringValue3 = pathField instanceof StringValue ? (StringValue) pathField : null;
                    String str9;
                    // Without a string path in the payload, the path argument supplies the file
                    // name.
                    if (stringValue3 == null || (str9 = stringValue3.value) == null) {
                        str9 = str;
                    }
                    JsonValue sizeField = mapValue != null ? mapValue.findField("size") : null;
                    UIntValue uIntValue = sizeField instanceof UIntValue ? (UIntValue) sizeField : null;
                    // A missing size leaves 0, and 0 is what the message shows.
                    if (uIntValue != null) {
                        j = uIntValue.value;
                    }
                    // Locale.ROOT keeps the upper-casing independent of the device locale, so
                    // "report.bin" gives "BIN". A name that yields no extension falls back to the
                    // localized "Binary" label.
                    String extension = StringsKt.substringAfterLast(str9, '.', "").toUpperCase(Locale.ROOT);
                    if (extension.length() == 0) {
                        extension = language.localize("Binary", "二进制");
                    }
                    str2 = language.localize(extension + " files are not supported for preview (" + FilePreviews.formatFileSize(j) + ").", extension + " 文件类型暂不支持预览（" + FilePreviews.formatFileSize(j) + "）。");
                } else if (str5.equals("too_large")) {
                    // A missing size or limit reads as 0.
                    JsonValue sizeField2 = mapValue != null ? mapValue.findField("size") : null;
                    UIntValue uIntValue2 = sizeField2 instanceof UIntValue ? (UIntValue) sizeField2 : null;
                    long j13 = uIntValue2 != null ? uIntValue2.value : 0L;
                    JsonValue limitField = mapValue != null ? mapValue.findField("limit") : null;
                    UIntValue uIntValue3 = limitField instanceof UIntValue ? (UIntValue) limitField : null;
                    if (uIntValue3 != null) {
                        j = uIntValue3.value;
                    }
                    str2 = language.localize("File is too large to preview (" + FilePreviews.formatFileSize(j13) + "; limit " + FilePreviews.formatFileSize(j) + ").", "文件过大，无法预览（" + FilePreviews.formatFileSize(j13) + "，限制 " + FilePreviews.formatFileSize(j) + "）。");
                } else {
                    str2 = language.localize("Preview unavailable", "无法预览");
                }
                // Two scroll modifiers wrap the message before the padding. Each has its own
                // remembered state, and they differ only in the flag.
                Modifier g = androidx.compose.foundation.layout.c_2.g(DpMath.scroll(DpMath.scroll(modifier2, DpMath.rememberBoxConstraintsState(composer), false), DpMath.rememberBoxConstraintsState(composer), true), 10);
                TextStyleSpec textStyleSpec = ((Typography) composer.consume(LocalTypography.key)).bodyMedium;
                Text.draw(str2, g, 0L, 0L, null, TextColorSpec.DEFAULT, 0L, null, 0L, 0, false, 0, 0, textStyleSpec, composer, 0, 0, 130940);
            } else {
                // When nothing changed, the output already composed is kept.
                composer.skipToGroupEnd();
            }
            // The binary, too-large and unavailable messages share this exit with the skipped
            // path.
            endRestartGroup = composer.endRestartGroup();
            if (endRestartGroup == null) {
                return;
            }
            actionInvoker = new ActionInvoker(workspaceTaggedValue, str, language, modifier2, workspaceTextFindState2, function0, i, i2, 5);
        }
        // The restart block is built with the original flags and default mask, so defaults are
        // resolved the same way on each restart.
        endRestartGroup.block = actionInvoker;
    }

    /**
     * Bits of i record which arguments the caller already knows are unchanged. This call works out
     * the rest so the body can be skipped when nothing changed.
     */
    public static final void RefreshIndicator(t.n_2 refreshIndicator, RefreshState refreshState, Language language, v0.r_2 composer, int i) {
        int i2;
        composer.a0(974135817);
        // Work out which arguments changed so that recomposition can be skipped
        if ((i & 6) == 0) {
            i2 = (composer.f(refreshIndicator) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            // Bit 64 of i picks which of the two comparisons is used for refreshState.
            i2 |= ((i & 64) == 0 ? composer.f(refreshState) : composer.h(refreshState)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            // Language is compared by ordinal, so only a different enum constant counts as a
            // change.
            i2 |= composer.d(language.ordinal()) ? 256 : 128;
        }
        // 146 means all three arguments are unchanged, so the body is skipped.
        if (composer.R(i2 & 1, (i2 & 147) != 146)) {
            m.d0_2 d0_2VarF = m.d_2.f(m.d_2.n("workspace-refresh", composer, 0), 0.0f, 360.0f, m.d_2.m(m.d_2.p(800, 0, m.w_2.b, 2), 6), "workspace-refresh-rotation", composer, 29112, 0);
            // Content is visible for every state except LoadingRefreshState.
            boolean z2 = !(refreshState instanceof LoadingRefreshState);
            h1.q_2 modifierK = androidx.compose.foundation.layout.c_2.k(refreshIndicator.a(h1.n_2.a, h1.c_2.e), 0.0f, 7, 0.0f, 0.0f, 13);
            l.w_2 m7355a = l.r_2.a(m.d_2.p(120, 0, null, 6), 2);
            m.o1_2 o1_2VarP = m.d_2.p(160, 0, null, 6);
            long j = o1.n0.b;
            l.w_2 m7347a = m7355a.a(new l.w_2(new l.f0_2(null, null, new l.c0_2(j, o1_2VarP), null, 55)));
            m.x_2 x_2VarP = m.d_2.p(180, 0, null, 6);
            l.x_2 x_2VarA = new l.x_2(new l.f0_2(new l.y_2(x_2VarP), null, null, null, 62)).a(new l.x_2(new l.f0_2(null, null, new l.c0_2(j, m.d_2.p(180, 0, null, 6)), null, 55)));
            androidx.compose.animation.a_2.b(z2, modifierK, m7347a, x_2VarA, null, d1.l_2.d(-1332210975, new SheetContentLambda(refreshState, language, d0_2VarF, 2), composer), composer, 196608);
        } else {
            composer.U();
        }
        v0.p1_2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            // Stores the same arguments so this indicator can be redrawn on its own.
            endRestartGroup.d = new RefreshIndicatorUpdate(refreshIndicator, refreshState, language, i, 11);
        }
    }

    /**
     * Draws the shell panel, from top to bottom: a header with the shell tab or start button plus
     * actions, a status bar, the terminal area, the quick keys with the command field, and a
     * confirmation before closing. changed carries the caller's flags, and its bit 0 is kept in
     * dirty.
     */
    public static final void renderShellPanel(UiState uiState, SessionState sessionState, ItemOptions options,
            WorkspaceAvailabilityPolicy policy, kotlin.jvm.functions.Function0 onClose, v0.r_2 composer, int changed) {
        h1.h_2 contentAlignment = h1.c_2.d;
        h1.g_2 rowAlignment = h1.c_2.n;
        h1.h_2 centerAlignment = h1.c_2.h;
        composer.a0(-1535824861);
        // Each parameter gets a three-bit group: uiState at bits 1-2, sessionState at 4-5, options
        // at 7-8, policy at 10-11 and onClose at 13-14. The higher value of a pair (4, 32, 256,
        // 2048, 16384) is set when its check returns true, and the lower one (2, 16, 128, 1024,
        // 8192) when it returns false. Bit 0 comes from changed as passed in.
        int dirty = changed | (composer.h(uiState) ? 4 : 2) | (composer.h(sessionState) ? 32 : 16)
                | (composer.f(options) ? 256 : 128) | (composer.f(policy) ? 2048 : 1024)
                | (composer.h(onClose) ? 16384 : 8192);
        // Mask 0x2493 keeps bit 0 and the lower bit of every group. The result equals 9362
        // (2+16+128+1024+8192) only when bit 0 is clear and all five checks returned false, and
        // that is the one case that goes to the else branch at the bottom. A new parameter needs
        // its group added to both the mask and 9362.
        if (composer.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            Language language = sessionState.language;
            m1.i_2 focusManager = (m1.i_2) composer.j(u1_2.i);
            o2_2 keyboardController = (o2_2) composer.j(u1_2.p);
            // The typed text starts as "" and is stored only when the slot holds empty. Nothing
            // here checks sessionState, so a different session keeps the text already typed.
            Object inputSlot = composer.O();
            v0.s0_2 empty = v0.n_2.a;
            if (inputSlot == empty) {
                inputSlot = v0.b_2.s("");
                composer.j0(inputSlot);
            }
            v0.w0_2 inputText = (v0.w0_2) inputSlot;
            // The close-dialog flag starts false and, like the input text, is never replaced once
            // stored.
            Object closeDialogSlot = composer.O();
            if (closeDialogSlot == empty) {
                closeDialogSlot = v0.b_2.s(Boolean.FALSE);
                composer.j0(closeDialogSlot);
            }
            v0.w0_2 showCloseDialog = (v0.w0_2) closeDialogSlot;
            UUID sessionId = sessionState.id;
            Boolean shellSupported = policy.shellSupported;
            int policyChanged = dirty & 0x1c00;
            int optionsChanged = dirty & 0x380;
            // The effect object captures policy, options and sessionState, so it is rebuilt when
            // any of the three is flagged. Dropping a term here would leave it holding a stale
            // value.
            boolean effectInvalid = policyChanged == 2048 | optionsChanged == 256 | composer.h(sessionState);
            Object effectSlot = composer.O();
            if (effectInvalid || effectSlot == empty) {
                effectSlot = new ShellCapabilityEffect(policy, options, sessionState, null);
                composer.j0(effectSlot);
            }
            // Only sessionId and shellSupported are passed next to the effect object. Other fields
            // of sessionState or policy reach it only through the object rebuilt above.
            v0.b_2.g(sessionId, shellSupported, (kotlin.jvm.functions.Function2) effectSlot, composer);
            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
            t.d_2 verticalArrangement = t.i_2.c;
            h1.f horizontalAlignment = h1.c_2.p;
            t.q_2 columnPolicy = t.o_2.a(verticalArrangement, horizontalAlignment, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            v0.k1_2 columnLocals = composer.l();
            h1.q_2 columnModifier = h1.a_2.c(fillMaxSize, composer);
            g2.j_2.a.getClass();
            g2.c0_2 nodeFactory = g2.i_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            g2.h_2 setMeasurePolicy = g2.i_2.e;
            v0.b_2.y(columnPolicy, setMeasurePolicy, composer);
            g2.h_2 setLocals = g2.i_2.d;
            v0.b_2.y(columnLocals, setLocals, composer);
            g2.h_2 setKeyHash = g2.i_2.f;
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), columnKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            v0.b_2.y(columnModifier, g2.i_2.c, composer);

            // Header row: shell tab or start button, followed by the actions
            h1.q_2 headerHeight = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.a, 46.0F);
            p2_2 colorSchemeLocal = r0.a0_2.a;
            h1.q_2 headerBackground = androidx.compose.foundation.a_2.b(headerHeight, ((r0.z_2) composer.j(colorSchemeLocal)).p, o1.g0_2.a);
            float smallPadding = 8;
            h1.q_2 headerModifier = androidx.compose.foundation.layout.c_2.i(headerBackground, smallPadding, 0.0F, 2);
            t.b_2 rowArrangement = t.i_2.a;
            t.q0_2 headerPolicy = t.p0.a(rowArrangement, rowAlignment, composer, 48);
            int headerKeyHash = Long.hashCode(composer.T);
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
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), headerKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            v0.b_2.y(headerMaterialized, g2.i_2.d(), composer);
            List shellKeys = ShellKeys.keys;
            String tabTitle;
            // The tab exists only while the session has a terminal, and its label is always "Shell
            // 1". A null title is what sends the header to the start button below.
            if (sessionState.getTerminal() != null) {
                tabTitle = "Shell 1";
            } else {
                tabTitle = null;
            }
            h1.n_2 modifierCompanion = h1.n_2.a;
            kotlin.Unit tabShown;
            if (tabTitle == null) {
                composer.Z(1653635732);
                composer.s();
                tabShown = null;
            } else {
                composer.Z(1653635733);
                h1.q_2 tabModifier = androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.f(modifierCompanion,
                        32), o1.g0_2.c(704612925), z.e_2.a(6)), 10, 0.0F, 0.0F, 0.0F, 14);
                t.q0_2 tabPolicy = t.p0.a(rowArrangement, rowAlignment, composer, 48);
                int tabKeyHash = Long.hashCode(v0.b_2.p(composer));
                v0.k1_2 tabLocals = composer.y();
                h1.q_2 tabMaterialized = h1.a_2.c(tabModifier, composer);
                g2.c0_2 tabFactory = g2.i_2.a();
                composer.c0();
                if (composer.C()) {
                    composer.k(tabFactory);
                } else {
                    composer.m0();
                }
                v0.b_2.y(tabPolicy, g2.i_2.c(), composer);
                v0.b_2.y(tabLocals, g2.i_2.e(), composer);
                g2.h_2 tabKeyHashSetter = g2.i_2.b();
                if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), tabKeyHash)) {
                    support.ObjectSupport.setCompositeKeyHash(tabKeyHash, composer, tabKeyHash, tabKeyHashSetter);
                }
                v0.b_2.y(tabMaterialized, g2.i_2.d(), composer);
                r2.o0_2 tabTextStyle = ((z3_2) composer.j(a4_2.a)).a();
                o3_2.b(tabTitle, null, 0L, 0L, null, v2.j_2.f, 0L, null, 0L, 0, false, 0, 0, tabTextStyle, composer, 0, 0, 130942);
                // The close button follows policy availability. Its click action captures only
                // showCloseDialog, so it is stored once.
                boolean closeEnabled = policy.isAvailable();
                h1.q_2 closeModifier = androidx.compose.foundation.layout.d_2.k(modifierCompanion, 30);
                Object closeClickSlot = composer.O();
                if (closeClickSlot == empty) {
                    closeClickSlot = new StateFlagAction(showCloseDialog, 26);
                    composer.j0(closeClickSlot);
                }
                r0.o2_2.e((kotlin.jvm.functions.Function0) closeClickSlot, closeModifier, closeEnabled, null, null,
                        d1.l_2.d(163248486, new LocalizedIconContent(language, 12), composer), composer, 1572918, 56);
                composer.r();
                composer.s();
                tabShown = kotlin.Unit.INSTANCE;
            }
            // tabShown is null exactly when no tab was drawn, so the start button and the tab are
            // never shown together.
            if (tabShown == null) {
                composer.Z(1654337604);
                boolean startEnabled = policy.isAvailable();
                h1.q_2 startModifier = androidx.compose.foundation.layout.d_2.k(modifierCompanion, 32);
                // The start action captures options and sessionState, so a change in either
                // replaces it.
                boolean startInvalid = optionsChanged == 256 | composer.h(sessionState);
                Object startSlot = composer.O();
                if (startInvalid || startSlot == empty) {
                    startSlot = new ShellSessionAction(0, options, sessionState);
                    composer.j0(startSlot);
                }
                // The button content is the shared static startShellButtonContent, so it is not
                // rebuilt on each run.
                r0.o2_2.e((kotlin.jvm.functions.Function0) startSlot, startModifier, startEnabled, null, null, startShellButtonContent, composer, 1572912, 56);
                composer.s();
            } else {
                composer.Z(1023172316);
                composer.s();
            }
            // weight is always 1.0 here and must stay above zero. It has to match the 1.0F passed
            // to LayoutWeightElement on the next line and in the terminal area, where those
            // weights let the spacer and the terminal box take the remaining space.
            double weight = 1.0F;
            if (!(weight > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            t.c_2.b(new LayoutWeightElement(1.0F, true), composer);
            boolean optionsInvalid = optionsChanged == 256;
            boolean actionInvalid = composer.h(sessionState) | optionsInvalid;
            Object actionSlot = composer.O();
            if (actionInvalid || actionSlot == empty) {
                actionSlot = new ShellSessionAction(1, options, sessionState);
                composer.j0(actionSlot);
            }
            r0.o2_2.e((kotlin.jvm.functions.Function0) actionSlot, null, policy.isAvailable(), null, null,
                    d1.l_2.d(1242915483, new LocalizedIconContent(language, 13), composer), composer, 1572864, 58);
            // Shifting right by 9 moves onClose's group from bits 13-15 to bits 4-6, the second
            // argument's group for HeaderTrailingButton. For example, 16384 >> 9 is 32. If the
            // parameter order of either method changes, this shift has to change with it.
            HeaderTrailingButton(language, onClose, composer, dirty >> 9 & 0x70);
            composer.r();
            ShellStatusBar(sessionState.getStatus(), ((r0.z_2) composer.j(colorSchemeLocal)).p, composer, 0);
            r0.o2_2.d(null, 0.0F, 0L, composer, 0, 7);

            // Terminal output area
            h1.q_2 terminalWidth = androidx.compose.foundation.layout.d_2.e(modifierCompanion);
            if (!(weight > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            h1.q_2 terminalWeighted = terminalWidth.d(new LayoutWeightElement(1.0F, true));
            h1.q_2 terminalModifier = androidx.compose.foundation.a_2.c(o1.r_2.b, terminalWeighted);
            e2.p0 terminalBoxPolicy = t.l_2.d(contentAlignment, false);
            int terminalKeyHash = Long.hashCode(v0.b_2.p(composer));
            v0.k1_2 terminalLocals = composer.y();
            h1.q_2 terminalMaterialized = h1.a_2.c(terminalModifier, composer);
            g2.c0_2 terminalFactory = g2.i_2.a();
            composer.c0();
            if (composer.C()) {
                composer.k(terminalFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(terminalBoxPolicy, g2.i_2.c(), composer);
            v0.b_2.y(terminalLocals, g2.i_2.e(), composer);
            g2.h_2 terminalKeyHashSetter = g2.i_2.b();
            if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), terminalKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(terminalKeyHash, composer, terminalKeyHash, terminalKeyHashSetter);
            }
            v0.b_2.y(terminalMaterialized, g2.i_2.d(), composer);
            // The output area reads uiState.terminal, while the tab, the loading branch and the
            // input flag test sessionState.getTerminal(). The two can disagree, and the loading
            // branch covers a session that has a terminal but no snapshot yet.
            TerminalSnapshot terminal = uiState.terminal;
            if (terminal != null) {
                composer.Z(-679840413);
                double fontScale = uiState.terminalFontScale;
                TerminalConfig terminalConfig = uiState.terminalConfig;
                boolean resizeInvalid = optionsChanged == 256;
                Object resizeSlot = composer.O();
                if (resizeInvalid || resizeSlot == empty) {
                    // The resize and terminal-input handlers capture only options, so they are
                    // rebuilt only when options was flagged.
                    resizeSlot = new o.f0_2(options);
                    composer.j0(resizeSlot);
                }
                kotlin.jvm.functions.Function2 onResize = (kotlin.jvm.functions.Function2) resizeSlot;
                boolean terminalInputInvalid = optionsChanged == 256;
                Object terminalInputSlot = composer.O();
                if (terminalInputInvalid || terminalInputSlot == empty) {
                    terminalInputSlot = new a0.t2_2(options);
                    composer.j0(terminalInputSlot);
                }
                kotlin.jvm.functions.Function1 onTerminalInput = (kotlin.jvm.functions.Function1) terminalInputSlot;
                // The keyboard-dismiss action captures focusManager and keyboardController, both
                // read above, and is rebuilt when either one differs.
                boolean dismissKeyboardInvalid = composer.h(focusManager) | composer.f(keyboardController);
                Object dismissKeyboardSlot = composer.O();
                if (dismissKeyboardInvalid || dismissKeyboardSlot == empty) {
                    dismissKeyboardSlot = new KeyboardDismissAction(focusManager, keyboardController, 1);
                    composer.j0(dismissKeyboardSlot);
                }
                TerminalView.Terminal(terminal, null, fontScale, terminalConfig, onResize, onTerminalInput, 0, null,
                        (kotlin.jvm.functions.Function0) dismissKeyboardSlot, null, false, language.localize("Copy", "\u590d\u5236"),
                        language.localize("Cancel", "\u53d6\u6d88"), androidx.compose.foundation.layout.d_2.d(modifierCompanion),
                        composer, 0, 1730);
                composer.s();
            } else {
                // This message appears only when there is no snapshot, the policy reports a
                // connection and shellSupported is false.
                boolean needsUpgrade = policy.connected && !policy.shellSupported;
                androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
                if (needsUpgrade) {
                    composer.Z(-679069970);
                    o3_2.b(language.localize("Shell requires a newer computer GUI/CLI. Upgrade the computer side to continue.",
                            "Shell \u9700\u8981\u66f4\u65b0\u7684\u7535\u8111\u7aef GUI/CLI\uff0c\u8bf7\u5347\u7ea7\u7535\u8111\u7aef\u540e\u7ee7\u7eed\u3002"),
                            androidx.compose.foundation.layout.c_2.g(boxScope.a(modifierCompanion, centerAlignment), 24),
                            o1.r_2.b(0.72F, o1.g0_2.o()), 0L, null, null, 0L, new c3.k_2(3), 0L, 0, false, 0, 0, null,
                            composer, 384, 0, 261112);
                    composer.s();
                } else {
                    // With no snapshot but a terminal on the session, a spinner and "Loading
                    // Shell…" are centred in the box. With neither, the box stays empty.
                    if (sessionState.getTerminal() != null) {
                        composer.Z(-678557571);
                        h1.q_2 loadingModifier = boxScope.a(modifierCompanion, centerAlignment);
                        t.q_2 loadingPolicy = t.o_2.a(verticalArrangement, h1.c_2.q, composer, 48);
                        int loadingKeyHash = Long.hashCode(v0.b_2.p(composer));
                        v0.k1_2 loadingLocals = composer.y();
                        h1.q_2 loadingMaterialized = h1.a_2.c(loadingModifier, composer);
                        g2.c0_2 loadingFactory = g2.i_2.a();
                        composer.c0();
                        if (composer.C()) {
                            composer.k(loadingFactory);
                        } else {
                            composer.m0();
                        }
                        v0.b_2.y(loadingPolicy, g2.i_2.c(), composer);
                        v0.b_2.y(loadingLocals, g2.i_2.e(), composer);
                        g2.h_2 loadingKeyHashSetter = g2.i_2.b();
                        if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), loadingKeyHash)) {
                            support.ObjectSupport.setCompositeKeyHash(loadingKeyHash, composer, loadingKeyHash, loadingKeyHashSetter);
                        }
                        v0.b_2.y(loadingMaterialized, g2.i_2.d(), composer);
                        m2_2.b(androidx.compose.foundation.layout.d_2.o(modifierCompanion, 120), o1.g0_2.d(4294937149L),
                                o1.g0_2.c(872385085), 0, 0.0F, composer, 438);
                        o3_2.b(language.localize("Loading Shell\u2026", "\u6b63\u5728\u52a0\u8f7d\u7ec8\u7aef\u2026"),
                                androidx.compose.foundation.layout.c_2.k(modifierCompanion, 0.0F, 10, 0.0F, 0.0F, 13),
                                o1.r_2.b(0.72F, o1.g0_2.o()), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((z3_2) composer.j(a4_2.a)).a(), composer, 432, 0, 131064);
                        composer.r();
                    } else {
                        composer.Z(-793851965);
                    }
                    composer.s();
                }
            }
            composer.r();

            // Bottom area: quick keys and the command input
            boolean inputEnabled;
            // The quick keys and the text field share this flag. Both are disabled while the
            // session has no terminal, while uiState.shellBusy is set, or while the policy is
            // unavailable.
            if (sessionState.getTerminal() != null && !uiState.shellBusy && policy.isAvailable()) {
                inputEnabled = true;
            } else {
                inputEnabled = false;
            }
            h1.q_2 bottomWidth = androidx.compose.foundation.layout.d_2.e(modifierCompanion);
            h1.q_2 bottomModifier = androidx.compose.foundation.a_2.c(((r0.z_2) composer.j(colorSchemeLocal)).p, bottomWidth);
            t.q_2 bottomPolicy = t.o_2.a(verticalArrangement, horizontalAlignment, composer, 0);
            int bottomKeyHash = Long.hashCode(v0.b_2.p(composer));
            v0.k1_2 bottomLocals = composer.y();
            h1.q_2 bottomMaterialized = h1.a_2.c(bottomModifier, composer);
            g2.c0_2 bottomFactory = g2.i_2.a();
            composer.c0();
            if (composer.C()) {
                composer.k(bottomFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(bottomPolicy, g2.i_2.c(), composer);
            v0.b_2.y(bottomLocals, g2.i_2.e(), composer);
            g2.h_2 bottomKeyHashSetter = g2.i_2.b();
            if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), bottomKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(bottomKeyHash, composer, bottomKeyHash, bottomKeyHashSetter);
            }
            v0.b_2.y(bottomMaterialized, g2.i_2.d(), composer);
            r0.o2_2.d(null, 0.0F, 0L, composer, 0, 7);
            h1.q_2 keysScroll = n6.a_2.I(androidx.compose.foundation.layout.d_2.e(modifierCompanion), n6.a_2.E(composer), false);
            float mediumPadding = 10;
            float keySpacing = 5;
            h1.q_2 keysModifier = androidx.compose.foundation.layout.c_2.h(keysScroll, mediumPadding, keySpacing);
            t.q0_2 keysPolicy = t.p0.a(t.i_2.g(keySpacing), h1.c_2.m, composer, 6);
            int keysKeyHash = Long.hashCode(v0.b_2.p(composer));
            v0.k1_2 keysLocals = composer.y();
            h1.q_2 keysMaterialized = h1.a_2.c(keysModifier, composer);
            g2.c0_2 keysFactory = g2.i_2.a();
            composer.c0();
            if (composer.C()) {
                composer.k(keysFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(keysPolicy, g2.i_2.c(), composer);
            v0.b_2.y(keysLocals, g2.i_2.e(), composer);
            g2.h_2 keysKeyHashSetter = g2.i_2.b();
            if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), keysKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(keysKeyHash, composer, keysKeyHash, keysKeyHashSetter);
            }
            v0.b_2.y(keysMaterialized, g2.i_2.d(), composer);
            composer.Z(-611031592);
            for (ShellKey key : (List<ShellKey>) ShellKeys.keys) {
                z.d_2 keyShape = z.e_2.a(7);
                p2_2 keyColorScheme = r0.a0_2.a;
                long keyBackground;
                if (o1.r_2.c(((r0.z_2) composer.j(keyColorScheme)).n, o1.r_2.b)) {
                    composer.Z(-1249895585);
                    composer.s();
                    keyBackground = o1.r_2.b(0.055F, o1.g0_2.o());
                } else {
                    composer.Z(-1249809405);
                    keyBackground = o1.r_2.b(0.36F, ((r0.z_2) composer.j(keyColorScheme)).b());
                    composer.s();
                }
                h1.q_2 keyBorder = a.a_2.n(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.f(modifierCompanion,
                        28), 30, 0.0F, 2), keyBackground, keyShape), (float) 0.5,
                        o1.r_2.b(0.52F, ((r0.z_2) composer.j(keyColorScheme)).B), keyShape);
                // Each key's click action captures options and that key, so it is rebuilt when
                // either changes.
                boolean keyClickInvalid = optionsChanged == 256 | composer.f(key);
                Object keyClickSlot = composer.O();
                if (keyClickInvalid || keyClickSlot == empty) {
                    keyClickSlot = new a0.r_2(24, options, key);
                    composer.j0(keyClickSlot);
                }
                h1.q_2 keyModifier = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.a_2.f(keyBorder, inputEnabled, null,
                        null, (kotlin.jvm.functions.Function0) keyClickSlot, 14), mediumPadding, 0.0F, 2);
                e2.p0 keyBoxPolicy = t.l_2.d(centerAlignment, false);
                int keyKeyHash = Long.hashCode(v0.b_2.p(composer));
                v0.k1_2 keyLocals = composer.y();
                h1.q_2 keyMaterialized = h1.a_2.c(keyModifier, composer);
                g2.j_2.a.getClass();
                g2.c0_2 keyFactory = g2.i_2.a();
                composer.c0();
                if (composer.C()) {
                    composer.k(keyFactory);
                } else {
                    composer.m0();
                }
                v0.b_2.y(keyBoxPolicy, g2.i_2.c(), composer);
                v0.b_2.y(keyLocals, g2.i_2.e(), composer);
                g2.h_2 keyKeyHashSetter = g2.i_2.b();
                if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), keyKeyHash)) {
                    support.ObjectSupport.setCompositeKeyHash(keyKeyHash, composer, keyKeyHash, keyKeyHashSetter);
                }
                v0.b_2.y(keyMaterialized, g2.i_2.d(), composer);
                String keyLabel = key.label;
                r2.o0_2 keyTextStyle = ((z3_2) composer.j(a4_2.a)).n;
                o3_2.b(keyLabel, null, 0L, 0L, null, null, 0L, null, n6.a_2.t(14), 0, false, 1, 0, keyTextStyle, composer, 0, 24624, 112638);
                composer.r();
            }
            composer.s();
            composer.r();
            p2_2 inputColorScheme = r0.a0_2.a;
            r0.o2_2.d(null, (float) 0.5, o1.r_2.b(0.42F, ((r0.z_2) composer.j(inputColorScheme)).B), composer, 48, 1);
            h1.q_2 inputRowModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.d_2.e(modifierCompanion), mediumPadding, smallPadding);
            t.q0_2 inputRowPolicy = t.p0.a(t.i_2.a, rowAlignment, composer, 48);
            int inputRowKeyHash = Long.hashCode(v0.b_2.p(composer));
            v0.k1_2 inputRowLocals = composer.y();
            h1.q_2 inputRowMaterialized = h1.a_2.c(inputRowModifier, composer);
            g2.j_2.a.getClass();
            g2.c0_2 inputRowFactory = g2.i_2.a();
            composer.c0();
            if (composer.C()) {
                composer.k(inputRowFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(inputRowPolicy, g2.i_2.c(), composer);
            v0.b_2.y(inputRowLocals, g2.i_2.e(), composer);
            g2.h_2 inputRowKeyHashSetter = g2.i_2.b();
            if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), inputRowKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(inputRowKeyHash, composer, inputRowKeyHash, inputRowKeyHashSetter);
            }
            v0.b_2.y(inputRowMaterialized, g2.i_2.d(), composer);
            long fieldBackground;
            if (o1.r_2.c(((r0.z_2) composer.j(inputColorScheme)).n, o1.r_2.b)) {
                composer.Z(1152104017);
                composer.s();
                fieldBackground = o1.r_2.b(0.08F, o1.g0_2.o());
            } else {
                composer.Z(1152181300);
                fieldBackground = o1.r_2.b(0.58F, ((r0.z_2) composer.j(inputColorScheme)).b());
                composer.s();
            }
            float largeSpacing = 12;
            z.d_2 fieldShape = z.e_2.a(largeSpacing);
            h1.q_2 fieldModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.e(modifierCompanion),
                    0.0F, 42, 1), 0.0F, 92, 1), fieldBackground, fieldShape);
            e2.p0 fieldBoxPolicy = t.l_2.d(contentAlignment, false);
            int fieldKeyHash = Long.hashCode(v0.b_2.p(composer));
            v0.k1_2 fieldLocals = composer.y();
            h1.q_2 fieldMaterialized = h1.a_2.c(fieldModifier, composer);
            g2.c0_2 fieldFactory = g2.i_2.a();
            composer.c0();
            if (composer.C()) {
                composer.k(fieldFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(fieldBoxPolicy, g2.i_2.c(), composer);
            v0.b_2.y(fieldLocals, g2.i_2.e(), composer);
            g2.h_2 fieldKeyHashSetter = g2.i_2.b();
            if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), fieldKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(fieldKeyHash, composer, fieldKeyHash, fieldKeyHashSetter);
            }
            v0.b_2.y(fieldMaterialized, g2.i_2.d(), composer);
            String currentInput = (String) inputText.getValue();
            r2.o0_2 inputTextStyle = r2.o0_2.a(((z3_2) composer.j(a4_2.a)).k, ((r0.z_2) composer.j(inputColorScheme)).q, 0L, null, null, 0L,
                    n6.a_2.t(20), null, 16646142);
            o1.m0 cursorBrush = new o1.m0(TerminalColors.cursorColor());
            a0.y1_2 keyboardOptions = new a0.y1_2(4, 119);
            // The send action captures sessionState, policy, options and inputText. inputText is
            // left out of the check because its stored instance is never replaced.
            boolean sendInvalid = composer.h(sessionState) | policyChanged == 2048 | optionsChanged == 256;
            Object sendSlot = composer.O();
            if (sendInvalid || sendSlot == empty) {
                sendSlot = new a0.m0(sessionState, policy, options, inputText, 10);
                composer.j0(sendSlot);
            }
            kotlin.jvm.functions.Function1 onSend = (kotlin.jvm.functions.Function1) sendSlot;
            x1_2 keyboardActions = new x1_2(null, onSend, 31);
            h1.q_2 textFieldModifier = androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.d_2.e(modifierCompanion), 14,
                    mediumPadding, largeSpacing, mediumPadding);
            // The value-change handler captures only inputText, so it is created once and kept.
            Object valueChangeSlot = composer.O();
            if (valueChangeSlot == empty) {
                valueChangeSlot = new a0.z_2(inputText, 22);
                composer.j0(valueChangeSlot);
            }
            kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) valueChangeSlot;
            d1.f placeholder = d1.l_2.d(1957920877, new PlaceholderContent(3, language, inputText), composer);
            a0.u_2.a(currentInput, onValueChange, textFieldModifier, inputEnabled, inputTextStyle, keyboardOptions, keyboardActions, true,
                    0, 0, null, null, null, cursorBrush, placeholder, composer, 102236592, 221184, 15888);
            // These four closing calls pair, innermost first, with the field box, the input row,
            // the bottom column and the outer column opened above. The dialog below comes after
            // the outer column.
            composer.r();
            composer.r();
            composer.r();
            composer.r();

            // Confirmation before closing the shell
            if ((Boolean) showCloseDialog.getValue()) {
                composer.Z(539943202);
                String title = language.localize("Close this Shell?", "\u5173\u95ed\u6b64\u7ec8\u7aef\uff1f");
                String message = language.localize("This closes the terminal process on the computer.",
                        "\u8fd9\u4f1a\u5173\u95ed\u7535\u8111\u7aef\u7684\u7ec8\u7aef\u8fdb\u7a0b\u3002");
                String confirmLabel = language.localize("Close", "\u5173\u95ed");
                String cancelLabel = language.localize("Cancel", "\u53d6\u6d88");
                // The confirm action captures sessionState, options and the dialog flag. The flag
                // is never replaced, so only the first two are checked.
                boolean confirmInvalid = composer.h(sessionState) | optionsChanged == 256;
                Object confirmSlot = composer.O();
                if (confirmInvalid || confirmSlot == empty) {
                    confirmSlot = new ConfirmCloseShellAction(sessionState, options, showCloseDialog);
                    composer.j0(confirmSlot);
                }
                kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) confirmSlot;
                // The dismiss action captures only the dialog flag, so it is stored once.
                Object dismissSlot = composer.O();
                if (dismissSlot == empty) {
                    dismissSlot = new StateFlagAction(showCloseDialog, 27);
                    composer.j0(dismissSlot);
                }
                ui.Dialogs.ConfirmDialog(title, message, confirmLabel, onConfirm, (kotlin.jvm.functions.Function0) dismissSlot, cancelLabel, true, composer, 1597440, 0);
            } else {
                composer.Z(418911359);
            }
            composer.s();
        } else {
            composer.U();
        }
        v0.p1_2 scope = composer.t();
        if (scope != null) {
            // The restart object captures changed, not dirty, so a later run works out the flags
            // again from its own arguments.
            scope.f(new r0.y_2(uiState, sessionState, options, policy, onClose, changed, 1));
        }
    }

    /**
     * Asks the relay for a new shell sized 80 columns by 24 rows. The response goes to a
     * ShellSnapshotHandler.
     */
    public static final void createShellSession(ItemOptions callbacks, SessionState state) {
        // Flags 48 = 0x10 | 0x20: onComplete is dropped and the channel becomes "shell_create".
        // The fresh UUID is still used as the request id.
        sendToolRequest(callbacks, state, new WorkspaceOperation("shell_create", new MapValue(kotlin.collections.ArraysKt.toList(new kotlin.Pair[] {
            new kotlin.Pair("cols", new UIntValue(80L)),
            new kotlin.Pair("rows", new UIntValue(24L))
        }))), UUID.randomUUID().toString(), null, null, new ShellSnapshotHandler(0, callbacks, state), 48);
    }

    /**
     * Tab button for one row. Bit 0x20 of cursor marks status as omitted, in which case it is
     * treated as null.
     */
    public static final void drawStatusButton(
        final ListingSource rowState,
        final ListingSource widthState,
        final u1.f style,
        final ItemOptions options,
        final Language language,
        final Integer status,
        v0.r_2 layout,
        int encoding,
        int cursor
    ) {
        layout.a0(1138875971);
        int dirty = encoding | (layout.d(widthState == null ? -1 : widthState.ordinal()) ? 32 : 16)
                | (layout.f(style) ? 256 : 128)
                | (layout.f(options) ? 2048 : 1024) | (layout.d(language.ordinal()) ? 16384 : 8192);
        // With the default bit set, status is never compared, so its dirty bits are forced to
        // "unchanged".
        int statusDefault = cursor & 0x20;
        int dirtyAll;
        Integer status2;
        if (statusDefault != 0) {
            dirtyAll = dirty | 0x30000;
            status2 = status;
        } else {
            status2 = status;
            dirtyAll = dirty | (layout.f(status) ? 131072 : 65536);
        }
        if (layout.R(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            if (statusDefault != 0) {
                status2 = null;
            }
            // Reference comparison: the tab is selected only when both values are the same
            // instance.
            boolean selected = widthState == rowState;
            boolean optionsChanged = (dirtyAll & 0x1c00) == 2048;
            Object rememberedValue2 = layout.O();
            // The click action is rebuilt only when options changed, so it keeps its identity
            // across recompositions.
            if (optionsChanged || rememberedValue2 == v0.n_2.a) {
                rememberedValue2 = new NavigateAction(options, rowState, 3);
                layout.j0(rememberedValue2);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedValue2;
            h1.q_2 modifier = h1.n_2.a;
            r0.o2_2.e(onClick,
                    androidx.compose.foundation.layout.d_2.k(modifier, 38)
                    .d(selected ? a.a_2.n(modifier, 1.5f, o1.g0_2.d(4294937149L), z.e_2.a(9)) : modifier), false, null, null,
                    d1.l_2.d(1139773665, new TabItemContent(style, rowState, language, selected, status2), layout), layout, 1572864, 60);
        } else {
            layout.U();
        }
        // The restart lambda gets status2, so a defaulted status is passed back as null.
        v0.p1_2 scope = layout.t();
        if (scope != null) {
            scope.d = new ConfigAction(rowState, widthState, style, options, language, status2, encoding, cursor);
        }
    }

    /**
     * Zoomable and pannable bitmap preview. Tapping it calls the remembered save action. Nothing
     * is drawn when the bytes do not decode.
     */
    public static final void imagePreview(final byte[] bytes, h1.q_2 modifier2, final kotlin.jvm.functions.Function0 function0, v0.r_2 layout, int encoding) {
        layout.a0(-886635577);
        int dirty;
        if ((encoding & 6) == 0) {
            dirty = (layout.h(bytes) ? 4 : 2) | encoding;
        } else {
            dirty = encoding;
        }
        if ((encoding & 0x30) == 0) {
            dirty |= layout.f(modifier2) ? 32 : 16;
        }
        if ((encoding & 0x180) == 0) {
            dirty |= layout.h(function0) ? 256 : 128;
        }
        v0.p1_2 scope;
        if (layout.R(dirty & 1, (dirty & 0x93) != 146)) {
            // The key is the content hash of the array, not its identity, so a new array with the
            // same hash does not trigger a decode.
            boolean bytesChanged = layout.d(Arrays.hashCode(bytes));
            Object rememberedImage = layout.O();
            v0.s0_2 empty = v0.n_2.a;
            if (bytesChanged || rememberedImage == empty) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    rememberedImage = new o1.f(bitmap);
                } else {
                    rememberedImage = null;
                }
                layout.j0(rememberedImage);
            }
            o1.f image = (o1.f) rememberedImage;
            // Undecodable bytes leave a remembered null. The method returns before any zoom or
            // save state is created, and registers restart variant 0.
            if (image == null) {
                scope = layout.t();
                if (scope != null) {
                    scope.d = new ByteFileWriter(bytes, modifier2, function0, encoding, 0);
                }
                return;
            }
            // Zoom and offsets are remembered without keys, so they survive a change of image.
            Object rememberedScale = layout.O();
            if (rememberedScale == empty) {
                rememberedScale = new v0.a1_2(1.0F);
                layout.j0(rememberedScale);
            }
            v0.a1_2 scale = (v0.a1_2) rememberedScale;
            Object rememberedOffsetX = layout.O();
            if (rememberedOffsetX == empty) {
                rememberedOffsetX = new v0.a1_2(0.0F);
                layout.j0(rememberedOffsetX);
            }
            v0.a1_2 offsetX = (v0.a1_2) rememberedOffsetX;
            Object rememberedOffsetY = layout.O();
            if (rememberedOffsetY == empty) {
                rememberedOffsetY = new v0.a1_2(0.0F);
                layout.j0(rememberedOffsetY);
            }
            v0.a1_2 offsetY = (v0.a1_2) rememberedOffsetY;
            Object rememberedSaving = layout.O();
            if (rememberedSaving == empty) {
                rememberedSaving = v0.b_2.s(Boolean.FALSE);
                layout.j0(rememberedSaving);
            }
            v0.w0_2 saving = (v0.w0_2) rememberedSaving;
            Context context = (Context) layout.j(h2.r0_2.b);
            androidx.lifecycle.i0_2 contract = new androidx.lifecycle.i0_2(11);
            // (dirty & 0x380) == 256 means function0 was reported changed. Only then is the save
            // callback rebuilt.
            int callbackBits = dirty & 0x380;
            boolean callbackChanged = callbackBits == 256;
            Object rememberedCallback = layout.O();
            if (callbackChanged || rememberedCallback == empty) {
                rememberedCallback = new SaveResultCallback(function0, saving, 1);
                layout.j0(rememberedCallback);
            }
            c.d_2 launcher = n6.a_2.D(contract, (kotlin.jvm.functions.Function1) rememberedCallback, layout);
            boolean actionChanged = layout.h(context) | layout.h(launcher) | (callbackBits == 256);
            Object rememberedAction = layout.O();
            if (actionChanged || rememberedAction == empty) {
                LaunchSaveAction action = new LaunchSaveAction(context, launcher, function0, saving, 7);
                layout.j0(action);
                rememberedAction = action;
            }
            kotlin.jvm.functions.Function0 onSave = (kotlin.jvm.functions.Function0) rememberedAction;
            h1.q_2 transformed = androidx.compose.ui.graphics.a_2.c(modifier2, scale.h(), scale.h(), 0.0F, offsetX.h(), offsetY.h(), 0.0F, null,
                    524260);
            // The drag handler is created once. It only needs the three state holders, which never
            // change identity.
            Object rememberedHandler = layout.O();
            if (rememberedHandler == empty) {
                rememberedHandler = new DragGestureHandler2(scale, offsetX, offsetY);
                layout.j0(rememberedHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            h1.q_2 withTransform = a2.l0_2.b(transformed, unit, handler);
            // The tap handler depends on onSave, so it is rebuilt whenever the save action
            // changes.
            boolean onSaveChanged = layout.f(onSave);
            Object rememberedTapHandler = layout.O();
            if (onSaveChanged || rememberedTapHandler == empty) {
                rememberedTapHandler = new r0.o1_2(onSave, 2);
                layout.j0(rememberedTapHandler);
            }
            h1.q_2 withGestures = a2.l0_2.b(withTransform, unit, (PointerInputEventHandler) rememberedTapHandler);
            h1.h_2 alignment = h1.c_2.h;
            boolean imageChanged = layout.f(image);
            Object rememberedPainter = layout.O();
            if (imageChanged || rememberedPainter == empty) {
                Bitmap source = image.a;
                // Width in the high 32 bits, height in the low 32 bits
                long size = (long) source.getWidth() << 32 | source.getHeight() & 0xffffffffL;
                // For a 640x480 bitmap, size = 640L << 32 | 480 = 0x00000280000001E0.
                t1.a_2 painter = new t1.a_2(image, size);
                painter.g = 1;
                layout.j0(painter);
                rememberedPainter = painter;
            }
            a.a_2.d((t1.a_2) rememberedPainter, withGestures, alignment, e2.j_2.a, 1.0F, layout, 24624, 0);
        } else {
            layout.U();
        }
        scope = layout.t();
        if (scope == null) {
            return;
        }
        scope.d = new ByteFileWriter(bytes, modifier2, function0, encoding, 1);
    }

    /**
     * Requests the diff of one changed path, in its staged or unstaged form, through sendRequest.
     * The StateSetter wraps isSelected.
     */
    public static final void gitDiff(
        final v0.w0_2 isSelected,
        final ItemOptions options,
        final SessionState state,
        final m1.i_2 handler,
        final h2.o2_2 formState,
        final Language language,
        final v0.w0_2 flag,
        final WorkspaceGitChange change
    ) {
        // max_bytes 786432 is 768 * 1024, or 768 KiB. cursor is sent explicitly as null.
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
     * Renders source lines with find matches marked. n is the width for the line number, n2 and n3
     * style the number and separator, and n4 and n5 color token kinds 0 and 4. n6 and n7 go into
     * the style of non-current and current matches.
     */
    public static final r2.g_2 buildDiffText(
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
        ArrayList highlights = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(matches, 10));
        int matchIndex = 0;
        for (Object element : matches) {
            int nextMatchIndex = matchIndex + 1;
            // The index wraps negative only after Integer.MAX_VALUE elements. That case is
            // reported rather than silently misnumbered.
            if (matchIndex < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            WorkspaceTextMatch match = (WorkspaceTextMatch) element;
            Integer current;
            // A null currentIndex marks no match as current. Otherwise exactly the match at that
            // position is current.
            highlights.add(new WorkspaceTextHighlight(match.offset, match.length, match.line, match.column,
                    (current = workspaceTextFindState.currentIndex) != null && matchIndex == current.intValue()));
            matchIndex = nextMatchIndex;
        }
        // Group the highlights by line so each source line only looks at its own
        LinkedHashMap map = new LinkedHashMap<>();
        int size = highlights.size();
        int highlightIndex = 0;
        while (highlightIndex < size) {
            Object element = highlights.get(highlightIndex);
            highlightIndex++;
            Integer line = ((WorkspaceTextHighlight) element).line;
            // Keys are boxed Integer line numbers. The lookup below uses sourceLine.number, so
            // both must be the same numbering.
            Object group = map.get(line);
            if (group == null) {
                group = new ArrayList<>();
                map.put(line, group);
            }
            ((List) group).add(element);
        }
        r2.d_2 builder = new r2.d_2();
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
            int numberStyle = builder.e(new r2.f0_2(n2, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                builder.a(kotlin.text.StringsKt.padStart(String.valueOf(sourceLine.number), n, ' '));
            } finally {
                builder.d(numberStyle);
            }
            int separatorStyle = builder.e(new r2.f0_2(n3, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                builder.a(" \u2502 ");
            } finally {
                builder.d(separatorStyle);
            }
            // Lines without matches iterate an empty collection, so their segments are written in
            // plain style.
            Iterable lineHighlights = (List) map.get(sourceLine.number);
            if (lineHighlights == null) {
                lineHighlights = kotlin.collections.EmptyList.INSTANCE;
            }
            Iterator segments = sourceLine.segments.iterator();
            int column = 0;
            while (segments.hasNext()) {
                SourceSegment segment = (SourceSegment) segments.next();
                TokenKind kind = segment.kind;
                String text = segment.text;
                int ordinal = kind.ordinal();
                long color;
                // Kinds 1 to 3 use fixed colors. Any ordinal above 4 throws.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                }
                                color = n5;
                            } else {
                                color = o1.g0_2.d(4280908287L);
                            }
                        } else {
                            color = o1.g0_2.d(4281240407L);
                        }
                    } else {
                        color = o1.g0_2.d(4288433612L);
                    }
                } else {
                    color = n4;
                }
                // Highlight columns are offsets across the whole line, so each segment is mapped
                // to [column, segmentEnd).
                int segmentEnd = text.length() + column;
                int written = 0;
                // Each highlight is clipped to the segment. Example: segment "hello" at column 10
                // with a highlight at column 12, length 5, gives 12..15, local 2..5: "he" plain,
                // "llo" marked. Text is emitted exactly once only if the line's highlights are in
                // ascending column order and do not overlap.
                for (WorkspaceTextHighlight highlight : (Iterable<WorkspaceTextHighlight>) lineHighlights) {
                    int start = Math.max(column, highlight.column);
                    int end = Math.min(segmentEnd, highlight.column + highlight.length);
                    if (start < end) {
                        int localStart = start - column;
                        int localEnd = end - column;
                        if (written < localStart) {
                            int plainStyle = builder.e(new r2.f0_2(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                    null, null, 65534));
                            try {
                                String part = text.substring(written, localStart);
                                builder.a(part);
                            } finally {
                                builder.d(plainStyle);
                            }
                        }
                        int highlightStyle = builder.e(new r2.f0_2(color, 0L, null, null, null, null, null, 0L, null, null, null,
                                highlight.current ? n7 : n6, null, null, 63486));
                        try {
                            String part = text.substring(localStart, localEnd);
                            builder.a(part);
                        } finally {
                            builder.d(highlightStyle);
                        }
                        // The next plain run starts after this marked part.
                        written = localEnd;
                    }
                }
                // Whatever follows the last overlap, or the whole segment if nothing overlapped,
                // keeps the token color.
                if (written < text.length()) {
                    int restStyle = builder.e(new r2.f0_2(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                            null, 65534));
                    try {
                        String part = text.substring(written);
                        builder.a(part);
                    } finally {
                        builder.d(restStyle);
                    }
                }
                // The next segment starts where this one ended, so columns stay cumulative across
                // the line.
                column = segmentEnd;
            }
            // The newline is written between lines only, never after the last.
            if (lineIndex < kotlin.collections.CollectionsKt.getLastIndex(list)) {
                builder.d.append('\n');
            }
            lineIndex = nextLineIndex;
        }
        return builder.f();
    }

    /**
     * Parses a unified diff and colors each line by kind. Kinds 1 to 3 also get a tinted
     * background.
     */
    public static final r2.g_2 buildAnnotatedText(String content) {
        WorkspaceDiffPreview workspaceDiffPreview = DiffParser.parseDiff(content);
        r2.d_2 builder = new r2.d_2();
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
                            textColor = o1.r_2.i;
                        } else {
                            textColor = o1.g0_2.d(4292433751L);
                        }
                    } else {
                        textColor = o1.g0_2.d(4281772134L);
                    }
                } else {
                    textColor = o1.g0_2.d(4288441054L);
                }
            } else {
                textColor = o1.g0_2.d(4283272703L);
            }
            int kindOrdinal = workspaceDiffLine.kind.ordinal();
            // Kinds 0 and 4 and all others fall back to o1.r_2.i.
            long background = kindOrdinal != 1
                    ? kindOrdinal != 2 ? kindOrdinal != 3 ? o1.r_2.i : o1.g0_2.c(383342423) : o1.g0_2.c(372680806)
                    : o1.g0_2.c(345795294);
            int style = builder.e(new r2.f0_2(textColor, 0L, null, null, null, null, null, 0L, null, null, null, background, null, null, 63486));
            try {
                String str2 = workspaceDiffLine.text;
                // An empty line becomes one space so the styled span has a character to carry.
                if (str2.length() == 0) {
                    str2 = " ";
                }
                builder.a(str2);
                // The newline is added inside the pushed style, so the line break carries the
                // line's background.
                if (lineIndex < kotlin.collections.CollectionsKt.getLastIndex(diffLines)) {
                    builder.d.append('\n');
                }
            } finally {
                builder.d(style);
            }
            lineIndex = nextLineIndex;
        }
        return builder.f();
    }

    /**
     * Sends a workspace operation on a channel. Flag bits: 8 drops requestId, 0x10 drops
     * onComplete, 0x20 uses the operation name as the channel. Only one subscription per channel
     * is kept.
     */
    public static void sendToolRequest(
        ItemOptions itemOptions,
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
            channel2 = workspaceOperation.name;
        } else {
            channel2 = channel;
        }
        boolean connected = sessionState.connected;
        LinkedHashMap channelTokens = sessionState.channelTokens;
        Map subscriptions = sessionState.subscriptions;
        // When disconnected nothing is sent and the counter stays unchanged.
        if (!connected) {
            return;
        }
        // The sequence is incremented before use, so the first request gets 1.
        sessionState.requestCounter += 1L;
        String tokenId = UUID.randomUUID().toString();
        long sequence = sessionState.requestCounter;
        WorkspaceRequestToken workspaceRequestToken = new WorkspaceRequestToken(tokenId, sequence, channel2);
        // Any earlier request on the same channel is cancelled before the new one starts.
        ChannelSubscription previous = (ChannelSubscription) subscriptions.remove(channel2);
        if (previous != null) {
            previous.handle.a();
        }
        Long sequenceValue = Long.valueOf(sequence);
        // The token is recorded before openWorkspace, so the check below can tell whether the
        // channel was taken over during the call.
        channelTokens.put(channel2, new kotlin.Pair(tokenId, sequenceValue));
        Set channels = sessionState.activeChannels();
        // A new set replaces the old value, so flow collectors see a changed value. The
        // LinkedHashSet keeps existing channels in order and appends this one.
        int capacity = kotlin.collections.MapsKt.mapCapacity(channels.size() + 1);
        AbstractCollection collection = new LinkedHashSet<>(capacity);
        collection.addAll((Collection) channels);
        collection.add(channel2);
        sessionState.activeChannelsFlow.setValue(collection);
        ResponseHandler responseHandler = new ResponseHandler(sessionState, workspaceRequestToken, onResponse, onComplete2, workspaceOperation, 6);
        ChannelSubscription subscription = ((RelaySessionViewModel) itemOptions).openWorkspace(workspaceOperation, requestId2, responseHandler);
        Object latest = channelTokens.get(channel2);
        Long expectedSequence = Long.valueOf(sequence);
        // Keep the subscription only if no newer request took over the channel meanwhile
        if (Objects.equals(latest, new kotlin.Pair(tokenId, expectedSequence))) {
            subscriptions.put(channel2, subscription);
            return;
        }
        // A newer request owns the channel, so this subscription is closed at once instead of
        // being stored.
        subscription.handle.a();
    }

    /**
     * Returns null when the payload is not a map or its "kind" is not the string "text". Returns
     * "" when kind is "text" but "content" is missing or not a string.
     */
    public static final String textContent(WorkspaceTaggedValue taggedValue) {
        JsonValue payload = taggedValue.payload;
        boolean isMap = payload instanceof MapValue;
        String text = null;
        MapValue mapValue;
        if (isMap) {
            mapValue = (MapValue) payload;
        } else {
            mapValue = null;
        }
        if (mapValue != null) {
            JsonValue kind = mapValue.get("kind");
            StringValue kindString;
            if (kind instanceof StringValue) {
                kindString = (StringValue) kind;
            } else {
                kindString = null;
            }
            if (Objects.equals(kindString != null ? kindString.value : null, "text")) {
                JsonValue contentValue = mapValue.get("content");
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
     * Renders a DelimitedTable inside a single ContentSlot. Recomposition is skipped when neither
     * table nor modifier changed.
     */
    public static final void renderBlock(final DelimitedTable table, h1.q_2 modifier2, v0.r_2 layout, int encoding) {
        layout.a0(-605914635);
        int dirty;
        if ((encoding & 6) == 0) {
            dirty = (layout.h(table) ? 4 : 2) | encoding;
        } else {
            dirty = encoding;
        }
        if ((encoding & 0x30) == 0) {
            dirty |= layout.f(modifier2) ? 32 : 16;
        }
        if (layout.R(dirty & 1, (dirty & 0x13) != 18)) {
            l0.a1_2.b(null, d1.l_2.d(-1594585512, new ContentSlot(15, modifier2, table), layout), layout, 48, 1);
        } else {
            layout.U();
        }
        v0.p1_2 scope = layout.t();
        if (scope != null) {
            scope.d = new ContentLambda(encoding, 6, table, modifier2);
        }
    }

    /**
     * One file change. The top row holds the path, which takes the remaining width, and the action
     * buttons. The second row holds the upper-cased status and an optional stage button.
     */
    public static final void ChangeRow(WorkspaceGitChange change, Language language, WorkspaceAvailabilityPolicy policy,
            boolean staged, kotlin.jvm.functions.Function0 onStageClick, kotlin.jvm.functions.Function0 onUnstageClick, kotlin.jvm.functions.Function0 onDiscardClick, v0.r_2 composer,
            int i) {
        composer.a0(-826156432);
        // Flags telling which arguments changed since the last composition
        int dirty = i | (composer.f(change) ? 4 : 2) | (composer.d(language.ordinal()) ? 32 : 16)
                | (composer.f(policy) ? 256 : 128) | (composer.g(staged) ? 2048 : 1024)
                | (composer.h(onStageClick) ? 16384 : 8192) | (composer.h(onUnstageClick) ? 131072 : 65536)
                | (composer.h(onDiscardClick) ? 1048576 : 524288);
        // Mask 0x92493 keeps bit 0 plus the low bit of each 3-bit argument slot, where slot k
        // starts at bit 3k. It equals 599186 (0x92492) only when every slot holds its 2<<3k value
        // and bit 0 is clear. That happens only when none of the checked arguments reported a
        // change.
        if (composer.R(dirty & 1, (0x92493 & dirty) != 599186)) {
            FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
            float horizontalPadding = 10;
            // horizontalPadding is reused as the start inset of the last element in the row,
            // keeping it aligned with the row content.
            h1.q_2 columnModifier = androidx.compose.foundation.layout.c_2.h(fillWidth, horizontalPadding, 4.0F);
            float spacing = 2;
            t.q_2 columnPolicy = t.o_2.a(t.i_2.g(spacing), h1.c_2.p, composer, 6);
            int columnKey = Long.hashCode(composer.T);
            v0.k1_2 columnLocals = composer.l();
            h1.q_2 columnMaterialized = h1.a_2.c(columnModifier, composer);
            g2.j_2.a.getClass();
            g2.c0_2 nodeFactory = g2.i_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            g2.h_2 setMeasurePolicy = g2.i_2.e;
            v0.b_2.y(columnPolicy, setMeasurePolicy, composer);
            g2.h_2 setLocals = g2.i_2.d;
            v0.b_2.y(columnLocals, setLocals, composer);
            g2.h_2 setKey = g2.i_2.f;
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), columnKey)) {
                support.ObjectSupport.setCompositeKeyHash(columnKey, composer, columnKey, setKey);
            }
            g2.h_2 setModifier = g2.i_2.c;
            v0.b_2.y(columnMaterialized, setModifier, composer);
            h1.g_2 centerVertically = h1.c_2.n;
            t.b_2 startArrangement = t.i_2.a;
            t.q0_2 topRowPolicy = t.p0.a(startArrangement, centerVertically, composer, 48);
            int topRowKey = Long.hashCode(composer.T);
            v0.k1_2 topRowLocals = composer.l();
            h1.q_2 topRowMaterialized = h1.a_2.c(fillWidth, composer);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(topRowPolicy, setMeasurePolicy, composer);
            v0.b_2.y(topRowLocals, setLocals, composer);
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), topRowKey)) {
                support.ObjectSupport.setCompositeKeyHash(topRowKey, composer, topRowKey, setKey);
            }
            v0.b_2.y(topRowMaterialized, setModifier, composer);
            String path = change.path;
            String status = change.status;
            boolean inIndex = change.inIndex;
            // The weight is the constant 1.0, so this guard never fires. LayoutWeightElement needs
            // a weight above zero, so any new value must stay positive.
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            p2_2 typographyLocal = a4_2.a;
            r2.o0_2 pathStyle = ((z3_2) composer.j(typographyLocal)).l;
            v2.v_2 fontWeight = v2.j_2.f;
            o3_2.b(path, element, 0L, 0L, null, fontWeight, 0L, null, 0L, 2, false, 2, 0, pathStyle, composer, 0, 24960,
                    110460);
            h1.n_2 emptyModifier = h1.n_2.a;
            // A staged row shows only a 30-size box with a 17-size indicator. While staged is
            // true, neither unstage nor discard is offered.
            if (staged) {
                composer.Z(1963923945);
                h1.q_2 progressBoxModifier = androidx.compose.foundation.layout.d_2.k(emptyModifier, 30);
                e2.p0 progressBoxPolicy = t.l_2.d(h1.c_2.h, false);
                int progressBoxKey = Long.hashCode(composer.T);
                v0.k1_2 progressBoxLocals = composer.l();
                h1.q_2 progressBoxMaterialized = h1.a_2.c(progressBoxModifier, composer);
                composer.c0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.m0();
                }
                v0.b_2.y(progressBoxPolicy, setMeasurePolicy, composer);
                v0.b_2.y(progressBoxLocals, setLocals, composer);
                if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), progressBoxKey)) {
                    support.ObjectSupport.setCompositeKeyHash(progressBoxKey, composer, progressBoxKey, setKey);
                }
                v0.b_2.y(progressBoxMaterialized, setModifier, composer);
                m2_2.a(androidx.compose.foundation.layout.d_2.k(emptyModifier, 17), o1.g0_2.d(4294937149L), spacing, 0L,
                        0, 0.0F, composer, 438, 56);
                composer.p(true);
                composer.p(false);
            } else {
                composer.Z(1964297061);
                // All three row actions are enabled only while policy.allowMutations is true. The
                // buttons still render when it is false.
                boolean unstageEnabled = policy.allowMutations;
                float iconSize = 30;
                // dirty >> 15 & 0xe moves onUnstageClick's slot (bits 15-17) down to slot 0, which
                // is the callback's position in this call. For example, 131072 >> 15 = 4.
                r0.o2_2.e(onUnstageClick, androidx.compose.foundation.layout.d_2.k(emptyModifier, iconSize),
                        unstageEnabled, null, null,
                        d1.l_2.d(505832588, new app.ui.ContentSlot(18, change, language), composer), composer,
                        dirty >> 15 & 0xe | 0x180030, 56);
                // Discard is offered only for changes that are not in the index. An indexed change
                // shows the unstage button alone.
                if (!inIndex) {
                    composer.Z(1964999521);
                    boolean discardEnabled = policy.allowMutations;
                    // dirty >> 18 & 0xe moves onDiscardClick's slot down to slot 0: 1048576 >> 18
                    // = 4.
                    r0.o2_2.e(onDiscardClick, androidx.compose.foundation.layout.d_2.k(emptyModifier, iconSize),
                            discardEnabled, null, null,
                            d1.l_2.d(-743586393, new app.terminal.ToolbarActions(language, 19), composer), composer,
                            dirty >> 18 & 0xe | 0x180030, 56);
                } else {
                    composer.Z(1864443736);
                }
                composer.p(false);
                composer.p(false);
            }
            composer.p(true);
            t.q0_2 statusRowPolicy = t.p0.a(startArrangement, centerVertically, composer, 48);
            int statusRowKey = Long.hashCode(composer.T);
            v0.k1_2 statusRowLocals = composer.l();
            h1.q_2 statusRowMaterialized = h1.a_2.c(emptyModifier, composer);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(statusRowPolicy, setMeasurePolicy, composer);
            v0.b_2.y(statusRowLocals, setLocals, composer);
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), statusRowKey)) {
                support.ObjectSupport.setCompositeKeyHash(statusRowKey, composer, statusRowKey, setKey);
            }
            v0.b_2.y(statusRowMaterialized, setModifier, composer);
            // Locale.ROOT keeps the label independent of the device locale. A Turkish default
            // locale, for example, would otherwise upper-case "i" to a dotted capital.
            String statusLabel = status.toUpperCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusLabel, "toUpperCase(...)");
            // inIndex picks the label color. The non-index color is the same value as the staged
            // indicator's.
            o3_2.b(statusLabel, null, inIndex ? o1.g0_2.d(4281772134L) : o1.g0_2.d(4294937149L), 0L, null, fontWeight,
                    0L, null, 0L, 0, false, 0, 0, ((z3_2) composer.j(typographyLocal)).o, composer, 0, 0, 130938);
            // Untracked files get no stage button. The match ignores case, so "Untracked" and
            // "UNTRACKED" also skip it.
            if (!status.equalsIgnoreCase("untracked")) {
                composer.Z(-1780464485);
                boolean stageEnabled = policy.allowMutations;
                h1.q_2 buttonModifier = androidx.compose.foundation.layout.d_2.f(emptyModifier, 22);
                float horizontalContentPadding = 7;
                float verticalContentPadding = 0;
                // dirty >> 12 & 0xe moves onStageClick's slot down to slot 0: 16384 >> 12 = 4.
                r0.o2_2.h(onStageClick, buttonModifier, stageEnabled, null, null,
                        new t.l0_2(horizontalContentPadding, verticalContentPadding, horizontalContentPadding,
                                verticalContentPadding),
                        d1.l_2.d(801805913, new app.terminal.ButtonLabel(language, 18), composer), composer,
                        dirty >> 12 & 0xe | 0x30c00030, 376);
            } else {
                composer.Z(-1882167487);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
            r0.o2_2.d(androidx.compose.foundation.layout.c_2.k(emptyModifier, horizontalPadding, 0.0F, 0.0F, 0.0F, 14),
                    0.0F, 0L, composer, 6, 6);
        } else {
            composer.U();
        }
        v0.p1_2 restartScope = composer.t();
        if (restartScope != null) {
            // The restart holder receives i, not dirty, together with the original arguments.
            restartScope.d = new RepoActionRunner(change, language, policy, staged, onStageClick, onUnstageClick,
                    onDiscardClick, i);
        }
    }

    /**
     * A commit header in a column whose height follows expandedHeight. The 30-high title bar takes
     * drag input and holds the actions and toggle buttons; the weighted content below fills the
     * rest of the height.
     */
    public static final void FileGroupHeader(WorkspaceGitCommitDetail commit, float expandedHeight, Language language,
            kotlin.jvm.functions.Function1 onDrag, kotlin.jvm.functions.Function1 onActionsClick, kotlin.jvm.functions.Function0 onToggle, v0.r_2 composer, int i) {
        composer.a0(1823632402);
        // Flags telling which arguments changed since the last composition
        int dirty = i | (composer.h(commit) ? 4 : 2) | (composer.c(expandedHeight) ? 32 : 16)
                | (composer.d(language.ordinal()) ? 256 : 128) | (composer.h(onActionsClick) ? 16384 : 8192);
        // Same test as in ChangeRow, over five slots: 0x12493 against 74898 (0x12492).
        if (composer.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            float density = ((d3.c_2) composer.j(u1_2.h)).c();
            Object heightState = composer.O();
            v0.s0_2 empty = v0.n_2.a;
            // The height state is seeded from expandedHeight only on the first pass and reused
            // afterwards. Later values reach it only through the sync effect below.
            if (heightState == empty) {
                heightState = v0.b_2.s(expandedHeight);
                composer.j0(heightState);
            }
            v0.w0_2 height = (v0.w0_2) heightState;
            Float heightKey = expandedHeight;
            // 0x70 isolates expandedHeight's slot (bits 4-6), and 32 there means the value
            // changed. A fresh HeightSyncEffect is then built, so the cached effect always holds
            // the current expandedHeight.
            int heightChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object syncEffect = composer.O();
            if (heightChanged != 0 || syncEffect == empty) {
                syncEffect = new HeightSyncEffect(expandedHeight, height, null, 0);
                composer.j0(syncEffect);
            }
            v0.b_2.h(heightKey, (kotlin.jvm.functions.Function2) syncEffect, composer);
            h1.q_2 fillWidth = androidx.compose.foundation.layout.d_2.a;
            h1.q_2 columnModifier = androidx.compose.foundation.layout.d_2.f(fillWidth, expandedHeight);
            t.q_2 columnPolicy = t.o_2.a(t.i_2.c, h1.c_2.p, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            v0.k1_2 columnLocals = composer.l();
            h1.q_2 columnMaterialized = h1.a_2.c(columnModifier, composer);
            g2.j_2.a.getClass();
            g2.c0_2 nodeFactory = g2.i_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            g2.h_2 setMeasurePolicy = g2.i_2.e;
            v0.b_2.y(columnPolicy, setMeasurePolicy, composer);
            g2.h_2 setLocals = g2.i_2.d;
            v0.b_2.y(columnLocals, setLocals, composer);
            g2.h_2 setKey = g2.i_2.f;
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), columnKey)) {
                support.ObjectSupport.setCompositeKeyHash(columnKey, composer, columnKey, setKey);
            }
            g2.h_2 setModifier = g2.i_2.c;
            v0.b_2.y(columnMaterialized, setModifier, composer);
            h1.q_2 headerBackground = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.f(fillWidth, 30.0F),
                    o1.r_2.b(0.72F, ((r0.z_2) composer.j(r0.a0_2.a)).r), o1.g0_2.a);
            Float densityKey = density;
            boolean densityChanged = composer.c(density);
            Object dragHandler = composer.O();
            // The handler is rebuilt only when density differs from the stored value or nothing is
            // cached yet. Until then it keeps the onDrag and height it was created with.
            if (densityChanged || dragHandler == empty) {
                dragHandler = new HeaderDragHandler(density, onDrag, height, 0);
                composer.j0(dragHandler);
            }
            // densityKey goes in with the handler, so the pointer input is keyed on the same value
            // that decides the rebuild.
            h1.q_2 headerModifier = androidx.compose.foundation.layout.c_2.k(
                    a2.l0_2.b(headerBackground, densityKey, (PointerInputEventHandler) dragHandler), 10, 0.0F, 2, 0.0F,
                    10);
            h1.g_2 centerVertically = h1.c_2.n;
            t.q0_2 headerRowPolicy = t.p0.a(t.i_2.a, centerVertically, composer, 48);
            int headerRowKey = Long.hashCode(composer.T);
            v0.k1_2 headerRowLocals = composer.l();
            h1.q_2 headerRowMaterialized = h1.a_2.c(headerModifier, composer);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(headerRowPolicy, setMeasurePolicy, composer);
            v0.b_2.y(headerRowLocals, setLocals, composer);
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), headerRowKey)) {
                support.ObjectSupport.setCompositeKeyHash(headerRowKey, composer, headerRowKey, setKey);
            }
            v0.b_2.y(headerRowMaterialized, setModifier, composer);
            String title = commit.summary.title;
            // The guards below read weight, but both LayoutWeightElement calls pass 1.0F directly.
            // Change them together.
            double weight = 1.0F;
            if (!(weight > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            o3_2.b(title, new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                    ((z3_2) composer.j(a4_2.a)).n, composer, 0, 24960, 110588);
            // 0xe000 isolates onActionsClick's slot (bits 13-15), and 16384 there means it
            // changed. The click wrapper is rebuilt when either commit or onActionsClick reports a
            // change, so it never holds an old pair.
            boolean actionsChanged = (dirty & 0xe000) == 16384;
            boolean clickChanged = composer.h(commit) | actionsChanged;
            Object actionsClick = composer.O();
            if (clickChanged || actionsClick == empty) {
                actionsClick = new app.ui.ClickAction(25, onActionsClick, commit);
                composer.j0(actionsClick);
            }
            kotlin.jvm.functions.Function0 onActionsButtonClick = (kotlin.jvm.functions.Function0) actionsClick;
            float iconSize = 30;
            h1.n_2 emptyModifier = h1.n_2.a;
            r0.o2_2.e(onActionsButtonClick, androidx.compose.foundation.layout.d_2.k(emptyModifier, iconSize), false,
                    null, null, d1.l_2.d(-2142463350, new app.terminal.ToolbarActions(language, 17), composer), composer,
                    1572912, 60);
            r0.o2_2.e(onToggle, androidx.compose.foundation.layout.d_2.k(emptyModifier, iconSize), false, null, null,
                    d1.l_2.d(-56278591, new app.terminal.ToolbarActions(language, 18), composer), composer, 1572918, 60);
            composer.p(true);
            r0.o2_2.d(null, 0.0F, 0L, composer, 0, 7);
            if (!(weight > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            l0.a1_2.b(fillWidth.d(new LayoutWeightElement(1.0F, true)),
                    d1.l_2.d(792969835, new app.ui.ContentSlot(17, commit, language), composer), composer, 48, 0);
            composer.p(true);
        } else {
            composer.U();
        }
        v0.p1_2 restartScope = composer.t();
        if (restartScope != null) {
            // As in ChangeRow, this receives the original arguments and i, not dirty.
            restartScope.d = new FileGroupHeaderRestart(commit, expandedHeight, language, onDrag, onActionsClick,
                    onToggle, i);
        }
    }

    /**
     * Commit bar: a 30-high title row with a close button, then the message field and a row with
     * primary and secondary buttons that both follow enabled.
     */
    public static final void CommitBar(String message, kotlin.jvm.functions.Function1 onMessageChange, boolean enabled, Language language,
            kotlin.jvm.functions.Function0 onClose, kotlin.jvm.functions.Function0 onPrimaryClick, kotlin.jvm.functions.Function0 onSecondaryClick, v0.r_2 composer, int i) {
        composer.a0(-433619278);
        // Flags telling which arguments changed since the last composition
        int dirty = i | (composer.f(message) ? 4 : 2) | (composer.g(enabled) ? 256 : 128)
                | (composer.d(language.ordinal()) ? 2048 : 1024) | (composer.h(onClose) ? 16384 : 8192)
                | (composer.h(onPrimaryClick) ? 131072 : 65536) | (composer.h(onSecondaryClick) ? 1048576 : 524288);
        if (composer.R(dirty & 1, (0x92493 & dirty) != 599186)) {
            FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
            h1.q_2 columnModifier = h1.a_2.a(fillWidth, new t.z0_2());
            t.d_2 topArrangement = t.i_2.c;
            h1.f startAlignment = h1.c_2.p;
            t.q_2 columnPolicy = t.o_2.a(topArrangement, startAlignment, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            v0.k1_2 columnLocals = composer.l();
            h1.q_2 columnMaterialized = h1.a_2.c(columnModifier, composer);
            g2.j_2.a.getClass();
            g2.c0_2 nodeFactory = g2.i_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            g2.h_2 setMeasurePolicy = g2.i_2.e;
            v0.b_2.y(columnPolicy, setMeasurePolicy, composer);
            g2.h_2 setLocals = g2.i_2.d;
            v0.b_2.y(columnLocals, setLocals, composer);
            g2.h_2 setKey = g2.i_2.f;
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), columnKey)) {
                support.ObjectSupport.setCompositeKeyHash(columnKey, composer, columnKey, setKey);
            }
            g2.h_2 setModifier = g2.i_2.c;
            v0.b_2.y(columnMaterialized, setModifier, composer);
            h1.q_2 headerHeight = androidx.compose.foundation.layout.d_2.f(fillWidth, 30.0F);
            p2_2 colorSchemeLocal = r0.a0_2.a;
            long headerColor = o1.r_2.b(0.72F, ((r0.z_2) composer.j(colorSchemeLocal)).r);
            o1.f0_2 rectangleShape = o1.g0_2.a;
            h1.q_2 headerBackground = androidx.compose.foundation.a_2.b(headerHeight, headerColor, rectangleShape);
            float padding = 10;
            h1.q_2 headerModifier = androidx.compose.foundation.layout.c_2.i(headerBackground, padding, 0.0F, 2);
            h1.g_2 centerVertically = h1.c_2.n;
            t.q0_2 headerRowPolicy = t.p0.a(t.i_2.a, centerVertically, composer, 48);
            int headerRowKey = Long.hashCode(composer.T);
            v0.k1_2 headerRowLocals = composer.l();
            h1.q_2 headerRowMaterialized = h1.a_2.c(headerModifier, composer);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(headerRowPolicy, setMeasurePolicy, composer);
            v0.b_2.y(headerRowLocals, setLocals, composer);
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), headerRowKey)) {
                support.ObjectSupport.setCompositeKeyHash(headerRowKey, composer, headerRowKey, setKey);
            }
            v0.b_2.y(headerRowMaterialized, setModifier, composer);
            // The shown title follows language, with the English text as the first argument.
            String title = language.select("Commit changes", "\u63d0\u4ea4\u66f4\u6539");
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            o3_2.b(title, new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((z3_2) composer.j(a4_2.a)).n, composer, 0, 0, 131068);
            // dirty >> 12 & 0xe moves onClose's slot to slot 0: 16384 >> 12 = 4.
            r0.o2_2.e(onClose, androidx.compose.foundation.layout.d_2.k(h1.n_2.a, 30), false, null, null,
                    d1.l_2.d(-587911366, new app.terminal.ToolbarActions(language, 10), composer), composer,
                    dirty >> 12 & 0xe | 0x180030, 60);
            composer.p(true);
            r0.o2_2.d(null, 0.0F, 0L, composer, 0, 7);
            h1.q_2 bodyModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.a_2.b(fillWidth,
                    o1.r_2.b(0.96F, ((r0.z_2) composer.j(colorSchemeLocal)).p), rectangleShape), padding);
            t.q_2 bodyPolicy = t.o_2.a(t.i_2.g(6), startAlignment, composer, 6);
            int bodyKey = Long.hashCode(composer.T);
            v0.k1_2 bodyLocals = composer.l();
            h1.q_2 bodyMaterialized = h1.a_2.c(bodyModifier, composer);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(bodyPolicy, setMeasurePolicy, composer);
            v0.b_2.y(bodyLocals, setLocals, composer);
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), bodyKey)) {
                support.ObjectSupport.setCompositeKeyHash(bodyKey, composer, bodyKey, setKey);
            }
            v0.b_2.y(bodyMaterialized, setModifier, composer);
            // dirty & 0xe passes message's slot on unchanged, since message is the first argument
            // here as well.
            r0.e2_2.a(message, onMessageChange, fillWidth, false, null, null,
                    d1.l_2.d(1906251501, new app.terminal.ToolbarActions(language, 11), composer), null, null, null, 4, 2, null,
                    null, composer, dirty & 0xe | 0xc001b0, 905969664, 7602040);
            t.q0_2 buttonRowPolicy = t.p0.a(t.i_2.b, h1.c_2.m, composer, 6);
            int buttonRowKey = Long.hashCode(composer.T);
            v0.k1_2 buttonRowLocals = composer.l();
            h1.q_2 buttonRowMaterialized = h1.a_2.c(fillWidth, composer);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(buttonRowPolicy, setMeasurePolicy, composer);
            v0.b_2.y(buttonRowLocals, setLocals, composer);
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), buttonRowKey)) {
                support.ObjectSupport.setCompositeKeyHash(buttonRowKey, composer, buttonRowKey, setKey);
            }
            v0.b_2.y(buttonRowMaterialized, setModifier, composer);
            d1.f primaryLabel = d1.l_2.d(2005235141, new app.terminal.ButtonLabel(language, 11), composer);
            // 0x380 is enabled's slot (bits 7-9). It passes through unshifted because enabled is
            // also the third argument of both button calls, so it sits in the same slot there.
            int enabledFlags = dirty & 0x380;
            // dirty >> 15 & 0xe moves onPrimaryClick's slot to slot 0 (131072 >> 15 = 4). The
            // secondary button below uses >> 18 for the same reason (1048576 >> 18 = 4).
            r0.o2_2.h(onPrimaryClick, null, enabled, null, null, null, primaryLabel, composer,
                    dirty >> 15 & 0xe | 0x30000000 | enabledFlags, 506);
            r0.o2_2.b(onSecondaryClick, null, enabled, null, null, null, null,
                    d1.l_2.d(-199955854, new app.terminal.ButtonLabel(language, 12), composer), composer,
                    dirty >> 18 & 0xe | 0x30000000 | enabledFlags, 506);
            composer.p(true);
            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        v0.p1_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new RepoActionRunner(message, onMessageChange, enabled, language, onClose, onPrimaryClick,
                    onSecondaryClick, i);
        }
    }

    public static final void showDiffPreview(final String diffText, final float height, final Language language, final Function1 onHeightChange, final Function0 onHide, app.runtime.Composer composer, final int changed) {
        composer.startRestartGroup(316048558);
        // Each parameter takes a three-bit slot. 4 means changed and 2 means unchanged. Bits that
        // arrive in changed come from the caller.
        int dirty = changed | (composer.changed(diffText) ? 4 : 2) | (composer.changedFloat(height) ? 32 : 16)
                | (composer.changedInt(language.ordinal()) ? 256 : 128);
        // 9362 (0x2492) is the pattern for "unchanged" in all five parameter slots with bit 0
        // clear. The body runs unless every slot reports unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            float pxPerDp = ((Density) composer.consume(CompositionLocals.density)).scale();
            // The remembered state is created once from the first height. Later heights reach it
            // only through the effect below.
            Object heightSlot = composer.nextSlot();
            EmptySlot empty = app.runtime.ComposerEmpty.empty;
            if (heightSlot == empty) {
                heightSlot = ComposerKt.mutableFloatState(height);
                composer.updateValue(heightSlot);
            }
            app.runtime.FlagState heightState = (app.runtime.FlagState) heightSlot;
            Float heightKey = height;
            // True only when the height comparison above reported a change.
            boolean heightChanged = (dirty & 0x70) == 32;
            Object syncSlot = composer.nextSlot();
            // The effect object is rebuilt when height changes, so the effect sees the new value.
            if (heightChanged || syncSlot == empty) {
                syncSlot = new FloatStateEffect(height, heightState, null, 1);
                composer.updateValue(syncSlot);
            }
            // Keeps the local height state in step with the height passed in.
            ComposerKt.effect(heightKey, (Function2) syncSlot, composer);
            AnnotatedText annotatedDiff = buildAnnotatedText(diffText);
            Modifier fillWidth = androidx.compose.foundation.layout.d_2.a;
            Modifier panelModifier = androidx.compose.foundation.layout.d_2.f(fillWidth, height);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnPolicy(Arrangement.center, Alignment.centerHorizontally, composer, 0);
            int keyHash = Long.hashCode(composer.compositionKey);
            app.runtime.CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierKt.materialize(panelModifier, composer);
            NodeFactory factory = ComposeLayoutKt.constructor;
            // First composition creates the node and recomposition reuses it. The calls that
            // follow must run in the same order on both paths.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater setMeasurePolicy = ComposeLayoutKt.setMeasurePolicy;
            ComposerKt.setUpdate(columnPolicy, setMeasurePolicy, composer);
            ComposeUpdater setLocalMap = ComposeLayoutKt.setCompositionLocalMap;
            ComposerKt.setUpdate(localMap, setLocalMap, composer);
            ComposeUpdater setKeyHash = ComposeLayoutKt.setCompositeKeyHash;
            // The key hash is written only on insert or when it differs, which avoids a redundant
            // node update.
            if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), keyHash)) {
                ObjectSupport.setInt(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeUpdater setModifier = ComposeLayoutKt.setModifier;
            ComposerKt.setUpdate(materialized, setModifier, composer);
            Modifier handleModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.f(fillWidth, 30.0F),
                    app.graphics.ColorDefaults.withAlpha(0.72F, ((app.theme.ColorScheme) composer.consume(app.theme.LocalColorScheme.current)).surface), app.graphics.ColorKt.rectangleShape);
            Float densityKey = pxPerDp;
            boolean densityChanged = composer.changedFloat(pxPerDp);
            Object dragSlot = composer.nextSlot();
            // The drag handler is rebuilt when density changes, so it never keeps an old
            // pixel-per-unit scale.
            if (densityChanged || dragSlot == empty) {
                dragSlot = new ComposableLambdaSupport2(pxPerDp, onHeightChange, heightState, 1);
                composer.updateValue(dragSlot);
            }
            // The header row doubles as a drag handle that resizes the panel.
            Modifier handle = androidx.compose.foundation.layout.c_2.i(PointerInputKt.pointerInput(handleModifier, densityKey, (PointerInputEventHandler) dragSlot), 10,
                    0.0F, 2);
            RowMeasurePolicy rowPolicy = RowKt.rowPolicy(Arrangement.top, Alignment.centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compositionKey);
            app.runtime.CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ModifierKt.materialize(handle, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerKt.setUpdate(rowPolicy, setMeasurePolicy, composer);
            ComposerKt.setUpdate(rowLocalMap, setLocalMap, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), rowKeyHash)) {
                ObjectSupport.setInt(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            ComposerKt.setUpdate(rowMaterialized, setModifier, composer);
            // The label is chosen by the current language.
            String diffLabel = language.select("Diff preview", "\u5dee\u5f02\u9884\u89c8");
            double weight = 1.0F;
            if (!(weight > 0.0)) {
                Checks.require("invalid weight; must be greater than zero");
            }
            app.theme.Text.text(diffLabel, new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TypographyValues) composer.consume(LocalTextStyle.current)).bodyStyle, composer, 0, 0, 131068);
            HorizontalDivider.button(onHide, androidx.compose.foundation.layout.d_2.k(ModifierCompanion.instance, 30), false, null, null,
                    ComposableLambdaKt.composableLambda(1199738662, new ToolbarActions(language, 15), composer), composer, 1572918, 60);
            // This closes the header row node. The end at the bottom closes the column. Ends must
            // pair with the startReusableNode calls in reverse order.
            composer.end(true);
            HorizontalDivider.divider(null, 0.0F, 0L, composer, 0, 7);
            if (!(weight > 0.0)) {
                Checks.require("invalid weight; must be greater than zero");
            }
            // Weight 1 gives the diff body all the height left after the 30-unit header and the
            // divider.
            BoxKt.box(fillWidth.then(new LayoutWeightElement(1.0F, true)), ComposableLambdaKt.composableLambda(93623175, new ReadyAction(17, annotatedDiff), composer), composer, 48, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // On recomposition the block runs this method again with the same arguments and the
        // caller's original changed mask.
        app.runtime.ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SearchBarContent(diffText, height, language, onHeightChange, onHide, changed);
        }
    }

    public static final void showItemList(final List paths, final Language language, final Function0 onRequestItems, app.runtime.Composer composer, final int changed) {
        composer.startRestartGroup(1403607754);
        int dirty = changed | (composer.changedInstance(paths) ? 4 : 2) | (composer.changedInt(language.ordinal()) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier fillWidth = androidx.compose.foundation.layout.d_2.a;
            // The list has a fixed height of 110, and the header row inside it is 28.
            Modifier listModifier = androidx.compose.foundation.layout.d_2.f(fillWidth, 110);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnPolicy(Arrangement.center, Alignment.centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.compositionKey);
            app.runtime.CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierKt.materialize(listModifier, composer);
            NodeFactory factory = ComposeLayoutKt.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater setMeasurePolicy = ComposeLayoutKt.setMeasurePolicy;
            ComposerKt.setUpdate(columnPolicy, setMeasurePolicy, composer);
            ComposeUpdater setLocalMap = ComposeLayoutKt.setCompositionLocalMap;
            ComposerKt.setUpdate(localMap, setLocalMap, composer);
            ComposeUpdater setKeyHash = ComposeLayoutKt.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), keyHash)) {
                ObjectSupport.setInt(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeUpdater setModifier = ComposeLayoutKt.setModifier;
            ComposerKt.setUpdate(materialized, setModifier, composer);
            float headerHeight = 28;
            Modifier header = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.d_2.f(fillWidth, headerHeight), 4,
                    0.0F, 2);
            RowMeasurePolicy rowPolicy = RowKt.rowPolicy(Arrangement.start, Alignment.centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(composer.compositionKey);
            app.runtime.CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ModifierKt.materialize(header, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerKt.setUpdate(rowPolicy, setMeasurePolicy, composer);
            ComposerKt.setUpdate(rowLocalMap, setLocalMap, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), rowKeyHash)) {
                ObjectSupport.setInt(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            ComposerKt.setUpdate(rowMaterialized, setModifier, composer);
            // The button is square, with its size tied to the header height.
            HorizontalDivider.button(onRequestItems, androidx.compose.foundation.layout.d_2.k(ModifierCompanion.instance, headerHeight), false, null, null,
                    ComposableLambdaKt.composableLambda(870929730, new ToolbarActions(language, 14), composer), composer, 1572918, 60);
            composer.end(true);
            HorizontalDivider.divider(null, 0.0F, 0L, composer, 0, 7);
            if (!(1.0F > 0.0)) {
                Checks.require("invalid weight; must be greater than zero");
            }
            // The body box takes whatever height remains below the header and divider.
            BoxKt.box(fillWidth.then(new LayoutWeightElement(1.0F, true)), ComposableLambdaKt.composableLambda(1143618467, new TextPreviewLambda(0, paths), composer), composer, 48, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        app.runtime.ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentLambda2(paths, language, onRequestItems, changed, 11);
        }
    }

    public static final void showTextBlock(final String body, final int indent, Function2 content, app.runtime.Composer composer, final int changed, final int defaultFlags) {
        composer.startRestartGroup(-638965269);
        int dirty = (composer.changed(body) ? 4 : 2) | changed | (composer.changedInt(indent) ? 32 : 16);
        // Bit 4 of defaultFlags means the caller left content out. 0x180 then marks that slot as
        // static, so it is never compared.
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
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The default trailing content is resolved only inside the executed body.
            trailing = useDefaultContent ? BranchesPanelContent : trailing;
            FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
            ProvidableLocal colorSchemeLocal = app.theme.LocalColorScheme.current;
            Modifier rowModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.a_2.b(fillWidth,
                    app.graphics.ColorDefaults.withAlpha(0.45F, ((app.theme.ColorScheme) composer.consume(colorSchemeLocal)).surface), app.graphics.ColorKt.rectangleShape), 10, 5.0F);
            RowMeasurePolicy rowPolicy = RowKt.rowPolicy(Arrangement.top, Alignment.centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compositionKey);
            app.runtime.CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierKt.materialize(rowModifier, composer);
            NodeFactory factory = ComposeLayoutKt.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerKt.setUpdate(rowPolicy, ComposeLayoutKt.setMeasurePolicy, composer);
            ComposerKt.setUpdate(localMap, ComposeLayoutKt.setCompositionLocalMap, composer);
            ComposeUpdater setKeyHash = ComposeLayoutKt.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), keyHash)) {
                ObjectSupport.setInt(keyHash, composer, keyHash, setKeyHash);
            }
            ComposerKt.setUpdate(materialized, ComposeLayoutKt.setModifier, composer);
            ProvidableLocal typographyLocal = LocalTextStyle.current;
            app.theme.Text.text(body, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyValues) composer.consume(typographyLocal)).bodyStyle, composer, dirty & 0xe, 0,
                    131070);
            // Two spaces per level, so indent 3 gives six spaces.
            String indentText = ObjectSupport.repeatString(indent, "  ");
            TextAppearance captionStyle = ((TypographyValues) composer.consume(typographyLocal)).captionStyle;
            app.theme.Text.text(indentText, null, ((app.theme.ColorScheme) composer.consume(colorSchemeLocal)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
            if (!(1.0F > 0.0)) {
                Checks.require("invalid weight; must be greater than zero");
            }
            SpacerKt.spacer(new LayoutWeightElement(1.0F, true), composer);
            // Content's slot sits at bits 7 to 9. Shifting right by 6 moves it to the
            // first-parameter position the lambda reads.
            trailing.invoke(composer, dirty >> 6 & 0xe);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        app.runtime.ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved trailing content is captured, so a restart keeps using the default once
            // it was chosen.
            endRestartGroup.block = new DelegatingContent(body, indent, trailing, changed, defaultFlags);
        }
    }

    public static final void showTreeNode(final WorkspaceJsonNode node, final Modifier modifier, app.runtime.Composer composer, final int changed) {
        composer.startRestartGroup(809057483);
        int dirty;
        // Only parameters whose slot the caller left at 0 (unknown) are compared here.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(node) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // The body runs unless both parameter slots report unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            BoxKt.box(null, ComposableLambdaKt.composableLambda(1447561288, new ContentSlot(16, modifier, node), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        app.runtime.ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentLambda(changed, 7, node, modifier);
        }
    }

    public static final void showTreeRow(final JsonDisplayRow row, app.runtime.Composer composer, final int changed) {
        composer.startRestartGroup(-2071674795);
        int dirty = changed | (composer.changed(row) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            int depth = row.depth;
            String text = row.text;
            // Indentation is 14 units per depth level, so depth 3 gives a start padding of 42.
            Modifier indented = androidx.compose.foundation.layout.c_2.k(ModifierCompanion.instance, depth * 14, 0.0F, 0.0F, 2, 6);
            RowMeasurePolicy rowPolicy = RowKt.rowPolicy(Arrangement.top, Alignment.start, composer, 0);
            int keyHash = Long.hashCode(composer.compositionKey);
            app.runtime.CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierKt.materialize(indented, composer);
            NodeFactory factory = ComposeLayoutKt.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerKt.setUpdate(rowPolicy, ComposeLayoutKt.setMeasurePolicy, composer);
            ComposerKt.setUpdate(localMap, ComposeLayoutKt.setCompositionLocalMap, composer);
            ComposeUpdater setKeyHash = ComposeLayoutKt.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), keyHash)) {
                ObjectSupport.setInt(keyHash, composer, keyHash, setKeyHash);
            }
            ComposerKt.setUpdate(materialized, ComposeLayoutKt.setModifier, composer);
            String key = row.key;
            TextColorValue muted = TextColorSpec.muted;
            // Each branch uses its own replaceable-group key, and the null case emits an empty
            // group. This keeps slot positions aligned when a row gains or loses its key.
            if (key == null) {
                composer.startReplaceableGroup(450917361);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(450917362);
                // The key label uses the same color constant as numeric values.
                app.theme.Text.text(key.concat(": "), null, app.graphics.ColorKt.colorOf(4280908287L), 0L, null, muted, 0L, null, 0L, 0, false, 0, 0,
                        ((TypographyValues) composer.consume(LocalTextStyle.current)).labelStyle, composer, 384, 0, 130938);
                composer.end(false);
            }
            long color;
            // Container rows use the scheme's onSurface color. Value rows are split into
            // true/false/null literals, numbers, and everything else.
            if (row.kind != JsonNodeKind.VALUE) {
                composer.startReplaceableGroup(-1370918886);
                color = ((app.theme.ColorScheme) composer.consume(app.theme.LocalColorScheme.current)).onSurface;
                composer.end(false);
            } else if (AppUtils.setOf(new String[]{"true", "false", "null"}).contains(text)) {
                composer.startReplaceableGroup(-1370916574);
                composer.end(false);
                color = app.graphics.ColorKt.colorOf(4288433612L);
            } else {
                Double number = null;
                try {
                    // Only text that passes isNumber is parsed. A parse failure leaves number
                    // null, so the text gets the plain value color.
                    if (Strings.isNumber(text)) {
                        number = Double.parseDouble(text);
                    }
                } catch (NumberFormatException notNumber) {
                    // Not a number; falls through to the plain value color.
                }
                if (number != null) {
                    composer.startReplaceableGroup(-1370914302);
                    composer.end(false);
                    color = app.graphics.ColorKt.colorOf(4280908287L);
                } else {
                    composer.startReplaceableGroup(-1370912958);
                    composer.end(false);
                    color = app.graphics.ColorKt.colorOf(4281240407L);
                }
            }
            app.theme.Text.text(text, null, color, 0L, null, muted, 0L, null, 0L, 0, false, 0, 0, ((TypographyValues) composer.consume(LocalTextStyle.current)).labelStyle, composer, 0, 0, 130938);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        app.runtime.ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ReadyAction(changed, 16, row);
        }
    }

    /**
     * Flattens the tree in pre-order. The node's own row comes first, then each child's subtree
     * one level deeper, then an optional ellipsis row. For an object holding an array of 1 and 2
     * at depth 0, the rows are "{}" at 0, "[]" at 1, then "1" and "2" at 2.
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
                text = node.value;
                // A missing value is shown as the text "null", so showTreeRow colors it like the
                // literal null.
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
        // Each nesting level adds one recursion frame, so the stack depth matches the tree depth.
        Iterator it = children.iterator();
        while (it.hasNext()) {
            mutableList.addAll(flattenJsonTree((WorkspaceJsonNode) it.next(), depth + 1));
        }
        // The ellipsis row needs both flags: a truncated node with no children gets no marker. The
        // marker has no key and is one level deeper than its parent.
        if (node.truncated && !children.isEmpty()) {
            mutableList.add(new JsonDisplayRow(depth + 1, null, "\u2026", JsonNodeKind.VALUE));
        }
        // The buffer is sealed before it is returned.
        return CollectionsKt.build(mutableList);
    }

    /**
     * Draws one markdown block. The instanceof chain picks one branch per block type. Any type
     * that no branch matches throws kotlin.NoWhenBranchMatchedException after its group has been closed.
     */
    public static final void RenderBlock(MarkdownBlock block, v0.r_2 composer, int changed) {
        h1.f startAlignment = h1.c_2.p;
        composer.a0(-1478203611);
        // The block's slot gets 4 when f(block) is true and 2 otherwise. With changed = 0 and f
        // false, dirty is 2, so (dirty & 3) != 2 is false and the else branch calls U().
        int dirty = changed | (composer.f(block) ? 4 : 2);
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            if (block instanceof HeadingBlock) {
                composer.Z(-863963675);
                HeadingBlock headingBlock = (HeadingBlock) block;
                String text = headingBlock.getText();
                int level = headingBlock.getLevel();
                r2.o0_2 textStyleSpec;
                // Levels 1, 2 and 3 map to styles f, g and h. Every other level, including 0,
                // negatives and anything above 3, falls through to style i.
                if (level != 1) {
                    if (level != 2) {
                        if (level != 3) {
                            composer.Z(1080517935);
                            textStyleSpec = ((z3_2) composer.j(a4_2.a)).i;
                            composer.p(false);
                        } else {
                            composer.Z(1080515984);
                            textStyleSpec = ((z3_2) composer.j(a4_2.a)).h;
                            composer.p(false);
                        }
                    } else {
                        composer.Z(1080514159);
                        textStyleSpec = ((z3_2) composer.j(a4_2.a)).g;
                        composer.p(false);
                    }
                } else {
                    composer.Z(1080512242);
                    textStyleSpec = ((z3_2) composer.j(a4_2.a)).f;
                    composer.p(false);
                }
                o3_2.b(text, null, 0L, 0L, v2.t_2.j, null, 0L, null, 0L, 0, false, 0, 0, textStyleSpec, composer,
                        1572864, 0, 131006);
                composer.p(false);
            } else {
                boolean isParagraph = block instanceof Paragraph;
                v2.v_2 codeFont = v2.j_2.f;
                if (isParagraph) {
                    composer.Z(1080523065);
                    composer.Z(1080523219);
                    r2.d_2 textBuilder = new r2.d_2();
                    composer.Z(1080524666);
                    // Spans are appended in list order, so the finished text keeps the span order
                    // of the paragraph. An empty list gives empty text. An element that is not a
                    // WorkspaceMarkdownSpan throws ClassCastException.
                    ArrayList spans = ((Paragraph) block).getSpans();
                    int size = spans.size();
                    int index = 0;
                    while (index < size) {
                        Object item = spans.get(index);
                        index++;
                        WorkspaceMarkdownSpan workspaceMarkdownSpan = (WorkspaceMarkdownSpan) item;
                        // Pick the span style that matches the span's kind
                        r2.f0_2 spanStyle;
                        // The switch uses the kind's ordinal, so reordering the kind constants
                        // changes which style each span gets. Ordinal 0 gets a style with every
                        // argument left at its default.
                        switch (workspaceMarkdownSpan.getKind().ordinal()) {
                            case 0:
                                composer.Z(230665204);
                                composer.p(false);
                                // The last argument follows the Kotlin default-argument mask: a
                                // set bit leaves that parameter at its default. 65535 is 0xFFFF,
                                // so all sixteen are defaults.
                                spanStyle = new r2.f0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                        null, null, 65535);
                                break;
                            case 1:
                                composer.Z(230667408);
                                composer.p(false);
                                // 65531 is 0xFFFB. Only bit 2 is clear, matching the one value
                                // passed in third position. A new argument needs its bit cleared
                                // as well.
                                spanStyle = new r2.f0_2(0L, 0L, v2.t_2.k, null, null, null, null, 0L, null, null, null,
                                        0L, null, null, 65531);
                                break;
                            case 2:
                                composer.Z(230670544);
                                composer.p(false);
                                spanStyle = new r2.f0_2(0L, 0L, null, new v2.p_2(1), null, null, null, 0L, null, null,
                                        null, 0L, null, null, 65527);
                                break;
                            case 3:
                                composer.Z(230673855);
                                composer.p(false);
                                spanStyle = new r2.f0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                        c3.l_2.d, null, 61439);
                                break;
                            case 4:
                                composer.Z(230677360);
                                composer.p(false);
                                // 65502 is 0xFFDE, which clears bits 0 and 5 for the color and
                                // codeFont. The same color constant draws the quote bar, but the
                                // two are written separately and must be changed together.
                                spanStyle = new r2.f0_2(o1.g0_2.d(4294937149L), 0L, null, null, null, codeFont, null,
                                        0L, null, null, null, 0L, null, null, 65502);
                                break;
                            case 5:
                                composer.Z(230681400);
                                composer.p(false);
                                spanStyle = new r2.f0_2(o1.g0_2.d(4280908287L), 0L, null, null, null, null, null, 0L,
                                        null, null, null, 0L, c3.l_2.c, null, 61438);
                                break;
                            case 6:
                                composer.Z(230686116);
                                spanStyle = new r2.f0_2(((r0.z_2) composer.j(r0.a0_2.a)).s, 0L, null, new v2.p_2(1),
                                        null, null, null, 0L, null, null, null, 0L, null, null, 65526);
                                composer.p(false);
                                break;
                            // An ordinal outside 0 to 6 closes the group and then throws. A kind
                            // added without a case fails here.
                            default:
                                composer.Z(230663659);
                                composer.p(false);
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                        // The index from e is handed back to d in finally, so it runs even when
                        // appending the span text throws.
                        int styleIndex = textBuilder.e(spanStyle);
                        try {
                            textBuilder.a(workspaceMarkdownSpan.getText());
                        } finally {
                            textBuilder.d(styleIndex);
                        }
                    }
                    composer.p(false);
                    r2.g_2 annotatedText = textBuilder.f();
                    composer.p(false);
                    o3_2.c(annotatedText, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0,
                            524286);
                    composer.p(false);
                } else if (block instanceof Task) {
                    composer.Z(1080555870);
                    Task taskBlock = (Task) block;
                    // The checked or empty ballot box, then two spaces, then the text. Bullets and
                    // ordered items use the same two-space gap.
                    o3_2.b((taskBlock.getChecked() ? "\u2611" : "\u2610") + "  " + taskBlock.getText(), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    composer.p(false);
                } else if (block instanceof UnorderedItem) {
                    composer.Z(1080559325);
                    o3_2.b("\u2022  ".concat(((UnorderedItem) block).getText()), null, 0L, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    composer.p(false);
                } else if (block instanceof OrderedItem) {
                    composer.Z(1080561707);
                    OrderedItem orderedBlock = (OrderedItem) block;
                    // The number shown is getIndex() from the block itself, not the item's
                    // position among its siblings.
                    o3_2.b(orderedBlock.getIndex() + ".  " + orderedBlock.getText(), null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    composer.p(false);
                } else {
                    boolean isCodeBlock = block instanceof CodeBlock;
                    h1.n_2 companion = h1.n_2.a;
                    if (isCodeBlock) {
                        composer.Z(1080564870);
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
                        p2_2 localColorScheme = r0.a0_2.a;
                        h1.q_2 boxModifier = androidx.compose.foundation.layout.c_2.g(n6.a_2.I(
                                androidx.compose.foundation.a_2.b(fillMaxWidth,
                                        o1.r_2.b(0.55F, ((r0.z_2) composer.j(localColorScheme)).r), z.e_2.a(6)),
                                n6.a_2.E(composer), false), 10);
                        e2.p0 boxPolicy = t.l_2.d(h1.c_2.d, false);
                        int boxKeyHash = Long.hashCode(composer.T);
                        v0.k1_2 boxLocals = composer.l();
                        h1.q_2 boxMaterialized = h1.a_2.c(boxModifier, composer);
                        g2.c0_2 nodeFactory = g2.i_2.b;
                        // Emit the box layout node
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
                        g2.h_2 setKeyHash = g2.i_2.f;
                        if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), boxKeyHash)) {
                            support.ObjectSupport.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        g2.h_2 setModifier = g2.i_2.c;
                        v0.b_2.y(boxMaterialized, setModifier, composer);
                        t.q_2 columnPolicy = t.o_2.a(t.i_2.c, startAlignment, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.T);
                        v0.k1_2 columnLocals = composer.l();
                        h1.q_2 columnMaterialized = h1.a_2.c(companion, composer);
                        // Emit the column layout node inside the box
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        v0.b_2.y(columnPolicy, setMeasurePolicy, composer);
                        v0.b_2.y(columnLocals, setLocals, composer);
                        if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), columnKeyHash)) {
                            support.ObjectSupport.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        v0.b_2.y(columnMaterialized, setModifier, composer);
                        CodeBlock codeBlock = (CodeBlock) block;
                        String language = codeBlock.getLanguage();
                        // A null or blank language gets no label line.
                        // Only the code text is drawn then.
                        if (language == null || kotlin.text.StringsKt.isBlank(language)) {
                            language = null;
                        }
                        if (language == null) {
                            composer.Z(451397006);
                            composer.p(false);
                        } else {
                            composer.Z(451397007);
                            o3_2.b(language, null, ((r0.z_2) composer.j(localColorScheme)).s, 0L, null, null, 0L,
                                    null, 0L, 0, false, 0, 0, ((z3_2) composer.j(a4_2.a)).o, composer, 0, 0, 131066);
                            composer.p(false);
                        }
                        o3_2.b(codeBlock.getText(), null, 0L, 0L, null, codeFont, 0L, null, 0L, 0, false, 0, 0,
                                ((z3_2) composer.j(a4_2.a)).l, composer, 0, 3072, 122750);
                        // Two p(true) calls close the column and the box in reverse order of the
                        // two c0 calls above. A node added or removed here needs its matching
                        // close.
                        composer.p(true);
                        composer.p(true);
                        composer.p(false);
                    } else if (block instanceof Quote) {
                        composer.Z(1080585375);
                        t.q0_2 rowPolicy = t.p0.a(t.i_2.a, h1.c_2.m, composer, 0);
                        int rowKeyHash = Long.hashCode(composer.T);
                        v0.k1_2 rowLocals = composer.l();
                        h1.q_2 rowMaterialized = h1.a_2.c(companion, composer);
                        g2.c0_2 nodeFactory = g2.i_2.b;
                        // Emit the row layout node
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        v0.b_2.y(rowPolicy, g2.i_2.e, composer);
                        v0.b_2.y(rowLocals, g2.i_2.d, composer);
                        g2.h_2 setKeyHash = g2.i_2.f;
                        if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), rowKeyHash)) {
                            support.ObjectSupport.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        v0.b_2.y(rowMaterialized, g2.i_2.c, composer);
                        // Colored bar in front of the quoted text
                        t.l_2.a(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.d_2.q(
                                androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.k(companion,
                                        0.0F, 0.0F, 8, 0.0F, 11), o1.g0_2.d(4294937149L), o1.g0_2.a), 3, 0.0F, 2),
                                0.0F, 12, 1), composer, 6);
                        // The text is emitted after the bar inside the same row, so the bar sits
                        // at its start. The single p(true) below closes this row.
                        o3_2.b(((Quote) block).getText(), null, ((r0.z_2) composer.j(r0.a0_2.a)).s, 0L, null, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                        composer.p(true);
                        composer.p(false);
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(block, ThematicBreak.INSTANCE)) {
                        composer.Z(1080593528);
                        r0.o2_2.d(null, 0.0F, 0L, composer, 0, 7);
                        composer.p(false);
                    } else if (block instanceof Table) {
                        composer.Z(1080595706);
                        h1.q_2 scrollModifier = n6.a_2.I(companion, n6.a_2.E(composer), false);
                        t.q_2 columnPolicy = t.o_2.a(t.i_2.c, startAlignment, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.T);
                        v0.k1_2 columnLocals = composer.l();
                        h1.q_2 columnMaterialized = h1.a_2.c(scrollModifier, composer);
                        g2.c0_2 nodeFactory = g2.i_2.b;
                        // Emit the column layout node
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        v0.b_2.y(columnPolicy, g2.i_2.e, composer);
                        v0.b_2.y(columnLocals, g2.i_2.d, composer);
                        g2.h_2 setKeyHash = g2.i_2.f;
                        if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), columnKeyHash)) {
                            support.ObjectSupport.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        v0.b_2.y(columnMaterialized, g2.i_2.c, composer);
                        Table table = (Table) block;
                        // The header is drawn first with header = true, then each row with false.
                        // An empty row list shows only the header and its divider.
                        renderLines(table.getHeader(), true, composer, 48);
                        composer.Z(-82604196);
                        ArrayList rows = table.getRows();
                        int size = rows.size();
                        int index = 0;
                        while (index < size) {
                            Object row = rows.get(index);
                            index++;
                            // Each row is cast to List without a check. A row of another type
                            // throws ClassCastException here.
                            renderLines((List) row, false, composer, 48);
                        }
                        composer.p(false);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        // Any block left over after the image check closes its group and throws.
                        if (!(block instanceof ImagePlaceholderBlock)) {
                            composer.Z(1080509762);
                            composer.p(false);
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        composer.Z(1080603252);
                        o3_2.b(support.ObjectSupport.concat("\u25a7  [Image: ", ((ImagePlaceholderBlock) block).getAlt(), "]"), null,
                                ((r0.z_2) composer.j(r0.a0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((z3_2) composer.j(a4_2.a)).l, composer, 0, 0, 131066);
                        composer.p(false);
                    }
                }
            }
        } else {
            composer.U();
        }
        // The restart action gets the original changed, not dirty, so a rerun recomputes the
        // block's bit itself.
        v0.p1_2 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ReadyAction(changed, 20, block);
        }
    }

    /**
     * Draws one table line as a row of cells. Only lines is checked via h, so a change in header
     * alone is seen only through the bits the caller passes.
     */
    public static final void renderLines(List lines, boolean header, v0.r_2 composer, int changed) {
        composer.a0(1582428109);
        int dirty = changed | (composer.h(lines) ? 4 : 2);
        // The callers pass 48. If lines is unchanged, dirty is 50 and 50 & 0x13 is 18, so the body
        // is skipped. If lines changed, dirty is 52, which gives 16, so it runs.
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            t.q0_2 rowPolicy = t.p0.a(t.i_2.a, h1.c_2.m, composer, 0);
            int rowKeyHash = Long.hashCode(composer.T);
            v0.k1_2 rowLocals = composer.l();
            h1.n_2 companion = h1.n_2.a;
            h1.q_2 rowMaterialized = h1.a_2.c(companion, composer);
            g2.c0_2 nodeFactory = g2.i_2.b;
            // Emit the row layout node
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(rowPolicy, g2.i_2.e, composer);
            v0.b_2.y(rowLocals, g2.i_2.d, composer);
            g2.h_2 setKeyHash = g2.i_2.f;
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), rowKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            v0.b_2.y(rowMaterialized, g2.i_2.c, composer);
            composer.Z(1779301205);
            // Cells are cast to String as they are iterated. A non-String element throws
            // ClassCastException partway through the row.
            for (String cell : (List<String>) lines) {
                h1.q_2 cellWidth = androidx.compose.foundation.layout.d_2.q(companion, 96, 0.0F, 2);
                long background;
                if (header) {
                    composer.Z(-1954726009);
                    background = ((r0.z_2) composer.j(r0.a0_2.a)).r;
                    composer.p(false);
                } else {
                    composer.Z(-1954725180);
                    composer.p(false);
                    background = o1.r_2.h;
                }
                o3_2.b(cell,
                        androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.a_2.b(cellWidth,
                                background, o1.g0_2.a), 7),
                        0L, 0L, header ? v2.t_2.j : v2.t_2.h, null, 0L, null, 0L, 0, false, 0, 0,
                        ((z3_2) composer.j(a4_2.a)).l, composer, 0, 0, 131004);
            }
            composer.p(false);
            composer.p(true);
            // A divider follows every line, including the header. It is the same call used for a
            // thematic break.
            r0.o2_2.d(null, 0.0F, 0L, composer, 0, 7);
        } else {
            composer.U();
        }
        v0.p1_2 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            // The trailing 1 here and 0 in renderCompactRow are the only difference between the
            // two restart actions.
            scopeUpdate.d = new SwitchableContent(lines, header, changed, 1);
        }
    }

    /**
     * Shows markup through a view created by viewFactory. The view is kept between runs, and new
     * content goes through the update lambda.
     */
    public static final void renderWebView(String content, h1.q_2 modifier, v0.r_2 composer, int changed) {
        composer.a0(-716383302);
        int dirty;
        // The content slot is checked only when the caller left bits 1 and 2 at zero. The modifier
        // slot works the same way with 0x30. renderContent passes 48, so modifier is never
        // compared here.
        if ((changed & 6) == 0) {
            dirty = (composer.f(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.j(h2.r0_2.b);
            h1.q_2 modifierE = modifier.d(androidx.compose.foundation.layout.d_2.c);
            boolean contextChanged = composer.h(context);
            // The two O() reads take successive slots. Their order, and which object goes into
            // each, must stay the same on every run.
            Object factory = composer.O();
            v0.s0_2 empty = v0.n_2.a;
            // The factory is rebuilt only when the context changed or the slot still equals
            // v0.n_2.a.
            if (contextChanged || factory == empty) {
                factory = new ClickLambda(23, context);
                composer.j0(factory);
            }
            kotlin.jvm.functions.Function1 viewFactory = (kotlin.jvm.functions.Function1) factory;
            // Bits 1 to 3 equal to 4 mean f(content) reported a change. A caller that sets those
            // bits itself decides whether the update lambda is rebuilt.
            boolean contentChanged = (dirty & 0xe) == 4;
            Object update = composer.O();
            if (contentChanged || update == empty) {
                update = new r0.k_2(5, content);
                composer.j0(update);
            }
            androidx.compose.ui.viewinterop.a_2.b(viewFactory, modifierE, (kotlin.jvm.functions.Function1) update, composer, 0, 0);
        } else {
            composer.U();
        }
        v0.p1_2 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ContentLambda(changed, 8, content, modifier);
        }
    }

    /**
     * Draws one compact row of cells. Only cells is compared. highlighted switches the background
     * and weight, and a change in it alone is seen only through the caller's bits.
     */
    public static final void renderCompactRow(List cells, boolean highlighted, v0.r_2 composer, int changed) {
        composer.a0(1053863897);
        int dirty = changed | (composer.h(cells) ? 4 : 2);
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            t.q0_2 rowPolicy = t.p0.a(t.i_2.a, h1.c_2.m, composer, 0);
            int rowKeyHash = Long.hashCode(composer.T);
            v0.k1_2 rowLocals = composer.l();
            h1.n_2 companion = h1.n_2.a;
            h1.q_2 rowMaterialized = h1.a_2.c(companion, composer);
            g2.c0_2 nodeFactory = g2.i_2.b;
            // Emit the row layout node
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(rowPolicy, g2.i_2.e, composer);
            v0.b_2.y(rowLocals, g2.i_2.d, composer);
            g2.h_2 setKeyHash = g2.i_2.f;
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), rowKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            v0.b_2.y(rowMaterialized, g2.i_2.c, composer);
            composer.Z(705225235);
            // As in renderLines, every cell is cast to String. An empty list gives an empty row
            // with no divider.
            for (String cell : (List<String>) cells) {
                h1.q_2 cellModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.p(companion, 96, 220),
                        highlighted ? o1.g0_2.c(536840765) : o1.r_2.h, o1.g0_2.a), 6);
                v2.t_2 fontWeight = highlighted ? v2.t_2.j : v2.t_2.h;
                r2.o0_2 textStyleSpec = ((z3_2) composer.j(a4_2.a)).l;
                o3_2.b(cell, cellModifier, 0L, 0L, fontWeight, v2.j_2.f, 0L, null, 0L, 0, false, 3, 0,
                        textStyleSpec, composer, 0, 24576, 114492);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.U();
        }
        v0.p1_2 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            // The trailing 0 picks the other restart variant from the one used by renderLines.
            scopeUpdate.d = new SwitchableContent(cells, highlighted, changed, 0);
        }
    }

    /**
     * Chooses the renderer for one of five content kinds. Unlike renderWebView, it always calls
     * f(content), whatever bits the caller passed.
     */
    public static final void renderContent(WorkspaceContent content, h1.q_2 modifier, v0.r_2 composer, int changed) {
        composer.a0(1778639105);
        int dirty = (composer.f(content) ? 4 : 2) | changed;
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            if (content instanceof NodeContent) {
                composer.Z(-124798459);
                // 48 sets both bits of the callee's second slot, so the callee does not compare
                // modifier itself.
                renderNodeContent(((NodeContent) content).getData(), modifier, composer, 48);
                composer.p(false);
            } else if (content instanceof SelectableContent) {
                composer.Z(-124795024);
                // The two selectable kinds use separate keys and lambda variants 0 and 1. Swapping
                // either would draw one kind with the other's content.
                l0.a1_2.b(null, d1.l_2.d(-403752251, new WorkspaceContentLambda(modifier, content, 0), composer),
                        composer, 48, 1);
                composer.p(false);
            } else if (content instanceof RecordContent) {
                composer.Z(-124773141);
                renderRecordContent(((RecordContent) content).getData(), modifier, composer, 48);
                composer.p(false);
            } else if (content instanceof WebContent) {
                composer.Z(-124770325);
                renderWebView(((WebContent) content).getMarkup(), modifier, composer, 48);
                composer.p(false);
            } else {
                // A content kind outside these five closes its group and throws.
                if (!(content instanceof SelectableTextContent)) {
                    composer.Z(-124798501);
                    composer.p(false);
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                composer.Z(-124766515);
                l0.a1_2.b(null, d1.l_2.d(358980258, new WorkspaceContentLambda(modifier, content, 1), composer),
                        composer, 48, 1);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        v0.p1_2 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new WorkspaceContentLambda(content, modifier, changed);
        }
    }

    /**
     * Composable for the file browser. It stacks a toolbar, an optional search bar, a
     * pull-to-refresh file list and a resizable preview pane with a find bar, and can show a
     * save-image confirmation. changed carries the caller's parameter-change flags.
     */
    public static final void FilePreview(SessionState session, ItemOptions options, WorkspaceAvailabilityPolicy availabilityPolicy, kotlin.jvm.functions.Function0 onClose, v0.r_2 composer, int changed) {
        v0.e1_2 previewContent = session.previewContent;
        boolean available = availabilityPolicy.available;
        composer.a0(-1942445816);
        // Each parameter gets its own bit field: session in bits 1-2 (4 or 2), options in bits 4-5
        // (32 or 16), policy in bits 7-8 (256 or 128), onClose in bits 10-11 (2048 or 1024). The
        // higher code of each pair marks a parameter reported as different.
        int dirty = changed | (composer.h(session) ? 4 : 2) | (composer.f(options) ? 32 : 16) | (composer.f(availabilityPolicy) ? 256 : 128) | (composer.h(onClose) ? 2048 : 1024);
        // 0x493 masks bit 0 plus one bit of each field. The result equals 1170 (2 + 16 + 128 +
        // 1024) only when all four fields hold their lower code and bit 0 is clear. That makes the
        // second argument false exactly in that case.
        if (composer.R(dirty & 1, (dirty & 0x493) != 1170)) {
            Language language = session.language;
            Context context = (Context) composer.j(h2.r0_2.b);
            float density = ((d3.c_2) composer.j(u1_2.h)).c();
            // Each holder below is created only when the read returns the empty marker, so it is
            // built on the first pass and reused afterwards. The reads are positional, so these
            // blocks must keep their order.
            Object scopeValue = composer.O();
            v0.s0_2 empty = v0.n_2.a;
            if (scopeValue == empty) {
                scopeValue = v0.b_2.m(composer);
                composer.j0(scopeValue);
            }
            // This scope is captured by the find handler and the save actions further down.
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeValue;
            Object savingValue = composer.O();
            if (savingValue == empty) {
                savingValue = v0.b_2.s(Boolean.FALSE);
                composer.j0(savingValue);
            }
            v0.w0_2 saving = (v0.w0_2) savingValue;
            Object saveDialogValue = composer.O();
            if (saveDialogValue == empty) {
                saveDialogValue = v0.b_2.s(Boolean.FALSE);
                composer.j0(saveDialogValue);
            }
            v0.w0_2 saveDialogVisible = (v0.w0_2) saveDialogValue;
            Object previewModeValue = composer.O();
            // The preview mode starts in PREVIEW. Rendered markdown and tables are shown only in
            // that mode.
            ChatListState preview = ChatListState.PREVIEW;
            if (previewModeValue == empty) {
                previewModeValue = v0.b_2.s(preview);
                composer.j0(previewModeValue);
            }
            v0.w0_2 previewMode = (v0.w0_2) previewModeValue;
            Object searchOpenValue = composer.O();
            if (searchOpenValue == empty) {
                searchOpenValue = v0.b_2.s(Boolean.FALSE);
                composer.j0(searchOpenValue);
            }
            v0.w0_2 searchOpen = (v0.w0_2) searchOpenValue;
            Object searchQueryValue = composer.O();
            if (searchQueryValue == empty) {
                searchQueryValue = v0.b_2.s("");
                composer.j0(searchQueryValue);
            }
            v0.w0_2 searchQuery = (v0.w0_2) searchQueryValue;
            Object searchResultValue = composer.O();
            if (searchResultValue == empty) {
                searchResultValue = v0.b_2.s(SearchResult.EMPTY);
                composer.j0(searchResultValue);
            }
            v0.w0_2 searchResult = (v0.w0_2) searchResultValue;
            Object searchActiveValue = composer.O();
            if (searchActiveValue == empty) {
                searchActiveValue = v0.b_2.s(Boolean.FALSE);
                composer.j0(searchActiveValue);
            }
            v0.w0_2 searchActive = (v0.w0_2) searchActiveValue;
            Object searchLoadingValue = composer.O();
            if (searchLoadingValue == empty) {
                searchLoadingValue = v0.b_2.s(Boolean.FALSE);
                composer.j0(searchLoadingValue);
            }
            v0.w0_2 searchLoading = (v0.w0_2) searchLoadingValue;
            Object findBarValue = composer.O();
            if (findBarValue == empty) {
                findBarValue = v0.b_2.s(Boolean.FALSE);
                composer.j0(findBarValue);
            }
            v0.w0_2 findBarOpen = (v0.w0_2) findBarValue;
            Object findQueryValue = composer.O();
            if (findQueryValue == empty) {
                findQueryValue = v0.b_2.s("");
                composer.j0(findQueryValue);
            }
            v0.w0_2 findQuery = (v0.w0_2) findQueryValue;
            Object findStateValue = composer.O();
            if (findStateValue == empty) {
                findStateValue = v0.b_2.s(p.d_2.C("", ""));
                composer.j0(findStateValue);
            }
            v0.w0_2 findState = (v0.w0_2) findStateValue;
            // The refresh state is shared by the pull-to-refresh container, its indicator and the
            // list content.
            t0.i_2 refreshState = t0.b_2.b(composer);
            Object refreshingValue = composer.O();
            if (refreshingValue == empty) {
                refreshingValue = v0.b_2.s(Boolean.FALSE);
                composer.j0(refreshingValue);
            }
            v0.w0_2 refreshing = (v0.w0_2) refreshingValue;
            UUID sessionId = session.id;
            Boolean availableKey = available;
            boolean sessionChanged = composer.h(session);
            // The 0x380 mask (128 + 256 + 512) isolates the policy field, and a value of 256 means
            // the policy was reported as changed. The 0x70 mask (16 + 32 + 64) isolates the
            // options field, where 32 means changed. The later rebuild checks reuse both values.
            int policyFlags = dirty & 0x380;
            int optionsFlags = dirty & 0x70;
            boolean syncInvalid = sessionChanged | policyFlags == 256 | optionsFlags == 32;
            Object syncEffect = composer.O();
            // The sync effect object is rebuilt when session, policy or options change. It is
            // keyed only on the session id and the availability flag.
            if (syncInvalid || syncEffect == empty) {
                syncEffect = new SessionSyncEffect(session, availabilityPolicy, options, null, 0);
                composer.j0(syncEffect);
            }
            v0.b_2.g(sessionId, availableKey, (kotlin.jvm.functions.Function2) syncEffect, composer);
            // These three booleans key the refresh effect, so it reacts when the refreshing flag,
            // loading or a "files.search" task changes.
            Boolean refreshingKey = (Boolean) refreshing.getValue();
            Boolean loadingKey = session.isLoading();
            Boolean searchingKey = session.busyTasks().contains("files.search");
            boolean refreshSessionChanged = composer.h(session);
            Object refreshEffect = composer.O();
            // Only a change of session rebuilds this effect. The refreshing holder is remembered
            // without keys and never changes identity.
            if (refreshSessionChanged || refreshEffect == empty) {
                refreshEffect = new RefreshEffect(session, refreshing, null, 0);
                composer.j0(refreshEffect);
            }
            v0.b_2.f(refreshingKey, loadingKey, searchingKey, (kotlin.jvm.functions.Function2) refreshEffect, composer);
            h1.n_2 modifier = h1.n_2.a;
            h1.q_2 columnModifier = androidx.compose.foundation.layout.d_2.d(modifier);
            t.d_2 verticalTop = t.i_2.c;
            h1.f startAlign = h1.c_2.p;
            t.q_2 columnPolicy = t.o_2.a(verticalTop, startAlign, composer, 0);
            // Every layout block in this method repeats the same steps. It creates the node on
            // insert or reuses it, then sets the measure policy, the locals and the hash. The hash
            // is rewritten only on insert or when it differs. The modifier is set last.
            int columnHash = Long.hashCode(v0.b_2.p(composer));
            v0.k1_2 columnLocals = composer.y();
            h1.q_2 columnMaterialized = h1.a_2.c(columnModifier, composer);
            g2.c0_2 columnFactory = g2.i_2.a();
            composer.c0();
            if (composer.C()) {
                composer.k(columnFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(columnPolicy, g2.i_2.c(), composer);
            v0.b_2.y(columnLocals, g2.i_2.e(), composer);
            g2.h_2 columnSetHash = g2.i_2.b();
            if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), columnHash)) {
                support.ObjectSupport.setCompositeKeyHash(columnHash, composer, columnHash, columnSetHash);
            }
            v0.b_2.y(columnMaterialized, g2.i_2.d(), composer);
            // Toolbar
            h1.q_2 toolbarHeight = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.e(modifier), 46.0F);
            // The toolbar background is the theme colour at 55% alpha. The progress strip below
            // reuses the same colour.
            h1.q_2 toolbarBackground = androidx.compose.foundation.a_2.c(o1.r_2.b(0.55F, r0.o2_2.k(composer).b()), toolbarHeight);
            float smallPadding = 6;
            h1.q_2 toolbarModifier = androidx.compose.foundation.layout.c_2.i(toolbarBackground, smallPadding, 0.0F, 2);
            h1.g_2 centerVertically = h1.c_2.n;
            t.b_2 horizontalStart = t.i_2.a;
            t.q0_2 toolbarPolicy = t.p0.a(horizontalStart, centerVertically, composer, 48);
            int toolbarHash = Long.hashCode(v0.b_2.p(composer));
            v0.k1_2 toolbarLocals = composer.y();
            h1.q_2 toolbarMaterialized = h1.a_2.c(toolbarModifier, composer);
            g2.c0_2 toolbarFactory = g2.i_2.a();
            composer.c0();
            if (composer.C()) {
                composer.k(toolbarFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(toolbarPolicy, g2.i_2.c(), composer);
            v0.b_2.y(toolbarLocals, g2.i_2.e(), composer);
            g2.h_2 toolbarSetHash = g2.i_2.b();
            if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), toolbarHash)) {
                support.ObjectSupport.setCompositeKeyHash(toolbarHash, composer, toolbarHash, toolbarSetHash);
            }
            v0.b_2.y(toolbarMaterialized, g2.i_2.d(), composer);
            // Going up needs a non-empty current path and an available workspace. At the root (an
            // empty path) the button is disabled.
            boolean upEnabled = session.currentPath().length() > 0 && available;
            h1.q_2 upButtonSize = androidx.compose.foundation.layout.d_2.k(modifier, 40);
            // The up action captures session, policy and options, so a change to any of them
            // rebuilds it.
            boolean upInvalid = policyFlags == 256 | composer.h(session) | optionsFlags == 32;
            Object upAction = composer.O();
            if (upInvalid || upAction == empty) {
                upAction = new i7.b_2(session, availabilityPolicy, options, 9);
                composer.j0(upAction);
            }
            // The toolbar's first button is the only one whose enabled flag varies. The later
            // toolbar buttons pass false in that position.
            r0.o2_2.e((kotlin.jvm.functions.Function0) upAction, upButtonSize, upEnabled, null, null, d1.l_2.d(-1018902656, new ToolbarActions(language, 6), composer), composer, 1572912, 56);
            String title = FileDisplay.displayName(session.currentPath());
            h1.q_2 titleModifier = t.r0_2.a(modifier);
            r2.o0_2 titleStyle = r0.o2_2.l(composer).a();
            v2.v_2 titleWeight = v2.j_2.f;
            o3_2.b(title, titleModifier, 0L, 0L, null, titleWeight, 0L, null, 0L, 0, false, 1, 0, titleStyle, composer, 0, 24576, 114556);
            boolean toggleSessionChanged = composer.h(session);
            Object searchToggleValue = composer.O();
            if (toggleSessionChanged || searchToggleValue == empty) {
                // The toggle captures only remembered holders plus the session. Those holders keep
                // their identity, so only a session change needs to rebuild it.
                searchToggleValue = new e1.a_2(searchOpen, session, searchQuery, searchResult, searchActive, searchLoading, 1);
                composer.j0(searchToggleValue);
            }
            kotlin.jvm.functions.Function0 onToggleSearch = (kotlin.jvm.functions.Function0) searchToggleValue;
            float compactSize = 32;
            r0.o2_2.e(onToggleSearch, androidx.compose.foundation.layout.d_2.k(modifier, compactSize), false, null, null,
                    d1.l_2.d(-979921481, new ToolbarActions(language, 8), composer), composer, 1572912, 60);
            // Shifting by 6 moves the onClose field (bits 10-11) down to bits 4-5, the slot for
            // CloseButton's second parameter. For example, 2048 >> 6 is 32 and 1024 >> 6 is 16.
            CloseButton(language, onClose, composer, dirty >> 6 & 0x70);
            composer.r();
            // The strip shows while the session loads or a "files.search" task is busy. The same
            // condition decides the refresh indicator below.
            ProgressStrip(session.isLoading() || session.busyTasks().contains("files.search"), o1.r_2.b(0.55F, r0.o2_2.k(composer).b()), composer, 0);
            // Search bar
            if (isSearchOpen(searchOpen)) {
                composer.Z(1932263654);
                h1.q_2 searchHeight = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.e(modifier), 36);
                h1.q_2 searchModifier = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.a_2.c(o1.r_2.b(0.25F,
                        r0.o2_2.k(composer).b()), searchHeight), 10, 0.0F, 2);
                t.q0_2 searchPolicy = t.p0.a(horizontalStart, centerVertically, composer, 48);
                int searchHash = Long.hashCode(v0.b_2.p(composer));
                v0.k1_2 searchLocals = composer.y();
                h1.q_2 searchMaterialized = h1.a_2.c(searchModifier, composer);
                g2.c0_2 searchFactory = g2.i_2.a();
                composer.c0();
                if (composer.C()) {
                    composer.k(searchFactory);
                } else {
                    composer.m0();
                }
                v0.b_2.y(searchPolicy, g2.i_2.c(), composer);
                v0.b_2.y(searchLocals, g2.i_2.e(), composer);
                g2.h_2 searchSetHash = g2.i_2.b();
                if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), searchHash)) {
                    support.ObjectSupport.setCompositeKeyHash(searchHash, composer, searchHash, searchSetHash);
                }
                v0.b_2.y(searchMaterialized, g2.i_2.d(), composer);
                u1.f searchIcon = FileKinds.searchIcon();
                long iconTint = r0.o2_2.k(composer).a();
                r0.s0_2.b(searchIcon, null, androidx.compose.foundation.layout.d_2.k(modifier, 16), iconTint, composer, 432, 0);
                String queryText = (String) searchQuery.getValue();
                h1.q_2 fieldModifier = t.r0_2.a(androidx.compose.foundation.layout.c_2.k(modifier, 7, 0.0F, 0.0F, 0.0F, 14));
                r2.o0_2 fieldStyle = r2.o0_2.a(r0.o2_2.l(composer).a(), r0.o2_2.k(composer).q, 0L, null, null, 0L, 0L, null, 16777214);
                o1.m0 cursorBrush = new o1.m0(o1.g0_2.d(4294937149L));
                a0.y1_2 keyboardOptions = new a0.y1_2(3, 119);
                // Submitting a search depends on policy and options as well as the session, so any
                // of the three rebuilds the handler.
                boolean submitInvalid = policyFlags == 256 | optionsFlags == 32 | composer.h(session);
                Object submitValue = composer.O();
                if (submitInvalid || submitValue == empty) {
                    submitValue = new SearchSubmitAction(availabilityPolicy, options, session, searchQuery, searchResult, searchActive, searchLoading);
                    composer.j0(submitValue);
                }
                kotlin.jvm.functions.Function1 onSubmit = (kotlin.jvm.functions.Function1) submitValue;
                x1_2 keyboardActions = new x1_2(onSubmit, null, 47);
                boolean queryChangeSessionChanged = composer.h(session);
                Object queryChangeValue = composer.O();
                if (queryChangeSessionChanged || queryChangeValue == empty) {
                    queryChangeValue = new a0.m0(session, searchQuery, searchResult, searchLoading, 9);
                    composer.j0(queryChangeValue);
                }
                a0.u_2.a(queryText, (kotlin.jvm.functions.Function1) queryChangeValue, fieldModifier, false, fieldStyle, keyboardOptions, keyboardActions, true, 0, 0, null, null, null, cursorBrush,
                        d1.l_2.d(1559519162, new FieldPlaceholder(2, language, searchQuery), composer), composer, 102236160, 221184, 15896);
                // The clear button appears only while the query is non-empty.
                if (((String) searchQuery.getValue()).length() > 0) {
                    composer.Z(-339177776);
                    boolean clearSessionChanged = composer.h(session);
                    Object clearValue = composer.O();
                    if (clearSessionChanged || clearValue == empty) {
                        clearValue = new m.g0_2(session, searchQuery, searchResult, searchLoading, 6);
                        composer.j0(clearValue);
                    }
                    r0.o2_2.e((kotlin.jvm.functions.Function0) clearValue, androidx.compose.foundation.layout.d_2.k(modifier, 28), false, null, null,
                            d1.l_2.d(-1944223562, new ToolbarActions(language, 9), composer), composer, 1572912, 60);
                } else {
                    composer.Z(-366951451);
                }
                composer.s();
                composer.r();
                r0.o2_2.d(null, 0.0F, 0L, composer, 0, 7);
                composer.s();
            } else {
                composer.Z(1906380452);
                composer.s();
            }
            // File list with pull to refresh
            int busy = !session.isLoading() && !session.busyTasks().contains("files.search") ? 0 : 1;
            // The indicator spins only while refreshing is set and work is still busy. It stops as
            // soon as loading and search finish, even if refreshing has not been reset yet.
            boolean showRefreshing = (Boolean) refreshing.getValue() && busy != 0;
            boolean refreshInvalid = optionsFlags == 32 | policyFlags == 256 | composer.h(session);
            Object refreshValue = composer.O();
            if (refreshInvalid || refreshValue == empty) {
                // The refresh action touches search state as well as the session, so it captures
                // every search holder.
                refreshValue = new RefreshAction(session, refreshing, searchOpen, searchLoading, availabilityPolicy, options, searchQuery, searchResult, searchActive);
                composer.j0(refreshValue);
            }
            kotlin.jvm.functions.Function0 onRefresh = (kotlin.jvm.functions.Function0) refreshValue;
            h1.q_2 listModifier = t.r_2.a(modifier);
            d1.f indicator = d1.l_2.d(-995911657, new RefreshIndicator(refreshState, showRefreshing, language, refreshing, 0), composer);
            t0.b_2.a(showRefreshing, onRefresh, listModifier, refreshState, null, indicator,
                    d1.l_2.d(-1553895720,
                    new FileListContent(refreshState, session, availabilityPolicy, options, language, searchOpen, searchLoading, searchResult, searchQuery, searchActive, findBarOpen, findQuery,
                    findState, previewMode), composer), composer, 1769472);
            // Preview pane
            if (!session.busyTasks().contains("files.preview") && (FileContent) previewContent.getValue() == null) {
                composer.Z(1906380452);
                composer.s();
            } else {
                composer.Z(1943879292);
                boolean isMarkdown = FileDisplay.isMarkdown(session.selectedFile());
                FileContent content = (FileContent) previewContent.getValue();
                String text;
                // With no content, text stays null. Every check below that needs text then falls
                // through to its empty branch.
                if (content != null) {
                    text = textOf(content);
                } else {
                    text = null;
                }
                boolean withinLimit;
                if (text != null) {
                    // The limit is checked on the encoded byte length, not the character count.
                    // Null text counts as not within the limit.
                    byte[] bytes = text.getBytes(kotlin.text.Charsets.UTF_8);
                    if (FileDisplay.isWithinPreviewLimit(bytes.length)) {
                        withinLimit = true;
                    } else {
                        withinLimit = false;
                    }
                } else {
                    withinLimit = false;
                }
                TableFormat tableFormat = FileKinds.tableFormatOf(session.selectedFile());
                LoadResult markdownInitial = new LoadResult(null, false);
                String markdownKey = session.selectedFile();
                Boolean withinLimitKey = withinLimit;
                // The markdown loader is rebuilt when the kind, the text or the limit result
                // changes. Its load is keyed on the selected file, the text and the limit flag.
                boolean markdownInvalid = composer.g(isMarkdown) | composer.f(text) | composer.g(withinLimit);
                Object markdownLoaderValue = composer.O();
                if (markdownInvalid || markdownLoaderValue == empty) {
                    markdownLoaderValue = new MarkdownLoader(isMarkdown, text, withinLimit, null);
                    composer.j0(markdownLoaderValue);
                }
                // The load starts from an empty, not-loading result. Its value stays null until
                // the loader finishes.
                v0.w0_2 markdownResult = v0.b_2.u(markdownInitial, markdownKey, text, withinLimitKey, (kotlin.jvm.functions.Function2) markdownLoaderValue, composer);
                LoadResult tableInitial = new LoadResult(null, false);
                String tableKey = session.selectedFile();
                boolean markdownChanged = composer.g(isMarkdown);
                int noFormat = -1;
                // A null table format maps to -1 so it never matches a real ordinal, which starts
                // at 0.
                boolean tableInvalid = markdownChanged | composer.d(tableFormat == null ? -1 : tableFormat.ordinal()) | composer.f(text) | composer.h(session);
                Object tableLoaderValue = composer.O();
                if (tableInvalid || tableLoaderValue == empty) {
                    tableLoaderValue = new TableLoader(isMarkdown, tableFormat, text, session, null);
                    composer.j0(tableLoaderValue);
                }
                // The seven keys cover the selected file, text, limit, markdown loading and
                // document, and table loading and data. If one is added, the array size must grow
                // with it.
                Object[] effectKeys = new Object[7];
                v0.w0_2 tableResult = v0.b_2.u(tableInitial, tableKey, text, tableFormat, (kotlin.jvm.functions.Function2) tableLoaderValue, composer);
                MarkdownDocument markdownDoc = (MarkdownDocument) ((LoadResult) markdownResult.getValue()).value;
                TableData table = (TableData) ((LoadResult) tableResult.getValue()).value;
                effectKeys[0] = session.selectedFile();
                Boolean withinLimitBox = withinLimit;
                Boolean markdownLoading = ((LoadResult) markdownResult.getValue()).loading;
                Boolean tableLoading = ((LoadResult) tableResult.getValue()).loading;
                effectKeys[1] = text;
                effectKeys[2] = withinLimitBox;
                effectKeys[3] = markdownLoading;
                effectKeys[4] = markdownDoc;
                effectKeys[5] = tableLoading;
                effectKeys[6] = table;
                // The sync effect captures the parsed results and both result holders, so a change
                // to any of them rebuilds it.
                boolean previewSyncInvalid = composer.g(isMarkdown) | composer.f(text) | composer.g(withinLimit) | composer.f(markdownResult) | composer.h(markdownDoc)
                        | composer.d(tableFormat != null ? tableFormat.ordinal() : noFormat) | composer.f(tableResult) | composer.h(table);
                Object previewSyncValue = composer.O();
                if (previewSyncInvalid || previewSyncValue == empty) {
                    previewSyncValue = new PreviewSyncEffect(isMarkdown, text, withinLimit, markdownDoc, tableFormat, table, previewMode, markdownResult, tableResult, null);
                    composer.j0(previewSyncValue);
                }
                v0.b_2.i(effectKeys, (kotlin.jvm.functions.Function2) previewSyncValue, composer);
                // The pane height comes from the session, so the header drag below changes it
                // through the session.
                h1.q_2 previewModifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.e(modifier),
                        ((Number) session.previewHeight.getValue()).floatValue());
                t.q_2 previewPolicy = t.o_2.a(verticalTop, startAlign, composer, 0);
                int previewHash = Long.hashCode(v0.b_2.p(composer));
                v0.k1_2 previewLocals = composer.y();
                h1.q_2 previewMaterialized = h1.a_2.c(previewModifier, composer);
                g2.c0_2 previewFactory = g2.i_2.a();
                composer.c0();
                if (composer.C()) {
                    composer.k(previewFactory);
                } else {
                    composer.m0();
                }
                v0.b_2.y(previewPolicy, g2.i_2.c(), composer);
                v0.b_2.y(previewLocals, g2.i_2.e(), composer);
                g2.h_2 previewSetHash = g2.i_2.b();
                if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), previewHash)) {
                    support.ObjectSupport.setCompositeKeyHash(previewHash, composer, previewHash, previewSetHash);
                }
                v0.b_2.y(previewMaterialized, g2.i_2.d(), composer);
                // Header that can be dragged to resize the preview
                h1.q_2 headerWidth = androidx.compose.foundation.layout.d_2.e(modifier);
                float headerSize = 30;
                h1.q_2 headerSized = androidx.compose.foundation.layout.d_2.f(headerWidth, headerSize);
                h1.q_2 headerBackground = androidx.compose.foundation.a_2.c(o1.r_2.b(0.72F, r0.o2_2.k(composer).b()), headerSized);
                Float densityKey = density;
                // The drag handler captures density, and density is also the pointer-input key. A
                // density change replaces the handler.
                boolean resizeInvalid = composer.h(session) | composer.c(density);
                Object resizeValue = composer.O();
                if (resizeInvalid || resizeValue == empty) {
                    resizeValue = new PreviewResizeHandler(session, density);
                    composer.j0(resizeValue);
                }
                h1.q_2 headerDraggable = a2.l0_2.b(headerBackground, densityKey, (PointerInputEventHandler) resizeValue);
                float mediumPadding = 10;
                h1.q_2 headerModifier = androidx.compose.foundation.layout.c_2.i(headerDraggable, mediumPadding, 0.0F, 2);
                t.q0_2 headerPolicy = t.p0.a(horizontalStart, centerVertically, composer, 48);
                int headerHash = Long.hashCode(v0.b_2.p(composer));
                v0.k1_2 headerLocals = composer.y();
                h1.q_2 headerMaterialized = h1.a_2.c(headerModifier, composer);
                g2.c0_2 headerFactory = g2.i_2.a();
                composer.c0();
                if (composer.C()) {
                    composer.k(headerFactory);
                } else {
                    composer.m0();
                }
                v0.b_2.y(headerPolicy, g2.i_2.c(), composer);
                v0.b_2.y(headerLocals, g2.i_2.e(), composer);
                g2.h_2 headerSetHash = g2.i_2.b();
                if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), headerHash)) {
                    support.ObjectSupport.setCompositeKeyHash(headerHash, composer, headerHash, headerSetHash);
                }
                v0.b_2.y(headerMaterialized, g2.i_2.d(), composer);
                o3_2.b(FileDisplay.fileName(session.selectedFile()), t.r0_2.a(modifier), 0L, 0L, null, titleWeight, 0L, null, 0L, 0, false, 1, 0,
                        r0.o2_2.l(composer).a(), composer, 0, 24576, 114556);
                // Mode tabs appear only for markdown or for a file with a known table format.
                if (!isMarkdown && tableFormat == null) {
                    composer.Z(-519349224);
                    composer.s();
                } else {
                    composer.Z(-478186060);
                    ChatListState mode = (ChatListState) previewMode.getValue();
                    // Rendered mode is offered only once parsing produced a document or a table
                    // and no preview load is running. Raw mode needs only text.
                    boolean canRender = !session.busyTasks().contains("files.preview") && (markdownDoc != null || table != null);
                    boolean hasText = !session.busyTasks().contains("files.preview") && text != null;
                    Object modeSelectValue = composer.O();
                    // The selector captures just the remembered previewMode holder, so it is never
                    // rebuilt.
                    if (modeSelectValue == empty) {
                        modeSelectValue = new a0.z_2(previewMode, 18);
                        composer.j0(modeSelectValue);
                    }
                    PreviewModeTabs(mode, language, canRender, hasText, (kotlin.jvm.functions.Function1) modeSelectValue, composer, 24576);
                    composer.s();
                }
                // Find is offered only when there is text to search.
                if (text != null) {
                    composer.Z(-477651093);
                    Object findToggleValue = composer.O();
                    if (findToggleValue == empty) {
                        findToggleValue = new m.g0_2(findBarOpen, previewMode, findQuery, findState, 5);
                        composer.j0(findToggleValue);
                    }
                    r0.o2_2.e((kotlin.jvm.functions.Function0) findToggleValue, androidx.compose.foundation.layout.d_2.k(modifier, 28), false, null, null,
                            d1.l_2.d(-1517352806, new ToolbarActions(language, 4), composer), composer, 1572918, 60);
                } else {
                    composer.Z(-519349224);
                }
                composer.s();
                boolean closeSessionChanged = composer.h(session);
                Object closePreviewValue = composer.O();
                if (closeSessionChanged || closePreviewValue == empty) {
                    // Closing the preview also resets the mode and the find bar holders it
                    // captures.
                    closePreviewValue = new ClosePreviewAction(session, previewMode, findBarOpen, findQuery, findState);
                    composer.j0(closePreviewValue);
                }
                kotlin.jvm.functions.Function0 onClosePreview = (kotlin.jvm.functions.Function0) closePreviewValue;
                h1.q_2 closePreviewSize = androidx.compose.foundation.layout.d_2.k(modifier, headerSize);
                d1.f closePreviewIcon = d1.l_2.d(78332616, new ToolbarActions(language, 5), composer);
                r0.o2_2.e(onClosePreview, closePreviewSize, false, null, null, closePreviewIcon, composer, 1572912, 60);
                composer.r();
                // Find-in-text bar
                if ((Boolean) findBarOpen.getValue() && text != null) {
                    composer.Z(2065368577);
                    h1.q_2 findHeight = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.e(modifier),
                            compactSize);
                    h1.q_2 findModifier = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.a_2.c(o1.r_2.b(0.32F,
                            r0.o2_2.k(composer).b()), findHeight), 8, 0.0F, 2);
                    t.q0_2 findPolicy = t.p0.a(horizontalStart, centerVertically, composer, 48);
                    int findHash = Long.hashCode(v0.b_2.p(composer));
                    v0.k1_2 findLocals = composer.y();
                    h1.q_2 findMaterialized = h1.a_2.c(findModifier, composer);
                    g2.c0_2 findFactory = g2.i_2.a();
                    composer.c0();
                    if (composer.C()) {
                        composer.k(findFactory);
                    } else {
                        composer.m0();
                    }
                    v0.b_2.y(findPolicy, g2.i_2.c(), composer);
                    v0.b_2.y(findLocals, g2.i_2.e(), composer);
                    g2.h_2 findSetHash = g2.i_2.b();
                    if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), findHash)) {
                        support.ObjectSupport.setCompositeKeyHash(findHash, composer, findHash, findSetHash);
                    }
                    v0.b_2.y(findMaterialized, g2.i_2.d(), composer);
                    String findText = (String) findQuery.getValue();
                    h1.q_2 findFieldModifier = t.r0_2.a(modifier);
                    r2.o0_2 findStyle = r2.o0_2.a(r0.o2_2.l(composer).o, r0.o2_2.k(composer).q, 0L, null, null, 0L, 0L, null, 16777214);
                    o1.m0 findCursorBrush = new o1.m0(o1.g0_2.d(4294937149L));
                    // The query handler searches the captured text in the captured scope. A change
                    // to either rebuilds it.
                    boolean findInvalid = composer.h(scope) | composer.f(text);
                    Object findChangeValue = composer.O();
                    if (findInvalid || findChangeValue == empty) {
                        findChangeValue = new a0.m0(scope, findQuery, text, findState, 8);
                        composer.j0(findChangeValue);
                    }
                    a0.u_2.a(findText, (kotlin.jvm.functions.Function1) findChangeValue, findFieldModifier, false, findStyle, null, null, true, 0, 0, null, null, null, findCursorBrush,
                            d1.l_2.d(-218363134, new FieldPlaceholder(1, language, findQuery), composer), composer, 100663296, 221184, 16088);
                    o3_2.b(((WorkspaceTextFindState) findState.getValue()).label(language), androidx.compose.foundation.layout.c_2.i(modifier, 5, 0.0F, 2),
                            r0.o2_2.k(composer).a(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, r0.o2_2.l(composer).o, composer, 48, 0,
                            131064);
                    // Previous and next use the same rule: both are enabled exactly when the find
                    // state has at least one match.
                    boolean hasPrevious = !((WorkspaceTextFindState) findState.getValue()).matches.isEmpty();
                    float findButtonSize = 26;
                    h1.q_2 previousSize = androidx.compose.foundation.layout.d_2.k(modifier, findButtonSize);
                    Object previousValue = composer.O();
                    if (previousValue == empty) {
                        previousValue = new StateActions(findState, 17);
                        composer.j0(previousValue);
                    }
                    r0.o2_2.e((kotlin.jvm.functions.Function0) previousValue, previousSize, hasPrevious, null, null, ChatComposables.previousMatchIcon, composer, 1572918, 56);
                    boolean hasNext = !((WorkspaceTextFindState) findState.getValue()).matches.isEmpty();
                    h1.q_2 nextSize = androidx.compose.foundation.layout.d_2.k(modifier, findButtonSize);
                    Object nextValue = composer.O();
                    if (nextValue == empty) {
                        nextValue = new StateActions(findState, 18);
                        composer.j0(nextValue);
                    }
                    kotlin.jvm.functions.Function0 onNext = (kotlin.jvm.functions.Function0) nextValue;
                    d1.f nextIcon = nextMatchIcon;
                    r0.o2_2.e(onNext, nextSize, hasNext, null, null, nextIcon, composer, 1572918, 56);
                    Object closeFindValue = composer.O();
                    if (closeFindValue == empty) {
                        closeFindValue = new i7.b_2(findBarOpen, findQuery, findState, 10);
                        composer.j0(closeFindValue);
                    }
                    r0.o2_2.e((kotlin.jvm.functions.Function0) closeFindValue, androidx.compose.foundation.layout.d_2.k(modifier, findButtonSize), false, null, null,
                            d1.l_2.d(-1559116965, new ToolbarActions(language, 7), composer), composer, 1572918, 60);
                    composer.r();
                    r0.o2_2.d(null, 0.0F, 0L, composer, 0, 7);
                } else {
                    composer.Z(2022596668);
                }
                composer.s();
                r0.o2_2.d(null, 1, r0.o2_2.k(composer).B, composer, 48, 1);
                h1.q_2 contentModifier = t.r_2.a(androidx.compose.foundation.layout.d_2.e(modifier));
                e2.p0 boxPolicy = t.l_2.d(h1.c_2.d, false);
                int boxHash = Long.hashCode(v0.b_2.p(composer));
                v0.k1_2 boxLocals = composer.y();
                h1.q_2 boxMaterialized = h1.a_2.c(contentModifier, composer);
                g2.c0_2 boxFactory = g2.i_2.a();
                composer.c0();
                if (composer.C()) {
                    composer.k(boxFactory);
                } else {
                    composer.m0();
                }
                v0.b_2.y(boxPolicy, g2.i_2.c(), composer);
                v0.b_2.y(boxLocals, g2.i_2.e(), composer);
                g2.h_2 boxSetHash = g2.i_2.b();
                if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), boxHash)) {
                    support.ObjectSupport.setCompositeKeyHash(boxHash, composer, boxHash, boxSetHash);
                }
                v0.b_2.y(boxMaterialized, g2.i_2.d(), composer);
                FileContent loadedContent = (FileContent) previewContent.getValue();
                if (loadedContent == null) {
                    composer.Z(-2147164385);
                    composer.s();
                } else {
                    composer.Z(-2147164384);
                    // Rendered views apply only in PREVIEW mode with a parsed result, and markdown
                    // wins over a table. Every other case falls back to the raw content view.
                    if ((ChatListState) previewMode.getValue() == preview && markdownDoc != null) {
                        composer.Z(40551035);
                        MarkdownView(markdownDoc, androidx.compose.foundation.layout.d_2.d(modifier), composer, 48);
                        composer.s();
                    } else if ((ChatListState) previewMode.getValue() == preview && table != null) {
                        composer.Z(40757433);
                        TableView(table, androidx.compose.foundation.layout.d_2.d(modifier), composer, 48);
                        composer.s();
                    } else {
                        composer.Z(40901428);
                        String path = session.selectedFile();
                        h1.q_2 viewerModifier = androidx.compose.foundation.layout.d_2.d(modifier);
                        WorkspaceTextFindState currentFind = (WorkspaceTextFindState) findState.getValue();
                        boolean policyChanged = policyFlags == 256;
                        // The save action captures the language, scope and context as well, so a
                        // change to any of them rebuilds it.
                        boolean saveInvalid = composer.h(session) | policyChanged | optionsFlags == 32 | composer.d(language.ordinal()) | composer.h(scope) | composer.h(context);
                        Object saveValue = composer.O();
                        if (saveInvalid || saveValue == empty) {
                            saveValue = new StateActions(saveDialogVisible, availabilityPolicy, session, options, saving, language, scope, context);
                            composer.j0(saveValue);
                        }
                        FileContentView(loadedContent, path, language, viewerModifier, currentFind, (kotlin.jvm.functions.Function0) saveValue, composer, 3072, 0);
                        composer.s();
                    }
                    composer.s();
                }
                boolean previewLoading = session.busyTasks().contains("files.preview");
                androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
                // While a preview load runs, a progress bar and a loading label are drawn over the
                // content area.
                if (previewLoading) {
                    composer.Z(-2146058738);
                    h1.q_2 overlayModifier = boxScope.a(androidx.compose.foundation.layout.d_2.e(modifier), h1.c_2.e);
                    t.q_2 overlayPolicy = t.o_2.a(verticalTop, startAlign, composer, 0);
                    int overlayHash = Long.hashCode(v0.b_2.p(composer));
                    v0.k1_2 overlayLocals = composer.y();
                    h1.q_2 overlayMaterialized = h1.a_2.c(overlayModifier, composer);
                    g2.c0_2 overlayFactory = g2.i_2.a();
                    composer.c0();
                    if (composer.C()) {
                        composer.k(overlayFactory);
                    } else {
                        composer.m0();
                    }
                    v0.b_2.y(overlayPolicy, g2.i_2.c(), composer);
                    v0.b_2.y(overlayLocals, g2.i_2.e(), composer);
                    g2.h_2 overlaySetHash = g2.i_2.b();
                    if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), overlayHash)) {
                        support.ObjectSupport.setCompositeKeyHash(overlayHash, composer, overlayHash, overlaySetHash);
                    }
                    v0.b_2.y(overlayMaterialized, g2.i_2.d(), composer);
                    m2_2.b(androidx.compose.foundation.layout.d_2.e(modifier), o1.g0_2.d(4294937149L), o1.g0_2.c(872385085),
                            0, 0.0F, composer, 438);
                    String loadingText = FileDisplay.loadingText(language);
                    h1.f centerHorizontally = h1.c_2.q;
                    o3_2.b(loadingText, androidx.compose.foundation.layout.c_2.g(new HorizontalAlignElement(centerHorizontally), mediumPadding),
                            r0.o2_2.k(composer).a(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, r0.o2_2.l(composer).a(), composer, 0,
                            0, 131064);
                    composer.r();
                } else {
                    composer.Z(2101605782);
                }
                composer.s();
                // The size notice shows only for markdown whose text exceeds the limit, and not
                // while a new preview is loading.
                if (isMarkdown && text != null && !withinLimit && !session.busyTasks().contains("files.preview")) {
                    composer.Z(-2145283366);
                    o3_2.b(FileDisplay.tooLargeText(language), androidx.compose.foundation.layout.c_2.g(boxScope.a(modifier, h1.c_2.k), smallPadding),
                            r0.o2_2.k(composer).a(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, r0.o2_2.l(composer).o, composer, 0, 0,
                            131064);
                } else {
                    composer.Z(2101605782);
                }
                composer.s();
                composer.r();
                composer.r();
                composer.s();
            }
            composer.r();
            if (isSaveDialogOpen(saveDialogVisible)) {
                composer.Z(-1278446556);
                // language.pick chooses between the two literal variants given for each string.
                String dialogTitle = language.pick("Save this image?", "\u4fdd\u5b58\u8fd9\u5f20\u56fe\u7247\uff1f");
                String dialogMessage = language.pick("Save the original image to this device?",
                        "\u662f\u5426\u5c06\u539f\u59cb\u56fe\u7247\u4fdd\u5b58\u5230\u6b64\u8bbe\u5907\uff1f");
                String confirmLabel = language.pick("Save", "\u4fdd\u5b58");
                String cancelLabel = language.pick("Cancel", "\u53d6\u6d88");
                boolean policyChanged = policyFlags == 256;
                // The confirm action uses the same captures and rebuild rule as the save action
                // above.
                boolean confirmInvalid = composer.h(session) | policyChanged | optionsFlags == 32 | composer.d(language.ordinal()) | composer.h(scope) | composer.h(context);
                Object confirmValue = composer.O();
                if (confirmInvalid || confirmValue == empty) {
                    confirmValue = new SaveImageAction(saveDialogVisible, availabilityPolicy, session, options, saving, language, scope, context);
                    composer.j0(confirmValue);
                }
                kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) confirmValue;
                Object dismissValue = composer.O();
                if (dismissValue == empty) {
                    // Dismissing only needs the dialog holder, so the action is remembered once
                    // without keys.
                    dismissValue = new StateActions(saveDialogVisible, 20);
                    composer.j0(dismissValue);
                }
                app.components.Dialogs.ConfirmDialog(dialogTitle, dialogMessage, confirmLabel, onConfirm, (kotlin.jvm.functions.Function0) dismissValue, cancelLabel, false, composer, 1597440, 0);
            } else {
                composer.Z(-1327026470);
            }
            composer.s();
        } else {
            composer.U();
        }
        // The restart is given the caller's changed flags rather than dirty, so a rerun recomputes
        // its own parameter checks.
        v0.p1_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.f(new ComposableRestarter(session, options, availabilityPolicy, onClose, changed, 0));
        }
    }

  public static final boolean readBooleanState(v0.w0_2 flagState) {
    return ((Boolean) flagState.getValue()).booleanValue();
  }

  public static final boolean readBooleanFlag(v0.w0_2 flagState) {
    return ((Boolean) flagState.getValue()).booleanValue();
  }

  public static final void searchFiles(WorkspaceAvailabilityPolicy workspaceAvailabilityPolicy, ItemOptions effects, SessionState sessionState, v0.w0_2 flagState, v0.w0_2 flagState2, v0.w0_2 flagState3, v0.w0_2 flagState4) {
    String query = kotlin.text.StringsKt.trim((CharSequence) (String) flagState.getValue()).toString();
    if (workspaceAvailabilityPolicy.transportConnected) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "query");
      if (kotlin.text.StringsKt.isBlank(query)) {
        return;
      }
      // The limit is always 100.
      sendToolRequest(effects, sessionState, new WorkspaceOperation("search_files", new MapValue(kotlin.collections.CollectionsKt.listOf(new Pair("query", new StringValue(query)), new Pair("limit", new UIntValue(Math.min(100L, 100L)))))), null, null, "files.search", new SearchResultsContent(flagState2, flagState3, flagState4), 24);
    }
  }

  public static final void loadDirectory(WorkspaceAvailabilityPolicy workspaceAvailabilityPolicy, SessionState sessionState, ItemOptions effects, String requestedPath, boolean paging) {
    // Nothing is sent while the transport is disconnected.
    if (workspaceAvailabilityPolicy.transportConnected) {
      if (paging) {
        // A further page is only requested for the path already shown and while no listing is in flight
        String currentPath = sessionState.getQuery();
        boolean contains = sessionState.getEnabledFeatures().contains("files.directory.navigation");
        boolean contains2 = sessionState.getEnabledFeatures().contains("files.directory.page");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestedPath, "requestedPath");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentPath, "currentPath");
        if (!requestedPath.equals(currentPath) || contains || contains2) {
          return;
        }
      }
      if (!paging) {
        // A fresh navigation cancels any pending page request before a new listing starts.
        sessionState.cancelRequest("files.directory.page");
      }
      // The first page starts at offset 0, as does a page request when no current page is held.
      short offset = 0;
      if (paging) {
        UShort currentPage = (UShort) sessionState.selectedCommit.getValue();
        if (currentPage != null) {
          offset = currentPage.offset;
        }
      }
      // The two feature keys keep navigation and paging separate; the paging guard above checks
      // both.
      String featureKey = paging ? "files.directory.page" : "files.directory.navigation";
      // The short offset is masked to its unsigned value, so a stored -1 is sent as 65535 rather
      // than a negative number.
      sendToolRequest(effects, sessionState, new WorkspaceOperation("list_directory", new MapValue(kotlin.collections.CollectionsKt.listOf(new Pair("path", new StringValue(requestedPath)), new Pair("offset", new UIntValue(offset & 0xFFFFL)), new Pair("limit", new UIntValue(Long.valueOf(100L).longValue()))))), null, null, featureKey, new DirectoryListingLoader(paging, requestedPath, sessionState), 24);
    }
  }

  public static final void drawPathLabel(final String label, final boolean enabled, final kotlin.jvm.functions.Function0 onClick, v0.r_2 composer, final int changed) {
    composer.a0(1060612108);
    // Each parameter takes two bits: 4, 32 or 256 mark a changed value, and 2, 16 or 128 an
    // unchanged one.
    int dirty = changed | (composer.f(label) ? 4 : 2) | (composer.g(enabled) ? 32 : 16) | (composer.h(onClick) ? 256 : 128);
    // A result of 146 (2+16+128) means all three parameters are unchanged, so the body may be
    // skipped.
    if (composer.R(dirty & 1, (dirty & 147) != 146)) {
      z.d_2 roundedCornerShape = z.e_2.a(6.0f);
      // A disabled label is drawn at 0.42 alpha, and the border at 0.24 alpha of the theme color.
      final h1.q_2 modifier = androidx.compose.foundation.layout.c_2.i(a.a_2.m(androidx.compose.foundation.a_2.f(a.a_2.n(androidx.compose.foundation.layout.d_2.f(h1.n_2.a, 24.0f), 1.0f, o1.r_2.b(0.24f, ((r0.z_2) composer.j(r0.a0_2.a)).s), roundedCornerShape), enabled, null, null, onClick, 14), !enabled ? 0.42f : 1.0f), 7, 0.0f, 2);
      e2.p0 measurePolicy = t.l_2.d(h1.c_2.h, false);
      int compositeKeyHash = Long.hashCode(composer.T);
      v0.k1_2 localMap = composer.l();
      h1.q_2 materializedModifier = h1.a_2.c(modifier, composer);
      g2.j_2.a.getClass();
      g2.c0_2 nodeFactory = g2.i_2.b;
      composer.c0();
      if (composer.S) {
        composer.k(nodeFactory);
      } else {
        composer.m0();
      }
      v0.b_2.y(measurePolicy, g2.i_2.e, composer);
      v0.b_2.y(localMap, g2.i_2.d, composer);
      g2.h_2 setKeyHash = g2.i_2.f;
      // The key hash is written only on insertion or when the stored one differs.
      if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), Integer.valueOf(compositeKeyHash))) {
        support.ObjectSupport.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
      }
      v0.b_2.y(materializedModifier, g2.i_2.c, composer);
      o3_2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, ((z3_2) composer.j(a4_2.a)).o, composer, dirty & 14, 24576, 114686);
      composer.p(true);
    } else {
      composer.U();
    }
    v0.p1_2 scopeUpdate = composer.t();
    if (scopeUpdate != null) {
      // Recomposition reruns this row with the same arguments.
      scopeUpdate.d = new SettingsRowLambda(label, enabled, onClick, changed, 3);
    }
  }

    /**
     * The message is sent as read from messageState at call time, with a fresh random request id.
     */
    public static final void gitCommit(app.state.FlagState messageState, ActionsHandler actions, FormState form,
            app.state.FlagState selectionState, SessionState session, ItemOptions options, Language language,
            app.state.FlagState listState, app.state.FlagState pushState, boolean pushAfter) {
        Pair[] fields = new Pair[3];
        String value = (String) messageState.getValue();
        StringValue stringValue = new StringValue(value);
        fields[0] = new Pair("message", stringValue);
        BoolValue boolValue = new BoolValue(false);
        // Amend is always false here; only push_after depends on the caller.
        fields[1] = new Pair("amend", boolValue);
        BoolValue boolValue1 = new BoolValue(pushAfter);
        fields[2] = new Pair("push_after", boolValue1);
        List list = CollectionsKt.listOf(fields);
        MapValue mapValue = new MapValue(list);
        sendRequest(options, session, actions, form, language, listState, selectionState,
                new WorkspaceOperation("git_commit", mapValue), UUID.randomUUID().toString(),
                new GitCommitCallback(form, actions, options, language, messageState, selectionState, listState, pushState, session));
    }

    public static final void sendRequest(ItemOptions options, SessionState session, ActionsHandler actions,
            FormState form, Language language, app.state.FlagState stateA, app.state.FlagState stateB, WorkspaceOperation operation,
            String requestId, Callback callback) {
        sendToolRequest(options, session, operation, requestId, new ShellRequestHandler(actions, form, session, operation, language, stateA, stateB), null, new TaskDispatcher(4, callback, session), 32);
    }

    public static final void gitHistory(SessionState session, ItemOptions options, ActionsHandler actions,
            FormState form, Language language, app.state.FlagState stateA, app.state.FlagState stateB, boolean loadMore) {
        StringValue queryValue = new StringValue("");
        Pair query = new Pair("query", queryValue);
        StringValue authorValue = new StringValue("");
        Pair author = new Pair("author", authorValue);
        StringValue referenceValue = new StringValue("");
        Pair reference = new Pair("reference", referenceValue);
        // The first page, and a load-more while no cursor is stored, both send a null cursor and
        // so start from the beginning.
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
        // Asks for at most 20 entries per page.
        UIntValue limitValue = new UIntValue(20L);
        fields[4] = new Pair("limit", limitValue);
        MapValue mapValue = new MapValue(CollectionsKt.listOf(fields));
        sendRequest(options, session, actions, form, language, stateA, stateB,
                new WorkspaceOperation("git_history", mapValue), null, new GitHistoryLoader(session, loadMore));
    }

    // Marks the path as pending and sends the operation only if it was not pending yet.
    public static final void trackPendingPath(WorkspaceAvailabilityPolicy policy, ItemOptions options, app.state.FlagState pendingPathsState,
            SessionState session, Language language, String operation, String path) {
        // When the transport is not connected nothing happens: the path is not marked pending and
        // no request is sent.
        if (policy.transportConnected) {
            Set value = (Set) pendingPathsState.getValue();
            // A path already pending is skipped, so repeated calls for one path send a single
            // request until it leaves the set.
            if (!value.contains(path)) {
                Set value1 = (Set) pendingPathsState.getValue();
                // Sized for the current paths plus the one being added.
                int capacity = MapsKt.mapCapacity(value1.size() + 1);
                // Builds a new set instead of adding to the one the state holds, which stays
                // unchanged; LinkedHashSet keeps earlier paths in their order and the new path
                // last.
                AbstractCollection collection = new LinkedHashSet<>(capacity);
                collection.addAll((Collection) value1);
                collection.add(path);
                pendingPathsState.setValue(collection);
                Pair[] fields = new Pair[1];
                // The request carries only this one path, not the whole pending set.
                List list = CollectionsKt.listOf(new StringValue(path));
                ArrayValue pathsValue = new ArrayValue(list);
                fields[0] = new Pair("paths", pathsValue);
                List list1 = CollectionsKt.listOf(fields);
                MapValue mapValue = new MapValue(list1);
                WorkspaceOperation operationValue = new WorkspaceOperation(operation, mapValue);
                String requestId = UUID.randomUUID().toString();
                MultiActionSuspend callback = new MultiActionSuspend(path, options, session, operation, pendingPathsState, language);
                ((RelaySessionViewModel) options).send(operationValue, requestId, callback);
            }
        }
    }
}
