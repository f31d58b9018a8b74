package app.workspace;

import java.util.List;

import app.workspace2.SourcePreview;
import app.workspace2.WorkspaceTextFindState;
import app.state.BoxConstraintsState;
import app.list.Size2;
import app.update.Modifier;
import app.update.ModifierCompanion;
import app.update.Alignment;
import app.update.ModifierKt;
import app.layout.MeasurePolicy;
import app.node.ComposeUpdater;
import app.node.MeasureBlock;
import app.node.ComposeLayoutKt;
import app.math.DpMath;
import app.box.ColumnKt;
import app.runtime.ComposerKt;
import app.runtime.CompositionLocalMap;
import app.runtime.ComposerEmpty;
import app.runtime.Composer;
import app.lazy.IconStyleKt;
import support.ObjectSupport;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;

/**
 * Content of a BoxWithConstraints that lays out a column, possibly wider than the box, holding a
 * lazy list of items.
 */
public final class BoxWithConstraintsContent implements Function3 {

    public final Size2 modifier;
    public final SourcePreview header;
    public final BoxConstraintsState colors;
    public final List items;
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final long colorD;
    public final WorkspaceTextFindState shape;
    public final long spacingA;
    public final long spacingB;

    public BoxWithConstraintsContent(SourcePreview sourcePreview, BoxConstraintsState boxConstraintsState, Size2 size2, List list, long j, long j2, long j3, long j4, WorkspaceTextFindState workspaceTextFindState, long j5, long j6) {
        this.header = sourcePreview;
        this.colors = boxConstraintsState;
        this.modifier = size2;
        this.items = list;
        this.colorA = j;
        this.colorB = j2;
        this.colorC = j3;
        this.colorD = j4;
        this.shape = workspaceTextFindState;
        this.spacingA = j5;
        this.spacingB = j6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // When the caller supplied no change state for the scope, bit 4 marks it changed and bit 2
        // marks it unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(boxWithConstraintsScope) ? 4 : 2;
        }
        // Skipped only when the masked bits equal 18 and the composer allows skipping.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            float maxWidth = boxWithConstraintsScope.c();
            SourcePreview sourcePreview = this.header;
            // Widen the content so that the longest rendered line fits
            float max = Math.max(maxWidth, (7.5f * ((float) sourcePreview.longestRenderedLine.length())) + 20.0f);
            Modifier scrollModifier = DpMath.scroll(androidx.compose.foundation.layout.d_2.c, this.colors, false);
            MeasurePolicy measurePolicy = ColumnKt.measurePolicy(Alignment.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ModifierKt.materialize(scrollModifier, composer);
            ComposeUpdater updater = ComposeLayoutKt.nodeFactory;
            // Must pair with endNode(true) below. A node is created only while inserting and
            // reused otherwise.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(updater);
            } else {
                composer.useNode();
            }
            ComposerKt.applyUpdate(measurePolicy, ComposeLayoutKt.setMeasurePolicy, composer);
            ComposerKt.applyUpdate(localMap, ComposeLayoutKt.setLocalMap, composer);
            MeasureBlock measureBlock = ComposeLayoutKt.setCompositeKeyHash;
            // The key hash is written only when inserting or when the remembered value differs.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ObjectSupport.setCompositeKeyHash(keyHash, composer, keyHash, measureBlock);
            }
            ComposerKt.applyUpdate(materialized, ComposeLayoutKt.setModifier, composer);
            // max feeds the content width here.
            Modifier contentModifier = androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.d_2.c(ModifierCompanion.INSTANCE, 1.0f), max);
            List list = this.items;
            // Uses | rather than || so every changed check is always made, whatever earlier checks
            // return.
            boolean changed = composer.changedInstance(list) | composer.changedLong(this.colorA) | composer.changedLong(this.colorB) | composer.changedLong(this.colorC) | composer.changedLong(this.colorD) | composer.changedInstance(this.shape) | composer.changedInstance(this.header) | composer.changedLong(this.spacingA) | composer.changedLong(this.spacingB);
            long colorA = this.colorA;
            long colorB = this.colorB;
            long colorC = this.colorC;
            long colorD = this.colorD;
            WorkspaceTextFindState workspaceTextFindState = this.shape;
            long spacingA = this.spacingA;
            long spacingB = this.spacingB;
            Object remembered = composer.rememberedValue();
            // The list lambda is rebuilt only when an input changed or nothing is remembered yet.
            // Otherwise the same instance is passed on.
            if (changed || remembered == ComposerEmpty.EMPTY) {
                Function1 lambdaVar = new BoxWithConstraintsLambda(list, colorA, colorB, colorC, colorD, workspaceTextFindState, sourcePreview, spacingA, spacingB);
                composer.updateRememberedValue(lambdaVar);
                remembered = lambdaVar;
            }
            IconStyleKt.lazyColumn(0, 508, null, contentModifier, (Function1) remembered, null, null, null, null, this.modifier, composer, false);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
