package app.terminal;

import app.workspace.ChatComposables;
import graphics.ColorDefaults;
import graphics.SolidColor;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.IconButton;
import math.DpMath;
import path.PathBuilder;
import runtime.Composer;
import runtime.ComposerKt;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;

public final class MenuIconContent implements Function2 {
  public final int variant;
  public final boolean enabled;
  public final long tint;

  /**
   * The int argument is ignored and only selects variant 1, which renders ColorBadge. The
   * two-argument constructor selects variant 0, the menu icon.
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
        // Skips when changed & 3 equals 2.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
          ImageVector icon;
          if (this.enabled) {
            icon = DpMath.menuIcon();
          } else {
            icon = DpMath.menuIconCache;
            if (icon == null) {
              // 24x24 viewport with three black bars, each 18 wide and 2 tall, starting at x 3.
              // The bars span y 16–18, 11–13 and 6–8.
              ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Menu", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
              int fillType = VectorDefaults.defaultFillType;
              SolidColor fill = new SolidColor(ColorDefaults.BLACK);
              PathBuilder path = new PathBuilder(3);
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
              ImageVectorBuilder.addPath(builder, path.nodes, fill);
              icon = builder.build();
              DpMath.menuIconCache = icon;
            }
          }
          IconButton.IconButton(icon, null, null, this.tint, composer, 48, 4);
        } else {
          composer.skipToGroupEnd();
        }
        break;
      }
      default: {
        Composer composer = (Composer)o;
        ((Number)changedArg).intValue();
        ChatComposables.ColorBadge(this.enabled, this.tint, composer, ComposerKt.updateChangedFlags(1));
        break;
      }
    }

    return Unit.INSTANCE;
  }
}
