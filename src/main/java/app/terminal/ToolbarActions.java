/*
 * Supplies small pieces of composable content for buttons and headers, one piece per kind value.
 * Each instance captures a kind and a localizer. When invoked with a composer and a change mask, a
 * switch on kind emits either one icon through wsIcon or one text through wsText, each labelled
 * through localizer.pick. Kinds 0, 6 and 17 draw vector icons that are built on first use and kept
 * in static WorkspaceIcons fields shared by all instances. Every branch either emits its content
 * or calls skipToGroupEnd.
 */
package app.terminal;

import java.util.ArrayList;

import app.relay2.Language;

/**
 * kind is fixed at construction. Values 0 to 18 select the numbered branches; every other value,
 * negative ones included, falls through to the default discard-changes icon.
 */
public final class ToolbarActions implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Language localizer;

    /**
     * Arguments arrive as localizer, then kind, which is the reverse of the field order.
     */
    public ToolbarActions(Language localizer, int kind) {
        this.kind = kind;
        this.localizer = localizer;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // These locals serve all branches: companion is the base for each size modifier, and unit
        // is what every branch returns.
        int which = kind;
        androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // defaultFlag is false and never reassigned, so each numbered branch test reduces to
        // (changed & 3) != 2 || !composer.getSkipping(). That is the same form the default branch
        // writes out.
        boolean defaultFlag = false;
        Language localizer = this.localizer;
        switch (which) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                // The body runs unless the low two bits of changed equal 2 and the composer is
                // skipping. For example, changed 2 while skipping goes to skipToGroupEnd, while
                // changed 0, 1 or 3 always draws.
                if (((changed & 3) != 2 ? true : defaultFlag || !composer.getSkipping())) {
                    // Icon vector is built once and cached
                    androidx.compose.ui.graphics.vector.ImageVector icon = app.workspace.WorkspaceIcons.arrowBack;
                    if (icon == null) {
                        // The builder gets the icon's name and a 24 by 24 size and viewport. Its
                        // final true is passed only for the two arrow icons here; the copy icon
                        // passes false.
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = app.compose.ComposeInterop.wsVectorBuilder("AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, true);
                        int blend = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        // The path is filled with the solid black from wsColorBlack.
                        androidx.compose.ui.graphics.SolidColor solidColor = (androidx.compose.ui.graphics.SolidColor) app.compose.ComposeInterop.wsSolidColor(app.compose.ComposeInterop.wsColorBlack());
                        androidx.compose.ui.graphics.vector.PathBuilder pathBuilder = new androidx.compose.ui.graphics.vector.PathBuilder();
                        // Traced in the 24-unit box: from (20,11) left to (7.83,11), up to
                        // (13.42,5.41), to (12,4), down-left to the tip at (4,12), down-right to
                        // (12,20), to (13.41,18.59), back to (7.83,13), right to (20,13), and up 2
                        // to close at (20,11).
                        pathBuilder.moveTo(20.0F, 11.0F);
                        pathBuilder.horizontalLineTo(7.83F);
                        pathBuilder.lineToRelative(5.59F, -5.59F);
                        pathBuilder.lineTo(12.0F, 4.0F);
                        pathBuilder.lineToRelative(-8.0F, 8.0F);
                        pathBuilder.lineToRelative(8.0F, 8.0F);
                        pathBuilder.lineToRelative(1.41F, -1.41F);
                        pathBuilder.lineTo(7.83F, 13.0F);
                        pathBuilder.horizontalLineTo(20.0F);
                        pathBuilder.verticalLineToRelative(-2.0F);
                        pathBuilder.close();
                        app.compose.ComposeInterop.wsAddPath(builder, pathBuilder.getNodes(), solidColor);
                        icon = builder.build();
                            // Because the field is static, later invocations from any instance
                            // find the cached vector and skip this block.
                            app.workspace.WorkspaceIcons.arrowBack = icon;
                        }
                        // This call passes null as the third argument and a fixed app.compose.ComposeInterop.wsColorWhite() as the
                        // fourth, and its trailing 4 goes with that null third argument.
                        app.compose.ComposeInterop.wsIcon(icon, localizer.pick("Cancel", "\u53d6\u6d88"), null, app.compose.ComposeInterop.wsColorWhite(), 4, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                if (((changed & 3) != 2 ? true : defaultFlag || !composer.getSkipping())) {
                    // Text branches give real values only for the label and the composer. Every
                    // other argument is null, 0L, 0 or false, followed by the mask 262142.
                    app.compose.ComposeInterop.wsText(localizer.pick("Pairing URL", "\u914d\u5bf9 URL"), null, 0L, 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, null, 262142, composer, 0, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                if (((changed & 3) != 2 ? true : defaultFlag || !composer.getSkipping())) {
                    // Same call shape as kind 1; only the label pair differs.
                    app.compose.ComposeInterop.wsText(localizer.pick("Up to Date", "\u5df2\u662f\u6700\u65b0\u7248\u672c"), null, 0L, 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, null, 262142, composer, 0, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                if (((changed & 3) != 2 ? true : defaultFlag || !composer.getSkipping())) {
                    // Same call shape as kinds 1 and 2, with its own label pair.
                    app.compose.ComposeInterop.wsText(localizer.pick("New Version Available", "\u53d1\u73b0\u65b0\u7248\u672c"), null, 0L, 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, null, 262142, composer, 0, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                if (((changed & 3) != 2 ? true : defaultFlag || !composer.getSkipping())) {
                    // Search icon at size 15 with a 0L fourth argument. The trailing 8 matches the
                    // other sized icons that also pass 0L there.
                    app.compose.ComposeInterop.wsIcon(app.util.CoreUtils.getSearchIcon(), localizer.pick("Find in file", "\u6587\u4ef6\u5185\u67e5\u627e"), app.compose.ComposeInterop.size(companion, 15), 0L, 8, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                if (((changed & 3) != 2 ? true : defaultFlag || !composer.getSkipping())) {
                    // The same util.AppUtils.getCloseIcon() icon is used for every close, clear, collapse and discard
                    // action. Only the label and the size number differ between cases, ranging
                    // from 14 to 20.
                    app.compose.ComposeInterop.wsIcon(util.AppUtils.getCloseIcon(), localizer.pick("Close preview", "\u5173\u95ed\u9884\u89c8"), app.compose.ComposeInterop.size(companion, 16), 0L, 8, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                if (((changed & 3) != 2 ? true : defaultFlag || !composer.getSkipping())) {
                    // The left arrow has its own static field, separate from the kind 0 arrow, so
                    // each icon is built and cached independently.
                    androidx.compose.ui.graphics.vector.ImageVector icon = app.workspace.WorkspaceIcons.keyboardArrowLeft;
                    if (icon == null) {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = app.compose.ComposeInterop.wsVectorBuilder("AutoMirrored.Outlined.KeyboardArrowLeft", 24.0F, 24.0F, 24.0F, 24.0F, true);
                        int blend = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        androidx.compose.ui.graphics.SolidColor solidColor = (androidx.compose.ui.graphics.SolidColor) app.compose.ComposeInterop.wsSolidColor(app.compose.ComposeInterop.wsColorBlack());
                        // This path is given as an explicit list of PathNode values rather than
                        // through a PathBuilder. 32 is only the starting capacity; eight nodes are
                        // added.
                        ArrayList list = new ArrayList<>(32);
                        // Traced: from (15.41,16.59) to (10.83,12), up to (15.41,7.41), to (14,6),
                        // to the tip at (8,12), down to (14,18), and back to (15.41,16.59) before
                        // closing.
                        list.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(15.41F, 16.59F));
                        list.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(10.83F, 12.0F));
                        list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(4.58F, -4.59F));
                        list.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(14.0F, 6.0F));
                        list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-6.0F, 6.0F));
                        list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(6.0F, 6.0F));
                        list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(1.41F, -1.41F));
                        list.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);
                        app.compose.ComposeInterop.wsAddPath(builder, list, solidColor);
                        icon = builder.build();
                        app.workspace.WorkspaceIcons.keyboardArrowLeft = icon;
                    }
                    // No size modifier is passed here. The trailing 12 is 4 plus 8, the values
                    // other branches use with a null third argument and with a 0L fourth argument.
                    app.compose.ComposeInterop.wsIcon(icon, localizer.pick("Up", "\u4e0a\u4e00\u7ea7"), null, 0L, 12, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                if (((changed & 3) != 2 ? true : defaultFlag || !composer.getSkipping())) {
                    // Close-find icon at 14, the smallest size, shared with kind 12.
                    app.compose.ComposeInterop.wsIcon(util.AppUtils.getCloseIcon(), localizer.pick("Close find", "\u5173\u95ed\u67e5\u627e"), app.compose.ComposeInterop.size(companion, 14), 0L, 8, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                if (((changed & 3) != 2 ? true : defaultFlag || !composer.getSkipping())) {
                    // Same search icon as kind 4, but at 18.
                    app.compose.ComposeInterop.wsIcon(app.util.CoreUtils.getSearchIcon(), localizer.pick("Find files", "\u641c\u7d22\u6587\u4ef6"), app.compose.ComposeInterop.size(companion, 18), 0L, 8, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                if (((changed & 3) != 2 ? true : defaultFlag || !composer.getSkipping())) {
                    // Clear uses the close icon at 15, matching kinds 4, 14 and 17.
                    app.compose.ComposeInterop.wsIcon(util.AppUtils.getCloseIcon(), localizer.pick("Clear", "\u6e05\u9664"), app.compose.ComposeInterop.size(companion, 15), 0L, 8, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                if (((changed & 3) != 2 ? true : defaultFlag || !composer.getSkipping())) {
                    // Close icon at 16 with the collapse-commit-form label pair.
                    app.compose.ComposeInterop.wsIcon(util.AppUtils.getCloseIcon(), localizer.pick("Collapse commit form", "\u6536\u8d77\u63d0\u4ea4\u8868\u5355"), app.compose.ComposeInterop.size(companion, 16), 0L, 8, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                if (((changed & 3) != 2 ? true : defaultFlag || !composer.getSkipping())) {
                    // This is the only text branch that passes a style, labelSmall from the
                    // current typography, instead of null. Its mask 131070 is 262142 minus 131072,
                    // the one bit that differs from the other text branches.
                    app.compose.ComposeInterop.wsText(localizer.pick("Commit message", "\u63d0\u4ea4\u8bf4\u660e"), null, 0L, 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelSmall(), 131070, composer, 0, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                if (((changed & 3) != 2 ? true : defaultFlag || !composer.getSkipping())) {
                    // Close-shell icon at 14.
                    app.compose.ComposeInterop.wsIcon(util.AppUtils.getCloseIcon(), localizer.pick("Close Shell", "\u5173\u95ed\u7ec8\u7aef"), app.compose.ComposeInterop.size(companion, 14), 0L, 8, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                if (((changed & 3) != 2 ? true : defaultFlag || !composer.getSkipping())) {
                    // The only branch whose icon comes from the Material outlined icon set rather
                    // than the app's helpers or cached vectors.
                    app.compose.ComposeInterop.wsIcon(androidx.compose.material.icons.outlined.RefreshKt.getRefresh(androidx.compose.material.icons.Icons.Outlined.INSTANCE), localizer.pick("Refresh", "\u5237\u65b0"), app.compose.ComposeInterop.size(companion, 18), 0L, 8, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                if (((changed & 3) != 2 ? true : defaultFlag || !composer.getSkipping())) {
                    // Close-log icon at 15.
                    app.compose.ComposeInterop.wsIcon(util.AppUtils.getCloseIcon(), localizer.pick("Close log", "\u5173\u95ed\u65e5\u5fd7"), app.compose.ComposeInterop.size(companion, 15), 0L, 8, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                if (((changed & 3) != 2 ? true : defaultFlag || !composer.getSkipping())) {
                    // Close icon at 16 with the plain close label pair.
                    app.compose.ComposeInterop.wsIcon(util.AppUtils.getCloseIcon(), localizer.pick("Close", "\u5173\u95ed"), app.compose.ComposeInterop.size(companion, 16), 0L, 8, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                if (((changed & 3) != 2 ? true : defaultFlag || !composer.getSkipping())) {
                    // Kind 16 draws the largest close icon, 20, given as a float. Kinds 15 and 18
                    // carry the same label pair at 16.
                    app.compose.ComposeInterop.wsIcon(util.AppUtils.getCloseIcon(), localizer.pick("Close", "\u5173\u95ed"), app.compose.ComposeInterop.size(companion, 20.0F), 0L, 8, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                if (((changed & 3) != 2 ? true : defaultFlag || !composer.getSkipping())) {
                    androidx.compose.ui.graphics.vector.ImageVector icon = app.workspace.WorkspaceIcons.contentCopy;
                    if (icon == null) {
                        // The copy icon's builder passes false as its last argument, unlike the
                        // two arrow icons.
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = app.compose.ComposeInterop.wsVectorBuilder("Outlined.ContentCopy", 24.0F, 24.0F, 24.0F, 24.0F, false);
                        int blend = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        androidx.compose.ui.graphics.SolidColor solidColor = (androidx.compose.ui.graphics.SolidColor) app.compose.ComposeInterop.wsSolidColor(app.compose.ComposeInterop.wsColorBlack());
                        androidx.compose.ui.graphics.vector.PathBuilder pathBuilder = new androidx.compose.ui.graphics.vector.PathBuilder();
                        // First closed subpath: an L-shaped outline running from (16,1) across to
                        // (4,1), round the corner to (2,3), down to (2,17), then back up the inner
                        // edge at x 4 and across at y 3 to close.
                        pathBuilder.moveTo(16.0F, 1.0F);
                        pathBuilder.lineTo(4.0F, 1.0F);
                        pathBuilder.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        pathBuilder.verticalLineToRelative(14.0F);
                        pathBuilder.horizontalLineToRelative(2.0F);
                        pathBuilder.lineTo(4.0F, 3.0F);
                        pathBuilder.horizontalLineToRelative(12.0F);
                        pathBuilder.lineTo(16.0F, 1.0F);
                        pathBuilder.close();
                        // Second subpath: a rounded rectangle spanning x 6 to 21 and y 5 to 23,
                        // with corner radius 2 built from relative curves.
                        pathBuilder.moveTo(19.0F, 5.0F);
                        pathBuilder.lineTo(8.0F, 5.0F);
                        pathBuilder.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        pathBuilder.verticalLineToRelative(14.0F);
                        pathBuilder.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        pathBuilder.horizontalLineToRelative(11.0F);
                        pathBuilder.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        pathBuilder.lineTo(21.0F, 7.0F);
                        pathBuilder.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        pathBuilder.close();
                        // Third subpath: the inner rectangle from (8,7) to (19,21), drawn inside
                        // the second.
                        pathBuilder.moveTo(19.0F, 21.0F);
                        pathBuilder.lineTo(8.0F, 21.0F);
                        pathBuilder.lineTo(8.0F, 7.0F);
                        pathBuilder.horizontalLineToRelative(11.0F);
                        pathBuilder.verticalLineToRelative(14.0F);
                        pathBuilder.close();
                        app.compose.ComposeInterop.wsAddPath(builder, pathBuilder.getNodes(), solidColor);
                        icon = builder.build();
                        // Stored statically like the two arrow icons, so later invocations reuse
                        // it.
                        app.workspace.WorkspaceIcons.contentCopy = icon;
                    }
                    // Copy icon drawn at 15 with the same trailing 8 as the other sized icons.
                    app.compose.ComposeInterop.wsIcon(icon, localizer.pick("Copy commit hash", "\u590d\u5236\u63d0\u4ea4\u54c8\u5e0c"), app.compose.ComposeInterop.size(companion, 15), 0L, 8, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                if (((changed & 3) != 2 ? true : defaultFlag || !composer.getSkipping())) {
                    // Emits the same icon, label pair and size as kind 15.
                    app.compose.ComposeInterop.wsIcon(util.AppUtils.getCloseIcon(), localizer.pick("Close", "\u5173\u95ed"), app.compose.ComposeInterop.size(companion, 16), 0L, 8, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                // The test is written without defaultFlag but is the same condition as in every
                // numbered branch.
                if (((changed & 3) != 2 || !composer.getSkipping())) {
                    androidx.compose.ui.graphics.vector.ImageVector icon = util.AppUtils.getCloseIcon();
                    String label = localizer.pick("Discard local changes", "\u653e\u5f03\u672c\u5730\u66f4\u6539");
                    // The color-scheme read sits in its own replace group with a fixed key.
                    composer.startReplaceGroup(1259355985);
                    long tint = app.compose.ComposeInterop.wsOnSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())));
                    composer.endReplaceGroup();
                    // Unlike the other branches, this one passes an explicit tint,
                    // onSurfaceVariant from the current color scheme, and its trailing value is 0
                    // because every argument is given.
                    app.compose.ComposeInterop.wsIcon(icon, label, app.compose.ComposeInterop.size(companion, 17), tint, 0, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            }
        }
    }
