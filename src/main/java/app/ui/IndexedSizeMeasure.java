package app.ui;

import kotlin.jvm.functions.Function3;

// Limits a modifier's height to the given range of text lines, measured with the given style.
public final class IndexedSizeMeasure implements Function3<Object, Object, Object, Object> {
    public final int firstIndex;
    public final int lastIndex;
    public final r2.o0_2 style;

    public IndexedSizeMeasure(int firstIndex, int lastIndex, r2.o0_2 style) {
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        this.style = style;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        v0.r_2 composerImpl = (v0.r_2) composer;
        // This group is opened on every call. Both return paths must close it with p(false).
        composerImpl.Z(408240218);
        int firstIndex = this.firstIndex;
        int lastIndex = this.lastIndex;
        RangeChecks.check(firstIndex, lastIndex);
        h1.n_2 companion = h1.n_2.a;
        // The range 1 to Integer.MAX_VALUE means no limit. The modifier comes back unchanged
        // before any measuring.
        if (firstIndex == 1 && lastIndex == Integer.MAX_VALUE) {
            composerImpl.p(false);
            return companion;
        }
        d3.c_2 density = (d3.c_2) composerImpl.j(h2.u1_2.h);
        v2.i_2 fontResolver = (v2.i_2) composerImpl.j(h2.u1_2.k);
        d3.m_2 layoutDirection = (d3.m_2) composerImpl.j(h2.u1_2.n);
        r2.o0_2 style = this.style;
        // The resolved style is cached per style and layout direction. It is rebuilt only when
        // either changes or the slot is still empty.
        boolean styleChanged = composerImpl.f(style) | composerImpl.d(layoutDirection.ordinal());
        Object resolvedCache = composerImpl.O();
        v0.s0_2 empty = v0.n_2.a;
        if (styleChanged || resolvedCache == empty) {
            resolvedCache = r2.e0_2.h(style, layoutDirection);
            composerImpl.j0(resolvedCache);
        }
        r2.o0_2 textStyleSpec = (r2.o0_2) resolvedCache;
        // Each O() reads the next remembered slot in call order. Reordering or removing a cached
        // step would hand later steps the wrong object.
        boolean fontChanged = composerImpl.f(fontResolver) | composerImpl.f(textStyleSpec);
        Object fontCache = composerImpl.O();
        if (fontChanged || fontCache == empty) {
            r2.f0_2 spanStyle = textStyleSpec.a;
            v2.j_2 fontFamily = spanStyle.f;
            v2.t_2 ownWeight = spanStyle.c;
            // When the style leaves weight, font style or synthesis unset, they fall back to
            // t_2.h, 0 and 65535.
            v2.t_2 resolvedWeight = ownWeight == null ? v2.t_2.h : ownWeight;
            v2.p_2 fontStyle = spanStyle.d;
            int fontStyleValue = fontStyle != null ? fontStyle.a : 0;
            v2.q_2 synthesis = spanStyle.e;
            int synthesisValue = synthesis != null ? synthesis.a : 65535;
            fontCache = ((v2.k_2) fontResolver).b(fontFamily, resolvedWeight, fontStyleValue, synthesisValue);
            composerImpl.j0(fontCache);
        }
        v0.o2_2 valueContainer = (v0.o2_2) fontCache;
        Object typeface = valueContainer.getValue();
        boolean layoutChanged = composerImpl.f(density) | composerImpl.f(fontResolver) | composerImpl.f(style)
                | composerImpl.d(layoutDirection.ordinal());
        boolean oneLineChanged = composerImpl.f(typeface) | layoutChanged;
        Object oneLineCache = composerImpl.O();
        if (oneLineChanged || oneLineCache == empty) {
            // Only the low 32 bits of the measured result are kept, and they serve as the one-line
            // height.
            oneLineCache = (int) (TextMeasure.measure(textStyleSpec, density, fontResolver, TextMeasure.sampleText, 1)
                    & 0xffffffffL);
            composerImpl.j0(oneLineCache);
        }
        int oneLineHeight = ((Number) oneLineCache).intValue();
        Object typeface2 = valueContainer.getValue();
        boolean layoutChanged2 = composerImpl.f(density) | composerImpl.f(fontResolver) | composerImpl.f(style)
                | composerImpl.d(layoutDirection.ordinal());
        boolean twoLinesChanged = composerImpl.f(typeface2) | layoutChanged2;
        Object twoLinesCache = composerImpl.O();
        if (twoLinesChanged || twoLinesCache == empty) {
            String sample = TextMeasure.sampleText;
            twoLinesCache = (int) (TextMeasure.measure(textStyleSpec, density, fontResolver, sample + "\n" + sample, 2)
                    & 0xffffffffL);
            composerImpl.j0(twoLinesCache);
        }
        // The height of one extra line is the two-line height minus the one-line height. For
        // example, 40 and 22 give 18.
        int lineHeight = ((Number) twoLinesCache).intValue() - oneLineHeight;
        Integer hi = null;
        Integer lo;
        if (firstIndex == 1) {
            lo = null;
        } else {
            // The height of n lines is the first line plus n-1 extra lines. With 22 and 18,
            // firstIndex 3 gives 22 + 2*18 = 58.
            lo = (firstIndex - 1) * lineHeight + oneLineHeight;
        }
        if (lastIndex != Integer.MAX_VALUE) {
            hi = (lastIndex - 1) * lineHeight + oneLineHeight;
        }
        // A side without a limit gets Float.NaN in place of a height.
        h1.q_2 h = androidx.compose.foundation.layout.d_2.g(companion,
                lo != null ? density.o0(lo.intValue()) : Float.NaN,
                hi != null ? density.o0(hi.intValue()) : Float.NaN);
        composerImpl.p(false);
        return h;
    }
}
