/*
 * Compose restart lambda that re-calls FormComposablesKt.DualModeRow with the captured UiState and
 * the captured changed flags with bit 0 set.
 */
package app.terminal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.relay.UiState;

public final class DualModeAction implements Function2 {
  public final int variant;
  public final UiState state;
  public final int changed;

  public DualModeAction(UiState state, int changed, int variant) {
    super();
    this.variant = variant;
    this.state = state;
    this.changed = changed;
  }

  @Override
  public Object invoke(Object o, Object changedArg) {
    int variant = this.variant;
    Composer composer = (Composer)o;
    ((Number)changedArg).intValue();
    // Both branches make the identical call, so the variant value never changes what is drawn.
    switch (variant) {
      case 1:
      default:
        // For example, a captured changed of 0 becomes 1 before it is normalised by
        // updateChangedFlags.
        FormComposablesKt.DualModeRow(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        break;
      case 0:
        FormComposablesKt.DualModeRow(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    }

    return Unit.INSTANCE;
  }
}
