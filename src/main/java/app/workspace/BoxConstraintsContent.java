package app.workspace;

import app.relay.ItemOptions;
import app.relay.UiState;
import app.relay2.Language;
import app.workspace2.ListingSource;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceAvailabilityPolicy;
import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import r0.f3_2;
import kotlin.Unit;

public final class BoxConstraintsContent implements Function3 {
    public final ListingSource selected;
    public final ItemOptions itemOptions;
    public final Language language;
    public final SessionState session;
    public final WorkspaceAvailabilityPolicy policy;
    public final UiState uiState;

    public BoxConstraintsContent(ItemOptions itemOptions, UiState uiState, Language language, WorkspaceAvailabilityPolicy policy, SessionState session, ListingSource selected) {
        this.selected = selected;
        this.itemOptions = itemOptions;
        this.language = language;
        this.session = session;
        this.policy = policy;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.b_2 constraintsScope = (androidx.compose.foundation.layout.b_2) obj;
        v0.r_2 composer = (v0.r_2) obj2;
        int changed = (Integer) obj3;
        Intrinsics.checkNotNullParameter(constraintsScope, "$this$BoxWithConstraints");
        if ((changed & 6) == 0) {
            changed |= composer.f(constraintsScope) ? 4 : 2;
        }
        if (composer.R(changed & 1, (changed & 0x13) != 18)) {
            // Float.compare is used, so a NaN in c() counts as greater and selects the 0.7 factor.
            int wide = Float.compare(constraintsScope.c(), constraintsScope.b()) > 0 ? 1 : 0;
            // The panel takes 70% of c() when wide and 90% otherwise, capped at 720. For example,
            // 1200 wide gives 840 and is capped to 720; 400 not wide gives 360.
            float panelWidth = Math.min(720.0F, constraintsScope.c() * (wide != 0 ? 0.7F : 0.9F));
            h1.h_2 barAlignment = h1.c_2.f;
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            h1.n_2 modifier = h1.n_2.a;
            h1.q_2 alignedModifier = boxScope.a(modifier, barAlignment);
            // The same 12 is used for the outer and inner padding and for the z.e_2.a argument, so
            // changing it affects all three.
            float barPadding = 12;
            h1.q_2 barModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.a_2.b(a.a_2.m(androidx.compose.foundation.layout.c_2.g(alignedModifier,
                    barPadding), 0.85F), o1.r_2.b(0.8F, ((r0.z_2) composer.j(r0.a0_2.a)).p), z.e_2.a(barPadding)), 5);
            // The 6 here also goes to the panel surface below as its fifth argument.
            float spacing = 6;
            t.q_2 columnPolicy = t.o_2.a(t.i_2.g(spacing), h1.c_2.p, composer, 6);
            int keyHash = Long.hashCode(composer.T);
            v0.k1_2 localMap = composer.l();
            h1.q_2 materialized = h1.a_2.c(barModifier, composer);
            g2.j_2.a.getClass();
            g2.c0_2 nodeFactory = g2.i_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(columnPolicy, g2.i_2.e, composer);
            v0.b_2.y(localMap, g2.i_2.d, composer);
            g2.h_2 setKeyHash = g2.i_2.f;
            if (composer.S || !Intrinsics.areEqual(composer.O(), keyHash)) {
                support.ObjectSupport.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            v0.b_2.y(materialized, g2.i_2.c, composer);
            u1.f filesIcon = o8.c_2.s();
            ListingSource filesPanel = ListingSource.FILES;
            ListingSource selected = this.selected;
            ItemOptions options = this.itemOptions;
            Language lang = language;
            // The files and git tabs pass flags 6 and 32 with no badge. The shell tab passes 0
            // because it supplies a badge value.
            ChatComposables.PanelTabButton(filesPanel, selected, filesIcon, options, lang, null, composer, 6, 32);
            u1.f gitIcon = o0.a_2.t();
            ChatComposables.PanelTabButton(ListingSource.GIT, selected, gitIcon, options, lang, null, composer, 6, 32);
            u1.f terminalIcon = p.d_2.c;
            if (terminalIcon == null) {
                // Built once and cached for later compositions
                u1.e_2 iconBuilder = new u1.e_2("Outlined.Terminal", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = u1.g0_2.a;
                o1.m0 fill = new o1.m0(o1.r_2.b);
                e7.l_2 path = new e7.l_2(3);
                path.m(20.0F, 4.0F);
                path.i(4.0F);
                path.e(2.89F, 4.0F, 2.0F, 4.9F, 2.0F, 6.0F);
                path.r(12.0F);
                path.f(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                path.j(16.0F);
                path.f(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.q(6.0F);
                path.e(22.0F, 4.9F, 21.11F, 4.0F, 20.0F, 4.0F);
                path.d();
                path.m(20.0F, 18.0F);
                path.i(4.0F);
                path.q(8.0F);
                path.j(16.0F);
                path.q(18.0F);
                path.d();
                path.m(18.0F, 17.0F);
                path.j(-6.0F);
                path.r(-2.0F);
                path.j(6.0F);
                path.q(17.0F);
                path.d();
                path.m(7.5F, 17.0F);
                path.l(-1.41F, -1.41F);
                path.k(8.67F, 13.0F);
                path.l(-2.59F, -2.59F);
                path.k(7.5F, 9.0F);
                path.l(4.0F, 4.0F);
                path.k(7.5F, 17.0F);
                path.d();
                u1.e_2.a(iconBuilder, path.a, fill);
                terminalIcon = iconBuilder.b();
                p.d_2.c = terminalIcon;
            }
            SessionState session = this.session;
            // The badge is 1 for any non-empty session list, not the session count. With no
            // sessions it is null.
            Integer shellBadge = ((List) session.terminalSessions.getValue()).size() > 0 ? Integer.valueOf(1) : null;
            ChatComposables.PanelTabButton(ListingSource.SHELL, selected, terminalIcon, options, lang, shellBadge, composer, 6, 0);
            composer.p(true);
            // With nothing selected only the tab column is emitted. Each branch passes its own
            // integer key, so the two layouts stay distinct.
            if (selected == null) {
                composer.Z(493614466);
            } else {
                composer.Z(493614467);
                // The surface is aligned by h1.c_2.i, its width is panelWidth, and the second
                // modifier call takes the fraction 1.0.
                f3_2.a(androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.o(boxScope.a(modifier,
                        h1.c_2.i), panelWidth), 1.0F), null, 0L, 0L, spacing, 14,
                        d1.l_2.d(2100048618, new PanelSurfaceContent(options, uiState, lang, policy, session, selected), composer), composer, 12804096, 78);
            }
            composer.p(false);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
