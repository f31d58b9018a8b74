package app.ui;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The contentType lambda of a lazy list's items(list) when the caller gives none: every index has
 * the content type null. kind is kept as the caller passes it (4 for the session list,
 * BranchingLambda kind 5); no caller uses another kind.
 */
public final class ItemTypeLambda implements Function1 {
    public final int kind;
    public final List list;

    public ItemTypeLambda(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object index) {
        this.list.get(((Number) index).intValue());
        return null;
    }
}
