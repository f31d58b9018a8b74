package app.workspace;

import app.relay2.Language;
import app.terminal.SheetContentLambda;
import app.ui.RefreshIndicatorUpdate;
import app.workspace2.LoadingRefreshState;
import app.workspace2.RefreshState;

public abstract class ChatComposables {
    public static final d1.f buttonContent;

    /**
     * Bits of i record which arguments the caller already knows are unchanged. This call works out
     * the rest so the body can be skipped when nothing changed.
     */
    public static final void RefreshIndicator(t.n_2 refreshIndicator, RefreshState refreshState, Language language, v0.r_2 composer, int i) {
        int i2;
        composer.a0(974135817);
        // Work out which arguments changed so that recomposition can be skipped
        if ((i & 6) == 0) {
            i2 = (composer.f(refreshIndicator) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            // Bit 64 of i picks which of the two comparisons is used for refreshState.
            i2 |= ((i & 64) == 0 ? composer.f(refreshState) : composer.h(refreshState)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            // Language is compared by ordinal, so only a different enum constant counts as a
            // change.
            i2 |= composer.d(language.ordinal()) ? 256 : 128;
        }
        // 146 means all three arguments are unchanged, so the body is skipped.
        if (composer.R(i2 & 1, (i2 & 147) != 146)) {
            m.d0_2 d0_2VarF = m.d_2.f(m.d_2.n("workspace-refresh", composer, 0), 0.0f, 360.0f, m.d_2.m(m.d_2.p(800, 0, m.w_2.b, 2), 6), "workspace-refresh-rotation", composer, 29112, 0);
            // Content is visible for every state except LoadingRefreshState.
            boolean z2 = !(refreshState instanceof LoadingRefreshState);
            h1.q_2 modifierK = androidx.compose.foundation.layout.c_2.k(refreshIndicator.a(h1.n_2.a, h1.c_2.e), 0.0f, 7, 0.0f, 0.0f, 13);
            l.w_2 m7355a = l.r_2.a(m.d_2.p(120, 0, null, 6), 2);
            m.o1_2 o1_2VarP = m.d_2.p(160, 0, null, 6);
            long j = o1.n0.b;
            l.w_2 m7347a = m7355a.a(new l.w_2(new l.f0_2(null, null, new l.c0_2(j, o1_2VarP), null, 55)));
            m.x_2 x_2VarP = m.d_2.p(180, 0, null, 6);
            l.x_2 x_2VarA = new l.x_2(new l.f0_2(new l.y_2(x_2VarP), null, null, null, 62)).a(new l.x_2(new l.f0_2(null, null, new l.c0_2(j, m.d_2.p(180, 0, null, 6)), null, 55)));
            androidx.compose.animation.a_2.b(z2, modifierK, m7347a, x_2VarA, null, d1.l_2.d(-1332210975, new SheetContentLambda(refreshState, language, d0_2VarF, 2), composer), composer, 196608);
        } else {
            composer.U();
        }
        v0.p1_2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            // Stores the same arguments so this indicator can be redrawn on its own.
            endRestartGroup.d = new RefreshIndicatorUpdate(refreshIndicator, refreshState, language, i, 11);
        }
    }

}
