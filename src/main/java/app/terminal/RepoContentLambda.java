package app.terminal;

import java.util.ArrayList;

import c3.k_2;
import app.relay2.Language;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import r0.a0_2;
import r0.a4_2;
import r0.o3_2;
import r0.s0_2;
import r0.z3_2;
import r0.z_2;
import app.ui.compose.o0_2;
import t.r0_2;
import v0.r_2;

// Composable content blocks for buttons and list items, selected by kind.
public final class RepoContentLambda implements Function3 {
    /**
     * Set once in the constructor; it selects the branch taken in invoke.
     */
    public final int kind;

    public final Language strings;

    public RepoContentLambda(Language strings, int kind) {
        this.kind = kind;
        this.strings = strings;
    }

    /**
     * p1 is cast to the scope for the chosen kind: the row scope for button kinds and the lazy
     * item scope for 13 to 17. p2 is cast to the composer and p3 is unboxed as the Integer flags.
     * A mismatched type throws ClassCastException, and a null p3 throws NullPointerException.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        boolean defaultFlag = false;
        // kind is read on every call. Values 0 to 17 each pick a fixed block, and any other value,
        // including negatives, falls through to the Diff button in default. Callers choose a block
        // by number, so renumbering a case changes what they show.
        switch (kind) {
            case 0:
            r0_2 rowScope = (r0_2) p1;
            r_2 composer = (r_2) p2;
            int flags = (Integer) p3;
            // A null scope throws here with the receiver name, even though the scope is not used
            // afterwards.
            Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
            // The second argument is true unless flags & 0x11 is exactly 16. For example, 0x10
            // gives false, while 0x00, 0x01 and 0x11 give true. Every kind but 16 repeats this
            // test.
            if (composer.R(flags & 1, (flags & 0x11) != 16 ? true : defaultFlag)) {
            // Kinds 0, 5, 6 and 7 all show "Done", and kinds 3 and 8 show "Cancel". Merging them
            // would change the numbers callers pass.
            o3_2.b(strings.pick("Done", "完成"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
            composer.U();
            }
            return unit;
            case 1:
            r0_2 rowScope2 = (r0_2) p1;
            r_2 composer2 = (r_2) p2;
            int flags2 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope2, "$this$Button");
            if (composer2.R(flags2 & 1, (flags2 & 0x11) != 16 ? true : defaultFlag)) {
            o3_2.b(strings.pick("Add Pairing URL", "添加配对 URL"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
            } else {
            composer2.U();
            }
            return unit;
            case 2:
            r0_2 rowScope3 = (r0_2) p1;
            r_2 composer3 = (r_2) p2;
            int flags3 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope3, "$this$TextButton");
            if (composer3.R(flags3 & 1, (flags3 & 0x11) != 16 ? true : defaultFlag)) {
            o3_2.b(strings.pick("OK", "好"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
            } else {
            composer3.U();
            }
            return unit;
            case 3:
            r0_2 rowScope4 = (r0_2) p1;
            r_2 composer4 = (r_2) p2;
            int flags4 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope4, "$this$TextButton");
            if (composer4.R(flags4 & 1, (flags4 & 0x11) != 16 ? true : defaultFlag)) {
            o3_2.b(strings.pick("Cancel", "取消"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
            } else {
            composer4.U();
            }
            return unit;
            case 4:
            r0_2 rowScope5 = (r0_2) p1;
            r_2 composer5 = (r_2) p2;
            int flags5 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope5, "$this$TextButton");
            if (composer5.R(flags5 & 1, (flags5 & 0x11) != 16 ? true : defaultFlag)) {
            o3_2.b(strings.pick("Update", "更新"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
            } else {
            composer5.U();
            }
            return unit;
            case 5:
            r0_2 rowScope6 = (r0_2) p1;
            r_2 composer6 = (r_2) p2;
            int flags6 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope6, "$this$TextButton");
            if (composer6.R(flags6 & 1, (flags6 & 0x11) != 16 ? true : defaultFlag)) {
            o3_2.b(strings.pick("Done", "完成"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
            } else {
            composer6.U();
            }
            return unit;
            case 6:
            r0_2 rowScope7 = (r0_2) p1;
            r_2 composer7 = (r_2) p2;
            int flags7 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope7, "$this$TextButton");
            if (composer7.R(flags7 & 1, (flags7 & 0x11) != 16 ? true : defaultFlag)) {
            o3_2.b(strings.pick("Done", "完成"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
            } else {
            composer7.U();
            }
            return unit;
            case 7:
            r0_2 rowScope8 = (r0_2) p1;
            r_2 composer8 = (r_2) p2;
            int flags8 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope8, "$this$TextButton");
            if (composer8.R(flags8 & 1, (flags8 & 0x11) != 16 ? true : defaultFlag)) {
            o3_2.b(strings.pick("Done", "完成"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
            } else {
            composer8.U();
            }
            return unit;
            case 8:
            r0_2 rowScope9 = (r0_2) p1;
            r_2 composer9 = (r_2) p2;
            int flags9 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope9, "$this$TextButton");
            if (composer9.R(flags9 & 1, (flags9 & 0x11) != 16 ? true : defaultFlag)) {
            o3_2.b(strings.pick("Cancel", "取消"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
            } else {
            composer9.U();
            }
            return unit;
            case 9:
            r0_2 rowScope10 = (r0_2) p1;
            r_2 composer10 = (r_2) p2;
            int flags10 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope10, "$this$TextButton");
            if (composer10.R(flags10 & 1, (flags10 & 0x11) != 16 ? true : defaultFlag)) {
            o3_2.b(strings.pick("Add", "添加"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
            } else {
            composer10.U();
            }
            return unit;
            case 10:
            r0_2 rowScope11 = (r0_2) p1;
            r_2 composer11 = (r_2) p2;
            int flags11 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope11, "$this$Button");
            if (composer11.R(flags11 & 1, (flags11 & 0x11) != 16 ? true : defaultFlag)) {
            // Build the outlined check icon once and keep it in the shared cache.
            u1.f imageVector = o8.c_2.d;
            if (imageVector == null) {
            u1.e_2 vectorBuilder = new u1.e_2("Outlined.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int pathFill = u1.g0_2.a;
            o1.m0 solidColor = new o1.m0(o1.r_2.b);
            ArrayList arrayList = new ArrayList<>(32);
            // Points are in the 24-unit viewport declared above. The path starts and ends at (9,
            // 16.17), so the outline closes on its starting point.
            arrayList.add(new u1.n_2(9.0f, 16.17f));
            arrayList.add(new u1.m_2(4.83f, 12.0f));
            arrayList.add(new u1.u_2(-1.42f, 1.41f));
            arrayList.add(new u1.m_2(9.0f, 19.0f));
            arrayList.add(new u1.m_2(21.0f, 7.0f));
            arrayList.add(new u1.u_2(-1.41f, -1.41f));
            arrayList.add(new u1.m_2(9.0f, 16.17f));
            arrayList.add(u1.j_2.c);
            u1.e_2.a(vectorBuilder, arrayList, solidColor);
            imageVector = vectorBuilder.b();
            o8.c_2.d = imageVector;
            }
            // The description string is the only text in this kind, and the icon is drawn at size
            // 20.
            s0_2.b(imageVector, strings.pick("Open commit form", "展开提交表单"), androidx.compose.foundation.layout.d_2.k(h1.n_2.a, 20), 0L, composer11, 384, 8);
            } else {
            composer11.U();
            }
            return unit;
            case 11:
            r0_2 rowScope12 = (r0_2) p1;
            r_2 composer12 = (r_2) p2;
            int flags12 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope12, "$this$TextButton");
            if (composer12.R(flags12 & 1, (flags12 & 0x11) != 16 ? true : defaultFlag)) {
            o3_2.b(strings.pick("Commit", "提交"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
            } else {
            composer12.U();
            }
            return unit;
            case 12:
            r0_2 rowScope13 = (r0_2) p1;
            r_2 composer13 = (r_2) p2;
            int flags13 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope13, "$this$Button");
            if (composer13.R(flags13 & 1, (flags13 & 0x11) != 16 ? true : defaultFlag)) {
            o3_2.b(strings.pick("Commit + Push", "提交并推送"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
            } else {
            composer13.U();
            }
            return unit;
            case 13:
            androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) p1;
            r_2 composer14 = (r_2) p2;
            int flags14 = (Integer) p3;
            Intrinsics.checkNotNullParameter(itemScope, "$this$item");
            if (composer14.R(flags14 & 1, (flags14 & 0x11) != 16 ? true : defaultFlag)) {
            // A null strings fails here under the name "language" before pick is reached.
            Intrinsics.checkNotNullParameter(this.strings, "language");
            String str = this.strings.pick("No matching files", "没有匹配的文件");
            // This item uses padding 14, while the other notice items use 12.
            h1.q_2 modifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.d_2.a, 14);
            long color = ((z_2) composer14.j(a0_2.a)).s;
            o0_2 textStyle = ((z3_2) composer14.j(a4_2.a)).l;
            o3_2.b(str, modifier, color, 0L, null, null, 0L, new k_2(3), 0L, 0, false, 0, 0, textStyle, composer14, 48, 0, 130040);
            } else {
            composer14.U();
            }
            return unit;
            case 14:
            androidx.compose.foundation.lazy.a_2 itemScope2 = (androidx.compose.foundation.lazy.a_2) p1;
            r_2 composer15 = (r_2) p2;
            int flags15 = (Integer) p3;
            Intrinsics.checkNotNullParameter(itemScope2, "$this$item");
            if (composer15.R(flags15 & 1, (flags15 & 0x11) != 16 ? true : defaultFlag)) {
            Intrinsics.checkNotNullParameter(this.strings, "language");
            // The number 100 appears in both language variants; change them together.
            String str2 = this.strings.pick("Showing the first 100 matches", "仅显示前 100 个结果");
            h1.q_2 modifier2 = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.d_2.a, 12);
            long color2 = ((z_2) composer15.j(a0_2.a)).s;
            o0_2 textStyle2 = ((z3_2) composer15.j(a4_2.a)).l;
            o3_2.b(str2, modifier2, color2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer15, 48, 0, 131064);
            } else {
            composer15.U();
            }
            return unit;
            case 15:
            androidx.compose.foundation.lazy.a_2 itemScope3 = (androidx.compose.foundation.lazy.a_2) p1;
            r_2 composer16 = (r_2) p2;
            int flags16 = (Integer) p3;
            Intrinsics.checkNotNullParameter(itemScope3, "$this$item");
            if (composer16.R(flags16 & 1, (flags16 & 0x11) != 16 ? true : defaultFlag)) {
            Intrinsics.checkNotNullParameter(this.strings, "language");
            // The limit appears as 1,000 in one variant and 1000 in the other; keep both in step.
            String str3 = this.strings.pick("This directory has over 1,000 entries; showing the first 1,000", "该目录超过 1000 项，仅显示前 1000 项");
            h1.q_2 modifier3 = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.d_2.a, 12);
            long color3 = ((z_2) composer16.j(a0_2.a)).s;
            o0_2 textStyle3 = ((z3_2) composer16.j(a4_2.a)).l;
            o3_2.b(str3, modifier3, color3, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle3, composer16, 48, 0, 131064);
            } else {
            composer16.U();
            }
            return unit;
            case 16:
            androidx.compose.foundation.lazy.a_2 itemScope4 = (androidx.compose.foundation.lazy.a_2) p1;
            r_2 composer17 = (r_2) p2;
            int flags17 = (Integer) p3;
            Intrinsics.checkNotNullParameter(itemScope4, "$this$item");
            // The scope bits (mask 6) are filled in only when the caller left them at zero. They
            // become 4 when composer17.f(itemScope4) returns true and 2 when it returns false.
            if ((flags17 & 6) == 0) {
            flags17 |= composer17.f(itemScope4) ? 4 : 2;
            }
            // Unlike the other kinds, this test masks with 0x13 and compares with 18 (0x12), so it
            // also depends on the scope bits set above. Flags 0x12 give false, while 0x13 or 0x14
            // give true.
            if (composer17.R(flags17 & 1, (flags17 & 0x13) != 18)) {
            h1.q_2 rowModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.lazy.a_2.a(itemScope4).d(androidx.compose.foundation.layout.d_2.a), 24, 72);
            h1.f centerVertically = h1.c_2.q;
            t.b_2 horizontalArrangement = t.i_2.a;
            t.q_2 rowMeasurePolicy = t.o_2.a(new t.g_2(9, false, new r2.y_2(24)), centerVertically, composer17, 54);
            int keyHash = Long.hashCode(composer17.T);
            v0.k1_2 currentCompositionLocalMap = composer17.l();
            h1.q_2 materialized = h1.a_2.c(rowModifier, composer17);
            g2.j_2.a.getClass();
            g2.c0_2 factory = g2.i_2.b;
            composer17.c0();
            // Exactly one of k(factory) and m0() runs, chosen by composer17.S. The calls from c0()
            // through p(true) form one sequence and keep this order.
            if (composer17.S) {
            composer17.k(factory);
            } else {
            composer17.m0();
            }
            v0.b_2.y(rowMeasurePolicy, g2.i_2.e, composer17);
            v0.b_2.y(currentCompositionLocalMap, g2.i_2.d, composer17);
            g2.h_2 keyHashSetter = g2.i_2.f;
            // c1.c_2.t runs only when composer17.S is true or O() returns something other than
            // keyHash, so an unchanged hash is not written again.
            if (composer17.S || !Intrinsics.areEqual(composer17.O(), Integer.valueOf(keyHash))) {
            support.ObjectSupport.setCompositeKeyHash(keyHash, composer17, keyHash, keyHashSetter);
            }
            v0.b_2.y(materialized, g2.i_2.c, composer17);
            // The icon and both texts sit between the setup calls above and p(true). Keep them
            // there so they are emitted inside that sequence.
            s0_2.b(o0.a_2.t(), null, androidx.compose.foundation.layout.d_2.k(h1.n_2.a, 30), o1.r_2.b(0.72f, ((z_2) composer17.j(a0_2.a)).s), composer17, 432, 0);
            // Both language variants go to pick. The second is written with escapes, and strings
            // decides which one is shown.
            o3_2.b(strings.pick("This project is not a Git repository.", "\u6b64\u9879\u76ee\u4e0d\u662f Git \u4ed3\u5e93\u3002"), null, 0L, 0L, null, null, 0L, new k_2(3), 0L, 0, false, 0, 0, ((z3_2) composer17.j(a4_2.a)).n, composer17, 0, 0, 130046);
            o3_2.b(strings.pick("Git features are unavailable for this project.", "\u5f53\u524d\u9879\u76ee\u65e0\u6cd5\u4f7f\u7528 Git \u529f\u80fd\u3002"), null, ((z_2) composer17.j(a0_2.a)).s, 0L, null, null, 0L, new k_2(3), 0L, 0, false, 0, 0, ((z3_2) composer17.j(a4_2.a)).o, composer17, 0, 0, 130042);
            composer17.p(true);
            } else {
            composer17.U();
            }
            return unit;
            case 17:
            androidx.compose.foundation.lazy.a_2 itemScope5 = (androidx.compose.foundation.lazy.a_2) p1;
            r_2 composer18 = (r_2) p2;
            int flags18 = (Integer) p3;
            Intrinsics.checkNotNullParameter(itemScope5, "$this$item");
            if (composer18.R(flags18 & 1, (flags18 & 0x11) != 16 ? true : defaultFlag)) {
            Intrinsics.checkNotNullParameter(this.strings, "language");
            // The number 50 appears in both language variants; change them together.
            String str4 = this.strings.pick("Showing the first 50 items", "仅显示前 50 项");
            h1.q_2 modifier4 = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.d_2.a, 12);
            long color4 = ((z_2) composer18.j(a0_2.a)).s;
            o0_2 textStyle4 = ((z3_2) composer18.j(a4_2.a)).l;
            o3_2.b(str4, modifier4, color4, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle4, composer18, 48, 0, 131064);
            } else {
            composer18.U();
            }
            return unit;
            default:
            r0_2 rowScope14 = (r0_2) p1;
            r_2 composer19 = (r_2) p2;
            int flags19 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope14, "$this$TextButton");
            if (composer19.R(flags19 & 1, (flags19 & 0x11) != 16 ? true : defaultFlag)) {
            // Unlike the other TextButton kinds, which pass no style, the default label uses the o
            // style from the theme.
            String label = strings.pick("Diff", "差异");
            o0_2 detailStyle = ((z3_2) composer19.j(a4_2.a)).o;
            o3_2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, detailStyle, composer19, 0, 0, 131070);
            } else {
            composer19.U();
            }
            return unit;
        }
     }
}
