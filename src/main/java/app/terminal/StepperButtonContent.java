package app.terminal;

import androidx.compose.foundation.layout.SizeKt;
import app.config.SemanticsSpec;
import app.config.StepperLayout;
import collections.UnitValue;
import tls2.ModifierExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import material.IconButton;
import material.Text;
import measure.MeasureScope;
import measure.Measurer;
import measure.Placeable;
import runtime.Composer;
import scope.RowScope;
import app.update.ModifierCompanion;
import unit.Constraints;
import unit.ConstraintsKt;

/**
 * The variant selects the content: 0 shows a "-" label, 1 a "+" label, 2 an 18-size icon button.
 * Variant 3 measures with a horizontal inset and any other value with a vertical one.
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
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
          Text.Text(
             "-",
             null,
             0L,
             0L,
             null,
             null,
             0L,
             null,
             0L,
             0,
             false,
             0,
             0,
             null,
             composer,
             6,
             0,
             262142
          );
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
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
          Text.Text(
             "+",
             null,
             0L,
             0L,
             null,
             null,
             0L,
             null,
             0L,
             0,
             false,
             0,
             0,
             null,
             composer,
             6,
             0,
             262142
          );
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
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
          IconButton.IconButton(
             ModifierExtKt.defaultModifier(),
             null,
             SizeKt.size(ModifierCompanion.INSTANCE, 18.0F),
             0L,
             composer,
             432,
             8
          );
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }

      case 3: {
        MeasureScope measureScope = (MeasureScope)first;
        Measurer measurer = (Measurer)second;
        Constraints constraints = (Constraints)third;
        // Variant 3 offsets the child's constraints horizontally by twice the inset and reports
        // the child's width minus that amount. With inset 8 and a 100px child, the width is 84 and
        // the height is unchanged.
        int inset = measureScope.toPx(SemanticsSpec.horizontalInset);
        long value = constraints.maxWidth;
        int doubleInset = inset * 2;
        Placeable placeable = measurer.measure(ConstraintsKt.offset(doubleInset, 0, value));
        int height = placeable.height;
        int width = placeable.width - doubleInset;
        StepperLayout layout = new StepperLayout(inset, 1, placeable);
        return measureScope.layout(width, height, UnitValue.EMPTY, layout);
      }

      default: {
        MeasureScope measureScope = (MeasureScope)first;
        Measurer measurer = (Measurer)second;
        Constraints constraints = (Constraints)third;
        // Mirror of variant 3 on the vertical axis. Height loses twice the inset and width is
        // kept.
        int inset = measureScope.toPx(SemanticsSpec.verticalInset);
        long value = constraints.maxWidth;
        int doubleInset = inset * 2;
        Placeable placeable = measurer.measure(ConstraintsKt.offset(0, doubleInset, value));
        int height = placeable.height - doubleInset;
        int width = placeable.width;
        StepperLayout layout = new StepperLayout(inset, 0, placeable);
        return measureScope.layout(width, height, UnitValue.EMPTY, layout);
      }
    }
  }
}
