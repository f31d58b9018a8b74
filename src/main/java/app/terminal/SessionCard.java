package app.terminal;

import androidx.compose.foundation.layout.FillElement;

import app.relay.ItemOptions;
import app.relay.UiState;
import app.relay2.Language;
import app.relay2.RelayCatSession;
import java.util.List;
import java.util.ListIterator;
import protocol.SessionKind;
import r0.a4_2;
import r0.o3_2;
import r0.z3_2;

/**
 * Card body. A close button in the top-end corner calls disconnect on the connection. Below it
 * sits a centred column with the indicator, $text and a title taken from the active session. A
 * bottom strip is added only when $showStatus is true.
 */
public final class SessionCard implements kotlin.jvm.functions.Function3 {
    public final ItemOptions $connection;

    public final boolean $showStatus;

    public final String $text;

    public final UiState $state;

    public final Language $localizer;

    public SessionCard(ItemOptions itemOptions, boolean z, String str, UiState uiState, Language language) {
        this.$connection = itemOptions;
        this.$showStatus = z;
        this.$text = str;
        this.$state = uiState;
        this.$localizer = language;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        t.r_2 Card = (t.r_2) obj;
        v0.r_2 $composer = (v0.r_2) obj2;
        int $changed = (Integer) obj3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Card, "$this$Card");
        // When this check fails, nothing below is emitted and the unit value is returned.
        if (!$composer.R($changed & 1, ($changed & 0x11) != 16)) {
            $composer.U();
            return kotlin.Unit.INSTANCE;
        }
        e2.p0 measurePolicy = t.l_2.d(h1.c_2.d, false);
        int compositeKeyHash = Long.hashCode($composer.T);
        v0.k1_2 $this$CompositionLocalMapInjectionEffect = $composer.l();
        h1.n_2 androidx_compose_ui_Modifier$default$iv = h1.n_2.a;
        h1.q_2 materializedModifier = h1.a_2.c(androidx_compose_ui_Modifier$default$iv, $composer);
        g2.j_2.a.getClass();
        g2.c0_2 nodeFactory = g2.i_2.b;
        $composer.c0();
        if ($composer.S) {
            $composer.k(nodeFactory);
        } else {
            $composer.m0();
        }
        g2.h_2 setMeasurePolicy = g2.i_2.e;
        v0.b_2.y(measurePolicy, setMeasurePolicy, $composer);
        g2.h_2 setLocalMap = g2.i_2.d;
        v0.b_2.y($this$CompositionLocalMapInjectionEffect, setLocalMap, $composer);
        g2.h_2 setCompositeKeyHash$iv$iv = g2.i_2.f;
        if ($composer.S || !kotlin.jvm.internal.Intrinsics.areEqual($composer.O(), compositeKeyHash)) {
            support.ObjectSupport.setCompositeKeyHash(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash$iv$iv);
        }
        g2.h_2 setModifier = g2.i_2.c;
        v0.b_2.y(materializedModifier, setModifier, $composer);
        ItemOptions connection = this.$connection;
        // A new disconnect reference is built only when the connection check is true or the stored
        // value is v0.n_2.a. Otherwise the stored one is reused, so the button keeps the same
        // handler between calls.
        boolean changed = $composer.h(connection);
        Object it = $composer.O();
        if (changed || it == v0.n_2.a) {
            it = new f0.p_2(0, connection, ItemOptions.class, "disconnect", "disconnect()V", 0, 0, 4);
            $composer.j0(it);
        }
        kotlin.jvm.functions.Function0 onDisconnect = (kotlin.jvm.functions.Function0) it;
        h1.h_2 topEnd = h1.c_2.f;
        androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
        float closePadding;
        // The close button is aligned top-end, padded by 6 on two sides and sized 30, so it stays
        // clear of the column content.
        r0.o2_2.e(onDisconnect,
                androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.layout.c_2.k(boxScope.a(androidx_compose_ui_Modifier$default$iv, topEnd),
                0.0F, closePadding = 6, closePadding, 0.0F, 9), 30), false, null, null, FormComposablesKt.disconnectButtonContent, $composer, 1572864, 60);
        h1.f centerHorizontally = h1.c_2.q;
        t.g_2 spacing = t.i_2.g(10);
        FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
        float contentPadding = 28;
        // Padding is 28 on three sides and 24 on the fourth.
        h1.q_2 columnModifier = androidx.compose.foundation.layout.c_2.j(fillMaxWidth, contentPadding, contentPadding, contentPadding, 24);
        t.q_2 columnMeasurePolicy = t.o_2.a(spacing, centerHorizontally, $composer, 54);
        int compositeKeyHash2 = Long.hashCode($composer.T);
        v0.k1_2 $this$CompositionLocalMapInjectionEffect2 = $composer.l();
        h1.q_2 materializedModifier2 = h1.a_2.c(columnModifier, $composer);
        $composer.c0();
        if ($composer.S) {
            $composer.k(nodeFactory);
        } else {
            $composer.m0();
        }
        v0.b_2.y(columnMeasurePolicy, setMeasurePolicy, $composer);
        v0.b_2.y($this$CompositionLocalMapInjectionEffect2, setLocalMap, $composer);
        if ($composer.S || !kotlin.jvm.internal.Intrinsics.areEqual($composer.O(), compositeKeyHash2)) {
            support.ObjectSupport.setCompositeKeyHash(compositeKeyHash2, $composer, compositeKeyHash2, setCompositeKeyHash$iv$iv);
        }
        v0.b_2.y(materializedModifier2, setModifier, $composer);
        h1.q_2 indicatorModifier = androidx.compose.foundation.layout.d_2.k(androidx_compose_ui_Modifier$default$iv, 26);
        float strokeWidth = 3;
        r0.m2_2.a(indicatorModifier, 0L, strokeWidth, 0L, 0, 0.0F, $composer, 390, 58);
        v2.t_2 fontWeight = v2.t_2.j;
        o3_2.b(this.$text, null, 0L, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 1572864, 0, 262078);
        UiState state = this.$state;
        RelayCatSession relayCatSessionActiveSession = state.activeSession();
        String fallback = null;
        String projectPath = relayCatSessionActiveSession != null ? relayCatSessionActiveSession.projectPath : null;
        RelayCatSession relayCatSessionActiveSession2 = state.activeSession();
        SessionKind kind;
        String sessionKind;
        // A session without a kind leaves sessionKind null, so only the path or the label can
        // supply the title.
        if (relayCatSessionActiveSession2 != null && (kind = relayCatSessionActiveSession2.sessionKind) != null) {
            sessionKind = kind.rawValue;
        } else {
            sessionKind = null;
        }
        // Last non-blank segment of the project path
        String title;
        // The title comes from the project path. A path that is empty after A0 gives no title. It
        // is split on both '/' and '\\', so either separator style works.
        if (projectPath != null) {
            String it2 = t6.j_2.A0(projectPath).toString();
            if (it2 != null) {
                if (it2.length() <= 0) {
                    it2 = null;
                }
                if (it2 != null) {
                    List segments = t6.j_2.t0(it2, new char[]{'/', '\\'});
                    // Walking from the end skips the empty segments that trailing separators
                    // leave. For example, "/a/proj/" gives "proj" and not "".
                    ListIterator iterator = segments.listIterator(segments.size());
                    Object segment;
                    do {
                        if (!iterator.hasPrevious()) {
                            segment = null;
                            break;
                        }
                        segment = iterator.previous();
                    } while (t6.j_2.n0((String) segment));
                    title = (String) segment;
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        // The fallback order is path segment, then the trimmed raw session kind if it is
        // non-empty, then the localized "Current session" label. A title that is only blanks
        // counts as missing.
        if (title == null || t6.j_2.n0(title)) {
            if (sessionKind != null) {
                String it3 = t6.j_2.A0(sessionKind).toString();
                if (it3 != null && it3.length() > 0) {
                    fallback = it3;
                }
            }
            if (fallback != null) {
                title = fallback;
            } else {
                // Two variants of the same label are passed, and localized picks one.
                title = this.$localizer.localized("Current session", "\u5f53\u524d\u4f1a\u8bdd");
            }
        }
        v0.p2_2 localColorScheme = r0.a0_2.a;
        o3_2.b(title, null, ((r0.z_2) $composer.j(localColorScheme)).f, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                ((z3_2) $composer.j(a4_2.a)).l, $composer, 0, 24960, 110586);
        $composer.p(true);
        if (this.$showStatus) {
            $composer.Z(871541062);
            r0.m2_2.b(androidx.compose.foundation.layout.d_2.f(boxScope.a(androidx_compose_ui_Modifier$default$iv, h1.c_2.k)
                    .d(androidx.compose.foundation.layout.d_2.a), strokeWidth), AppColors.accent, ((r0.z_2) $composer.j(localColorScheme)).r, 0, 0.0F, $composer,
                    48);
        } else {
            $composer.Z(850419801);
        }
        $composer.p(false);
        $composer.p(true);
        return kotlin.Unit.INSTANCE;
    }
}
