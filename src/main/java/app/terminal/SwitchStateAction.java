/*
 * Compose restart lambda that re-calls FormComposablesKt.ShortcutItem with the captured shortcut,
 * the enabled and expanded flags, and the onChecked, onUnchecked and onExtra callbacks, passing
 * the Composer it receives.
 */
package app.terminal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.relay2.RelayCatShortcut;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchStateAction implements Function2 {
  public final RelayCatShortcut shortcut;
  public final boolean enabled;
  public final boolean expanded;
  public final Function0 onChecked;
  public final Function0 onUnchecked;
  /**
   * The three callbacks are passed on in the order they were captured, with no wrapping, so
   * ShortcutItem decides when each one runs.
   */
  public final Function0 onExtra;

  public SwitchStateAction(
          RelayCatShortcut shortcut,
          boolean enabled,
          boolean expanded,
          Function0 onChecked,
          Function0 onUnchecked,
          Function0 onExtra,
          int unused) {
    super();
    this.shortcut = shortcut;
    this.enabled = enabled;
    this.expanded = expanded;
    this.onChecked = onChecked;
    this.onUnchecked = onUnchecked;
    this.onExtra = onExtra;
  }

  @Override
  public Object invoke(Object o, Object changed) {
    Composer composer = (Composer)o;
    ((Number)changed).intValue();
    // The flags are built from the constant 1 alone, since this class keeps no changed value from
    // its caller.
    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
    FormComposablesKt.ShortcutItem(this.shortcut, this.enabled, this.expanded, this.onChecked, this.onUnchecked, this.onExtra, composer, flags);
    return Unit.INSTANCE;
  }
}
