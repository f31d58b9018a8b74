/*
 * Compose restart lambda that re-calls TextComposables.ToggleText with the captured checked state,
 * color and onChange callback.
 */
package app.terminal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RemoteToggleAction implements Function2 {
  public final boolean checked;
  public final long color;
  public final Function1 onChange;
  public final int changed;

  public RemoteToggleAction(boolean checked, long color, Function1 onChange, int changed) {
    super();
    this.checked = checked;
    this.color = color;
    this.onChange = onChange;
    this.changed = changed;
  }

  @Override
  public Object invoke(Object o, Object changedArg) {
    Composer composer = (Composer)o;
    ((Number)changedArg).intValue();
    // The captured flags get bit 0 set before normalising; for example, 6 becomes 7.
    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    TextComposables.ToggleText(this.checked, this.color, this.onChange, composer, flags);
    return Unit.INSTANCE;
  }
}
