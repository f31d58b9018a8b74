/*
 * Implements Compose content as a two-argument function of a Composer and a changed-flags integer.
 * The body is picked by an integer kind, and one captured object's type depends on that kind.
 * Kinds 0 to 2 read a label string from the captured text holder, TextClassification or
 * RemoteAction inside a fixed-key replace group and return it. Kinds 3 to 5 emit one layout node,
 * a column or a box, set its measure policy, composition locals, key hash and modifier, then
 * compose nested content inside it. Kind 6 emits text for a captured string, and kinds 3 to 6 skip
 * their work when the composer allows.
 */
package app.compose;

import android.app.RemoteAction;
import android.view.textclassifier.TextClassification;

import app.config.StringResources;
import app.scan.ButtonContent;
import app.update.Alignment;
import app.update.Modifier;
import app.update.ModifierCompanion;
import app.update.ModifierKt;

import kotlin.Unit;

import dev.sytevio.relaycat.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import lambda.ComposableLambda;

import layout.Arrangements;
import layout.BoxKt;
import layout.ColumnKt;
import layout.ColumnPolicy;
import layout.ColumnScopeInstance;

import material.ContentSemanticsLambda;
import material.Spacing;
import material.Text;
import material.TitleLambda;

import measure.MeasurePolicy;

import node.ComposeUpdater;
import node.NodeConstructor;
import node.UiNodeCompanion;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerKt;
import runtime.CompositionLocalMap;
import runtime.MutableValueState;
import runtime.State;

import semantics.SemanticsModifierKt;

import support.ObjectSupport;

import text.TextHolder;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    /**
     * Set once at construction; its cast in invoke must match kind, or a ClassCastException
     * results.
     */
    public final Object captured;

    public ComposeContentLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // first is always cast to Composer, and second carries the changed flags as a Number.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                // The changed flags are read but not used in kinds 0 to 2; the group only wraps
                // the label read, and end(false) closes it as a plain group rather than a node.
                composer.startReplaceGroup(666084174);
                String label = ((TextHolder) this.captured).label;
                composer.end(false);
                return label;
            }
            case 1: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                composer.startReplaceGroup(950061013);
                // String.valueOf turns a null label into the text "null" instead of throwing.
                String label = String.valueOf(((TextClassification) this.captured).getLabel());
                composer.end(false);
                return label;
            }
            case 2: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                composer.startReplaceGroup(-1376593684);
                String label = ((RemoteAction) this.captured).getTitle().toString();
                composer.end(false);
                return label;
            }
            case 3: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                // The low two bits of changed decide skipping. With changed = 2, (2 & 3) != 2 is
                // false and bit 0 is 0, so shouldExecute may return false and the else branch
                // skips to the group end; 0, 1 or 3 pass true as the second argument.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ComposableLambda content = (ComposableLambda) this.captured;
                    // Children are stacked from the top and aligned to the start edge.
                    ColumnPolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.TOP, Alignment.START, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier modifier = ModifierKt.materialize(ModifierCompanion.INSTANCE, composer);
                    NodeConstructor constructor = UiNodeCompanion.CONSTRUCTOR;
                    // Emit the layout node that hosts the column content.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.set(measurePolicy, UiNodeCompanion.SET_MEASURE_POLICY, composer);
                    ComposerKt.set(localMap, UiNodeCompanion.SET_LOCAL_MAP, composer);
                    ComposeUpdater setKeyHash = UiNodeCompanion.SET_KEY_HASH;
                    // The key hash is written to the node only on first insertion or when it
                    // differs from the remembered value, which spares a write on ordinary
                    // recompositions.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ObjectSupport.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposerKt.set(modifier, UiNodeCompanion.SET_MODIFIER, composer);
                    Integer integer = 6;
                    // Nested content runs inside the node, so its children attach to this column;
                    // end(true) then closes the node group opened by startReusableNode.
                    content.invoke(ColumnScopeInstance.INSTANCE, composer, integer);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                ButtonContent dialog = (ButtonContent) this.captured;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The pane title is looked up from string resources through the composer.
                    String paneTitle = StringResources.getString(R.string.m3c_dialog, composer);
                    Modifier sized = androidx.compose.foundation.layout.d_2.n((Modifier) dialog.modifier, Spacing.DIALOG_MIN_WIDTH, Spacing.DIALOG_MAX_WIDTH, 10);
                    // The semantics block is rebuilt only when the title changes or nothing is
                    // remembered yet, so recompositions with the same title reuse the same
                    // Function1 instance.
                    boolean titleChanged = composer.changed(paneTitle);
                    Object semanticsBlock = composer.rememberedValue();
                    if (titleChanged || semanticsBlock == ComposerEmpty.INSTANCE) {
                        semanticsBlock = new TitleLambda(1, paneTitle);
                        composer.updateRememberedValue(semanticsBlock);
                    }
                    Function1 properties = (Function1) semanticsBlock;
                    // The dialog's sized modifier comes first, and the semantics are appended
                    // after it.
                    Modifier modifier = sized.then(SemanticsModifierKt.semantics(ModifierCompanion.INSTANCE, false, properties));
                    MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignment.TOP_START, true);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierKt.materialize(modifier, composer);
                    NodeConstructor constructor = UiNodeCompanion.CONSTRUCTOR;
                    // Emit the box node that hosts the dialog content.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.set(measurePolicy, UiNodeCompanion.SET_MEASURE_POLICY, composer);
                    ComposerKt.set(localMap, UiNodeCompanion.SET_LOCAL_MAP, composer);
                    ComposeUpdater setKeyHash = UiNodeCompanion.SET_KEY_HASH;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ObjectSupport.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposerKt.set(materialized, UiNodeCompanion.SET_MODIFIER, composer);
                    ((ComposableLambda) dialog.content).invoke(composer, 0);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Object semanticsBlock = composer.rememberedValue();
                    // With no key to compare, the block is created on first composition only and
                    // reused afterwards.
                    if (semanticsBlock == ComposerEmpty.INSTANCE) {
                        semanticsBlock = new ContentSemanticsLambda(0);
                        composer.updateRememberedValue(semanticsBlock);
                    }
                    Function1 properties = (Function1) semanticsBlock;
                    Modifier modifier = SemanticsModifierKt.semantics(ModifierCompanion.INSTANCE, false, properties);
                    // The content lambda is read from the state on each run, so whichever
                    // Function2 it holds at that moment is composed into the box.
                    State content = (MutableValueState) this.captured;
                    MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignment.TOP_START, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierKt.materialize(modifier, composer);
                    NodeConstructor constructor = UiNodeCompanion.CONSTRUCTOR;
                    // Emit the box node that hosts the current content.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.set(measurePolicy, UiNodeCompanion.SET_MEASURE_POLICY, composer);
                    ComposerKt.set(localMap, UiNodeCompanion.SET_LOCAL_MAP, composer);
                    ComposeUpdater setKeyHash = UiNodeCompanion.SET_KEY_HASH;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ObjectSupport.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposerKt.set(materialized, UiNodeCompanion.SET_MODIFIER, composer);
                    ((Function2) content.getValue()).invoke(composer, 0);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The captured String is the only argument given a real value; the rest are
                    // zero, null or false.
                    Text.text((String) this.captured, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                // throw null raises a NullPointerException, so this branch returns normally only
                // when the composer lets it skip; any other kind that has to run fails.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    throw null;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
