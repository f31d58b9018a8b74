/*
 * Maps the pull-to-refresh state into an indicator state and draws it through
 * ChatComposables.RefreshIndicator inside the PullToRefreshBox scope. An ongoing refresh or load
 * always shows the loading state. Otherwise the pull fraction becomes either an idle state or a
 * pulling state with progress clamped to 0 to 1. Both variants run identical code.
 */
package app.workspace;

import app.relay2.Language;
import app.workspace2.LoadingRefreshState;
import app.workspace2.PullingState;
import app.workspace2.RefreshIdle;
import app.workspace2.RefreshState;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PullToRefreshContent implements Function3 {
    public final int variant;
    public final androidx.compose.material3.pulltorefresh.PullToRefreshState pullState;
    public final boolean loading;
    public final Language language;
    public final androidx.compose.runtime.MutableState refreshing;

    public PullToRefreshContent(androidx.compose.material3.pulltorefresh.PullToRefreshState pullState, boolean loading, Language language, androidx.compose.runtime.MutableState refreshing, int variant) {
        this.variant = variant;
        this.pullState = pullState;
        this.loading = loading;
        this.language = language;
        this.refreshing = refreshing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        androidx.compose.foundation.layout.BoxScope boxScope = (androidx.compose.foundation.layout.BoxScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int changed = (Integer) obj3;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(boxScope, "$this$PullToRefreshBox");
                // If the caller gave no flags for the scope, the composer is asked and records 4
                // for changed or 2 for unchanged.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(boxScope) ? 4 : 2;
                }
                if (((changed & 0x13) != 18 || !composer.getSkipping())) {
                    // The fraction is scaled by 64 here and divided by 64 below, so the progress
                    // equals the raw fraction clamped to 0 to 1.
                    float pullDistance = pullState.getDistanceFraction() * 64.0F;
                    RefreshState indicatorState;
                    // A refresh in progress or the loading flag overrides any pull distance and
                    // shows the loading indicator.
                    if (!(Boolean) refreshing.getValue() && !loading) {
                        float progress = kotlin.ranges.RangesKt.coerceIn(pullDistance / 64.0F, 0.0F, 1.0F);
                        // A fraction of 0.5 gives PullingState(0.5), and 1.5 is clamped to
                        // PullingState(1.0). A fraction of 0 or less clamps to 0 and shows the
                        // idle state.
                        indicatorState = progress > 0.0F ? new PullingState(progress) : RefreshIdle.INSTANCE;
                    } else {
                        indicatorState = LoadingRefreshState.INSTANCE;
                    }
                    // Only the scope's three bits are forwarded, because the scope is the first
                    // parameter of RefreshIndicator.
                    int scopeChanged = changed & 0xe;
                    ChatComposables.RefreshIndicator(boxScope, indicatorState, language, composer, scopeChanged);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(boxScope, "$this$PullToRefreshBox");
                if ((changed & 6) == 0) {
                    changed |= composer.changed(boxScope) ? 4 : 2;
                }
                if (((changed & 0x13) != 18 || !composer.getSkipping())) {
                    float pullDistance = pullState.getDistanceFraction() * 64.0F;
                    RefreshState indicatorState;
                    if (!(Boolean) refreshing.getValue() && !loading) {
                        float progress = kotlin.ranges.RangesKt.coerceIn(pullDistance / 64.0F, 0.0F, 1.0F);
                        indicatorState = progress > 0.0F ? new PullingState(progress) : RefreshIdle.INSTANCE;
                    } else {
                        indicatorState = LoadingRefreshState.INSTANCE;
                    }
                    int scopeChanged = changed & 0xe;
                    ChatComposables.RefreshIndicator(boxScope, indicatorState, language, composer, scopeChanged);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
