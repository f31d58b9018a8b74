package app.terminal;

import app.ui.j3_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.WeakHashMap;

import app.components.Components;
import app.relay.ItemOptions;
import app.relay.UiState;
import app.relay2.ListEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import v0.MutableState;
import kotlin.Unit;

/**
 * Lambda chosen by kind. 0 lays out the main screen from settings and the view model. 1 draws a
 * list entry row. 2 forwards index changes. Any other kind draws a selectable text row. payload
 * and callback are Object because each kind stores different types in them.
 */
public final class SettingsRowLambda implements Function2 {
    public final int kind;
    public final Object payload;
    public final boolean enabled;
    public final Object callback;

    public SettingsRowLambda(Object payload, boolean enabled, Function0 callback, int flags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object first, Object second) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object callback = this.callback;
        boolean enabled = this.enabled;
        Object payload = this.payload;
        switch (kind) {
            default: {
                String label = (String)payload;
                Function0 action = (Function0)callback;
                v0.r_2 composer = (v0.r_2)first;
                Components.SelectableRow(label, enabled, action, composer, v0.b_2.B(1));
                return unit;
            }
            case 2: {
                // For this kind, first and second are Integer indices, not a composer and change
                // flags.
                FormComposablesKt.onIndicesChanged(enabled, (ItemOptions)callback, (MutableState)payload, (Integer)first, (Integer)second);
                return unit;
            }
            case 1: {
                ListEntry entry = (ListEntry)payload;
                Function0 action = (Function0)callback;
                v0.r_2 composer = (v0.r_2)first;
                FormComposablesKt.EntryRow(entry, enabled, action, composer, v0.b_2.B(1));
                return unit;
            }
            case 0: 
        }
        UiState uiState = (UiState)payload;
        ItemOptions relaySessionViewModel = (ItemOptions)callback;
        v0.r_2 composer = (v0.r_2)first;
        int changed = (Integer)second;
        // When R returns false, nothing is laid out and only U runs.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            FillElement fillModifier = androidx.compose.foundation.layout.d_2.c;
            h1.h_2 alignment = h1.c_2.d;
            e2.p0 outerPolicy = t.l_2.d(alignment, false);
            // The key hash is compared with the stored slot, so its setter runs only on the S path
            // or when the hash changed.
            int outerKeyHash = Long.hashCode(composer.T);
            v0.k1_2 outerLocals = composer.l();
            h1.q_2 outerModifier = h1.a_2.c(fillModifier, composer);
            g2.j_2.a.getClass();
            g2.c0_2 nodeFactory = g2.i_2.b;
            composer.c0();
            // The S check chooses k(nodeFactory) or m0(). The same pattern, with the policy,
            // locals, key-hash and modifier setters in this order, repeats for each nested layout
            // below.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            g2.h_2 setPolicy = g2.i_2.e;
            v0.b_2.y(outerPolicy, setPolicy, composer);
            g2.h_2 setLocals = g2.i_2.d;
            v0.b_2.y(outerLocals, setLocals, composer);
            g2.h_2 setKeyHash = g2.i_2.f;
            if (composer.S || !Intrinsics.areEqual(composer.O(), outerKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash);
            }
            g2.h_2 setModifier = g2.i_2.c;
            v0.b_2.y(outerModifier, setModifier, composer);
            h1.q_2 widthModifier = androidx.compose.foundation.layout.d_2.a;
            WeakHashMap insetsHolders = t.y0_2.v;
            t.a_2 topInsets = t.b_2.e(composer).f;
            // The top bar is sized from the top window insets, so it stays behind the status area.
            h1.q_2 barModifier = widthModifier.d(new t.t_2(topInsets));
            t.l_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.a.a(barModifier, alignment),
                    o1.r_2.b(0.55F, ((r0.z_2) composer.j(r0.a0_2.a)).r), o1.g0_2.a), composer, 0);
            t.t0_2 contentInsets = t.b_2.e(composer).k;
            // The inner box is padded by the content insets, so the panels below stay clear of
            // system bars.
            h1.q_2 innerModifier = h1.a_2.a(fillModifier, new j3_2(11, contentInsets));
            e2.p0 innerPolicy = t.l_2.d(alignment, false);
            int innerKeyHash = Long.hashCode(composer.T);
            v0.k1_2 innerLocals = composer.l();
            h1.q_2 innerMaterialized = h1.a_2.c(innerModifier, composer);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(innerPolicy, setPolicy, composer);
            v0.b_2.y(innerLocals, setLocals, composer);
            if (composer.S || !Intrinsics.areEqual(composer.O(), innerKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            v0.b_2.y(innerMaterialized, setModifier, composer);
            // Created once with false and kept across recompositions. The show, dismiss and
            // confirm actions all capture this same instance.
            Object remembered = composer.O();
            v0.s0_2 empty = v0.n_2.a;
            if (remembered == empty) {
                remembered = v0.b_2.s(Boolean.FALSE);
                composer.j0(remembered);
            }
            MutableState dialogVisible = (MutableState)remembered;
            // When enabled, a row holds a side panel 280 wide and a content pane with weight 1
            // that fills the remaining width. Otherwise CompactLayout draws everything.
            if (enabled) {
                composer.Z(418533805);
                t.q0_2 rowPolicy = t.p0.a(t.i_2.a, h1.c_2.m, composer, 0);
                int rowKeyHash = Long.hashCode(composer.T);
                v0.k1_2 rowLocals = composer.l();
                h1.q_2 rowModifier = h1.a_2.c(fillModifier, composer);
                composer.c0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.m0();
                }
                v0.b_2.y(rowPolicy, setPolicy, composer);
                v0.b_2.y(rowLocals, setLocals, composer);
                if (composer.S || !Intrinsics.areEqual(composer.O(), rowKeyHash)) {
                    support.ObjectSupport.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                v0.b_2.y(rowModifier, setModifier, composer);
                FormComposablesKt.SidePanel(uiState, relaySessionViewModel, androidx.compose.foundation.layout.d_2.o(h1.n_2.a, 280), null, composer, 384, 8);
                // These actions capture nothing that changes between recompositions, so they are
                // stored only while the slot is empty.
                Object firstRemembered = composer.O();
                if (firstRemembered == empty) {
                    firstRemembered = new r0.w0_2(8);
                    composer.j0(firstRemembered);
                }
                Function0 firstAction = (Function0)firstRemembered;
                Object showRemembered = composer.O();
                if (showRemembered == empty) {
                    showRemembered = new a0.e0_2(dialogVisible, 10);
                    composer.j0(showRemembered);
                }
                Function0 showDialog = (Function0)showRemembered;
                if (!(1.0F > 0.0)) {
                    u.a_2.a("invalid weight; must be greater than zero");
                }
                FormComposablesKt.ContentPane(uiState, relaySessionViewModel, false, firstAction, showDialog, new LayoutWeightElement(1.0F, true), null, composer, 28032, 64);
                composer.p(true);
                composer.p(false);
            } else {
                composer.Z(419205792);
                FormComposablesKt.CompactLayout(uiState, relaySessionViewModel, composer, 0);
                composer.p(false);
            }
            // The dialog is only drawn while enabled. If enabled turns false while the flag is
            // true, the flag keeps its value and nothing is shown.
            if (enabled && (Boolean) dialogVisible.getValue()) {
                composer.Z(419347462);
                Object dismissRemembered = composer.O();
                if (dismissRemembered == empty) {
                    dismissRemembered = new a0.e0_2(dialogVisible, 11);
                    composer.j0(dismissRemembered);
                }
                Function0 onDismiss = (Function0)dismissRemembered;
                Object confirmRemembered = composer.O();
                if (confirmRemembered == empty) {
                    confirmRemembered = new a0.e0_2(dialogVisible, 12);
                    composer.j0(confirmRemembered);
                }
                FormComposablesKt.OverlayDialog(uiState, relaySessionViewModel, onDismiss, (Function0)confirmRemembered, composer, 3456);
            } else {
                composer.Z(415334047);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        return unit;
    }

    /**
     * Constructor for kind 2, which forwards index changes.
     */
    public SettingsRowLambda(boolean enabled, ItemOptions callback, MutableState payload) {
        this.kind = 2;
        this.enabled = enabled;
        this.callback = callback;
        this.payload = payload;
    }

    /**
     * Constructor for kind 0, the full screen layout.
     */
    public SettingsRowLambda(boolean enabled, UiState payload, ItemOptions callback) {
        this.kind = 0;
        this.enabled = enabled;
        this.payload = payload;
        this.callback = callback;
    }
}
