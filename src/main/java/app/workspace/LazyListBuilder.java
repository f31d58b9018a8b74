/*
 * Fills a LazyColumn with one row per element of a stored list. It registers a single items block
 * sized to the list, with a key provider and an index-based getter, and renders each row through
 * ShellListItem, which receives the list and all the stored color and style values.
 */
package app.workspace;

import java.util.List;

import app.workspace2.SourcePreview;
import app.workspace2.WorkspaceTextFindState;

public final class LazyListBuilder implements kotlin.jvm.functions.Function1 {
    public final List items;
    /**
     * The six long values and the two objects are passed to ShellListItem in constructor order and
     * are not read here.
     */
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final long colorD;
    public final WorkspaceTextFindState shape;
    public final SourcePreview textStyle;
    public final long colorE;
    public final long colorF;

    public LazyListBuilder(List list, long j, long j2, long j3, long j4, WorkspaceTextFindState shape, SourcePreview sourcePreview, long j5, long j6) {
        this.items = list;
        this.colorA = j;
        this.colorB = j2;
        this.colorC = j3;
        this.colorD = j4;
        this.shape = shape;
        this.textStyle = sourcePreview;
        this.colorE = j5;
        this.colorF = j6;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.foundation.lazy.LazyListScope LazyColumn = (androidx.compose.foundation.lazy.LazyListScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        app.ui.compose.SwitchMapper switchMapper = new app.ui.compose.SwitchMapper(13);
        List list = this.items;
        // The count is taken once each time the lambda runs, so an empty list registers zero rows.
        int size = list.size();
        app.ui.KeyFactory itemKeyProvider = new app.ui.KeyFactory(11, switchMapper, list);
        IndexedGetAction itemIndexer = new IndexedGetAction(3, list);
        ShellListItem shellListItem = new ShellListItem(list, this.colorA, this.colorB, this.colorC, this.colorD, this.shape, this.textStyle, this.colorE, this.colorF);
        // Arguments follow LazyListScope.items(count, key, contentType, itemContent), so
        // itemIndexer fills the contentType slot. ShellListItem is wrapped by
        // composableLambdaInstance with a fixed key and tracking on.
        LazyColumn.items(size, (kotlin.jvm.functions.Function1) itemKeyProvider, (kotlin.jvm.functions.Function1) itemIndexer, (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(802480018, true, shellListItem));
        return kotlin.Unit.INSTANCE;
    }
}
