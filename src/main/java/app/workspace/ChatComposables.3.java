package app.workspace;

import app.ui.x1_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.relay2.Language;
import core.TerminalConfig;
import core.TerminalSnapshot;
import h2.o2_2;
import h2.u1_2;
import java.util.List;
import java.util.UUID;

import app.workspace2.SessionState;
import model.ShellKey;
import model.ShellKeys;
import app.workspace2.WorkspaceAvailabilityPolicy;
import r0.a4_2;
import r0.m2_2;
import r0.o3_2;
import r0.z3_2;
import app.relay.ItemOptions;
import app.relay.UiState;
import ui.Dialogs;
import ui.KeyboardDismissAction;
import ui.LocalizedIconContent;
import ui.PlaceholderContent;
import ui.StateFlagAction;
import ui.TerminalColors;
import app.terminal.TerminalView;

import v0.p2_2;

/**
 * Abstract, and used only through its static members.
 */
public abstract class ChatComposables {

    public static final d1.f cachedContent;
    public static final d1.f extraCachedContent;
    public static final d1.f startShellButtonContent;

    /**
     * Draws the shell panel, from top to bottom: a header with the shell tab or start button plus
     * actions, a status bar, the terminal area, the quick keys with the command field, and a
     * confirmation before closing. changed carries the caller's flags, and its bit 0 is kept in
     * dirty.
     */
    public static final void renderShellPanel(UiState uiState, SessionState sessionState, ItemOptions options,
            WorkspaceAvailabilityPolicy policy, kotlin.jvm.functions.Function0 onClose, v0.r_2 composer, int changed) {
        h1.h_2 contentAlignment = h1.c_2.d;
        h1.g_2 rowAlignment = h1.c_2.n;
        h1.h_2 centerAlignment = h1.c_2.h;
        composer.a0(-1535824861);
        // Each parameter gets a three-bit group: uiState at bits 1-2, sessionState at 4-5, options
        // at 7-8, policy at 10-11 and onClose at 13-14. The higher value of a pair (4, 32, 256,
        // 2048, 16384) is set when its check returns true, and the lower one (2, 16, 128, 1024,
        // 8192) when it returns false. Bit 0 comes from changed as passed in.
        int dirty = changed | (composer.h(uiState) ? 4 : 2) | (composer.h(sessionState) ? 32 : 16)
                | (composer.f(options) ? 256 : 128) | (composer.f(policy) ? 2048 : 1024)
                | (composer.h(onClose) ? 16384 : 8192);
        // Mask 0x2493 keeps bit 0 and the lower bit of every group. The result equals 9362
        // (2+16+128+1024+8192) only when bit 0 is clear and all five checks returned false, and
        // that is the one case that goes to the else branch at the bottom. A new parameter needs
        // its group added to both the mask and 9362.
        if (composer.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            Language language = sessionState.language;
            m1.i_2 focusManager = (m1.i_2) composer.j(u1_2.i);
            o2_2 keyboardController = (o2_2) composer.j(u1_2.p);
            // The typed text starts as "" and is stored only when the slot holds empty. Nothing
            // here checks sessionState, so a different session keeps the text already typed.
            Object inputSlot = composer.O();
            v0.s0_2 empty = v0.n_2.a;
            if (inputSlot == empty) {
                inputSlot = v0.b_2.s("");
                composer.j0(inputSlot);
            }
            v0.w0_2 inputText = (v0.w0_2) inputSlot;
            // The close-dialog flag starts false and, like the input text, is never replaced once
            // stored.
            Object closeDialogSlot = composer.O();
            if (closeDialogSlot == empty) {
                closeDialogSlot = v0.b_2.s(Boolean.FALSE);
                composer.j0(closeDialogSlot);
            }
            v0.w0_2 showCloseDialog = (v0.w0_2) closeDialogSlot;
            UUID sessionId = sessionState.id;
            Boolean shellSupported = policy.shellSupported;
            int policyChanged = dirty & 0x1c00;
            int optionsChanged = dirty & 0x380;
            // The effect object captures policy, options and sessionState, so it is rebuilt when
            // any of the three is flagged. Dropping a term here would leave it holding a stale
            // value.
            boolean effectInvalid = policyChanged == 2048 | optionsChanged == 256 | composer.h(sessionState);
            Object effectSlot = composer.O();
            if (effectInvalid || effectSlot == empty) {
                effectSlot = new ShellCapabilityEffect(policy, options, sessionState, null);
                composer.j0(effectSlot);
            }
            // Only sessionId and shellSupported are passed next to the effect object. Other fields
            // of sessionState or policy reach it only through the object rebuilt above.
            v0.b_2.g(sessionId, shellSupported, (kotlin.jvm.functions.Function2) effectSlot, composer);
            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
            t.d_2 verticalArrangement = t.i_2.c;
            h1.f horizontalAlignment = h1.c_2.p;
            t.q_2 columnPolicy = t.o_2.a(verticalArrangement, horizontalAlignment, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            v0.k1_2 columnLocals = composer.l();
            h1.q_2 columnModifier = h1.a_2.c(fillMaxSize, composer);
            g2.j_2.a.getClass();
            g2.c0_2 nodeFactory = g2.i_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            g2.h_2 setMeasurePolicy = g2.i_2.e;
            v0.b_2.y(columnPolicy, setMeasurePolicy, composer);
            g2.h_2 setLocals = g2.i_2.d;
            v0.b_2.y(columnLocals, setLocals, composer);
            g2.h_2 setKeyHash = g2.i_2.f;
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), columnKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            v0.b_2.y(columnModifier, g2.i_2.c, composer);

            // Header row: shell tab or start button, followed by the actions
            h1.q_2 headerHeight = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.a, 46.0F);
            p2_2 colorSchemeLocal = r0.a0_2.a;
            h1.q_2 headerBackground = androidx.compose.foundation.a_2.b(headerHeight, ((r0.z_2) composer.j(colorSchemeLocal)).p, o1.g0_2.a);
            float smallPadding = 8;
            h1.q_2 headerModifier = androidx.compose.foundation.layout.c_2.i(headerBackground, smallPadding, 0.0F, 2);
            t.b_2 rowArrangement = t.i_2.a;
            t.q0_2 headerPolicy = t.p0.a(rowArrangement, rowAlignment, composer, 48);
            int headerKeyHash = Long.hashCode(composer.T);
            v0.k1_2 headerLocals = composer.l();
            h1.q_2 headerMaterialized = h1.a_2.c(headerModifier, composer);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(headerPolicy, setMeasurePolicy, composer);
            v0.b_2.y(headerLocals, setLocals, composer);
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), headerKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            v0.b_2.y(headerMaterialized, g2.i_2.d(), composer);
            List shellKeys = ShellKeys.keys;
            String tabTitle;
            // The tab exists only while the session has a terminal, and its label is always "Shell
            // 1". A null title is what sends the header to the start button below.
            if (sessionState.getTerminal() != null) {
                tabTitle = "Shell 1";
            } else {
                tabTitle = null;
            }
            h1.n_2 modifierCompanion = h1.n_2.a;
            kotlin.Unit tabShown;
            if (tabTitle == null) {
                composer.Z(1653635732);
                composer.s();
                tabShown = null;
            } else {
                composer.Z(1653635733);
                h1.q_2 tabModifier = androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.f(modifierCompanion,
                        32), o1.g0_2.c(704612925), z.e_2.a(6)), 10, 0.0F, 0.0F, 0.0F, 14);
                t.q0_2 tabPolicy = t.p0.a(rowArrangement, rowAlignment, composer, 48);
                int tabKeyHash = Long.hashCode(v0.b_2.p(composer));
                v0.k1_2 tabLocals = composer.y();
                h1.q_2 tabMaterialized = h1.a_2.c(tabModifier, composer);
                g2.c0_2 tabFactory = g2.i_2.a();
                composer.c0();
                if (composer.C()) {
                    composer.k(tabFactory);
                } else {
                    composer.m0();
                }
                v0.b_2.y(tabPolicy, g2.i_2.c(), composer);
                v0.b_2.y(tabLocals, g2.i_2.e(), composer);
                g2.h_2 tabKeyHashSetter = g2.i_2.b();
                if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), tabKeyHash)) {
                    support.ObjectSupport.setCompositeKeyHash(tabKeyHash, composer, tabKeyHash, tabKeyHashSetter);
                }
                v0.b_2.y(tabMaterialized, g2.i_2.d(), composer);
                r2.o0_2 tabTextStyle = ((z3_2) composer.j(a4_2.a)).a();
                o3_2.b(tabTitle, null, 0L, 0L, null, v2.j_2.f, 0L, null, 0L, 0, false, 0, 0, tabTextStyle, composer, 0, 0, 130942);
                // The close button follows policy availability. Its click action captures only
                // showCloseDialog, so it is stored once.
                boolean closeEnabled = policy.isAvailable();
                h1.q_2 closeModifier = androidx.compose.foundation.layout.d_2.k(modifierCompanion, 30);
                Object closeClickSlot = composer.O();
                if (closeClickSlot == empty) {
                    closeClickSlot = new StateFlagAction(showCloseDialog, 26);
                    composer.j0(closeClickSlot);
                }
                r0.o2_2.e((kotlin.jvm.functions.Function0) closeClickSlot, closeModifier, closeEnabled, null, null,
                        d1.l_2.d(163248486, new LocalizedIconContent(language, 12), composer), composer, 1572918, 56);
                composer.r();
                composer.s();
                tabShown = kotlin.Unit.INSTANCE;
            }
            // tabShown is null exactly when no tab was drawn, so the start button and the tab are
            // never shown together.
            if (tabShown == null) {
                composer.Z(1654337604);
                boolean startEnabled = policy.isAvailable();
                h1.q_2 startModifier = androidx.compose.foundation.layout.d_2.k(modifierCompanion, 32);
                // The start action captures options and sessionState, so a change in either
                // replaces it.
                boolean startInvalid = optionsChanged == 256 | composer.h(sessionState);
                Object startSlot = composer.O();
                if (startInvalid || startSlot == empty) {
                    startSlot = new ShellSessionAction(0, options, sessionState);
                    composer.j0(startSlot);
                }
                // The button content is the shared static startShellButtonContent, so it is not
                // rebuilt on each run.
                r0.o2_2.e((kotlin.jvm.functions.Function0) startSlot, startModifier, startEnabled, null, null, startShellButtonContent, composer, 1572912, 56);
                composer.s();
            } else {
                composer.Z(1023172316);
                composer.s();
            }
            // weight is always 1.0 here and must stay above zero. It has to match the 1.0F passed
            // to LayoutWeightElement on the next line and in the terminal area, where those
            // weights let the spacer and the terminal box take the remaining space.
            double weight = 1.0F;
            if (!(weight > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            t.c_2.b(new LayoutWeightElement(1.0F, true), composer);
            boolean optionsInvalid = optionsChanged == 256;
            boolean actionInvalid = composer.h(sessionState) | optionsInvalid;
            Object actionSlot = composer.O();
            if (actionInvalid || actionSlot == empty) {
                actionSlot = new ShellSessionAction(1, options, sessionState);
                composer.j0(actionSlot);
            }
            r0.o2_2.e((kotlin.jvm.functions.Function0) actionSlot, null, policy.isAvailable(), null, null,
                    d1.l_2.d(1242915483, new LocalizedIconContent(language, 13), composer), composer, 1572864, 58);
            // Shifting right by 9 moves onClose's group from bits 13-15 to bits 4-6, the second
            // argument's group for HeaderTrailingButton. For example, 16384 >> 9 is 32. If the
            // parameter order of either method changes, this shift has to change with it.
            HeaderTrailingButton(language, onClose, composer, dirty >> 9 & 0x70);
            composer.r();
            ShellStatusBar(sessionState.getStatus(), ((r0.z_2) composer.j(colorSchemeLocal)).p, composer, 0);
            r0.o2_2.d(null, 0.0F, 0L, composer, 0, 7);

            // Terminal output area
            h1.q_2 terminalWidth = androidx.compose.foundation.layout.d_2.e(modifierCompanion);
            if (!(weight > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            h1.q_2 terminalWeighted = terminalWidth.d(new LayoutWeightElement(1.0F, true));
            h1.q_2 terminalModifier = androidx.compose.foundation.a_2.c(o1.r_2.b, terminalWeighted);
            e2.p0 terminalBoxPolicy = t.l_2.d(contentAlignment, false);
            int terminalKeyHash = Long.hashCode(v0.b_2.p(composer));
            v0.k1_2 terminalLocals = composer.y();
            h1.q_2 terminalMaterialized = h1.a_2.c(terminalModifier, composer);
            g2.c0_2 terminalFactory = g2.i_2.a();
            composer.c0();
            if (composer.C()) {
                composer.k(terminalFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(terminalBoxPolicy, g2.i_2.c(), composer);
            v0.b_2.y(terminalLocals, g2.i_2.e(), composer);
            g2.h_2 terminalKeyHashSetter = g2.i_2.b();
            if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), terminalKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(terminalKeyHash, composer, terminalKeyHash, terminalKeyHashSetter);
            }
            v0.b_2.y(terminalMaterialized, g2.i_2.d(), composer);
            // The output area reads uiState.terminal, while the tab, the loading branch and the
            // input flag test sessionState.getTerminal(). The two can disagree, and the loading
            // branch covers a session that has a terminal but no snapshot yet.
            TerminalSnapshot terminal = uiState.terminal;
            if (terminal != null) {
                composer.Z(-679840413);
                double fontScale = uiState.terminalFontScale;
                TerminalConfig terminalConfig = uiState.terminalConfig;
                boolean resizeInvalid = optionsChanged == 256;
                Object resizeSlot = composer.O();
                if (resizeInvalid || resizeSlot == empty) {
                    // The resize and terminal-input handlers capture only options, so they are
                    // rebuilt only when options was flagged.
                    resizeSlot = new o.f0_2(options);
                    composer.j0(resizeSlot);
                }
                kotlin.jvm.functions.Function2 onResize = (kotlin.jvm.functions.Function2) resizeSlot;
                boolean terminalInputInvalid = optionsChanged == 256;
                Object terminalInputSlot = composer.O();
                if (terminalInputInvalid || terminalInputSlot == empty) {
                    terminalInputSlot = new a0.t2_2(options);
                    composer.j0(terminalInputSlot);
                }
                kotlin.jvm.functions.Function1 onTerminalInput = (kotlin.jvm.functions.Function1) terminalInputSlot;
                // The keyboard-dismiss action captures focusManager and keyboardController, both
                // read above, and is rebuilt when either one differs.
                boolean dismissKeyboardInvalid = composer.h(focusManager) | composer.f(keyboardController);
                Object dismissKeyboardSlot = composer.O();
                if (dismissKeyboardInvalid || dismissKeyboardSlot == empty) {
                    dismissKeyboardSlot = new KeyboardDismissAction(focusManager, keyboardController, 1);
                    composer.j0(dismissKeyboardSlot);
                }
                TerminalView.Terminal(terminal, null, fontScale, terminalConfig, onResize, onTerminalInput, 0, null,
                        (kotlin.jvm.functions.Function0) dismissKeyboardSlot, null, false, language.localize("Copy", "\u590d\u5236"),
                        language.localize("Cancel", "\u53d6\u6d88"), androidx.compose.foundation.layout.d_2.d(modifierCompanion),
                        composer, 0, 1730);
                composer.s();
            } else {
                // This message appears only when there is no snapshot, the policy reports a
                // connection and shellSupported is false.
                boolean needsUpgrade = policy.connected && !policy.shellSupported;
                androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
                if (needsUpgrade) {
                    composer.Z(-679069970);
                    o3_2.b(language.localize("Shell requires a newer computer GUI/CLI. Upgrade the computer side to continue.",
                            "Shell \u9700\u8981\u66f4\u65b0\u7684\u7535\u8111\u7aef GUI/CLI\uff0c\u8bf7\u5347\u7ea7\u7535\u8111\u7aef\u540e\u7ee7\u7eed\u3002"),
                            androidx.compose.foundation.layout.c_2.g(boxScope.a(modifierCompanion, centerAlignment), 24),
                            o1.r_2.b(0.72F, o1.g0_2.o()), 0L, null, null, 0L, new c3.k_2(3), 0L, 0, false, 0, 0, null,
                            composer, 384, 0, 261112);
                    composer.s();
                } else {
                    // With no snapshot but a terminal on the session, a spinner and "Loading
                    // Shell…" are centred in the box. With neither, the box stays empty.
                    if (sessionState.getTerminal() != null) {
                        composer.Z(-678557571);
                        h1.q_2 loadingModifier = boxScope.a(modifierCompanion, centerAlignment);
                        t.q_2 loadingPolicy = t.o_2.a(verticalArrangement, h1.c_2.q, composer, 48);
                        int loadingKeyHash = Long.hashCode(v0.b_2.p(composer));
                        v0.k1_2 loadingLocals = composer.y();
                        h1.q_2 loadingMaterialized = h1.a_2.c(loadingModifier, composer);
                        g2.c0_2 loadingFactory = g2.i_2.a();
                        composer.c0();
                        if (composer.C()) {
                            composer.k(loadingFactory);
                        } else {
                            composer.m0();
                        }
                        v0.b_2.y(loadingPolicy, g2.i_2.c(), composer);
                        v0.b_2.y(loadingLocals, g2.i_2.e(), composer);
                        g2.h_2 loadingKeyHashSetter = g2.i_2.b();
                        if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), loadingKeyHash)) {
                            support.ObjectSupport.setCompositeKeyHash(loadingKeyHash, composer, loadingKeyHash, loadingKeyHashSetter);
                        }
                        v0.b_2.y(loadingMaterialized, g2.i_2.d(), composer);
                        m2_2.b(androidx.compose.foundation.layout.d_2.o(modifierCompanion, 120), o1.g0_2.d(4294937149L),
                                o1.g0_2.c(872385085), 0, 0.0F, composer, 438);
                        o3_2.b(language.localize("Loading Shell\u2026", "\u6b63\u5728\u52a0\u8f7d\u7ec8\u7aef\u2026"),
                                androidx.compose.foundation.layout.c_2.k(modifierCompanion, 0.0F, 10, 0.0F, 0.0F, 13),
                                o1.r_2.b(0.72F, o1.g0_2.o()), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((z3_2) composer.j(a4_2.a)).a(), composer, 432, 0, 131064);
                        composer.r();
                    } else {
                        composer.Z(-793851965);
                    }
                    composer.s();
                }
            }
            composer.r();

            // Bottom area: quick keys and the command input
            boolean inputEnabled;
            // The quick keys and the text field share this flag. Both are disabled while the
            // session has no terminal, while uiState.shellBusy is set, or while the policy is
            // unavailable.
            if (sessionState.getTerminal() != null && !uiState.shellBusy && policy.isAvailable()) {
                inputEnabled = true;
            } else {
                inputEnabled = false;
            }
            h1.q_2 bottomWidth = androidx.compose.foundation.layout.d_2.e(modifierCompanion);
            h1.q_2 bottomModifier = androidx.compose.foundation.a_2.c(((r0.z_2) composer.j(colorSchemeLocal)).p, bottomWidth);
            t.q_2 bottomPolicy = t.o_2.a(verticalArrangement, horizontalAlignment, composer, 0);
            int bottomKeyHash = Long.hashCode(v0.b_2.p(composer));
            v0.k1_2 bottomLocals = composer.y();
            h1.q_2 bottomMaterialized = h1.a_2.c(bottomModifier, composer);
            g2.c0_2 bottomFactory = g2.i_2.a();
            composer.c0();
            if (composer.C()) {
                composer.k(bottomFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(bottomPolicy, g2.i_2.c(), composer);
            v0.b_2.y(bottomLocals, g2.i_2.e(), composer);
            g2.h_2 bottomKeyHashSetter = g2.i_2.b();
            if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), bottomKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(bottomKeyHash, composer, bottomKeyHash, bottomKeyHashSetter);
            }
            v0.b_2.y(bottomMaterialized, g2.i_2.d(), composer);
            r0.o2_2.d(null, 0.0F, 0L, composer, 0, 7);
            h1.q_2 keysScroll = n6.a_2.I(androidx.compose.foundation.layout.d_2.e(modifierCompanion), n6.a_2.E(composer), false);
            float mediumPadding = 10;
            float keySpacing = 5;
            h1.q_2 keysModifier = androidx.compose.foundation.layout.c_2.h(keysScroll, mediumPadding, keySpacing);
            t.q0_2 keysPolicy = t.p0.a(t.i_2.g(keySpacing), h1.c_2.m, composer, 6);
            int keysKeyHash = Long.hashCode(v0.b_2.p(composer));
            v0.k1_2 keysLocals = composer.y();
            h1.q_2 keysMaterialized = h1.a_2.c(keysModifier, composer);
            g2.c0_2 keysFactory = g2.i_2.a();
            composer.c0();
            if (composer.C()) {
                composer.k(keysFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(keysPolicy, g2.i_2.c(), composer);
            v0.b_2.y(keysLocals, g2.i_2.e(), composer);
            g2.h_2 keysKeyHashSetter = g2.i_2.b();
            if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), keysKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(keysKeyHash, composer, keysKeyHash, keysKeyHashSetter);
            }
            v0.b_2.y(keysMaterialized, g2.i_2.d(), composer);
            composer.Z(-611031592);
            for (ShellKey key : (List<ShellKey>) ShellKeys.keys) {
                z.d_2 keyShape = z.e_2.a(7);
                p2_2 keyColorScheme = r0.a0_2.a;
                long keyBackground;
                if (o1.r_2.c(((r0.z_2) composer.j(keyColorScheme)).n, o1.r_2.b)) {
                    composer.Z(-1249895585);
                    composer.s();
                    keyBackground = o1.r_2.b(0.055F, o1.g0_2.o());
                } else {
                    composer.Z(-1249809405);
                    keyBackground = o1.r_2.b(0.36F, ((r0.z_2) composer.j(keyColorScheme)).b());
                    composer.s();
                }
                h1.q_2 keyBorder = a.a_2.n(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.f(modifierCompanion,
                        28), 30, 0.0F, 2), keyBackground, keyShape), (float) 0.5,
                        o1.r_2.b(0.52F, ((r0.z_2) composer.j(keyColorScheme)).B), keyShape);
                // Each key's click action captures options and that key, so it is rebuilt when
                // either changes.
                boolean keyClickInvalid = optionsChanged == 256 | composer.f(key);
                Object keyClickSlot = composer.O();
                if (keyClickInvalid || keyClickSlot == empty) {
                    keyClickSlot = new a0.r_2(24, options, key);
                    composer.j0(keyClickSlot);
                }
                h1.q_2 keyModifier = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.a_2.f(keyBorder, inputEnabled, null,
                        null, (kotlin.jvm.functions.Function0) keyClickSlot, 14), mediumPadding, 0.0F, 2);
                e2.p0 keyBoxPolicy = t.l_2.d(centerAlignment, false);
                int keyKeyHash = Long.hashCode(v0.b_2.p(composer));
                v0.k1_2 keyLocals = composer.y();
                h1.q_2 keyMaterialized = h1.a_2.c(keyModifier, composer);
                g2.j_2.a.getClass();
                g2.c0_2 keyFactory = g2.i_2.a();
                composer.c0();
                if (composer.C()) {
                    composer.k(keyFactory);
                } else {
                    composer.m0();
                }
                v0.b_2.y(keyBoxPolicy, g2.i_2.c(), composer);
                v0.b_2.y(keyLocals, g2.i_2.e(), composer);
                g2.h_2 keyKeyHashSetter = g2.i_2.b();
                if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), keyKeyHash)) {
                    support.ObjectSupport.setCompositeKeyHash(keyKeyHash, composer, keyKeyHash, keyKeyHashSetter);
                }
                v0.b_2.y(keyMaterialized, g2.i_2.d(), composer);
                String keyLabel = key.label;
                r2.o0_2 keyTextStyle = ((z3_2) composer.j(a4_2.a)).n;
                o3_2.b(keyLabel, null, 0L, 0L, null, null, 0L, null, n6.a_2.t(14), 0, false, 1, 0, keyTextStyle, composer, 0, 24624, 112638);
                composer.r();
            }
            composer.s();
            composer.r();
            p2_2 inputColorScheme = r0.a0_2.a;
            r0.o2_2.d(null, (float) 0.5, o1.r_2.b(0.42F, ((r0.z_2) composer.j(inputColorScheme)).B), composer, 48, 1);
            h1.q_2 inputRowModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.d_2.e(modifierCompanion), mediumPadding, smallPadding);
            t.q0_2 inputRowPolicy = t.p0.a(t.i_2.a, rowAlignment, composer, 48);
            int inputRowKeyHash = Long.hashCode(v0.b_2.p(composer));
            v0.k1_2 inputRowLocals = composer.y();
            h1.q_2 inputRowMaterialized = h1.a_2.c(inputRowModifier, composer);
            g2.j_2.a.getClass();
            g2.c0_2 inputRowFactory = g2.i_2.a();
            composer.c0();
            if (composer.C()) {
                composer.k(inputRowFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(inputRowPolicy, g2.i_2.c(), composer);
            v0.b_2.y(inputRowLocals, g2.i_2.e(), composer);
            g2.h_2 inputRowKeyHashSetter = g2.i_2.b();
            if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), inputRowKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(inputRowKeyHash, composer, inputRowKeyHash, inputRowKeyHashSetter);
            }
            v0.b_2.y(inputRowMaterialized, g2.i_2.d(), composer);
            long fieldBackground;
            if (o1.r_2.c(((r0.z_2) composer.j(inputColorScheme)).n, o1.r_2.b)) {
                composer.Z(1152104017);
                composer.s();
                fieldBackground = o1.r_2.b(0.08F, o1.g0_2.o());
            } else {
                composer.Z(1152181300);
                fieldBackground = o1.r_2.b(0.58F, ((r0.z_2) composer.j(inputColorScheme)).b());
                composer.s();
            }
            float largeSpacing = 12;
            z.d_2 fieldShape = z.e_2.a(largeSpacing);
            h1.q_2 fieldModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.e(modifierCompanion),
                    0.0F, 42, 1), 0.0F, 92, 1), fieldBackground, fieldShape);
            e2.p0 fieldBoxPolicy = t.l_2.d(contentAlignment, false);
            int fieldKeyHash = Long.hashCode(v0.b_2.p(composer));
            v0.k1_2 fieldLocals = composer.y();
            h1.q_2 fieldMaterialized = h1.a_2.c(fieldModifier, composer);
            g2.c0_2 fieldFactory = g2.i_2.a();
            composer.c0();
            if (composer.C()) {
                composer.k(fieldFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(fieldBoxPolicy, g2.i_2.c(), composer);
            v0.b_2.y(fieldLocals, g2.i_2.e(), composer);
            g2.h_2 fieldKeyHashSetter = g2.i_2.b();
            if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), fieldKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(fieldKeyHash, composer, fieldKeyHash, fieldKeyHashSetter);
            }
            v0.b_2.y(fieldMaterialized, g2.i_2.d(), composer);
            String currentInput = (String) inputText.getValue();
            r2.o0_2 inputTextStyle = r2.o0_2.a(((z3_2) composer.j(a4_2.a)).k, ((r0.z_2) composer.j(inputColorScheme)).q, 0L, null, null, 0L,
                    n6.a_2.t(20), null, 16646142);
            o1.m0 cursorBrush = new o1.m0(TerminalColors.cursorColor());
            a0.y1_2 keyboardOptions = new a0.y1_2(4, 119);
            // The send action captures sessionState, policy, options and inputText. inputText is
            // left out of the check because its stored instance is never replaced.
            boolean sendInvalid = composer.h(sessionState) | policyChanged == 2048 | optionsChanged == 256;
            Object sendSlot = composer.O();
            if (sendInvalid || sendSlot == empty) {
                sendSlot = new a0.m0(sessionState, policy, options, inputText, 10);
                composer.j0(sendSlot);
            }
            kotlin.jvm.functions.Function1 onSend = (kotlin.jvm.functions.Function1) sendSlot;
            x1_2 keyboardActions = new x1_2(null, onSend, 31);
            h1.q_2 textFieldModifier = androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.d_2.e(modifierCompanion), 14,
                    mediumPadding, largeSpacing, mediumPadding);
            // The value-change handler captures only inputText, so it is created once and kept.
            Object valueChangeSlot = composer.O();
            if (valueChangeSlot == empty) {
                valueChangeSlot = new a0.z_2(inputText, 22);
                composer.j0(valueChangeSlot);
            }
            kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) valueChangeSlot;
            d1.f placeholder = d1.l_2.d(1957920877, new PlaceholderContent(3, language, inputText), composer);
            a0.u_2.a(currentInput, onValueChange, textFieldModifier, inputEnabled, inputTextStyle, keyboardOptions, keyboardActions, true,
                    0, 0, null, null, null, cursorBrush, placeholder, composer, 102236592, 221184, 15888);
            // These four closing calls pair, innermost first, with the field box, the input row,
            // the bottom column and the outer column opened above. The dialog below comes after
            // the outer column.
            composer.r();
            composer.r();
            composer.r();
            composer.r();

            // Confirmation before closing the shell
            if ((Boolean) showCloseDialog.getValue()) {
                composer.Z(539943202);
                String title = language.localize("Close this Shell?", "\u5173\u95ed\u6b64\u7ec8\u7aef\uff1f");
                String message = language.localize("This closes the terminal process on the computer.",
                        "\u8fd9\u4f1a\u5173\u95ed\u7535\u8111\u7aef\u7684\u7ec8\u7aef\u8fdb\u7a0b\u3002");
                String confirmLabel = language.localize("Close", "\u5173\u95ed");
                String cancelLabel = language.localize("Cancel", "\u53d6\u6d88");
                // The confirm action captures sessionState, options and the dialog flag. The flag
                // is never replaced, so only the first two are checked.
                boolean confirmInvalid = composer.h(sessionState) | optionsChanged == 256;
                Object confirmSlot = composer.O();
                if (confirmInvalid || confirmSlot == empty) {
                    confirmSlot = new ConfirmCloseShellAction(sessionState, options, showCloseDialog);
                    composer.j0(confirmSlot);
                }
                kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) confirmSlot;
                // The dismiss action captures only the dialog flag, so it is stored once.
                Object dismissSlot = composer.O();
                if (dismissSlot == empty) {
                    dismissSlot = new StateFlagAction(showCloseDialog, 27);
                    composer.j0(dismissSlot);
                }
                Dialogs.ConfirmDialog(title, message, confirmLabel, onConfirm, (kotlin.jvm.functions.Function0) dismissSlot, cancelLabel, true, composer, 1597440, 0);
            } else {
                composer.Z(418911359);
            }
            composer.s();
        } else {
            composer.U();
        }
        v0.p1_2 scope = composer.t();
        if (scope != null) {
            // The restart object captures changed, not dirty, so a later run works out the flags
            // again from its own arguments.
            scope.f(new r0.y_2(uiState, sessionState, options, policy, onClose, changed, 1));
        }
    }
}
