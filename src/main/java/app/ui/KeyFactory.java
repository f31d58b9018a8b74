package app.ui;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Key of a lazy list item (LazyListContent: kind 9 the git history, kind 10 the branches): the
 * mapper applied to the item at the index.
 */
public final class KeyFactory implements Function1 {
    public final int kind;
    public final Function1 mapper;
    public final List items;

    public KeyFactory(int kind, Function1 mapper, List items) {
        this.kind = kind;
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return this.mapper.invoke(this.items.get(((Number) index).intValue()));
    }
}
