package app.terminal;

import androidx.compose.foundation.layout.FillElement;

import app.relay2.Language;
import support.ObjectSupport;
import app.ui.StateSetter;

import r0.a4_2;
import r0.o3_2;
import r0.z3_2;

/**
 * Holds one of four three-argument bodies, picked by selector. 0 is the shortcut-text form row, 1
 * and 2 are the "Find in file" and "Find files" placeholders, and any other value is the shell
 * input box.
 */
public final class InputFieldContent implements kotlin.jvm.functions.Function3 {
    public final int selector;
    public final Language strings;
    public final v0.w0_2 input;

    public InputFieldContent(int i, Language strings, v0.w0_2 flagState) {
        this.selector = i;
        this.strings = strings;
        this.input = flagState;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        switch (this.selector) {
            case 0:
                {
                    t.r_2 formScope = (t.r_2) obj;
                    v0.r_2 composer2 = (v0.r_2) obj2;
                    int intValue = (Integer) obj3;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formScope, "$this$IosFormGroup");
                    if (composer2.R(intValue & 1, (intValue & 0x11) != 16)) {
                        v0.w0_2 inputState = this.input;
                        String value = (String) inputState.getValue();
                        Object remembered = composer2.O();
                        if (remembered == v0.n_2.a) {
                            // The StateSetter is built only when O() returns the v0.n_2.a marker.
                            // It keeps the input state seen on the first pass.
                            remembered = new StateSetter(inputState, 17);
                            composer2.j0(remembered);
                        }
                        FormComposablesKt.textField(value, (kotlin.jvm.functions.Function1) remembered, this.strings.localize("e.g. y↵", "例：y↵"), true, 0.0F, composer2, 3120, 16);
                    } else {
                        composer2.U();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    kotlin.jvm.functions.Function2 inner = (kotlin.jvm.functions.Function2) obj;
                    v0.r_2 composer3 = (v0.r_2) obj2;
                    int intValue2 = (Integer) obj3;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inner, "inner");
                    // If bits 0x6 are clear, adds 4 when h(inner) is true and 2 otherwise. For
                    // example, 0 becomes 4 or 2, and 6 stays 6.
                    int flags = (intValue2 & 6) == 0 ? intValue2 | (composer3.h(inner) ? 4 : 2) : intValue2;
                    // The second argument is false only when flags & 0x13 equals 18.
                    if (composer3.R(flags & 1, (flags & 0x13) != 18)) {
                        // The placeholder shows only while the input is empty. Both branches open
                        // a Z group closed by the p(false) below, and inner is always drawn after
                        // it.
                        if (((String) this.input.getValue()).length() == 0) {
                            composer3.Z(606428187);
                            o3_2.b(this.strings.localize("Find in file", "文件内查找"), null,
                                    ((r0.z_2) composer3.j(r0.a0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((z3_2) composer3.j(a4_2.a)).o, composer3, 0, 0, 131066);
                        } else {
                            composer3.Z(1575382848);
                        }
                        composer3.p(false);
                        // Only bits 0x2, 0x4 and 0x8 of flags are passed on.
                        inner.h(composer3, flags & 0xe);
                    } else {
                        composer3.U();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    kotlin.jvm.functions.Function2 inner2 = (kotlin.jvm.functions.Function2) obj;
                    v0.r_2 composer4 = (v0.r_2) obj2;
                    int intValue3 = (Integer) obj3;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inner2, "inner");
                    // Same flag merge as selector 1: bit 4 or 2 is added only when bits 0x6 are
                    // clear.
                    int flags2 = (intValue3 & 6) == 0 ? intValue3 | (composer4.h(inner2) ? 4 : 2) : intValue3;
                    if (composer4.R(flags2 & 1, (flags2 & 0x13) != 18)) {
                        if (((String) this.input.getValue()).length() == 0) {
                            composer4.Z(974185643);
                            o3_2.b(this.strings.localize("Find files", "搜索文件"), null, ((r0.z_2) composer4.j(r0.a0_2.a)).s,
                                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((z3_2) composer4.j(a4_2.a)).l, composer4, 0, 0,
                                    131066);
                        } else {
                            composer4.Z(946851176);
                        }
                        composer4.p(false);
                        inner2.h(composer4, flags2 & 0xe);
                    } else {
                        composer4.U();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    kotlin.jvm.functions.Function2 innerTextField = (kotlin.jvm.functions.Function2) obj;
                    v0.r_2 composer5 = (v0.r_2) obj2;
                    int intValue4 = (Integer) obj3;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
                    int flags3 = (intValue4 & 6) == 0 ? intValue4 | (composer5.h(innerTextField) ? 4 : 2) : intValue4;
                    // The box fills its space and stacks the optional "Shell input" placeholder
                    // under innerTextField. Its c0() is matched by the final p(true).
                    if (composer5.R(flags3 & 1, (flags3 & 0x13) != 18)) {
                        FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
                        e2.p0 boxPolicy = t.l_2.d(h1.c_2.g, false);
                        int keyHash = Long.hashCode(composer5.T);
                        v0.k1_2 localMap = composer5.l();
                        h1.q_2 materialize = h1.a_2.c(fillElement, composer5);
                        g2.j_2.a.getClass();
                        g2.c0_2 nodeConstructor = g2.i_2.b;
                        composer5.c0();
                        if (composer5.S) {
                            composer5.k(nodeConstructor);
                        } else {
                            composer5.m0();
                        }
                        v0.b_2.y(boxPolicy, g2.i_2.e, composer5);
                        v0.b_2.y(localMap, g2.i_2.d, composer5);
                        g2.h_2 setKeyHash = g2.i_2.f;
                        if (composer5.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer5.O(), keyHash)) {
                            ObjectSupport.updateCompositeKeyHash(keyHash, composer5, keyHash, setKeyHash);
                        }
                        v0.b_2.y(materialize, g2.i_2.c, composer5);
                        // The placeholder is drawn only while the input is empty. Each branch's Z
                        // group is closed by the following p(false), before the text field is
                        // drawn.
                        if (((String) this.input.getValue()).length() == 0) {
                            composer5.Z(147895507);
                            o3_2.b(this.strings.localize("Shell input", "终端输入"), null,
                                    o1.r_2.b(0.72F, ((r0.z_2) composer5.j(r0.a0_2.a)).f), 0L, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, ((z3_2) composer5.j(a4_2.a)).o, composer5, 0, 0, 131066);
                        } else {
                            composer5.Z(27435087);
                        }
                        composer5.p(false);
                        innerTextField.h(composer5, flags3 & 0xe);
                        composer5.p(true);
                    } else {
                        composer5.U();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
