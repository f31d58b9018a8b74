/*
 * Toggles the Files search bar each time it is invoked. It flips the open flag, and when that
 * closes the bar it resets the query, results and the active and loading flags and cancels the
 * session's files.search request.
 */
package e1;

import androidx.compose.runtime.MutableState;

import app.workspace2.SessionState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * The Files toolbar's search toggle (kind 1): opens the search bar,
 * or closes it and drops the query, the results and the search in flight.
 */
public final class SixValueAction implements Function0 {
    private final MutableState searchOpen;
    private final SessionState session;
    private final MutableState query;
    private final MutableState result;
    private final MutableState active;
    private final MutableState loading;

    public SixValueAction(MutableState searchOpen, SessionState session, MutableState query, MutableState result, MutableState active,
            MutableState loading, int kind) {
        this.searchOpen = searchOpen;
        this.session = session;
        this.query = query;
        this.result = result;
        this.active = active;
        this.loading = loading;
    }

    @Override
    public Object invoke() {
        // The new value is the negation of the current one, read before it is written, so repeated
        // calls alternate between open and closed.
        boolean open = !((Boolean) searchOpen.getValue()).booleanValue();
        searchOpen.setValue(Boolean.valueOf(open));
        // Only closing clears state. Opening keeps whatever the query holds, which is empty after
        // an earlier close.
        if (!open) {
            query.setValue("");
            result.setValue(CollectionsKt.emptyList());
            active.setValue(Boolean.FALSE);
            loading.setValue(Boolean.FALSE);
            // cancelRequest removes the channel's pending entry, invokes its cancel function and
            // takes the channel out of the busy set.
            session.cancelRequest("files.search");
        }
        return Unit.INSTANCE;
    }
}
