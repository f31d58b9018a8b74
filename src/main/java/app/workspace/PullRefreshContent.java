package app.workspace;

import androidx.compose.foundation.layout.FillElement;

import app.content.ProjectContent;
import app.relay.ItemOptions;
import app.relay2.Language;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.workspace2.status;
import h2.o2_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content for a PullToRefreshBox slot, with two variants chosen by kind. Kind 0 always shows one
 * WorkspaceContent. Kind 1 chooses its content from the repository status and the selected tab.
 */
public final class PullRefreshContent implements Function3 {
    public final int kind;
    public final v0.w0_2 changesFilter;
    public final v0.w0_2 historyFilter;
    public final v0.w0_2 historyState;
    public final t0.i_2 modifier;
    public final v0.w0_2 onDismiss;
    public final v0.w0_2 onRefresh;
    public final v0.w0_2 onRetry;
    public final v0.w0_2 onSelect;
    public final ItemOptions navigator;
    public final Object repository;
    public final Language strings;
    public final SessionState tabs;
    public final WorkspaceAvailabilityPolicy colors;
    public final Object viewModel;

    /**
     * Builds kind 1. viewModel and repository must be an m1.i_2 and an o2_2, because the default
     * branch of invoke casts them back to those types. Each v0.w0_2 argument is stored one field
     * over from its name: filter fills changesFilter, changesFilter fills historyFilter, and so on
     * until onRetry fills onDismiss.
     */
    public PullRefreshContent(t0.i_2 modifier, SessionState tabs, Language strings, WorkspaceAvailabilityPolicy colors, ItemOptions navigator, m1.i_2 viewModel, o2_2 repository, v0.w0_2 filter, v0.w0_2 changesFilter, v0.w0_2 historyFilter, v0.w0_2 historyState, v0.w0_2 onRefresh, v0.w0_2 onSelect, v0.w0_2 onRetry, v0.w0_2 onDismiss) {
        this.kind = 1;
        this.modifier = modifier;
        this.tabs = tabs;
        this.strings = strings;
        this.colors = colors;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.repository = repository;
        this.changesFilter = filter;
        this.historyFilter = changesFilter;
        this.historyState = historyFilter;
        this.onRefresh = historyState;
        this.onSelect = onRefresh;
        this.onRetry = onSelect;
        this.onDismiss = onRetry;
    }


    /**
     * Builds kind 0. Here viewModel and repository are v0.w0_2 holders, and case 0 of invoke casts
     * them back to that type. An instance whose kind does not match these types throws
     * ClassCastException in invoke.
     */
    public PullRefreshContent(t0.i_2 modifier, SessionState tabs, WorkspaceAvailabilityPolicy colors, ItemOptions navigator, Language strings, v0.w0_2 changesFilter, v0.w0_2 historyFilter, v0.w0_2 historyState, v0.w0_2 onRefresh, v0.w0_2 onSelect, v0.w0_2 onRetry, v0.w0_2 onDismiss, v0.w0_2 viewModel, v0.w0_2 repository) {
        this.kind = 0;
        this.modifier = modifier;
        this.tabs = tabs;
        this.colors = colors;
        this.navigator = navigator;
        this.strings = strings;
        this.changesFilter = changesFilter;
        this.historyFilter = historyFilter;
        this.historyState = historyState;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.viewModel = viewModel;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {

        // kind is set once in the constructor, so one instance always takes the same branch.
        switch (this.kind) {


            case 0: {
                v0.w0_2 viewModel = (v0.w0_2) this.viewModel;
                v0.w0_2 repository = (v0.w0_2) this.repository;
                t.n_2 PullToRefreshBox = (t.n_2) obj;
                v0.r_2 composer = (v0.r_2) obj2;
                int intValue = ((Number) obj3).intValue();
                // checkNotNullParameter throws if the receiver is null, before anything is
                // emitted.
                Intrinsics.checkNotNullParameter(PullToRefreshBox, "$this$PullToRefreshBox");
                // Only bits 1 and 16 of the flags decide the second argument. It is false only
                // when flags & 17 equals 16: flags 16 gives false, while 0 or 17 gives true. When
                // R returns false, the else branch calls U() and nothing is emitted.
                if (composer.R(intValue & 1, (intValue & 17) != 16)) {
                    FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
                    // modifier.a() is coerced into 0..1, and the result is
                    // multiplied by 64. A result of 0.5 gives 32.
                    h1.q_2 indicatorModifier = androidx.compose.foundation.layout.c_2.e(fillMaxSize, 0.0F,
                            kotlin.ranges.RangesKt.coerceIn(this.modifier.a(), 0.0F, 1.0F) * 64.0F, 1);
                    e2.p0 measurePolicy = t.l_2.d(h1.c_2.d, false);
                    int hashCode = Long.hashCode(composer.T);
                    v0.k1_2 localMap = composer.l();
                    h1.q_2 materialized = h1.a_2.c(indicatorModifier, composer);
                    g2.j_2.a.getClass();
                    g2.c0_2 nodeFactory = g2.i_2.b;
                    // c0() here is paired with the p(true) at the end of the branch. Everything
                    // emitted in between belongs to this node, so the two calls must stay paired.
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    v0.b_2.y(measurePolicy, g2.i_2.e, composer);
                    v0.b_2.y(localMap, g2.i_2.d, composer);
                    g2.h_2 setHash = g2.i_2.f;
                    // The hash setter runs only when S is true or the value from O() differs from
                    // hashCode. An unchanged hash is not written again.
                    if (composer.S || !Intrinsics.areEqual(composer.O(), hashCode)) {
                        support.ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
                    }
                    v0.b_2.y(materialized, g2.i_2.c, composer);
                    SessionState tabs = this.tabs;
                    // Only tabs, colors, navigator and the ordinal of strings are compared.
                    // WorkspaceContent also captures the v0.w0_2 holders, viewModel and
                    // repository. If only those change, the WorkspaceContent built earlier is
                    // kept.
                    boolean changed = composer.h(tabs);
                    WorkspaceAvailabilityPolicy colors = this.colors;
                    boolean changed2 = changed | composer.f(colors);
                    ItemOptions navigator = this.navigator;
                    boolean changed3 = changed2 | composer.h(navigator);
                    Language strings = this.strings;
                    boolean changed4 = changed3 | composer.d(strings.ordinal());
                    Object nextValue = composer.O();
                    // A new WorkspaceContent is built and passed to j0 only when a compared input
                    // changed or O() returned the v0.n_2.a sentinel. Otherwise the object from O()
                    // is used as the Function1.
                    if (changed4 || nextValue == v0.n_2.a) {
                        WorkspaceContent content = new WorkspaceContent(tabs, this.changesFilter, this.historyFilter, this.historyState, colors, navigator, this.onRefresh, this.onSelect, this.onRetry, this.onDismiss, viewModel, repository, strings);
                        composer.j0(content);
                        nextValue = content;
                    }
                    o0.a_2.a(6, 510, null, fillMaxSize, (Function1) nextValue, null, null, null, null, null, composer, false);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }


            default: {
                m1.i_2 viewModel = (m1.i_2) this.viewModel;
                o2_2 repository = (o2_2) this.repository;
                t.n_2 PullToRefreshBox = (t.n_2) obj;
                v0.r_2 composer = (v0.r_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(PullToRefreshBox, "$this$PullToRefreshBox");
                if (composer.R(intValue & 1, (intValue & 17) != 16)) {
                    FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
                    h1.q_2 indicatorModifier = androidx.compose.foundation.layout.c_2.e(fillMaxSize, 0.0F,
                            kotlin.ranges.RangesKt.coerceIn(this.modifier.a(), 0.0F, 1.0F) * 64.0F, 1);
                    e2.p0 measurePolicy = t.l_2.d(h1.c_2.d, false);
                    int hashCode = Long.hashCode(composer.T);
                    v0.k1_2 localMap = composer.l();
                    h1.q_2 materialized = h1.a_2.c(indicatorModifier, composer);
                    g2.j_2.a.getClass();
                    g2.c0_2 nodeFactory = g2.i_2.b;
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    v0.b_2.y(measurePolicy, g2.i_2.e, composer);
                    v0.b_2.y(localMap, g2.i_2.d, composer);
                    g2.h_2 setHash = g2.i_2.f;
                    if (composer.S || !Intrinsics.areEqual(composer.O(), hashCode)) {
                        support.ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
                    }
                    v0.b_2.y(materialized, g2.i_2.c, composer);
                    SessionState tabs = this.tabs;
                    // NOT_REPOSITORY has a branch of its own that shows only ProjectContent built
                    // from strings. The tab selection is never read in that branch.
                    status repositoryStatus = tabs.getRepositoryStatus();
                    Language strings = this.strings;
                    v0.s0_2 empty = v0.n_2.a;
                    if (repositoryStatus == status.NOT_REPOSITORY) {
                        // Each branch opens Z with its own integer key and ends with p(false). The
                        // outer else adds one more p(false) before p(true). A new branch needs a
                        // distinct key and its own closing call.
                        composer.Z(-1943688908);
                        boolean changed = composer.d(strings.ordinal());
                        Object nextValue = composer.O();
                        if (changed || nextValue == empty) {
                            nextValue = new ProjectContent(24, strings);
                            composer.j0(nextValue);
                        }
                        o0.a_2.a(6, 510, null, fillMaxSize, (Function1) nextValue, null, null, null, null, null, composer, false);
                        composer.p(false);
                    } else {
                        composer.Z(-1941728778);
                        v0.w0_2 changesFilter = this.changesFilter;
                        // A null or unrecognised tab value falls through to the last branch, since
                        // it matches neither "changes" nor "history".
                        String selectedTab = (String) changesFilter.getValue();
                        boolean showChanges = Intrinsics.areEqual(selectedTab, "changes");
                        WorkspaceAvailabilityPolicy colors = this.colors;
                        ItemOptions navigator = this.navigator;
                        v0.w0_2 historyState = this.historyState;
                        v0.w0_2 onRefresh = this.onRefresh;
                        if (showChanges) {
                            composer.Z(214456773);
                            // All three tab branches compare the same inputs, only in a different
                            // order. The captured v0.w0_2 holders are not compared in any of them.
                            boolean changed = composer.d(strings.ordinal()) | composer.h(tabs) | composer.f(colors) | composer.h(navigator) | composer.h(viewModel) | composer.f(repository);
                            Object nextValue = composer.O();
                            if (changed || nextValue == empty) {
                                RelaySessionViewModel content = new RelaySessionViewModel(tabs, strings, colors, navigator, viewModel, repository, this.historyFilter, historyState, onRefresh, changesFilter, this.onSelect, this.onRetry);
                                composer.j0(content);
                                nextValue = content;
                            }
                            o0.a_2.a(6, 510, null, fillMaxSize, (Function1) nextValue, null, null, null, null, null, composer, false);
                            composer.p(false);
                        } else if (Intrinsics.areEqual(selectedTab, "history")) {
                            composer.Z(214548452);
                            boolean changed = composer.h(tabs) | composer.f(colors) | composer.h(navigator) | composer.h(viewModel) | composer.f(repository) | composer.d(strings.ordinal());
                            Object nextValue = composer.O();
                            if (changed || nextValue == empty) {
                                GitListContent content = new GitListContent(tabs, colors, navigator, viewModel, repository, strings, this.onDismiss, historyState, onRefresh);
                                composer.j0(content);
                                nextValue = content;
                            }
                            o0.a_2.a(6, 510, null, fillMaxSize, (Function1) nextValue, null, null, null, null, null, composer, false);
                            composer.p(false);
                        } else {
                            composer.Z(214584218);
                            boolean changed = composer.h(tabs) | composer.d(strings.ordinal()) | composer.f(colors) | composer.h(navigator) | composer.h(viewModel) | composer.f(repository);
                            Object nextValue = composer.O();
                            if (changed || nextValue == empty) {
                                GitListContent content = new GitListContent(tabs, strings, colors, navigator, viewModel, repository, historyState, onRefresh, changesFilter);
                                composer.j0(content);
                                nextValue = content;
                            }
                            o0.a_2.a(6, 510, null, fillMaxSize, (Function1) nextValue, null, null, null, null, null, composer, false);
                            composer.p(false);
                        }
                        composer.p(false);
                    }
                    composer.p(true);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
