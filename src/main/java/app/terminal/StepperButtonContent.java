package app.terminal;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import app.compose.ComposeInterop;
import app.config.StepperLayout;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * The variant selects the content: 0 shows a "-" label, 1 a "+" label, 2 an 18-size icon button.
 * Variant 3 measures with a horizontal inset and any other value with a vertical one: these two are
 * material3's IncreaseHorizontalSemanticsBounds and ProgressIndicator IncreaseSemanticsBounds layout
 * lambdas (library code; nothing builds them), with the library's insets.
 */
public final class StepperButtonContent implements Function3 {
  public final int variant;

  public StepperButtonContent(int variant) {
    this.variant = variant;
  }

  @Override
  public Object invoke(Object first, Object second, Object third) {
    switch (this.variant) {
      case 0: {
        RowScope rowScope = (RowScope)first;
        Composer composer = (Composer)second;
        int changed = (Integer)third;
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // Content is emitted unless changed & 17 equals 16. In that case the group is skipped and
        // the previous output is kept.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
          ComposeInterop.text("-", null, 0L, 0, null, composer, 6);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }

      case 1: {
        RowScope rowScope = (RowScope)first;
        Composer composer = (Composer)second;
        int changed = (Integer)third;
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // Same skip rule as variant 0.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
          ComposeInterop.text("+", null, 0L, 0, null, composer, 6);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }

      case 2: {
        RowScope rowScope = (RowScope)first;
        Composer composer = (Composer)second;
        int changed = (Integer)third;
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // Same skip rule as the label variants.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
          // The icon getter is a shrunk cached-icon field; which icon it held is not in the code
          // (nothing builds this variant): Filled.Check (guess).
          ComposeInterop.icon(
             CheckKt.getCheck(Icons.Filled.INSTANCE),
             null,
             ComposeInterop.size(Modifier.Companion, 18.0F),
             0L,
             composer,
             432
          );
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }

      case 3: {
        MeasureScope measureScope = (MeasureScope)first;
        Measurable measurer = (Measurable)second;
        Object constraints = third;
        // Variant 3 offsets the child's constraints horizontally by twice the inset and reports
        // the child's width minus that amount. With inset 8 and a 100px child, the width is 84 and
        // the height is unchanged.
        int inset = ComposeInterop.roundToPx(measureScope, AccessibilityUtilKt.getHorizontalSemanticsBoundsPadding());
        int doubleInset = inset * 2;
        Placeable placeable = ComposeInterop.measureOffset(measurer, constraints, doubleInset, 0);
        int height = placeable.getHeight();
        int width = placeable.getWidth() - doubleInset;
        StepperLayout layout = new StepperLayout(inset, 1, placeable);
        return measureScope.layout(width, height, MapsKt.emptyMap(), layout);
      }

      default: {
        MeasureScope measureScope = (MeasureScope)first;
        Measurable measurer = (Measurable)second;
        Object constraints = third;
        // Mirror of variant 3 on the vertical axis. Height loses twice the inset and width is
        // kept.
        // The library's inset here (ProgressIndicator's SemanticsBoundsPadding, 10 dp) is private.
        int inset = ComposeInterop.roundToPx(measureScope, 10.0F);
        int doubleInset = inset * 2;
        Placeable placeable = ComposeInterop.measureOffset(measurer, constraints, 0, doubleInset);
        int height = placeable.getHeight() - doubleInset;
        int width = placeable.getWidth();
        StepperLayout layout = new StepperLayout(inset, 0, placeable);
        return measureScope.layout(width, height, MapsKt.emptyMap(), layout);
      }
    }
  }
}
