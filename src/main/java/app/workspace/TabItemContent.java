/*
 * Draws one tab: a centered Box of size 26 holding the tab's icon and, when a count is present, a
 * small round badge with that count. A label chosen per tab is handed to wsIcon with the icon, and
 * the disabled flag picks the icon color. The Box node is built by hand: create or reuse a node,
 * set its measure policy, locals, key hash and modifier, emit the icon and badge, then close it
 * with endNode.
 */
package app.workspace;

import app.relay2.Language;


import app.workspace2.ListingSource;

public final class TabItemContent implements kotlin.jvm.functions.Function2 {
    public final boolean disabled;
    /**
     * Null hides the badge; any other value, including 0, is shown.
     */
    public final Integer count;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final Language strings;
    public final ListingSource tab;

    public TabItemContent(androidx.compose.ui.graphics.vector.ImageVector icon, ListingSource listTabBar, Language language, boolean z, Integer num) {
        this.icon = icon;
        this.tab = listTabBar;
        this.strings = language;
        this.disabled = z;
        this.count = num;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String label;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int iIntValue = (Integer) obj2;
        // Drawing is skipped only when the low two bits of the flags equal 2 and the composer
        // allows skipping. In that case skipToGroupEnd keeps the earlier output.
        if (((iIntValue & 3) != 2 || !composer.getSkipping())) {
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier modifierB = app.compose.ComposeInterop.size(companion, 26);
            // Children are centered, and propagateMinConstraints is false, so they are not forced
            // to the Box's minimum size.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierC = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierB);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // The setters below apply to the node opened here, so they follow createNode or
            // useNode and precede the icon and badge.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.compose.ComposeInterop.updaterSet(measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is rewritten only on insert or when the remembered value differs.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                support.ObjectSupport.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            app.compose.ComposeInterop.updaterSet(modifierC, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            // The label follows the tab ordinal. Ordinal 0 is Files and 2 is Shell, each chosen
            // through strings.pick. Ordinal 1 is always "Git". Any other ordinal throws kotlin.NoWhenBranchMatchedException.
            int iOrdinal = this.tab.ordinal();
            if (iOrdinal == 0) {
                // pick receives the English text first and an alternative second, and the Language
                // instance makes the choice.
                label = this.strings.pick("Files", "\u6587\u4ef6");
            } else if (iOrdinal == 1) {
                label = "Git";
            } else {
                if (iOrdinal != 2) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                label = this.strings.pick("Shell", "\u7ec8\u7aef");
            }
            boolean disabled = this.disabled;
            long color;
            // A disabled tab uses a fixed color, the same value the badge text uses below. An
            // enabled tab takes wsOnSurface from the theme, read inside its own group.
            if (disabled) {
                composer.startReplaceGroup(-1410373480);
                composer.endReplaceGroup();
                color = app.compose.ComposeInterop.color(4294937149L);
            } else {
                composer.startReplaceGroup(-1410371920);
                color = app.compose.ComposeInterop.wsOnSurface(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())));
                composer.endReplaceGroup();
            }
            // The label is passed as wsIcon's second argument, so it changes with the tab ordinal
            // and the language.
            app.compose.ComposeInterop.wsIcon(this.icon, label, null, color, 4, composer, 0);
            Number number = this.count;
            // The two groups have keys one apart, so the composer can tell the badge and no-badge
            // layouts apart between recompositions.
            if (number == null) {
                composer.startReplaceGroup(-771803890);
                composer.endReplaceGroup();
            } else {
                // count badge in the top end corner
                composer.startReplaceGroup(-771803889);
                // The count is printed in decimal with no cap; for example, a count of 7 shows
                // "7".
                String strValueOf = String.valueOf(number.intValue());
                androidx.compose.ui.Alignment badgeAlignment = androidx.compose.ui.Alignment.Companion.getTopEnd();
                // The badge is aligned to the Box's top end, offset by 3 and -4, sized 13, and
                // filled with a circle of the surface color passed through colorCopy with 0.78.
                androidx.compose.ui.Modifier badgeModifier = app.compose.ComposeInterop.background(app.compose.ComposeInterop.size(app.compose.ComposeInterop.offset(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(companion, badgeAlignment), 3, -4), 13), app.compose.ComposeInterop.colorCopy(0.78F, app.compose.ComposeInterop.wsSurfaceColor(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())))), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
                long color3 = app.compose.ComposeInterop.color(4294937149L);
                androidx.compose.ui.text.TextStyle badgeStyle = ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelSmall();
                app.compose.ComposeInterop.wsText(strValueOf, badgeModifier, color3, 0.0F, null, null, 0.0F, app.compose.ComposeInterop.wsTextAlign(3), 0.0F, 0, false, 0, 0, badgeStyle, 130040, composer, 0, 0);
                composer.endReplaceGroup();
            }
            // Closes the Box node opened by startReusableNode.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
