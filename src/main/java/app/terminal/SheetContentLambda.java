package app.terminal;

import app.relay.ItemOptions;
import app.relay.UiState;
import app.relay2.Language;
import app.ui.ReadyAction;
import app.ui.StateSetter;
import app.workspace2.PullingState;
import app.workspace2.RefreshIdle;
import app.workspace2.RefreshState;
import e2.MeasurePolicy;
import app.update.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import v0.ComposerImpl;
import v0.MutableState;
import v0.State;
import kotlin.Unit;

/**
 * One Function3 serves three bodies chosen by variant: 0, 1, and every other value. Each branch
 * casts the three Object fields to its own types, so a construction must pass values matching its
 * variant, or invoke fails with ClassCastException.
 */
public final class SheetContentLambda implements kotlin.jvm.functions.Function3 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public SheetContentLambda(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * obj is never read, and obj2 must be a ComposerImpl. Branches 0 and 1 also unbox obj3 as an
     * Integer; the last branch ignores it.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                UiState uiState = (UiState) this.first;
                ItemOptions itemOptions = (ItemOptions) this.second;
                Function0 callback = (Function0) this.third;
                ComposerImpl composer = (ComposerImpl) obj2;
                int changed = (Integer) obj3;
                // This test fails only when bits 0x11 of changed are exactly 16. For example,
                // changed 16 or 48 goes to U(), while 17 or 0 builds the sheet.
                if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                    Modifier modifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.a, 0.78F);
                    MeasurePolicy measurePolicy = t.l_2.d(h1.c_2.d, false);
                    int hashCode = Long.hashCode(composer.T);
                    v0.k1_2 localMap = composer.l();
                    Modifier materialized = h1.a_2.c(modifier, composer);
                    g2.c0_2 constructor = g2.i_2.b;
                    composer.c0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.m0();
                    }
                    v0.b_2.y(measurePolicy, g2.i_2.e, composer);
                    v0.b_2.y(localMap, g2.i_2.d, composer);
                    g2.h_2 setHash = g2.i_2.f;
                    if (composer.S || !Intrinsics.areEqual(composer.O(), hashCode)) {
                        support.ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
                    }
                    v0.b_2.y(materialized, g2.i_2.c, composer);
                    FormComposablesKt.OptionsSheetContent(uiState, itemOptions, callback, composer, 0);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Language language = (Language) this.first;
                MutableState textState = (MutableState) this.second;
                MutableState enterState = (MutableState) this.third;
                ComposerImpl composer = (ComposerImpl) obj2;
                int changed = (Integer) obj3;
                if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                    String value = (String) textState.getValue();
                    // A new StateSetter is made only when O() returns v0.n_2.a, and it is then
                    // handed to j0. On other passes, whatever O() returns is used as the change
                    // handler unchanged.
                    Object onChange = composer.O();
                    if (onChange == v0.n_2.a) {
                        onChange = new StateSetter(textState, 15);
                        composer.j0(onChange);
                    }
                    FormComposablesKt.FormTextField(value, (Function1) onChange, language.pick("e.g. yes", "例：yes"), false, 64, composer, 27696, 0);
                    r0.o2_2.d(null, 0.0F, 0L, composer, 0, 7);
                    FormComposablesKt.FormRow(language.pick("Append Enter (↵)", "追加回车 (↵)"), null, d1.l_2.d(12314002, new ReadyAction(15, enterState), composer), composer, 384, 2);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            default: {
                // This branch has no check on obj3, so the badge is emitted on every call.
                RefreshState refreshState = (RefreshState) this.first;
                Language language = (Language) this.second;
                State rotation = (State) this.third;
                ComposerImpl composer = (ComposerImpl) obj2;
                h1.n_2 companion = h1.n_2.a;
                Modifier sized = androidx.compose.foundation.layout.d_2.k(companion, 32);
                z.d_2 shape = z.e_2.a;
                Modifier decorated = a.a_2.n(androidx.compose.foundation.a_2.b(n6.a_2.f(sized, shape), o1.g0_2.c(704612925),
                        o1.g0_2.a), 1, o1.g0_2.c(1946126909), shape);
                MeasurePolicy measurePolicy = t.l_2.d(h1.c_2.h, false);
                int hashCode = Long.hashCode(composer.T);
                v0.k1_2 localMap = composer.l();
                Modifier materialized = h1.a_2.c(decorated, composer);
                g2.c0_2 constructor = g2.i_2.b;
                composer.c0();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.m0();
                }
                v0.b_2.y(measurePolicy, g2.i_2.e, composer);
                v0.b_2.y(localMap, g2.i_2.d, composer);
                g2.h_2 setHash = g2.i_2.f;
                if (composer.S || !Intrinsics.areEqual(composer.O(), hashCode)) {
                    support.ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
                }
                v0.b_2.y(materialized, g2.i_2.c, composer);
                // A state that is neither RefreshIdle nor PullingState keeps pulling null, so its
                // rotation is 0.
                boolean idle = refreshState instanceof RefreshIdle;
                PullingState pulling;
                if (refreshState instanceof PullingState) {
                    pulling = (PullingState) refreshState;
                } else {
                    pulling = null;
                }
                // While pulling, the icon turns with the pull progress (up to half a turn)
                float pullRotation = pulling != null ? pulling.progress * 180.0F : 0.0F;
                // Only RefreshIdle selects the first icon; every other state, PullingState
                // included, gets the second.
                u1.f icon = idle ? o0.a_2.v() : p.d_2.t();
                String description = language.pick("Refresh", "刷新");
                long tint = o1.g0_2.d(4294937149L);
                // When idle, the angle comes from the rotation state; otherwise it is
                // pullRotation. For example, progress 0.25 gives 45 degrees.
                r0.s0_2.b(icon, description,
                        p7.g_2.V(androidx.compose.foundation.layout.d_2.k(companion, 17),
                        idle ? ((Number) rotation.getValue()).floatValue() : pullRotation), tint, composer, 3072, 0);
                composer.p(true);
                return Unit.INSTANCE;
            }
        }
    }
}
