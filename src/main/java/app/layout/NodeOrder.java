/*
 * Flattens node trees into one ordered list. orderNodes gathers nodes through collectVisible,
 * buckets them into rows by overlapping spans, sorts the rows, sorts each row with a comparator
 * picked by layout direction, then sorts the whole list again. Group children are ordered by a
 * recursive orderNodes call and handed to groups.h with the group's id. In the final splice step,
 * a non-null groups.b result for a node's id is inserted into the list as a List.
 */
package app.layout;

import a2.f0_2;

import kotlin.collections.CollectionsKt;

import j.x_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import l0.e1_2;
import l0.x0_2;

public abstract class NodeOrder {
    /**
     * Slot 0 is built from RTL_ORDER and slot 1 from LTR_ORDER; orderNodes picks the slot by the
     * container's layout direction.
     */
    public static final Comparator[] COMPARATORS;
    public static final NodeKeySelector defaultDirection;

    static {
        Comparator[] comparatorArr = new Comparator[2];
        for (int i = 0; i < 2; i++) {
            NodeComparator order = i == 0 ? NodeComparator.RTL_ORDER : NodeComparator.LTR_ORDER;
            x0_2 baseComparator = new x0_2(order);
            comparatorArr[i] = new x0_2(2, baseComparator);
        }
        COMPARATORS = comparatorArr;
        defaultDirection = NodeKeySelector.INSTANCE;
    }

    /**
     * Keeps a node when it is a group or isContainer.k returns true, and selectable.k also returns
     * true; a missing isGroup entry counts as false. A group's children are not visited here but
     * ordered as their own unit. Other nodes recurse into every child even when the node itself
     * was not kept, so its descendants can still appear.
     */
    public static final void collectVisible(Node node, ArrayList arrayList, f0_2 selectable, f0_2 isContainer, x_2 groups) {
        NodeConfig config = node.config;
        PropertyKey groupKey = NodeProperties.isGroup;
        Object g = config.entries.g(groupKey);
        if (g == null) {
            g = false;
        }
        boolean booleanValue = ((Boolean) g).booleanValue();
        if ((booleanValue || ((Boolean) isContainer.k(node)).booleanValue()) && ((Boolean) selectable.k(node)).booleanValue()) {
            arrayList.add(node);
        }
        if (booleanValue) {
            groups.h(node.id, orderNodes(node, selectable, isContainer, Node.children(7, node)));
            return;
        }
        List children = Node.children(7, node);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            collectVisible((Node) children.get(i), arrayList, selectable, isContainer, groups);
        }
    }

    public static final ArrayList orderNodes(Node container, f0_2 selectable, f0_2 isContainer, List outerCollection) {
        x_2 defaultMap = j.m_2.a;
        x_2 groups;
        ArrayList arrayList;
        groups = new x_2();
        arrayList = new ArrayList();
        int size = outerCollection.size();
        for (int i = 0; i < size; i++) {
            collectVisible((Node) outerCollection.get(i), arrayList, selectable, isContainer, groups);
        }
        final boolean z = (container.layoutNode.layoutDirection == d3.m_2.Rtl);
        final ArrayList arrayList2 = new ArrayList(arrayList.size() / 2);
        // Bucket nodes into rows whose vertical spans overlap.
        int lastIndex = CollectionsKt.getLastIndex(arrayList);
        if (lastIndex >= 0) {
            int i2 = 0;
            while (true) {
                final Node node = (Node) arrayList.get(i2);
                label_blk: {
                    // The first node always opens a row. Later nodes join the first existing row
                    // whose span overlaps theirs. A node whose span is empty (b at least d) never
                    // overlaps and opens its own row.
                    if (i2 != 0) {
                        final float f4 = node.bounds().b;
                        final float f5 = node.bounds().d;
                        boolean z2 = f4 >= f5;
                        final int lastIndex2 = CollectionsKt.getLastIndex(arrayList2);
                        if (lastIndex2 >= 0) {
                            int mi = 0;
                            while (true) {
                                final n1.c_2 rowBounds = (n1.c_2) ((kotlin.Pair) arrayList2.get(mi)).getFirst();
                                final float f6 = rowBounds.b;
                                final float f7 = rowBounds.d;
                                boolean z4 = f6 >= f7;
                                // For a node with b=10, d=20 against a row with b=15, d=30, max 15
                                // < min 20, so the node joins. Spans that only touch, such as
                                // 10–20 and 20–30, do not join.
                                if (!z2 && !z4 && Math.max(f4, f6) < Math.min(f5, f7)) {
                                    // The row's span shrinks to the intersection, 15–20 in the
                                    // example above, so later nodes must overlap that narrower
                                    // band.
                                    final n1.c_2 merged = new n1.c_2(Math.max(rowBounds.a, 0.0f), Math.max(rowBounds.b, f4), Math.min(rowBounds.c, Float.POSITIVE_INFINITY), Math.min(f7, f5));
                                    arrayList2.set(mi, new kotlin.Pair(merged, ((kotlin.Pair) arrayList2.get(mi)).getSecond()));
                                    ((List) ((kotlin.Pair) arrayList2.get(mi)).getSecond()).add(node);
                                    break label_blk;
                                }
                                if (mi == lastIndex2) break;
                                mi++;
                            }
                        }
                    }
                    final n1.c_2 h = node.bounds();
                    arrayList2.add(new kotlin.Pair(h, CollectionsKt.arrayListOf(new Node[]{node})));
                }
                if (i2 == lastIndex) break;
                i2++;
            }
        }
        CollectionsKt.sortWith(arrayList2, NodeComparator.ROW_ORDER);
        final ArrayList arrayList4 = new ArrayList();
        // An Rtl container gives index 0 (RTL_ORDER); any other direction gives index 1.
        final int i3_2 = (z ^ (1 == 1)) ? 1 : 0;
        final Comparator comparator = NodeOrder.COMPARATORS[i3_2];
        final int mj = arrayList2.size();
        int i4 = 0;
        while (i4 < mj) {
            final kotlin.Pair row = (kotlin.Pair) arrayList2.get(i4);
            CollectionsKt.sortWith((List) row.getSecond(), comparator);
            arrayList4.addAll((Collection) row.getSecond());
            i4 = i4 + 1;
        }
        final NodeKeySelector selector = defaultDirection;
        // sortWith is stable, so nodes that compare equal here keep the row-by-row order built
        // above.
        CollectionsKt.sortWith(arrayList4, new e1_2(1, selector));
        // Expand each group node into its own ordered children.
        int index3 = 0;
        while (index3 <= CollectionsKt.getLastIndex(arrayList4)) {
            final Object value = groups.b(((Node) arrayList4.get(index3)).id);
            if (value != null) {
                // A group for which isContainer.k returns true stays, with its children inserted
                // after it; otherwise its children replace it. For [A, G, B] with children [c1,
                // c2], this gives [A, G, c1, c2, B] or [A, c1, c2, B]. Either way the index then
                // skips the inserted children and lands on B.
                if (((Boolean) isContainer.k(arrayList4.get(index3))).booleanValue()) {
                    index3 = index3 + 1;
                } else {
                    arrayList4.remove(index3);
                }
                arrayList4.addAll(index3, (List) value);
                index3 = index3 + ((List) value).size();
            } else {
                index3 = index3 + 1;
            }
        }
        return arrayList4;
    }
}
