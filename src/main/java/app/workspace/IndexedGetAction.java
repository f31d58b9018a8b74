/*
 * Reads the list element at the index given as a Number argument and returns null. Every variant,
 * including the default, follows this same path, so the variant value does not change the
 * behavior. An index outside the list's range makes the list's get call throw.
 */
package app.workspace;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class IndexedGetAction implements Function1 {
    public final int variant;
    public final java.util.List items;

    public IndexedGetAction(int variant, java.util.List items) {
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                {
                    int index = ((Number) obj).intValue();
                    // The fetched element is not kept, and the call returns null.
                    items.get(index);
                    break;
                }
            case 1:
                {
                    int index = ((Number) obj).intValue();
                    items.get(index);
                    break;
                }
            case 2:
                {
                    int index = ((Number) obj).intValue();
                    items.get(index);
                    break;
                }
            default:
                {
                    int index = ((Number) obj).intValue();
                    items.get(index);
                    break;
                }
        }
        return null;
    }
}
