package app.workspace;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import h2.o2_2;

import java.util.List;

import r0.a4_2;
import r0.o3_2;
import r0.z3_2;

import v0.p2_2;

import app.workspace2.SessionState;
import app.workspace2.WorkspaceGitHistoryItem;
import app.workspace2.WorkspaceGitRef;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.relay.ItemOptions;
import app.relay2.Language;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row content for an indexed lazy list. Kind 0 treats items as WorkspaceGitHistoryItem entries.
 * Kind 1 treats them as WorkspaceGitRef entries, with a checkout button on refs that are not
 * current. The element type of items must match kind, because invoke casts every element it reads.
 */
public final class ListItemsContent implements Function4 {
    public final int kind;
    public final List items;
    public final o2_2 navigator;
    public final v0.w0_2 changesFilter;
    public final v0.w0_2 historyFilter;
    public final ItemOptions repository;
    public final Language strings;
    public final WorkspaceAvailabilityPolicy colors;
    public final SessionState repoState;
    public final m1.i_2 viewModel;
    public final v0.w0_2 onSelect;

    /**
     * Builds kind 1. The position of strings in the argument list is what separates this overload
     * from the kind 0 one.
     */
    public ListItemsContent(
            List items,
            Language strings,
            WorkspaceAvailabilityPolicy colors,
            ItemOptions repository,
            SessionState repoState,
            m1.i_2 viewModel,
            o2_2 navigator,
            v0.w0_2 changesFilter,
            v0.w0_2 historyFilter,
            v0.w0_2 onSelect
    ) {
        this.kind = 1;
        this.items = items;
        this.strings = strings;
        this.colors = colors;
        this.repository = repository;
        this.repoState = repoState;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.changesFilter = changesFilter;
        this.historyFilter = historyFilter;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(
            Object obj,
            Object obj2,
            Object obj3,
            Object obj4
    ) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.a_2 itemsIndexed = (androidx.compose.foundation.lazy.a_2) obj;
                int intValue = ((Number) obj2).intValue();
                v0.r_2 composer = (v0.r_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // A flag pair is filled in only when neither of its two bits is set. For example,
                // flags 0 with f true and d false become 4 | 16 = 20.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.f(itemsIndexed) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.d(intValue) ? 32 : 16;
                }
                // 147 keeps bits 1, 2, 16 and 128, and the test is false only when the masked
                // value is exactly 146. Flags 146 or 210 give false, while 20 or 147 give true.
                if (composer.R(intValue2 & 1, (intValue2 & 147) != 146)) {
                    // intValue is the row index and must be inside items, or get throws
                    // IndexOutOfBoundsException.
                    WorkspaceGitHistoryItem historyItem = (WorkspaceGitHistoryItem) this.items.get(intValue);
                    composer.Z(-481335002);
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
                    final boolean z2 = this.colors.enabled;
                    ItemOptions repository = this.repository;
                    boolean changed = composer.h(repository);
                    SessionState repoState = this.repoState;

                    boolean changed2 = changed | composer.h(repoState);
                    m1.i_2 viewModel = this.viewModel;

                    boolean changed3 = changed2 | composer.h(viewModel);
                    o2_2 navigator = this.navigator;

                    boolean changed4 = changed3 | composer.f(navigator);
                    Language strings = this.strings;
                    // historyItem is compared together with the shared inputs, so a row gets a new
                    // ItemClickAction when its item changes. changesFilter, historyFilter and
                    // onSelect are captured but not compared.
                    boolean changed5 = changed4 | composer.d(strings.ordinal()) | composer.f(historyItem);
                    Object nextValue4 = composer.O();
                    v0.s0_2 empty = v0.n_2.a;
                    if (changed5 || nextValue4 == empty) {
                        ItemClickAction action = new ItemClickAction(
                                historyItem,
                                this.changesFilter,
                                repository,
                                repoState,
                                viewModel,
                                navigator,
                                strings,
                                this.historyFilter,
                                this.onSelect
                        );
                        composer.j0(action);
                        nextValue4 = action;
                    }

                    // colors.enabled is read once into z2 and passed together with the
                    // ItemClickAction into androidx.compose.foundation.a_2.f.
                    h1.q_2 modifierH = androidx.compose.foundation.layout.c_2.h(n6.a_2.I(androidx.compose.foundation.a_2.f(fillMaxWidth,
                            z2, null, null, (Function0) nextValue4, 14), n6.a_2.E(composer), false), 10, 6.0F);
                    h1.g_2 centerVertically = h1.c_2.n;
                    t.q0_2 rowMeasurePolicy = t.p0.a(t.i_2.a, centerVertically, composer, 48);
                    int hashCode = Long.hashCode(composer.T);
                    v0.k1_2 compositionLocalsL = composer.l();
                    h1.q_2 modifierMaterialize = h1.a_2.c(modifierH, composer);
                    g2.j_2.a.getClass();
                    g2.c0_2 nodeFactory = g2.i_2.b;
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    v0.b_2.y(rowMeasurePolicy, g2.i_2.e, composer);
                    v0.b_2.y(compositionLocalsL, g2.i_2.d, composer);
                    g2.h_2 setHash = g2.i_2.f;
                    if (composer.S || !Intrinsics.areEqual(composer.O(), hashCode)) {
                        support.ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
                    }
                    v0.b_2.y(modifierMaterialize, g2.i_2.c, composer);
                    String shortHash = historyItem.shortHash;
                    long accentColor = o1.g0_2.d(4294937149L);
                    p2_2 typography = a4_2.a;
                    r2.o0_2 textStyle = ((z3_2) composer.j(typography)).o;
                    o3_2.b(shortHash, null, accentColor, 0L, null, v2.j_2.f, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 384, 0, 130938);
                    o3_2.b("  " + historyItem.message + "  " + historyItem.date, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((z3_2) composer.j(typography)).o, composer, 0, 0, 131070);
                    composer.p(true);
                    r0.o2_2.d(null, 0.0F, 0L, composer, 0, 7);
                    // LoadMoreEffect is set up only for the item equal to the last of
                    // historyItems, and only while historyCursor is non-null. The check uses
                    // equals, so any item equal to that one also qualifies.
                    if (historyItem.equals(kotlin.collections.CollectionsKt.lastOrNull((List) repoState.historyItems.getValue())) && (String) repoState.historyCursor.getValue() != null) {
                        composer.Z(677237129);
                        String hash = historyItem.hash;
                        boolean changed6 = composer.h(repository) | composer.h(repoState) | composer.h(viewModel) | composer.f(navigator) | composer.d(strings.ordinal());
                        Object effect = composer.O();
                        if (changed6 || effect == empty) {
                            LoadMoreEffect loadMore = new LoadMoreEffect(repoState, repository, viewModel, navigator, strings, this.historyFilter, this.onSelect, null);
                            composer.j0(loadMore);
                            effect = loadMore;
                        }
                        // The item's hash goes in as the first argument of v0.b_2.h, next to the
                        // effect.
                        v0.b_2.h(hash, (Function2) effect, composer);
                    } else {
                        composer.Z(-567794685);
                    }

                    // These two p(false) calls close the Z opened in the if/else and the
                    // Z(-481335002) at the top of the row.
                    composer.p(false);

                    composer.p(false);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.lazy.a_2 lazyItemScope = (androidx.compose.foundation.lazy.a_2) obj;
                int intValue = ((Number) obj2).intValue();
                v0.r_2 composer = (v0.r_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.f(lazyItemScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.d(intValue) ? 32 : 16;
                }
                if (composer.R(intValue2 & 1, (intValue2 & 147) != 146)) {
                    WorkspaceGitRef workspaceGitRef = (WorkspaceGitRef) this.items.get(intValue);
                    composer.Z(-79480423);
                    h1.q_2 modifierH2 = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.d_2.a,
                            10, 6.0F);
                    h1.g_2 centerVertically = h1.c_2.n;
                    t.q0_2 rowMeasurePolicyA = t.p0.a(t.i_2.a, centerVertically, composer, 48);
                    int hashCode = Long.hashCode(composer.T);
                    v0.k1_2 compositionLocalsL = composer.l();
                    h1.q_2 modifierMaterialize = h1.a_2.c(modifierH2, composer);
                    g2.j_2.a.getClass();
                    g2.c0_2 nodeFactory = g2.i_2.b;
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    g2.h_2 setMeasurePolicy = g2.i_2.e;
                    v0.b_2.y(rowMeasurePolicyA, setMeasurePolicy, composer);
                    g2.h_2 setLocals = g2.i_2.d;
                    v0.b_2.y(compositionLocalsL, setLocals, composer);
                    g2.h_2 measureBlock = g2.i_2.f;
                    if (composer.S || !Intrinsics.areEqual(composer.O(), hashCode)) {
                        support.ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, measureBlock);
                    }
                    g2.h_2 setModifier = g2.i_2.c;
                    v0.b_2.y(modifierMaterialize, setModifier, composer);
                    // A filled marker for the current ref, a hollow one otherwise.
                    String marker = workspaceGitRef.current ? "●" : "○";
                    long accentColor = o1.g0_2.d(4294937149L);
                    p2_2 typography = a4_2.a;
                    o3_2.b(marker, null, accentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((z3_2) composer.j(typography)).o, composer, 384, 0, 131066);
                    h1.q_2 modifierK = androidx.compose.foundation.layout.c_2.k(h1.n_2.a, 4, 0.0F, 0.0F, 0.0F, 14);
                    if (!(1.0F > 0.0)) {
                        u.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The weight is 1 with fill set, so the name column gets the row width left
                    // after the marker and the button.
                    h1.q_2 modifierWeighted = modifierK.d(new LayoutWeightElement(1.0F, true));
                    t.q_2 measurePolicyA = t.o_2.a(t.i_2.c, h1.c_2.p, composer, 0);
                    int hashCode2 = Long.hashCode(composer.T);
                    v0.k1_2 compositionLocalsL2 = composer.l();
                    h1.q_2 modifierMaterialize2 = h1.a_2.c(modifierWeighted, composer);
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    v0.b_2.y(measurePolicyA, setMeasurePolicy, composer);
                    v0.b_2.y(compositionLocalsL2, setLocals, composer);
                    if (composer.S || !Intrinsics.areEqual(composer.O(), hashCode2)) {
                        support.ObjectSupport.setCompositeKeyHash(hashCode2, composer, hashCode2, measureBlock);
                    }
                    v0.b_2.y(modifierMaterialize2, setModifier, composer);
                    o3_2.b(workspaceGitRef.name, null, 0L, 0L, null, v2.j_2.f, 0L, null, 0L, 2, false, 1, 0, ((z3_2) composer.j(typography)).l, composer, 0, 24960, 110462);
                    String refType = workspaceGitRef.type;
                    Language strings = this.strings;
                    // type must not be null, or equals throws. "local" and "remote" are shown
                    // through strings.localize, and any other value is shown as stored.
                    if (refType.equals("local")) {
                        refType = strings.localize("Local", "本地");
                    } else if (refType.equals("remote")) {
                        refType = strings.localize("Remote", "远程");
                    }
                    o3_2.b(refType, null, ((r0.z_2) composer.j(r0.a0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((z3_2) composer.j(typography)).o, composer, 0, 0, 131066);
                    composer.p(true);
                    // Only refs that are not current get a checkout button, so the current ref has
                    // no action.
                    if (!workspaceGitRef.current) {
                        composer.Z(-962918720);
                        String strA = strings.localize("Checkout", "检出");
                        boolean z = this.colors.enabled;
                        SessionState repoState = this.repoState;
                        // The ref itself is compared together with the shared inputs. The
                        // ItemClickAction overload that takes the WorkspaceGitRef first is used
                        // here.
                        boolean changed2 = composer.h(this.repository) | composer.h(repoState) | composer.h(this.viewModel) | composer.f(this.navigator) | composer.d(strings.ordinal()) | composer.f(workspaceGitRef);

                        Object nextValue6 = composer.O();

                        if (changed2 || nextValue6 == v0.n_2.a) {
                            ItemClickAction action = new ItemClickAction(
                                    workspaceGitRef,
                                    repoState,
                                    this.repository,
                                    this.viewModel,
                                    this.navigator,
                                    strings,
                                    this.changesFilter,
                                    this.historyFilter,
                                    this.onSelect
                            );
                            composer.j0(action);
                            nextValue6 = action;
                        }
                        Localizer.ActionButton(strA, z, (Function0) nextValue6, composer, 0);
                    } else {
                        composer.Z(125497299);
                    }
                    // p(false) closes the Z from either branch, and p(true) closes the row opened
                    // by the first c0(). The inner column was already closed earlier with its own
                    // p(true).
                    composer.p(false);
                    composer.p(true);
                    r0.o2_2.d(null, 0.0F, 0L, composer, 0, 7);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
        }



    }

    /**
     * Builds kind 0, where items must hold WorkspaceGitHistoryItem elements.
     */
    public ListItemsContent(
            List items,
            WorkspaceAvailabilityPolicy colors,
            ItemOptions repository,
            SessionState repoState,
            m1.i_2 viewModel,
            o2_2 navigator,
            Language strings,
            v0.w0_2 changesFilter,
            v0.w0_2 historyFilter,
            v0.w0_2 onSelect
    ) {
        this.kind = 0;
        this.items = items;
        this.colors = colors;
        this.repository = repository;
        this.repoState = repoState;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.strings = strings;
        this.changesFilter = changesFilter;
        this.historyFilter = historyFilter;
        this.onSelect = onSelect;
    }
}
