/*
 * Builds, during composition, a height constraint that fits between a minimum and maximum number
 * of text lines in a given style. invoke resolves the style against layout direction, loads the
 * typeface through the font resolver, measures one and two lines of placeholder text, and takes
 * their difference as the height per extra line. Each of these steps caches its result in its own
 * remembered slot, so the order of rememberedValue reads must stay fixed. The modifier passed in
 * is not read; the result always starts from Modifier.Companion.
 */
package app.ui;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import app.compose.ComposeInterop;

// Limits a modifier's height to the given range of text lines, measured with the given style.
public final class IndexedSizeMeasure implements Function3<Object, Object, Object, Object> {
    /**
     * Line counts starting at 1; Integer.MAX_VALUE in lastIndex means no upper bound.
     */
    public final int firstIndex;
    public final int lastIndex;
    public final TextStyle style;

    public IndexedSizeMeasure(int firstIndex, int lastIndex, TextStyle style) {
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        this.style = style;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        Composer composerImpl = (Composer) composer;
        // Every return path ends this replace group before leaving.
        composerImpl.startReplaceGroup(408240218);
        int firstIndex = this.firstIndex;
        int lastIndex = this.lastIndex;
        // The pair is checked before any measuring, so an invalid range is rejected before slots
        // are touched.
        androidx.compose.foundation.text.HeightInLinesModifierKt.validateMinMaxLines(firstIndex, lastIndex);
        Modifier.Companion companion = Modifier.Companion;
        // The default range of 1 to Integer.MAX_VALUE constrains nothing, so the plain Modifier
        // returns without measuring or using any remembered slot.
        if (firstIndex == 1 && lastIndex == Integer.MAX_VALUE) {
            composerImpl.endReplaceGroup();
            return companion;
        }
        Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
        FontFamily.Resolver fontResolver = (FontFamily.Resolver) composerImpl.consume(CompositionLocalsKt.getLocalFontFamilyResolver());
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(CompositionLocalsKt.getLocalLayoutDirection());
        TextStyle style = this.style;
        // Non-short-circuit | makes both changed calls run every time; each consumes a slot, so
        // skipping one would desynchronize the slot table.
        boolean styleChanged = composerImpl.changed(style) | composerImpl.changed(layoutDirection.ordinal());
        Object resolvedCache = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (styleChanged || resolvedCache == empty) {
            resolvedCache = androidx.compose.ui.text.TextStyleKt.resolveDefaults(style, layoutDirection);
            composerImpl.updateRememberedValue(resolvedCache);
        }
        TextStyle textStyleSpec = (TextStyle) resolvedCache;
        boolean fontChanged = composerImpl.changed(fontResolver) | composerImpl.changed(textStyleSpec);
        Object fontCache = composerImpl.rememberedValue();
        if (fontChanged || fontCache == empty) {
            SpanStyle spanStyle = textStyleSpec.toSpanStyle();
            FontFamily fontFamily = spanStyle.getFontFamily();
            FontWeight ownWeight = spanStyle.getFontWeight();
            // When the style leaves weight, font style or synthesis unset, they fall back to
            // Normal, 0 and All.
            FontWeight resolvedWeight = ownWeight == null ? FontWeight.Companion.getNormal() : ownWeight;
            Integer fontStyle = ComposeInterop.fontStyleOf(spanStyle);
            int fontStyleValue = fontStyle != null ? fontStyle : 0;
            Object synthesis = ComposeInterop.fontSynthesisOf(spanStyle);
            Object synthesisValue = synthesis != null ? synthesis : ComposeInterop.fontSynthesisAll();
            fontCache = ComposeInterop.resolveFont(fontResolver, fontFamily, resolvedWeight, fontStyleValue, synthesisValue);
            composerImpl.updateRememberedValue(fontCache);
        }
        // The resolved font is a State; reading its value during composition makes later typeface
        // loading trigger recomposition.
        androidx.compose.runtime.State valueContainer = (androidx.compose.runtime.State) fontCache;
        Object typeface = valueContainer.getValue();
        boolean layoutChanged = composerImpl.changed(density) | composerImpl.changed(fontResolver) | composerImpl.changed(style)
                | composerImpl.changed(layoutDirection.ordinal());
        boolean oneLineChanged = composerImpl.changed(typeface) | layoutChanged;
        Object oneLineCache = composerImpl.rememberedValue();
        if (oneLineChanged || oneLineCache == empty) {
            // computeSizeForDefaultText returns a packed size whose low 32 bits are the height, so
            // the mask keeps only the one-line height in pixels.
            oneLineCache = (int) (androidx.compose.foundation.text.TextFieldDelegateKt.computeSizeForDefaultText(textStyleSpec, density, fontResolver, androidx.compose.foundation.text.TextFieldDelegateKt.getEmptyTextReplacement(), 1)
                    & 0xffffffffL);
            composerImpl.updateRememberedValue(oneLineCache);
        }
        int oneLineHeight = ((Number) oneLineCache).intValue();
        // The value is read again so the two-line cache is keyed on the typeface current at this
        // point.
        Object typeface2 = valueContainer.getValue();
        boolean layoutChanged2 = composerImpl.changed(density) | composerImpl.changed(fontResolver) | composerImpl.changed(style)
                | composerImpl.changed(layoutDirection.ordinal());
        boolean twoLinesChanged = composerImpl.changed(typeface2) | layoutChanged2;
        Object twoLinesCache = composerImpl.rememberedValue();
        if (twoLinesChanged || twoLinesCache == empty) {
            String sample = androidx.compose.foundation.text.TextFieldDelegateKt.getEmptyTextReplacement();
            // Two copies of the placeholder joined by a newline, measured with two lines, give the
            // two-line height.
            twoLinesCache = (int) (androidx.compose.foundation.text.TextFieldDelegateKt.computeSizeForDefaultText(textStyleSpec, density, fontResolver, sample + "\n" + sample, 2)
                    & 0xffffffffL);
            composerImpl.updateRememberedValue(twoLinesCache);
        }
        int lineHeight = ((Number) twoLinesCache).intValue() - oneLineHeight;
        Integer hi = null;
        Integer lo;
        if (firstIndex == 1) {
            lo = null;
        } else {
            // Example with firstIndex 3, lineHeight 18 and oneLineHeight 20: (3 - 1) × 18 + 20 =
            // 56 px minimum.
            lo = (firstIndex - 1) * lineHeight + oneLineHeight;
        }
        // Example with lastIndex 5: (5 - 1) × 18 + 20 = 92 px maximum.
        if (lastIndex != Integer.MAX_VALUE) {
            hi = (lastIndex - 1) * lineHeight + oneLineHeight;
        }
        // A missing bound is passed as NaN, the unspecified Dp, so heightIn leaves that side
        // unconstrained; present bounds are converted from pixels to Dp with the current density.
        Modifier h = ComposeInterop.heightIn(companion,
                lo != null ? ComposeInterop.toDp(density, lo.intValue()) : Float.NaN,
                hi != null ? ComposeInterop.toDp(density, hi.intValue()) : Float.NaN);
        composerImpl.endReplaceGroup();
        return h;
    }
}
