package app.terminal;

/**
 * Draws a thin scrollbar with a full-height track and a thumb placed by $fraction.
 */
public final class ConstraintBars implements kotlin.jvm.functions.Function3 {
    public final int $divisor;

    public final float $fraction;

    public ConstraintBars(float f, int i) {
        this.$divisor = i;
        this.$fraction = f;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.b_2 BoxWithConstraints = (androidx.compose.foundation.layout.b_2) obj;
        v0.r_2 $composer = (v0.r_2) obj2;
        int $changed$iv = (Integer) obj3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        if (($changed$iv & 6) == 0) {
            $changed$iv |= $composer.f(BoxWithConstraints) ? 4 : 2;
        }
        if ($composer.R($changed$iv & 1, ($changed$iv & 0x13) != 18)) {
            d3.f minHeight = new d3.f(36);
            // The thumb is maxHeight * 6 / $divisor, but never less than 36. For example, 600 * 6
            // / 50 = 72, while divisor 200 gives 18, raised to 36.
            float scaledHeight = BoxWithConstraints.b() * 6 / this.$divisor;
            d3.f scaledThumb = new d3.f(scaledHeight);
            d3.f thumbHeight = minHeight.compareTo(scaledThumb) < 0 ? scaledThumb : minHeight;
            float maxHeight = BoxWithConstraints.b();
            float thumbSize = thumbHeight.d;
            // The offset is the free space times $fraction. For 600 and 72 at 0.5 this is 264. A
            // fraction of 0 puts the thumb at the top and 1 puts it flush with the bottom.
            float thumbOffset = (maxHeight - thumbSize) * this.$fraction;
            // A radius of 999 rounds both ends fully at this 2-wide bar.
            z.d_2 androidx_compose_foundation_shape_RoundedCornerShape$default$iv = z.e_2.a(999);
            h1.n_2 modifierCompanion = h1.n_2.a;
            h1.q_2 modifierC = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F);
            float barWidth = 2;
            h1.q_2 trackModifier = androidx.compose.foundation.layout.d_2.o(modifierC, barWidth);
            v0.p2_2 localColorScheme = r0.a0_2.a;
            // The track uses 0.14 alpha and the thumb 0.42 alpha, so the thumb stands out against
            // the track.
            t.l_2.a(androidx.compose.foundation.a_2.b(trackModifier, o1.r_2.b(0.14F, ((r0.z_2) $composer.j(localColorScheme)).B), androidx_compose_foundation_shape_RoundedCornerShape$default$iv), $composer, 0);
            t.l_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.c_2.e(modifierCompanion,
                    0.0F, thumbOffset, 1), barWidth), thumbSize), o1.r_2.b(0.42F, ((r0.z_2) $composer.j(localColorScheme)).f), androidx_compose_foundation_shape_RoundedCornerShape$default$iv), $composer, 0);
        } else {
            $composer.U();
        }
        return kotlin.Unit.INSTANCE;
    }
}
