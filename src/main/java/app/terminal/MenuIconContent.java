/*
 * Content lambda with two modes. Variant 0 draws a menu icon with the given tint and variant 1
 * re-calls WorkspaceComposables.ColorBadge. In variant 0, enabled set to true uses the library's
 * Icons.Filled.Menu. Enabled set to false draws a hand-built three-bar vector named Filled.Menu,
 * which is built on first use and reused after that.
 */
package app.terminal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MenuKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.compose.ComposeInterop;

public final class MenuIconContent implements Function2 {
  public final int variant;
  public final boolean enabled;
  public final long tint;
  /** The Filled.Menu icon variant 0 builds, built once (the first commit kept it in a shrunk holder's field). */
  static ImageVector menuIconCache;

  /**
   * The int argument is ignored and only selects variant 1, which renders ColorBadge (the restart of
   * WorkspaceComposables.ColorBadge). The two-argument constructor selects variant 0, the menu icon.
   */
  public MenuIconContent(int unused, long tint, boolean enabled) {
    super();
    this.variant = 1;
    this.enabled = enabled;
    this.tint = tint;
  }

  public MenuIconContent(long tint, boolean enabled) {
    super();
    this.variant = 0;
    this.enabled = enabled;
    this.tint = tint;
  }

  @Override
  public Object invoke(Object o, Object changedArg) {
    int variant = this.variant;
    switch (variant) {
      case 0: {
        Composer composer = (Composer)o;
        int changed = (Integer)changedArg;
        // (changed & 3) == 2 means nothing changed. Only then, and only while the composer is
        // skipping, is drawing skipped; a changed of 2 while skipping goes to skipToGroupEnd.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
          ImageVector icon;
          if (this.enabled) {
            icon = MenuKt.getMenu(Icons.Filled.INSTANCE);
          } else {
            // Static, so the vector built by the first instance is reused by every later instance.
            icon = menuIconCache;
            if (icon == null) {
              ImageVector.Builder builder = ComposeInterop.wsVectorBuilder("Filled.Menu", 24.0F, 24.0F, 24.0F, 24.0F, false);
              SolidColor fill = ComposeInterop.wsSolidColor(ComposeInterop.wsColorBlack());
              PathBuilder path = new PathBuilder();
              // Draws three closed rectangles, each 18 units wide from x=3 to x=21 and 2 units
              // high, at y 16-18, then 11-13, then 6-8. The third is traced in the opposite
              // direction.
              path.moveTo(3.0F, 18.0F);
              path.horizontalLineToRelative(18.0F);
              path.verticalLineToRelative(-2.0F);
              path.lineTo(3.0F, 16.0F);
              path.verticalLineToRelative(2.0F);
              path.close();
              path.moveTo(3.0F, 13.0F);
              path.horizontalLineToRelative(18.0F);
              path.verticalLineToRelative(-2.0F);
              path.lineTo(3.0F, 11.0F);
              path.verticalLineToRelative(2.0F);
              path.close();
              path.moveTo(3.0F, 6.0F);
              path.verticalLineToRelative(2.0F);
              path.horizontalLineToRelative(18.0F);
              path.lineTo(21.0F, 6.0F);
              path.lineTo(3.0F, 6.0F);
              path.close();
              ComposeInterop.wsAddPath(builder, path.getNodes(), fill);
              icon = builder.build();
              menuIconCache = icon;
            }
          }
          ComposeInterop.wsIcon(icon, null, null, this.tint, 4, composer, 48);
        } else {
          composer.skipToGroupEnd();
        }
        break;
      }
      default: {
        Composer composer = (Composer)o;
        ((Number)changedArg).intValue();
        // The flags are built from the constant 1 alone, since this class keeps no changed value.
        screens.WorkspaceComposables.ColorBadge(this.enabled, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        break;
      }
    }

    return Unit.INSTANCE;
  }
}
