package app.terminal;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.d_2;

import app.relay2.Language;

import r0.a4_2;
import r0.o3_2;
import r0.z3_2;

/**
 * This draws the surroundings of a text field: a placeholder while the text is empty, then
 * innerTextField itself.
 */
public final class InputDecorator implements kotlin.jvm.functions.Function3 {
    public final boolean enabled;
    public final Language localizer;
    public final long color;
    public final v0.w0_2 textState;

    public InputDecorator(boolean enabled, Language localizer, long color, v0.w0_2 textState) {
        this.enabled = enabled;
        this.localizer = localizer;
        this.color = color;
        this.textState = textState;
    }

    @Override
    public final Object f(Object innerTextFieldObj, Object composerObj, Object changedObj) {
        kotlin.jvm.functions.Function2 innerTextField = (kotlin.jvm.functions.Function2) innerTextFieldObj;
        v0.r_2 composer = (v0.r_2) composerObj;
        int changed = (Integer) changedObj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
        // If bits 1 and 2 of changed are both clear, they are filled from h: 4 when it returns
        // true, 2 otherwise. For example, changed 0 becomes dirty 4 or 2.
        int dirty = (changed & 6) == 0 ? (composer.h(innerTextField) ? 4 : 2) | changed : changed;
        // The second argument is false only when dirty & 0x13 equals 18, meaning bits 1 and 4 are
        // set and bit 0 is clear.
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            FillElement m = d_2.a;
            e2.p0 policy = t.l_2.d(h1.c_2.g, false);
            int hash = Long.hashCode(composer.T);
            v0.k1_2 map = composer.l();
            h1.q_2 outerCombined = h1.a_2.c(m, composer);
            g2.j_2.a.getClass();
            g2.c0_2 factory = g2.i_2.b;
            composer.c0();

            // The same S flag also forces the hash write further down.
            if (composer.S) composer.k(factory);
            else composer.m0();
            v0.b_2.y(policy, g2.i_2.e, composer);
            v0.b_2.y(map, g2.i_2.d, composer);

            g2.h_2 setCompositeKeyHash = g2.i_2.f;
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), Integer.valueOf(hash))) {
                support.ObjectSupport.setCompositeKeyHash(hash, composer, hash, setCompositeKeyHash);
            }
            v0.b_2.y(outerCombined, g2.i_2.c, composer);

            // Placeholder is shown only while the field is empty
            if (((w2.w_2) textState.getValue()).a.e.length() == 0) {
                // Each branch opens with its own Z number, and both branches share the p(false)
                // that follows.
                composer.Z(1981501650);
                String message = enabled
                        ? localizer.localize("Message", "\u8f93\u5165\u6d88\u606f")
                        : localizer.localize("Connect before sending", "\u8fde\u63a5\u540e\u624d\u80fd\u53d1\u9001");
                r2.o0_2 textStyle = ((z3_2) composer.j(a4_2.a)).k;
                long fontSize = n6.a_2.t(20);
                o3_2.b(message, null, color, 0L, null, null, 0L, null, fontSize, 0, false, 0, 0, textStyle, composer, 0, 48, 129018);
            } else {
                composer.Z(1913894277);
            }
            composer.p(false);
            // Only bits 1 to 3 of dirty are passed on to innerTextField.
            innerTextField.h(composer, dirty & 0xe);
            composer.p(true);
        } else {
            composer.U();
        }
        return kotlin.Unit.INSTANCE;
    }
}
