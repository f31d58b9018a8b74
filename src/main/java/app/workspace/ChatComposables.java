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

/**
 * Holds static composables for workspace previews. Each one tracks argument changes in packed bit
 * flags and ends by registering a restart block.
 */
public abstract class ChatComposables {
    public static final ButtonContent BranchesPanelContent;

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
}
