/*
 * Compose restart lambda. When invoked with a Composer it re-calls FormComposablesKt.ActionRow for
 * variant 0, or ActionRowDetail for any other variant. It passes the captured label, modifier,
 * content and extra along with the captured changed flags.
 */
package app.terminal;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ActionContent implements Function2 {
  public final int variant;
  public final String label;
  public final Modifier modifier;
  public final Function2 content;
  /**
   * Holds the caller's changed flags. invoke ORs in bit 0 and passes the result through
   * updateChangedFlags before making the call.
   */
  public final int changed;
  public final int extra;

  public ActionContent(
    String label,
    Modifier modifier,
    Function2 content,
    int changed,
    int extra,
    int variant
  ) {
    super();
    this.variant = variant;
    this.label = label;
    this.modifier = modifier;
    this.content = content;
    this.changed = changed;
    this.extra = extra;
  }

  @Override
  public Object invoke(Object o, Object changedArg) {
    int variant = this.variant;
    Composer composer;
    switch (variant) {
      default:
        composer = (Composer)o;
        ((Number)changedArg).intValue();
        // For example, a captured changed of 4 becomes 5 before it is normalised by
        // updateChangedFlags.
        FormComposablesKt.ActionRowDetail(this.label, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.extra);
        break;
      case 0:
        composer = (Composer)o;
        ((Number)changedArg).intValue();
        FormComposablesKt.ActionRow(this.label, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.extra);
    }

    return Unit.INSTANCE;
  }
}
