package app.terminal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.unit.Density;

public final class OffsetModifier implements Function1 {
  public final float centerX;
  public final float width;
  public final float y;

  public OffsetModifier(float centerX, float width, float y) {
    super();
    this.centerX = centerX;
    this.width = width;
    this.y = y;
  }

  @Override
  public Object invoke(Object o) {
    Density density = (Density)o;
    Intrinsics.checkNotNullParameter(density, "$this$offset");
    // Rounded x goes in the high 32 bits and rounded y in the low 32 (packed IntOffset, see
    // ComposeInterop.offsetPx). The mask stops a negative y
    // from filling the x bits. With centerX 50 and width 20, x is 40.
    return (long)Math.round(this.centerX - this.width / 2.0F) << 32 | Math.round(this.y) & 4294967295L;
  }
}
