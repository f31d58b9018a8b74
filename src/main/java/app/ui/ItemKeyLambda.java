package app.ui;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The key lambda of a lazy list's items(list, key): index -> key(list[index]). kind is kept as the
 * caller passes it (3 for the session list, BranchingLambda kind 5); no caller uses another kind.
 */
public final class ItemKeyLambda implements Function1 {
    public final int kind;
    public final Function1 keyFactory;
    public final List list;

    public ItemKeyLambda(int kind, Function1 keyFactory, List list) {
        this.kind = kind;
        this.keyFactory = keyFactory;
        this.list = list;
    }

    @Override
    public final Object invoke(Object index) {
        return this.keyFactory.invoke(this.list.get(((Number) index).intValue()));
    }
}
