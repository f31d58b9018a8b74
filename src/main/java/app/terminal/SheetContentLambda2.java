package app.terminal;

import androidx.compose.foundation.layout.FillElement;

import app.relay.ItemOptions;
import app.relay.UiState;
import app.relay2.Language;
import app.shortcuts.ShortcutsContent;
import support.ObjectSupport;
import app.update.UpdateInfo;

import r0.a4_2;
import r0.o3_2;
import r0.z3_2;

/**
 * Holds one of two three-argument bodies, picked by selector. The five-state constructor sets 0,
 * which draws the update-check button label. The constructor below sets 1, and any non-zero
 * selector goes to the default branch, which draws the shortcuts sheet. The fields action,
 * updateInfo and sheetState hold different types per selector, so f casts them to match the
 * constructor that built the object.
 */
public final class SheetContentLambda2 implements kotlin.jvm.functions.Function3 {
    public final int selector;
    public final Language strings;
    public final Object action;
    public final v0.w0_2 checking;
    public final Object updateInfo;
    public final Object sheetState;

    /**
     * With selector 1, action holds the callback for the right-hand header button, updateInfo the
     * UiState whose shortcuts are listed, and sheetState the ItemOptions given to each shortcut
     * row.
     */
    public SheetContentLambda2(Language language, kotlin.jvm.functions.Function0 function0, v0.w0_2 flagState, UiState uiState, ItemOptions itemOptions) {
        this.selector = 1;
        this.strings = language;
        this.action = function0;
        this.checking = flagState;
        this.updateInfo = uiState;
        this.sheetState = itemOptions;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        switch (this.selector) {
            case 0:
                {
                    // These casts hold only for the selector-0 constructor. There, action,
                    // updateInfo and sheetState carry the downloading, latest-update and failed
                    // states in that order.
                    v0.o2_2 downloadingState = (v0.w0_2) this.action;
                    v0.o2_2 latestState = (v0.w0_2) this.updateInfo;
                    v0.o2_2 failedState = (v0.w0_2) this.sheetState;
                    t.r0_2 textButtonScope = (t.r0_2) obj;
                    v0.r_2 composer = (v0.r_2) obj2;
                    int intValue = (Integer) obj3;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textButtonScope, "$this$TextButton");
                    // The second argument is false only when bit 0x10 is set and bit 0x01 is
                    // clear. For example, 16 gives false, while 17 and 0 give true.
                    if (composer.R(intValue & 1, (intValue & 0x11) != 16)) {
                        boolean isChecking = (Boolean) this.checking.getValue();
                        boolean isDownloading = (Boolean) downloadingState.getValue();
                        UpdateInfo latest = (UpdateInfo) latestState.getValue();
                        boolean hasFailed = (Boolean) failedState.getValue();
                        Language strings = this.strings;
                        String label;
                        // Precedence is downloading, then checking, then an available update, then
                        // failure. While downloading, the label stays "Downloading" even if a
                        // latest version is already known.
                        if (isDownloading) {
                            label = strings.localize("Downloading", "下载中");
                        } else if (isChecking) {
                            label = strings.localize("Checking", "检查中");
                        } else if (latest != null) {
                            String version = latest.version;
                            // A non-null latest update puts its version into the label. For
                            // example, version "1.2" gives "New Version (1.2)".
                            label = strings.localize(ObjectSupport.concat("New Version (", version, ")"), "发现新版(" + version + ")");
                        } else {
                            // With no update found, the label is "Check Failed" or "Check"
                            // depending on the failed state.
                            label = hasFailed ? strings.localize("Check Failed", "检查失败")
                                    : strings.localize("Check", "检查");
                        }
                        o3_2.b(label, null, 0L, 0L, null, null, 0L, new c3.k_2(6), 0L, 0, false, 0, 0, null, composer, 0, 0,
                                261118);
                    } else {
                        composer.U();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.action;
                    UiState uiState = (UiState) this.updateInfo;
                    ItemOptions itemOptions = (ItemOptions) this.sheetState;
                    t.r_2 sheetScope = (t.r_2) obj;
                    v0.r_2 composer2 = (v0.r_2) obj2;
                    int intValue2 = (Integer) obj3;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
                    if (composer2.R(intValue2 & 1, (intValue2 & 0x11) != 16)) {
                        FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
                        h1.q_2 contentModifier = androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.d_2.c(fillElement,
                                0.9F), 16, 0.0F, 2), 0.0F, 0.0F, 0.0F, 12, 7);
                        t.d_2 top = t.i_2.c;
                        h1.f horizontalAlignment = h1.c_2.p;
                        t.q_2 columnPolicy = t.o_2.a(top, horizontalAlignment, composer2, 0);
                        int keyHash = Long.hashCode(composer2.T);
                        v0.k1_2 localMap = composer2.l();
                        h1.q_2 materialize = h1.a_2.c(contentModifier, composer2);
                        g2.j_2.a.getClass();
                        g2.c0_2 nodeConstructor = g2.i_2.b;
                        // Each node block below follows the same order: c0(), then
                        // k(nodeConstructor) or m0() depending on S, then the measure policy, the
                        // local map, the key hash and finally the modifier. Every c0() in this
                        // body is matched by exactly one p(true), and every Z(...) by one
                        // p(false). Adding or removing a block must keep both counts balanced.
                        composer2.c0();
                        if (composer2.S) {
                            composer2.k(nodeConstructor);
                        } else {
                            composer2.m0();
                        }
                        g2.h_2 setMeasurePolicy = g2.i_2.e;
                        v0.b_2.y(columnPolicy, setMeasurePolicy, composer2);
                        g2.h_2 setLocalMap = g2.i_2.d;
                        v0.b_2.y(localMap, setLocalMap, composer2);
                        g2.h_2 setKeyHash = g2.i_2.f;
                        // The key hash is written only when S is true or when the value from O()
                        // differs from keyHash.
                        if (composer2.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.O(), keyHash)) {
                            ObjectSupport.updateCompositeKeyHash(keyHash, composer2, keyHash, setKeyHash);
                        }
                        g2.h_2 setModifier = g2.i_2.c;
                        v0.b_2.y(materialize, setModifier, composer2);
                        // The header is a box across the full width holding a centered title and
                        // two aligned buttons. It is closed by the first p(true) after the
                        // buttons.
                        h1.q_2 headerModifier = androidx.compose.foundation.layout.d_2.f(fillElement, 42);
                        e2.p0 headerPolicy = t.l_2.d(h1.c_2.d, false);
                        int keyHash2 = Long.hashCode(composer2.T);
                        v0.k1_2 localMap2 = composer2.l();
                        h1.q_2 materialize2 = h1.a_2.c(headerModifier, composer2);
                        composer2.c0();
                        if (composer2.S) {
                            composer2.k(nodeConstructor);
                        } else {
                            composer2.m0();
                        }
                        v0.b_2.y(headerPolicy, setMeasurePolicy, composer2);
                        v0.b_2.y(localMap2, setLocalMap, composer2);
                        if (composer2.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.O(), keyHash2)) {
                            ObjectSupport.updateCompositeKeyHash(keyHash2, composer2, keyHash2, setKeyHash);
                        }
                        v0.b_2.y(materialize2, setModifier, composer2);
                        Language strings = this.strings;
                        String shortcuts = strings.localize("Shortcuts", "快捷键");
                        v0.p2_2 localTextStyles = a4_2.a;
                        r2.o0_2 textStyle = ((z3_2) composer2.j(localTextStyles)).h;
                        v2.t_2 fontWeight = v2.t_2.j;
                        h1.h_2 centerAlignment = h1.c_2.h;
                        androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
                        h1.n_2 modifierCompanion = h1.n_2.a;
                        o3_2.b(shortcuts, boxScope.a(modifierCompanion, centerAlignment), 0L, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer2, 1572864, 0,
                                131004);
                        // The ValueUpdater is built only when O() returns the v0.n_2.a marker, and
                        // later passes reuse it. It keeps the checking state seen on that first
                        // pass, so a different state passed later is ignored.
                        Object remembered = composer2.O();
                        if (remembered == v0.n_2.a) {
                            remembered = new ValueUpdater(this.checking, 16);
                            composer2.j0(remembered);
                        }
                        r0.o2_2.h((kotlin.jvm.functions.Function0) remembered, boxScope.a(modifierCompanion, h1.c_2.g), false, null, null, null, FormComposablesKt.buttonContent, composer2, 805306374, 508);
                        // The right-hand button runs the action given to the constructor. Its
                        // label comes from a RepoContentLambda built with the same strings.
                        r0.o2_2.h(action, boxScope.a(modifierCompanion, h1.c_2.i), false, null, null, null,
                                d1.l_2.d(-470691179, new RepoContentLambda(strings, 7), composer2), composer2, 805306368, 508);
                        // Closes the header box opened above. The list column is then opened as a
                        // sibling inside the outer column.
                        composer2.p(true);
                        h1.q_2 contentPadding = n6.a_2.I(modifierCompanion, n6.a_2.E(composer2), true);
                        t.q_2 listPolicy = t.o_2.a(t.i_2.g(10), horizontalAlignment, composer2, 6);
                        int keyHash3 = Long.hashCode(composer2.T);
                        v0.k1_2 localMap3 = composer2.l();
                        h1.q_2 materialize3 = h1.a_2.c(contentPadding, composer2);
                        composer2.c0();
                        if (composer2.S) {
                            composer2.k(nodeConstructor);
                        } else {
                            composer2.m0();
                        }
                        v0.b_2.y(listPolicy, setMeasurePolicy, composer2);
                        v0.b_2.y(localMap3, setLocalMap, composer2);
                        if (composer2.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.O(), keyHash3)) {
                            ObjectSupport.updateCompositeKeyHash(keyHash3, composer2, keyHash3, setKeyHash);
                        }
                        v0.b_2.y(materialize3, setModifier, composer2);
                        // An empty shortcut list shows a single "No custom shortcuts" line in its
                        // own box. Any other list is handed, with the same uiState and
                        // itemOptions, to a form group. Each branch pairs its Z(...) with its own
                        // p(false).
                        if (uiState.shortcuts.isEmpty()) {
                            composer2.Z(839716335);
                            h1.q_2 emptyModifier = androidx.compose.foundation.layout.c_2.i(fillElement, 0.0F, 32, 1);
                            e2.p0 emptyPolicy = t.l_2.d(centerAlignment, false);
                            int keyHash4 = Long.hashCode(composer2.T);
                            v0.k1_2 localMap4 = composer2.l();
                            h1.q_2 materialize4 = h1.a_2.c(emptyModifier, composer2);
                            composer2.c0();
                            if (composer2.S) {
                                composer2.k(nodeConstructor);
                            } else {
                                composer2.m0();
                            }
                            v0.b_2.y(emptyPolicy, setMeasurePolicy, composer2);
                            v0.b_2.y(localMap4, setLocalMap, composer2);
                            if (composer2.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.O(), keyHash4)) {
                                ObjectSupport.updateCompositeKeyHash(keyHash4, composer2, keyHash4, setKeyHash);
                            }
                            v0.b_2.y(materialize4, setModifier, composer2);
                            o3_2.b(strings.localize("No custom shortcuts", "暂无自定义快捷键"),
                                    null, ((r0.z_2) composer2.j(r0.a0_2.a)).f, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((z3_2) composer2.j(localTextStyles)).k, composer2, 0, 0, 131066);
                            // The p(true) closes the placeholder box, and the p(false) closes the
                            // Z(839716335) group.
                            composer2.p(true);
                            composer2.p(false);
                        } else {
                            composer2.Z(840242932);
                            FormComposablesKt.formGroup(null, d1.l_2.d(1104172257, new ShortcutsContent(3, uiState, itemOptions), composer2), composer2, 48);
                            composer2.p(false);
                        }
                        t.c_2.b(androidx.compose.foundation.layout.d_2.f(modifierCompanion, 8), composer2);
                        // These two calls close the list column and then the outer column, in the
                        // reverse of the order they were opened.
                        composer2.p(true);
                        composer2.p(true);
                    } else {
                        composer2.U();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets selector 0. The four flag states go to checking, action, updateInfo and sheetState in
     * that order, which is the order the selector-0 branch reads them back.
     */
    public SheetContentLambda2(Language language, v0.w0_2 flagState, v0.w0_2 flagState2, v0.w0_2 flagState3, v0.w0_2 flagState4) {
        this.selector = 0;
        this.strings = language;
        this.checking = flagState;
        this.action = flagState2;
        this.updateInfo = flagState3;
        this.sheetState = flagState4;
    }
}
