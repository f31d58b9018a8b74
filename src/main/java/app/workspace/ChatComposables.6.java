package app.workspace;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.box.BoxKt;
import app.check.Checks;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.graphics.ColorDefaults;
import app.graphics.ColorKt;
import app.input.PointerInputKt;
import kotlin.jvm.internal.Intrinsics;
import app.layout.Arrangement;
import app.layout.ColumnKt;
import app.layout.ColumnMeasurePolicy;
import app.layout.RowKt;
import app.layout.RowMeasurePolicy;
import app.layout.SpacerKt;
import app.node.ComposeLayoutKt;
import app.node.ComposeUpdater;
import app.node.NodeFactory;
import app.platform.CompositionLocals;
import app.relay.WorkspaceUtils;
import app.relay2.Language;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerKt;
import app.runtime.CompositionLocalMap;
import app.runtime.EmptySlot;
import app.runtime.FlagState;
import app.runtime.ProvidableLocal;
import app.runtime.ScopeUpdate;
import app.scan.ButtonContent;
import app.scan.ComposableLambdaKt;
import app.state.TextColorSpec;
import app.state.TextColorValue;
import support.ObjectSupport;
import app.terminal.ToolbarActions;
import app.text.Strings;
import app.theme.ColorScheme;
import app.theme.HorizontalDivider;
import app.theme.LocalColorScheme;
import app.theme.LocalTextStyle;
import app.theme.Text;
import app.theme.TypographyValues;
import app.ui.ContentLambda;
import app.ui.ContentLambda2;
import app.ui.ContentSlot;
import app.ui.ReadyAction;
import app.ui.compose.AnnotatedText;
import app.ui.compose.TextAppearance;
import app.unit.Density;
import app.update.Alignment;
import app.update.Modifier;
import app.update.ModifierCompanion;
import app.update.ModifierKt;
import app.workspace2.JsonNodeKind;
import app.workspace2.WorkspaceJsonNode;
import util.AppUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Composable panels for the chat workspace: a resizable diff preview, an item list, a one-line
 * text row, and a JSON tree drawn as flat indented rows. Each method follows the same composer
 * pattern: open a restart group, build a change mask, skip the body when nothing changed, then
 * register itself to run again on recomposition.
 */
public abstract class ChatComposables {
    public static final ButtonContent HistoryPanelContent;
    public static final ButtonContent BranchesPanelContent;

    public static final void showDiffPreview(final String diffText, final float height, final Language language, final Function1 onHeightChange, final Function0 onHide, Composer composer, final int changed) {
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
            EmptySlot empty = ComposerEmpty.empty;
            if (heightSlot == empty) {
                heightSlot = ComposerKt.mutableFloatState(height);
                composer.updateValue(heightSlot);
            }
            FlagState heightState = (FlagState) heightSlot;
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
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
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
                    ColorDefaults.withAlpha(0.72F, ((ColorScheme) composer.consume(LocalColorScheme.current)).surface), ColorKt.rectangleShape);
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
            CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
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
            Text.text(diffLabel, new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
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
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SearchBarContent(diffText, height, language, onHeightChange, onHide, changed);
        }
    }

    public static final void showItemList(final List paths, final Language language, final Function0 onRequestItems, Composer composer, final int changed) {
        composer.startRestartGroup(1403607754);
        int dirty = changed | (composer.changedInstance(paths) ? 4 : 2) | (composer.changedInt(language.ordinal()) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier fillWidth = androidx.compose.foundation.layout.d_2.a;
            // The list has a fixed height of 110, and the header row inside it is 28.
            Modifier listModifier = androidx.compose.foundation.layout.d_2.f(fillWidth, 110);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnPolicy(Arrangement.center, Alignment.centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.compositionKey);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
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
            CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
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
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentLambda2(paths, language, onRequestItems, changed, 11);
        }
    }

    public static final void showTextBlock(final String body, final int indent, Function2 content, Composer composer, final int changed, final int defaultFlags) {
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
            ProvidableLocal colorSchemeLocal = LocalColorScheme.current;
            Modifier rowModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.a_2.b(fillWidth,
                    ColorDefaults.withAlpha(0.45F, ((ColorScheme) composer.consume(colorSchemeLocal)).surface), ColorKt.rectangleShape), 10, 5.0F);
            RowMeasurePolicy rowPolicy = RowKt.rowPolicy(Arrangement.top, Alignment.centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compositionKey);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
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
            Text.text(body, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyValues) composer.consume(typographyLocal)).bodyStyle, composer, dirty & 0xe, 0,
                    131070);
            // Two spaces per level, so indent 3 gives six spaces.
            String indentText = ObjectSupport.repeatString(indent, "  ");
            TextAppearance captionStyle = ((TypographyValues) composer.consume(typographyLocal)).captionStyle;
            Text.text(indentText, null, ((ColorScheme) composer.consume(colorSchemeLocal)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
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
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved trailing content is captured, so a restart keeps using the default once
            // it was chosen.
            endRestartGroup.block = new DelegatingContent(body, indent, trailing, changed, defaultFlags);
        }
    }

    public static final void showTreeNode(final WorkspaceJsonNode node, final Modifier modifier, Composer composer, final int changed) {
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
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentLambda(changed, 7, node, modifier);
        }
    }

    public static final void showTreeRow(final JsonDisplayRow row, Composer composer, final int changed) {
        composer.startRestartGroup(-2071674795);
        int dirty = changed | (composer.changed(row) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            int depth = row.depth;
            String text = row.text;
            // Indentation is 14 units per depth level, so depth 3 gives a start padding of 42.
            Modifier indented = androidx.compose.foundation.layout.c_2.k(ModifierCompanion.instance, depth * 14, 0.0F, 0.0F, 2, 6);
            RowMeasurePolicy rowPolicy = RowKt.rowPolicy(Arrangement.top, Alignment.start, composer, 0);
            int keyHash = Long.hashCode(composer.compositionKey);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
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
                Text.text(key.concat(": "), null, ColorKt.colorOf(4280908287L), 0L, null, muted, 0L, null, 0L, 0, false, 0, 0,
                        ((TypographyValues) composer.consume(LocalTextStyle.current)).labelStyle, composer, 384, 0, 130938);
                composer.end(false);
            }
            long color;
            // Container rows use the scheme's onSurface color. Value rows are split into
            // true/false/null literals, numbers, and everything else.
            if (row.kind != JsonNodeKind.VALUE) {
                composer.startReplaceableGroup(-1370918886);
                color = ((ColorScheme) composer.consume(LocalColorScheme.current)).onSurface;
                composer.end(false);
            } else if (AppUtils.setOf(new String[]{"true", "false", "null"}).contains(text)) {
                composer.startReplaceableGroup(-1370916574);
                composer.end(false);
                color = ColorKt.colorOf(4288433612L);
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
                    color = ColorKt.colorOf(4280908287L);
                } else {
                    composer.startReplaceableGroup(-1370912958);
                    composer.end(false);
                    color = ColorKt.colorOf(4281240407L);
                }
            }
            Text.text(text, null, color, 0L, null, muted, 0L, null, 0L, 0, false, 0, 0, ((TypographyValues) composer.consume(LocalTextStyle.current)).labelStyle, composer, 0, 0, 130938);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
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
}
