package app.terminal;

import java.util.ArrayList;

import androidx.compose.foundation.layout.d_2;
import app.relay2.Language;
import e7.l_2;
import r0.a0_2;
import r0.a4_2;
import r0.o3_2;
import r0.s0_2;
import r0.z3_2;
import r0.z_2;

/**
 * Each instance draws one fixed piece of content chosen by kind, which is set once at
 * construction. Kinds 0 to 18 each have their own case. Every other value, including 19 and
 * negatives, falls to the default case.
 */
public final class ToolbarActions implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Language localizer;

    public ToolbarActions(Language localizer, int kind) {
        this.kind = kind;
        this.localizer = localizer;
    }

    /**
     * Every case ends in its own return of unit, so no case falls through into the next.
     */
    @Override
    public final Object h(Object composerObj, Object changedObj) {
        int which = kind;
        h1.n_2 companion = h1.n_2.a;
        w5.q_2 unit = kotlin.Unit.INSTANCE;
        // defaultFlag is never reassigned, so each "? true : defaultFlag" below equals (changed &
        // 3) != 2, the test the default case writes directly.
        boolean defaultFlag = false;
        Language localizer = this.localizer;
        switch (which) {
            case 0: {
                v0.r_2 composer = (v0.r_2) composerObj;
                int changed = (Integer) changedObj;
                // The second argument to R is false only when the low two bits of changed are
                // exactly 2 (changed = 2, 6, 10, ...). When R returns false, the branch only calls
                // U and draws nothing.
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    // Icon vector is built once and cached
                    u1.f icon = p7.g_2.a;
                    if (icon == null) {
                        // The eighth argument is true for the two icons whose names start with
                        // AutoMirrored (cases 0 and 6) and false for the Outlined copy icon in
                        // case 17.
                        u1.e_2 builder = new u1.e_2("AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                        int blend = u1.g0_2.a;
                        o1.m0 solidColor = new o1.m0(o1.r_2.b);
                        l_2 pathBuilder = new l_2(3);
                        pathBuilder.m(20.0F, 11.0F);
                        pathBuilder.i(7.83F);
                        pathBuilder.l(5.59F, -5.59F);
                        pathBuilder.k(12.0F, 4.0F);
                        pathBuilder.l(-8.0F, 8.0F);
                        pathBuilder.l(8.0F, 8.0F);
                        pathBuilder.l(1.41F, -1.41F);
                        pathBuilder.k(7.83F, 13.0F);
                        pathBuilder.i(20.0F);
                        pathBuilder.r(-2.0F);
                        pathBuilder.d();
                        u1.e_2.a(builder, pathBuilder.a, solidColor);
                        icon = builder.b();
                            p7.g_2.a = icon;
                        }
                        // This call passes null as the third argument and a fixed o1.r_2.d as the
                        // fourth, and its trailing 4 goes with that null third argument.
                        s0_2.b(icon, localizer.localize("Cancel", "\u53d6\u6d88"), null, o1.r_2.d, composer, 3072, 4);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 1: {
                v0.r_2 composer = (v0.r_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    // The text cases pass only the localized string. Their 262142 goes with every
                    // other argument being left at null, 0 or false. Case 11 adds a style and uses
                    // 131070 instead.
                    o3_2.b(localizer.localize("Pairing URL", "\u914d\u5bf9 URL"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 2: {
                v0.r_2 composer = (v0.r_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    o3_2.b(localizer.localize("Up to Date", "\u5df2\u662f\u6700\u65b0\u7248\u672c"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 3: {
                v0.r_2 composer = (v0.r_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    o3_2.b(localizer.localize("New Version Available", "\u53d1\u73b0\u65b0\u7248\u672c"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 4: {
                v0.r_2 composer = (v0.r_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    // In every s0_2.b call here, the last number tracks which arguments are left
                    // empty. It is 8 when the fourth is 0L, 4 when the third is null (case 0), 12
                    // when both are (case 6) and 0 when neither is (default case). Keep each
                    // number matched to its arguments.
                    s0_2.b(o8.c_2.u(), localizer.localize("Find in file", "\u6587\u4ef6\u5185\u67e5\u627e"), d_2.k(companion, 15), 0L, composer, 384, 8);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 5: {
                v0.r_2 composer = (v0.r_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    // The same p.d_2.q() icon is used for every close, clear, collapse and discard
                    // action. Only the label and the size number differ between cases, ranging
                    // from 14 to 20.
                    s0_2.b(p.d_2.q(), localizer.localize("Close preview", "\u5173\u95ed\u9884\u89c8"), d_2.k(companion, 16), 0L, composer, 384, 8);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 6: {
                v0.r_2 composer = (v0.r_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    // This icon is cached in its own static field the same way as in case 0. It is
                    // built from a list of u1 path nodes instead of an l_2 builder.
                    u1.f icon = y1.c_2.b;
                    if (icon == null) {
                        u1.e_2 builder = new u1.e_2("AutoMirrored.Outlined.KeyboardArrowLeft", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                        int blend = u1.g0_2.a;
                        o1.m0 solidColor = new o1.m0(o1.r_2.b);
                        // The capacity of 32 already holds the eight nodes added below, so the
                        // list never grows.
                        ArrayList list = new ArrayList<>(32);
                        list.add(new u1.n_2(15.41F, 16.59F));
                        list.add(new u1.m_2(10.83F, 12.0F));
                        list.add(new u1.u_2(4.58F, -4.59F));
                        list.add(new u1.m_2(14.0F, 6.0F));
                        list.add(new u1.u_2(-6.0F, 6.0F));
                        list.add(new u1.u_2(6.0F, 6.0F));
                        list.add(new u1.u_2(1.41F, -1.41F));
                        list.add(u1.j_2.c);
                        u1.e_2.a(builder, list, solidColor);
                        icon = builder.b();
                        y1.c_2.b = icon;
                    }
                    // Both the third and fourth arguments are left empty here (null and 0L), hence
                    // the trailing 12.
                    s0_2.b(icon, localizer.localize("Up", "\u4e0a\u4e00\u7ea7"), null, 0L, composer, 0, 12);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 7: {
                v0.r_2 composer = (v0.r_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    s0_2.b(p.d_2.q(), localizer.localize("Close find", "\u5173\u95ed\u67e5\u627e"), d_2.k(companion, 14), 0L, composer, 384, 8);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 8: {
                v0.r_2 composer = (v0.r_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    s0_2.b(o8.c_2.u(), localizer.localize("Find files", "\u641c\u7d22\u6587\u4ef6"), d_2.k(companion, 18), 0L, composer, 384, 8);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 9: {
                v0.r_2 composer = (v0.r_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    s0_2.b(p.d_2.q(), localizer.localize("Clear", "\u6e05\u9664"), d_2.k(companion, 15), 0L, composer, 384, 8);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 10: {
                v0.r_2 composer = (v0.r_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    s0_2.b(p.d_2.q(), localizer.localize("Collapse commit form", "\u6536\u8d77\u63d0\u4ea4\u8868\u5355"), d_2.k(companion, 16), 0L, composer, 384, 8);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 11: {
                v0.r_2 composer = (v0.r_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    // This is the only text case that reads a style from the composer. The
                    // different last number, 131070, goes with that non-null style.
                    o3_2.b(localizer.localize("Commit message", "\u63d0\u4ea4\u8bf4\u660e"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((z3_2) composer.j(a4_2.a)).o, composer, 0, 0, 131070);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 12: {
                v0.r_2 composer = (v0.r_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    s0_2.b(p.d_2.q(), localizer.localize("Close Shell", "\u5173\u95ed\u7ec8\u7aef"), d_2.k(companion, 14), 0L, composer, 384, 8);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 13: {
                v0.r_2 composer = (v0.r_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    s0_2.b(o0.a_2.v(), localizer.localize("Refresh", "\u5237\u65b0"), d_2.k(companion, 18), 0L, composer, 384, 8);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 14: {
                v0.r_2 composer = (v0.r_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    s0_2.b(p.d_2.q(), localizer.localize("Close log", "\u5173\u95ed\u65e5\u5fd7"), d_2.k(companion, 15), 0L, composer, 384, 8);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 15: {
                v0.r_2 composer = (v0.r_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    s0_2.b(p.d_2.q(), localizer.localize("Close", "\u5173\u95ed"), d_2.k(companion, 16), 0L, composer, 384, 8);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 16: {
                v0.r_2 composer = (v0.r_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    // This is the only call that passes a float size to d_2.k. Every other case
                    // passes an int.
                    s0_2.b(p.d_2.q(), localizer.localize("Close", "\u5173\u95ed"), d_2.k(companion, 20.0F), 0L, composer, 384, 8);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 17: {
                v0.r_2 composer = (v0.r_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    u1.f icon = o0.a_2.c;
                    if (icon == null) {
                        u1.e_2 builder = new u1.e_2("Outlined.ContentCopy", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int blend = u1.g0_2.a;
                        o1.m0 solidColor = new o1.m0(o1.r_2.b);
                        l_2 pathBuilder = new l_2(3);
                        pathBuilder.m(16.0F, 1.0F);
                        pathBuilder.k(4.0F, 1.0F);
                        pathBuilder.f(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        pathBuilder.r(14.0F);
                        pathBuilder.j(2.0F);
                        pathBuilder.k(4.0F, 3.0F);
                        pathBuilder.j(12.0F);
                        pathBuilder.k(16.0F, 1.0F);
                        pathBuilder.d();
                        pathBuilder.m(19.0F, 5.0F);
                        pathBuilder.k(8.0F, 5.0F);
                        pathBuilder.f(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        pathBuilder.r(14.0F);
                        pathBuilder.f(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        pathBuilder.j(11.0F);
                        pathBuilder.f(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        pathBuilder.k(21.0F, 7.0F);
                        pathBuilder.f(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        pathBuilder.d();
                        pathBuilder.m(19.0F, 21.0F);
                        pathBuilder.k(8.0F, 21.0F);
                        pathBuilder.k(8.0F, 7.0F);
                        pathBuilder.j(11.0F);
                        pathBuilder.r(14.0F);
                        pathBuilder.d();
                        u1.e_2.a(builder, pathBuilder.a, solidColor);
                        icon = builder.b();
                        o0.a_2.c = icon;
                    }
                    s0_2.b(icon, localizer.localize("Copy commit hash", "\u590d\u5236\u63d0\u4ea4\u54c8\u5e0c"), d_2.k(companion, 15), 0L, composer, 384, 8);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 18: {
                v0.r_2 composer = (v0.r_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    s0_2.b(p.d_2.q(), localizer.localize("Close", "\u5173\u95ed"), d_2.k(companion, 16), 0L, composer, 384, 8);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // This case also serves kind 19 and any value not listed above. It reuses the close
            // icon with its own label.
            default: {
                v0.r_2 composer = (v0.r_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    u1.f icon = p.d_2.q();
                    String label = localizer.localize("Discard local changes", "\u653e\u5f03\u672c\u5730\u66f4\u6539");
                    // Reading the tint is bracketed by Z, with its own number, and p(false). This
                    // is the only s0_2.b call with a tint taken from the composer. Because nothing
                    // is left empty, its last number is 0.
                    composer.Z(1259355985);
                    long tint = ((z_2) composer.j(a0_2.a)).s;
                    composer.p(false);
                    s0_2.b(icon, label, d_2.k(companion, 17), tint, composer, 384, 0);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            }
        }
    }
