/*
 * Draws a workspace payload in one of three ways chosen by kind. Kind 0 lays out a JSON-lines
 * document as a scrollable column of rows, kind 1 lays out a diff preview as a scrollable column
 * of colored monospace lines, and any other kind delegates to ChatComposables.renderContent. Kinds
 * 0 and 1 build their Column node by hand: create or reuse a node, set its measure policy,
 * composition locals, key hash and modifier, emit children, then close it with endNode. Each
 * conditional branch opens its own replace group with a distinct key, so the composer can tell the
 * branches apart across recompositions.
 */
package app.workspace;

import app.workspace2.DiffView;
import app.workspace2.JsonLinesDocument;
import app.workspace2.WorkspaceContent;
import app.workspace2.WorkspaceDiffLine;
import app.workspace2.WorkspaceJsonLine;
import app.workspace2.WorkspaceJsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;


public final class RepoPanelContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * This must be a JsonLinesDocument when kind is 0 and a DiffView when kind is 1. invoke casts
     * without checking, so any other type throws ClassCastException.
     */
    public final WorkspaceContent data;

    /**
     * Takes kind from the int argument.
     */
    public RepoPanelContent(androidx.compose.ui.Modifier modifier, WorkspaceContent workspaceContent, int i) {
        this.kind = i;
        this.modifier = modifier;
        this.data = workspaceContent;
    }

    /**
     * Argument order decides the kind: content first always gives kind 2, the renderContent path,
     * and the int is ignored.
     */
    public RepoPanelContent(WorkspaceContent workspaceContent, androidx.compose.ui.Modifier modifier, int i) {
        this.kind = 2;
        this.data = workspaceContent;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The modifier is read once and passed into every branch as the outermost modifier.
        androidx.compose.ui.Modifier modifier = this.modifier;
        switch (this.kind) {
            case 0: {
                // JSON lines: each row shows its label, then the parsed tree or the error text
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                // Rendering is skipped only when the low two bits of the flags equal 2 and the
                // composer allows skipping. In that case skipToGroupEnd keeps the previous output.
                boolean active = ((intValue & 3) != 2 || !composer.getSkipping());
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                if (active) {
                    androidx.compose.foundation.ScrollState scrollState = androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
                    // Two separate scroll states are remembered, each starting at 0. The first is
                    // applied with false and the second with true, then padding 10 is added around
                    // the content.
                    androidx.compose.ui.Modifier paddedModifier = app.compose.ComposeInterop.padding(app.compose.ComposeInterop.wsScroll(app.compose.ComposeInterop.wsScroll(modifier, scrollState, false), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true), 10);
                    // Children stack top to bottom, aligned to the start edge.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    // materializeModifier resolves composed modifiers against this composer before
                    // the modifier is set on the node.
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // The setters that follow apply to the node opened here, so they come after
                    // createNode or useNode and before any child is emitted. When not inserting,
                    // the existing node is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    app.compose.ComposeInterop.updaterSet(measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    app.compose.ComposeInterop.updaterSet(localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insert or when the remembered value differs,
                    // so an unchanged node is not updated again.
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        support.ObjectSupport.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    app.compose.ComposeInterop.updaterSet(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                    composer.startReplaceGroup(-1202873021);
                    // Each JSON line becomes its own Row node, built with the same protocol and a
                    // fixed wsPadding whose last argument is 6.
                    for (WorkspaceJsonLine workspaceJsonLine : (List<WorkspaceJsonLine>) ((JsonLinesDocument) this.data).rows) {
                        androidx.compose.ui.Modifier modifierK = app.compose.ComposeInterop.wsPadding(androidx.compose.ui.Modifier.Companion, 0.0F, 0.0F, 0.0F, 6);
                        // Within a line, the label and the body sit side by side from the start,
                        // aligned to the top.
                        androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
                        int keyHash2 = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierK);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 constructor2 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor2);
                        } else {
                            composer.useNode();
                        }
                        app.compose.ComposeInterop.updaterSet(rowMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                        app.compose.ComposeInterop.updaterSet(localMap2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                        kotlin.jvm.functions.Function2 setKeyHash2 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash2)) {
                            support.ObjectSupport.setCompositeKeyHash(keyHash2, composer, keyHash2, setKeyHash2);
                        }
                        app.compose.ComposeInterop.updaterSet(materialized2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                        // Two spaces separate the label from what follows, drawn in the
                        // wsOnSurfaceVariant color. For example, a line value of 12 shows as "12
                        // ".
                        String label = workspaceJsonLine.line + "  ";
                        long labelColor = app.compose.ComposeInterop.wsOnSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())));
                        androidx.compose.ui.text.font.FontFamily fontFamily = androidx.compose.ui.text.font.FontFamily.Companion.getMonospace();
                        app.compose.ComposeInterop.wsText(label, null, labelColor, 0.0F, null, fontFamily, 0.0F, null, 0.0F, 0, false, 0, 0, null, 262010, composer, 0, 0);
                        WorkspaceJsonNode workspaceJsonNode = workspaceJsonLine.node;
                        // rendered stays null only when the line has no parsed node, and the error
                        // branch below keys off that null rather than off node directly.
                        kotlin.Unit rendered;
                        // Group 716791731 wraps the tree and pairs with the empty group 716791730
                        // in the else. This keeps the slot layout distinct for lines with and
                        // without a node.
                        if (workspaceJsonNode != null) {
                            composer.startReplaceGroup(716791731);
                            composer.startReplaceGroup(1270049200);
                            // The iterator is cast to ListIterator on every pass.
                            ListIterator it = ChatComposables.flattenJsonTree(workspaceJsonNode, 0).listIterator(0);
                            while (true) {
                                ListIterator listIterator = it;
                                if (!listIterator.hasNext()) {
                                    break;
                                }
                                ChatComposables.showTreeRow((JsonDisplayRow) listIterator.next(), composer, 0);
                            }
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                            rendered = unit;
                        } else {
                            composer.startReplaceGroup(716791730);
                            composer.endReplaceGroup();
                            rendered = null;
                        }
                        // For a line with a null node and error "bad token", the row shows its
                        // label followed by "bad token". With a node present, this branch opens an
                        // empty group instead.
                        if (rendered == null) {
                            composer.startReplaceGroup(1270051088);
                            String str = workspaceJsonLine.error;
                            // A line with neither a node nor an error still draws, as an empty
                            // text in the same fixed color.
                            if (str == null) {
                                str = "";
                            }
                            app.compose.ComposeInterop.wsText(str, null, app.compose.ComposeInterop.color(4292030255L), 0.0F, null, fontFamily, 0.0F, null, 0.0F, 0, false, 0, 0, null, 262010, composer, 0, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1270048112);
                            composer.endReplaceGroup();
                        }
                        // Closes this line's Row node; the endNode after the loop closes the
                        // Column.
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    // These closing calls stay paired with the startReplaceGroup and
                    // startReusableNode calls that opened the rows group and the Column.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // diff preview: one colored line per diff entry, colored by its kind
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = (Integer) obj2;
                if (((intValue2 & 3) != 2 || !composer2.getSkipping())) {
                    androidx.compose.foundation.ScrollState scrollState2 = androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer2, 0, 1);
                    // This is the same skip rule, scroll and padding setup as kind 0, with fresh
                    // scroll states remembered under this branch.
                    androidx.compose.ui.Modifier paddedModifier2 = app.compose.ComposeInterop.padding(app.compose.ComposeInterop.wsScroll(app.compose.ComposeInterop.wsScroll(modifier, scrollState2, false), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer2, 0, 1), true), 10);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy2 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer2, 0);
                    int keyHash3 = composer2.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap3 = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, paddedModifier2);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor3 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor3);
                    } else {
                        composer2.useNode();
                    }
                    app.compose.ComposeInterop.updaterSet(measurePolicy2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer2);
                    app.compose.ComposeInterop.updaterSet(localMap3, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2);
                    kotlin.jvm.functions.Function2 setKeyHash3 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), keyHash3)) {
                        support.ObjectSupport.setCompositeKeyHash(keyHash3, composer2, keyHash3, setKeyHash3);
                    }
                    app.compose.ComposeInterop.updaterSet(materialized3, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer2);
                    composer2.startReplaceGroup(1638628436);
                    // Lines are read by index over the preview's ArrayList, and an empty list
                    // leaves the column with no children.
                    ArrayList lines = ((DiffView) this.data).preview.lines;
                    int size = lines.size();
                    int index = 0;
                    while (index < size) {
                        Object next = lines.get(index);
                        index++;
                        WorkspaceDiffLine workspaceDiffLine = (WorkspaceDiffLine) next;
                        String strT = workspaceDiffLine.text;
                        // An empty diff line is drawn as a single space, so wsText never receives
                        // an empty string here.
                        if (strT.length() == 0) {
                            strT = " ";
                        }
                        // The color follows the ordinal of kind. Ordinals 0 to 3 use fixed color
                        // values, 4 uses theme field q, and any other ordinal throws kotlin.NoWhenBranchMatchedException. A new
                        // kind constant needs its own branch here.
                        int iOrdinal = workspaceDiffLine.kind.ordinal();
                        long lineColor;
                        // Each ordinal has its own replace group key. Only ordinal 4 reads the
                        // theme, and it does so inside its group.
                        if (iOrdinal == 0) {
                            composer2.startReplaceGroup(1757786944);
                            composer2.endReplaceGroup();
                            lineColor = app.compose.ComposeInterop.color(4280908287L);
                        } else if (iOrdinal == 1) {
                            composer2.startReplaceGroup(1757789376);
                            composer2.endReplaceGroup();
                            lineColor = app.compose.ComposeInterop.color(4288433612L);
                        } else if (iOrdinal == 2) {
                            composer2.startReplaceGroup(1757791936);
                            composer2.endReplaceGroup();
                            lineColor = app.compose.ComposeInterop.color(4281240407L);
                        } else if (iOrdinal == 3) {
                            composer2.startReplaceGroup(1757794464);
                            composer2.endReplaceGroup();
                            lineColor = app.compose.ComposeInterop.color(4292030255L);
                        } else {
                            if (iOrdinal != 4) {
                                composer2.startReplaceGroup(1757784698);
                                composer2.endReplaceGroup();
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            composer2.startReplaceGroup(1757797816);
                            lineColor = app.compose.ComposeInterop.wsOnSurface(((androidx.compose.material3.ColorScheme) composer2.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())));
                            composer2.endReplaceGroup();
                        }
                        // Every diff line uses the bodySmall style with a monospace family.
                        androidx.compose.ui.text.TextStyle textStyle = ((androidx.compose.material3.Typography) composer2.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodySmall();
                        app.compose.ComposeInterop.wsText(strT, null, lineColor, 0.0F, null, androidx.compose.ui.text.font.FontFamily.Companion.getMonospace(), 0.0F, null, 0.0F, 0, false, 0, 0, textStyle, 122746, composer2, 0, 0);
                    }
                    composer2.endReplaceGroup();
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The Int argument is only unboxed, so a null throws. The fixed flag value 49 goes
                // through updateChangedFlags before renderContent receives data and modifier.
                int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                ChatComposables.renderContent(this.data, modifier, composer3, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
