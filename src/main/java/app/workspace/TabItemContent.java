package app.workspace;

import app.relay2.Language;
import app.workspace2.ListTabBar;

import r0.a4_2;
import r0.o3_2;
import r0.z3_2;

/**
 * Tab header: an icon with a label, tinted differently when disabled, plus an optional count
 * badge.
 */
public final class TabItemContent implements kotlin.jvm.functions.Function2 {
    public final boolean disabled;
    public final Integer count;
    public final u1.f icon;
    public final Language strings;
    public final ListTabBar tab;

    public TabItemContent(u1.f icon, ListTabBar listTabBar, Language language, boolean z, Integer num) {
        this.icon = icon;
        this.tab = listTabBar;
        this.strings = language;
        this.disabled = z;
        this.count = num;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String label;
        v0.r_2 composer = (v0.r_2) obj;
        int iIntValue = (Integer) obj2;
        if (composer.R(iIntValue & 1, (iIntValue & 3) != 2)) {
            h1.n_2 companion = h1.n_2.a;
            h1.q_2 modifierB = androidx.compose.foundation.layout.d_2.k(companion, 26);
            e2.p0 measurePolicy = t.l_2.d(h1.c_2.h, false);
            int keyHash = Long.hashCode(composer.T);
            v0.k1_2 localMap = composer.l();
            h1.q_2 modifierC = h1.a_2.c(modifierB, composer);
            g2.j_2.a.getClass();
            g2.c0_2 constructor = g2.i_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            v0.b_2.y(measurePolicy, g2.i_2.e, composer);
            v0.b_2.y(localMap, g2.i_2.d, composer);
            g2.h_2 setKeyHash = g2.i_2.f;
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), keyHash)) {
                support.ObjectSupport.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            v0.b_2.y(modifierC, g2.i_2.c, composer);
            // The label follows the tab ordinal. Ordinal 0 is Files and 2 is Shell, each chosen
            // through strings.pick. Ordinal 1 is always "Git". Any other ordinal throws kotlin.NoWhenBranchMatchedException.
            int iOrdinal = this.tab.ordinal();
            if (iOrdinal == 0) {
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
            // A disabled tab uses a fixed color. Otherwise the color comes from theme field q.
            if (disabled) {
                composer.Z(-1410373480);
                composer.p(false);
                color = o1.g0_2.d(4294937149L);
            } else {
                composer.Z(-1410371920);
                color = ((r0.z_2) composer.j(r0.a0_2.a)).q;
                composer.p(false);
            }
            r0.s0_2.b(this.icon, label, null, color, composer, 0, 4);
            Number number = this.count;
            // A null count draws no badge. A count of 0 still shows "0".
            if (number == null) {
                composer.Z(-771803890);
                composer.p(false);
            } else {
                // count badge in the top end corner
                composer.Z(-771803889);
                String strValueOf = String.valueOf(number.intValue());
                h1.h_2 badgeAlignment = h1.c_2.f;
                // The badge is aligned with h1.c_2.f, offset by 3 and -4, sized 13, and uses a
                // background built from theme color p with 0.78.
                h1.q_2 badgeModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.a.a(companion, badgeAlignment), 3, -4), 13), o1.r_2.b(0.78F, ((r0.z_2) composer.j(r0.a0_2.a)).p), z.e_2.a);
                // The badge text uses the same fixed color value as a disabled tab.
                long color3 = o1.g0_2.d(4294937149L);
                r2.o0_2 badgeStyle = ((z3_2) composer.j(a4_2.a)).o;
                o3_2.b(strValueOf, badgeModifier, color3, 0L, null, null, 0L, new c3.k_2(3), 0L, 0, false, 0, 0, badgeStyle, composer, 384, 0, 130040);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.U();
        }
        return kotlin.Unit.INSTANCE;
    }
}
