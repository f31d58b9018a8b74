/*
 * Composes the body of a BoxWithConstraints: a Box that fills the available space and scrolls with
 * the captured ScrollState, holding a LazyColumn. The column is as wide as the larger of the box's
 * maximum width and an estimate from the longest rendered line. Its item-building lambda, a
 * LazyListBuilder, is remembered and rebuilt only when one of the captured inputs changes. The Box
 * node is emitted inline through the Composer, so the start and end node calls must stay paired.
 */
package app.workspace;

import java.util.List;

import app.workspace2.SourcePreview;
import app.workspace2.WorkspaceTextFindState;
import support.ObjectSupport;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;

public final class BoxWithConstraintsContent implements Function3 {

    /**
     * Despite its name, this is the LazyListState handed to the LazyColumn.
     */
    public final androidx.compose.foundation.lazy.LazyListState modifier;
    /**
     * Supplies longestRenderedLine for the width estimate and is also passed to LazyListBuilder.
     */
    public final SourcePreview header;
    /**
     * ScrollState given to wsScroll for the outer Box.
     */
    public final androidx.compose.foundation.ScrollState colors;
    public final List items;
    /**
     * The four long values and the two spacing values are only compared for changes and passed
     * unchanged to LazyListBuilder.
     */
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final long colorD;
    public final WorkspaceTextFindState shape;
    public final long spacingA;
    public final long spacingB;

    public BoxWithConstraintsContent(SourcePreview sourcePreview, androidx.compose.foundation.ScrollState boxConstraintsState, androidx.compose.foundation.lazy.LazyListState size2, List list, long j, long j2, long j3, long j4, WorkspaceTextFindState workspaceTextFindState, long j5, long j6) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // If the caller gave no change information for the scope, it is computed here: 4 if it
        // changed, otherwise 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(boxWithConstraintsScope) ? 4 : 2;
        }
        // Composes unless the flags report an unchanged scope and the composer allows skipping, in
        // which case the group is skipped.
        if (((intValue & 19) != 18 || !composer.getSkipping())) {
            float maxWidth = app.compose.ComposeInterop.wsMaxWidth(boxWithConstraintsScope);
            SourcePreview sourcePreview = this.header;
            // Widen the content so that the longest rendered line fits
            float max = Math.max(maxWidth, (7.5f * ((float) sourcePreview.longestRenderedLine.length())) + 20.0f);
            androidx.compose.ui.Modifier scrollModifier = app.compose.ComposeInterop.wsScroll(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), this.colors, false);
            // Top-start alignment; the false means the box does not propagate minimum constraints
            // to its content.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, scrollModifier);
            kotlin.jvm.functions.Function0 updater = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Emits the Box node: a new node is created while inserting, and the existing one is
            // reused on recomposition.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(updater);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 measureBlock = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered value differs,
            // avoiding a redundant update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ObjectSupport.setCompositeKeyHash(keyHash, composer, keyHash, measureBlock);
            }
            app.compose.ComposeInterop.updaterSet(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            androidx.compose.ui.Modifier contentModifier = app.compose.ComposeInterop.width(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0f), max);
            List list = this.items;
            // Uses the non-short-circuit | so every changed() call runs and stores its value on
            // each composition.
            boolean changed = composer.changedInstance(list) | composer.changed(this.colorA) | composer.changed(this.colorB) | composer.changed(this.colorC) | composer.changed(this.colorD) | composer.changedInstance(this.shape) | composer.changedInstance(this.header) | composer.changed(this.spacingA) | composer.changed(this.spacingB);
            long colorA = this.colorA;
            long colorB = this.colorB;
            long colorC = this.colorC;
            long colorD = this.colorD;
            WorkspaceTextFindState workspaceTextFindState = this.shape;
            long spacingA = this.spacingA;
            long spacingB = this.spacingB;
            Object remembered = composer.rememberedValue();
            // Reuses the remembered LazyListBuilder unless an input changed or nothing has been
            // remembered yet.
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                Function1 lambdaVar = new LazyListBuilder(list, colorA, colorB, colorC, colorD, workspaceTextFindState, sourcePreview, spacingA, spacingB);
                composer.updateRememberedValue(lambdaVar);
                remembered = lambdaVar;
            }
            androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(contentModifier, this.modifier, null, false, null, null, null, true, (Function1) remembered, composer, 0, 508);
            // Closes the node opened by startReusableNode; the two calls must stay balanced.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
