package app.terminal;

import app.ui.h3_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class DialogComposables {

    /**
     * Built from a packed ARGB value. ActionButton uses it at 0.9 alpha as the enabled container
     * colour.
     */
    public static final long errorColor = o1.g0_2.d(4294916912L);

    /**
     * The container uses errorColor when enabled and AppColors.accent otherwise. Content is
     * white-on-container, and both disabled colours share one value.
     */
    public static final void ActionButton(kotlin.jvm.functions.Function0 function0, h1.q_2 modifier, boolean enabled, d1.f buttonContent, v0.r_2 $composer, int $changed) {
        $composer.a0(1056760853);
        int $dirty0 = $changed | ($composer.h(function0) ? 4 : 2);
        // Each parameter owns a two-bit slot: 4/2, 32/16, 256/128. The higher bit marks a changed
        // value.
        int $dirty = (($changed & 0x30) == 0 ? $dirty0 | ($composer.f(modifier) ? 32 : 16) : $dirty0) | ($composer.g(enabled) ? 256 : 128);
        // The masked flags equal 1170 (0x492) only when every slot holds its lower "same" bit and
        // bit 0 is clear.
        if ($composer.R($dirty & 1, ($dirty & 0x493) != 1170)) {
            z.d_2 shape = z.e_2.a(10);
            float noElevation = 0;
            r0.s_2 border = r0.q_2.a(noElevation, noElevation, 28);
            long containerColor = enabled ? o1.r_2.b(0.9F, errorColor) : AppColors.accent;
            long contentColor = o1.r_2.d;
            long disabledColor = o1.r_2.i;
            r0.o2_2.b(function0, modifier, false, shape, r0.q_2.b((r0.z_2) $composer.j(r0.a0_2.a)).a(containerColor, contentColor, disabledColor, disabledColor), border, null,
                    d1.l_2.d(1629404165, new h3_2(6, buttonContent), $composer), $composer, $dirty & 0xe | 0x30000000 | $dirty & 0x70, 452);
        } else {
            $composer.U();
        }
        // The restart lambda keeps the original $changed, so a later rerun sees the same flags as
        // this call.
        v0.p1_2 scopeUpdateT = $composer.t();
        if (scopeUpdateT != null) {
            scopeUpdateT.d = new ActionButtonRestart(function0, modifier, enabled, buttonContent, $changed);
        }
    }

    /**
     * In $default, bit 0x20 means details was omitted and bit 0x40 means isDestructive was
     * omitted. They fall back to null and false, applied only in the branch that draws.
     */
    public static final void ConfirmDialog(String title, String message, String confirmText, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss,
            String details, boolean isDestructive, v0.r_2 $composer, int $changed, int $default) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(confirmText, "confirmText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        $composer.a0(1084558497);
        int $dirty0 = ($composer.f(title) ? 4 : 2) | $changed | ($composer.f(message) ? 32 : 16) | ($composer.f(confirmText) ? 256 : 128);
        if (($changed & 0xc00) == 0) {
            $dirty0 |= $composer.h(onConfirm) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty0 |= $composer.h(onDismiss) ? 16384 : 8192;
        }
        int detailsDefault = $default & 0x20;
        int $dirty;
        String details2;
        if (detailsDefault != 0) {
            // A defaulted parameter gets both slot bits (0x30000) and is never compared.
            $dirty = $dirty0 | 0x30000;
            details2 = details;
        } else {
            details2 = details;
            $dirty = $dirty0 | ($composer.f(details) ? 131072 : 65536);
        }
        int destructiveDefault = $default & 0x40;
        if (destructiveDefault != 0) {
            $dirty |= 0x180000;
        } else if ((0x180000 & $changed) == 0) {
            $dirty |= $composer.g(isDestructive) ? 1048576 : 524288;
        }
        if ($composer.R($dirty & 1, (0x92493 & $dirty) != 599186)) {
            if (detailsDefault != 0) {
                details2 = null;
            }
            if (destructiveDefault != 0) {
                isDestructive = false;
            }
            a.a_2.c(onDismiss, new h3.v_2(39, false, false),
                    d1.l_2.d(1247614456, new ConfirmDialogContent(onDismiss, title, message, confirmText, onConfirm, details2, isDestructive), $composer), $composer,
                    $dirty >> 12 & 0xe | 0x1b0);
        } else {
            $composer.U();
        }
        v0.p1_2 scopeUpdateT = $composer.t();
        if (scopeUpdateT != null) {
            // The restart lambda gets the values after defaults are applied, together with the
            // original $default.
            scopeUpdateT.d = new r0.u_2(title, message, confirmText, onConfirm, onDismiss, details2, isDestructive, $changed, $default);
        }
    }

    /**
     * Card form of the confirm prompt. It takes no $default mask, so details and isDestructive are
     * always used as passed.
     */
    public static final void ConfirmCard(String title, String message, String confirmText, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss,
            String details, boolean isDestructive, v0.r_2 $composer, int $changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(confirmText, "confirmText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        $composer.a0(2040600817);
        int $dirty0 = ($composer.f(title) ? 4 : 2) | $changed | ($composer.f(message) ? 32 : 16) | ($composer.f(confirmText) ? 256 : 128)
                | ($composer.h(onConfirm) ? 2048 : 1024);
        // Here details is always compared, even when null.
        int $dirty = (($changed & 0x6000) == 0 ? $dirty0 | ($composer.h(onDismiss) ? 16384 : 8192) : $dirty0) | ($composer.f(details) ? 131072 : 65536);
        if ((0x180000 & $changed) == 0) {
            $dirty |= $composer.g(isDestructive) ? 1048576 : 524288;
        }
        if ($composer.R($dirty & 1, (0x92493 & $dirty) != 599186)) {
            z.d_2 shape = z.e_2.a(12);
            r0.x_2 dimensions = r0.o2_2.j(8, 62);
            r0.w_2 colors = r0.o2_2.i(((r0.z_2) $composer.j(r0.a0_2.a)).n, $composer);
            r0.o2_2.c(androidx.compose.foundation.layout.d_2.q(androidx.compose.foundation.layout.c_2.i(h1.n_2.a, 42,
                    0.0F, 2), 0.0F, 292, 1), shape, colors, dimensions,
                    d1.l_2.d(1180775651, new ConfirmCardContent(title, message, details, onConfirm, onDismiss, confirmText, isDestructive), $composer), $composer,
                    196614);
        } else {
            $composer.U();
        }
        v0.p1_2 scopeUpdateT = $composer.t();
        if (scopeUpdateT != null) {
            scopeUpdateT.d = new ConfirmCardRestart(title, message, confirmText, onConfirm, onDismiss, details, isDestructive, $changed);
        }
    }

    /**
     * Full-size scrim at 0.24 alpha that calls onDismiss on pointer input, with buttonContent
     * drawn on top. Bit 2 of $default means the modifier was omitted.
     */
    public static final void DismissOverlay(kotlin.jvm.functions.Function0 onDismiss, h1.q_2 modifier, d1.f buttonContent, v0.r_2 $composer, int $changed, int $default) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        $composer.a0(1302241479);
        int $dirty0;
        if (($changed & 6) == 0) {
            $dirty0 = $changed | ($composer.h(onDismiss) ? 4 : 2);
        } else {
            $dirty0 = $changed;
        }
        int modifierDefault = $default & 2;
        int $dirty;
        if (modifierDefault != 0) {
            $dirty = $dirty0 | 0x30;
        } else {
            $dirty = $dirty0 | ($composer.f(modifier) ? 32 : 16);
        }
        h1.q_2 modifier2;
        if ($composer.R($dirty & 1, ($dirty & 0x93) != 146)) {
            if (modifierDefault != 0) {
                modifier2 = h1.n_2.a;
            } else {
                modifier2 = modifier;
            }
            h1.q_2 androidx_compose_ui_Modifier$default$iv = androidx.compose.foundation.a_2.b(modifier2.d(androidx.compose.foundation.layout.d_2.c),
                    o1.r_2.b(0.24F, o1.r_2.b), o1.g0_2.a);
            e2.p0 measurePolicy = t.l_2.d(h1.c_2.h, false);
            int compositeKeyHash = Long.hashCode($composer.T);
            v0.k1_2 $this$CompositionLocalMapInjectionEffect = $composer.l();
            h1.q_2 materializedModifier = h1.a_2.c(androidx_compose_ui_Modifier$default$iv, $composer);
            g2.j_2.a.getClass();
            g2.c0_2 nodeFactory = g2.i_2.b;
            $composer.c0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.m0();
            }
            v0.b_2.y(measurePolicy, g2.i_2.e, $composer);
            v0.b_2.y($this$CompositionLocalMapInjectionEffect, g2.i_2.d, $composer);
            g2.h_2 setCompositeKeyHash$iv$iv = g2.i_2.f;
            if ($composer.S || !kotlin.jvm.internal.Intrinsics.areEqual($composer.O(), compositeKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash$iv$iv);
            }
            v0.b_2.y(materializedModifier, g2.i_2.c, $composer);
            h1.q_2 modifierB = androidx.compose.foundation.layout.a_2.a.b();
            // The slot equals 4 only when onDismiss changed. Only then is the pointer handler
            // rebuilt.
            int changed = ($dirty & 0xe) == 4 ? 1 : 0;
            Object it = $composer.O();
            if (changed != 0 || it == v0.n_2.a) {
                it = new r0.o1_2(onDismiss, 1);
                $composer.j0(it);
            }
            // The scrim is emitted before buttonContent, so the content lies above it in the box.
            t.l_2.a(a2.l0_2.b(modifierB, onDismiss, (PointerInputEventHandler) it), $composer, 0);
            buttonContent.h($composer, 6);
            $composer.p(true);
        } else {
            $composer.U();
            // When drawing is skipped, the passed modifier is kept even if it was defaulted. The
            // restart lambda reuses it.
            modifier2 = modifier;
        }
        v0.p1_2 scopeUpdateT = $composer.t();
        if (scopeUpdateT != null) {
            scopeUpdateT.d = new DismissOverlayRestart(onDismiss, modifier2, buttonContent, $changed, $default);
        }
    }
}
