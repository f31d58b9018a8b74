/*
 * Draws a slim vertical scroll indicator inside a BoxWithConstraints: a track 2 wide that fills
 * the full height, with a thumb stacked on top of it. The thumb's height grows with the available
 * height divided by $divisor but never drops below 36. $fraction slides the thumb from the top (0)
 * to the bottom (1) of the free space. Both values are fixed at construction, so a new position
 * needs a new instance.
 */
package app.terminal;

public final class ConstraintBars implements kotlin.jvm.functions.Function3 {
    public final int $divisor;

    public final float $fraction;

    public ConstraintBars(float f, int i) {
        this.$divisor = i;
        this.$fraction = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxWithConstraintsScope BoxWithConstraints = (androidx.compose.foundation.layout.BoxWithConstraintsScope) obj;
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj2;
        int $changed$iv = (Integer) obj3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // The composer is asked about the scope only when the caller's flags left it undecided: 4
        // marks it changed and 2 marks it unchanged.
        if (($changed$iv & 6) == 0) {
            $changed$iv |= $composer.changed(BoxWithConstraints) ? 4 : 2;
        }
        // Drawing is skipped only when the scope is flagged unchanged and the composer permits
        // skipping.
        if (($changed$iv & 0x13) != 18 || !$composer.getSkipping()) {
            androidx.compose.ui.unit.Dp minHeight = (androidx.compose.ui.unit.Dp) app.compose.ComposeInterop.boxDp(36);
            // For example, a height of 600 with $divisor 50 gives 600 * 6 / 50 = 72.
            float scaledHeight = app.compose.ComposeInterop.maxHeight(BoxWithConstraints) * 6 / this.$divisor;
            androidx.compose.ui.unit.Dp scaledThumb = (androidx.compose.ui.unit.Dp) app.compose.ComposeInterop.boxDp(scaledHeight);
            // Keeps the larger of the two, so short containers still show a thumb 36 high.
            androidx.compose.ui.unit.Dp thumbHeight = ((Comparable) minHeight).compareTo(scaledThumb) < 0 ? scaledThumb : minHeight;
            float maxHeight = app.compose.ComposeInterop.maxHeight(BoxWithConstraints);
            float thumbSize = thumbHeight.getValue();
            // The offset spans only the space left below the thumb: at 600 high with a 72 thumb
            // and $fraction 0.5 it is (600 - 72) * 0.5 = 264, and at 1 the thumb's bottom meets
            // the track's bottom.
            float thumbOffset = (maxHeight - thumbSize) * this.$fraction;
            androidx.compose.foundation.shape.RoundedCornerShape androidx_compose_foundation_shape_RoundedCornerShape$default$iv = androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(999);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier modifierC = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(modifierCompanion, 1.0F);
            float barWidth = 2;
            androidx.compose.ui.Modifier trackModifier = app.compose.ComposeInterop.width(modifierC, barWidth);
            androidx.compose.runtime.ProvidableCompositionLocal localColorScheme = androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
            // The track is emitted first, so the thumb emitted next draws over it.
            androidx.compose.foundation.layout.BoxKt.Box(app.compose.ComposeInterop.background(trackModifier, app.compose.ComposeInterop.colorCopy(0.14F, app.compose.ComposeInterop.wsOutlineVariant((androidx.compose.material3.ColorScheme) $composer.consume(localColorScheme))), androidx_compose_foundation_shape_RoundedCornerShape$default$iv), $composer, 0);
            androidx.compose.foundation.layout.BoxKt.Box(app.compose.ComposeInterop.background(app.compose.ComposeInterop.height(app.compose.ComposeInterop.width(app.compose.ComposeInterop.offset(modifierCompanion,
                    0.0F, thumbOffset), barWidth), thumbSize), app.compose.ComposeInterop.colorCopy(0.42F, app.compose.ComposeInterop.wsSecondary((androidx.compose.material3.ColorScheme) $composer.consume(localColorScheme))), androidx_compose_foundation_shape_RoundedCornerShape$default$iv), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
