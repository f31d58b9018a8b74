package app.terminal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MenuIconContent implements Function2 {
  public final int variant;
  public final boolean enabled;
  public final long tint;

  /**
   * The int argument is ignored and only selects variant 1, which renders ColorBadge (the restart of
   * WorkspaceComposables.ColorBadge). Variant 0, a menu icon nothing builds, is left out.
   */
  public MenuIconContent(int unused, long tint, boolean enabled) {
    super();
    this.variant = 1;
    this.enabled = enabled;
    this.tint = tint;
  }

  @Override
  public Object invoke(Object o, Object changedArg) {
    int variant = this.variant;
    switch (variant) {
      default: {
        Composer composer = (Composer)o;
        ((Number)changedArg).intValue();
        screens.WorkspaceComposables.ColorBadge(this.enabled, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        break;
      }
    }

    return Unit.INSTANCE;
  }
}
