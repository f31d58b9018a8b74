package app.workspace;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import h2.u1_2;
import java.util.Locale;

import app.relay2.Language;

import r0.a4_2;
import r0.m2_2;
import r0.o3_2;
import r0.z3_2;

import v0.p2_2;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.workspace2.WorkspaceGitChange;
import app.workspace2.WorkspaceGitCommitDetail;

/**
 * Workspace git panels: one row per file change, a commit group header with drag-to-resize height,
 * and the commit message bar.
 */
public abstract class ChatComposables {
    public static final d1.f ChangesPanelContent;
    public static final d1.f HistoryPanelContent;
    public static final d1.f BranchesPanelContent;
    public static final d1.f DiscardDialogContent;

    /**
     * One file change. The top row holds the path, which takes the remaining width, and the action
     * buttons. The second row holds the upper-cased status and an optional stage button.
     */
    public static final void ChangeRow(WorkspaceGitChange change, Language language, WorkspaceAvailabilityPolicy policy,
            boolean staged, kotlin.jvm.functions.Function0 onStageClick, kotlin.jvm.functions.Function0 onUnstageClick, kotlin.jvm.functions.Function0 onDiscardClick, v0.r_2 composer,
            int i) {
        composer.a0(-826156432);
        // Flags telling which arguments changed since the last composition
        int dirty = i | (composer.f(change) ? 4 : 2) | (composer.d(language.ordinal()) ? 32 : 16)
                | (composer.f(policy) ? 256 : 128) | (composer.g(staged) ? 2048 : 1024)
                | (composer.h(onStageClick) ? 16384 : 8192) | (composer.h(onUnstageClick) ? 131072 : 65536)
                | (composer.h(onDiscardClick) ? 1048576 : 524288);
        // Mask 0x92493 keeps bit 0 plus the low bit of each 3-bit argument slot, where slot k
        // starts at bit 3k. It equals 599186 (0x92492) only when every slot holds its 2<<3k value
        // and bit 0 is clear. That happens only when none of the checked arguments reported a
        // change.
        if (composer.R(dirty & 1, (0x92493 & dirty) != 599186)) {
            FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
            float horizontalPadding = 10;
            // horizontalPadding is reused as the start inset of the last element in the row,
            // keeping it aligned with the row content.
            h1.q_2 columnModifier = androidx.compose.foundation.layout.c_2.h(fillWidth, horizontalPadding, 4.0F);
            float spacing = 2;
            t.q_2 columnPolicy = t.o_2.a(t.i_2.g(spacing), h1.c_2.p, composer, 6);
            int columnKey = Long.hashCode(composer.T);
            v0.k1_2 columnLocals = composer.l();
            h1.q_2 columnMaterialized = h1.a_2.c(columnModifier, composer);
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
            g2.h_2 setKey = g2.i_2.f;
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), columnKey)) {
                support.ObjectSupport.setCompositeKeyHash(columnKey, composer, columnKey, setKey);
            }
            g2.h_2 setModifier = g2.i_2.c;
            v0.b_2.y(columnMaterialized, setModifier, composer);
            h1.g_2 centerVertically = h1.c_2.n;
            t.b_2 startArrangement = t.i_2.a;
            t.q0_2 topRowPolicy = t.p0.a(startArrangement, centerVertically, composer, 48);
            int topRowKey = Long.hashCode(composer.T);
            v0.k1_2 topRowLocals = composer.l();
            h1.q_2 topRowMaterialized = h1.a_2.c(fillWidth, composer);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(topRowPolicy, setMeasurePolicy, composer);
            v0.b_2.y(topRowLocals, setLocals, composer);
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), topRowKey)) {
                support.ObjectSupport.setCompositeKeyHash(topRowKey, composer, topRowKey, setKey);
            }
            v0.b_2.y(topRowMaterialized, setModifier, composer);
            String path = change.path;
            String status = change.status;
            boolean inIndex = change.inIndex;
            // The weight is the constant 1.0, so this guard never fires. LayoutWeightElement needs
            // a weight above zero, so any new value must stay positive.
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            p2_2 typographyLocal = a4_2.a;
            r2.o0_2 pathStyle = ((z3_2) composer.j(typographyLocal)).l;
            v2.v_2 fontWeight = v2.j_2.f;
            o3_2.b(path, element, 0L, 0L, null, fontWeight, 0L, null, 0L, 2, false, 2, 0, pathStyle, composer, 0, 24960,
                    110460);
            h1.n_2 emptyModifier = h1.n_2.a;
            // A staged row shows only a 30-size box with a 17-size indicator. While staged is
            // true, neither unstage nor discard is offered.
            if (staged) {
                composer.Z(1963923945);
                h1.q_2 progressBoxModifier = androidx.compose.foundation.layout.d_2.k(emptyModifier, 30);
                e2.p0 progressBoxPolicy = t.l_2.d(h1.c_2.h, false);
                int progressBoxKey = Long.hashCode(composer.T);
                v0.k1_2 progressBoxLocals = composer.l();
                h1.q_2 progressBoxMaterialized = h1.a_2.c(progressBoxModifier, composer);
                composer.c0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.m0();
                }
                v0.b_2.y(progressBoxPolicy, setMeasurePolicy, composer);
                v0.b_2.y(progressBoxLocals, setLocals, composer);
                if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), progressBoxKey)) {
                    support.ObjectSupport.setCompositeKeyHash(progressBoxKey, composer, progressBoxKey, setKey);
                }
                v0.b_2.y(progressBoxMaterialized, setModifier, composer);
                m2_2.a(androidx.compose.foundation.layout.d_2.k(emptyModifier, 17), o1.g0_2.d(4294937149L), spacing, 0L,
                        0, 0.0F, composer, 438, 56);
                composer.p(true);
                composer.p(false);
            } else {
                composer.Z(1964297061);
                // All three row actions are enabled only while policy.allowMutations is true. The
                // buttons still render when it is false.
                boolean unstageEnabled = policy.allowMutations;
                float iconSize = 30;
                // dirty >> 15 & 0xe moves onUnstageClick's slot (bits 15-17) down to slot 0, which
                // is the callback's position in this call. For example, 131072 >> 15 = 4.
                r0.o2_2.e(onUnstageClick, androidx.compose.foundation.layout.d_2.k(emptyModifier, iconSize),
                        unstageEnabled, null, null,
                        d1.l_2.d(505832588, new app.ui.ContentSlot(18, change, language), composer), composer,
                        dirty >> 15 & 0xe | 0x180030, 56);
                // Discard is offered only for changes that are not in the index. An indexed change
                // shows the unstage button alone.
                if (!inIndex) {
                    composer.Z(1964999521);
                    boolean discardEnabled = policy.allowMutations;
                    // dirty >> 18 & 0xe moves onDiscardClick's slot down to slot 0: 1048576 >> 18
                    // = 4.
                    r0.o2_2.e(onDiscardClick, androidx.compose.foundation.layout.d_2.k(emptyModifier, iconSize),
                            discardEnabled, null, null,
                            d1.l_2.d(-743586393, new app.terminal.ToolbarActions(language, 19), composer), composer,
                            dirty >> 18 & 0xe | 0x180030, 56);
                } else {
                    composer.Z(1864443736);
                }
                composer.p(false);
                composer.p(false);
            }
            composer.p(true);
            t.q0_2 statusRowPolicy = t.p0.a(startArrangement, centerVertically, composer, 48);
            int statusRowKey = Long.hashCode(composer.T);
            v0.k1_2 statusRowLocals = composer.l();
            h1.q_2 statusRowMaterialized = h1.a_2.c(emptyModifier, composer);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(statusRowPolicy, setMeasurePolicy, composer);
            v0.b_2.y(statusRowLocals, setLocals, composer);
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), statusRowKey)) {
                support.ObjectSupport.setCompositeKeyHash(statusRowKey, composer, statusRowKey, setKey);
            }
            v0.b_2.y(statusRowMaterialized, setModifier, composer);
            // Locale.ROOT keeps the label independent of the device locale. A Turkish default
            // locale, for example, would otherwise upper-case "i" to a dotted capital.
            String statusLabel = status.toUpperCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusLabel, "toUpperCase(...)");
            // inIndex picks the label color. The non-index color is the same value as the staged
            // indicator's.
            o3_2.b(statusLabel, null, inIndex ? o1.g0_2.d(4281772134L) : o1.g0_2.d(4294937149L), 0L, null, fontWeight,
                    0L, null, 0L, 0, false, 0, 0, ((z3_2) composer.j(typographyLocal)).o, composer, 0, 0, 130938);
            // Untracked files get no stage button. The match ignores case, so "Untracked" and
            // "UNTRACKED" also skip it.
            if (!status.equalsIgnoreCase("untracked")) {
                composer.Z(-1780464485);
                boolean stageEnabled = policy.allowMutations;
                h1.q_2 buttonModifier = androidx.compose.foundation.layout.d_2.f(emptyModifier, 22);
                float horizontalContentPadding = 7;
                float verticalContentPadding = 0;
                // dirty >> 12 & 0xe moves onStageClick's slot down to slot 0: 16384 >> 12 = 4.
                r0.o2_2.h(onStageClick, buttonModifier, stageEnabled, null, null,
                        new t.l0_2(horizontalContentPadding, verticalContentPadding, horizontalContentPadding,
                                verticalContentPadding),
                        d1.l_2.d(801805913, new app.terminal.ButtonLabel(language, 18), composer), composer,
                        dirty >> 12 & 0xe | 0x30c00030, 376);
            } else {
                composer.Z(-1882167487);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
            r0.o2_2.d(androidx.compose.foundation.layout.c_2.k(emptyModifier, horizontalPadding, 0.0F, 0.0F, 0.0F, 14),
                    0.0F, 0L, composer, 6, 6);
        } else {
            composer.U();
        }
        v0.p1_2 restartScope = composer.t();
        if (restartScope != null) {
            // The restart holder receives i, not dirty, together with the original arguments.
            restartScope.d = new RepoActionRunner(change, language, policy, staged, onStageClick, onUnstageClick,
                    onDiscardClick, i);
        }
    }

    /**
     * A commit header in a column whose height follows expandedHeight. The 30-high title bar takes
     * drag input and holds the actions and toggle buttons; the weighted content below fills the
     * rest of the height.
     */
    public static final void FileGroupHeader(WorkspaceGitCommitDetail commit, float expandedHeight, Language language,
            kotlin.jvm.functions.Function1 onDrag, kotlin.jvm.functions.Function1 onActionsClick, kotlin.jvm.functions.Function0 onToggle, v0.r_2 composer, int i) {
        composer.a0(1823632402);
        // Flags telling which arguments changed since the last composition
        int dirty = i | (composer.h(commit) ? 4 : 2) | (composer.c(expandedHeight) ? 32 : 16)
                | (composer.d(language.ordinal()) ? 256 : 128) | (composer.h(onActionsClick) ? 16384 : 8192);
        // Same test as in ChangeRow, over five slots: 0x12493 against 74898 (0x12492).
        if (composer.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            float density = ((d3.c_2) composer.j(u1_2.h)).c();
            Object heightState = composer.O();
            v0.s0_2 empty = v0.n_2.a;
            // The height state is seeded from expandedHeight only on the first pass and reused
            // afterwards. Later values reach it only through the sync effect below.
            if (heightState == empty) {
                heightState = v0.b_2.s(expandedHeight);
                composer.j0(heightState);
            }
            v0.w0_2 height = (v0.w0_2) heightState;
            Float heightKey = expandedHeight;
            // 0x70 isolates expandedHeight's slot (bits 4-6), and 32 there means the value
            // changed. A fresh HeightSyncEffect is then built, so the cached effect always holds
            // the current expandedHeight.
            int heightChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object syncEffect = composer.O();
            if (heightChanged != 0 || syncEffect == empty) {
                syncEffect = new HeightSyncEffect(expandedHeight, height, null, 0);
                composer.j0(syncEffect);
            }
            v0.b_2.h(heightKey, (kotlin.jvm.functions.Function2) syncEffect, composer);
            h1.q_2 fillWidth = androidx.compose.foundation.layout.d_2.a;
            h1.q_2 columnModifier = androidx.compose.foundation.layout.d_2.f(fillWidth, expandedHeight);
            t.q_2 columnPolicy = t.o_2.a(t.i_2.c, h1.c_2.p, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            v0.k1_2 columnLocals = composer.l();
            h1.q_2 columnMaterialized = h1.a_2.c(columnModifier, composer);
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
            g2.h_2 setKey = g2.i_2.f;
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), columnKey)) {
                support.ObjectSupport.setCompositeKeyHash(columnKey, composer, columnKey, setKey);
            }
            g2.h_2 setModifier = g2.i_2.c;
            v0.b_2.y(columnMaterialized, setModifier, composer);
            h1.q_2 headerBackground = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.f(fillWidth, 30.0F),
                    o1.r_2.b(0.72F, ((r0.z_2) composer.j(r0.a0_2.a)).r), o1.g0_2.a);
            Float densityKey = density;
            boolean densityChanged = composer.c(density);
            Object dragHandler = composer.O();
            // The handler is rebuilt only when density differs from the stored value or nothing is
            // cached yet. Until then it keeps the onDrag and height it was created with.
            if (densityChanged || dragHandler == empty) {
                dragHandler = new HeaderDragHandler(density, onDrag, height, 0);
                composer.j0(dragHandler);
            }
            // densityKey goes in with the handler, so the pointer input is keyed on the same value
            // that decides the rebuild.
            h1.q_2 headerModifier = androidx.compose.foundation.layout.c_2.k(
                    a2.l0_2.b(headerBackground, densityKey, (PointerInputEventHandler) dragHandler), 10, 0.0F, 2, 0.0F,
                    10);
            h1.g_2 centerVertically = h1.c_2.n;
            t.q0_2 headerRowPolicy = t.p0.a(t.i_2.a, centerVertically, composer, 48);
            int headerRowKey = Long.hashCode(composer.T);
            v0.k1_2 headerRowLocals = composer.l();
            h1.q_2 headerRowMaterialized = h1.a_2.c(headerModifier, composer);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(headerRowPolicy, setMeasurePolicy, composer);
            v0.b_2.y(headerRowLocals, setLocals, composer);
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), headerRowKey)) {
                support.ObjectSupport.setCompositeKeyHash(headerRowKey, composer, headerRowKey, setKey);
            }
            v0.b_2.y(headerRowMaterialized, setModifier, composer);
            String title = commit.summary.title;
            // The guards below read weight, but both LayoutWeightElement calls pass 1.0F directly.
            // Change them together.
            double weight = 1.0F;
            if (!(weight > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            o3_2.b(title, new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                    ((z3_2) composer.j(a4_2.a)).n, composer, 0, 24960, 110588);
            // 0xe000 isolates onActionsClick's slot (bits 13-15), and 16384 there means it
            // changed. The click wrapper is rebuilt when either commit or onActionsClick reports a
            // change, so it never holds an old pair.
            boolean actionsChanged = (dirty & 0xe000) == 16384;
            boolean clickChanged = composer.h(commit) | actionsChanged;
            Object actionsClick = composer.O();
            if (clickChanged || actionsClick == empty) {
                actionsClick = new app.ui.ClickAction(25, onActionsClick, commit);
                composer.j0(actionsClick);
            }
            kotlin.jvm.functions.Function0 onActionsButtonClick = (kotlin.jvm.functions.Function0) actionsClick;
            float iconSize = 30;
            h1.n_2 emptyModifier = h1.n_2.a;
            r0.o2_2.e(onActionsButtonClick, androidx.compose.foundation.layout.d_2.k(emptyModifier, iconSize), false,
                    null, null, d1.l_2.d(-2142463350, new app.terminal.ToolbarActions(language, 17), composer), composer,
                    1572912, 60);
            r0.o2_2.e(onToggle, androidx.compose.foundation.layout.d_2.k(emptyModifier, iconSize), false, null, null,
                    d1.l_2.d(-56278591, new app.terminal.ToolbarActions(language, 18), composer), composer, 1572918, 60);
            composer.p(true);
            r0.o2_2.d(null, 0.0F, 0L, composer, 0, 7);
            if (!(weight > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            l0.a1_2.b(fillWidth.d(new LayoutWeightElement(1.0F, true)),
                    d1.l_2.d(792969835, new app.ui.ContentSlot(17, commit, language), composer), composer, 48, 0);
            composer.p(true);
        } else {
            composer.U();
        }
        v0.p1_2 restartScope = composer.t();
        if (restartScope != null) {
            // As in ChangeRow, this receives the original arguments and i, not dirty.
            restartScope.d = new FileGroupHeaderRestart(commit, expandedHeight, language, onDrag, onActionsClick,
                    onToggle, i);
        }
    }

    /**
     * Commit bar: a 30-high title row with a close button, then the message field and a row with
     * primary and secondary buttons that both follow enabled.
     */
    public static final void CommitBar(String message, kotlin.jvm.functions.Function1 onMessageChange, boolean enabled, Language language,
            kotlin.jvm.functions.Function0 onClose, kotlin.jvm.functions.Function0 onPrimaryClick, kotlin.jvm.functions.Function0 onSecondaryClick, v0.r_2 composer, int i) {
        composer.a0(-433619278);
        // Flags telling which arguments changed since the last composition
        int dirty = i | (composer.f(message) ? 4 : 2) | (composer.g(enabled) ? 256 : 128)
                | (composer.d(language.ordinal()) ? 2048 : 1024) | (composer.h(onClose) ? 16384 : 8192)
                | (composer.h(onPrimaryClick) ? 131072 : 65536) | (composer.h(onSecondaryClick) ? 1048576 : 524288);
        if (composer.R(dirty & 1, (0x92493 & dirty) != 599186)) {
            FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
            h1.q_2 columnModifier = h1.a_2.a(fillWidth, new t.z0_2());
            t.d_2 topArrangement = t.i_2.c;
            h1.f startAlignment = h1.c_2.p;
            t.q_2 columnPolicy = t.o_2.a(topArrangement, startAlignment, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            v0.k1_2 columnLocals = composer.l();
            h1.q_2 columnMaterialized = h1.a_2.c(columnModifier, composer);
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
            g2.h_2 setKey = g2.i_2.f;
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), columnKey)) {
                support.ObjectSupport.setCompositeKeyHash(columnKey, composer, columnKey, setKey);
            }
            g2.h_2 setModifier = g2.i_2.c;
            v0.b_2.y(columnMaterialized, setModifier, composer);
            h1.q_2 headerHeight = androidx.compose.foundation.layout.d_2.f(fillWidth, 30.0F);
            p2_2 colorSchemeLocal = r0.a0_2.a;
            long headerColor = o1.r_2.b(0.72F, ((r0.z_2) composer.j(colorSchemeLocal)).r);
            o1.f0_2 rectangleShape = o1.g0_2.a;
            h1.q_2 headerBackground = androidx.compose.foundation.a_2.b(headerHeight, headerColor, rectangleShape);
            float padding = 10;
            h1.q_2 headerModifier = androidx.compose.foundation.layout.c_2.i(headerBackground, padding, 0.0F, 2);
            h1.g_2 centerVertically = h1.c_2.n;
            t.q0_2 headerRowPolicy = t.p0.a(t.i_2.a, centerVertically, composer, 48);
            int headerRowKey = Long.hashCode(composer.T);
            v0.k1_2 headerRowLocals = composer.l();
            h1.q_2 headerRowMaterialized = h1.a_2.c(headerModifier, composer);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(headerRowPolicy, setMeasurePolicy, composer);
            v0.b_2.y(headerRowLocals, setLocals, composer);
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), headerRowKey)) {
                support.ObjectSupport.setCompositeKeyHash(headerRowKey, composer, headerRowKey, setKey);
            }
            v0.b_2.y(headerRowMaterialized, setModifier, composer);
            // The shown title follows language, with the English text as the first argument.
            String title = language.select("Commit changes", "\u63d0\u4ea4\u66f4\u6539");
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            o3_2.b(title, new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((z3_2) composer.j(a4_2.a)).n, composer, 0, 0, 131068);
            // dirty >> 12 & 0xe moves onClose's slot to slot 0: 16384 >> 12 = 4.
            r0.o2_2.e(onClose, androidx.compose.foundation.layout.d_2.k(h1.n_2.a, 30), false, null, null,
                    d1.l_2.d(-587911366, new app.terminal.ToolbarActions(language, 10), composer), composer,
                    dirty >> 12 & 0xe | 0x180030, 60);
            composer.p(true);
            r0.o2_2.d(null, 0.0F, 0L, composer, 0, 7);
            h1.q_2 bodyModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.a_2.b(fillWidth,
                    o1.r_2.b(0.96F, ((r0.z_2) composer.j(colorSchemeLocal)).p), rectangleShape), padding);
            t.q_2 bodyPolicy = t.o_2.a(t.i_2.g(6), startAlignment, composer, 6);
            int bodyKey = Long.hashCode(composer.T);
            v0.k1_2 bodyLocals = composer.l();
            h1.q_2 bodyMaterialized = h1.a_2.c(bodyModifier, composer);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(bodyPolicy, setMeasurePolicy, composer);
            v0.b_2.y(bodyLocals, setLocals, composer);
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), bodyKey)) {
                support.ObjectSupport.setCompositeKeyHash(bodyKey, composer, bodyKey, setKey);
            }
            v0.b_2.y(bodyMaterialized, setModifier, composer);
            // dirty & 0xe passes message's slot on unchanged, since message is the first argument
            // here as well.
            r0.e2_2.a(message, onMessageChange, fillWidth, false, null, null,
                    d1.l_2.d(1906251501, new app.terminal.ToolbarActions(language, 11), composer), null, null, null, 4, 2, null,
                    null, composer, dirty & 0xe | 0xc001b0, 905969664, 7602040);
            t.q0_2 buttonRowPolicy = t.p0.a(t.i_2.b, h1.c_2.m, composer, 6);
            int buttonRowKey = Long.hashCode(composer.T);
            v0.k1_2 buttonRowLocals = composer.l();
            h1.q_2 buttonRowMaterialized = h1.a_2.c(fillWidth, composer);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(buttonRowPolicy, setMeasurePolicy, composer);
            v0.b_2.y(buttonRowLocals, setLocals, composer);
            if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), buttonRowKey)) {
                support.ObjectSupport.setCompositeKeyHash(buttonRowKey, composer, buttonRowKey, setKey);
            }
            v0.b_2.y(buttonRowMaterialized, setModifier, composer);
            d1.f primaryLabel = d1.l_2.d(2005235141, new app.terminal.ButtonLabel(language, 11), composer);
            // 0x380 is enabled's slot (bits 7-9). It passes through unshifted because enabled is
            // also the third argument of both button calls, so it sits in the same slot there.
            int enabledFlags = dirty & 0x380;
            // dirty >> 15 & 0xe moves onPrimaryClick's slot to slot 0 (131072 >> 15 = 4). The
            // secondary button below uses >> 18 for the same reason (1048576 >> 18 = 4).
            r0.o2_2.h(onPrimaryClick, null, enabled, null, null, null, primaryLabel, composer,
                    dirty >> 15 & 0xe | 0x30000000 | enabledFlags, 506);
            r0.o2_2.b(onSecondaryClick, null, enabled, null, null, null, null,
                    d1.l_2.d(-199955854, new app.terminal.ButtonLabel(language, 12), composer), composer,
                    dirty >> 18 & 0xe | 0x30000000 | enabledFlags, 506);
            composer.p(true);
            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        v0.p1_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new RepoActionRunner(message, onMessageChange, enabled, language, onClose, onPrimaryClick,
                    onSecondaryClick, i);
        }
    }
}
